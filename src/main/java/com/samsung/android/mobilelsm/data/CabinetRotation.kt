/*
 * Holds codes 1 for portrait and 2 for landscape, plus the key name CabinetRotation.
 */
package com.samsung.android.mobilelsm.data

class CabinetRotation {
    companion object {
        const val PORTRAIT = 1
        const val LANDSCAPE = 2
        const val NAME = "CabinetRotation"
    }
}
