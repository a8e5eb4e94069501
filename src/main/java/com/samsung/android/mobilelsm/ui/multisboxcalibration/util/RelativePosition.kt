/*
 * Names four corners, plus NONE for no corner.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.util

enum class RelativePosition {
    LEFT_TOP,
    RIGHT_TOP,
    LEFT_BOTTOM,
    RIGHT_BOTTOM,
    NONE
}
