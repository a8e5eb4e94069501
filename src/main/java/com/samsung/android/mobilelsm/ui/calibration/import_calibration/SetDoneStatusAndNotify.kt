/*
 * Sets the view model's import status to DONE and only then invokes the completion callback.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration

import com.samsung.android.mobilelsm.utils.observer.State

internal suspend fun ImportCalibrationViewModel.setDoneStatusAndNotify(onDone: () -> Unit) {
    setImportStatus(State.DONE)
    onDone.invoke()
}
