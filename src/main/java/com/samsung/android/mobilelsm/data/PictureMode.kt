/*
 * The Picture Mode setting name plus its options, each a pair of a numeric code and a display
 * label.
 */
package com.samsung.android.mobilelsm.data

class PictureMode {
    companion object {
        const val name = "Picture Mode"
        /**
         * The codes are neither contiguous nor in declaration order: 0, 1, 4, 22, 49, 50, 51.
         */
        val DYNAMIC_MODE = Pair(0,"Dynamic")
        val STANDARD_MODE = Pair(1,"Standard")
        val DICOM_SIMULATION_MODE = Pair(49,"DICOM Simulation Mode")
        val DIRECTOR_MODE= Pair(51,"Director Mode")
        val ADAPTIVE_PICTURE = Pair(50, "Adaptive Picture")
        val NATURAL_MODE = Pair(4,"Natural")
        val CALIBRATION_MODE = Pair(22,"Calibration")
    }
}
