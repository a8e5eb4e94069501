/*
 * Holds the state of a log export screen as LiveData for the UI: a date range, three log category
 * toggles and a chosen directory. Each toggle method flips its LiveData flag and also a plain
 * Boolean mirror. The export button's enabled state is recomputed from those mirrors.
 * getListLogFromDatabase reads the dates and mirrors on the IO dispatcher, queries MdcDataStore,
 * stores the result in listFiltered, then calls onDone on the main thread. updatePath keeps a
 * display name in directory and a resolved filesystem path in path.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.support.logbackup

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.log.model.LogMonitoring
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.utils.ext.formatDateTime
import com.samsung.android.mobilelsm.utils.ext.toCalendar
import com.samsung.android.mobilelsm.utils.storage.PathUtil
import java.io.File
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogBackupViewModel : ViewModel() {
    companion object {
        private val TAG = LogBackupViewModel::class.simpleName
    }

    var dateFrom = MutableLiveData<String>("")
    var dateTo = MutableLiveData<String>("")
    var directory = MutableLiveData<String>("Please choose directory")

    val format = "yyyy-MM-dd"
    var isSelectedCommunication = MutableLiveData<Boolean>(true)
    var isEnableExport = MutableLiveData<Boolean>(false)
    var isSelectedMdcCommand = MutableLiveData<Boolean>(true)
    var isSelectedMdcCrash = MutableLiveData<Boolean>(true)
    var isRunning = MutableLiveData<Boolean>(false)

    /**
     * These mirrors are written at once, while postValue applies later on the main thread. The
     * export check and the query read these mirrors, not the LiveData.
     */
    var _isSelectedMdcCommand = true
    var _isSelectedCommunication = true
    var _isSelectedCrash = true

    var listModel: List<LogMonitoring> = mutableListOf()
    var listFiltered: List<LogMonitoring> = mutableListOf()
    var path: String = ""

    fun initDate() {
        // Both bounds start as today, giving a one-day range.
        val formattedDate = SimpleDateFormat(format).format(Date())
        dateFrom.postValue(formattedDate)
        dateTo.postValue(formattedDate)
        checkingEnableStatusExportButton()
    }

    fun changeDateFrom(calendar: Calendar) {
        dateFrom.postValue(calendar.formatDateTime(format, false))
    }

    fun changeDateTo(calendar: Calendar) {
        dateTo.postValue(calendar.formatDateTime(format, false))
    }

    fun changeStatusCommunication() {
        // If the LiveData holds null, neither the flag nor its mirror changes.
        isSelectedCommunication.value?.let {
            isSelectedCommunication.postValue(!it)
            _isSelectedCommunication = !it
            checkingEnableStatusExportButton()
        }
    }

    fun changeStatusMdcCommand() {
        isSelectedMdcCommand.value?.let {
            isSelectedMdcCommand.postValue(!it)
            _isSelectedMdcCommand = !it
            checkingEnableStatusExportButton()
        }
    }

    fun changeStatusMdcCrash() {
        isSelectedMdcCrash.value?.let {
            isSelectedMdcCrash.postValue(!it)
            _isSelectedCrash = !it
            checkingEnableStatusExportButton()
        }
    }

    // The from date must not be after the to date, and the to date not before the from date.
    fun isValidRangeDate(isDateFrom: Boolean, selectedDate: Calendar): Boolean {
        // A null opposite bound skips the comparison and falls through to false, so the selection
        // is rejected.
        if (isDateFrom) {
            dateTo.value?.let {
                return selectedDate <= it.toCalendar(format)
            }
        } else {
            dateFrom.value?.let {
                return selectedDate >= it.toCalendar(format)
            }
        }
        return false
    }

    fun getListLogFromDatabase(onDone: () -> Unit) {
        isRunning.postValue(true)
        viewModelScope.launch {
            val job = async(Dispatchers.IO) {
                // If either date is null, the block returns without touching listFiltered. onDone
                // is still called afterwards.
                val toDate = dateTo.value ?: return@async
                val fromDate = dateFrom.value ?: return@async

                // Only checked categories are sent as filters, by these exact labels. With all
                // three unchecked, the list is empty.
                val listFilter = mutableListOf<String>()
                if (_isSelectedCommunication) {
                    listFilter.add("Communications")
                }
                if (_isSelectedCrash) {
                    listFilter.add("Crash")
                }
                if (_isSelectedMdcCommand) {
                    listFilter.add("MDC Commands")
                }

                val _fromDate = fromDate.toCalendar(format)
                val _toDate = toDate.toCalendar(format, 1)
                listFiltered = MdcDataStore.getListLogFromDateToDate(_fromDate, _toDate, listFilter)
            }
            job.await()
            // onDone runs at least 1.5 seconds after the query finishes.
            delay(1500)
            withContext(Dispatchers.Main) {
                onDone()
            }
        }
    }

    private fun checkingEnableStatusExportButton() {
        // Only the category toggles decide this; the date range and directory are not considered.
        isEnableExport.postValue(_isSelectedMdcCommand || _isSelectedCommunication || _isSelectedCrash)
    }

    @Throws(URISyntaxException::class)
    fun updatePath(uri: Uri, context: Context) {
        Log.d(TAG, "updatePath: Entry")
        // Takes the text after the last colon of the URI's last segment, so
        // "primary:Download/Logs" shows as "Download/Logs". If there is no last segment, null is
        // posted.
        val path = uri.lastPathSegment?.split(":")?.last()
        directory.postValue(path)
        // The qualified this is needed because the local val path above shadows the property.
        this@LogBackupViewModel.path = PathUtil.getPath(context, uri, true).toString()
        Log.d(TAG, "updatePath: exist ${File(this@LogBackupViewModel.path).exists()}")
        checkingEnableStatusExportButton()
    }
}
