/*
 * Builds a timestamped LogMonitoring record from a category and text, then hands it to
 * LogDataStore, which emits it to collectors on a background coroutine. Any exception thrown while
 * building or queuing the record is only written to the debug log.
 */
package com.samsung.android.log

import android.util.Log
import com.samsung.android.log.data.LogDataStore
import com.samsung.android.log.model.LogMonitoring
import java.util.Calendar

object SLog {

    private var TAG = "Signage_Setup_Assistant"

    /**
     * Each of these stays unset until assigned elsewhere, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modelNamePhone: String
    lateinit var androidVersion: String
    lateinit var versionName: String

    @JvmStatic
    fun addLogMonitoring(
        categoryType: String,
        data: String,
        ip: String = "",
        isAddedIp: Boolean = true
    ) {
        try {
            val logMonitoring = LogMonitoring(category = categoryType, timeStamp = Calendar.getInstance())
            // ip defaults to an empty string, so callers that omit it record an empty address.
            if (isAddedIp) {
                logMonitoring.deviceAddress = ip
                logMonitoring.data = data
            } else {
                // Without an IP, the data itself is recorded as the device address
                logMonitoring.deviceAddress = data
            }
            LogDataStore.setLogMonitoring(logMonitoring)
        } catch (e: Exception) {
            Log.d(TAG, e.message.toString())
        }
    }
}
