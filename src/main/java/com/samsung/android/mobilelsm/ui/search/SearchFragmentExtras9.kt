/*
 * Works as a function object that yields view model creation extras and reads the owner through a
 * lazy delegate, so the owner is resolved at first use and then reused.
 */
package com.samsung.android.mobilelsm.ui.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies creation extras: the producer's, else the owner's defaults, else empty. */
class SearchFragmentExtras9(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The owner is only touched when the producer is absent or returns null; an owner without
     * default factory support gives empty extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
