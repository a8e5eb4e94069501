/*
 * Twenty-two constant English label strings for group setting entries such as software update,
 * calibration, import, export and resets. As const vals they are inlined at compile time. Any
 * comparison against these exact texts stops matching if a label is reworded.
 */
package com.samsung.android.mobilelsm.data

class GroupHasChild {
    companion object {
        /**
         * "SW Update" is also the ending of CABINET_SW_UPDATE, so an endsWith or contains check on
         * this value would match both labels.
         */
        const val SOFTWARE_UPDATE = "SW Update"
        const val CABINET_SW_UPDATE = "Cabinet SW Update"
        const val WHITE_BALANCE = "White Balance"
        const val COLOR_SPACE = "Color Space"
        const val EDGE_CORRECTION = "Edge Correction"
        const val MESSAGE_DISPLAY = "Message Display"
        const val LED_FRAME_RATE = "LED Frame Rate"
        const val OUT_PUT_RESOLUTION = "Output Resolution"
        const val SYSTEM_RESTART_INTERVAL = "System Restart Interval"
        /**
         * "Multi-Link HDR" is a prefix of MULTI_LINK_SETTINGS, so a startsWith or contains test
         * would match both entries.
         */
        const val MULTI_LINK = "Multi-Link HDR"
        const val MULTI_LINK_SETTINGS = "Multi-Link HDR Settings"
        const val CABINET_CALIBRATION = "Cabinet Calibration"
        const val SMC_CALIBRATION = "Sub Module Calibration"
        const val LCD_CALIBRATION = "LCD Calibration"
        const val RESET_SBOX = "Reset S-Box"
        const val PICTURE_CLARITY_SETTINGS = "Picture Clarity"
        const val PRODUCT_INFORMATION = "Product Information"
        const val EXPORT = "Export"
        const val IMPORT = "Import"
        const val RESET_CABINET = "Reset Cabinet"
        const val INPUT_SIGNAL_PLUS = "Input Signal Plus"
        const val LED_PICTURE_SIZE = "LED Picture Size"

    }

}
