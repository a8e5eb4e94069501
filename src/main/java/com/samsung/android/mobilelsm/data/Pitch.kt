/*
 * Maps a pitch code to its pitch value as a Double.
 */
package com.samsung.android.mobilelsm.data

class Pitch {
    companion object {
        /**
         * Codes run from 0x01 to 0x19 with no gaps, 25 entries, so each entry sits at list index
         * code minus 1. The values are not sorted: for example, 0x08 gives 8.0 but 0x09 gives
         * 0.84.
         */
        val pitchs = listOf (
            Pair(0x01, 1.15),
            Pair(0x02, 1.5),
            Pair(0x03, 2.0),
            Pair(0x04, 2.5),
            Pair(0x05, 3.0),
            Pair(0x06, 4.0),
            Pair(0x07, 06.0),
            Pair(0x08, 08.0),
            Pair(0x09, 00.84),
            Pair(0x0A, 01.26),
            Pair(0x0B, 01.68),
            Pair(0x0C, 02.10),
            Pair(0x0D, 08.50),
            Pair(0x0E, 00.57),
            Pair(0x0F, 00.63),
            Pair(0x10, 02.52),
            Pair(0x11, 04.20),
            Pair(0x12, 00.945),
            Pair(0x13, 06.16),
            Pair(0x14, 08.21),
            Pair(0x15, 10.78),
            Pair(0x16, 16.43),
            Pair(0x17, 0.508),
            Pair(0x18, 5.0),
            Pair(0x19, 1.56)
        )
    }
}
