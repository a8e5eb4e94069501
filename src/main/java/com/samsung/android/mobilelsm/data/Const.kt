/*
 * Holds shared values: an IP_SIZE of 4, a signage model name and a flesh tone offset of 15.
 */
package com.samsung.android.mobilelsm.data

class Const {
    companion object {
        /**
         * constant
         */
        const val IP_SIZE = 4
        const val SIGNAGE_MODEL = "QM50C"
        const val FLESH_TONE_OFFSET = 15
    }
}
