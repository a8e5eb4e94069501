/*
 * Holds three mutable Boolean flags, each starting false, as ViewModel state that survives
 * configuration changes.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.completecalibration

import androidx.lifecycle.ViewModel

class CompleteCalibrationViewModel : ViewModel() {
    var isCheckingCalibrationResult: Boolean = false
    var isResetCalibrationProcess: Boolean = false
    var isBackToHost: Boolean = false
}
