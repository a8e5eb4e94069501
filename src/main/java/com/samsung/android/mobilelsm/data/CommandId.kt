/*
 * Holds the command id 0x0001 used for power control.
 */
package com.samsung.android.mobilelsm.data

class CommandId {
    companion object {
        /**
         * Command ID
         */
        const val POWER_CONTROL_ID = 0x0001
    }
}
