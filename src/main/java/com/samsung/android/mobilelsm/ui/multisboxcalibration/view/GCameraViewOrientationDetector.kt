/*
 * Passes each display orientation change that the base detector reports to the camera view's
 * texture view, if one exists.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.view

import android.content.Context

class GCameraViewOrientationDetector(context: Context, private val cameraView: GCameraView) : DisplayOrientationDetector(context) {
    override fun onDisplayOrientationChanged(displayOrientation: Int) {
        cameraView.textureView?.setDisplayOrientation(displayOrientation)
    }

}
