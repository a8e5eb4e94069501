/*
 * Forwards to the wrapped owner producer on every call, without caching the owner it returns.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
