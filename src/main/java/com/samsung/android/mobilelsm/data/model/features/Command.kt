/*
 * Holds one command record; its two checks compare the command/subCommand pair by value against
 * the POWER and LED_BRIGHTNESS pairs in CommandDetail.
 */
package com.samsung.android.mobilelsm.data.model.features

import com.samsung.android.mobilelsm.data.CommandDetail

data class Command(
        var id: Int = 0,

        var name: String = "",

        var command: String = "",

        var subCommand: String = "",

        var ackSize: Int = 0,

        var description: String = ""
) {
    fun isPowerCommand(): Boolean {
        // Pair equality needs both strings to match exactly, case included.
        return command to subCommand == CommandDetail.POWER
    }

    fun isLedBrightness(): Boolean {
        return command to subCommand == CommandDetail.LED_BRIGHTNESS
    }
}
