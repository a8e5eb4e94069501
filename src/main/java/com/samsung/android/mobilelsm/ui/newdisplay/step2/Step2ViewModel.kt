package com.samsung.android.mobilelsm.ui.newdisplay.step2

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.IGOrderType
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Connection work of the new-display step 2 and of edit connection: connects every S-Box of
 * listSbox, sets up its master cabinets (or LCD video wall devices), reads the cabinets of each
 * group and reports progress, errors and the finish of the run through LiveData.
 */
class Step2ViewModel(app: Application) : AndroidViewModel(app) {

    var listSbox: MutableList<Sbox> = mutableListOf()
    val storedSboxes: MutableList<Sbox> = mutableListOf()

    var editing = false
        private set
    var percentEachSbox = 100
    var eachCabinetPercentOneGroup = 0
    var eachCabinetPercentMultiGroup = 0
    var progressCabinet = 0
    var numOfCabinet = 0
    var totalOfCabinet = 0
    var totalCabinetGroups = 0

    /**
     * Holds (failed, group id, ip) of the last failure. Every failure of the run is also kept in
     * errorDevices.
     */
    var hasError: Triple<Boolean, Int, String> = Triple(false, 0, "")
    val errorDevices: MutableList<Triple<Boolean, Int, String>> = mutableListOf()
    val lcdModelNames: MutableList<Pair<String, MutableList<String>>> = mutableListOf()
    var hasConnectDiffLCD = false
        set(value) {
            field = value
            _hasConnectedDiffLCD.postValue(value)
        }

    private val _liveDataCabinetCount = MutableLiveData(0)
    val liveDataCabinetCount: LiveData<Int> get() = _liveDataCabinetCount

    private val _liveDataCabinetGroupCount = MutableLiveData(0)
    val liveDataCabinetGroupCount: LiveData<Int> get() = _liveDataCabinetGroupCount

    private val _finish = MutableLiveData(false)
    val finish: LiveData<Boolean> get() = _finish

    private val _hasCommandErr = MutableLiveData(false)
    val hasCommandErr: LiveData<Boolean> get() = _hasCommandErr

    val _vwServerIdGr = MutableLiveData<Pair<String, Int>>()
    val vwServerIdGr: LiveData<Pair<String, Int>> get() = _vwServerIdGr

    private val _modelTypeDiff = MutableLiveData<Pair<Int, Int>>()
    val modelTypeDiff: LiveData<Pair<Int, Int>> get() = _modelTypeDiff

    private val _hasConnectedDiffLCD = MutableLiveData(false)
    val hasConnectedDiffLCD: LiveData<Boolean> get() = _hasConnectedDiffLCD

    private val _wrongModelConnectLCDVW = MutableLiveData(false)
    val wrongModelConnectLCDVW: LiveData<Boolean> get() = _wrongModelConnectLCDVW

    val _isCheckConnectExistingSetting = MutableLiveData(false)
    val isCheckConnectExistingSetting: LiveData<Boolean> get() = _isCheckConnectExistingSetting

    fun setEditing(isEditing: Boolean) {
        editing = isEditing
    }

    /**
     * Posts a value without storing it, so updateConnectionProgress still goes on from
     * progressCabinet.
     */
    fun postLiveDataCabinetCount(progress: Int) {
        _liveDataCabinetCount.postValue(progress)
    }

    /**
     * The var progressCabinet already has a JVM setter named setProgressCabinet(int), so this
     * function needs another JVM name to avoid a clash.
     */
    @JvmName("postProgressCabinet")
    fun setProgressCabinet(progress: Int) {
        progressCabinet = progress
        _liveDataCabinetCount.postValue(progress)
    }

    fun postFinish(isFinish: Boolean) {
        _finish.postValue(isFinish)
    }

    fun setShowingLoading() {
        _isCheckConnectExistingSetting.postValue(true)
    }

    fun setHiddenLoading() {
        _isCheckConnectExistingSetting.postValue(false)
    }

