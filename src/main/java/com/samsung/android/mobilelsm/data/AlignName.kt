/*
 * Holds display strings for alignment: the two axes, then Left, Center and Right across and Top,
 * Middle and Bottom down.
 */
package com.samsung.android.mobilelsm.data

class AlignName {
    companion object {
        const val VER = "Vertically"
        const val HOR = "Horizontally"
        const val LEFT = "Left"
        const val CENTER = "Center"
        const val RIGHT = "Right"
        const val TOP = "Top"
        const val MIDDLE = "Middle"
        const val BOTTOM = "Bottom"
    }
}
