/*
 * Drives the dashboard's device list. It holds the standalone sboxes and the sbox groups taken
 * from MdcDataStore, connects to them, and reads their status, dehumidifying time and resolution.
 * It publishes load state, refresh requests and item counts through LiveData. initDataList is the
 * main path: on an IO coroutine it syncs the lists with the store, reconnects every device at the
 * same time, then reads data from each connected device one step at a time, and finally signals
 * refresh and DONE. The sbox objects are changed in place, and expand state is kept both on each
 * item's isExpanded and in isExpandAll.
 */
package com.samsung.android.mobilelsm.ui.dashboard

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.Device
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.data.model.state.SboxDataState
import com.samsung.android.mobilelsm.ui.common.LoadDataState
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.toStringRegexHideNumber
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import com.samsung.android.mobilelsm.utils.observer.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardViewModel : ViewModel() {

    /**
     * Starts true; setIsExpandAll flips it and checkingExpandAll recomputes it from the items.
     */
    private var _isExpandAll = MutableLiveData(true)

    private val _dataState = MutableLiveData<Event<LoadDataState>>()
    val dataState: LiveData<Event<LoadDataState>> = _dataState

    private val _refreshList = MutableLiveData<Event<Boolean>>()
    val refreshList: LiveData<Event<Boolean>> = _refreshList

    private var _isVisibleExpandAllTextView = MutableLiveData<Boolean>().apply { value = true }

    private val _sboxItemCount = MutableLiveData<Int>()
    val sboxItemCount: LiveData<Int> = _sboxItemCount

    private val _sboxGroupItemCount = MutableLiveData<Int>()
    val sboxGroupItemCount: LiveData<Int> = _sboxGroupItemCount

    /**
     * Assignment does not copy, so at construction these are the very list objects held by
     * MdcDataStore, and flag changes on their items are made on the store's sboxes and groups.
     */
    var sboxList: MutableList<Sbox> = MdcDataStore.listSbox.dataSboxes
    var sboxGroupList: MutableList<SboxGroup> = MdcDataStore.listGroupSbox.dataGroups

    val isExpandAll: LiveData<Boolean> get() = _isExpandAll
    val isVisibleExpandAllTextView: LiveData<Boolean> get() = _isVisibleExpandAllTextView

    /**
     * Every sbox and group starts collapsed when the view model is created, while _isExpandAll
     * starts true.
     */
    init {
        resetStatusExpand()
    }

    /**
     * Only sboxList is checked, not sboxes inside groups. Example: isVisible false with one
     * standalone sbox that has a cabinet group gives false; when no standalone sbox has cabinet
     * groups the result is true whatever isVisible is.
     */
    fun setIsVisibleExpandAllTextView(isVisible: Boolean) {
        val isHasCabinetGroup = sboxList.any { it.cabinetGroups.isNotEmpty() }
        _isVisibleExpandAllTextView.value = isVisible || !isHasCabinetGroup
    }

    /**
     * postValue applies the flipped value later on the main thread, so a read right after this
     * call still sees the old value. A null value leaves it unchanged.
     */
    fun setIsExpandAll() {
        val isExpandAll = _isExpandAll.value
        if (isExpandAll != null) {
            _isExpandAll.postValue(!isExpandAll)
        }
    }

    /**
     * Each call launches its own main-thread coroutine, so the value is set after the caller has
     * moved on, not inside the caller's IO block.
     */
    internal fun setDataState(dataLoadState: LoadDataState) {
        viewModelScope.launch(Dispatchers.Main) {
            _dataState.value = Event(dataLoadState)
        }
    }

    internal fun setRefreshList(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            _refreshList.value = Event(isRefresh)
        }
    }

    fun setSboxItemCount(count: Int) {
        _sboxItemCount.postValue(count)
    }

    fun setSboxGroupItemCount(count: Int) {
        _sboxGroupItemCount.postValue(count)
    }

    /**
     * Groups and the sboxes inside them are collapsed as well, not only the standalone list.
     */
    private fun resetStatusExpand() {
        resetStatusExpandSbox(sboxList)
        sboxGroupList.forEach {
            it.isExpanded = false
            resetStatusExpandSbox(it.listSbox)
        }
    }

    private fun resetStatusExpandSbox(listSbox: MutableList<Sbox>): MutableList<Sbox> {
        listSbox.forEach {
            it.isExpanded = false
        }
        return listSbox
    }

    fun resetStatusConnection() {
        resetListSboxConnection(sboxList)
        sboxGroupList.forEach {
            resetListSboxConnection(it.listSbox)
        }
    }

    /**
     * Each list gets its own coroutine, in which sboxes are closed one after another on IO, so
     * resetStatusConnection returns before any is closed.
     */
    private fun resetListSboxConnection(listSbox: MutableList<Sbox>) {
        viewModelScope.launch {
            listSbox.forEach { sbox ->
                withContext(Dispatchers.IO) { closeSelectedConnection(sbox) }
            }
        }
    }

    /**
     * A list is refilled and its count posted only when its size differs from the store's. Equal
     * sizes leave the contents as they are and post no count. Afterwards the sbox whose ip matches
     * the selected sbox takes the selected sbox's name.
     */
    fun initDataSboxs() {
        if (sboxList.size != MdcDataStore.listSbox.dataSboxes.size) {
            sboxList.clear()
            sboxList.addAll(MdcDataStore.listSbox.dataSboxes)
            setSboxItemCount(sboxList.size)
        }

        if (sboxGroupList.size != MdcDataStore.listGroupSbox.dataGroups.size) {
            sboxGroupList.clear()
            sboxGroupList.addAll(MdcDataStore.listGroupSbox.dataGroups)
            setSboxGroupItemCount(sboxGroupList.size)
        }

        sboxList.firstOrNull { it.ip == MdcDataStore.selectedSbox.ip }?.also { sbox ->
            sbox.name = MdcDataStore.selectedSbox.name
        }
    }

    /**
     * LOADING is skipped when fromSwipe is true. The steps run in a fixed order: sync the lists,
     * reconnect all devices, read their data, then post refresh and DONE.
     */
    fun initDataList(fromSwipe: Boolean, isRefresh: Boolean) {
        Log.d(TAG, "initDataList: Init data list fromSwipe: $fromSwipe")
        viewModelScope.launch(Dispatchers.IO) {
            if (!fromSwipe) {
                setDataState(LoadDataState.LOADING)
            }
            initDataSboxs()
            initConnection(this)
            getData(this)
            setRefreshList(isRefresh)
            setDataState(LoadDataState.DONE)
        }
    }

    /**
     * SIGNAGE and LCD_VW models are skipped, as in checkingDehumidifying. The command goes to each
     * connected cabinet group, and no reply is read.
     */
    fun stopProgressDehumidifying(sbox: Sbox) {
        if (sbox.modelType != ModelType.SIGNAGE && sbox.modelType != ModelType.LCD_VW) {
            viewModelScope.launch(Dispatchers.IO) {
                sbox.cabinetGroups.forEach { cabinetGroup ->
                    if (cabinetGroup.isConnected) {
                        cabinetGroup.sendCommand(
                            command = CommandDetail.DEHUMIDIFICATION.first,
                            subCmd = CommandDetail.DEHUMIDIFICATION.second,
                            data = arrayListOf(0)
                        )
                    }
                }
            }
        }
    }

    internal suspend fun getData(scope: CoroutineScope) {
        Log.e(TAG, "getData: Entry")
        // An exception from any sbox ends the loop there, so the sboxes after it keep their
        // previous status and resolution. The exception is logged and not rethrown.
        try {
            // Standalone sboxes and every group's sboxes are handled as one flat list.
            val listSbox = ArrayList<Sbox>()
            listSbox.addAll(sboxList)
            sboxGroupList.forEach {
                listSbox.addAll(it.listSbox)
            }

            listSbox.forEach { sbox ->
                if (sbox.isConnected) {
                    Log.d(TAG, "Sbox $sbox")
                    // Each async is awaited at once, so these steps run one after another. Info
                    // loads first, then status, and the dehumidifying check runs last because it
                    // reads the status set by getConnectionStatus. An LCD video wall has no link of
                    // its own (it connects through its cabinet groups), so it loads no info over one.
                    if (!sbox.isLcdVw) scope.async { sbox.loadInfo() }.await()
                    scope.async { getConnectionStatus(sbox) }.await()
                    scope.async {
                        // status 3: dehumidifying in progress
                        if (sbox.status == 3) checkingDehumidifying(sbox)
                    }.await()
                    scope.async { getResolution(sbox) }.await()
                    // After the reads, an LCD video wall with any disconnected cabinet group is
                    // marked disconnected with status 2, and that group also gets status 2. This
                    // overrides what connectWithDevices set.
                    if (sbox.modelType == ModelType.LCD_VW) {
                        val listCabinetGroup = sbox.cabinetGroups
                        listCabinetGroup.forEach { group ->
                            if (!group.isConnected) {
                                group.status = 2
                                sbox.isConnected = false
                                sbox.status = 2
                            }
                        }
                    }
                } else {
                    // A disconnected sbox gets a 0 by 0 resolution and status 2 without any
                    // command being sent.
                    sbox.apply {
                        resolutionWidth = 0
                        resolutionHeight = 0
                        status = 2
                    }
                }
            }
            Log.d(TAG, "getData: Done")
        } catch (e: Exception) {
            Log.e(TAG, "getData: Error $e")
        }
    }

    internal suspend fun initConnection(scope: CoroutineScope) {
        Log.e(TAG, "initConnection: Entry")
        val listSbox = ArrayList<Sbox>()
        listSbox.addAll(sboxList)
        sboxGroupList.forEach { listSbox.addAll(it.listSbox) }

        // Each sbox connects in its own async in the caller's scope, so devices connect at the
        // same time. awaitAll returns once all have finished. A failure in any of them fails that
        // scope, so the later steps of initDataList do not run.
        listSbox.map {
            scope.async {
                connectWithDevices(scope, it)
            }
        }.awaitAll()
        Log.d(TAG, "initConnection: Done")
    }

    /**
     * pos must be a valid index into sboxGroupList. Only that group's sboxes with status 3 are
     * queried.
     */
    fun getTimeDehumidifyingWhenExpand(pos: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            sboxGroupList[pos].listSbox.filter { it.status == 3 }
                .forEach { sbox ->
                    checkingDehumidifying(sbox)
                }
        }
    }

    /**
     * Cabinet groups are asked in order. The first one whose reply has result[7] equal to 1 sets
     * status 3 and the remaining hours and minutes from result[8] and result[9], and the search
     * ends there. If none does, the sbox's status and times stay as they were.
     */
    internal fun checkingDehumidifying(sbox: Sbox) {
        Log.d(TAG, "checkingDehumidifying: Entry")
        if (sbox.modelType == ModelType.SIGNAGE || sbox.modelType == ModelType.LCD_VW) {
            return
        }
        sbox.cabinetGroups.forEach { cabinetGroup ->
            if (cabinetGroup.isConnected) {
                val result = cabinetGroup.sendCommand(
                    command = CommandDetail.DEHUMIDIFICATION.first,
                    subCmd = CommandDetail.DEHUMIDIFICATION.second,
                    data = arrayListOf(2)
                )

                // A reply too short to hold indexes 4 to 9 is skipped before any index is read.
                // result[4] carries the result code checked by Utils.checkingResult.
                if (result.size > 9 && Utils.checkingResult(result[4])) {
                    Log.d(
                        TAG,
                        "checkingDehumidifying: result ${sbox.ip} - cabinet group ${cabinetGroup.ip} ${
                            MdcUtil.getDecToHex(
                                result
                            )
                        }"
                    )
                    if (result[7] == 1) {
                        sbox.status = 3
                        sbox.remainingHour = result[8] as Int
                        sbox.remainingMin = result[9] as Int
                        return
                    }
                }
            }
        }
    }

    /**
     * For models other than LCD_VW, the sbox's status comes from entry 6 of the reply. It is set
     * to 2 when the reply has six or fewer entries or the command returns Error, and Failed leaves
     * it unchanged. For LCD_VW each cabinet group is asked by its id, and only group statuses
     * change, never sbox.status.
     */
    internal fun getConnectionStatus(sbox: Sbox) {
        if (sbox.modelType != ModelType.LCD_VW) {
            when (val result = sbox.sendCommandWithState(
                data = null,
                command = CommandDetail.STATUS.first,
                subCmd = CommandDetail.STATUS.second
            )
            ) {
                is SboxDataState.Success -> {
                    Log.d(TAG, "getConnectionStatus: IP - ${sbox.ip} - Success")
                    if (result.data.size > 6) {
                        sbox.status = result.data[6] as Int
                    } else {
                        sbox.status = 2
                    }
                    Log.d(TAG, "getConnectionStatus --> sbox = $sbox")
                }
                is SboxDataState.Error -> {
                    Log.d(TAG, "getConnectionStatus: ${sbox.ip} - ${result.message}")
                    sbox.status = 2
                }
                is SboxDataState.Failed -> {}
            }
        } else {
            sbox.cabinetGroups.forEach { group ->
                when (val result = group.sendCommandWithState(
                    data = null,
                    command = CommandDetail.STATUS.first,
                    subCmd = CommandDetail.STATUS.second,
                    id = group.id
                )
                ) {
                    is SboxDataState.Success -> {
                        Log.d(TAG, "getConnectionStatus: IP - ${sbox.ip} - Success")
                        if (result.data.size > 6) {
                            group.status = result.data[6] as Int
                        } else {
                            group.status = 2
                        }
                        Log.d(TAG, "getConnectionStatus: ${sbox.status}")
                    }
                    is SboxDataState.Error -> {
                        Log.d(TAG, "getConnectionStatus: ${sbox.ip} - ${result.message}")
                        group.status = 2
                    }
                    is SboxDataState.Failed -> {}
                }
            }
        }
    }

    /**
     * Types 3 and 5 share 3840 by 2160, and any type not listed gets 0 by 0. Example: type 6 with
     * a name ending in "-H" gets 1920 by 1080. The same holds when the name, masked by
     * toStringRegexHideNumber("*"), equals "MM*FA". Any other type 6 name gets 3840 by 2160.
     */
    internal fun getResolution(sbox: Sbox) {
        val (width, height) = when (sbox.modelType) {
            1, 2, 7 -> 1920 to 1080
            3 -> 3840 to 2160
            4 -> 7680 to 4320
            5 -> 3840 to 2160
            6 -> {
                val modelName = sbox.info.modelName
                val isFullHdModel = modelName.toStringRegexHideNumber("*") == "MM*FA"
                if (!modelName.endsWith("-H") && !isFullHdModel) {
                    3840 to 2160
                } else {
                    1920 to 1080
                }
            }
            else -> 0 to 0
        }
        sbox.apply {
            resolutionWidth = width
            resolutionHeight = height
        }
    }

    /**
     * An LCD video wall is reached only through its cabinet groups, so its isConnected is cleared
     * here directly. Other models disconnect themselves and, unless signage, their cabinet groups
     * too. Status becomes 2 in every branch.
     */
    internal fun closeSelectedConnection(selectedSox: Sbox) {
        when {
            selectedSox.isLcdVw -> {
                selectedSox.cabinetGroups.forEach { it.disconnect() }
                selectedSox.isConnected = false
            }
            else -> {
                selectedSox.disconnect()
                if (!selectedSox.isSignage) {
                    selectedSox.cabinetGroups.forEach { it.disconnect() }
                }
            }
        }
        selectedSox.status = 2
    }

    private suspend fun connectWithDevices(scope: CoroutineScope, sbox: Sbox) {
        Log.d(TAG, "connectWithDevices: Entry")

        // Closing first means each connect starts from a disconnected device with status 2.
        withContext(Dispatchers.IO) {
            closeSelectedConnection(sbox)
        }

        when {
            sbox.isLcdVw -> {}
            else -> scope.async { sbox.connect() }.await()
        }

        // Cabinet groups connect one after another inside a single async, after the sbox's own
        // connect has returned.
        scope.async { sbox.cabinetGroups.forEach { it.connect() } }.await()

        // Example: a wall with three groups where one failed to connect gets isConnected false and
        // status 2. With all three connected it gets true and status 1. A wall with no cabinet
        // groups counts as connected.
        if (sbox.modelType == ModelType.LCD_VW) {
            var isConnectGroup = true
            sbox.cabinetGroups.forEach { group ->
                if (!group.isConnected) {
                    isConnectGroup = false
                }
            }
            if (isConnectGroup) {
                sbox.apply {
                    isConnected = true
                    status = 1
                }
            } else {
                sbox.apply {
                    isConnected = false
                    status = 2
                }
            }
        }

        Log.d(TAG, "connectWithDevices: Done")
    }

    /**
     * Posts true when any item is collapsed, and false only when all are expanded or the lists are
     * empty. A standalone sbox with no cabinet groups counts as expanded, but sboxes inside groups
     * get no such exemption. Example: one expanded standalone sbox, one standalone sbox without
     * cabinet groups and one collapsed group give true.
     */
    fun checkingExpandAll() {
        val listExpand = arrayListOf<Boolean>()
        listExpand.addAll(sboxList.map { it.isExpanded || it.cabinetGroups.isEmpty() })
        sboxGroupList.forEach {
            listExpand.add(it.isExpanded)
            listExpand.addAll(it.listSbox.map { sbox -> sbox.isExpanded })
        }
        _isExpandAll.postValue(listExpand.any { !it })
    }

    /**
     * Only groups are collapsed; sboxes keep their isExpanded.
     */
    fun collapseDevices() {
        sboxGroupList.forEach { it.isExpanded = false }
    }

    fun getDeviceData(): Device {
        return Device(sboxGroupList as ArrayList<SboxGroup>, sboxList as ArrayList<Sbox>)
    }

    /**
     * Runs on a background coroutine, so isTarget may still be set on some sboxes when this
     * function returns.
     */
    fun removeTargetDevices() {
        viewModelScope.launch(Dispatchers.Default) {
            sboxList.forEach { it.isTarget = false }
            sboxGroupList.forEach { group -> group.listSbox.forEach { it.isTarget = false } }
            Log.d(TAG, "removeTargetDevices --> ${sboxList.map { it.isTarget }}")
        }
    }

    companion object {
        internal val TAG = DashboardViewModel::class.simpleName
    }
}
