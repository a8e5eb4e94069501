/*
 * Drives the edge-correction screen for a group of display cabinets: it loads the selected cabinet
 * group from MdcDataStore, asks each cabinet for its position over the command channel, and then
 * keeps observing module items for the selected sbox. Touch input toggles edge items inside
 * cabinets, and the selected edges become byte lists of module number and code pairs for commands.
 * Preview, Apply and Clear send those commands off the main thread between dialog or navigation
 * events. A separate offset value, clamped to ±32767, is edited with Add, Minus and direct input.
 * Results reach the UI through uiState, uiEvent, isDim and isSelectedStar.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.Modules
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.CabinetItem
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.TouchingItemDetail
import com.samsung.android.mobilelsm.data.model.state.EdgeCorrectionUiEvent
import com.samsung.android.mobilelsm.data.model.state.EdgeCorrectionUiState
import com.samsung.android.mobilelsm.db.persistence.Repository
import com.samsung.android.mobilelsm.db.persistence.RepositoryImpl
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.toBinary
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EdgeCorrectionViewModel : ViewModel() {
    companion object {
        internal val TAG: String? = EdgeCorrectionViewModel::class.simpleName
        /**
         * Bounds for offsetValue: inputOffset clamps to them, and increaseOffset and minusOffset
         * stop at them, so the offset always fits a signed 16-bit range.
         */
        const val MIN_OFFSET = -32767
        const val MAX_OFFSET = 32767
    }

    /**
     * The single running module-item observation; updateObserveModuleItem cancels it before
     * starting a new one, so only one collector is active at a time.
     */
    private var job: Job? = null
    var id = 0
    private val _uiState: MutableLiveData<EdgeCorrectionUiState> = MutableLiveData(EdgeCorrectionUiState.Loading(null))
    val uiState: LiveData<EdgeCorrectionUiState>
        get() = _uiState
    private val _uiEvent: MutableLiveData<EdgeCorrectionUiEvent?> = MutableLiveData(null)
    val uiEvent: LiveData<EdgeCorrectionUiEvent?>
        get() = _uiEvent
    private val _isSelectedStar = MutableLiveData(false)
    var isSelectedStar : LiveData<Boolean> = _isSelectedStar
    internal val repository: Repository = RepositoryImpl()
    var cabinetGroup = CabinetGroup()
        private set
    var offsetValue = MutableLiveData<Int>(0)
    /**
     * Starts true and is set by updateDataCabinetGroup to whether no cabinet currently has a
     * selected edge.
     */
    var isDim = MutableLiveData(true)

    fun setSelectStar(selected: Boolean) {
        _isSelectedStar.postValue(selected)
    }

    /**
     * The value is read on the IO dispatcher, cached in MdcDataStore.selectedParam, and then
     * posted to the star state from Main. Because async is awaited at once, the read behaves like
     * a plain sequential call.
     */
    fun setStatusFavorite() {
        viewModelScope.launch(Dispatchers.IO) {
            val isSelected = async { MdcDataStore.isSelected() }.await()
            MdcDataStore.selectedParam.isSelected = isSelected
            withContext(Dispatchers.Main) {
                setSelectStar(isSelected)
            }
        }
    }

    private fun updateObserveModuleItem(sboxId: Int) {
        Log.d(TAG, "updateObserveModuleItem $sboxId")
        // Ref holders give the collector mutable state that lasts across emissions of the flow;
        // isInit starts true and message starts null.
        val isInit = Ref.BooleanRef().apply { element = true }
        val message = Ref.ObjectRef<Int?>()
        job?.cancel()
        // viewModelScope runs on the main dispatcher, so collection happens on Main even though
        // initList calls this from an IO coroutine.
        job = viewModelScope.launch {
            try {
                repository.observeModuleItem(sboxId)
                    .collect(EdgeCorrectionViewModelUpdateObserveModuleItemCollector(this@EdgeCorrectionViewModel, isInit, message))
            } catch (ce: CancellationException) {
                // Cancelled when a newer observation replaces this one
            } catch (e: Exception) {
                // Any failure other than cancellation ends the observation and moves the screen to
                // an Error state.
                handleState(EdgeCorrectionUiState.Error(e))
                Log.e(TAG, e.stackTraceToString())
            }
        }
    }

    /**
     * When cabinetInfo names a module that is found in Modules.listModule, that entry replaces
     * moduleType. Otherwise the existing moduleType is kept.
     */
    fun initListCabinets(cabinet: Cabinet) {
        Log.d(TAG, "initListCabinets: " + "Entry")
        if (cabinet.cabinetInfo != null) {
            val find = Modules.listModule.find { module ->
                module.first == cabinet.cabinetInfo!!.module
            }
            if (find != null) {
                cabinet.moduleType = find
            }
        }
        val listItem = ArrayList<ModuleItem>()
        // Characters 0 and 2 of moduleType.second are each parsed as one digit and multiplied. If
        // they are '4' and '2', eight ModuleItems with ids and names 1 to 8 are built. A non-digit
        // there throws NumberFormatException.
        val number = cabinet.moduleType.second[0].toString().toInt() *
                cabinet.moduleType.second[2].toString().toInt()
        (1..number).forEach { item ->
            listItem.add(ModuleItem(id = item, name = item.toString()))
        }
        cabinet.modules = listItem
    }

    fun handleEvent(event: EdgeCorrectionUiEvent) {
        when (event) {
            is EdgeCorrectionUiEvent.Preview -> {
                // Preview and Apply both show the apply dialog first, then send on IO, and pass a
                // callback that hides the dialog.
                handleEvent(EdgeCorrectionUiEvent.ShowApplyDialog)
                checkSelectedCabinetAndSend(event) {
                    handleEvent(EdgeCorrectionUiEvent.HideApplyDialog)
                }
            }

            is EdgeCorrectionUiEvent.Apply -> {
                handleEvent(EdgeCorrectionUiEvent.ShowApplyDialog)
                checkSelectedCabinetAndSend(event) {
                    handleEvent(EdgeCorrectionUiEvent.HideApplyDialog)
                }
            }

            is EdgeCorrectionUiEvent.Add -> increaseOffset()
            is EdgeCorrectionUiEvent.Minus -> minusOffset()
            is EdgeCorrectionUiEvent.Clear -> {
                // The local selection is cleared before sending. This still reaches every cabinet,
                // because getSelectedCabinetList ignores isSelected for a Clear event, and the
                // completion callback then emits Navigation.
                handleResetSelectedData()
                resetData()
            }

            is EdgeCorrectionUiEvent.BackupEdge -> backupEdgeData(event.sbox)
            is EdgeCorrectionUiEvent.RestoreBackup -> restoreBackupData(event.sbox)
            is EdgeCorrectionUiEvent.LoadingData -> initList()
            is EdgeCorrectionUiEvent.ResetDataDevice -> resetDataWhenChangeDevice()
            else -> {
                // Events this ViewModel does not handle itself are forwarded unchanged to the UI
                // through uiEvent.
                _uiEvent.postValue(event)
            }
        }
    }

    fun handleState(state: EdgeCorrectionUiState) {
        // Both branches post the state as is, so every state reaches uiState.
        when (state) {
            is EdgeCorrectionUiState.Loading -> {
                _uiState.postValue(state)
            }

            else -> {
                _uiState.postValue(state)
            }
        }
    }

    private fun restoreBackupData(sbox: Sbox) {
        Log.d(TAG, "restoreBackupData " + "Entry")
        _uiState.postValue(EdgeCorrectionUiState.Loading(R.string.wait))
        viewModelScope.launch {
            restoreBackupSuspend(sbox)
        }
    }

    private fun backupEdgeData(sbox: Sbox) {
        Log.d(TAG, "backupEdgeData " + "entry")
        _uiState.postValue(EdgeCorrectionUiState.Loading(R.string.wait))
        viewModelScope.launch {
            backupEdgeSuspend(sbox)
        }
    }


    /**
     * Splits a response into fixed-size records. Reading starts at index packet[3] - 4 and moves
     * forward by packet[3] + 9. Each record contributes four 16-bit values built from byte pairs.
     * For example, with packet[3] = 12, records start at 8, 29, 50 and so on, and each adds bytes
     * 8..15 as four values.
     */
    fun convertHexToModuleEdge(packet: ArrayList<Int>): List<Int> {
        val data = ArrayList<Int>()
        val lengthCmd = packet[3]
        for (i in (lengthCmd - 4..<packet.size).step(lengthCmd + 9)) {
            val value = Utils.convertHighLowByteToInt(packet[i], packet[i + 1])
            data.add(value)
            val value1 = Utils.convertHighLowByteToInt(packet[i + 2], packet[i + 3])
            data.add(value1)
            val value2 = Utils.convertHighLowByteToInt(packet[i + 4], packet[i + 5])
            data.add(value2)
            val value3 = Utils.convertHighLowByteToInt(packet[i + 6], packet[i + 7])
            data.add(value3)
        }
        return data
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun setListCabinet(listCabinet: List<Cabinet>) {
        // Stores a new mutable copy of the list, so later adds or removes on the caller's list do
        // not change cabinetGroup.
        cabinetGroup.listCabinet = listCabinet.toMutableList()
    }

    private fun resetDataWhenChangeDevice() {
        // Resetting to 0 through inputOffset posts the value, and then every selected cabinet is
        // deselected.
        inputOffset(0)
        handleDeselectClick()
    }

    private fun resetData() {
        checkSelectedCabinetAndSend(EdgeCorrectionUiEvent.Clear()) {
            handleEvent(EdgeCorrectionUiEvent.Navigation)
        }
    }

    /**
     * The send runs on Dispatchers.IO inside viewModelScope, so clearing the ViewModel cancels it.
     * The done callback is passed on to sendToSelectedCabinets.
     */
    private fun checkSelectedCabinetAndSend(event: EdgeCorrectionUiEvent, done: () -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                sendToSelectedCabinets(event, done)
            }
        }
    }

    /**
     * Appends to combinedListData, for every selected edge of the cabinet and every module, a
     * (module number, code) pair when the module touches that edge. Edge items of type 1 use the
     * vertical-line test and type 2 the horizontal one. Any other type adds nothing.
     */
    fun getEdgeCmdData(cabinet: Cabinet, combinedListData: ArrayList<Int>) {
        val listModule = getModuleList(cabinet)
        cabinet.listSelectedEdge.forEach { edge ->
            listModule.forEachIndexed { moduleIndex, cabinetItem ->
                when (cabinet.listItem[edge.toInt()].type) {
                    1 -> {
                        getModulePositionOfVerLine(cabinetItem.position, edge.toInt(), moduleIndex, combinedListData)
                    }

                    2 -> {
                        getModulePositionOfHorLine(
                            cabinetItem.position,
                            edge.toInt(),
                            moduleIndex,
                            cabinet.numberColItem,
                            combinedListData
                        )
                    }
                }
            }
        }
    }

    private fun getModuleList(cabinet: Cabinet): ArrayList<CabinetItem> {
        // Only items of type 0 count as modules. A module's index in this filtered list, plus one,
        // is the module number written into commands.
        return cabinet.listItem.filter {
            it.type == 0
        } as ArrayList<CabinetItem>
    }

    fun getModuleIdDataForCor(
        cabinet: Cabinet,
        cabinetGroup: CabinetGroup,
        position: Int,
        isCheck: Boolean
    ): ArrayList<Int> {
        var data = ArrayList<Int>()
        // For module type 1 on device types 2, 4 or 5, a single byte is built: a flag bit from
        // isCheck, a 3-bit position and the bits 0100. For example, position 5 with isCheck, if
        // toBinary(3) gives "101", yields "11010100" = 212. All other cases yield two values: the
        // flag bit plus a 7-bit position, followed by 4.
        if (cabinet.moduleType.first == 1 &&
            (
                    cabinetGroup.deviceType == 2 || cabinetGroup.deviceType == 4 ||
                            cabinetGroup.deviceType == 5
                    )
        ) {
            if (isCheck) {
                data = arrayListOf(
                    Integer.parseInt(
                        "1" + position.toBinary(3) + "0100",
                        2
                    )
                )
            } else {
                data = arrayListOf(
                    Integer.parseInt(
                        "0" + position.toBinary(3) + "0100",
                        2
                    )
                )
            }
        } else {
            if (isCheck) {
                data = arrayListOf(
                    Integer.parseInt("1" + position.toBinary(7), 2),
                    Integer.parseInt("00000100", 2)
                )
            } else {
                data = arrayListOf(
                    Integer.parseInt("0" + position.toBinary(7), 2),
                    Integer.parseInt("00000100", 2)
                )
            }
        }
        Log.d(TAG, "getModuleIdDataForCor $data")
        return data
    }

    fun resetSelectedEdgeData(combinedListData: ArrayList<Int>) {
        combinedListData.clear()
    }

    fun getSelectedCabinetList(event: EdgeCorrectionUiEvent): List<Cabinet> {
        // Clear targets every cabinet in the group, while other events target only cabinets
        // flagged isSelected.
        return if (event is EdgeCorrectionUiEvent.Clear) {
            cabinetGroup.listCabinet
        } else {
            cabinetGroup.listCabinet.filter { it.isSelected }
        }
    }

    fun setOffsetHighLowCmdData(combinedListDate: ArrayList<Int>) {
        // A null offset is sent as 0. The value is appended as two entries, high then low, as
        // split by Utils.convertIntToHighLow.
        val cmdValue = offsetValue.value ?: 0
        val (high, low) = Utils.convertIntToHighLow(cmdValue)
        combinedListDate.add(high)
        combinedListDate.add(low)
    }

    /**
     * Here positions are indices within one row. An edge directly after the module (edge = module
     * + 1) adds code 4, and one directly before it adds code 2. Module number is index + 1.
     */
    private fun getModulePositionOfVerLine(module: Int, edge: Int, index: Int, combinedListDate: ArrayList<Int>) {
        if (edge - module == 1) {
            combinedListDate.add(index + 1)
            combinedListDate.add(4)
        }
        if (module - edge == 1) {
            combinedListDate.add(index + 1)
            combinedListDate.add(2)
        }
    }

    private fun getModulePositionOfHorLine(
        module: Int,
        edge: Int,
        index: Int,
        cols: Int,
        combinedListData: ArrayList<Int>
    ) {
        // Positions step by cols between rows. For example, with cols = 5 and the module at 3, an
        // edge at 8 adds (index + 1, 8), and an edge at -2 would add code 1.
        if (edge - module == cols) {
            combinedListData.add(index + 1)
            combinedListData.add(8)
        }
        if (module - edge == cols) {
            combinedListData.add(index + 1)
            combinedListData.add(1)
        }
    }

    private fun initList() {
        Log.d(TAG, "initList " + "Entry")
        // initListLoading runs on Main before the slow work; the data store reads and position
        // commands then stay on IO.
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                initListLoading()
            }
            cabinetGroup = MdcDataStore.selectedCabinetGroup
            // A group that reports zero modules borrows the module count from another connected
            // group of the same sbox that has a non-zero count. If there is none, it stays 0.
            if (cabinetGroup.modules == 0) {
                val cabinetGroup2 = MdcDataStore.selectedSbox.listCabinetGroupConnected.find {
                    it.id != cabinetGroup.id && it.modules != 0
                }
                if (cabinetGroup2 != null) {
                    cabinetGroup.modules = cabinetGroup2.modules
                }
            }
            getCabinetPosition()
            // The observation starts only after every cabinet position request has finished,
            // because getCabinetPosition runs synchronously in this coroutine.
            updateObserveModuleItem(MdcDataStore.selectedSbox.id)
        }
    }

    private fun getCabinetPosition() {
        Log.d(TAG, "getCabinetPosition: Entry")
        cabinetGroup.listCabinet.forEach { cabinet ->
            Log.d(TAG, "getCabinetPosition: cabinet ${cabinet.id}")
            // Commands go out one cabinet at a time. Only an ACK response updates the cabinet; a
            // failed reply leaves its previous position and size unchanged.
            val packet = cabinetGroup.sendCommand(
                    command = CommandDetail.IRREGULAR_VIDEOWALL_POSITION.first,
                    subCmd = CommandDetail.IRREGULAR_VIDEOWALL_POSITION.second,
                    id = cabinet.id
            )
            if (Utils.isAckSignal(packet)) {
                // Bytes 9..16 of the reply hold four high/low pairs: horizontal position, vertical
                // position, width and height. Width and height are also copied into cabinetInfo
                // when it exists.
                cabinet.horPosition = Utils.convertHighLowByteToInt(packet[9], packet[10])
                cabinet.verPosition = Utils.convertHighLowByteToInt(packet[11], packet[12])
                cabinet.width = Utils.convertHighLowByteToInt(packet[13], packet[14])
                cabinet.height = Utils.convertHighLowByteToInt(packet[15], packet[16])
                cabinet.cabinetInfo?.width = Utils.convertHighLowByteToInt(packet[13], packet[14])
                cabinet.cabinetInfo?.height = Utils.convertHighLowByteToInt(packet[15], packet[16])
            }
        }
    }


    fun updateDataCabinetGroup(listTouchingItem: List<TouchingItemDetail>) {
        // Each touched item toggles its selection, so touching the same item twice leaves it
        // unselected. The cabinet then counts as selected only while its listSelectedEdge, as
        // updated by handleList, is non-empty.
        listTouchingItem.forEach { item ->
            cabinetGroup.listCabinet[item.cabinetIndex].listItem[item.itemIndex].isSelected =
                    !cabinetGroup.listCabinet[item.cabinetIndex].listItem[item.itemIndex].isSelected
            cabinetGroup.listCabinet[item.cabinetIndex]
                .handleList(item.itemIndex)
            cabinetGroup.listCabinet[item.cabinetIndex].isSelected =
                cabinetGroup.listCabinet[item.cabinetIndex].listSelectedEdge.size > 0
        }
        this.isDim.postValue(cabinetGroup.listCabinet.all { !it.isSelected })
    }

    fun handleDeselectClick() {
        handleResetSelectedData()
    }

    private fun handleResetSelectedData() {
        // Only cabinets already flagged as selected are cleared. Their items lose isSelected and
        // their selected edge lists are emptied.
        cabinetGroup.listCabinet.forEachIndexed { cIndex, cabinet ->
            if (cabinet.isSelected) {
                cabinetGroup.listCabinet[cIndex].isSelected = false
                cabinetGroup.listCabinet[cIndex].listSelectedEdge.clear()
                cabinet.listItem.forEach {
                    it.isSelected = false
                }
            }
        }
    }

    fun inputOffset(value: Int) {
        Log.d(TAG, "inputOffset: $value")
        // Out-of-range input is clamped rather than rejected. For example, 40000 becomes 32767 and
        // -50000 becomes -32767.
        var newValue = value
        if (value > MAX_OFFSET) {
            newValue = MAX_OFFSET
        }
        if (value < MIN_OFFSET) {
            newValue = MIN_OFFSET
        }
        offsetValue.postValue(newValue)
    }

    fun increaseOffset() {
        val currentValue = offsetValue.value
        if (currentValue != null) {
            // At MAX_OFFSET the increment is 0, so the value never goes past 32767. A null current
            // value leaves offsetValue unchanged.
            val increment = if(currentValue > MAX_OFFSET - 1) MAX_OFFSET - currentValue else 1
            val newValue = currentValue + increment
            offsetValue.postValue(newValue)
        }
    }

    fun minusOffset() {
        val currentValue = offsetValue.value
        if (currentValue != null) {
            // The mirror of increaseOffset: at MIN_OFFSET the step is 0, so the value never goes
            // below -32767.
            val increment = if(currentValue < MIN_OFFSET + 1) currentValue - MIN_OFFSET else 1
            val newValue = currentValue - increment
            offsetValue.postValue(newValue)
        }
    }

    fun validateEdgeCorrectionValue(number: String): String {
        // When either Utils check flags the text, every dash is removed and a single leading minus
        // is added. For example, if "12-" is flagged, it becomes "-12". Text that passes both
        // checks is returned unchanged.
        return if (Utils.hasDashesInNumber(number) || !Utils.isValidSignedNumber(number)) {
            "-" + number.replace("-", "").trim()
        } else {
            number
        }
    }
}
