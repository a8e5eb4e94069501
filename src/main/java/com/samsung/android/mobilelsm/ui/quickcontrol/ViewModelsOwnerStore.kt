/*
 * Returns the view-model store of the lazily held owner; the first call resolves the owner, and
 * later calls reuse it.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelsOwnerStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
