/*
 * Picks creation extras in order: the given producer's result, then the lazily resolved owner's
 * default extras, then CreationExtras.Empty when the owner does not implement
 * HasDefaultViewModelProviderFactory.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class OwnerExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.let {
            val extras = it.invoke()
            extras
        } ?: run {
            // The lazy owner is resolved only on this path, when no producer was given.
            val owner = ownerDelegate.value
            val extras = if (owner is HasDefaultViewModelProviderFactory) {
                val extras = owner.defaultViewModelCreationExtras
                extras
            } else null

            extras ?: CreationExtras.Empty
        }
    }
}
