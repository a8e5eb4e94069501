package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import vd.samsung.business.Result

/**
 * Sends one module's gradation values. On failure it clears isAllSuccess and leaves the counter
 * unchanged, so the shown percentage stops short of 100.
 */
internal suspend fun SboxsCalibrationViewModel.sendCcProgress(
    moduleItem: CModule,
    index: AtomicInteger,
    isAllSuccess: Ref.BooleanRef,
) {
    val result = sendGradationRGB(moduleItem)
    if (result is Result.Success) {
        // Same formula as the read pass, for example 1 of 4 gives 25. moduleSelectedCount must be
        // counted beforehand.
        val processPercent =
            ((index.incrementAndGet().toFloat() / moduleSelectedCount) * 100).toInt()
        _ccProgress.postValue(processPercent)
    } else {
        // Flag is cleared when sending to a module fails
        isAllSuccess.element = false
    }
}
