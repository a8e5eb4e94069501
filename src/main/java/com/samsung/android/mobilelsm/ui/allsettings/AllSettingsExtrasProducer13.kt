/*
 * Supplies the CreationExtras for a ViewModel lookup, preferring the caller's producer and
 * otherwise falling back to the owner's default extras.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class AllSettingsExtrasProducer13(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        // Reading the Lazy here resolves the owner only when no extras producer was given.
        val owner = ownerDelegate.value
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
