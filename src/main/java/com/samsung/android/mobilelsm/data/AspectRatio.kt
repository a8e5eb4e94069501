/*
 * Keeps the table of aspect ratio ids and their labels.
 */
package com.samsung.android.mobilelsm.data

class AspectRatio {
    companion object {
        /**
         * The list is not sorted by id, because 16 and 17 come before 10, so look entries up by id
         * rather than by position.
         */
        val aspectRatios = listOf(1 to "8:9", 2 to "2:3", 3 to "16:9",
            4 to "8x9(IFJ H1/2)", 5 to "4:9(1x3)", 6 to "1:1",
            7 to "1:2", 8 to "1:3", 9 to "3:7",
            16 to "20:27", 17 to "10:9", 10 to "4:7",
            11 to "1:9", 12 to "4:9", 13 to "4:3",
            14 to "3:2", 15 to "32:45")
    }
}
