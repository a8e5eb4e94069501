package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import vd.samsung.business.Result

/**
 * Reads one module's gradation values. On success it stores them and advances the shared progress
 * counter; on failure it only clears isAllSuccess, and the counter does not move.
 */
internal suspend fun SboxsCalibrationViewModel.readCcMatrixProgress(
    moduleItem: CModule,
    index: AtomicInteger,
    isAllSuccess: Ref.BooleanRef,
) {
    val result = getGradationRGB(moduleItem)
    if (result is Result.Success) {
        moduleItem.initialGradationCC = result.successData.rbgCC.toIntArray()
        // currentGradationCC is overwritten only when moduleRead is set. initialGradationCC is
        // always refreshed, and each gets its own array.
        if (moduleRead) {
            moduleItem.currentGradationCC = result.successData.rbgCC.toIntArray()
        }
        val processPercent =
            ((index.incrementAndGet().toFloat() / moduleSelectedCount) * 100).toInt()
        _ccProgress.postValue(processPercent)
    } else {
        // Flag is cleared when reading a module fails
        isAllSuccess.element = false
    }
}
