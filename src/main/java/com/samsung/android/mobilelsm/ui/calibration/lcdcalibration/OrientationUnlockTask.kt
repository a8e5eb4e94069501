/*
 * A one-shot task that sets the activity's orientation mode when the timer fires.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration

import android.content.pm.ActivityInfo

import java.util.Timer
import java.util.TimerTask

internal class OrientationUnlockTask(
    private val timer: Timer,
    private val fragment: LCDCalibrationFragment
) : TimerTask() {
    override fun run() {
        timer.cancel()
        // Does nothing once the fragment is detached.
        if (fragment.isAdded) {
            val dManager = fragment.dManager
            // Orientation locks only at step 0. A null manager or any other step leaves rotation
            // to the user's setting.
            if (dManager != null && dManager.getCurrentStep() == 0) {
                fragment.requireActivity()
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
            } else {
                fragment.requireActivity()
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
            }
        }
    }
}
