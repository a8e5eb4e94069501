/*
 * Forwards to the given owner producer on each call, without caching the owner it returns.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
