/*
 * Encodes a button state as 1 for on and 0 for off.
 */
package com.samsung.android.mobilelsm.data

class ButtonMode {
    companion object {
        const val ON = 1
        const val OFF = 0
    }
}
