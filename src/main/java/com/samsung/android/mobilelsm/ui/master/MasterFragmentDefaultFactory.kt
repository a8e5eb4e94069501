/*
 * Chooses the ViewModelProvider.Factory used to create a view model, preferring the owner's
 * default factory.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class MasterFragmentDefaultFactory(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : (() -> ViewModelProvider.Factory) {

    override fun invoke(): ViewModelProvider.Factory {
        // The lazy owner is first resolved here, when the factory is requested, not when this
        // object is constructed.
        val owner = ownerDelegate.value
        // If the owner has no default factory, the fragment's own default factory is used.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: thisViewModels.defaultViewModelProviderFactory
    }
}
