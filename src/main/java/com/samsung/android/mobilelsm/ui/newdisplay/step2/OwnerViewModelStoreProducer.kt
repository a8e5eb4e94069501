/*
 * Returns the store of a lazily resolved owner; the owner is initialised on the first call, not at
 * construction.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

private class OwnerViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