    fun resetNumAndTotalCabinet() {
        numOfCabinet = 0
        totalOfCabinet = 0
        _liveDataCabinetGroupCount.postValue(0)
    }

    /**
     * Recomputes the progress share of each S-Box and of each of its cabinet groups.
     */
    fun onDataChange(list: List<Sbox>) {
        // Shares use integer division. With 3 S-Boxes each box gets 33 and a group gets 3; with at
        // most 2 valid groups on one box, each cabinet gets 1. An empty list keeps the previous
        // percentEachSbox.
        if (list.isNotEmpty()) percentEachSbox = 100 / list.size
        eachCabinetPercentOneGroup = percentEachSbox / 10
        // Uses the box with the most valid-ip groups, so every box gets the same, smaller step.
        val groups = list.maxOfOrNull { it.cabinetGroups.count { group -> group.isValidIPAddress() } } ?: 0
        eachCabinetPercentMultiGroup = if (groups > 0) eachCabinetPercentOneGroup / groups else eachCabinetPercentOneGroup
    }

    /**
     * One cabinet was read: progress moves by the cabinet share and stays below 100 until the run
     * ends.
     */
    fun updateConnectionProgress() {
        // Shares can round down to 0 (12 S-Boxes give 8, then 0), so a step of 1 keeps progress
        // moving.
        val step = if (eachCabinetPercentMultiGroup > 0) eachCabinetPercentMultiGroup else 1
        // 100 is only posted by handleConnectWithDevice, after a run with no error devices.
        progressCabinet = minOf(progressCabinet + step, 99)
        _liveDataCabinetCount.postValue(progressCabinet)
    }

    /**
     * The model of the S-Box changed: its cabinet groups go back to the defaults of the new model.
     */
    fun resetSboxAndCabinetGroup(sbox: Sbox, model: Int) {
        sbox.modelType = model
        sbox.existSettings = false
        sbox.textGuide = ""
        sbox.cabinetGroups = CabinetGroup().createDefaultListCabinetGroup(
            model,
            sbox.ip,
            getApplication<Application>().getString(R.string.cabinet_group_format)
        ).toMutableList()
    }

    fun setPreset(sbox: Sbox, vwServerID: Int) {
        sbox.serverId = vwServerID
        sbox.textGuide = ""
    }

    fun setPresetVideoWall(sbox: Sbox, vwServerID: Int, sourceDirect: String) {
        setPreset(sbox, vwServerID)
        sbox.sourceName = sourceDirect
    }

    /**
     * Counts the cabinet groups to connect, runs the connection and reports whether it could run.
     */
    suspend fun getNumberOfCabinetGroups(scope: CoroutineScope, callback: (Boolean) -> Unit) {
        // The shares must be up to date before any cabinet read calls updateConnectionProgress.
        onDataChange(listSbox)
        try {
            handleConnectWithDevice(scope)
            callback(true)
        } catch (e: Exception) {
            // Any exception ends the run here and is reported as callback(false).
            Log.e(TAG, "getNumberOfCabinetGroups: ${e.message}")
            callback(false)
        }
    }

    /**
     * LCD_VW boxes and boxes without cabinet ip always count as exactly one group, even with an
     * empty list. Other boxes count only groups with a valid ip. totalCabinetGroups and groupsDone
     * both use this rule, so they match.
     */
    private fun cabinetGroupsToConnect(sbox: Sbox): List<CabinetGroup> =
        if (sbox.modelType == ModelType.LCD_VW || sbox.isWithoutCabinetIp()) sbox.cabinetGroups.take(1).ifEmpty { listOf(CabinetGroup()) }
        else sbox.cabinetGroups.filter { it.isValidIPAddress() }

    /** Every group of the run was counted: the group count meets the total. */
    fun setFullTotalCabinetNumber() {
        _liveDataCabinetGroupCount.postValue(totalCabinetGroups)
    }

