package com.samsung.android.mobilelsm.ui.homecontent.monitoring

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.log.model.LogMonitoring
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.ui.ipfilter.model.IPItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * Holds the monitoring tab's communication log, the part of it the IP filter lets through, and
 * the IP filter's choices, so they survive the tab's view being recreated.
 */
class MonitoringViewModel : ViewModel() {

    var listLogMonitoring: MutableList<LogMonitoring> = mutableListOf()

    var listLogFilter: List<LogMonitoring> = emptyList()

    var listIpItemFirst: MutableList<IPItem> = mutableListOf()

    /** Reads every log stamped today from the database and hands it to onDone on Main. */
    fun getListLogByCurrentDay(onDone: (List<LogMonitoring>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Midnight at the start of today in the device's default time zone. The range ends at
            // the moment of the query.
            val startOfDay = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val logs = MdcDataStore.getListLogFromDateToDate(
                startOfDay, Calendar.getInstance(), LOG_CATEGORIES
            )
            // onDone runs on Main, so it may touch views. It is dropped only if the ViewModel is
            // cleared, not when the view is recreated.
            withContext(Dispatchers.Main) { onDone(logs) }
        }
    }

    companion object {
        /**
         * Only these categories are read.
         */
        private val LOG_CATEGORIES = listOf("Communications", "MDC Commands", "Crash")
    }
}
