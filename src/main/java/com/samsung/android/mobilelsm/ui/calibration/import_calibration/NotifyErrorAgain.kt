/*
 * Invokes the error callback directly, with no dispatcher switch or status change.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration

internal suspend fun notifyErrorAgain(onError: () -> Unit) {
    onError.invoke()
}
