/*
 * Runs the given UI callback on the main dispatcher, at once if already there.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun resetAllCabinetColorUi(
    updateUI: () -> Unit
) {
    withContext(Dispatchers.Main.immediate) {
        updateUI()
    }
}
