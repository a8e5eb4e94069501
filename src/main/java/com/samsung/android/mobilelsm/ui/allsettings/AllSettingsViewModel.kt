/*
 * Holds the settings lists for the all-settings screen and runs the device queries that fill and
 * filter them. The constructor copies the S-BOX, cabinet and calibration params out of
 * MdcDataStore, grouping S-BOX params by groupName, and then starts the first load. A load runs on
 * IO and posts LOADING first. It then queries S-BOX values, picture-size availability, cabinet
 * values and calibration values, in that order. After that it hides params by power state and
 * picture-size availability and posts DONE. Quick-control add and remove keep the store's param
 * list, its QuickControl list and the rows written through MdcDataStore in step.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Device
import com.samsung.android.mobilelsm.data.model.features.GroupParam
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.data.model.features.QuickControl
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllSettingsViewModel : ViewModel() {
    /**
     * Internal rather than private, so code elsewhere in the module can post the completion flag
     * directly.
     */
    internal val _isResultDataCompleted = MutableLiveData<Boolean>()
    val isResultDataCompleted: LiveData<Boolean> get() = _isResultDataCompleted

    // List Data For Display on Fragment
    var listSboxSetting : MutableList<GroupParam>
    /**
     * Flat copy of the store's cabinet params. updateListSetting keeps this same list object and
     * only replaces its contents.
     */
    var listCabinetSetting : MutableList<Param>
    /**
     * Flat copy of the store's calibration params. getPositionParam searches it for both the
     * "Calibration Settings" and "Calibration" categories.
     */
    var listCalibration : MutableList<Param>

    /**
     * Event-wrapped resource ids for one-shot messages. The wrapper keeps a message from being
     * shown again when an observer re-subscribes.
     */
    private val _message = MutableLiveData<Event<Int>>()
    val message: LiveData<Event<Int>> = _message

    /**
     * Starts as LOADING, so an observer attached before the first load posts anything already sees
     * the loading state.
     */
    private val _loading = MutableLiveData<Event<State>>(Event(State.LOADING))
    val loading: MutableLiveData<Event<State>> = _loading

    /**
     * Set only by onPowerEvent and onButtonEvent, and read by findRelatedCommand. One of those two
     * must have run first, because reading an unset lateinit throws.
     */
    private lateinit var triggerParamJob: Job

    /**
     * The lists are built before initDataFunctions is called, because the load it launches reads
     * and hides entries in all three lists.
     */
    init {
        // Group the data into GroupParam for S-BOX Setting
        val groupedData = MdcDataStore.listParam.listSboxSetting.groupBy { it.groupName }
        // groupBy keeps first-appearance order. For example, params with groups A, B, A become [A:
        // p1, p3] and [B: p2].
        listSboxSetting = groupedData.map { (groupName, params) ->
            GroupParam(groupName, params.toMutableList())
        }.toMutableList()

        listCabinetSetting = MdcDataStore.listParam.listCabinetSetting.toMutableList()

        listCalibration = MdcDataStore.listParam.listCalibrationSetting.toMutableList()

        // Runs synchronously before the first load is launched.
        MdcDataStore.setListCabinetId()

        initDataFunctions()
    }

    /**
     * Clears and refills the existing list objects instead of reassigning them, so any reference
     * to these lists sees the new contents.
     */
    fun updateListSetting() {
        listSboxSetting.clear()
        val groupedData = MdcDataStore.listParam.listSboxSetting.groupBy { it.groupName }
        // map is used only for its side effect of adding each group. Its result is discarded.
        groupedData.map { (groupName, params) ->
            listSboxSetting.add(GroupParam(groupName, params.toMutableList()))
        }
        listCabinetSetting.clear()
        listCabinetSetting.addAll(MdcDataStore.listParam.listCabinetSetting.toMutableList())
        listCalibration.clear()
        listCalibration.addAll(MdcDataStore.listParam.listCalibrationSetting.toMutableList())
    }

    // Ham thuc hien viec check lenh cap nhat trang thai hidden
    internal fun checkRelativeCommand(){
        Log.d(TAG, "checkRelativeCommand- Start")
        // When the display is powered on, relative commands are always re-evaluated
        var isPowerOn = false
        // The power state comes from the first dataParams entry named "Power". A value of 1 means
        // on. A null value, any other value, or no such entry leaves isPowerOn false.
        if (MdcDataStore.listParam.dataParams.isNotEmpty()) {
            if(MdcDataStore.listParam.dataParams.any { it.name == "Power" }) {
                val powerValue: Int? = MdcDataStore.listParam.dataParams.first { it.name == "Power" }.value
                isPowerOn = powerValue == 1
            }
        }
        // A connected SIGNAGE S-BOX is treated like powered-on. In that branch only the S-BOX
        // params are re-evaluated, and the cabinet and calibration params are left as they are.
        if(isPowerOn || (MdcDataStore.selectedSbox.modelType == ModelType.SIGNAGE &&
            MdcDataStore.selectedSbox.isConnected)){
            listSboxSetting.forEach { params -> params.params.forEach { param -> param.checkRelativeCmd() } }
        } else {
            // When neither condition holds, every param in all three lists is hidden and the
            // method returns early.
            listSboxSetting.forEach { params -> params.params.forEach { param -> param.isHidden = true } }
            listCabinetSetting.forEach { param -> param.isHidden = true }
            listCalibration.forEach { param -> param.isHidden = true }
            Log.d(TAG, "checkRelativeCommand- End")
            return
        }
        Log.d(TAG, "checkRelativeCommand- End")
    }

    // Hide Picture Size when it is unavailable on LCD or LFD models
    internal fun checkDimUnavailablePictureSize() {
        // Only ever sets isHidden to true, so a Picture Size entry hidden here stays hidden until
        // something else changes it.
        listSboxSetting.forEach { group ->
            group.params.forEach { param ->
                if (isLCDStandalone() || MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW ||
                    MdcDataStore.selectedSbox.modelType == ModelType.SIGNAGE) {
                    if (isPictureSizeShouldDim(param)) param.isHidden = true
                }
            }
        }
    }

    /**
     * True only for the param named "Picture Size" while the selected S-BOX reports picture size
     * as unavailable.
     */
    private fun isPictureSizeShouldDim(param: Param) =
        (param.name == "Picture Size") && !MdcDataStore.selectedSbox.isPictureSizeAvailable

    /**
     * Standalone LCD means a SIGNAGE S-BOX whose first calibration param is named "LCD
     * Calibration". The isNotEmpty check guards the [0] access.
     */
    private fun isLCDStandalone() = MdcDataStore.listParam.listCalibrationSetting.isNotEmpty() &&
            MdcDataStore.listParam.listCalibrationSetting[0].name == "LCD Calibration" &&
            MdcDataStore.selectedSbox.modelType == ModelType.SIGNAGE

    internal fun setMessage(message: Int) {
        // postValue, not setValue, so this can be called from the IO coroutines that send
        // commands.
        _message.postValue(Event(message))
    }

    /**
     * Expression bodies: each reset helper returns whatever the matching MdcDataStore.listParam
     * call returns.
     */
    fun resetAllData() = MdcDataStore.listParam.resetAllValue()

    private fun resetSboxSettingData() = MdcDataStore.listParam.resetAllSboxData()

    private fun resetCabinetSettingData() = MdcDataStore.listParam.resetAllCabinetData()

    private fun resetCalibrationData() = MdcDataStore.listParam.resetAllCalibrationData()

    fun resetStatusOfCategory() {
        MdcDataStore.resetStatusCategory()
    }

    fun initDataFunctions() {
        Log.d(TAG, "initDataFunctions: Entry")
        // Launched on viewModelScope's default Main dispatcher. getAndSetData moves the command
        // work to IO, and the completion notice is delivered back on Main.
        viewModelScope.launch {
            getAndSetData()
            withContext(Dispatchers.Main) {
                notifyInitDataCompleted(this@AllSettingsViewModel)
            }
        }
    }

    // Init quick control data
    fun initQuickControl(onFinished : () -> Unit)  {
        // Passes this IO coroutine's scope to the top-level initQuickControl overload along with
        // the caller's callback.
        viewModelScope.launch(Dispatchers.IO) {
            initQuickControl(this, onFinished)
        }
    }

    // Cabinet setting data query
    internal fun sendCabinetSettingCommand() {
        Log.e(TAG, "sendCabinetSettingCommand: Entry at ${SystemClock.elapsedRealtime()}")
        with(MdcDataStore) {
            // Selects the store's commands tied to the cabinet params and sends them one after
            // another, in list order, on the calling thread.
            val listCommand = listCommand.getCommandsHaveParamById(listCabinetSetting)
            listCommand.forEach {
                sendCommandToSetParam(it)
            }
        }
    }

    // Calibration data query
    internal fun sendCalibrationCommand() {
        Log.d(TAG, "sendCalibrationCommand- Start")
        Log.e(TAG, "sendCalibrationCommand: Entry at ${SystemClock.elapsedRealtime()}")
        with(MdcDataStore) {
            // Same pattern as sendCabinetSettingCommand, but driven by the calibration list.
            val listCommand = listCommand.getCommandsHaveParamById(listCalibration)
            listCommand.forEach {
                sendCommandToSetParam(it)
            }
        }
        Log.d(TAG, "sendCalibrationCommand- End")
    }

    // Sbox data query
    internal fun sendSboxCommand() {
        Log.e(TAG, "sendSboxCommand: Entry at ${SystemClock.elapsedRealtime()}")
        with(MdcDataStore) {
            listSboxSetting.forEach {
                // Commands are gathered per S-BOX group and sent group by group, in the order the
                // groups appear in listSboxSetting.
                val listCommand = listCommand.getCommandsHaveParamById(it.params)
                listCommand.forEach { command ->
                    Log.d(TAG, "Sbox: Check Command Name:  ${command.name}")
                    // For LCD_VW the command goes through the selected cabinet group, with that
                    // group's id. Every other model type sends to the selected S-BOX itself.
                    if (selectedSbox.modelType == ModelType.LCD_VW) {
                        (selectedCabinetGroup as Device).sendCommandToSetParam(command, selectedCabinetGroup.id)
                    } else {
                        (selectedSbox as Device).sendCommandToSetParam(command)
                    }
                }
            }
        }
        Log.d(TAG, "sendSboxCommand DONE")
    }

    // Get Sbox setting data
    fun getSboxSettingData(isDone: (() -> Unit)? = null) {
        Log.d(TAG, "getSboxSettingData: Entry")
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadSboxSettingData(this@AllSettingsViewModel, isDone)
            }
        }
    }

    // Refresh data after resending commands
    fun refreshAfterResend(onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            AllSettingsViewModelRefreshAfterResend(onDone).run()
        }
    }

    fun getAllDataCommand(isDone: (() -> Unit)? = null) {
        Log.d(TAG, "getAllDataAfterChangeTarget: Entry")
        viewModelScope.launch {
            getAndSetData()
            withContext(Dispatchers.Main) {
                notifyAllDataCommandDone(isDone)
            }
        }
    }

    /**
     * Order matters. Picture-size availability must be known before checkDimUnavailablePictureSize
     * reads it, and the dim check runs after checkRelativeCommand so picture-size hiding is
     * applied last.
     */
    private suspend fun getAndSetData() {
        withContext(Dispatchers.IO) {
            // Start loading
            _loading.postValue(Event(State.LOADING))

            // S-BOX data loop
            if (!MdcDataStore.ignoreRefreshSbox) {
                // ignoreRefreshSbox is a one-shot flag. When it is set, this load skips the S-BOX
                // queries once and clears the flag, so the next load sends them again.
                sendSboxCommand()
            } else MdcDataStore.ignoreRefreshSbox = false

            // Check if PictureSize is available
            checkPictureSizeAvailable()

            // Cabinet Setting data loop
            sendCabinetSettingCommand()

            // Calibration data loop
            sendCalibrationCommand()

            // Check if any relativeCommand order mean turning param.isHidden to TRUE
            checkRelativeCommand()

            // Check DIM mode for PictureSize Parameter
            checkDimUnavailablePictureSize()

            // Finish reading data
            _loading.postValue(Event(State.DONE))
        }
    }

    // Check if PictureSize is available
    internal fun checkPictureSizeAvailable() {
        // Only LCD_VW and SIGNAGE models are handled. For any other model type, or when the first
        // command gets no ACK, isPictureSizeAvailable keeps its previous value.
        val selectedSbox = MdcDataStore.selectedSbox
        when {
            selectedSbox.modelType == ModelType.LCD_VW -> {
                // first() throws on an empty list, so an LCD_VW S-BOX needs at least one cabinet
                // group here.
                val cabinetGroup = selectedSbox.cabinetGroups.first()
                // Check DIM
                val sendCast = (cabinetGroup as Device)
                val pair = CommandDetail.SOURCE_CONTENT_ORIENTATION
                val ackSignal = sendCast.sendCommand(command = pair.first, subCmd = pair.second, id = cabinetGroup.id)
                if (Utils.isAckSignal(ackSignal)) {
                    // A missing orientation becomes -1, which fails the orientation == 0 test
                    // below, so picture size is unavailable.
                    val orientation = Utils.getSourceContentOrientation(ackSignal) ?: -1
                    // Video Wall is on? if yes -> DIM
                    val ackSignalVW = sendCast.sendCommand(command = CommandDetail.VIDEO_WALL.first, subCmd = CommandDetail.VIDEO_WALL.second, id = cabinetGroup.id)
                    // Picture size is available only with orientation 0 and no ACK reporting the
                    // video wall on. For example, orientation 0 with the wall on gives false, and
                    // orientation 0 with a non-ACK reply gives true.
                    selectedSbox.isPictureSizeAvailable = !(Utils.isAckSignal(ackSignalVW) && Utils.isVWallOn(ackSignalVW))
                            && (orientation == 0)
                }
            }
            selectedSbox.modelType == ModelType.SIGNAGE -> {
                // Standalone LCD SIGNAGE (first calibration param "LCD Calibration") uses the same
                // orientation and video-wall rule, sent to the S-BOX without a cabinet id.
                if(MdcDataStore.listParam.listCalibrationSetting.isNotEmpty() &&
                    MdcDataStore.listParam.listCalibrationSetting[0].name == "LCD Calibration"){
                    // Check DIM
                    val sendCast = (selectedSbox as Device)
                    val pair = CommandDetail.SOURCE_CONTENT_ORIENTATION
                    val ackSignal = sendCast.sendCommand(command = pair.first, subCmd = pair.second)
                    if (Utils.isAckSignal(ackSignal)) {
                        val orientation = Utils.getSourceContentOrientation(ackSignal) ?: -1
                        // Video Wall is on? if yes -> DIM
                        val ackSignalVW = sendCast.sendCommand(command = CommandDetail.VIDEO_WALL.first, subCmd = CommandDetail.VIDEO_WALL.second)
                        selectedSbox.isPictureSizeAvailable = !(Utils.isAckSignal(ackSignalVW) && Utils.isVWallOn(ackSignalVW))
                                && (orientation == 0)
                    }
                } else {
                    val sendCast = (selectedSbox as Device)
                    // Other SIGNAGE models decide by input source instead.
                    // Utils.isPictureSizeAvailable judges the parsed source, and a reply with no
                    // input-source data gives false.
                    val ackSignal = sendCast.sendCommand(command = CommandDetail.INPUT_SOURCE.first, subCmd = CommandDetail.INPUT_SOURCE.second)
                    if (Utils.isAckSignal(ackSignal)) {
                        selectedSbox.isPictureSizeAvailable = Utils.getInputSourceData(ackSignal)?.let {
                            val inputSource = it.toInt()
                            Utils.isPictureSizeAvailable(inputSource)
                        } ?: false
                    }
                }
            }
        }
    }

    fun getCabinetSettingData(isDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // The async is awaited at once, so this runs in sequence. checkRelativeCommand sees
            // the cabinet results only after they are complete.
            val cabinetDataAsync = async { runCabinetSettingCommand(this@AllSettingsViewModel) }
            cabinetDataAsync.await()
            // Check if any relativeCommand order mean turning param.isHidden to TRUE
            checkRelativeCommand()

            withContext(Dispatchers.Main) {
                notifyCabinetSettingDone(isDone)
            }
        }
    }

    fun getCalibrationData(isDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "getCalibrationData- Start")
            // Same sequence as getCabinetSettingData: the calibration query, then the hidden-state
            // check, then the notice on Main.
            val calibrationDataAsync = async { runCalibrationCommand(this@AllSettingsViewModel) }
            calibrationDataAsync.await()
            // Check if any relativeCommand order mean turning param.isHidden to TRUE
            checkRelativeCommand()

            withContext(Dispatchers.Main) {
                notifyCalibrationDone(isDone)
            }
        }
    }

    fun onFavoriteEvent(itemChanged: Param, modelType: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            onFavoriteEventAction(itemChanged, this@AllSettingsViewModel, modelType)
        }
    }

    /**
     * Returns the param's index within its own list, matched by paramId. For S-BOX params this is
     * the index inside its group. An unknown category or no match gives -1.
     */
    internal fun getPositionParam(foundParam: Param): Int {

        when (foundParam.categoryName) {
            "S-Box Settings" -> {
                listSboxSetting[getPositionGroup(foundParam)].params.forEachIndexed { index, param ->
                    if (param.paramId == foundParam.paramId) return index
                }
            }
            "Cabinet Settings" -> {
                listCabinetSetting.forEachIndexed { index, param ->
                    if (param.paramId == foundParam.paramId) return index
                }
            }
            "Calibration Settings" -> {
                listCalibration.forEachIndexed { index, param ->
                    if (param.paramId == foundParam.paramId) return index
                }
            }
            "Calibration" -> {
                listCalibration.forEachIndexed { index, param ->
                    if (param.paramId == foundParam.paramId) return index
                }
            }
        }
        return -1
    }

    /**
     * Matches a group by name against the param's groupName and returns the first hit, or -1.
     */
    internal fun getPositionGroup(foundParam: Param): Int {

        listSboxSetting.forEachIndexed { index, groupParam ->
            if (groupParam.name == foundParam.groupName) return index
        }
        return -1
    }

    /**
     * The fourth QuickControl value is the param list size after the add. For example, it is 4
     * when three quick-control params were already present.
     */
    internal fun addItem(param: Param) {
        Log.d(TAG, "addItem: Entry - ${param.paramId}")
        // Add to listParam
        MdcDataStore.listParam.listQuickControlParam.add(param)
        // Add to DB
        val idQuickControl =
            MdcDataStore.addQuickControl(param, MdcDataStore.selectedSbox.id)
        // Add to listQuickControl
        MdcDataStore.listQuickControl.dataQuickControl.add(
            QuickControl(
                idQuickControl.toInt(),
                MdcDataStore.selectedSbox.id,
                param.paramId,
                MdcDataStore.listParam.listQuickControlParam.size
            )
        )
    }

    // Remove item from quick control list
    internal fun removeAndEditIndexItem(param: Param) {
        // Remove from listQuickControl & DB
        val foundItem =
            MdcDataStore.listQuickControl.getQuickControlByParamIdAndSboxId(
                param.paramId,
                MdcDataStore.selectedSbox.id
            )
        // Nothing changes when the selected S-BOX has no QuickControl for this param.
        foundItem?.let {
            removeItem(param, foundItem)
            // Update index
            updateIndex()
        }
    }

    /**
     * Only the selected S-BOX's entries are sorted with UpdateIndexComparator. Each position is
     * then handed to its own IO coroutine, and these run with no ordering between them.
     */
    private fun updateIndex() {
        Log.d(TAG, "updateIndex: Entry")
        with(MdcDataStore) {
            val comparator = UpdateIndexComparator()
            val listQuickControlSorted =
                listQuickControl.dataQuickControl.filter {
                    it.sboxID == selectedSbox.id
                }.sortedWith(comparator)
            // Update DB & listQuickControl
            for (index in listQuickControlSorted.indices) {
                viewModelScope.launch(Dispatchers.IO) {
                    AllSettingsViewModelUpdateIndexItem(MdcDataStore, listQuickControlSorted, index).run()
                }
            }
        }
    }

    /**
     * The item is deleted through MdcDataStore first, then removed from the in-memory QuickControl
     * list, then removed from the param list.
     */
    private fun removeItem(param: Param, foundItem: IndexedValue<QuickControl>) {
        Log.d(TAG, "removeItem: Entry")
        // Delete from DB
        MdcDataStore.deleteQuickControlByID(foundItem.value.id)
        // Remove from listQuickControl
        MdcDataStore.listQuickControl.dataQuickControl.remove(foundItem.value)
        // Remove from listParam
        MdcDataStore.listParam.listQuickControlParam.remove(param)
    }

    fun onPowerEvent(param: Param, powerMode: Int, updateUI: (Boolean) -> Unit) {
        // Keeps the job so findRelatedCommand can wait for the power change to finish before
        // re-evaluating related params.
        triggerParamJob = viewModelScope.launch(Dispatchers.IO) {
            AllSettingsViewModelOnPowerEvent(powerMode, param, this@AllSettingsViewModel, updateUI).run()
        }
    }

    fun onButtonEvent(param: Param, index: Int,
                      updateUI: (Triple<Pair<Int, Int>, Boolean, Boolean?>) -> Unit) {
        // Launched on the default Main dispatcher. The onButtonEvent overload receives this view
        // model and the callback.
        triggerParamJob = viewModelScope.launch {
            onButtonEvent(param, index, this@AllSettingsViewModel, updateUI)
        }
    }

    fun findRelatedCommand(param: Param, updateUI: ((List<Triple<Param, Int, Int>>) -> Unit)? = null) {
        // Does anything only while the last power or button job is still active. It then waits for
        // that job on IO before checking the param's related commands.
        if (triggerParamJob.isActive) {
            viewModelScope.launch(Dispatchers.IO) {
                triggerParamJob.join()
                Log.d(TAG, "findRelatedCommand: Entry")
                Log.d(TAG, "findRelatedCommand: thread name = ${Thread.currentThread().name}")
                val listResult = mutableListOf<Triple<Param, Int, Int>>() // list kết quả gồm
                //                       Triple <Param, Position Group, Position Item>
                // Check xem tham số này CÓ tồn tại lệnh tương ứng khi bật - Hiện UI hoặc tắt - ẩn UI
                param.checkRelativeCmd().forEach { paramResult ->
                    when (paramResult.categoryName) {
                        "S-Box Settings" -> listResult.add(Triple(paramResult, getPositionGroup(paramResult), getPositionParam(paramResult)))
                        "Cabinet Settings" -> listResult.add(Triple(paramResult, -1, getPositionParam(paramResult)))
                    }
                }
                // Main.immediate delivers the results without re-dispatching when the caller is
                // already on the main thread.
                withContext(Dispatchers.Main.immediate) {
                    notifyRelatedCommandUpdate(updateUI, listResult)
                }
            }
        }
    }

    // Check connection status
    fun checkConnectionStatus() {
        // Hands the connection check to checkConnectionStatusTask on an IO coroutine tied to this
        // view model's lifetime.
        viewModelScope.launch(Dispatchers.IO) {
            checkConnectionStatusTask()
        }
    }

    companion object {
        /**
         * simpleName is nullable, so TAG is a String?.
         */
        internal val TAG = AllSettingsViewModel::class.simpleName
    }
}
