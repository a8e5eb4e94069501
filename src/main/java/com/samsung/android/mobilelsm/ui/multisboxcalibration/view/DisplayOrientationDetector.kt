package com.samsung.android.mobilelsm.ui.multisboxcalibration.view

import android.content.Context

/**
 * Reports the display rotation in degrees (0, 90, 180, 270) to its subclass.
 */
abstract class DisplayOrientationDetector(context: Context) {

    /**
     * Called with degrees, one of 0, 90, 180 and 270.
     */
    abstract fun onDisplayOrientationChanged(displayOrientation: Int)
}
