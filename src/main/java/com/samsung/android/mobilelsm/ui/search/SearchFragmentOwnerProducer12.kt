package com.samsung.android.mobilelsm.ui.search

import androidx.lifecycle.ViewModelStoreOwner

/** Resolves the view model store owner from the given producer. */
class SearchFragmentOwnerProducer12(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    /**
     * Calls the producer on every invoke and never caches the result, so each call may return a
     * different owner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
