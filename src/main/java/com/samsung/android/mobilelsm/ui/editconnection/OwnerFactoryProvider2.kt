/*
 * Picks the lazy owner's default view model factory when the owner provides one, otherwise the
 * fragment's own default factory; each call reads the lazy owner, creating it on first use.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerFactoryProvider2(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
