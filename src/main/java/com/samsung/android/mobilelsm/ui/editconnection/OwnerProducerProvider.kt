package com.samsung.android.mobilelsm.ui.editconnection

import androidx.lifecycle.ViewModelStoreOwner

/** Supplies the view model store owner produced by [ownerProducer]. */
class OwnerProducerProvider(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {

    /**
     * Calls the producer anew on every invocation; nothing is cached here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
