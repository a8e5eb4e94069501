/*
 * Integer codes for the LED picture size mode: original (0) or custom (1).
 */
package com.samsung.android.mobilelsm.data

class ledPictureSize {
    companion object {
        const val ORIGINAL = 0
        const val CUSTOM = 1
    }
}
