/*
 * Deletes stored logs older than a cutoff that getDatePrevious works out from the current Calendar
 * time and DataStore.limitDayLog.
 */
package com.samsung.android.mobilelsm.data

import com.samsung.android.mobilelsm.utils.ext.getDatePrevious
import com.samsung.android.mobilelsm.utils.storage.datastore.DataStore
import java.util.Calendar

suspend fun deleteOldLogStep() {
    MdcDataStore.deleteLogFromDate(
        getDatePrevious(Calendar.getInstance(), DataStore.limitDayLog)
    )
}
