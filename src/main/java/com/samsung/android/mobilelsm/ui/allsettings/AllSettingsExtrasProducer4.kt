/*
 * Produces CreationExtras for a ViewModel lookup: a supplied producer wins, otherwise the owner's
 * defaults are used, or CreationExtras.Empty.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class AllSettingsExtrasProducer4(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        // The owner is resolved from the Lazy only on this fallback path, when no producer exists.
        val owner = ownerDelegate.value
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
