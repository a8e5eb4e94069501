/*
 * For each selected module in the group's cabinets, sends the module's gradation values through
 * sendGradationRGB, but only when they differ from the initial values. A module that sends
 * successfully, or that needs no send, advances the shared index counter. Each advance posts
 * progress as a percentage of moduleSelectedCount. Modules whose send fails go into listModuleFail
 * and do not advance the counter, so progress can stop short of 100.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule

import java.util.concurrent.atomic.AtomicInteger

import vd.samsung.business.Result

internal suspend fun SboxsCalibrationViewModel.initCCMatrixCabinetGroup(
    group: CCabinetGroup,
    index: AtomicInteger,
    listModuleFail: MutableList<CModule>
) {
    group.listCabinet.forEach { cabinet ->
        cabinet.modules.forEach { module ->
            if (module.isSelected) {
                if (!module.currentGradationCC.contentEquals(module.initialGradationCC)) {
                    val result = sendGradationRGB(module)
                    if (result is Result.Success) {
                        _ccProgress.postValue((index.incrementAndGet().toFloat() / moduleSelectedCount * 100).toInt())
                    } else {
                        listModuleFail.add(module)
                    }
                } else {
                    // An unchanged module still counts as done; with index at 2 and
                    // moduleSelectedCount 8, progress posts 3/8*100 = 37.
                    _ccProgress.postValue((index.incrementAndGet().toFloat() / moduleSelectedCount * 100).toInt())
                }
            }
        }
    }
}
