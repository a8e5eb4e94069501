/*
 * Supplies the CreationExtras used when creating a ViewModel, trying three sources in turn and
 * resolving the lazy owner only if no explicit producer is given.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

private class Step2FragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * Example: with extrasProducer null and an owner lacking a default factory, the result is
     * CreationExtras.Empty.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
