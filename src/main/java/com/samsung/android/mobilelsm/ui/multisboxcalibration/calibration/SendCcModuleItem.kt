/*
 * Sends one module's gradation values. Success advances the shared counter and posts a percentage;
 * failure adds the module to listModuleFail.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule
import java.util.concurrent.atomic.AtomicInteger
import vd.samsung.business.Result

internal suspend fun SboxsCalibrationViewModel.sendCcModuleItem(
    moduleItem: CModule,
    index: AtomicInteger,
    listModuleFail: MutableList<CModule>,
) {
    val result = sendGradationRGB(moduleItem)
    if (result is Result.Success) {
        // With 4 selected modules, the third success gives 3 / 4 * 100 = 75.
        val processPercent =
            ((index.incrementAndGet().toFloat() / moduleSelectedCount) * 100).toInt()
        _ccProgress.postValue(processPercent)
    } else {
        listModuleFail.add(moduleItem)
    }
}
