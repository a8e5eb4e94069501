/*
 * Exports the current list of Sboxes as a JSON layout file, and reports progress as one-shot
 * events on a LiveData. exportLayout launches a coroutine in viewModelScope, posts LOADING and
 * runs an ExportSboxsLayout. That inner exporter reads the view model's listSbox and posts to its
 * state. Its exportData serializes the boxes with Gson, along with a column and row pair from
 * CalculateUtils. It then writes the text through Utils.createFile, or posts ERROR and sets
 * exportFailed if serialization throws.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.scanComplete

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.samsung.android.mobilelsm.data.model.device.JsonSboxData
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.CalculateUtils
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.exporter.ExportTemplateMethod
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.utils.observer.State

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanCompleteViewModel: ViewModel() {
    /**
     * Read once, when the view model is constructed, so later changes to
     * CalibrationDataStore.sortedListSbox are not seen by this instance.
     */
    val listSbox: List<CSbox> = CalibrationDataStore.sortedListSbox
    val state = MutableLiveData<Event<State>>()

    companion object {
        private const val TAG = "ScanCompleteViewModel"
    }

    fun exportLayout(fragment: Fragment, path: String, name: String? = null, nonCheckNotifyPermission: Boolean = false) {
        viewModelScope.launch {
            // LOADING is posted before the export starts and DONE after export() returns without
            // an error, so observers see the two in that order.
            state.postValue(Event(State.LOADING))
            val exporter = ExportSboxsLayout(name)
            exporter.export(path, fragment, nonCheckNotifyPermission)
            if (!exporter.exportFailed) {
                state.postValue(Event(State.DONE))
            }
        }
    }

    inner class ExportSboxsLayout(val name: String? = null) : ExportTemplateMethod() {
        /**
         * Set only in the catch block of exportData; exportLayout reads it after export() returns
         * to decide whether to post DONE.
         */
        var exportFailed = false
            private set

        override suspend fun exportData(path: String, context: Context) {
            val colsRows = CalculateUtils.computeColsRows(listSbox.map { it.imageRect })
            // A null result from computeColsRows throws here, before the try below, so that
            // handler does not catch it.
            val jsonSboxData = JsonSboxData(listSbox.map { it.toJsonSbox() }, colsRows!!.first, colsRows.second)

            with(StringBuilder()) {
                try {
                    append(Gson().toJson(jsonSboxData))
                    appendLine()
                    Log.d(TAG, "ExportSboxsLayout $this")
                } catch (e: Exception) {
                    // Logging, posting ERROR and clearing the builder all run on the main
                    // dispatcher; only after that is exportFailed set and the method left.
                    withContext(Dispatchers.Main) {
                        Log.e(TAG, "Error --> ${e.message}")
                        Log.e(TAG, "ExportSboxsLayout $e")
                        state.postValue(Event(State.ERROR))
                        clear()
                    }
                    exportFailed = true
                    // Returning here means no file is created for a failed serialization.
                    return
                }

                // A caller-supplied name is used as is; otherwise Utils builds the file name from
                // listSbox.
                if (name != null) {
                    Utils.createFile(context, this.toString(), name, path)
                } else {
                    Utils.createFile(context, this.toString(), Utils.createFileNameSboxListLayout(listSbox), path)
                }
                state.postValue(Event(State.DONE))
            }
        }
    }
}
