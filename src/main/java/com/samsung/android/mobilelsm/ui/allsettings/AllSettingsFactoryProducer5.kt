/*
 * Chooses the factory for a ViewModel lookup, using the owner's default factory if it provides one
 * and the fragment's default otherwise.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class AllSettingsFactoryProducer5(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
    /**
     * Reading the Lazy here may be what first resolves the owner.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
}
