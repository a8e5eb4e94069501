/*
 * Produces the CreationExtras for a view model: a non-null result from the optional producer wins,
 * otherwise the owner's default extras if it provides them, else CreationExtras.Empty.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

class HomeContentExtrasLambda(
    val extrasProducer: (() -> androidx.lifecycle.viewmodel.CreationExtras?)?,
    val ownerDelegate: kotlin.Lazy<androidx.lifecycle.ViewModelStoreOwner>
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        var defaultExtras: androidx.lifecycle.viewmodel.CreationExtras?
        if (extrasProducer != null) {
            defaultExtras = extrasProducer.invoke()
            if (defaultExtras != null) return defaultExtras
        }
        // Reading the lazy owner here means the owner is only resolved when the producer is absent
        // or returns null.
        val owner = ownerDelegate.value
        val hasOwner = owner as? androidx.lifecycle.HasDefaultViewModelProviderFactory
        val fromOwner = hasOwner?.defaultViewModelCreationExtras
        if (fromOwner != null) {
            defaultExtras = fromOwner
        } else {
            defaultExtras = androidx.lifecycle.viewmodel.CreationExtras.Empty
        }
        return defaultExtras
    }
}
