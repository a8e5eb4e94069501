/*
 * Delegates each call to the wrapped owner producer and caches nothing itself.
 */
package com.samsung.android.mobilelsm.ui.master

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }

}
