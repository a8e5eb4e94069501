/*
 * Delays in milliseconds as Long values: one second and five seconds.
 */
package com.samsung.android.mobilelsm.data

class TimeDelay {
    companion object {
        const val DELAY_SHOW_ID_JOB = 1000L
        const val DELAY_REFRESH_DEVICE_AFTER_SET_LAYOUT = 5000L
    }
}
