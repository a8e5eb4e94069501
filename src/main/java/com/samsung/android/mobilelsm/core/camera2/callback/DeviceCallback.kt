/*
 * No-op camera device state callback, so subclasses override only the events they need; unhandled
 * open, disconnect or error events do nothing.
 */
package com.samsung.android.mobilelsm.core.camera2.callback

import android.hardware.camera2.CameraDevice

open class DeviceCallback : CameraDevice.StateCallback() {

    override fun onOpened(cameraDevice: CameraDevice) {
    }

    override fun onDisconnected(cameraDevice: CameraDevice) {
    }

    override fun onError(cameraDevice: CameraDevice, error: Int) {
    }

    override fun onClosed(camera: CameraDevice) {
        super.onClosed(camera)
    }
}
