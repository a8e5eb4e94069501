package com.samsung.android.mobilelsm.ui.master

import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.data.model.features.QuickControl
import com.samsung.android.mobilelsm.ui.dashboard.stopProgressDehumidifying as stopDehumidifying
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shared by MasterFragment and the screens nested in it: the loading state they report, the
 * target device header (S-box and S-box group lists, expand and show state), the favorite star of
 * the selected parameter, and switching the target device.
 */
class MasterViewModel : ViewModel() {

    /** first: LOADING or DONE; second: dialog timeout in ms, 0 for the dialog's default. */
    private val _dataState = MutableLiveData<Event<Pair<State, Long>>>()
    val dataState: LiveData<Event<Pair<State, Long>>> = _dataState

    private val _isExpandedTarget = MutableLiveData(false)
    val isExpandedTarget: LiveData<Boolean> = _isExpandedTarget

    private val _isShowTarget = MutableLiveData(false)
    val isShowTarget: LiveData<Boolean> = _isShowTarget

    private val _isSelectedStar = MutableLiveData(false)
    val isSelectedStar: LiveData<Boolean> = _isSelectedStar

    private val _canSendCmd = MutableLiveData<Boolean>()
    val canSendCmd: LiveData<Boolean> = _canSendCmd

    /** The same list objects as in MdcDataStore, so changes are seen on both sides. */
    var sboxList: MutableList<Sbox> = MdcDataStore.listSbox.dataSboxes
    var sboxGroupList: MutableList<SboxGroup> = MdcDataStore.listGroupSbox.dataGroups

    var param: Param = Param()

    var showTarget: Boolean
        get() = _isShowTarget.value ?: false
        set(value) = setLiveData(_isShowTarget, value)

    var selectStar: Boolean
        get() = _isSelectedStar.value ?: false
        set(value) = setLiveData(_isSelectedStar, value)

    /** Set when the master screen was opened from camera (SMC) calibration. */
    var specFromSMC = false

    private var connectionJob: Job? = null

    private fun <T> setLiveData(liveData: MutableLiveData<T>, value: T) {
        // On the main thread the value is set at once. From other threads postValue keeps only the
        // last value posted before the main thread runs.
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value
        else liveData.postValue(value)
    }

    fun setLoadingState(newState: State, timeout: Long = 0L) {
        // Set directly on the main thread so a LOADING followed at once by DONE reaches the
        // observer as two events instead of being merged by postValue.
        setLiveData(_dataState, Event(newState to timeout))
    }

    fun setExpandTarget(status: Boolean) {
        setLiveData(_isExpandedTarget, status)
    }

    /**
     * Fills the target lists from the store. With isRefresh every device is connected again and
     * its status read, which takes the place of the connections closed by resetStatusConnection.
     */
    fun initDataList(isRefresh: Boolean = false, onDone: () -> Unit) {
        // Connecting runs on IO; the loading state and onDone are set on Main.
        viewModelScope.launch(Dispatchers.IO) {
            if (!isRefresh) setLoadingState(State.LOADING)
            if (isRefresh) {
                // Waits for resetStatusConnection's disconnects to finish, so they cannot close
                // the new connections.
                connectionJob?.join()
                // Every S-box, standalone or in a group, is connected in parallel.
                allSboxes().map { sbox -> async { connectDevice(sbox) } }.awaitAll()
            }
            // Read again after connecting, so the header shows the store's current lists.
            sboxList = MdcDataStore.listSbox.dataSboxes
            sboxGroupList = MdcDataStore.listGroupSbox.dataGroups
            val selected = MdcDataStore.selectedSbox
            // The selected S-box is connected here only if it is still not connected.
            if (!selected.isConnected) connectDevice(selected)
            _canSendCmd.postValue(selected.isConnected)
            withContext(Dispatchers.Main) {
                // LOADING and DONE are reported only on a first load, never on a refresh.
                if (!isRefresh) setLoadingState(State.DONE)
                onDone()
            }
        }
    }

