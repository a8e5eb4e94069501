/*
 * Gathers the display strings used as parameter names, grouped under comments for picture, input,
 * message display and other settings. Each one is a const val string, so it is inlined at every
 * use, and a spelling change reaches comparisons keyed on the old text only after recompiling.
 * Each value is the visible text, with its spaces and punctuation, not the constant's name.
 */
package com.samsung.android.mobilelsm.data

class ParamName {
    companion object {
        const val PICTURE_MODE = "Picture Mode"
        const val COLOR_MODE = "Color"
        const val WHITE_BALANCE = "White Balance"
        const val GRADATION_CC = "Gradation CC"
        const val COLOR_TEMP = "Color Temp"
        const val TINT = "Tint"
        const val GAMMA = "Gamma"
        const val GAMMA_MODE = "Gamma Mode"
        const val GAMMA_2_2 = "2.2"
        const val GAMMA_BT1866 = "BT.1886"
        const val GAMMA_HLG = "HLG"
        const val GAMMA_ST2084 = "ST.2084"
        const val MULTI_LINK_HDR = "Multi-Link HDR"
        const val FIT_TO_SCREEN = "Fit To Screen"
        const val DIRECTOR_MODE = "Director Mode"
        const val RGB_ONLY_MODE = "RGB Only Mode"

        /**
         * Input source names keep a space before the digit, as in "HDMI 1".
         */
        const val DP = "DP"
        const val HDMI_1 = "HDMI 1"
        const val HDMI_2 = "HDMI 2"
        const val HDMI_3 = "HDMI 3"
        const val HDMI_4 = "HDMI 4"
        const val INPUT_SOURCE = "Input Source"
        const val RESOLUTION = "Resolution"
        /**
         * SOURCE_INFO, MDC_MESSAGE and NO_SIGNAL_MESSAGE are strings here, while MessageDisplay in
         * the same package has Int constants with the same names, so use the class prefix to pick
         * one.
         */
        const val MESSAGE_DISPLAY = "Message Display"
        const val SOURCE_INFO = "Source Info"
        const val MDC_MESSAGE = "MDC Message"
        const val NO_SIGNAL_MESSAGE = "No Signal Message"
        const val PICTURE_CLARITY = "Picture Clarity"

        //Picture Enhancer
        const val PICTURE_ENHANCER = "Picture Enhancer"
        const val FLESH_TONE = "Flesh Tone"
        const val ECO_IMAGE_ENHANCER = "Eco Image Enhancer"
        const val BLACK_TONE = "Black Tone"
        const val SHADOW_DETAIL = "Shadow Detail"
        const val DYNAMIC_PEAKING = "Dynamic Peaking"

        //Ip parameter
        const val LED_PICTURE_SIZE = "LED Picture Size"
        const val SUB_MODULE_CALIBRATION = "Sub Module Calibration"

        const val DICOM_SIMULATION_MODE = "DICOM Simulation Mode"

        const val ADAPTIVE_PICTURE = "Adaptive Picture"

        const val POWER = "Power"
        const val LED_BRIGHTNESS = "LED Brightness"
        const val PICTURE_SIZE = "Picture Size"

        const val COLOR_TONE = "Color Tone"

        const val SCREEN_POSITION = "Screen Position"
    }
}
