/*
 * Drives the device home screen: it reads the chosen sbox and cabinet group from MdcDataStore,
 * queries the hardware through blocking sendCommand calls, and marks quick-control params as
 * hidden or usable before the UI is refreshed. initData must run first, because it fills devices
 * and currentSboxPosition, which initQuickSettingsFunction and checkRelativeCommand index into.
 * initQuickSettingsFunction then runs a fixed chain: select, load groups, check picture size,
 * fetch data, check related commands, dim, check whether commands can be sent. Results reach the
 * UI through LiveData and callbacks. Longer tasks are handed to helper functions that take this
 * view model, and they run on viewModelScope.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import android.app.Application
import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.log.model.LogMonitoring
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.CommandDetail.Companion.CABINET_PIXEL_WB
import com.samsung.android.mobilelsm.data.CommandDetail.Companion.CABINET_SEAM_CORRECTION
import com.samsung.android.mobilelsm.data.CommandDetail.Companion.GAMUT
import com.samsung.android.mobilelsm.data.CommandDetail.Companion.INPUT_SOURCE
import com.samsung.android.mobilelsm.data.CommandDetail.Companion.LED_BRIGHTNESS
import com.samsung.android.mobilelsm.data.CommandDetail.Companion.MODULE_WB
import com.samsung.android.mobilelsm.data.CommandDetail.Companion.OSD
import com.samsung.android.mobilelsm.data.CommandDetail.Companion.SCANNING_RATE_MODE
import com.samsung.android.mobilelsm.data.CommandDetail.Companion.SW_VERSION
import com.samsung.android.mobilelsm.data.CommandDetail.Companion.SW_VERSION_CONTROL
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Device
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.loadCabinetGroupsAndModules
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model.CabinetInfo
import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model.SboxInfo
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.convertListIntToString
import com.samsung.android.mobilelsm.utils.ext.toOneComplementValue
import com.samsung.android.mobilelsm.utils.observer.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeContentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * updateCabinetInfo exposes this same object typed as MutableLiveData, so holders of the
     * public property can also write to it; handleCabinetInfo posts to it.
     */
    private val _updateCabinetInfo: MutableLiveData<CabinetInfo> = MutableLiveData()
    val updateCabinetInfo: MutableLiveData<CabinetInfo> = _updateCabinetInfo

    private val _updateSboxInfo: MutableLiveData<SboxInfo> = MutableLiveData()
    val updateSboxInfo: MutableLiveData<SboxInfo> = _updateSboxInfo

    /**
     * Each list is wrapped in an Event, so an observer can tell a delivered value from one it has
     * already handled.
     */
    var logMonitoringObserver: MutableLiveData<Event<List<LogMonitoring>>> = MutableLiveData()

    /**
     * Written only by setMessage through postValue; the Int is passed through unchanged.
     */
    private val _message: MutableLiveData<Event<Int>> = MutableLiveData()
    val message: LiveData<Event<Int>> = _message

    /**
     * Replaced by initData with MdcDataStore.groupSboxSelected; every index held in
     * currentSboxPosition refers to this list.
     */
    var devices: List<Sbox> = mutableListOf()
    /**
     * Index of the selected sbox in devices, matched on both ip and name. It becomes -1 when no
     * entry matches, and then devices[currentSboxPosition] throws.
     */
    var currentSboxPosition = 0
    var listQuickControl: MutableList<Param> = mutableListOf()
    var stateOfBottomSheet = 4
    /**
     * Starts as a copy of MdcDataStore.listIpCabinetGroup taken at construction.
     * selectDeviceAndConnect refills it with the connected groups of the chosen sbox, and
     * applyToAll sends its commands to every entry.
     */
    var listIpCabinetString: MutableList<CabinetGroup> = MdcDataStore.listIpCabinetGroup.toMutableList()

    /**
     * Posted by checkDeviceCanSendCmd from a background coroutine, so observers see it only after
     * the quick-control checks have run.
     */
    private val _canSendCmd: MutableLiveData<Boolean> = MutableLiveData()
    val canSendCmd: LiveData<Boolean> = _canSendCmd
    /**
     * Set by initData and then overwritten by selectDeviceAndConnect for the newly selected sbox.
     */
    private var sboxIP = ""
    private var cabinetIP = ""

    companion object {
        internal val TAG = HomeContentViewModel::class.simpleName


        const val SERIAL_NUMBER_DATA_LENGTH = 15
        /**
         * Passed as the target id by both display-id senders.
         */
        const val GROUP_CABINET_ID = 254
        const val SHOW_ID_CMD = "B9"
        /**
         * The single data entry sent with SHOW_ID_CMD; enable chooses between these two values.
         */
        const val SHOW_ID_ON = 0x01
        const val SHOW_ID_OFF = 0x0
    }

    /**
     * postValue lets this be called off the main thread; LiveData hands the value to observers on
     * the main thread, and several quick posts may collapse into the last one.
     */
    internal fun setMessage(message: Int) {
        _message.postValue(Event(message))
    }

    /**
     * Copies the current selection out of MdcDataStore; it must run before any method that indexes
     * devices with currentSboxPosition.
     */
    fun initData() {

        sboxIP = MdcDataStore.selectedSbox.ip
        cabinetIP = MdcDataStore.selectedCabinetGroup.ip

        devices = MdcDataStore.groupSboxSelected
        currentSboxPosition = devices.indexOfFirst {
            it.ip == MdcDataStore.selectedSbox.ip
                    && it.name == MdcDataStore.selectedSbox.name
        }
    }

    /**
     * Every step runs in order inside one coroutine of the given scope, and each step depends on
     * the one before. Selection fills listQuickControl. The picture-size check sets
     * isPictureSizeAvailable, which the dim step reads. checkRelativeCommand may hide every param.
     * checkDeviceCanSendCmd starts its own coroutine and is not awaited, so canSendCmd may post
     * after updateUI has already run.
     */
    fun initQuickSettingsFunction(scope: CoroutineScope, updateUI: () -> Unit) {
        scope.launch {
            Log.d(TAG, "initQuickSettingsFunction")
            selectDeviceAndConnect(devices[currentSboxPosition])
            // Loads with an empty callback and an empty list; nothing is collected here.
            loadCabinetGroupsAndModules(devices[currentSboxPosition], {}, arrayListOf())
            checkPictureSizeAvailable()
            sendCommandToGetData()
            checkRelativeCommand()
            checkDimUnavailablePictureSize()
            checkDeviceCanSendCmd()
            // The UI update callback runs only after the main dispatcher takes over.
            withContext(Dispatchers.Main) {
                runQuickSettingsUpdate(updateUI)
            }

        }
    }

    /**
     * The work runs on IO; onDone is handled inside runRefreshAfterResend.
     */
    fun refreshAfterResend(onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            runRefreshAfterResend(onDone)

        }
    }

    /*
     * Picture size is available only when the video wall is off and the source
     * content orientation is 0; otherwise it depends on the input source.
     */
    private fun checkPictureSizeAvailable() {
        // For LCD_VW the query goes to the first cabinet group, addressed by its own id; first()
        // throws when the sbox has no cabinet groups.
        if (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW) {
            val cabinetGroupSelected =
                MdcDataStore.selectedSbox.cabinetGroups.first()
            var isAvailable = true
            var rotate = -1
            val resultCmd =
                (cabinetGroupSelected as Device).sendCommand(null,
                    CommandDetail.SOURCE_CONTENT_ORIENTATION.first,
                    CommandDetail.SOURCE_CONTENT_ORIENTATION.second,
                    cabinetGroupSelected.id,
                    false)

            // When the orientation reply is not an ACK, isPictureSizeAvailable keeps whatever
            // value it had before.
            if (Utils.isAckSignal(resultCmd)) {
                rotate = Utils.getSourceContentOrientation(resultCmd) ?: -1
                val resultVWall =
                    (cabinetGroupSelected as Device).sendCommand(null,
                        CommandDetail.VIDEO_WALL.first,
                        CommandDetail.VIDEO_WALL.second,
                        cabinetGroupSelected.id,
                        false)
                // Worked cases: an ACKed video-wall reply showing the wall on gives false.
                // Otherwise the result is rotate == 0, so an orientation of 0 gives true, while
                // any other value, or -1 when parsing fails, gives false.
                isAvailable = if (Utils.isAckSignal(resultVWall) && Utils.isVWallOn(resultVWall)) {
                    false
                } else {
                    rotate == 0
                }
                MdcDataStore.selectedSbox.isPictureSizeAvailable = isAvailable
            }
        } else if (MdcDataStore.selectedSbox.modelType == ModelType.SIGNAGE) {
            // This is the same test as isLCDStandalone. In that case the sbox itself is queried
            // with the same orientation and video-wall rule as the LCD_VW branch.
            if (MdcDataStore.listParam.listCalibrationSetting.isNotEmpty() && MdcDataStore.listParam.listCalibrationSetting[0].name == "LCD Calibration") {
                val device = MdcDataStore.selectedSbox as Device
                var isAvailable = true
                var rotate = -1
                val resultCmd =
                    device.sendCommand(null,
                        CommandDetail.SOURCE_CONTENT_ORIENTATION.first,
                        CommandDetail.SOURCE_CONTENT_ORIENTATION.second,
                        false,
                        null)

                var resultVWall: ArrayList<Int>?

                if (Utils.isAckSignal(resultCmd)) {
                    rotate = Utils.getSourceContentOrientation(resultCmd) ?: -1
                    resultVWall = device.sendCommand(null,
                        CommandDetail.VIDEO_WALL.first,
                        CommandDetail.VIDEO_WALL.second,
                        false, null)
                    isAvailable = if (Utils.isAckSignal(resultVWall) && Utils.isVWallOn(
                            resultVWall
                        )
                    ) {
                        false
                    } else {
                        rotate == 0
                    }
                    MdcDataStore.selectedSbox.isPictureSizeAvailable = isAvailable
                }
            } else {
                // Any other signage decides from the input source. A non-ACK reply leaves the
                // stored flag unchanged, and an ACK with no parsable data stores false.
                val result = (MdcDataStore.selectedSbox as Device).sendCommand(
                    null,
                    INPUT_SOURCE.first,
                    INPUT_SOURCE.second,
                    false,
                    null
                )
                if (Utils.isAckSignal(result)) {
                    val dataInput = Utils.getInputSourceData(result)
                    var isAvailable: Boolean = false
                    dataInput?.toInt()?.let {
                        isAvailable = Utils.isPictureSizeAvailable(it)
                    }

                    MdcDataStore.selectedSbox.isPictureSizeAvailable = isAvailable
                }
            }

        }
    }

    /*
     * Dim picture size when it is not available
     */
    private fun checkDimUnavailablePictureSize() {
        // This only ever sets isHidden to true and never clears it. The model check does not
        // depend on param, yet it is evaluated again for each entry.
        for (param: Param in listQuickControl) {
            if (isLCDStandalone()
                || MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW
                || MdcDataStore.selectedSbox.modelType == ModelType.SIGNAGE
            ) {
                if (isPictureSizeShouldDim(param)) {
                    param.isHidden = true
                }
            }

        }
    }

    /*
     * Check picture size should be dim
     */
    private fun isPictureSizeShouldDim(param: Param): Boolean {
        // The match is made on the display name, so a param renamed elsewhere would no longer be
        // dimmed.
        return param.name == "Picture Size" && !MdcDataStore.selectedSbox.isPictureSizeAvailable
    }

    /**
     * Standalone LCD means a SIGNAGE model whose first calibration setting is named "LCD
     * Calibration"; an empty calibration list gives false.
     */
    private fun isLCDStandalone(): Boolean {
        return (MdcDataStore.listParam.listCalibrationSetting.isNotEmpty() && MdcDataStore.listParam.listCalibrationSetting[0].name == "LCD Calibration") &&
                MdcDataStore.selectedSbox.modelType == ModelType.SIGNAGE

    }

    /**
     * LCD_VW closes only its cabinet groups. Signage closes only the sbox. Every other model
     * closes the sbox and then each of its cabinet groups.
     */
    private fun closeSelectedConnection(selectedSox: Sbox) {
        if (selectedSox.isLcdVw) {
            selectedSox.cabinetGroups.forEach(CabinetGroup::disconnect)
        } else {
            selectedSox.disconnect()
            if (!selectedSox.isSignage) {
                selectedSox.cabinetGroups.forEach(CabinetGroup::disconnect)
            }
        }
    }

    /**
     * When the stored Power param has value 1, or the current device is a connected SIGNAGE, each
     * quick control recomputes its related commands, and the returned list is ignored here. In
     * every other case, including a missing Power param, all quick controls are hidden.
     */
    internal fun checkRelativeCommand() {
        val result =
            MdcDataStore.listParam.dataParams.firstOrNull { param -> param.name == "Power" }
        if (result != null && result.value == 1) {
            for (param in listQuickControl) {
                param.checkRelativeCmd()
            }
        } else if (devices[currentSboxPosition].modelType == ModelType.SIGNAGE &&
            devices[currentSboxPosition].isConnected
        ) {
            for (param in listQuickControl) {
                param.checkRelativeCmd()
            }
        } else {
            listQuickControl.forEach { param: Param ->
                param.isHidden = true
            }
        }


        Log.d(TAG, "checkRelativeCommand End")
    }


    /**
     * For SIGNAGE and LCD_VW nothing is launched, so onDone is never called.
     */
    fun startProgressDehumidifying(onDone: () -> Unit) {
        if (MdcDataStore.selectedSbox.modelType != ModelType.SIGNAGE &&
            MdcDataStore.selectedSbox.modelType != ModelType.LCD_VW
        ) {
            viewModelScope.launch(Dispatchers.IO) {
                startProgressDehumidifyingSteps(onDone)
            }
        }
    }

    private fun sendCommandToGetPowerState() {
        // The || short-circuits, so cabinetGroups.first() is reached only when the sbox is not
        // connected and the model is LCD_VW; it throws if that list is empty.
        if (MdcDataStore.selectedSbox.isConnected ||
            (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW &&
                    MdcDataStore.selectedSbox.cabinetGroups.first().isConnected)
        ) {
            // The lookup uses command id 1; if no such command exists, nothing is sent.
            val cmd = MdcDataStore.listCommand.findCommandByID(1)
            if (cmd !== null) {
                if (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW) {
                    (MdcDataStore.selectedCabinetGroup as Device).sendCommandToSetParam(
                        cmd, MdcDataStore.selectedCabinetGroup.id, null
                    )
                } else {
                    (MdcDataStore.selectedSbox as Device).sendCommandToSetParam(cmd, null)
                }
            }
        }
    }


    /**
     * This sends each queried command synchronously on the caller's thread. Only the Picture Mode
     * fallback at the end is handed off to another coroutine.
     */
    private fun sendCommandToGetData() {
        Log.d(TAG, "sendCommandToGetData Start")
        if (MdcDataStore.selectedSbox.isConnected ||
            (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW
                    && MdcDataStore.selectedSbox.cabinetGroups.first().isConnected)
        ) {

            // The power-state query is sent only when no quick control already carries cmdId 1,
            // and never for SIGNAGE.
            if (listQuickControl.none { it.cmdId == 1 }
                && MdcDataStore.selectedSbox.modelType != ModelType.SIGNAGE) {
                sendCommandToGetPowerState()
            }

            // SIGNAGE and LCD_VW send every command tied to a param in listSboxSetting through
            // MdcDataStore; other models use dataParams and route each command below.
            if (MdcDataStore.selectedSbox.modelType == ModelType.SIGNAGE ||
                MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW
            ) {
                val cmdList = MdcDataStore.listCommand.getCommandsHaveParamById(
                    MdcDataStore.listParam.listSboxSetting
                )
                for (command in cmdList) {
                    MdcDataStore.sendCommandToSetParam(command)
                }
            } else {
                val cmdList = MdcDataStore.listCommand.getCommandsHaveParamById(
                    MdcDataStore.listParam.dataParams
                )
                for (cmd in cmdList) {
                    // LED brightness commands always go through MdcDataStore, whatever cabinet
                    // lookup would say.
                    if (cmd.isLedBrightness()) {
                        MdcDataStore.sendCommandToSetParam(cmd)
                        continue
                    }
                    // Commands known as cabinet commands go to the selected cabinet group
                    // addressed as cabinet 2, and are dropped when the sbox has no connected
                    // group. All other commands go to the sbox.
                    if (MdcDataStore.findCabinetCommand(cmd.command, cmd.subCommand) !== null) {
                        if (MdcDataStore.selectedSbox.listCabinetGroupConnected.isNotEmpty()) {
                            (MdcDataStore.selectedCabinetGroup as Device).sendCommandToSetParam(
                                cmd, 2, null
                            )
                        }
                    } else {
                        Log.d(TAG, "sendCommandToSetParam ${cmd.name}")
                        (MdcDataStore.selectedSbox as Device).sendCommandToSetParam(cmd, null)
                    }
                }
            }

        }
        // This check runs even when nothing is connected.
        val pictureMode = listQuickControl.firstOrNull { param ->
            param.name == "Picture Mode"
        }
        // Without a Picture Mode quick control, the MdcDataStore overload is started on IO and not
        // awaited, so the caller continues before it finishes.
        if (pictureMode == null) {
            viewModelScope.launch(Dispatchers.IO) {
                sendCommandToGetData(MdcDataStore)
            }
        }

        Log.d(TAG, "sendCommandToGetData: End")

    }

    /**
     * Nothing in this method opens a connection; it records the selection and rebuilds state from
     * MdcDataStore.
     */
    private fun selectDeviceAndConnect(item: Sbox) {
        Log.d(TAG, "selectDeviceAndConnect --> Start")
        MdcDataStore.setSboxSelected(item)
        sboxIP = item.ip
        // cabinetIP changes only when a connected group has index 1; otherwise it keeps its
        // earlier value.
        val cg = item.listCabinetGroupConnected.firstOrNull { it.index == 1 }
        if (cg != null) {
            cabinetIP = cg.ip
        }
        listIpCabinetString.clear()
        item.listCabinetGroupConnected.forEach { cabinetGroup: CabinetGroup ->
            listIpCabinetString.add(cabinetGroup)
        }
        // The returned value is discarded.
        MdcDataStore.selectedSbox.isLEDBrightnessSupported()

        listQuickControl = MdcDataStore.listParam.listQuickControlParam
        Log.d(TAG, "selectDeviceAndConnect --> END")
    }

    /**
     * Reads the cabinet layout from fixed positions in an ACKed reply. Entries 9–10 give
     * horPosition, 11–12 verPosition, 13–14 width and 15–16 height, each pair joined as high and
     * low byte. An ACKed reply must therefore have at least 17 entries. Width and height are also
     * copied into cabinetInfo when that is non-null.
     */
    internal fun getCabinetPosition(cg: CabinetGroup, cabinet: Cabinet) {
        val result = (cg as Device).sendCommand(
            null,
            CommandDetail.IRREGULAR_VIDEOWALL_POSITION.first,
            CommandDetail.IRREGULAR_VIDEOWALL_POSITION.second,
            cabinet.id, false
        )
        Log.d(TAG, "initDeviceList: >>>> ip = ${cg.ip}")
        Log.d(TAG, "initDeviceList: >>>> result = $result")
        if (Utils.isAckSignal(result)) {

            cabinet.horPosition = Utils.convertHighLowByteToInt(
                result[9].toInt(), result[10].toInt()
            )
            cabinet.verPosition = Utils.convertHighLowByteToInt(
                result[11].toInt(), result[12].toInt()
            )
            cabinet.width = Utils.convertHighLowByteToInt(
                result[13].toInt(), result[14].toInt()
            )
            cabinet.height = Utils.convertHighLowByteToInt(
                result[15].toInt(), result[16].toInt()
            )
            cabinet.cabinetInfo?.width = Utils.convertHighLowByteToInt(
                result[13].toInt(), result[14].toInt()
            )
            cabinet.cabinetInfo?.height = Utils.convertHighLowByteToInt(
                result[15].toInt(), result[16].toInt()
            )
            // The updated cabinet is written back to the store under the selected sbox id and this
            // group's id.
            MdcDataStore.updateCabinetPosition(
                MdcDataStore.selectedSbox.id,
                cg.id, cabinet
            )

            Log.d(TAG, "initDeviceList: >>>> horPosition cabinet ${cabinet.id} = ${cabinet.horPosition}")
            Log.d(TAG, "initDeviceList: >>>> verPosition cabinet ${cabinet.id} = ${cabinet.verPosition}")
        }
    }

    /**
     * The default looks up cabinet 2. If no cabinet matches, nothing is posted; if
     * getNewSoftwareVersion returns null, the !! throws.
     */
    fun handleCabinetInfo(cabinetId: Int = 2) {
        MdcDataStore.selectedCabinetGroup.listCabinet.firstOrNull { it.id == cabinetId }
            ?.let {
                _updateCabinetInfo.postValue(
                    MdcDataStore.selectedCabinetGroup.getNewSoftwareVersion(
                        it
                    )!!
                )
            }

    }

    fun handleSboxInfo() {
        MdcDataStore.selectedSbox.let {
            _updateSboxInfo.postValue(it.info)
        }
    }

    /**
     * The connected groups of every device are collected before the coroutine starts, so later
     * changes to devices do not affect this run.
     */
    fun initDeviceList(callbackUpdateView: () -> Unit) {
        Log.d(TAG, "initDeviceList: ${devices.indexOf(MdcDataStore.selectedSbox)}")
        val cgPosList = devices.flatMap { it.listCabinetGroupConnected }
        viewModelScope.launch(Dispatchers.IO) {
            initDeviceList(cgPosList, this@HomeContentViewModel, callbackUpdateView)
        }
    }

    /**
     * Runs synchronously on the caller's thread. Unlike getCabinetPosition, it sets only the
     * horizontal and vertical positions from entries 9–12 and writes nothing back to the store.
     */
    fun initDeviceList(sbox: Sbox) {

        currentSboxPosition = devices.indexOfFirst {
            it.ip == MdcDataStore.selectedSbox.ip
                    && it.name == MdcDataStore.selectedSbox.name
        }
        sbox.listCabinetGroupConnected.forEach { cabinetGroup ->
            cabinetGroup.listCabinet.forEach { cabinet ->
                val result = (cabinetGroup as Device).sendCommand(
                    null,
                    CommandDetail.IRREGULAR_VIDEOWALL_POSITION.first,
                    CommandDetail.IRREGULAR_VIDEOWALL_POSITION.second,
                    cabinet.id, false
                )

                if (Utils.isAckSignal(result)) {
                    cabinet.horPosition = Utils.convertHighLowByteToInt(
                        result[9].toInt(), result[10].toInt()
                    )
                    cabinet.verPosition = Utils.convertHighLowByteToInt(
                        result[11].toInt(), result[12].toInt()
                    )
                }
            }
        }

    }


    /**
     * The work runs on IO in the showCabinetId helper, which gets this view model so that it can
     * call the display-id senders.
     */
    fun showCabinetId(
        enable: Boolean,
        currentState: Int,
        cg: CabinetGroup,
        sboxPosition: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            showCabinetId(currentState, this@HomeContentViewModel, sboxPosition, enable, cg)
        }
    }


    /**
     * Sends SHOW_ID_CMD with sub-command "0" and one data entry (SHOW_ID_ON or SHOW_ID_OFF) to
     * target 254 of the group.
     */
    internal fun sendDisplayIdCommand(enable: Boolean, cg: CabinetGroup) {
        cg.sendCommand(
            arrayListOf<Int>().apply {
                add(if (enable) SHOW_ID_ON else SHOW_ID_OFF)
            },
            SHOW_ID_CMD,
            "0",
            GROUP_CABINET_ID,
            true
        )
    }

    /**
     * Same payload as sendDisplayIdCommand, but sent through the sbox instead of a cabinet group.
     */
    internal fun sendDisplayIdCommandWithSbox(enable: Boolean, sbox: Sbox) {
        sbox.sendCommand(
            arrayListOf<Int>().apply {
                add(if (enable) SHOW_ID_ON else SHOW_ID_OFF)
            },
            SHOW_ID_CMD,
            "0",
            GROUP_CABINET_ID,
            true
        )
    }

    /**
     * Apply data of the current IP to all IP
     */
    fun applyToAll(
        resources: Resources,
        result: () -> Unit
    ): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val selectedCabinetGroup = MdcDataStore.selectedCabinetGroup
            // Each read below takes a fixed byte of the raw response without an ACK check; a
            // short response ends this job without applying anything. Every query targets cabinet
            // id 2 of the selected group.
            val a = (selectedCabinetGroup as Device).sendCommand(
                null, LED_BRIGHTNESS.first, LED_BRIGHTNESS.second,
                2, false
            ).getOrNull(7)?.toInt() ?: return@launch
            // The OSD value is read from entry 6; every other query here reads entry 7.
            val b = (selectedCabinetGroup as Device).sendCommand(
                null, OSD.first, OSD.second,
                2, false
            ).getOrNull(6)?.toInt() ?: return@launch
            val c = (selectedCabinetGroup as Device).sendCommand(
                null, GAMUT.first, GAMUT.second,
                2, false
            ).getOrNull(7)?.toInt() ?: return@launch
            val d = (selectedCabinetGroup as Device).sendCommand(
                null, SCANNING_RATE_MODE.first,
                SCANNING_RATE_MODE.second,
                2, false
            ).getOrNull(7)?.toInt() ?: return@launch
            val e = (selectedCabinetGroup as Device).sendCommand(
                null, CABINET_PIXEL_WB.first,
                CABINET_PIXEL_WB.second,
                2, false
            ).getOrNull(7)?.toInt() ?: return@launch
            val f = (selectedCabinetGroup as Device).sendCommand(
                null, MODULE_WB.first,
                MODULE_WB.second,
                2, false
            ).getOrNull(7)?.toInt() ?: return@launch
            val g = (selectedCabinetGroup as Device).sendCommand(
                null, CABINET_SEAM_CORRECTION.first,
                CABINET_SEAM_CORRECTION.second,
                2, false
            ).getOrNull(7)?.toInt() ?: return@launch
            Log.d(TAG, "applyToAll: a = $a, b = $b, c = $c, d = $d, e = $e, f= $f, g = $g")
            // The commands for each group run at the same time as child coroutines of this job. If
            // any child throws, awaitAll rethrows and the job is cancelled, so result is never
            // called.
            listIpCabinetString.map {
                async {
                    applyToAllCommands(resources, it, a, CommandDetail, b, c, d, e, f, g)
                }
            }.awaitAll()
            // publishLogMonitoring runs on the main thread and only after every group has
            // finished.
            withContext(Dispatchers.Main) {
                publishLogMonitoring(this@HomeContentViewModel, result)
            }
        }
    }


    /**
     * Queries the sbox synchronously and fills sbox.info. Two variable-length fields come first,
     * each with one entry ahead of its length entry. Worked case: if entry 9 yields 5, indexEnd is
     * 14, and slice 8..14 (7 entries) gives fpga after dropping the first two characters of its
     * string. The next field then starts at 15, with its length at 16.
     */
    fun getInfoBySbox(
        sbox: Sbox
    ) {
        val sboxInfo = SboxInfo()
        sboxInfo.ip = sbox.ip

        val swVersion =
            (sbox as Device).sendCommand(
                null,
                SW_VERSION.first,
                SW_VERSION.second, false, null
            )
        if (swVersion.isNotEmpty()) {
            Log.d(TAG, "getSboxInfo SW_VERSION: $swVersion")
            // Every step needs the reply to reach the index it reads; a field that falls short
            // stays at its SboxInfo default.
            if (swVersion.size > 9) {
                val indexEnd =
                    9 + swVersion[9].toInt().toOneComplementValue()
                if (swVersion.size > indexEnd) {
                    val dataFPGA = swVersion.slice(8..indexEnd)
                    val dataFPGAString = dataFPGA.convertListIntToString()
                    if (dataFPGAString.length > 2) {
                        sboxInfo.fpga = dataFPGAString.substring(2)

                        val indexVarLength = dataFPGA.size + 9
                        val valensIndex = dataFPGA.size + 8
                        if (swVersion.size > indexVarLength) {
                            val valensLength = swVersion.slice(
                                valensIndex..indexVarLength +
                                        swVersion[indexVarLength].toInt()
                                    .toOneComplementValue()
                            ).convertListIntToString()
                            if (valensLength.length > 2) {
                                sboxInfo.valens = valensLength.substring(2)
                            }
                        }
                    }
                }
            }
        }
        val swVersionControl: ArrayList<Int> =
            (sbox as Device).sendCommand(
                null,
                SW_VERSION_CONTROL.first,
                SW_VERSION_CONTROL.second, false, null
            )
        if (swVersionControl.isNotEmpty()) {
            Log.d(TAG, "getSboxInfo SW_VERSION_CONTROL: $swVersionControl")
            // The version takes entries 6 up to but not including the last. A 10-entry reply, for
            // example, gives entries 6–8.
            sboxInfo.version =
                swVersionControl.slice(6 until swVersionControl.size - 1)
                    .convertListIntToString()
        }
        // This covers every cabinet of every group on the sbox, not only the connected ones.
        sbox.cabinetGroups.forEach { cabinetGroup ->
            cabinetGroup.listCabinet.forEach {
                cabinetGroup.getSoftwareVersion(it)
            }
        }
        Log.d("Hey", "sboxInfo:  $sboxInfo")
        // The fields are copied one by one, so any field that could not be parsed keeps the
        // SboxInfo default, and the SWUpdateModel is built from those same values.
        sbox.info.fpga = sboxInfo.fpga
        sbox.info.valens = sboxInfo.valens
        sbox.info.version = sboxInfo.version
        sbox.info.softwareInfo = SWUpdateModel(
            sbox.ip, sbox.name, firmwareFpga = sboxInfo.fpga,
            firmwareVersion = sboxInfo.version
        )
    }

    /**
     * Only onPowerEvent and onButtonEvent assign this. findRelatedCommand reads it, so calling
     * that first throws UninitializedPropertyAccessException. Each new event replaces the
     * reference, so only the most recent job is awaited.
     */
    private lateinit var triggerParamJob: Job
    fun onPowerEvent(param: Param, powerMode: Int, updateUI: (Boolean) -> Unit) {
        triggerParamJob = viewModelScope.launch(Dispatchers.IO) {
            onPowerEventCoroutine(powerMode, param, this@HomeContentViewModel, updateUI)
        }
    }

    fun onButtonEvent(param: Param, index: Int, updateUI: (Boolean) -> Unit) {
        triggerParamJob = viewModelScope.launch(Dispatchers.IO) {
            runButtonEvent(param, index, updateUI)
        }
    }

    /**
     *  Waits for the running param event, then reports the positions of the related params.
     */
    fun findRelatedCommand(
        param: Param,
        updateUI: ((List<Int>) -> Unit)? = null
    ) {
        // If the last event has already finished, nothing is launched and updateUI is never
        // called.
        if (triggerParamJob.isActive) {
            viewModelScope.launch(Dispatchers.IO) {
                triggerParamJob.join()
                val listGroups = mutableListOf<Int>()
                // Each related param is mapped to its index in listQuickControl, or -1 when it is
                // not shown there.
                val relatedParams = param.checkRelativeCmd()
                relatedParams.forEach { relativeParam: Param ->
                    listGroups.add(getPositionGroup(relativeParam))
                }
                withContext(Dispatchers.Main.immediate) {
                    notifyRelatedPositions(updateUI, listGroups)

                }
            }
        }
    }


    /**
     * Params are matched by paramId, not by name.
     */
    private fun getPositionGroup(relativeParam: Param): Int {
        return listQuickControl.indexOfFirst { it.paramId == relativeParam.paramId }
    }

    /**
     * Posts true when at least one quick control is visible and has a value other than -1; an
     * empty list posts false. The check runs on Default and the caller does not wait for it.
     */
    private fun checkDeviceCanSendCmd() {
        viewModelScope.launch(Dispatchers.Default) {
            val result = listQuickControl.any {
                Log.e(TAG, "Param: ${it.name} - ${it.isHidden} - ${it.value}")
                !it.isHidden && it.value != -1
            }
            _canSendCmd.postValue(result)
        }
    }
}
