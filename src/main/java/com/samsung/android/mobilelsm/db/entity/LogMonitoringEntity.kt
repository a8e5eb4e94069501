/*
 * Holds one log record for a device address and category; timeStamp is the only field without a
 * default.
 */
package com.samsung.android.mobilelsm.db.entity

import java.util.Calendar

data class LogMonitoringEntity (
        var logId: Int = 0,
        var deviceAddress: String = "",
        var category: String = "",
        var timeStamp: Calendar,
        var data: String = ""
)
