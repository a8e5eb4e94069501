/*
 * Builds a fixed list of four Command entries, each with a numeric id, a display name, two short
 * code strings, an integer and a description. Ids 1000 to 1003 and the names match the Param
 * entries in UtilParam.
 */
package com.samsung.android.mobilelsm.data

import com.samsung.android.mobilelsm.data.model.features.Command

class UtilCommand {
    companion object {
        /**
         * The three colour space entries share the first code "C0" and differ only in the second
         * code, while Weekly Restart uses a different pair.
         */
        val list = listOf<Command>(
            Command(
                1000, "Color Space Red", "C0", "0D", 1,
                "Control the color space red value which is used for color space - custom"
            ),
            Command(
                1001, "Color Space Green", "C0", "0E", 1,
                "Control the color space green value which is used for color space - custom"
            ),
            Command(
                1002, "Color Space Blue", "C0", "0F", 1,
                "Control the color space blue value which is used for color space - custom"
            ),
            Command(
                1003, "Weekly Restart", "1B", "A2", 1,
                "Control the weekly restart schedule of the device"
            )
        )
    }
}