    private fun allSboxes(): List<Sbox> =
        sboxList + sboxGroupList.flatMap { it.listSbox }

    private fun connectDevice(sbox: Sbox) {
        // LCD video walls are reached only through their cabinet groups.
        if (!sbox.isLcdVw) sbox.connect()
        sbox.cabinetGroups.forEach { if (!it.isConnected) it.connect() }
        // A wall counts as connected only when all its cabinet groups are. With no groups, all()
        // is true, so it counts as connected.
        if (sbox.isLcdVw) sbox.isConnected = sbox.cabinetGroups.all { it.isConnected }
        // status 1 means connected and 2 means not connected.
        sbox.status = if (sbox.isConnected) 1 else 2
    }

    private fun closeConnection(sbox: Sbox) {
        if (sbox.isLcdVw) {
            sbox.cabinetGroups.forEach { it.disconnect() }
            sbox.isConnected = false
        } else {
            sbox.disconnect()
            // Signage S-boxes keep their cabinet groups connected.
            if (!sbox.isSignage) sbox.cabinetGroups.forEach { it.disconnect() }
        }
        sbox.status = 2
    }

    fun resetStatusConnection() {
        val devices = allSboxes()
        // Kept so that initDataList with isRefresh can wait for it. The device list is taken
        // before the job starts.
        connectionJob = viewModelScope.launch(Dispatchers.IO) {
            devices.forEach { closeConnection(it) }
        }
    }