    /** The run is done: every cabinet read counts, and each S-Box gets its cabinet total. */
    fun setFullTotalNumberCabinet() {
        numOfCabinet = totalOfCabinet
        for (sbox in listSbox) {
            // maxOf keeps the stored count of a group whose cabinet list was not read or came back
            // shorter.
            sbox.numOfCabinets = sbox.cabinetGroups.sumOf { maxOf(it.numOfCabinets, it.listCabinet.size) }
        }
    }

    /** The wizard step at which the connected S-Boxes were last saved. */
    var savedPosition = 0
        private set

    fun saveData(position: Int) {
        savedPosition = position
    }

    /**
     * Connects every S-Box of listSbox one after the other in the given scope.
     */
    suspend fun handleConnectWithDevice(scope: CoroutineScope) {
        // Error state and counters are reset for each run. resetAllSbox leaves them, so the last
        // run's results stay readable until this point.
        errorDevices.clear()
        lcdModelNames.clear()
        hasError = Triple(false, 0, "")
        hasConnectDiffLCD = false
        _hasCommandErr.postValue(false)
        numOfCabinet = 0
        totalOfCabinet = 0
        // Computed before the loop, so every per-box post below can be capped to it.
        totalCabinetGroups = listSbox.sumOf { sbox -> cabinetGroupsToConnect(sbox).size }
        var groupsDone = 0
        for (sb in listSbox.withIndex()) {
            sb.value.textGuide = ""
            // A box with saved settings is not connected by checkConnectionResult.
            if (sb.value.modelType != ModelType.LCD_VW && sb.value.existSettings && !sb.value.isConnected) {
                connectWithSbox(sb.value)
            }
            scope.checkConnectionResult(sb, this)
            // LCD_VW boxes go on even when isConnected is false. Other boxes go on only once
            // connected.
            if (sb.value.modelType == ModelType.LCD_VW || sb.value.isConnected) {
                initConnectionOnIo(sb, this)
            }
            // A box that failed still adds its groups, so the count can reach the total.
            groupsDone += cabinetGroupsToConnect(sb.value).size
            _liveDataCabinetGroupCount.postValue(minOf(groupsDone, totalCabinetGroups))
        }
        // With any error device, the 100% progress and the full totals are never posted. The
        // screen gets hasCommandErr instead.
        if (errorDevices.isNotEmpty()) {
            _hasCommandErr.postValue(true)
        } else {
            setFullTotalNumberCabinet()
            _liveDataCabinetGroupCount.postValue(totalCabinetGroups)
            progressCabinet = 100
            _liveDataCabinetCount.postValue(progressCabinet)
        }
    }

    fun connectWithSbox(sbox: Sbox) {
        sbox.connect()
    }

    /**
     * After connecting, a server id of 0 or below is a failure: a PIN failure gets its text from
     * R.array.error_devicePin, any other failure the connection failure text.
     */
    fun checkingServerId(sb: IndexedValue<Sbox>) {
        val sbox = sb.value
        // Both a positive server id and an open connection are needed. A connected box with server
        // id 0 still fails.
        if (sbox.serverId > 0 && sbox.isConnected) {
            sbox.hasError = false
            return
        }
        val pinErrors = getApplication<Application>().resources.getStringArray(R.array.error_devicePin)
        sbox.hasError = true
        // The PIN codes -5, -4 and -3 pick entries 0, 1 and 2, so error_devicePin needs at least
        // three entries.
        sbox.textGuide = when (sbox.serverId) {
            PIN_RESPONSE_ERROR -> pinErrors[0]
            PIN_TOO_MANY_TRIES -> pinErrors[1]
            PIN_INVALID -> pinErrors[2]
            else -> getApplication<Application>().getString(R.string.failed_to_connect_socket)
        }
        Log.d(TAG, "checkingServerId: ${sbox.ip} serverId ${sbox.serverId}")
    }

