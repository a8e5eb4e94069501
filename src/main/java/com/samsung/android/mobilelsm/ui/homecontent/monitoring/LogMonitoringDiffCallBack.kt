/*
 * Lets DiffUtil match log rows across list updates by key, and rebind a matched row only when its
 * entries are not equal.
 */
package com.samsung.android.mobilelsm.ui.homecontent.monitoring

import androidx.recyclerview.widget.DiffUtil
import com.samsung.android.log.model.LogMonitoring

/** A log entry is identified by its time, device and category. */
class LogMonitoringDiffCallBack : DiffUtil.ItemCallback<LogMonitoring>() {
    /**
     * Times are compared as milliseconds, so two calendars for the same instant match.
     */
    override fun areItemsTheSame(oldItem: LogMonitoring, newItem: LogMonitoring): Boolean =
        oldItem.timeStamp.timeInMillis == newItem.timeStamp.timeInMillis &&
                oldItem.deviceAddress == newItem.deviceAddress &&
                oldItem.category == newItem.category

    override fun areContentsTheSame(oldItem: LogMonitoring, newItem: LogMonitoring): Boolean =
        oldItem == newItem
}
