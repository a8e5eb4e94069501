package com.samsung.android.mobilelsm.ui.multisboxcalibration.view

import android.content.Context
import android.view.Display
import android.view.OrientationEventListener
import android.view.Surface

/**
 * Watches the device orientation and reports the display rotation in degrees (0, 90, 180, 270)
 * each time it changes while enabled.
 */
abstract class DisplayOrientationDetector(context: Context) {

    private var display: Display? = null

    var lastKnownDisplayOrientation = 0
        private set

    private val orientationEventListener = object : OrientationEventListener(context) {
        private var lastKnownRotation = -1

        override fun onOrientationChanged(orientation: Int) {
            if (orientation == ORIENTATION_UNKNOWN) return
            val rotation = display?.rotation ?: return
            if (lastKnownRotation != rotation) {
                lastKnownRotation = rotation
                dispatchOnDisplayOrientationChanged(DISPLAY_ORIENTATIONS[rotation] ?: 0)
            }
        }
    }

    fun enable(display: Display) {
        this.display = display
        orientationEventListener.enable()
        dispatchOnDisplayOrientationChanged(DISPLAY_ORIENTATIONS[display.rotation] ?: 0)
    }

    fun disable() {
        orientationEventListener.disable()
        display = null
    }

    private fun dispatchOnDisplayOrientationChanged(displayOrientation: Int) {
        lastKnownDisplayOrientation = displayOrientation
        onDisplayOrientationChanged(displayOrientation)
    }

    abstract fun onDisplayOrientationChanged(displayOrientation: Int)

    companion object {
        val DISPLAY_ORIENTATIONS = mapOf(
            Surface.ROTATION_0 to 0,
            Surface.ROTATION_90 to 90,
            Surface.ROTATION_180 to 180,
            Surface.ROTATION_270 to 270,
        )
    }
}
