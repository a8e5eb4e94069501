/*
 * Returns the owner's default view model factory if the owner provides one, falling back to the
 * fragment's default factory otherwise.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerFactoryProducer2(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the lazy owner here; a non-factory owner makes the
        // cast null.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
