/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is resolved only when the
 * store is first requested.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.manual

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