    /**
     * Sets up an S-Box that has no saved settings: install mode, master cabinet ips, then the
     * cabinets of every group and the layout.
     */
    suspend fun setupCabinetMaster(scope: CoroutineScope, sbox: Sbox, generateIp: ((String) -> String?)?) {
        // Either flag sends the box down the video wall path, which skips master cabinet setup and
        // layout.
        if (sbox.modelType == ModelType.LCD_VW || sbox.isLcdVw) {
            connectVWDevices(scope, sbox)
            return
        }
        sbox.setInformationForSbox(sbox.modelType)
        // Boxes without cabinet ip get no master ip or IG ip setup.
        if (!sbox.isWithoutCabinetIp()) {
            if (sbox.enableIgIp) sbox.setCabinetWithIgIp() else sbox.setMasterCabinetIP()
        }
        // The generated ip is only logged here.
        generateIp?.invoke(sbox.ip)?.let { Log.d(TAG, "setupCabinetMaster: $it") }
        connectCabinetGroup(scope, sbox, sbox.igOrderType == IGOrderType.Z_ORDER)
        sbox.setLayoutAndRefresh()
    }

    /**
     * Reads the master cabinet ips the S-Box keeps and posts (groups saved, groups on the device).
     */
    fun checkingModelTypeWhenConnectExistSetting(sbox: IndexedValue<Sbox>): List<String> {
        val list = readMasterCabinetIPs(sbox.value)
        // Only saved groups with a valid ip count. For example, (2, 3) means two groups are saved
        // and three are on the device.
        val saved = sbox.value.cabinetGroups.count { it.isValidIPAddress() }
        _modelTypeDiff.postValue(Pair(saved, list.size))
        return list
    }

    /**
     * Connects an S-Box with saved settings: groups the device does not know as master cabinets
     * are set up again, the others are read as they are.
     */
    suspend fun connectionExistingSetting(
        scope: CoroutineScope,
        listMasterCabinetIp: List<String>,
        sbox: Sbox,
        generateIp: ((String) -> String?)?
    ) {
        _isCheckConnectExistingSetting.postValue(true)
        val unknown = sbox.cabinetGroups.filter { it.isValidIPAddress() }.filter(NotMasterCabinetFilter(listMasterCabinetIp))
        // Master ips are written again only if the device reported some and at least one saved
        // group is not among them. An empty device list leaves them as they are.
        if (listMasterCabinetIp.isNotEmpty() && unknown.isNotEmpty()) {
            sbox.setMasterCabinetIP()
        }
        // The returned ip is not used.
        generateIp?.invoke(sbox.ip)
        connectCabinetGroup(scope, sbox, sbox.igOrderType == IGOrderType.Z_ORDER)
        _isCheckConnectExistingSetting.postValue(false)
    }

    /**
     * Connects each valid cabinet group of the S-Box in IG order and reads its cabinets; a group
     * that cannot be reached is recorded as an error device and fails the S-Box (its textGuide).
     */
    suspend fun connectCabinetGroup(scope: CoroutineScope, sbox: Sbox, isNOrder: Boolean): Sbox {
        // One counter serves all groups of this box and is shared through CabinetWidthCallback.
        val counter = Ref.IntRef()
        for (cabGroup in sbox.getCabinetGroupsSort(isNOrder)) {
            // Uses the same rule as cabinetGroupsToConnect, so skipped groups are neither read nor
            // counted as errors.
            if (!cabGroup.isValidIPAddress()) continue
            tryToConnectCabinetGroup(sbox, cabGroup) { success ->
                if (success) {
                    readCabinets(cabGroup, sbox, counter)
                } else {
                    // hasError ends up holding the last failed group, while errorDevices keeps all
                    // of them.
                    hasError = Triple(true, cabGroup.id, cabGroup.ip)
                    errorDevices.add(hasError)
                    sbox.textGuide = getApplication<Application>().getString(R.string.failed_to_connect_socket)
                }
            }
        }
        return sbox
    }

