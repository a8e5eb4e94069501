/*
 * Sends gradation values to each selected module of one cabinet group in order, on the IO
 * dispatcher; the caller's counter and failure list collect the progress and the failed modules.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SboxsCalibrationViewModel.sendCcGroup(
    group: CCabinetGroup,
    index: AtomicInteger,
    listModuleFail: MutableList<CModule>,
) {
    group.listCabinet.forEach { cabinet ->
        cabinet.modules.forEach { module ->
            if (module.isSelected) {
                // withContext suspends until each send finishes, so the sends never overlap.
                withContext(Dispatchers.IO) {
                    sendCcModuleItem(module, index, listModuleFail)
                }
            }
        }
    }
}
