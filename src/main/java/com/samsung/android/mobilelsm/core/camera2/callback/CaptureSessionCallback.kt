/*
 * No-op capture-session state callback, so subclasses override only the configure outcome they
 * need.
 */
package com.samsung.android.mobilelsm.core.camera2.callback

import android.hardware.camera2.CameraCaptureSession

open class CaptureSessionCallback : CameraCaptureSession.StateCallback() {

    override fun onConfigureFailed(session: CameraCaptureSession) {
    }

    override fun onConfigured(session: CameraCaptureSession) {
    }

}
