/*
 * Supplies the CreationExtras for building a view model. A non-null result from the caller's
 * producer wins, then the owner's default extras, then an empty set. The owner is resolved lazily,
 * only when the producer is absent or yields null.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy
import kotlin.jvm.functions.Function0

class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras?> {
    public override operator fun invoke(): CreationExtras {
        val extras = this.extrasProducer?.invoke()
        if (extras != null) {
            return extras
        } else {
            // An owner without a default factory gets Empty rather than an error.
            val factory = this.ownerDelegate.value as? HasDefaultViewModelProviderFactory
            if (factory != null) {
                return factory.defaultViewModelCreationExtras
            } else {
                return CreationExtras.Empty
            }
        }
    }

}
