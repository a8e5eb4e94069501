/*
 * Shared, mutable holder for ISO, focus and exposure values, created lazily with all fields zero
 * by getInstance.
 */
package com.samsung.android.mobilelsm.core.camera2.model

data class CameraSettings(var iso: Int, var af: Float, var ae: Long) {

    companion object {
        private var instance: CameraSettings? = null
        val TAG = CameraSettings::class.simpleName

        fun getInstance(): CameraSettings {
            if (instance == null) {
                instance = CameraSettings(0, 0.0F, 0)
            }
            return instance!!
        }
    }
}
