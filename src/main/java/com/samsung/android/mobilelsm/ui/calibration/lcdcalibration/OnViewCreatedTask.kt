/*
 * Runs on the timer thread and clears every item in the device manager's list. Each item becomes
 * unconnected and unsecured, with server ID 0 and an empty PIN. The task then calls the fragment's
 * startRun.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration

import java.util.Timer
import java.util.TimerTask

import vd.samsung.mobilecalibration.util.Logger

internal class OnViewCreatedTask(
    private val timer: Timer,
    private val fragment: LCDCalibrationFragment
) : TimerTask() {
    override fun run() {
        timer.cancel()
        Logger.addDebug(LCDCalibrationFragment.TAG, "dManager.getCurrentStep() " + fragment.dManager!!.getCurrentStep())
        // At step 1, all sockets are also reset before the items are cleared.
        if (fragment.dManager!!.getCurrentStep() == 1) fragment.dManager!!.socketAllReset()
        val total = fragment.dManager!!.getItemTotalArr()
        // A null list gives zero iterations.
        val totalLength = total?.size ?: 0
        for (i in 0 until totalLength) {
            val target = fragment.dManager!!.getItemTotalArr().get(i)
            target.setConnected(false)
            target.setSecureServerID(0)
            target.setPinNumber("")
            target.setSecureItem(false)
        }
        fragment.startRun()
    }
}
