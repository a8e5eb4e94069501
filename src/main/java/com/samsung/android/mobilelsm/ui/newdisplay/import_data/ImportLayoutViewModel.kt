/*
 * Imports cabinet positions from a CSV document and applies them to the selected cabinet groups,
 * reporting progress through importStatus. Callers set the URI, the cabinet groups and the sbox
 * list, then call readDataFromCsv. On an IO coroutine, that call reads and parses the CSV,
 * rewrites the position and size of each matching cabinet, sends a position command for every
 * moved cabinet, and asks the matching sbox to refresh its layout. The pre-import values of each
 * matched cabinet are kept, so restorePreviousCabinetGroup can roll the in-memory model back.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.import_data

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.homecontent.import_data.data.ImportCabinetData
import com.samsung.android.mobilelsm.ui.newdisplay.import_data.model.PreviousPositionsCabinet
import com.samsung.android.mobilelsm.ui.newdisplay.import_data.model.PreviousPositionsCabinetGroup
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.csv.CsvReader
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImportLayoutViewModel : ViewModel() {
    companion object {
        private val TAG = "ImportLayoutViewModel"
    }

    private val _importStatus: MutableLiveData<Event<State>> =
        MutableLiveData(Event(State.START))
    val importStatus: LiveData<Event<State>> = _importStatus

    /**
     * If setUriData was never called, the lateinit access throws inside the try in
     * readDataFromCsv, so the stream is null and the import ends in ERROR.
     */
    private lateinit var uri: Uri

    var sboxs: List<Sbox>? = null
    /**
     * Must be set before readDataFromCsv, because setDataToCabinet reads this lateinit list.
     */
    lateinit var listCabinetGroup: List<CabinetGroup>

    private val listPreviousCabinetGroup = mutableListOf<PreviousPositionsCabinetGroup>()

    fun setUriData(uri: String) {
        this.uri = Uri.parse(uri)
    }

    fun setCabinetGroup(list: List<CabinetGroup>) {
        // toMutableList copies only the list; the CabinetGroup objects are shared, so cabinet
        // edits made here are visible to the caller.
        this.listCabinetGroup = list.toMutableList()
        // Snapshots belong to the previous group list and would otherwise be restored onto a new
        // one.
        this.listPreviousCabinetGroup.clear()
    }

    internal fun setImportStatus(status: State) {
        // postValue is used because the import runs on an IO thread, where setValue would throw.
        _importStatus.postValue(Event(status))
    }

    fun readDataFromCsv(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            setImportStatus(State.LOADING)
            val inputStream = try {
                context.contentResolver?.openInputStream(this@ImportLayoutViewModel.uri)
            } catch (e: Exception) {
                null
            }
            var readFailed = false
            val dataList = inputStream?.let {
                CsvReader(it).readData {
                    // The flag stops the coroutine below, so a read failure posts ERROR once and
                    // nothing is applied.
                    readFailed = true
                    setImportStatus(State.ERROR)
                }
            }
            if (readFailed) return@launch
            val importDataList = dataList?.let {
                Utils.parseCsvCabinet(dataList) {
                    setImportStatus(State.ERROR)
                }
            }
            // An unreadable stream, a null parse result or an empty row list all end in ERROR.
            if (importDataList != null && importDataList.isNotEmpty()) {
                setDataToCabinet(importDataList) { isDone ->
                    if (isDone) setImportStatus(State.DONE) else setImportStatus(State.ERROR)
                }
            } else {
                setImportStatus(State.ERROR)
            }
        }
    }

    private suspend fun setDataToCabinet(list: List<ImportCabinetData>, isDone : (Boolean) -> Unit) {
        var isSuccess = true
        // Picks the first sbox that has any cabinet group whose IP appears in the imported rows. A
        // null sboxs skips this step.
        val sbox = sboxs?.find { sbox -> sbox.cabinetGroups.any { cg -> list.any { it.ip == cg.ip } } }
        if (sbox!=null){
            sbox.getStatusPower()
            if (!sbox.isConnected)  sbox.reconnect()
        }
        listCabinetGroup.forEach { cg ->
            val listCabinet = mutableListOf<PreviousPositionsCabinet>()
            cg.listCabinet.forEach { cabinet ->
                var needChangeCabinet = false
                list.forEach { data ->
                    if (cg.ip == data.ip && cabinet.id == data.id) {
                        // Snapshot taken before the fields below are overwritten. If several rows
                        // match the same cabinet, the first snapshot holds the original values,
                        // and restore uses that first one.
                        listCabinet.add(
                            PreviousPositionsCabinet(
                                id = cabinet.id,
                                horPosition = cabinet.horPosition,
                                verPosition = cabinet.verPosition,
                                width = cabinet.width,
                                height = cabinet.height
                            )
                        )
                        // Only a position change triggers a command; a size-only change is stored
                        // but not sent. Example: a cabinet at (0,0) with a row cx=100, cy=0 sets
                        // the flag.
                        if (cabinet.horPosition != data.cx || cabinet.verPosition != data.cy) {
                            needChangeCabinet = true
                        }
                        cabinet.horPosition = data.cx
                        cabinet.verPosition = data.cy
                        cabinet.height = data.cHEIGHT
                        cabinet.width = data.cWIDTH
                        if (needChangeCabinet){
                            if (cg.isConnected){
                                // Sent after the fields are updated, so the command carries the
                                // new position and size.
                                sendCommandForEachCabinet(cabinet,cg)
                            }else{
                                // The local model keeps the new values even though the device was
                                // not updated; only the result becomes failure.
                                isSuccess=false
                            }
                        }
                    }
                }
            }
            if (listCabinet.isNotEmpty()){
                listPreviousCabinetGroup.add(
                    PreviousPositionsCabinetGroup(
                        cg.id,cg.name,cg.ip,listCabinet
                    )
                )
            }
        }
        // Repeats the lookup from the start of the method, so the same sbox that was reconnected
        // is asked to apply the layout.
        val checkListCabinetGroup = sboxs?.find { x ->
            x.cabinetGroups.any { y ->
                list.any { z -> z.ip == y.ip }
            }
        }

        if (checkListCabinetGroup!=null){
            if (checkListCabinetGroup.isConnected){
                checkListCabinetGroup.setLayoutAndRefresh()
            }else{
                // A disconnected sbox fails the whole import, even if every cabinet command was
                // sent.
                isSuccess = false
            }
        }
        isDone(isSuccess)
    }

    fun restorePreviousCabinetGroup(){
        // Short-circuits on an empty snapshot list, so this is a no-op before any import.
        if (listPreviousCabinetGroup.isNotEmpty() && listCabinetGroup.isNotEmpty()){
            listCabinetGroup.forEach{ cg->
                for (previousCg in listPreviousCabinetGroup) {
                    // Groups are matched on both id and ip; a group with no snapshot keeps its
                    // current values.
                    if (cg.id == previousCg.id && cg.ip == previousCg.ip){
                        cg.listCabinet.forEach { cabinet ->
                            for (previousCabinet in previousCg.list) {
                                if (cabinet.id == previousCabinet.id){
                                    cabinet.horPosition = previousCabinet.horPosition
                                    cabinet.verPosition = previousCabinet.verPosition
                                    cabinet.height = previousCabinet.height
                                    cabinet.width = previousCabinet.width
                                    break
                                }
                            }
                        }
                        break
                    }
                }
            }
            // Cleared after restoring, so a second call does nothing. Only the in-memory model is
            // reverted; no command is sent.
            listPreviousCabinetGroup.clear()
        }
    }

    private fun sendCommandForEachCabinet(cabinet: Cabinet, cg: CabinetGroup) {
        val param = arrayListOf<Int>()
        with(Utils) {
            // Each value is split into the pair's first and second parts, which are sent as high
            // then low.
            val yHigh = convertIntToHighLow(cabinet.verPosition).first
            val yLow = convertIntToHighLow(cabinet.verPosition).second
            val xHigh = convertIntToHighLow(cabinet.horPosition).first
            val xLow = convertIntToHighLow(cabinet.horPosition).second
            val widthHigh = convertIntToHighLow(cabinet.width).first
            val widthLow = convertIntToHighLow(cabinet.width).second
            val heightHigh = convertIntToHighLow(cabinet.height).first
            val heightLow = convertIntToHighLow(cabinet.height).second
            // There are ten parameters: rotation, vdRotation, then x, y, width and height, each as
            // a high/low pair. X is sent before y, even though y is computed first.
            param.apply {
                add(cabinet.rotation)
                add(cabinet.vdRotation)
                add(xHigh)
                add(xLow)
                add(yHigh)
                add(yLow)
                add(widthHigh)
                add(widthLow)
                add(heightHigh)
                add(heightLow)
            }

            // Both parts of the command detail are cast to String, and the cast throws if either
            // is not a String.
            cg.sendCommand(param,
                CommandDetail.IRREGULAR_VIDEOWALL_POSITION.first as String,
                CommandDetail.IRREGULAR_VIDEOWALL_POSITION.second as String,
                cabinet.id)
        }
    }

    fun setSboxList(listSboxSelected: List<Sbox>) {
        // A null or empty list makes both sbox lookups in setDataToCabinet find nothing, so
        // success then depends only on the group connections.
        this.sboxs = listSboxSelected
    }

}
