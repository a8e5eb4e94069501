package com.samsung.android.mobilelsm.ui.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the view model store of the lazily resolved owner. */
class SearchFragmentOwnerStore3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading the value resolves the owner on first use, so the owner must be reachable by then.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
