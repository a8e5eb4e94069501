/*
 * Sends one module's gradation values; success advances the shared counter and posts progress as a
 * percentage of moduleSelectedCount, while failure leaves the counter unchanged.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule

import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref

import vd.samsung.business.Result

internal suspend fun SboxsCalibrationViewModel.initCCMatrixModule(
    module: CModule,
    index: AtomicInteger,
    isAllSuccess: Ref.BooleanRef
) {
    val result = sendGradationRGB(module)
    if (result is Result.Success) {
        // With index at 4 and moduleSelectedCount 8, incrementAndGet gives 5 and 62 is posted.
        _ccProgress.postValue((index.incrementAndGet().toFloat() / moduleSelectedCount * 100).toInt())
    } else {
        // The flag is cleared on failure.
        isAllSuccess.element = false
    }
}
