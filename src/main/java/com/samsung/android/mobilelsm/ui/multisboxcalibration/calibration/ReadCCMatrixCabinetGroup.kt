/*
 * Reads the gradation values of each selected module in the group's cabinets through
 * getGradationRGB. Each read is stored as the module's initial values and, when moduleRead is set,
 * also as its current values. A successful read advances the shared index counter and posts
 * progress as a percentage of moduleSelectedCount. A failed read appends the module to
 * listModuleFail without advancing progress.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule

import java.util.concurrent.atomic.AtomicInteger

import vd.samsung.business.Result

internal suspend fun SboxsCalibrationViewModel.readCCMatrixCabinetGroup(
    group: CCabinetGroup,
    index: AtomicInteger,
    listModuleFail: MutableList<CModule>
) {
    group.listCabinet.forEach { cabinet ->
        cabinet.modules.forEach { module ->
            if (module.isSelected) {
                val result = getGradationRGB(module)
                if (result is Result.Success) {
                    // initCCMatrixCabinetGroup compares current values against this baseline to
                    // skip modules that need no send.
                    module.initialGradationCC = result.successData.rbgCC.toIntArray()
                    if (moduleRead) {
                        // A separate toIntArray call gives current values their own array apart
                        // from the baseline.
                        module.currentGradationCC = result.successData.rbgCC.toIntArray()
                    }
                    _ccProgress.postValue((index.incrementAndGet().toFloat() / moduleSelectedCount * 100).toInt())
                } else {
                    listModuleFail.add(module)
                }
            }
        }
    }
}
