package com.samsung.android.mobilelsm.ui.quickcontrol

import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.PowerMode
import com.samsung.android.mobilelsm.data.model.device.Device
import com.samsung.android.mobilelsm.data.model.features.GroupParam
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.data.model.features.QuickControl
import com.samsung.android.mobilelsm.data.model.features.QuickControlList
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.network.NetworkUtils
import com.samsung.android.mobilelsm.utils.observer.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Edits the quick control list of the selected S-box: pins and unpins settings and reorders them.
 * Edits stay in listTempQuickControl until editDatabase saves them or revertData drops them.
 */
class QuickControlViewModel : ViewModel() {

    /**
     * Each message is wrapped in an Event, and posted from background coroutines through
     * setMessage.
     */
    private val _message = MutableLiveData<Event<Int>>()
    val message: LiveData<Event<Int>> = _message

    /** True while the edited list equals the saved one, so there is nothing to save. */
    private val _cannotSave = MutableLiveData(true)
    val cannotSave: MutableLiveData<Boolean> = _cannotSave

    /** The quick control list shown by the movable list's adapter. */
    var listQuickControl: MutableList<Param> = mutableListOf()

    /** The edited list, kept in the same order as the movable list. */
    var listTempQuickControl: MutableList<Param> = mutableListOf()

    /** Every setting of the selected S-box, grouped by group name. */
    var groupFunctions: MutableList<GroupParam> = mutableListOf()

    /** The quick control list as last loaded or saved. */
    private var savedQuickControl: List<Param> = emptyList()

    /**
     * Holds the last power or button event started. findRelatedCommand waits for it, and a newer
     * event replaces it.
     */
    private var triggerParamJob: Job? = null

    private fun setMessage(@StringRes message: Int) {
        // Uses postValue because callers run on Dispatchers.IO.
        _message.postValue(Event(message))
    }

