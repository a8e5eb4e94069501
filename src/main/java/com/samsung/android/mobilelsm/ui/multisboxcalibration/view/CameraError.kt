package com.samsung.android.mobilelsm.ui.multisboxcalibration.view

/**
 * Why GCameraView could not deliver a picture.
 */
enum class CameraError {
    /** The CAMERA permission is not held. */
    PERMISSION,
    /** There is no back camera. */
    NO_CAMERA,
    /** The camera could not be opened or was taken away. */
    OPEN_FAILED,
    /** The capture session could not be configured. */
    CONFIGURE_FAILED,
    /** A still capture failed. */
    CAPTURE_FAILED,
}
