/*
 * Integer flags for video wall off (0) and on (1).
 */
package com.samsung.android.mobilelsm.data

class VideoWallStatus {
    companion object {
        const val VIDEO_WALL_OFF = 0
        const val VIDEO_WALL_ON = 1
    }
}
