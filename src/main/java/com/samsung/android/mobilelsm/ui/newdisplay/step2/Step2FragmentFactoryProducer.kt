/*
 * Chooses the ViewModelProvider.Factory for a ViewModel: the owner's default factory when the
 * owner provides one, otherwise the fragment's own default.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

private class Step2FragmentFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Reading ownerDelegate.value computes the lazy owner on first use; an owner without a default
     * factory falls back to the fragment.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
