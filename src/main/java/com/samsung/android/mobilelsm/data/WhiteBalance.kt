/*
 * Labels, index codes and FPGA codes for the red, green and blue gain and offset values of white
 * balance.
 */
package com.samsung.android.mobilelsm.data

class WhiteBalance {
    companion object {
        const val RED_GAIN_STR = "R-Gain"
        const val GREEN_GAIN_STR = "G-Gain"
        const val BLUE_GAIN_STR = "B-Gain"
        const val RED_OFFSET_STR = "R-Offset"
        const val GREEN_OFFSET_STR = "G-Offset"
        const val BLUE_OFFSET_STR = "B-Offset"

        /**
         * Indices 0 to 5 follow the order of the labels above, with gains first and then offsets.
         */
        const val RED_GAIN_INDEX = 0x00
        const val GREEN_GAIN_INDEX = 0x01
        const val BLUE_GAIN_INDEX = 0x02
        const val RED_OFFSET_INDEX = 0x03
        const val GREEN_OFFSET_INDEX = 0x04
        const val BLUE_OFFSET_INDEX = 0x05

        /**
         * FPGA codes exist only for the three gains and are spaced four apart, starting at 0x40.
         */
        const val RED_GAIN_FPGA = 0x40
        const val GREEN_GAIN_FPGA = 0x44
        const val BLUE_GAIN_FPGA = 0x48
    }
}
