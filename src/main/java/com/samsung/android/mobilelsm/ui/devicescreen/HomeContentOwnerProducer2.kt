/*
 * Forwards each call to the supplied owner producer, so a new owner may be produced per call.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.lifecycle.ViewModelStoreOwner

class HomeContentOwnerProducer2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
