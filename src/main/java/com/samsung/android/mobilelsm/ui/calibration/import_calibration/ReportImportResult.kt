/*
 * Turns the cabinet and send flags into the import state and calls exactly one of the three
 * callbacks.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration

import android.util.Log

import com.samsung.android.mobilelsm.utils.observer.State

internal fun ImportCalibrationViewModel.reportImportResult(
    onDone: () -> Unit,
    onError: () -> Unit,
    sendFail: () -> Unit
) {
    if (foundCabinet && sendADataSuccess) {
            setImportStatus(State.DONE)
            onDone()
        Log.d(ImportCalibrationViewModel.TAG, "Import successful!")
    } else if (!foundCabinet) {
        setImportStatus(State.ERROR)
            onError()
        Log.d(ImportCalibrationViewModel.TAG, "Not found Cabinet.")
    }
    else {
        setImportStatus(State.ERROR)
            sendFail()
        Log.d(ImportCalibrationViewModel.TAG, "send found.")
    }
}
