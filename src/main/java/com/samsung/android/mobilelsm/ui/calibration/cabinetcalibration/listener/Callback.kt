/*
 * Two cabinet reset hooks whose empty defaults make overriding optional.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.listener

interface Callback {
    fun resetCabinet() {
    }

    fun resetAllCabinet() {
    }
}
