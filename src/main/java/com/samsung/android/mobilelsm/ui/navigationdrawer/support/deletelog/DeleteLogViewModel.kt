/*
 * Holds a yyyy-MM-dd date range for deleting logs and runs that deletion on the IO dispatcher.
 * Pickers check a choice with isValidRangeDate before calling changeDateFrom or changeDateTo.
 * deleteLog reads both strings, converts them to calendars, passes them to MdcDataStore, and sets
 * isRunning for the duration.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.support.deletelog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.utils.ext.formatDateTime
import com.samsung.android.mobilelsm.utils.ext.toCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeleteLogViewModel : ViewModel() {

    var dateFrom = MutableLiveData<String>("")
    var dateTo = MutableLiveData<String>("")
    val format = "yyyy-MM-dd"
    var isRunning = MutableLiveData<Boolean>(false)

    fun initDate() {
        // Both ends start on today's date, formatted with the default locale and time zone.
        val currentDate = SimpleDateFormat(format).format(Date())
        dateFrom.postValue(currentDate)
        dateTo.postValue(currentDate)
    }

    fun changeDateFrom(calendar: Calendar) {
        dateFrom.postValue(calendar.formatDateTime(format, false))
    }

    fun changeDateTo(calendar: Calendar) {
        dateTo.postValue(calendar.formatDateTime(format, false))
    }

    /**
     * Returns false while the opposite end is null; equal dates count as valid, since only a start
     * after the end or an end before the start is rejected.
     */
    fun isValidRangeDate(isDateFrom: Boolean, selectedDate: Calendar): Boolean {
        var isValid = false
        if (isDateFrom) {
            dateTo.value?.let {
                if (selectedDate.compareTo(it.toCalendar(format)) > 0) {
                    isValid = false
                } else {
                    isValid = true
                }
            }
        } else {
            dateFrom.value?.let {
                if (selectedDate.compareTo(it.toCalendar(format)) < 0) {
                    isValid = false
                } else {
                    isValid = true
                }
            }
        }
        return isValid
    }

    fun deleteLog(onDone: () -> Unit) {
        isRunning.postValue(true)
        viewModelScope.launch {
            val asyncDelete = async(Dispatchers.IO) {
                // A null end returns early from the async block, yet the delay, the isRunning
                // reset and onDone below still run.
                val dateTo = dateTo.value ?: return@async
                val dateFrom = dateFrom.value ?: return@async
                val fromCalendar = dateFrom.toCalendar(format)
                val toCalendar = dateTo.toCalendar(format, 1)
                MdcDataStore.deleteLogFromDateToDate(fromCalendar, toCalendar)
            }

            asyncDelete.await()
            // isRunning stays true for at least one second after the delete completes; onDone runs
            // only after false is posted.
            delay(1000)

            isRunning.postValue(false)
            onDone()
        }
    }

    companion object {
        private val TAG = DeleteLogViewModel::class.simpleName
    }

}
