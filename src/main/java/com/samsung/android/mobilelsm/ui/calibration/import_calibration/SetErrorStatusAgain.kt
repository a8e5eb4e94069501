/*
 * Records ERROR as the import status; it runs no callback and logs nothing.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration

import com.samsung.android.mobilelsm.utils.observer.State

internal suspend fun ImportCalibrationViewModel.setErrorStatusAgain() {
    setImportStatus(State.ERROR)
}
