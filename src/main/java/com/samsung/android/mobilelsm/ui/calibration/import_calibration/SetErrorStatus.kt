/*
 * Sets the view model's import status to ERROR without invoking any callback.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration

import com.samsung.android.mobilelsm.utils.observer.State

internal suspend fun ImportCalibrationViewModel.setErrorStatus() {
    setImportStatus(State.ERROR)
}
