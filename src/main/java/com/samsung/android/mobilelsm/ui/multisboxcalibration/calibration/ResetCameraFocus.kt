/*
 * Calls updateCameraFocus(false) on the given view without touching its focusIndex.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView

internal fun SboxsCalibrationViewModel.resetCameraFocus(gCameraView: GCameraView) {
    gCameraView.updateCameraFocus(false)
}