    /** Loads the saved quick control list and the settings groups, then calls onDone on Main. */
    fun initData(onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Both stores must be loaded before listParam is read below.
            MdcDataStore.initQuickControlData()
            MdcDataStore.initListSelectedParam()
            // Three separate list copies, so edits to listTempQuickControl never change
            // savedQuickControl. The Param objects are shared, so isSelected changes show in all
            // three lists.
            savedQuickControl = MdcDataStore.listParam.listQuickControlParam.toList()
            listQuickControl = savedQuickControl.toMutableList()
            listTempQuickControl = savedQuickControl.toMutableList()
            // groupBy keeps first-seen order, so groups follow S-box, cabinet, then calibration
            // order, and params keep their order within each group.
            groupFunctions = (MdcDataStore.listParam.listSboxSetting +
                    MdcDataStore.listParam.listCabinetSetting +
                    MdcDataStore.listParam.listCalibrationSetting)
                .groupBy { it.groupName }
                .map { (groupName, params) -> GroupParam(groupName, params.toMutableList()) }
                .toMutableList()
            // A freshly loaded list equals the saved one.
            _cannotSave.postValue(true)
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /** Reads the current value of every setting from the device, then calls onDone on Main. */
    fun initDataFunctions(onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val sbox = MdcDataStore.selectedSbox
            val sboxParams = MdcDataStore.listParam.listSboxSetting
            MdcDataStore.listCommand.getCommandsHaveParamById(sboxParams).forEach { command ->
                // Model type 7 is reached through its cabinet group, every other model directly.
                if (sbox.modelType == ModelType.LCD_VW) {
                    val group = MdcDataStore.selectedCabinetGroup
                    (group as Device).sendCommandToSetParam(command, group.id)
                } else {
                    (sbox as Device).sendCommandToSetParam(command)
                }
            }
            val otherParams = MdcDataStore.listParam.listCabinetSetting +
                    MdcDataStore.listParam.listCalibrationSetting
            MdcDataStore.listCommand.getCommandsHaveParamById(otherParams).forEach { command ->
                MdcDataStore.sendCommandToSetParam(command)
            }
            // Runs after every value is read, because it depends on the Power value just fetched.
            checkRelativeCommand()
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /** Hides every setting while the display is off; otherwise applies the relative commands. */
    private fun checkRelativeCommand() {
        // With no "Power" param, value is null. The device then counts as off unless it is a
        // connected SIGNAGE, and every setting is hidden.
        val power = MdcDataStore.listParam.dataParams.firstOrNull { it.name == "Power" }
        val isPowerOn = power?.value == 1 ||
                (MdcDataStore.selectedSbox.modelType == ModelType.SIGNAGE && MdcDataStore.selectedSbox.isConnected)
        groupFunctions.forEach { group ->
            group.params.forEach { param ->
                if (isPowerOn) param.checkRelativeCmd() else param.isHidden = true
            }
        }
    }

    /** Resends the mute command, whose state depends on the volume just set. */
    fun refreshAfterResend(onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            MdcDataStore.resendSBoxCommandOf(CommandDetail.MUTE_CONTROL)
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /** Saving is possible once the edited list differs from the saved one in items or order. */
    fun checkingShouldSave() {
        // Compares ids in order, so a reorder alone enables saving. For example, saved [A, B] and
        // edited [B, A] differ. Pinning and then unpinning the same item makes the lists equal
        // again.
        val unchanged = listTempQuickControl.map { it.paramId } == savedQuickControl.map { it.paramId }
        // setValue, so this must be called on the main thread.
        _cannotSave.value = unchanged
    }

    /**
     * Pins or unpins param in the edited list. Returns the message to show when the list is at
     * its maximum or minimum size; otherwise updateUI gets the param and ADD_ITEM or REMOVE_ITEM.
     */
    @StringRes
    fun onFavoriteEvent(param: Param, updateUI: (Param, Int) -> Unit): Int? {
        val size = listTempQuickControl.size
        if (!param.isSelected) {
            // Checked before adding, so the edited list never grows past MAX_CONTROL_IN_DB. When
            // full, nothing changes and only the message is returned.
            if (size >= MdcDataStore.MAX_CONTROL_IN_DB) {
                return R.string.LFD_SID_B2BMO_CBAUG__ADDED_THE_MAXIMUM_NUMBER_OF_LIST_ITEMS_UNPIN
            }
            param.isSelected = true
            listTempQuickControl.add(param)
            updateUI(param, QuickControlList.ADD_ITEM)
        } else {
            // The minimum depends on the selected S-box's model type. At the minimum, the param
            // stays pinned.
            if (size <= MdcDataStore.getMinFavorite(MdcDataStore.selectedSbox.modelType)) {
                return R.string.min_quick_settings_message
            }
            param.isSelected = false
            // Matches by paramId, so every entry for this setting is removed, even when it is a
            // different Param instance.
            listTempQuickControl.removeAll { it.paramId == param.paramId }
            updateUI(param, QuickControlList.REMOVE_ITEM)
        }
        // Reached only after a change. The early returns leave the save state as it was.
        checkingShouldSave()
        return null
    }

    /** Writes the edited list to the database and the store, then calls onDone on Main. */
    fun editDatabase(onDone: () -> Unit) {
        // Snapshot taken on the caller's thread, so edits made while saving do not change what is
        // written.
        val edited = listTempQuickControl.toList()
        viewModelScope.launch(Dispatchers.IO) {
            val sboxId = MdcDataStore.selectedSbox.id
            val editedIds = edited.map { it.paramId }
            // filter builds a new list, so removing from dataQuickControl inside forEach does not
            // disturb this iteration. Only rows of the selected S-box are touched.
            MdcDataStore.listQuickControl.dataQuickControl
                .filter { it.sboxID == sboxId && it.paramId !in editedIds }
                .forEach { removed ->
                    MdcDataStore.deleteQuickControlByID(removed.id)
                    MdcDataStore.listQuickControl.dataQuickControl.remove(removed)
                }
            // Stored indexes are 1-based and follow the edited order. For example, [A, B, C] gives
            // 1, 2, 3.
            edited.forEachIndexed { index, param ->
                val existing = MdcDataStore.listQuickControl.dataQuickControl
                    .firstOrNull { it.sboxID == sboxId && it.paramId == param.paramId }
                if (existing == null) {
                    val id = MdcDataStore.addQuickControl(param, sboxId).toInt()
                    MdcDataStore.updateIndexQuickControlByID(id, index + 1)
                    MdcDataStore.listQuickControl.dataQuickControl.add(
                        QuickControl(id, sboxId, param.paramId, index + 1)
                    )
                } else {
                    MdcDataStore.updateIndexQuickControlByID(existing.id, index + 1)
                    existing.indexes = index + 1
                }
            }
            MdcDataStore.listParam.listQuickControlParam = edited.toMutableList()
            MdcDataStore.listQuickControl.initListQuickControlData()
            // Later checkingShouldSave calls compare against what was just written.
            savedQuickControl = edited
            _cannotSave.postValue(true)
            withContext(Dispatchers.Main) { onDone() }
        }
    }

    /** Drops the edits: pins and order go back to the saved list. */
    fun revertData() {
        // Items pinned during editing lose their pin. The next line re-pins items that were
        // unpinned during editing. Both steps are needed, in this order.
        val savedIds = savedQuickControl.map { it.paramId }
        listTempQuickControl.forEach { it.isSelected = it.paramId in savedIds }
        savedQuickControl.forEach { it.isSelected = true }
        // A new list, so further edits do not reach savedQuickControl.
        listTempQuickControl = savedQuickControl.toMutableList()
        // Refilled in place rather than replaced, so holders of this list instance see the
        // restored items.
        listQuickControl.clear()
        listQuickControl.addAll(savedQuickControl)
        _cannotSave.value = true
    }

    fun resetStatusOfCategory() {
        MdcDataStore.resetStatusCategory()
    }

    /**
     * Returns -1 when no group has the param's groupName.
     */
    fun getPositionGroup(param: Param): Int =
        groupFunctions.indexOfFirst { it.name == param.groupName }

    /**
     * Returns -1 when either the group or the param within it is not found.
     */
    fun getPositionParam(param: Param): Int =
        groupFunctions.getOrNull(getPositionGroup(param))
            ?.params?.indexOfFirst { it.paramId == param.paramId } ?: -1

    fun getPositionInQuickControl(param: Param): Int =
        listQuickControl.indexOfFirst { it.paramId == param.paramId }

    /**
     * Turns the selected device on (powerMode 1) or off. A device that does not answer is woken
     * with Wake-on-LAN. updateUI gets whether the change was made, on Main.
     */
    fun onPowerEvent(param: Param, powerMode: Int, updateUI: (Boolean) -> Unit) {
        triggerParamJob = viewModelScope.launch(Dispatchers.IO) {
            val sbox = MdcDataStore.selectedSbox
            // Before power-on, connections are closed and the code waits 5 s before pinging. A
            // video wall (LCD_VW) keeps its S-box link and closes only its cabinet groups.
            if (powerMode == PowerMode.ON) {
                if (sbox.modelType != ModelType.LCD_VW) sbox.disconnect()
                sbox.cabinetGroups.forEach { it.disconnect() }
                delay(5000)
            } else {
                delay(1000)
            }
            // Restored if the device answers with a NAK.
            val oldValue = param.value
            val isOnline = if (sbox.modelType == ModelType.LCD_VW) {
                // A video wall is judged by its first cabinet group. With no group, it counts as
                // offline and goes to Wake-on-LAN.
                sbox.cabinetGroups.firstOrNull()?.let { Utils.pingDevice(it.ip) } ?: false
            } else {
                Utils.pingDevice(sbox.ip)
            }
            var isSuccess = false
            if (isOnline) {
                if (powerMode == PowerMode.ON) {
                    delay(1000)
                    NetworkUtils.checkPingBeforeTurnOn()
                    if (sbox.modelType == ModelType.LCD_VW) {
                        sbox.isConnected = sbox.cabinetGroups.firstOrNull()?.isConnected ?: false
                    }
                    // buttonValue[1] is the on value and buttonValue[0] the off value.
                    MdcDataStore.listParam.setNewValue(param, param.buttonValue[1])
                } else {
                    MdcDataStore.listParam.setNewValue(param, param.buttonValue[0])
                }
                MdcDataStore.sendData(param) { isNak ->
                    if (isNak) {
                        MdcDataStore.listParam.setNewValue(param, oldValue)
                    } else {
                        NetworkUtils.handleChangePowerDevice(sbox, powerMode)
                        isSuccess = true
                    }
                }
            } else {
                isSuccess = if (sbox.modelType == ModelType.LCD_VW) {
                    NetworkUtils.sendWOLDataToVWDevice(param, powerMode)
                } else {
                    NetworkUtils.sendWOLData(param, powerMode)
                }
                if (isSuccess) {
                    NetworkUtils.handleChangePowerDevice(sbox, powerMode)
                    // A Wake-on-LAN power-on the device never confirms is rolled back to off with
                    // its own message. isSuccess stays true, so the failure block below does not
                    // add a second message.
                    if (powerMode == PowerMode.ON && !NetworkUtils.checkingDeviceAfterTurnOnPower()) {
                        NetworkUtils.handleChangePowerDevice(sbox, 0)
                        MdcDataStore.listParam.setNewValue(param, param.buttonValue[0])
                        setMessage(R.string.can_not_power_on_message)
                    }
                }
            }
            if (!isSuccess) {
                // After a failure, the stored power state is set to the opposite of the request: 0
                // after a failed ON, 1 after a failed OFF.
                NetworkUtils.handleChangePowerDevice(sbox, if (powerMode == PowerMode.ON) 0 else 1)
                setMessage(
                    if (powerMode == PowerMode.ON) R.string.can_not_power_on_disconnect_message
                    else R.string.can_not_power_off_disconnect_message
                )
            }
            Log.d(TAG, "onPowerEvent: ${if (powerMode == PowerMode.ON) "ON" else "OFF"} --> $isSuccess")
            withContext(Dispatchers.Main) { updateUI(isSuccess) }
        }
    }

    /**
     * Sets param to its index-th button value and sends it. updateUI gets
     * ((group, position), false, sent) for param, and ((group, position), true, null) for each
     * setting that follows Multi-Link HDR.
     */
    fun onButtonEvent(
        param: Param,
        index: Int,
        updateUI: (Triple<Pair<Int, Int>, Boolean, Boolean?>) -> Unit
    ) {
        triggerParamJob = viewModelScope.launch(Dispatchers.IO) {
            val oldValue = param.value
            val sbox = MdcDataStore.selectedSbox
            // Secure-mode devices are checked with checkReachableDevice instead of a ping.
            val isReachable = if (sbox.isSecureMode) Utils.checkReachableDevice(sbox.ip)
            else Utils.pingDevice(sbox.ip)
            var isSuccess = false
            var isMultiLinkHdr = false
            if (isReachable) {
                // index must be within param.buttonValue.
                MdcDataStore.listParam.setNewValue(param, param.buttonValue[index])
                MdcDataStore.sendData(param) { isNak ->
                    if (isNak) {
                        MdcDataStore.listParam.setNewValue(param, oldValue)
                    } else {
                        isSuccess = true
                        // Multi-Link HDR changes which other settings apply, so they are re-read
                        // and their visibility rechecked.
                        if (param.name == "Multi-Link HDR") {
                            MdcDataStore.sendCommandToCheckAfterSentMultiHDR()
                            checkRelativeCommand()
                            isMultiLinkHdr = true
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                // The dependent rows get (true, null) and are updated before the param's own row.
                if (isMultiLinkHdr) {
                    MdcDataStore.listParamRelativeMultiLinkHDR.forEach {
                        updateUI(Triple(getPositionGroup(it) to getPositionParam(it), true, null))
                    }
                }
                updateUI(Triple(getPositionGroup(param) to getPositionParam(param), false, isSuccess))
            }
        }
    }

    /**
     * After the running power or button event, shows or hides the settings that depend on param.
     * updateAllSettings gets their (group, position) pairs, updateQuickSettings their positions
     * in the quick control list.
     */
    fun findRelatedCommand(
        param: Param,
        updateAllSettings: (List<Pair<Int, Int>>) -> Unit,
        updateQuickSettings: (List<Int>) -> Unit
    ) {
        // Does nothing until a power or button event has started. join makes visibility reflect
        // the value that event set.
        val job = triggerParamJob ?: return
        viewModelScope.launch(Dispatchers.IO) {
            job.join()
            val related = param.checkRelativeCmd()
            val groupPositions = related.map { getPositionGroup(it) to getPositionParam(it) }
                .filter { it.first >= 0 && it.second >= 0 }
            val quickPositions = related.map { getPositionInQuickControl(it) }.filter { it >= 0 }
            withContext(Dispatchers.Main.immediate) {
                updateAllSettings(groupPositions)
                updateQuickSettings(quickPositions)
            }
        }
    }

    companion object {
        private val TAG = QuickControlViewModel::class.simpleName
    }
}
