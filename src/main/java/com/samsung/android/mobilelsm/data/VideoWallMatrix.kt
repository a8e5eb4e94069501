/*
 * Limits for a video wall grid: 1 to 15 rows and columns, a default size of 2 and an ID cap of
 * 224.
 */
package com.samsung.android.mobilelsm.data

class VideoWallMatrix() {
    companion object {
        const val MIN_ROWS = 1
        const val MAX_ROWS = 15
        const val MIN_COLS = 1
        const val MAX_COLS = 15
        const val DEFAULT_SIZE = 2
        const val ID_MAX = 224
    }
}
