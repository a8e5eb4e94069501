/*
 * Returns the view model store of the lazily produced owner, resolving the owner on first call.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelStoreProvider2(private val ownerDelegate: Lazy<ViewModelStoreOwner>):
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
