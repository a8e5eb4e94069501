/*
 * Runs an optional UI callback on the main dispatcher, and a null callback does nothing.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun resetCabinetColorItemUi(
    updateUI: (() -> Unit)?
) {
    withContext(Dispatchers.Main.immediate) {
        updateUI?.invoke()
    }
}
