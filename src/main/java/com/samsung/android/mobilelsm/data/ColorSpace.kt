/*
 * Holds the Color Space title and a pair made of a control name and its short label, Color.
 */
package com.samsung.android.mobilelsm.data

class ColorSpace {
    companion object {
        const val COLOR_SPACE = "Color Space"
        val COLOR = Pair("Color Space Color Control", "Color")
    }
}
