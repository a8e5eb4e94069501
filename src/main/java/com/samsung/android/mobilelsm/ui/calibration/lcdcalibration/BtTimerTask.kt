/*
 * Re-enables the fragment's four navigation buttons when the timer fires, and cancels its own
 * timer so the task runs only once.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration

import java.util.Timer
import java.util.TimerTask

internal class BtTimerTask(private val timer: Timer, private val fragment: LCDCalibrationFragment) :
    TimerTask() {
    override fun run() {
        timer.cancel()
        // The timer thread may fire after the fragment is detached, and requireActivity would
        // throw at that point.
        if (fragment.isAdded) {
            fragment.requireActivity().runOnUiThread {
                fragment.bt_prev!!.setEnabled(true)
                fragment.bt_next!!.setEnabled(true)
                fragment.bt_prev_full!!.setEnabled(true)
                fragment.bt_next_full!!.setEnabled(true)
            }
        }
    }
}
