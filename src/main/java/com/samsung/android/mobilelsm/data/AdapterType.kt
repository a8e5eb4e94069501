/*
 * Holds the section titles used as adapter type keys. Three strings match values in
 * CollapseViewType: S-Box Settings, Cabinet Settings and Calibration. A string comparison treats
 * these as equal, so changing one without the other breaks the match.
 */
package com.samsung.android.mobilelsm.data

class AdapterType {
    companion object {
        const val CABINET_SETTING = "Cabinet Settings"
        const val CALIBRATION = "Calibration"
        const val QUICK_CONTROL = "Quick Control"
        const val LED_PICTURE_SIZE = "LED Picture Size"
        const val CALIBRATION_SETTING = "Calibration Settings"
        const val SBOX_SETTING = "S-Box Settings"
        const val SBOX_CABINETS = "Cabinets"
        const val SBOX_PICTURE = "Picture"
        const val SBOX_PICTURE_OPTION = "Picture Options"
        const val SBOX_SYSTEM = "System"
        const val SBOX_ADVANCED_SETTINGS = "Advanced Settings"
        const val SBOX_BASIC = "Basic"

    }
}
