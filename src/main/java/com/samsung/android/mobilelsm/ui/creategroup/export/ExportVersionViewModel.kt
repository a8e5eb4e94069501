/*
 * Builds an XML-style text listing, for each cabinet group of the currently selected Sbox, every
 * cabinet's ID, software version, FPGA version and serial number, and writes it to a file.
 * exportVersion runs ExportVersion on the Default dispatcher. Its exportData copies
 * MdcDataStore.selectedSbox into this view model on the main thread, builds the text with
 * getDataVersion, and reports progress through state as LOADING, then DONE or ERROR.
 */
package com.samsung.android.mobilelsm.ui.creategroup.export

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.exporter.ExportTemplateMethod
import com.samsung.android.mobilelsm.utils.observer.State

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExportVersionViewModel : ViewModel() {
    /**
     * Snapshot of the selected Sbox that getDataVersion reads; it is set only through initData.
     */
    private val _sboxItem = MutableLiveData<Sbox?>()
    private val _state = MutableLiveData(State.START)
    val state: LiveData<State> = _state

    companion object {
        private const val TAG = "ExportVersionViewModel"
    }

    /**
     * Uses LiveData setValue, which must be called on the main thread, so exportData wraps this
     * call in withContext(Dispatchers.Main).
     */
    fun initData() {
        setState(State.LOADING)
        Log.d(TAG, "Init Data " + MdcDataStore.selectedSbox)
        setSboxItem(MdcDataStore.selectedSbox)
        Log.d(TAG, "Init Data " + MdcDataStore.selectedSbox)
    }

    fun setState(value: State) {
        _state.value = value
    }

    private fun setSboxItem(item: Sbox?) {
        _sboxItem.value = item
    }

    /**
     * With no Sbox or null cabinetGroups only the prolog is returned, with no newline after it. A
     * null cabinetInfo field is concatenated as the text "null". For group id 3 the tags read
     * <CabinetGroup3> and </CabinetGroup3>.
     */
    fun getDataVersion(): StringBuilder {
        val sb = StringBuilder()
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
        _sboxItem.value?.cabinetGroups?.forEach { cabinetGroup ->
            (sb.append("<CabinetGroup" + cabinetGroup.id + ">")).append('\n')
            cabinetGroup.listCabinet.forEach { cabinet ->
                val cabinetInfo = cabinet.cabinetInfo
                sb.append(" <Cabinet>").append('\n')
                sb.append("  <CabinetID>" + cabinet.id + "</CabinetID>").append('\n')
                sb.append("  <SWVersion>" + cabinetInfo?.swMainVersion + "</SWVersion>").append('\n')
                sb.append("  <FPGAVersion>" + cabinetInfo?.swFpgaVersion + "</FPGAVersion>")
                    .append('\n')
                sb.append("  <SerialNumber>" + cabinetInfo?.serialNumber + "</SerialNumber>")
                    .append('\n')
                sb.append(" </Cabinet>").append('\n')
            }
            sb.append("</CabinetGroup" + cabinetGroup.id + ">").append('\n')
        }

        return sb
    }

    fun exportVersion(fragment: Fragment, path: String, nonCheckNotifyPermission: Boolean) {
        // The coroutine belongs to viewModelScope, so clearing the view model cancels an
        // unfinished export.
        viewModelScope.launch(Dispatchers.Default) {
            ExportVersion().export(path, fragment, nonCheckNotifyPermission)
        }
    }

    inner class ExportVersion : ExportTemplateMethod() {

        override suspend fun exportData(path: String, context: Context) {
            val stringBuilder = StringBuilder()
            try {
                withContext(Dispatchers.Main) {
                    initData()
                }
                stringBuilder.append(getDataVersion().toString())
                withContext(Dispatchers.Main) {
                    setState(State.DONE)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Log.e(TAG, "Error --> " + e.message + "}")
                    Log.e(TAG, "ExportVersion $e")
                    setState(State.ERROR)
                    // Clearing drops any partial text, so the finally block writes an empty body
                    // instead of half a listing.
                    stringBuilder.clear()
                }
            } finally {
                // The file is written even when collecting the data failed.
                Utils.createFile(
                    context,
                    stringBuilder.toString(),
                    Utils.createFileNameVersion(MdcDataStore.selectedSbox),
                    path
                )
            }
        }
    }
}
