/*
 * Display names of setting categories, from Picture and Sound to System and Cabinets, written as
 * English text with spaces rather than as identifiers.
 */
package com.samsung.android.mobilelsm.data

class SettingType {
    companion object {
        const val PICTURE_SETTINGS = "Picture"
        const val PICTURE_OPTION_SETTINGS = "Picture Options"
        const val SOUND_SETTINGS = "Sound"
        const val ADVANCED_SETTINGS = "Advanced Settings"
        const val SYSTEM_SETTINGS = "System"
        const val BASIC_SETTINGS = "Basic"
        const val CABINETS_SETTINGS = "Cabinets"
    }
}
