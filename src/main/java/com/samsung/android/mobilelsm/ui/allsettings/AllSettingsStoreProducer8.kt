/*
 * Gives the ViewModelStore of the owner held in a Lazy, resolving the owner when first read.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class AllSettingsStoreProducer8(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
