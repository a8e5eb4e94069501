/*
 * Sets the view model's import status to LOADING, with no callback or logging.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration

import com.samsung.android.mobilelsm.utils.observer.State

internal suspend fun ImportCalibrationViewModel.setLoadingStatus() {
    setImportStatus(State.LOADING)
}
