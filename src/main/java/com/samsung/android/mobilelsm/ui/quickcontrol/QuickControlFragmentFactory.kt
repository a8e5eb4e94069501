/*
 * Chooses the ViewModelProvider.Factory for a view model, preferring the default factory of the
 * owner resolved from ownerDelegate and otherwise using the fragment's own default factory.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class QuickControlFragmentFactory constructor(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    /**
     * The type check makes the if-expression null for an owner that does not implement
     * HasDefaultViewModelProviderFactory, so the elvis below takes over.
     */
    override fun invoke(): ViewModelProvider.Factory = (if (ownerDelegate.value is HasDefaultViewModelProviderFactory)
        (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
    else null)
    // Falls back to the fragment's own factory when the owner provides none
        ?: thisViewModels.defaultViewModelProviderFactory
}
