/*
 * Returns the ViewModelStore of the owner in ownerDelegate; the Lazy resolves that owner on the
 * first call.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class QuickControlFragmentStore constructor(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
