/*
 * Sets the import status to ERROR in the caller's context, then switches to the main dispatcher to
 * run the error callback.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration

import com.samsung.android.mobilelsm.utils.observer.State

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImportCalibrationViewModel.setErrorAndNotifyOnMain(onError: () -> Unit) {
    setImportStatus(State.ERROR)
    withContext(Dispatchers.Main) {
        onError.invoke()
    }
}
