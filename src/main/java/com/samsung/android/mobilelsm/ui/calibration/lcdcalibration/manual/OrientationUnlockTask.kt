/*
 * A one-shot timer task that cancels its own timer, then sets the fragment view model's
 * clock-screen state to false.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.manual

import java.util.Timer
import java.util.TimerTask

class OrientationUnlockTask(private val mTimer: Timer, private val fragment: ManualCalibrationFragment)
    : TimerTask() {
    override fun run() {
        mTimer.cancel()
        fragment.viewModel.setStateClockScreen(false)
    }
}
