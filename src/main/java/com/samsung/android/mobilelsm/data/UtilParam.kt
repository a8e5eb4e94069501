/*
 * Holds fixed parameter ids for resolution, fit-to-screen, LED picture size and screen position,
 * along with four-number resolution defaults. It also holds a fixed list of four Param entries,
 * all grouped under "S-Box Settings". These entries share ids 1000 to 1003 and their names with
 * the Command entries in UtilCommand.
 */
package com.samsung.android.mobilelsm.data

import com.samsung.android.mobilelsm.data.model.features.Param

class UtilParam {
    companion object {
        const val RESOLUTION_ID = 12
        const val FIT_TO_SCREEN_ID = 13
        /**
         * Each resolution default is a list of four integers. The UHD and 4K lists hold identical
         * values, and the 8K list ends in a negative number.
         */
        val RESOLUTION_DEFAULTFHD = listOf(7, 128, 4, 56)
        val RESOLUTION_DEFAULTUHD = listOf(15, 0, 8, 112)
        val RESOLUTION_DEFAULT4K = listOf(15, 0, 8, 112)
        val RESOLUTION_DEFAULT8K = listOf(30, 0, 16, -32)
        /**
         * Value 0 here matches ledPictureSize.ORIGINAL.
         */
        const val LEDPICTURESIZE_ORIGINAL = 0
        const val LEDPICTURESIZE_ID = 21
        const val SCREEN_POSITION_ID = 11
        /**
         * Red, green and blue use a "sliderBar" over "0,255" with string values "0", "1" and "2".
         * Weekly Restart uses a "button" with off and on choices, and its third field is 1000, the
         * same as the red entry.
         */
        val list =
            listOf<Param>(
                Param(
                    1000,
                    1000,
                    1000,
                    "0",
                    "get",
                    "Color Space Red",
                    "sliderBar",
                    "0,255",
                    "Color Space",
                    "S-Box Settings"
                ),
                Param(
                    1001,
                    1001,
                    1001,
                    "1",
                    "get",
                    "Color Space Green",
                    "sliderBar",
                    "0,255",
                    "Color Space",
                    "S-Box Settings"
                ),
                Param(
                    1002,
                    1002,
                    1002,
                    "2",
                    "get",
                    "Color Space Blue",
                    "sliderBar",
                    "0,255",
                    "Color Space",
                    "S-Box Settings"
                ),
                Param(
                    1003,
                    1003,
                    1000,
                    "0",
                    "get",
                    "Weekly Restart",
                    "button",
                    "0x00-Off,0x01-On",
                    "System Restart Interval",
                    "S-Box Settings"
                )
            )
    }
}