    fun tryToConnectCabinetGroup(sbox: Sbox, cabGroup: CabinetGroup, callback: (Boolean) -> Unit) {
        cabGroup.connect()
        Log.d(TAG, "tryToConnectCabinetGroup: ${sbox.ip} -> ${cabGroup.ip} ${cabGroup.isConnected}")
        // The callback runs synchronously, with the state right after connect.
        callback(cabGroup.isConnected)
    }

    fun getDataForCabinetGroup(cabGroup: CabinetGroup, sbox: Sbox) {
        // Uses a fresh counter, so a single group read starts from zero.
        readCabinets(cabGroup, sbox, Ref.IntRef())
    }

    private fun readCabinets(cabGroup: CabinetGroup, sbox: Sbox, counter: Ref.IntRef) {
        cabGroup.getAutoId()
        cabGroup.initListCabinet(cabGroup.ip)
        cabGroup.getProductInformation()
        // Counts the cabinets of the list just built by initListCabinet.
        totalOfCabinet += cabGroup.listCabinet.size
        val (width, groups) = cabGroup.getWidthAndNumOfGroup(sbox)
        // A group count of 0 or below is passed as 1.
        CabinetWidthCallback(cabGroup, counter, sbox, this).invoke(width, if (groups > 0) groups else 1)
    }

    private suspend fun connectVWDevices(scope: CoroutineScope, sbox: Sbox) {
        for (cabGroup in sbox.cabinetGroups) {
            tryToConnectVWDevice(sbox, cabGroup) { connected ->
                if (connected) {
                    _vwServerIdGr.postValue(Pair(cabGroup.ip, cabGroup.serverId))
                    getDataForVWDevice(cabGroup, sbox)
                } else {
                    hasError = Triple(true, cabGroup.id, cabGroup.ip)
                    errorDevices.add(hasError)
                }
            }
            // Progress moves once per device, whether it connected or not.
            updateConnectionProgress()
        }
    }

    fun tryToConnectVWDevice(sbox: Sbox, cabGroup: CabinetGroup, callback: (Boolean) -> Unit) {
        // A device with an empty or invalid ip is reached at the S-Box ip, and keeps that ip
        // afterwards.
        if (cabGroup.ip.isEmpty() || !cabGroup.isValidIPAddress()) cabGroup.ip = sbox.ip
        // An open connection is reused, not opened again.
        if (!cabGroup.isConnected) cabGroup.connect()
        callback(cabGroup.isConnected)
    }

    /**
     * RS232 chains (cable type 0) are read device by device through their ids; LAN devices by the
     * group id.
     */
    fun getDataForVWDevice(cabGroup: CabinetGroup, sbox: Sbox) {
        // RS232 with no device ids falls back to one read for the whole group.
        if (sbox.cableType == CableType.RS232 && cabGroup.listVWDeviceIds.isNotEmpty()) {
            for (id in cabGroup.listVWDeviceIds) {
                dataLcdVwDeviceIndexCheck(cabGroup, id, this, sbox)
            }
        } else {
            dataLcdVwDeviceCheck(cabGroup, this, sbox)
        }
        // Posted as soon as any error exists in the run, including errors from earlier groups.
        if (errorDevices.isNotEmpty()) _hasCommandErr.postValue(true)
    }

    /**
     * An LCD that gives no model name is not an LCD video wall device this app can set up.
     */
    fun checkDeviceSupportLCDVW(vwDevice: CabinetGroup): Boolean {
        // Blank covers both empty and whitespace-only names.
        if (vwDevice.info.modelName.isBlank()) {
            _wrongModelConnectLCDVW.postValue(true)
            hasError = Triple(true, vwDevice.id, vwDevice.ip)
            errorDevices.add(hasError)
            return false
        }
        return true
    }

    fun closeVWDeviceConnection(sbox: Sbox) {
        // Runs in viewModelScope and the caller does not wait for it. Clearing the view model
        // cancels it.
        viewModelScope.launch(Dispatchers.IO) {
            sbox.cabinetGroups.forEach { disconnectCabinetGroup(it) }
        }
    }

