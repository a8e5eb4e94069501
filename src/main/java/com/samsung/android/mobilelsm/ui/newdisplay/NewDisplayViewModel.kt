/*
 * Runs a multi-step flow for adding displays, working on a list of S-Boxes held in `_listSbox` and
 * published through `listSbox`. It gates the Next button by step, connects boxes and saves them to
 * MdcDataStore, and computes default cabinet grid positions from a per-model resolution before
 * sending them to each cabinet. It also exports one CSV layout per box. `postResultList` posts the
 * same list instance that `_listSbox` holds. The step checks and layout flags read
 * `listSbox.value`, so they can lag `_listSbox` until a post lands. `resolutionWidth` and
 * `resolutionHeight` are shared between `initResolution` and `getCabinetSize`.
 */
package com.samsung.android.mobilelsm.ui.newdisplay

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.IGOrderType
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.exporter.ExportTemplateMethod
import com.samsung.android.mobilelsm.utils.ext.isNull
import com.samsung.android.mobilelsm.utils.ext.named
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.utils.observer.State
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewDisplayViewModel : ViewModel() {
    var hasAutoLayoutDone = false
    var isNeedLoadPreviousCabinetGroup = false

    /**
     * Set by `initResolution` for the group being positioned and divided by the cabinet size in
     * `getCabinetSize`; `setDefaultPosition` runs both calls in one synchronized block so
     * concurrent launches don't interleave these values.
     */
    internal var resolutionWidth = 0
    internal var resolutionHeight = 0
    /**
     * When true, `exportLayoutSboxDevice` first reads each cabinet's position back from the device
     * before writing the CSV; `setModeExport` changes it.
     */
    private var isExport = true


    /**
     * `currentStep` is the observable step and `step` is the plain value `checkEnableNext`
     * switches on; `clearData` resets both to 1.
     */
    var currentStep = MutableLiveData<Int>(1)
    var _listSbox: MutableList<Sbox> = mutableListOf()
    var listSbox = MutableLiveData<List<Sbox>>(arrayListOf())
    var step = 1
    var unableNext = MutableLiveData<Boolean>(false)
    var parentFolderDir = ""
    /**
     * The prefix plus the date in yyyyMMdd form, fixed when the view model is created.
     */
    var rootFolder: String =
        "SSA_Layouts_" + SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())

    private val _sboxsSelected = MutableLiveData<List<Sbox>>(emptyList())
    val sboxsSelected: LiveData<List<Sbox>>
        get() = _sboxsSelected

    internal val _connectionError = MutableLiveData<Event<Boolean>>()

    private val _exportState = MutableLiveData<State>()

    val exportState: LiveData<State>
        get() = _exportState

    var isNeedResetStatusSelect = true

    val connectionError: LiveData<Event<Boolean>>
        get() = _connectionError

    fun initData() {
    }

    /**
     * Replaces the placeholder name "Device name" with "Samsung " plus the model name, taken from
     * the first cabinet group for LCD video walls; `first()` throws on an LCD video wall box with
     * no groups.
     */
    fun setNameToSbox() {
        for (sbox in _listSbox) {
            if (sbox.info.modelName.isEmpty()) {
                if (sbox.isLcdVw) sbox.cabinetGroups.first().getModelName()
                else sbox.getModelName()
            }
            if (sbox.name == "Device name") {
                sbox.name =
                    if (sbox.isLcdVw) "Samsung ${sbox.cabinetGroups.first().info.modelName}"
                    else "Samsung ${sbox.info.modelName}"
            }
        }
    }

    private val _needToInitFlag = MutableLiveData<Boolean>()

    /**
     * `postValue` can be called from any thread; the new value reaches observers later, unlike
     * `setNeedToInitFlag`, which sets it at once and needs the main thread.
     */
    fun postNeedToInitFlag(isNeeded: Boolean) {
        _needToInitFlag.postValue(isNeeded)
    }

    val needToInitFlag: LiveData<Boolean>
        get() = _needToInitFlag

    fun setNeedToInitFlag(isNeeded: Boolean) {
        _needToInitFlag.value = isNeeded
    }

    /**
     * After step 2 has connected: asks every S-Box that connected without error for its power
     * status (an LCD video wall counts through its devices), and flags a list that must be set up
     * again because a cabinet S-Box ended with no valid cabinet group.
     */
    suspend fun updateDisplay(): UpdateDisplayFlow = withContext(Dispatchers.IO) {
        // Only boxes with an empty `textGuide` count, so the returned status list lines up index
        // by index with this filtered list, not with `_listSbox`.
        val connected = _listSbox.filter { it.textGuide.isEmpty() }
        val status = connected.map { sbox ->
            if (sbox.modelType == ModelType.LCD_VW) {
                sbox.cabinetGroups.any { it.isConnected }
            } else {
                // The power query runs before `isDisconnected` is read for the status.
                sbox.getStatusPower()
                !sbox.isDisconnected
            }
        }
        // Example: a non-video-wall box using cabinet IPs whose groups all have invalid IPs sets
        // `needInit`; one valid group is enough to clear it.
        val needInit = connected.any { sbox ->
            sbox.modelType != ModelType.LCD_VW && !sbox.isWithoutCabinetIp() &&
                sbox.cabinetGroups.none { it.isValidIPAddress() }
        }
        UpdateDisplayFlow(status, needInit)
    }

    /**
     * True only when every box is SIGNAGE; an empty list gives true.
     */
    fun isCheckSboxWithoutCabinet(): Boolean {
        var checkResult = true
        for (sbox in _listSbox) {
            if (sbox.modelType != ModelType.SIGNAGE) checkResult = false
        }
        return checkResult
    }

    /**
     * True when every box is an LCD video wall or SIGNAGE; an empty list gives true.
     */
    fun isAllLCD(): Boolean {
        var checkResult = true
        for (sbox in _listSbox) {
            if (sbox.modelType != ModelType.LCD_VW && sbox.modelType != ModelType.SIGNAGE) checkResult = false
        }
        return checkResult
    }

    fun setUnableNext(isNext: Boolean) {
        unableNext.postValue(isNext)
    }

    fun setRotationType(rotationType: Int) {
        for (sbox in _listSbox) {
            sbox.rotation = rotationType
        }
    }

    fun postResultList() {
        listSbox.postValue(_listSbox)
    }

    /**
     * On IO, each box may first read its MAC and reconnect its groups (`isInit`), then has its
     * info stored before its groups are replaced. After all boxes are done, they are appended to
     * MdcDataStore and the callback receives `_listSbox` on the main thread.
     */
    fun saveAllDataToDatabase(isInit: Boolean, callback: ((listSboxAll: List<Sbox>) -> Unit)? = null) {
        Log.d(TAG, "saveAllDataToDatabase Entry")
        viewModelScope.launch(Dispatchers.IO) {
            for (sbox in _listSbox) {
                if (isInit) {
                    getMACAddress(sbox)
                    // The empty callback ignores the per-group connect result.
                    sendToGetDeviceAndModule(this, sbox) {}
                }
                // Runs before `handleCabinetGroup`, so the device counts include groups that step
                // then removes.
                handleSboxInfo(this, MdcDataStore, sbox)
                handleCabinetGroup(sbox, this, MdcDataStore, sbox.id)
            }
            updateDataStoreAfterConnectedNewDevice()
            withContext(Dispatchers.Main) { callback?.invoke(_listSbox) }
        }
    }

    /**
     * Drops groups that have both an invalid IP and id 0, keeping invalid groups with another id.
     * It waits for every stored group of `sboxID` to be deleted, then inserts what is left; with
     * nothing left, no groups remain stored.
     */
    internal suspend fun handleCabinetGroup(sbox: Sbox, coroutineScope: CoroutineScope, companion: MdcDataStore.Companion, sboxID: Int) {
        sbox.cabinetGroups.removeAll { !it.isValidIPAddress() && it.id == 0 }
        coroutineScope.async {
            companion.deleteGroupCabinet(sboxID)
        }.await()
        if (sbox.cabinetGroups.isNotEmpty()) {
            companion.insertGroupCabinet(sbox.cabinetGroups, sboxID)
        }
    }

    /**
     * The box row is inserted and awaited before its info is filled. Example: connected groups of
     * 4 and 2 cabinets plus a disconnected group of 3 give 6 connected, 3 disconnected and 9 in
     * all.
     */
    internal suspend fun handleSboxInfo(coroutineScope: CoroutineScope, companion: MdcDataStore.Companion, sbox: Sbox) {
        coroutineScope.async {
            companion.insertDataSbox(sbox)
        }.await()
        val info = sbox.info
        info.deviceConnected = sbox.cabinetGroups.filter { it.isConnected }.sumOf { it.numOfCabinets }
        info.deviceDisconnected = sbox.cabinetGroups.filter { !it.isConnected }.sumOf { it.numOfCabinets }
        info.allDevice = info.deviceConnected + info.deviceDisconnected
        info.ip = sbox.ip
        info.mac =
            if (sbox.modelType != ModelType.LCD_VW) sbox.info.mac
            else sbox.cabinetGroups.first().info.mac
        // An LCD video wall is of its displays' model (read through its group): kept for its settings rows.
        if (sbox.modelType == ModelType.LCD_VW) info.modelName = sbox.cabinetGroups.first().info.modelName
        companion.insertDataSboxInfo(info)
    }

    /**
     * Stamps each box with the current time in milliseconds, appends the boxes to the stored list
     * and raises the count by their number; nothing checks for boxes already present, so a second
     * call adds them again.
     */
    internal fun updateDataStoreAfterConnectedNewDevice() {
        Log.d(TAG, "updateDataStoreAfterConnectedNewDevice: Entry")
        val dataSboxes = MdcDataStore.listSbox.dataSboxes
        for (sbox in _listSbox) {
            sbox.startTime = Date().time
        }
        dataSboxes.addAll(_listSbox)
        val sboxList = MdcDataStore.listSbox
        sboxList.sboxCount = sboxList.sboxCount + _listSbox.size
        MdcDataStore.initQuickControlData()
    }

    /**
     * Connects first, then sends the MAC request with no data bytes.
     */
    private fun getMACAddress(sbox: Sbox) {
        sbox.connect()
        val result = sbox.sendCommand(
            null,
            CommandDetail.MAC_ADDRESS.first,
            CommandDetail.MAC_ADDRESS.second
        )
        // Bytes 7 up to the checksum hold the MAC address
        sbox.macAddress = Utils.getMACAddress(result.slice(7..result.size - 2))
    }

    /**
     * Starts one child in the caller's scope for each group that is marked connected and has a
     * valid IP, so groups connect concurrently. The callback can run from several children at
     * once; the method returns only after all of them finish.
     */
    internal suspend fun sendToGetDeviceAndModule(scope: CoroutineScope, sbox: Sbox, callback: (isSuccessful: Boolean) -> Unit) {
        Log.d(TAG, "sendToGetDeviceAndModule: sbox IP - ${sbox.ip}")
        val deferredGroups =
            sbox.cabinetGroups
                .filter { it.isConnected && it.isValidIPAddress() }
                .mapIndexed { index, cg ->
                    Log.d(TAG, "sendToGetDeviceAndModule: sbox IP - ${sbox.ip} Cabinet IP ${cg.ip}")
                    scope.async {
                        cg.connect()
                        callback(cg.isConnected)
                    }
                }

        deferredGroups.awaitAll()
        Log.d(TAG, "sendToGetDeviceAndModule: Done group of one Sbox")
    }

    /**
     * `ExportLayout` supplies `exportData` for the export flow of `ExportTemplateMethod`.
     */
    suspend fun createExportLayoutCabinetData(externalPath: String, fragment: Fragment, nonCheckNotifyPermission: Boolean) {
        ExportLayout().export(externalPath, fragment, nonCheckNotifyPermission)
    }

    inner class ExportLayout : ExportTemplateMethod() {
        override suspend fun exportData(path: String, context: Context) {
            try {
                Log.d(TAG, "createExportCabinetData Entry")
                // Set before the IO work because `exportLayoutSboxDevice` writes into
                // `parentFolderDir`.
                parentFolderDir = path
                withContext(Dispatchers.IO) {
                    // A failure on any box skips the remaining boxes and goes to the catch block,
                    // so DONE is posted only after every box is written.
                    _listSbox.forEach { sbox ->
                        exportLayoutSboxDevice(context, sbox)
                    }
                    Log.d(TAG, "Export Done ! $path")
                    setState(State.DONE)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error --> ${e.message}")
                Log.e(TAG, "CreateExportCabinetData $e")
                // Writes a file named SSA_Layouts_xml with a single space as its text into the
                // same path before ERROR is posted.
                Utils.createFile(context, " ", "SSA_Layouts_xml", path)
                setState(State.ERROR)
            }
        }
    }

    /**
     * Uses `postValue` so `exportData` can call it from the IO context.
     */
    fun setState(state: State) {
        _exportState.postValue(state)
    }

    fun setSboxSelected() {
        val listSelectedSbox = getListSboxSelected()
        _sboxsSelected.postValue(listSelectedSbox)
    }

    fun setSboxSelected(listSelectedSbox: List<Sbox>) {
        _sboxsSelected.postValue(listSelectedSbox)
    }

    /**
     * Gives every S-Box without saved settings the default cabinet positions, then marks which
     * boxes have a layout.
     */
    suspend fun setDefaultCabinetLayout() {
        for (sbox in _listSbox) {
            // `setDefaultPosition` returns once its coroutine is launched, so this loop does not
            // wait for positions to be written before `checkWasSetLayoutForSbox` runs.
            if (!sbox.existSettings) setDefaultPosition(sbox) {}
        }
        checkWasSetLayoutForSbox()
    }

    /**
     * Same for one S-Box (edit connection); onDone runs on the main thread in every case.
     */
    suspend fun setDefaultCabinetLayout(sbox: Sbox, onDone: () -> Unit) {
        if (!sbox.existSettings) {
            // `setDefaultPosition` returns right after launching, so this deferred holds the
            // method until that coroutine's callback completes it.
            val positioned = CompletableDeferred<Unit>()
            setDefaultPosition(sbox) { positioned.complete(Unit) }
            positioned.await()
        }
        withContext(Dispatchers.Main) { onDone() }
    }

    /**
     * On the Default dispatcher, a box counts as laid out when every group with a valid IP has
     * `wasSetLayout`; a box with no such groups counts as laid out. It reads `listSbox.value`,
     * which may lag `_listSbox`.
     */
    fun checkWasSetLayoutForSbox() {
        viewModelScope.launch(Dispatchers.Default) {
            listSbox.value?.onEach {
                it.wasSetLayout =
                    it.cabinetGroups.filter { cg -> cg.isValidIPAddress() }.all { cg -> cg.wasSetLayout }
            }
        }
    }

    fun getListSboxSelected(): List<Sbox> = _listSbox.filter { it.isSelected }

    /**
     * Takes groups of selected boxes whose IP contains the box's `ipPlaceHolder` and is valid; the
     * group's own `isSelected` flag is not consulted.
     */
    fun getListCabinetGroupsSelected(): List<CabinetGroup> =
        _listSbox.flatMap { sbox ->
            sbox.cabinetGroups.filter {
                sbox.isSelected && it.ip.contains(sbox.ipPlaceHolder) && it.isValidIPAddress()
            }
        }

    private fun getSboxOfCabinetSelected(cabinetGroup: CabinetGroup): List<Sbox> =
        _listSbox.filter {
            cabinetGroup.isValidIPAddress()
        }

    fun onDataChange(listSbox: List<Sbox>) {
        Log.d(TAG, "onDataChange: >>>> $listSbox")
        // Copies the incoming list, so later adds or removes by the caller are not seen, though
        // the Sbox objects stay shared.
        _listSbox = listSbox.toMutableList()
        postResultList()
    }

    internal fun exportLayoutSboxDevice(context: Context, sbox: Sbox) {
        Log.d(TAG, "exportLayoutSboxDevice Entry")
            if(isExport) {
                for (cabinetGroup in sbox.cabinetGroups) {
                    getCabinetIrregular(cabinetGroup)
            }
        }
        val nameModelSbox = sbox.info.modelName
        val ipSbox = sbox.ip
        val dateFormat = Utils.getSafeDateFormat("yyyyMMdd")
        val date = dateFormat.format(Date())

        Log.d(TAG, "SSA_Layout_${nameModelSbox}_${ipSbox}_$date")
        // Spaces become underscores and then each triple underscore collapses to one. Example: a
        // model name of a single space yields SSA_Layout___<ip>_<date>, which becomes
        // SSA_Layout_<ip>_<date>.
        Utils.createCsvExport(
            context,
            sbox,
            parentFolderDir,
            "SSA_Layout_${nameModelSbox}_${ipSbox}_$date".replace(" ", "_").replace("___", "_"),
            {}
        )
    }

    /**
     * False when `listSbox` holds no value.
     */
    fun isExistInComplete(): Boolean = listSbox.value?.any { !it.wasSetLayout } ?: false

    /**
     * Returns the Job so a caller can wait for the flags to be cleared.
     */
    fun unselectedDevices(): Job = viewModelScope.launch(Dispatchers.Default) {
        for (sbox in _listSbox) {
            sbox.isSelected = false
        }
    }

    /**
     * Runs once until `isNeedResetStatusSelect` is set true again: only the first box and its
     * groups end up selected. Both lists are updated because `listSbox.value` may still hold a
     * different list than `_listSbox`.
     */
    fun resetStatusSelect() {
        if(isNeedResetStatusSelect) {
            listSbox.value?.onEachIndexed { index, sbox ->
                sbox.isSelected = index == 0
                for (cg in sbox.cabinetGroups) {
                    cg.isSelected = index == 0
                }
            }

            for ((index, sbox) in _listSbox.withIndex()) {
                sbox.isSelected = index == 0
                for (cg in sbox.cabinetGroups) {
                    cg.isSelected = index == 0
                }
            }
        }
        // Cleared even when no reset happened.
        isNeedResetStatusSelect = false
    }

    fun closeSboxConnection(sbox: Sbox) {
        sbox.disconnect()
        for (cg in sbox.cabinetGroups) {
            cg.disconnect()
        }
    }

    /**
     * Asks the device for each cabinet's position with `index+2` as the id and writes the reply
     * into `listCabinet[index]`. The list must hold at least `numOfCabinets` entries; a reply that
     * is not an ack leaves that cabinet unchanged.
     */
    private fun getCabinetIrregular(cg: CabinetGroup) {
        for (index in 0 until cg.numOfCabinets) {
            val ack = cg.sendCommand(
                null,
                CommandDetail.IRREGULAR_VIDEOWALL_POSITION.first,
                CommandDetail.IRREGULAR_VIDEOWALL_POSITION.second,
                index+2
            )
            if (Utils.isAckSignal(ack)) {
                val infoCab = cg.listCabinet[index]
                // Bytes 9–16 of the reply are four high/low byte pairs: horizontal position,
                // vertical position, width, height.
                infoCab.horPosition =
                    Utils.convertHighLowByteToInt(ack[9].toInt(), ack[10].toInt())
                infoCab.verPosition =
                    Utils.convertHighLowByteToInt(ack[11].toInt(), ack[12].toInt())
                infoCab.width =
                    Utils.convertHighLowByteToInt(ack[13].toInt(), ack[14].toInt())
                infoCab.height =
                    Utils.convertHighLowByteToInt(ack[15].toInt(), ack[16].toInt())
                infoCab.moduleType = cg.getModuleType() ?: (0 to "")
                Log.d(TAG, "initCabinetInfo --> moduleType = ${infoCab.moduleType}")
            }
        }
    }

    /**
     * Float edges are truncated toward zero by `toInt`; width and height come from `cabinetInfo`,
     * or 0 when it is null.
     */
    internal fun saveAssignedLayout(cab: Cabinet, left: Float, right: Float, top: Float, bot: Float, posH: Int, posV:Int) {
        cab.rect.left = left.toInt()
        cab.rect.right = right.toInt()
        cab.rect.top = top.toInt()
        cab.rect.bottom = bot.toInt()
        cab.horPosition = posH
        cab.verPosition = posV
        cab.width = cab.cabinetInfo?.width ?: 0
        cab.height = cab.cabinetInfo?.height ?: 0
    }



    /**
     * On IO and only when all cabinets share one size, each connected group with a valid IP is
     * laid out row-major in the given number of columns, and each position is sent to the device.
     * The callback runs on the IO thread in every case, even when nothing was positioned.
     */
    fun setDefaultPosition(sbox: Sbox, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (isTheSameCabinetSize(sbox)) {
                for (cg in sbox.cabinetGroups.filter { it.isConnected && it.isValidIPAddress() }) {
                    val listCabinet = cg.listCabinet
                    val (columns, _) = synchronized(this@NewDisplayViewModel) {
                        initResolution(sbox, cg)
                        getCabinetSize(listCabinet)
                    }
                    // -1 comes from an empty list, and 0 comes from a cabinet wider than the
                    // resolution through integer division; both skip the group.
                    if (columns <= 0) continue
                    listCabinet.forEachIndexed { index, cabinet ->
                        val width = cabinet.cabinetInfo?.width ?: 0
                        val height = cabinet.cabinetInfo?.height ?: 0
                        // Example: a 1920-wide resolution with 480x270 cabinets gives 4 columns,
                        // so index 5 sits in column 1, row 1 at 480,270, with its rect running
                        // from 480 to 960 and from 270 to 540.
                        val horPosition = index % columns * width
                        val verPosition = index / columns * height
                        saveAssignedLayout(
                            cabinet,
                            horPosition.toFloat(),
                            (horPosition + width).toFloat(),
                            verPosition.toFloat(),
                            (verPosition + height).toFloat(),
                            horPosition,
                            verPosition
                        )
                        sendCommandForEachCabinet(cabinet, cg)
                    }
                }
            }
            callback()
        }
    }

    // True only when every cabinet matches the size of the reference cabinet
    internal fun isTheSameCabinetSize(sbox: Sbox): Boolean {
        var cabinet: Cabinet? = null
        var totalCabinets = 0
        var sameSizeCabinets = 0
        for (cg in sbox.cabinetGroups) {
            // The reference becomes the last cabinet with info in the first group where one
            // exists; groups seen before that are not counted in either total.
            if (cg.listCabinet.isNotEmpty() && cabinet == null) {
                for (item in cg.listCabinet) {
                    if (item.cabinetInfo != null) cabinet = item
                }
            }
            val reference = cabinet
            if (reference != null) {
                sameSizeCabinets += cg.listCabinet.count {
                    it.cabinetInfo?.width == reference.cabinetInfo?.width &&
                            it.cabinetInfo?.height == reference.cabinetInfo?.height
                }
                // Adds the declared count while `sameSizeCabinets` counts list entries, so the two
                // must agree for a true result; a cabinet without info never matches a reference
                // that has it.
                totalCabinets += cg.numOfCabinets
            }
        }
        return totalCabinets == sameSizeCabinets && totalCabinets != 0
    }

    /**
     * Chooses the resolution by numeric model type. In the default branch, the position is taken
     * from the target group when this group's IP matches a target, otherwise from the store's
     * selected group. Example: device type 10 with a cabinet resolution other than 81 and Z order
     * gives 1280x2160 for `idOf8kModel` 1 (position 2), while other orders give 2560x2160 at
     * position 2 and 1280x2160 at position 3. The default branch needs a first group with a first
     * cabinet.
     */
    internal fun initResolution(sbox: Sbox, cabinetGroup: CabinetGroup) {
        val resolution = when (sbox.modelType) {
            3 -> if (sbox.igResolution != "" && sbox.igResolution == "1920x2160") 1920 to 2160
            else 1920 to 1080

            5 -> 1920 to 2160

            2, 6 -> if (sbox.cabinetGroups[0].deviceType == 15) 480 to 1080
            else 1920 to 1080

            else -> {
                val idOf8kModel =
                    if (sbox.cabinetGroups.any { it.isTarget && it.ip == cabinetGroup.ip })
                        sbox.cabinetGroups.filter { it.isTarget }[0].idOf8kModel
                    else MdcDataStore.getSelectedCabinetGroup().idOf8kModel
                val position = idOf8kModel + 1
                val deviceType = sbox.cabinetGroups[0].deviceType
                val cabinetResolution = sbox.cabinetGroups[0].listCabinet[0].cabinetInfo?.resolution
                if (deviceType == 10 && cabinetResolution != 81) {
                    if (sbox.igOrderType == IGOrderType.Z_ORDER) {
                        if (position % 2 == 0) 1280 to 2160 else 2560 to 2160
                    } else if (position != 3 && position != 4 && position != 7 && position != 8) 2560 to 2160
                    else 1280 to 2160
                } else 1920 to 2160
            }
        }
        resolution.named { width, height ->
            resolutionWidth = width
            resolutionHeight = height
        }
    }

    // Number of cabinets that fit the current resolution horizontally and vertically
    private fun getCabinetSize(listCabinet: List<Cabinet>): Pair<Int, Int> {
        // A null or zero cabinet width or height is replaced by 1 so the division cannot fail.
        // Example: 1920x2160 with 640x360 cabinets gives 3 to 6.
        val size = if (listCabinet.isEmpty()) -1 to -1
        else {
            val firstInfo = listCabinet.firstOrNull()?.cabinetInfo
            val width = if (!firstInfo?.width.isNull()) {
                if (firstInfo?.width == 0) 1 else firstInfo?.width
            } else 1
            val height = if (!firstInfo?.height.isNull()) {
                if (firstInfo?.height == 0) 1 else firstInfo?.height
            } else 1
            resolutionWidth / width!! to resolutionHeight / height!!
        }
        return Pair(size.first, size.second)
    }

    internal fun sendCommandForEachCabinet(cabinet: Cabinet, cg: CabinetGroup) {
        val verPosition = Utils.convertIntToHighLow(cabinet.verPosition)
        val horPosition = Utils.convertIntToHighLow(cabinet.horPosition)
        val width = Utils.convertIntToHighLow(cabinet.width)
        val height = Utils.convertIntToHighLow(cabinet.height)
        // Byte order sent: rotation, `vdRotation`, then horizontal, vertical, width and height,
        // each as a high then low byte, addressed by `cabinet.id`.
        val data = arrayListOf(
            cabinet.rotation, cabinet.vdRotation,
            horPosition.first, horPosition.second,
            verPosition.first, verPosition.second,
            width.first, width.second,
            height.first, height.second
        )
        cg.sendCommand(
            data,
            CommandDetail.IRREGULAR_VIDEOWALL_POSITION.first,
            CommandDetail.IRREGULAR_VIDEOWALL_POSITION.second,
            cabinet.id
        )
    }

    fun setModeExport(flag: Boolean) {
        isExport = flag
    }

    /**
     * True blocks Next: step 1 blocks on an empty list, step 2 uses the step-2 checks, and any
     * other step never blocks.
     */
    fun checkEnableNext() {
        setUnableNext(
            when (step) {
                1 -> checkConditionForStep1()
                2 -> checkConditionForStep2()
                else -> false
            }
        )
    }

    /**
     * Throws if `listSbox` holds null; it starts as an empty list.
     */
    private fun checkConditionForStep1() = listSbox.value?.size!! == 0

    // Each isValidFor* check returns true when the sbox still has a problem that blocks the next step
    private fun checkConditionForStep2(): Boolean {
        Log.d(TAG, "checkConditionForStep2: Entry")
        var isValid = true
        listSbox.value?.let { list ->
            if (list.any { sbox -> sbox.modelType == 0 }) return true
            isValid = false
            for (sbox in list.filter { !it.existSettings }) {
                when (sbox.modelType) {
                    1 -> {
                        if (isValidForWithoutIP(sbox)) {
                            isValid = true
                            break
                        }
                    }

                    7 -> {
                        if (isValidForLCDVW(sbox)) {
                            isValid = true
                            break
                        }
                    }

                    4, 5, 6 -> {
                        if (isValidForMultiCabinetGroup(sbox)) {
                            isValid = true
                            break
                        }
                    }

                    3 -> {
                        if (isValidForMultiCabinetGroup(sbox) || isValidSelectedResolution(sbox)) {
                            isValid = true
                            break
                        }
                    }

                    else -> {
                        if (isValidFor2K(sbox)) {
                            isValid = true
                            break
                        }
                    }
                }
            }
            Log.d(TAG, "checkConditionForStep2: result $isValid")
        }
        return isValid
    }

    private fun isValidSelectedResolution(sbox: Sbox): Boolean {
        Log.d(TAG, "checkConditionForStep2: result ${sbox.enableIgIp}")
        // Blocks when IG IP is enabled but no resolution was chosen: the value is empty or still
        // the prompt text.
        return sbox.enableIgIp && (sbox.igResolution == "" || sbox.igResolution == "Select I/G Resolution")
    }

    private fun isValidForLCDVW(sbox: Sbox): Boolean {
        // RS232 with auto id never blocks. Otherwise RS232 blocks when rows times columns differs
        // from the id count, e.g. a 2x3 matrix with 5 ids. Any box then blocks on repeated IPs or
        // ids, an RS232 `idRange` above rows times columns, or any invalid group IP.
        return if (sbox.cableType == CableType.RS232 && sbox.isAutoId) false
        else {
            if (sbox.cableType == CableType.RS232 &&
                sbox.matrixRows * sbox.matrixCols != sbox.cabinetGroups.first().listVWDeviceIds.size
            ) true
            else {
                val listIddd = sbox.cabinetGroups.map { cg ->
                    cg.ip
                }.toMutableList()
                var listID =
                    if (sbox.cableType == CableType.RJ45) {
                        sbox.cabinetGroups.map { cg ->
                            cg.id
                        }
                    } else sbox.cabinetGroups.first().listVWDeviceIds.map { id -> id.toInt() }
                listID = listID.toMutableList()
                val numOfCabinet = sbox.matrixRows * sbox.matrixCols
                (Utils.hasDuplicates(listIddd) || Utils.hasDuplicates(listID) || (sbox.idRange > numOfCabinet && sbox.cableType == CableType.RS232)
                        || sbox.cabinetGroups.any { !it.isValidIPAddress() })
            }
        }
    }

    private fun isValidForMultiCabinetGroup(sbox: Sbox): Boolean {
        // IP_8K and IP_4K_PILLAR boxes check the IPs of their mapped `cabinetGroupForB` entries;
        // other types check their own group IPs, with IG IPs added when enabled. The result blocks
        // when the list is empty or any address repeats.
        var listIP: MutableList<String> =
            (if (sbox.modelType == ModelType.IP_8K || sbox.modelType == ModelType.IP_4K_PILLAR)
                sbox.cabinetGroups.flatMap { cg -> cg.cabinetGroupForB }
                    .map {
                        it.mapper()
                    }.filter { it.isValidIPAddress() }.map { it.ip }.toMutableList()
            else sbox.cabinetGroups.filter { it.isValidIPAddress() }.map { it.ip }.toMutableList())

        if(sbox.enableIgIP)
            listIP.addAll(sbox.cabinetGroups.filter { it.isValidIGIPAddress() }.map { cg: CabinetGroup -> cg.igIp }.toMutableList())

        return !isCheckIPDuplicate(listIP)
    }

    private fun isValidForWithoutIP(sbox: Sbox): Boolean = false

    // True when the list is not empty and contains no repeated address
    private fun isCheckIPDuplicate(listIP: MutableList<String>) =
        if (listIP.isEmpty()) false
        else {
            listIP
                .groupBy { it }
                .none { it.value.size > 1 }
        }

    /**
     * Blocks only when every group lacks a valid IP, or, with IG IP enabled, each remaining group
     * has a valid IG IP equal to its own IP; a box with no groups blocks.
     */
    private fun isValidFor2K(sbox: Sbox) =
        sbox.cabinetGroups.all {
            if (sbox.enableIgIP)
                !it.isValidIPAddress() || (it.isValidIGIPAddress() && it.ip == it.igIp)
            else !it.isValidIPAddress()
        }

    /**
     * An empty list counts as complete.
     */
    fun wasSetLayoutAllCompleted(): Boolean = _listSbox.all { it.wasSetLayout }

    /**
     * The `return` inside `forEach` and `onEach` leaves the whole function. It gives All_IN_ONE
     * when such a box or one of its groups is selected, otherwise the first box's type, or 3 for
     * an empty list.
     */
    fun tryToGetModelTypeAllInOne(): Int {
        _listSbox.filter { it.modelType == ModelType.All_IN_ONE }.forEach { sbox ->
            if (sbox.isSelected) return sbox.modelType
            sbox.cabinetGroups.onEach { cg ->
                if (cg.isSelected)
                    return sbox.modelType
            }
        }

        return _listSbox.firstOrNull()?.modelType ?: 3
    }

    fun makeCompleteAllInOne() {
        _listSbox.filter { it.modelType == ModelType.All_IN_ONE }.forEach { sbox ->
            sbox.wasSetLayout = true
            sbox.cabinetGroups.onEach { cg ->
                cg.wasSetLayout = true
            }
        }
    }

    fun clearData() {
        currentStep.postValue(1)
        // Clearing before reassigning also empties any holder of the same list instance, such as
        // `listSbox.value` after `postResultList`.
        _listSbox.clear()
        _listSbox = mutableListOf()
        listSbox.postValue(mutableListOf())
        step = 1
    }
    companion object {
        internal val TAG = NewDisplayViewModel::class.simpleName
        /**
         * The same prefix `rootFolder` uses.
         */
        const val LSM_LAYOUT = "SSA_Layouts_"
    }
}
