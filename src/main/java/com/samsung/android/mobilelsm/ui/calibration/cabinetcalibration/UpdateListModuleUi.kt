/*
 * Hands the view model's current module item to an optional callback on the main dispatcher, and
 * nothing is invoked when either the item or the callback is null.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration

import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CabinetCalibrationViewModel.updateListModuleUi(
    updateUI: ((ModuleItem) -> Unit)?
) {
    withContext(Dispatchers.Main.immediate) {
        _moduleItem.value?.let { moduleItem ->
            updateUI?.invoke(moduleItem)
        }
    }
}
