/*
 * Picks creation extras by fallback: the explicit producer first, then the owner's defaults if it
 * implements HasDefaultViewModelProviderFactory, and finally CreationExtras.Empty. Reading the
 * lazy owner may initialize it.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class HomeContentOwnerExtras19(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }

}
