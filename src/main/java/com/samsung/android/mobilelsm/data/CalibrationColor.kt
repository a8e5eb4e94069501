/*
 * Limits calibration color values to the inclusive range 0 to 16383.
 */
package com.samsung.android.mobilelsm.data

class CalibrationColor {
    companion object {
        const val MAX = 16383
        const val MIN = 0
    }
}
