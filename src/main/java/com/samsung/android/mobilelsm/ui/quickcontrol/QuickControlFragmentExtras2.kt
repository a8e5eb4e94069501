/*
 * Produces CreationExtras in the same order as QuickControlFragmentExtras: the supplied producer
 * first, then the owner's default extras, then CreationExtras.Empty.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class QuickControlFragmentExtras2 constructor(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * ownerDelegate is read only when no producer was given, so the owner is not forced while a
     * producer exists.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (if (ownerDelegate.value is HasDefaultViewModelProviderFactory)
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        else CreationExtras.Empty)
}
