/*
 * Wraps an owner-producing function and calls it anew on every invoke, caching nothing.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.manual

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProducer<T : ViewModelStoreOwner>(
    private val ownerProducer: () -> T,
) : () -> T {
    override fun invoke(): T = ownerProducer()
}