    /**
     * Reconnects the cabinet groups of the selected LCD video wall (model type 7), which LCD
     * calibration leaves disconnected, then calls onDone on the main thread.
     */
    fun reconnectLCDDevices(onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val sbox = MdcDataStore.selectedSbox
            sbox.cabinetGroups.forEach { group ->
                group.disconnect()
                group.connect()
            }
            // Unlike connectDevice, a wall with no cabinet groups counts as not connected here.
            sbox.isConnected = sbox.cabinetGroups.isNotEmpty() && sbox.cabinetGroups.all { it.isConnected }
            _canSendCmd.postValue(sbox.isConnected)
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /** Makes sbox the target device and calls onDone on the main thread. */
    fun handleChangeSbox(sbox: Sbox, onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (!sbox.isConnected) connectDevice(sbox)
            // The S-box itself, not a cabinet group, becomes the target.
            MdcDataStore.isStatusCabinetGroup = false
            MdcDataStore.setSboxSelected(sbox)
            _canSendCmd.postValue(sbox.isConnected)
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /**
     * Makes cabinetGroup of sbox the target device. onDone gets whether the group could be
     * reached, on the main thread.
     */
    fun handleChangeCabinetGroup(cabinetGroup: CabinetGroup, sbox: Sbox, onDone: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // S-boxes are compared by ip. The selected box changes only when the group belongs to
            // another one.
            if (MdcDataStore.selectedSbox.ip != sbox.ip) {
                if (!sbox.isConnected) connectDevice(sbox)
                MdcDataStore.setSboxSelected(sbox)
            }
            if (!cabinetGroup.isConnected) cabinetGroup.connect()
            MdcDataStore.setSelectedCabinetGroup(cabinetGroup)
            MdcDataStore.isStatusCabinetGroup = true
            // Sending commands follows the group's connection, not the box's.
            _canSendCmd.postValue(cabinetGroup.isConnected)
            withContext(Dispatchers.Main) { onDone(cabinetGroup.isConnected) }
        }
    }

    fun stopProgressDehumidifying(sbox: Sbox) {
        // Model types 1 and 7 have no dehumidification.
        if (sbox.modelType == ModelType.SIGNAGE || sbox.modelType == ModelType.LCD_VW) return
        viewModelScope.launch(Dispatchers.IO) {
            stopDehumidifying(sbox)
        }
    }

    /** Reads whether the selected parameter is a favorite of the new target and shows it. */
    fun setStatusFavoriteWhenChangeDevice() {
        viewModelScope.launch(Dispatchers.IO) {
            val statusFavorite = MdcDataStore.statusFavoriteOfSelectedParam
            MdcDataStore.selectedParam.isSelected = statusFavorite
            param = MdcDataStore.selectedParam
            setLiveData(_isSelectedStar, statusFavorite)
        }
    }

    /**
     * Pins or unpins the selected parameter in the quick control list. updateUI gets the message
     * when the list is at its maximum or minimum size, and nothing changes then.
     */
    fun onClickFavoriteIcon(updateUI: (String) -> Unit) {
        // Runs on the main dispatcher; only the database work moves to IO.
        viewModelScope.launch {
            val item = MdcDataStore.listParam.getParamByID(MdcDataStore.selectedParam.paramId)
                ?: return@launch
            val currentStatus = item.isSelected
            // Checked before anything changes, so a refused pin leaves the lists and the star as
            // they were.
            val errorMessage = checkingDataListSize(currentStatus)
            if (errorMessage != null) {
                updateUI(errorMessage)
                return@launch
            }
            // The in-memory flag is flipped before the database write runs.
            MdcDataStore.listParam.updateSelectedStatusByID(item.paramId, !currentStatus)
            withContext(Dispatchers.IO) {
                if (currentStatus) removeItem(MdcDataStore.selectedParam) else addItem(MdcDataStore.selectedParam)
            }
            selectStar = !currentStatus
        }
    }

    private fun checkingDataListSize(status: Boolean): String? {
        val size = MdcDataStore.listParam.listQuickControlParam.size
        val minFavorite = MdcDataStore.getMinFavorite(MdcDataStore.selectedSbox.modelType)
        return when {
            // Pinning is refused at MAX_CONTROL_IN_DB, unpinning at the minimum that
            // getMinFavorite gives for the selected model.
            !status && size == MdcDataStore.MAX_CONTROL_IN_DB ->
                "You have already added maximum items\non the list. Unpin an item to add an item."
            status && size == minFavorite -> "You should choose at least $minFavorite commands"
            else -> null
        }
    }

    private fun addItem(param: Param) {
        Log.d(TAG, "addItem: ${param.paramId}")
        val sboxId = MdcDataStore.selectedSbox.id
        // The new row goes to the end of the box's list, as addQuickControl stores it.
        val index = MdcDataStore.listQuickControl.dataQuickControl.count { it.sboxID == sboxId } + 1
        MdcDataStore.listParam.listQuickControlParam.add(param)
        // The row id returned by the database, narrowed to Int, becomes the QuickControl's id.
        val id = MdcDataStore.addQuickControl(param, sboxId).toInt()
        MdcDataStore.listQuickControl.dataQuickControl.add(QuickControl(id, sboxId, param.paramId, index))
    }

    private fun removeItem(param: Param) {
        Log.d(TAG, "removeItem: ${param.paramId}")
        val found = MdcDataStore.listQuickControl.getQuickControlByParamIdAndSboxId(
            param.paramId, MdcDataStore.selectedSbox.id
        ) ?: return
        // The entry is removed from the database and from both in-memory lists.
        MdcDataStore.deleteQuickControlByID(found.value.id)
        MdcDataStore.listQuickControl.dataQuickControl.remove(found.value)
        MdcDataStore.listParam.listQuickControlParam.remove(param)
        // Indexes of the selected box become 1..n again in their current order.
        MdcDataStore.listQuickControl.dataQuickControl
            .filter { it.sboxID == MdcDataStore.selectedSbox.id }
            .sortedBy { it.indexes }
            .forEachIndexed { index, quickControl ->
                MdcDataStore.updateIndexQuickControlByID(quickControl.id, index + 1)
                // Kept in step with the database: the indexes 1, 3, 4 left after removing 2 become
                // 1, 2, 3.
                quickControl.indexes = index + 1
            }
    }

    companion object {
        private val TAG = MasterViewModel::class.simpleName
    }
}
