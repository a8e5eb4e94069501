/*
 * Adds blurIndex to the view's focusIndex before calling updateCameraFocus(false), so repeated
 * calls keep accumulating the offset.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView

internal fun SboxsCalibrationViewModel.updateCameraFocusWithBlur(gCameraView: GCameraView) {
    gCameraView.focusIndex += blurIndex
    gCameraView.updateCameraFocus(false)
}
