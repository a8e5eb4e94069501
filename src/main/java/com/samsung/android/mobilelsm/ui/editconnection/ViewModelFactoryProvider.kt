/*
 * Chooses the ViewModelProvider.Factory for a lazily resolved owner, using the owner's default
 * factory when it has one.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    public override operator fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value may run the lazy initializer here, and an owner that is not
        // a HasDefaultViewModelProviderFactory becomes null.
        val owner = this.ownerDelegate.value as? HasDefaultViewModelProviderFactory
        // Fall back to the fragment's factory when the owner provides none
        return owner?.defaultViewModelProviderFactory
            ?: this.fragment.defaultViewModelProviderFactory
    }

}
