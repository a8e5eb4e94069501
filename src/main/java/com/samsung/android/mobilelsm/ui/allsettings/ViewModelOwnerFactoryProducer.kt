/*
 * Chooses the ViewModel factory for a lazily resolved owner, falling back to the fragment's own
 * default factory.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class ViewModelOwnerFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // Only an owner that does not implement HasDefaultViewModelProviderFactory gets the
        // fragment's factory; reading value resolves the lazy owner on first use.
        return (if (owner is HasDefaultViewModelProviderFactory) owner
        else null)?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
