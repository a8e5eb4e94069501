/*
 * Calls the wrapped ownerProducer on every invoke and returns its owner without caching it.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import androidx.lifecycle.ViewModelStoreOwner

class QuickControlFragmentStoreOwner constructor(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
