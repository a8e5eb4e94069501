/*
 * Turns a producer of any object into a ViewModelStoreOwner producer by casting, so a result that
 * is not an owner throws ClassCastException.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration

import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

internal class ViewModelOwnerProducer(private val ownerProducer: () -> Any) :
    Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
