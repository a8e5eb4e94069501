/*
 * Displays LogMonitoring entries through a ListAdapter, which diffs each submitted list with
 * LogMonitoringDiffCallBack to decide which rows change. Each row gets the entry itself, plus its
 * timestamp formatted as year/month/day and 24-hour time, for data binding to show.
 */
package com.samsung.android.mobilelsm.ui.homecontent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.log.model.LogMonitoring
import com.samsung.android.mobilelsm.databinding.ItemLogMonitoringBinding
import com.samsung.android.mobilelsm.ui.homecontent.monitoring.LogMonitoringDiffCallBack
import com.samsung.android.mobilelsm.utils.ext.formatDateTime

class LogItemAdapter :
    ListAdapter<LogMonitoring, RecyclerView.ViewHolder>(LogMonitoringDiffCallBack()) {
    inner class ItemViewHolder(val binding: ItemLogMonitoringBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LogMonitoring) {
            val date = item.timeStamp.formatDateTime("yyyy/MM/dd HH:mm:ss")
            binding.run {
                logItem = item
                dateFormat = date
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemLogMonitoringBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ItemViewHolder. currentList is
     * the list last submitted to the adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        (holder as ItemViewHolder).bind(item)
    }

    companion object {
        /**
         * The type is nullable because simpleName is null for anonymous classes.
         */
        val TAG: String? = LogItemAdapter::class.simpleName
    }
}
