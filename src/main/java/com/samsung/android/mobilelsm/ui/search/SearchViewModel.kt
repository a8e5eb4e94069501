/*
 * Builds the parameter list for a search screen by querying the selected device over the shared
 * MdcDataStore state, then hides entries that cannot currently be used. initDataFunctions runs the
 * load on an IO coroutine in a fixed order: first it works out whether picture size is available,
 * then it sends the sbox, cabinet and calibration commands and merges their parameters, then it
 * applies power and picture-size hiding, and last it returns listParams to the caller on the main
 * thread. Power and button events keep their coroutine in triggerParamJob so that
 * findRelatedCommand can wait for it. The recent-search strings are read from DataStore as JSON on
 * creation and written back when the view model is cleared.
 */
package com.samsung.android.mobilelsm.ui.search

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Device
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.converter.gson.GsonConverter
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.utils.storage.datastore.DataStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel : ViewModel() {
    /**
     * Assigned only by onPowerEvent and onButtonEvent, and findRelatedCommand reads it, so one of
     * those two must run first or the lateinit access throws.
     */
    private lateinit var triggerParamJob: Job
    /**
     * Rebuilt by initListData in sbox, cabinet, calibration order; getItemPosition reports indices
     * into this list, so they match the order the UI shows.
     */
    var listParams: MutableList<Param> = mutableListOf()
    /**
     * Loaded from DataStore in init and saved back as JSON in onCleared.
     */
    var listStringSearch: MutableList<String> = mutableListOf()
    var lastStringSearch = ""

    private val _message = MutableLiveData<Event<Int>>()
    val message: LiveData<Event<Int>> = _message

    /**
     * The stored JSON is parsed only when it is non-empty; otherwise the list starts fresh.
     * Cabinet ids are set up before any command is sent.
     */
    init {
        val listRecentSearch = DataStore.listRecentSearch
        listStringSearch = if (listRecentSearch.isNotEmpty()) {
            with(GsonConverter) { listRecentSearch.toListByGson<String>() }
        } else {
            mutableListOf()
        }
        MdcDataStore.setListCabinetId()
    }

    /**
     * postValue lets this be called from IO coroutines; the Event wrapper lets the observer
     * consume each message once.
     */
    fun setMessage(message:Int) {
        _message.postValue(Event(message))
    }

    fun initDataFunctions(updateParam: (listResult:MutableList<Param>) -> Unit, listener: () -> Unit) {
        Log.d(TAG, "initDataFunctions: Entry")
        // The order matters: checkDimUnavailablePictureSize reads the flag set by
        // checkPictureSizeAvailable, and both hiding steps walk listParams, which initListData
        // must fill first.
        viewModelScope.launch(Dispatchers.IO) {
            checkPictureSizeAvailable()
            async { initListData() }.await()

            checkRelativeCommand()
            checkDimUnavailablePictureSize()
            Log.d(TAG, "initDataFunctions: Done")
            // Both callbacks run on Main because they receive or act on the finished list.
            withContext(Dispatchers.Main) {
                updateParam.invoke(listParams)
                listener()
            }
        }
    }

    /**
     * The flag is changed only when the source-orientation query is acknowledged. For LCD_VW, and
     * for signage whose first calibration entry is LCD Calibration, picture size is available when
     * orientation is 0 and the video wall is off or its query is not acknowledged. For example,
     * orientation 0 with an acknowledged wall that is on gives false. A missing orientation
     * becomes -1, which also gives false.
     */
    private fun checkPictureSizeAvailable() {
        val selectedSbox = MdcDataStore.selectedSbox
        if (selectedSbox.modelType == ModelType.LCD_VW) {
            // The first cabinet group acts as the target device, and its id is passed with each
            // command.
            val cabinetGroup = selectedSbox.cabinetGroups.first()
            val device = cabinetGroup as Device
            val resultSourceCommand = device.sendCommand(
                command = CommandDetail.SOURCE_CONTENT_ORIENTATION.first,
                subCmd = CommandDetail.SOURCE_CONTENT_ORIENTATION.second,
                id = cabinetGroup.id
            )
            if (Utils.isAckSignal(resultSourceCommand)) {
                val sourceContentOrientation =
                    Utils.getSourceContentOrientation(resultSourceCommand) ?: -1
                val resultVWallCommand = device.sendCommand(
                    command = CommandDetail.VIDEO_WALL.first,
                    subCmd = CommandDetail.VIDEO_WALL.second,
                    id = cabinetGroup.id
                )
                selectedSbox.isPictureSizeAvailable =
                    (!Utils.isAckSignal(resultVWallCommand)
                            || !Utils.isVWallOn(resultVWallCommand))
                            && sourceContentOrientation == 0
            }

        } else if (selectedSbox.modelType == ModelType.SIGNAGE) {
            // This is the same test that isLCDStandalone makes. Here the commands go to the box
            // itself, with no id.
            if (MdcDataStore.listParam.listCalibrationSetting.isNotEmpty() && MdcDataStore.listParam.listCalibrationSetting[0].name == "LCD Calibration") {
                val device = selectedSbox as Device
                val resultSourceCommand = device.sendCommand(
                    command = CommandDetail.SOURCE_CONTENT_ORIENTATION.first,
                    subCmd = CommandDetail.SOURCE_CONTENT_ORIENTATION.second
                )
                if (Utils.isAckSignal(resultSourceCommand)) {
                    val sourceContentOrientation =
                        Utils.getSourceContentOrientation(resultSourceCommand) ?: -1
                    val resultVWallCommand = device.sendCommand(
                        command = CommandDetail.VIDEO_WALL.first,
                        subCmd = CommandDetail.VIDEO_WALL.second
                    )
                    selectedSbox.isPictureSizeAvailable =
                        (!Utils.isAckSignal(resultVWallCommand)
                                || !Utils.isVWallOn(resultVWallCommand))
                                && sourceContentOrientation == 0
                }

            } else {
                // Other signage decides from the input source instead:
                // Utils.isPictureSizeAvailable judges its integer value, and a missing value gives
                // false.
                val resultSbox = (selectedSbox as Device).sendCommand(
                    command = CommandDetail.INPUT_SOURCE.first,
                    subCmd = CommandDetail.INPUT_SOURCE.second
                )
                if (Utils.isAckSignal(resultSbox)) {
                    val resultInputSource = Utils.getInputSourceData(resultSbox)
                    val isAvailable = resultInputSource?.let { Utils.isPictureSizeAvailable(it.toInt()) } ?: false
                    selectedSbox.isPictureSizeAvailable = isAvailable
                }

            }
        }
    }

    /**
     * isLCDStandalone already requires SIGNAGE, so in effect the check covers LCD_VW and SIGNAGE.
     * Entries are only ever hidden here, never shown again.
     */
    private fun checkDimUnavailablePictureSize() {
        listParams.forEach { param ->
            val isPictureSizeCheckedModel = isLCDStandalone() || MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW || MdcDataStore.selectedSbox.modelType == ModelType.SIGNAGE
            if (isPictureSizeCheckedModel && param.isPictureSizeShouldDim()) {
                param.isHidden = true
            }
        }
    }

    private fun Param.isPictureSizeShouldDim(): Boolean {
        return this.name == "Picture Size" && !MdcDataStore.selectedSbox.isPictureSizeAvailable
    }

    /**
     * True for a signage box whose first calibration setting is LCD Calibration.
     */
    private fun isLCDStandalone(): Boolean {
        return MdcDataStore.listParam.listCalibrationSetting.isNotEmpty()
                && MdcDataStore.listParam.listCalibrationSetting[0].name == "LCD Calibration"
                && MdcDataStore.selectedSbox.modelType == ModelType.SIGNAGE

    }

    /**
     * The any check comes before first because first throws when nothing matches. For example, an
     * LCD_VW whose Power value is 0 has every entry hidden.
     */
    private fun checkRelativeCommand() {
        // Related commands are only evaluated when power is on or a connected model 1 device is selected
        val isPowerOn = (MdcDataStore.listParam.dataParams
            .any { it.name == "Power" } && MdcDataStore.listParam.dataParams
            .first { it.name == "Power" }.value == 1) || (
                MdcDataStore.selectedSbox.modelType == ModelType.SIGNAGE
                        && MdcDataStore.selectedSbox.isConnected)
        if (isPowerOn) {
            listParams.forEach { param ->
                param.checkRelativeCmd()
            }
        } else {
            listParams.forEach { param ->
                param.isHidden = true
            }
        }
    }

    private fun resetAllData() {
        MdcDataStore.listParam.resetAllValue()
    }

    /**
     * Each source list is copied before its commands are sent, and listParams is cleared and
     * refilled afterwards, so entries from an earlier load do not remain. For signage, entries for
     * which LcdCalibrationFilter returns true are removed.
     */
    fun initListData() {
        Log.d(TAG, "initListData: Entry")
        val params = MdcDataStore.listParam.listSboxSetting.toMutableList()
        sendSboxCommand(params)
        val cabinetSettingParams = MdcDataStore.listParam.listCabinetSetting.toMutableList()
        sendCabinetSettingCommand(cabinetSettingParams)
        val calibrationParams = MdcDataStore.listParam.listCalibrationSetting.toMutableList()
        sendCalibrationCommand(calibrationParams)
        listParams.clear()
        listParams.addAll(params)
        listParams.addAll(cabinetSettingParams)
        listParams.addAll(calibrationParams)
        if (MdcDataStore.selectedSbox.isSignage) {
            listParams.removeIf { LcdCalibrationFilter(it) }
        }
        Log.d(TAG, "initListData: Done")
    }

    fun refreshAfterResend(onDone: () -> Unit) {
        // refreshAfterResendJob runs on IO and receives onDone unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            refreshAfterResendJob(onDone)
        }
    }

    private fun sendCabinetSettingCommand(cabinetSettingParams: List<Param>) {
        Log.e(TAG, "sendCabinetSettingCommand: Entry")
        // Only the commands that getCommandsHaveParamById returns for these parameters are sent,
        // one after another on the calling thread.
        val listCommand = MdcDataStore.listCommand.getCommandsHaveParamById(cabinetSettingParams)
        listCommand.forEach { command ->
            Log.d(
                TAG,
                "Cabinet: Check Command Name: " + " ${command.name} - cabinetIP ${MdcDataStore.selectedCabinetGroup.ip}"
            )
            MdcDataStore.sendCommandToSetParam(command)
        }
    }

    private fun sendCalibrationCommand(calibrationParams: List<Param>) {
        Log.e(TAG, "sendCalibrationCommand: Entry")
        // Calibration commands go to the selected cabinet group as a Device, not to the box.
        val listCommand = MdcDataStore.listCommand.getCommandsHaveParamById(calibrationParams)
        listCommand.forEach { command ->
            Log.d(
                TAG,
                "Calibration: Check Command Name: " + " ${command.name} - cabinetIP ${MdcDataStore.selectedCabinetGroup.ip}"
            )
            (MdcDataStore.selectedCabinetGroup as Device).sendCommandToSetParam(command, 2)
        }
    }

    fun sendSboxCommand(sboxSettingParams: List<Param>) {
        Log.e(TAG, "sendSboxCommand: Entry")
        val listCommand = MdcDataStore.listCommand.getCommandsHaveParamById(sboxSettingParams)
        listCommand.forEach { command ->
            Log.d(TAG, "Sbox: Check Command Name: " + " ${command.name}")
            // For LCD_VW the commands go to the selected cabinet group with its id; every other
            // model sends them to the selected box.
            if (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW) {
                (MdcDataStore.selectedCabinetGroup as Device).sendCommandToSetParam(
                    command,
                    MdcDataStore.selectedCabinetGroup.id
                )
            } else {
                (MdcDataStore.selectedSbox as Device).sendCommandToSetParam(command)
            }
        }
    }

    fun onPowerEvent(param: Param, powerMode: Int, updateUI: (isFromClass: Boolean) -> Unit) {
        // Storing the job lets findRelatedCommand wait for this event to finish before it
        // evaluates related parameters.
        triggerParamJob = viewModelScope.launch(Dispatchers.IO) {
            onPowerEventJob(powerMode, param, updateUI)
        }
    }

    fun onButtonEvent(param: Param, index: Int, updateUI: (isFromClass: Boolean) -> Unit) {
        triggerParamJob = viewModelScope.launch(Dispatchers.IO) {
            ButtonEventCoroutine(param, index, updateUI).invoke()
        }
    }

    fun findRelatedCommand(
        param: Param,
        updateUI: ((selectedIndexArray: ArrayList<Int>) -> Unit)? = null
    ) {
        // Nothing happens unless a trigger job is still active; after that job has completed, a
        // call does no work.
        if (triggerParamJob.isActive){
            viewModelScope.launch(Dispatchers.IO) {
                triggerParamJob.join()
                val cmd = param.cmd
                // Only commands whose command and subcommand pair appears in the trigger list are
                // handled.
                val checkCmd =
                    cmd != null && MdcDataStore.listCommand.getCommandsCanTrigger().contains(cmd.command to cmd.subCommand)
                if (checkCmd) {
                    // Related ids are looked up once and then kept on the param.
                    if (param.relatedParamId.isEmpty()) {
                        MdcDataStore.listParam.setRelativeParamId(param)
                    }
                    // checkCmd has already established that cmd is non-null. One condition result
                    // sets isHidden on every related param.
                    val shouldGray = MdcDataStore.listParam.checkConditionToTrigger(cmd!!.command to cmd.subCommand)
                    val listPosition = arrayListOf<Int>()
                    param.relatedParamId.forEach { relativeParamId ->
                        val relativeParam = MdcDataStore.listParam.getParamByID(relativeParamId.toInt())
                        if (relativeParam != null) {
                            relativeParam.isHidden = shouldGray
                            listPosition.add(getItemPosition(relativeParam))
                        }
                    }
                    // Main.immediate runs updateUI without re-dispatching when the thread is
                    // already Main.
                    withContext(Dispatchers.Main.immediate) {
                        updateUI?.invoke(listPosition)
                    }
                }
            }
        }
    }

    /**
     * This is a linear scan by paramId that returns -1 when the param is absent. For example, with
     * ids [5, 9, 12], id 9 returns 1.
     */
    private fun getItemPosition(relativeParam: Param): Int {
        var index = 0
        for (item in listParams) {
            if (item.paramId == relativeParam.paramId) {
                return index
            }
            index++
        }
        return -1
    }

    override fun onCleared() {
        super.onCleared()
        // Saving here keeps the recent searches after the screen's view model is gone.
        DataStore.listRecentSearch = with(GsonConverter) { listStringSearch.toStringByGson() }
    }

    fun refreshListSboxSettingParam(onGetDataComplete: (List<Int>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // refreshListSboxSettingParamBody fills listResult, and the callback receives it on
            // Main once that call returns.
            val listResult = arrayListOf<Int>()
            async { refreshListSboxSettingParamBody(this@SearchViewModel, listResult) }.await()
            withContext(Dispatchers.Main) {
                onGetDataComplete(listResult)
            }
        }
    }

    companion object {
        internal val TAG = SearchViewModel::class.simpleName
    }
}
