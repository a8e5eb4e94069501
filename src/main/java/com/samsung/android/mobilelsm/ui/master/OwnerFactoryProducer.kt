/*
 * Returns the lazily resolved owner's default view model factory when the owner offers one,
 * otherwise the fragment's own default factory.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class OwnerFactoryProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
    private val fragment: Fragment
): Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value

        val factory = owner.let {
            if (it is HasDefaultViewModelProviderFactory) {
                val factory = it.defaultViewModelProviderFactory
                factory
            } else null
        }

        // Owners that are not HasDefaultViewModelProviderFactory, such as a plain
        // ViewModelStoreOwner, end up with the fragment's factory here.
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
