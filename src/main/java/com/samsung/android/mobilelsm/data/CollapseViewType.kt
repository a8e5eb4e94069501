/*
 * Labels the kinds of rows in a collapsible list. Three of these strings equal values in
 * AdapterType, so the two sets compare equal by value.
 */
package com.samsung.android.mobilelsm.data

class CollapseViewType {
    companion object {
        const val HEADER = "Header"
        const val SBOX = "S-Box"
        const val SBOX_SETTING = "S-Box Settings"
        const val SBOX_GROUP = "Sbox Group"
        const val CABINET_SETTING = "Cabinet Settings"
        const val CALIBRATION = "Calibration"

    }
}
