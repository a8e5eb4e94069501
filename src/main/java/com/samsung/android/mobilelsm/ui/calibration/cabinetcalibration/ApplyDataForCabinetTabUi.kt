package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Updates the cabinet tab UI with the latest data.
 *
 */
private suspend fun applyDataForCabinetTabUi(
    updateUI: () -> Unit
) {
    // Main.immediate runs updateUI at once when the caller is already on the main thread, without
    // re-posting.
    withContext(Dispatchers.Main.immediate) {
        updateUI()
    }
}
