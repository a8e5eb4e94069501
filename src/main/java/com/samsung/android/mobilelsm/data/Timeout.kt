/*
 * Timeouts in milliseconds, where the loading timeouts are Long and the command timeout is Int.
 */
package com.samsung.android.mobilelsm.data

class Timeout {
    companion object {
        const val LONG_COMMAND_TIME_OUT = 30000
        /**
         * 1000 * 60L gives 60000 ms and 1000 * 40L gives 40000 ms.
         */
        const val DEFAULT_LOADING_TIMEOUT = 1000 * 60L
        const val LOADING_DIALOG_EDIT_LAYOUT_TIMEOUT = 1000 * 40L
    }
}
