/*
 * Supplies CreationExtras for view-model creation: the given producer's result first, then the
 * owner's default extras if the owner offers them, and otherwise CreationExtras.Empty.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.manual

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is read only when no producer was given, because the producer's non-null
        // result ends the chain.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