    /**
     * Fills the cabinet group ips of the S-Box from the master cabinet ips it reports.
     */
    suspend fun getMasterCabinetIP(sbox: Sbox, scope: CoroutineScope) {
        withContext(scope.coroutineContext + Dispatchers.IO) {
            // Only a connection opened by this call is closed again. A box the caller had
            // connected stays connected.
            val wasConnected = sbox.isConnected
            if (!wasConnected) masterCabinetSboxConnect(sbox)
            if (sbox.isConnected) applyIps(sbox, readMasterCabinetIPs(sbox))
            if (!wasConnected) masterCabinetSboxDisconnect(sbox)
        }
    }

    /**
     * Edit connection: with saved settings the ips are read from the device first; the callback
     * then runs on the main thread.
     */
    fun getMasterCabinetIP(existSettings: Boolean, sbox: Sbox, callback: () -> Unit) {
        // Without saved settings, only the callback runs.
        viewModelScope.launch(Dispatchers.IO) {
            if (existSettings) {
                _isCheckConnectExistingSetting.postValue(true)
                masterCabinetIPLookup(sbox, this@Step2ViewModel)
            }
            // The callback runs on the main thread, after the IO work.
            withContext(Dispatchers.Main) {
                masterCabinetCallbackPost(callback, this@Step2ViewModel)
            }
        }
    }

    suspend fun getIPv6Configuration(sbox: Sbox, scope: CoroutineScope) {
        withContext(scope.coroutineContext + Dispatchers.IO) {
            val wasConnected = sbox.isConnected
            // Same rule as the master cabinet read: only a connection opened here is closed.
            if (!wasConnected) ipv6ConfigurationConnect(sbox)
            if (sbox.isConnected) applyIps(sbox, sbox.getIGAndDeviceIPConfig())
            if (!wasConnected) masterCabinetSboxDisconnect(sbox)
        }
    }

    private fun applyIps(sbox: Sbox, ips: List<String>) {
        // The ip at position i goes to the group whose index is i, and only if that group has no
        // valid ip. Extra ips are dropped.
        ips.forEachIndexed { index, ip ->
            sbox.cabinetGroups.find { it.index == index }?.let { if (!it.isValidIPAddress()) it.ip = ip }
        }
    }

    private fun readMasterCabinetIPs(sbox: Sbox): List<String> {
        val (command, subCmd) = CommandDetail.MASTER_CABINET_IP
        val result = sbox.sendCommand(null, command, subCmd)
        // A reply of fewer than 4 bytes has no length byte, so it gives no ips.
        if (result.size < 4) return emptyList()
        // Example: a length byte of 11 gives (11 - 3) / 4 = 2 ips, at bytes 7..10 and 11..14. A
        // length below 7 gives a count of 0 or less, so no ips.
        val count = (result[3].toByte() - 3) / 4
        return (0 until count).mapNotNull { i ->
            val idx = i * 4 + 7
            // An ip cut off by the end of the reply is skipped.
            if (idx + 3 >= result.size) null
            else (idx..idx + 3).joinToString(".") { (result[it] and 0xFF).toString() }
        }.filter { it != "0.0.0.0" }
    }

    fun setLayoutAndFreshDevice(scope: CoroutineScope, callback: () -> Unit) {
        scope.launch(Dispatchers.IO) {
            setLayoutAndRefreshAll(callback)
        }
    }

    /**
     * Closes every group and S-Box connection; the error state stays until the next run starts.
     */
    fun resetAllSbox() {
        // Cabinet groups are closed before their S-Boxes.
        viewModelScope.launch(Dispatchers.IO) {
            resetAllSboxCabinets(this@Step2ViewModel)
            disconnectAllSbox(this@Step2ViewModel)
        }
    }

    companion object {
        const val TAG = "Step2ViewModel"
        /**
         * Negative server ids that checkingServerId maps to PIN error texts.
         */
        private const val PIN_INVALID = -3
        private const val PIN_TOO_MANY_TRIES = -4
        private const val PIN_RESPONSE_ERROR = -5
    }
}
