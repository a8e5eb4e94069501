/*
 * Wraps an owner-producing function so that each call just delegates to it and returns its
 * ViewModelStoreOwner.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

class HomeContentOwnerLambda(
    val ownerProducer: () -> androidx.lifecycle.ViewModelStoreOwner
) : () -> androidx.lifecycle.ViewModelStoreOwner {
    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
