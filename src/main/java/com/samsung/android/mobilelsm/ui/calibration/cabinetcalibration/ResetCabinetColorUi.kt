package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Notifies the UI after a cabinet color reset.
 *
 */
private suspend fun resetCabinetColorUi(
    updateUI: (() -> Unit)?
) {
    // A null updateUI makes this a no-op apart from the thread switch.
    withContext(Dispatchers.Main.immediate) {
        updateUI?.invoke()
    }
}
