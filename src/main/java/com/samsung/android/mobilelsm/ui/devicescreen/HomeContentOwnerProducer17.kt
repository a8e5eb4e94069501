/*
 * Delegates every invocation straight to the wrapped owner producer, returning its result as is.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.lifecycle.ViewModelStoreOwner

class HomeContentOwnerProducer17(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer()

}
