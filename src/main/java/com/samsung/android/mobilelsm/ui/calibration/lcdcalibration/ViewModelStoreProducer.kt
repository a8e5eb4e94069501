/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is resolved on the first
 * call and not before.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
