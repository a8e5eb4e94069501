/*
 * Power state values 0 and 1 plus delay lengths; the RS232 on delay is twice the plain on delay.
 */
package com.samsung.android.mobilelsm.data

class PowerMode {
    companion object {
        const val OFF = 0
        const val ON = 1
        const val POWER_DELAY = 5000
        const val POWER_DELAY_OFF = 1000
        const val POWER_DELAY_ON = 1000
        const val POWER_DELAY_ON_RS232 = 2000
    }
}
