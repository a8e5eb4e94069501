/*
 * Builds the CreationExtras for a view model: a given extrasProducer is used if present, otherwise
 * the owner's default extras, otherwise CreationExtras.Empty.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class QuickControlFragmentExtras constructor(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The owner Lazy is resolved only when extrasProducer is null; an owner without a default
     * factory gives empty extras.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (if (ownerDelegate.value is HasDefaultViewModelProviderFactory)
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        else CreationExtras.Empty)
}
