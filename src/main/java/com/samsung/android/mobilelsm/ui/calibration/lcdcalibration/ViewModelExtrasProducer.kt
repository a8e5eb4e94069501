/*
 * Supplies the CreationExtras for a view-model lookup.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.internal.Lambda

internal class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Tries the caller's producer first, then the owner's default extras if the owner has a
        // default factory, and otherwise uses Empty. The lazy owner is read only when the producer
        // is missing or returns null.
        return extrasProducer?.invoke()
            ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
