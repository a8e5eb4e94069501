/*
 * Holds the weekly restart label, the same text used by command and param 1003.
 */
package com.samsung.android.mobilelsm.data

class SystemRestartInterval {
    companion object {
        const val WEEKLY_RESTART = "Weekly Restart"
    }
}
