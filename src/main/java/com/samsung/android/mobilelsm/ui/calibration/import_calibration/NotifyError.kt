/*
 * Runs the given error callback in the caller's current coroutine context.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration

internal suspend fun notifyError(onError: () -> Unit) {
    onError.invoke()
}
