/*
 * Picks the factory for building view models: the lazily resolved owner's default factory when the
 * owner implements HasDefaultViewModelProviderFactory, otherwise the fragment's own default
 * factory.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.manual

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class DefaultViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerDelegate.value resolves the owner on the first call; an owner without a
        // default factory falls back to the fragment's.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
