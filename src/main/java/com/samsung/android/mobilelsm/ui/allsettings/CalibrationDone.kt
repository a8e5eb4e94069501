package com.samsung.android.mobilelsm.ui.allsettings

/**
 * Notifies that the calibration process has been completed.
 *
 * This function invokes the given [isDone] callback to signal that the
 * calibration commands have been sent.
 *
 * @param isDone Optional callback triggered when calibration is finished.
 */
internal fun notifyCalibrationDone(
    isDone: (() -> Unit)?
) {
    // Does nothing when the callback is null, so completion stays unsignalled.
    isDone?.invoke()
}
