/*
 * Starts a main-thread coroutine that marks the import as errored and runs the callback, then logs
 * the read failure.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration

import android.util.Log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun launchReadFailed(
    scope: CoroutineScope,
    model: ImportCalibrationViewModel,
    onError: () -> Unit
) {
    scope.launch(Dispatchers.Main) {
        model.setErrorAndNotifyOnMain(onError)
    }
    // Launch returns without waiting, so this line may log before the callback runs.
    Log.d(ImportCalibrationViewModel.TAG, "Read csv failed")
}
