/*
 * Mutable log record; SLog sets address and data after construction.
 */
package com.samsung.android.log.model

import java.util.Calendar

data class LogMonitoring (
    var deviceAddress: String = "",
    var category: String = "",
    var timeStamp: Calendar,
    var data: String = "",
)
