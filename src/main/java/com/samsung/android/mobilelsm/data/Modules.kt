/*
 * Holds module layout codes, color type codes, and listModule, which maps each layout code to its
 * row-by-column label. The first values in listModule run from 0 to 25 in list order, so
 * listModule[code].second reads the label for a code. For example, code 7 gives "4x6", matching
 * MODULE_4X6.
 */
package com.samsung.android.mobilelsm.data

class Modules {
    companion object {
        const val MODULE_2X3 = 1
        const val MODULE_2X4 = 2
        const val MODULE_4X3 = 3
        const val MODULE_8X3 = 4
        const val MODULE_1X3 = 5
        const val MODULE_8X6 = 6
        const val MODULE_4X6 = 7
        const val MODULE_4X12 = 8


        const val COLOR_TYPE_RED = 1
        const val COLOR_TYPE_GREEN = 2
        const val COLOR_TYPE_BLUE = 3

        /**
         * These three values step by 16, from 3 to 19 to 35, and they differ from the COLOR_TYPE
         * values for the same colors.
         */
        const val CHANGE_COLOR_RED_8k = 3
        const val CHANGE_COLOR_GREEN_8k = 19
        const val CHANGE_COLOR_BLUE_8k = 35

        val listModule = listOf<Pair<Int,String>>(
            Pair(0,"4x7"),
            Pair(1,"2x3"),
            Pair(2,"2x4"),
            Pair(3,"4x3"),
            Pair(4,"8x3"),
            Pair(5,"1x3"),
            Pair(6,"8x6"),
            Pair(7,"4x6"),
            Pair(8,"4x12"),
            Pair(9,"2x2"),
            Pair(10,"1x2"),
            Pair(11,"3x7"),
            Pair(12,"4x8"),
            Pair(13,"1x9"),
            Pair(14,"4x9"),
            Pair(15,"6x6"),
            Pair(16,"7x7"),
            Pair(17,"8x8"),
            Pair(18,"9x9"),
            Pair(19,"2x6"),
            Pair(20,"3x3"),
            Pair(21,"3x6"),
            Pair(22,"3x2"),
            Pair(23,"4x2"),
            Pair(24,"5x6"),
            Pair(25,"5x4")
        )
    }
}
