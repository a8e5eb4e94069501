/*
 * Integer codes that tell apart kinds of values such as IP addresses, cabinet counts, ID
 * assignment and ID range edits.
 */
package com.samsung.android.mobilelsm.data

class ValueOf {
    companion object {
        /**
         * Written in hex, but 0x01 equals 1, so the codes run from 1 to 8 without gaps.
         */
        const val IP_ADDRESS = 0x01
        const val NUM_OF_CABINETS = 2
        const val AUTO_ASSIGN_ID = 3
        const val IG_IP_ADDRESS = 4
        const val ID = 5
        const val ID_RANGE = 6
        const val ID_RANGE_REMOVE = 7
        const val ID_RANGE_ADD = 8
    }
}
