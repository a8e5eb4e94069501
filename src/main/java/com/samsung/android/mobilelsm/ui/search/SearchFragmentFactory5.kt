/*
 * Works as a function object that yields a view model factory and reads the owner through a lazy
 * delegate, so the owner is resolved at first call and then reused.
 */
package com.samsung.android.mobilelsm.ui.search

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the owner's default factory, falling back to the fragment's own. */
class SearchFragmentFactory5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * When the owner is not a HasDefaultViewModelProviderFactory, the safe cast yields null and
     * the fragment's default factory is returned instead.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
