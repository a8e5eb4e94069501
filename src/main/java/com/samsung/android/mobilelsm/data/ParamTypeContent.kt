/*
 * Integer ids for kinds of parameter content, from plain controls such as sliders and switches up
 * to whole features such as calibration, import and export. As const Int values they can be used
 * directly as when branches.
 */
package com.samsung.android.mobilelsm.data

class ParamTypeContent {
    companion object {
        /**
         * Every value is unique, the ids start at 1 and none uses 3. Names shared with ParamType
         * are separate constants, so a ParamType string does not turn into one of these numbers by
         * itself.
         */
        const val FULL_LIST = 1
        const val OPTION = 2
        const val SLIDER_BAR = 4
        const val SUB_LIST = 5
        const val DOUBLE_SPIN = 6
        const val EDIT_TEXT = 7
        const val SWITCH_BUTTON = 8
        const val BUTTON = 9
        const val TEXTVIEW = 10
        const val SPINNER = 11
        const val LED_PICTURE_SIZE = 12
        const val CABINET_CALIBRATION = 13
        const val EDGE_CORRECTION = 14
        const val WHITE_BALANCE = 15
        const val RESET_CABINET = 16
        const val MULTI_LINK = 17
        const val SW_UPDATE = 18
        const val CABINET_SW_UPDATE = 19
        const val LED_FRAME_RATE = 20
        const val EXPORT = 21
        const val IMPORT = 22
        const val RESET_SBOX = 23
        const val INPUT_SIGNAL_PLUS = 24
        const val COLOR_SPACE = 25
        const val SYSTEM_RESTART_INTERVAL = 26
        const val SMC_CALIBRATION = 27
        const val TRIPLE_SPIN = 28
        const val SPIN_CONTROL = 29
        const val LCD_CALIBRATION = 30
        const val MESSAGE_DISPLAY = 31
        const val PICTURE_CLARITY_SETTINGS = 32
    }
}
