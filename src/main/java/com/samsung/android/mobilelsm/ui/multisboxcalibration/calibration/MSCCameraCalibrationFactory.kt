/*
 * Singleton function object; each invoke builds a new MSCCameraCalibration.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

object MSCCameraCalibrationFactory : () -> MSCCameraCalibration {
    override fun invoke(): MSCCameraCalibration {
        return MSCCameraCalibration()
    }
}
