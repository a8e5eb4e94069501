/*
 * Backs a screen for the "LED Picture Size" parameter group: it reads current values from the
 * selected Sbox, keeps a snapshot of them and enables the OK button when live store values differ
 * from that snapshot. The expected order is initData, which maps the key params and reads device
 * values, then setCurrentValue to take the snapshot, then onButtonEvent and checkStatusButtonOk as
 * the user edits. sendData pushes changed values in a fixed order and waits for the device to
 * answer before calling back. resetData clears the snapshot and reads the values again. Parameter
 * values themselves live in MdcDataStore, shared with the rest of the app.
 */
package com.samsung.android.mobilelsm.ui.ledpicturesize

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.network.NetworkUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LEDPictureSizeViewModel : ViewModel() {

    companion object {
        internal val TAG = LEDPictureSizeViewModel::class.simpleName
    }

    /**
     * Deduplicated and sorted in init; list positions returned by getPositionItem and
     * getListRelativeParamPos index into it.
     */
    var listLedPictureSize: MutableList<Param> = mutableListOf()
    private val listWillBeChecked = MdcDataStore.listParam.getParamOfGroup("LED Picture Size")
    private var currentResolution = mutableListOf<Int>()
    private var currentScreenPosition = mutableListOf<Int>()
    /**
     * Captured once at construction, while several methods below use MdcDataStore.selectedSbox
     * directly.
     */
    internal var currentSbox = MdcDataStore.selectedSbox
    private var listResolution = mutableListOf<Param>()
    private var listScreenPosition = mutableListOf<Param>()
    internal var ledPictureSize = Param()
    internal var outputRes = Param()
    private var fitScreen = Param()
    /**
     * -1 means no snapshot yet; setCurrentValue fills only fields still at -1 or empty, and
     * resetDataToDefault puts them back.
     */
    internal var currentOutputValue = -1
    internal var currentLEDPictureSizeValue = -1
    /**
     * Set asynchronously in init; until that check finishes, reachability tests fall back to
     * Utils.pingDevice.
     */
    internal var shouldPingByReachIp = false
    private var currentFitToScreen = -1

    internal var customValue = 1

    /**
     * Written with postValue because checkStatusButtonOk runs on IO threads.
     */
    private val _enableBtnOk: MutableLiveData<Boolean> = MutableLiveData(false)
    val enableBtnOk: LiveData<Boolean> = _enableBtnOk

    init {
        // HashSet.add returns false for a name already seen, so only the first param per name
        // survives; e.g. names A, B, A with sequences 2, 1, 3 give [B, A].
        val set = HashSet<String?>()
        // Keep one param per name, ordered by sequence
        listLedPictureSize = listWillBeChecked.filter {
            set.add(it.name)
        }.sortedBy { it.sequence }.toMutableList()
        Log.d(TAG, "list led picture size = ${listLedPictureSize.map { it.paramId }}")
        Log.d(TAG, "list led picture size = ${listLedPictureSize.map { it.sequence }}")

        viewModelScope.launch(Dispatchers.IO) {
            shouldPingByReachIp = Utils.checkReachableDevice(currentSbox.ip)
        }
    }

    /**
     * Refreshes each param's dependency state after device reads; initData and resetData call it.
     */
    private fun checkRelativeCommand() {
        listLedPictureSize.forEach {
            it.checkRelativeCmd()
        }
    }

    fun resetValueForParams() {
        MdcDataStore.listParam.resetValueByParamID(listLedPictureSize.map { it.paramId })
    }

    /**
     * Each snapshot is taken only if still unset, so calling this again after edits keeps the
     * original baseline. A param missing from the store snapshots as 0, not -1, so it is not
     * re-read later.
     */
    fun setCurrentValue() {
        Log.e(TAG, "setCurrentValue: Entry")

        if (currentOutputValue == -1) {
            currentOutputValue = getCurrentValueOfParam(outputRes)
        }

        if (currentLEDPictureSizeValue == -1) {
            currentLEDPictureSizeValue = getCurrentValueOfParam(ledPictureSize)
        }

        if (currentResolution.isEmpty()) {
            currentResolution = getListCurrentValue(listResolution.map { it.paramId })
        }

        if (currentScreenPosition.isEmpty()) {
            currentScreenPosition = getListCurrentValue(listScreenPosition.map { it.paramId })
        }

        if (currentFitToScreen == -1) {
            currentFitToScreen = getCurrentValueOfParam(fitScreen)
        }
    }


    /**
     * Returns 0 when the store has no param with this id, so a missing param compares equal to a
     * stored 0.
     */
    internal fun getCurrentValueOfParam(param: Param): Int {
        val tempParam = MdcDataStore.listParam.getParamByIDNotIncludeOption(param.paramId)
        return tempParam?.value ?: 0
    }

    /**
     * Result order follows the store lookup; the comparisons below rely on the same id list giving
     * the same order each time.
     */
    private fun getListCurrentValue(listId: List<Int>): MutableList<Int> {
        return MdcDataStore.listParam.getListParamByListIDNotIncludeOption(listId).map {
            it.value
        }.toMutableList()
    }

    /**
     * Sends the output resolution, then the LED picture size, then the other commands,
     * each step starting the next one lazily.
     * */

    fun sendData(callback: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Lazy, so it runs only when ledPictureSizeDeferred awaits it; each distinct cmdId is
            // sent once, and it then waits for the device without reconnecting, which invokes the
            // callback.
            val othersDeferred = async(start = CoroutineStart.LAZY) {
                // Every command except the LED picture size and the output resolution
                listLedPictureSize.filter {
                    it.cmdId != ledPictureSize.cmdId && it.cmdId != outputRes.cmdId
                }.distinctBy { it.cmdId }.forEach {
                    initDataForSpecificCommand(it)
                }
                waitForSboxWakeup(callback = callback)
            }

            // Sends only if the value changed since the snapshot; a null or empty reply invokes
            // the callback and stops the chain before the other commands.
            val ledPictureSizeDeferred = async(start = CoroutineStart.LAZY) {
                if (currentLEDPictureSizeValue != getCurrentValueOfParam(ledPictureSize)) {
                    val result = initDataForSpecificCommand(ledPictureSize)
                    if (result.isNullOrEmpty()) {
                        callback.invoke()
                        return@async
                    }
                }
                othersDeferred.await()
            }

            // Head of the chain and the only one started explicitly: output resolution, then LED
            // picture size, then the rest.
            async(start = CoroutineStart.LAZY) {
                if (currentOutputValue != getCurrentValueOfParam(outputRes)) {
                    val result = initDataForSpecificCommand(outputRes)
                    if (result.isNullOrEmpty()) {
                        callback.invoke()
                        return@async
                    }
                }
                ledPictureSizeDeferred.await()
            }.start()
        }
    }

    /**
     * Sends one power command and reports whether the reply is an acknowledgement.
     */
    private fun rebootSbox(): Boolean {
        Log.e(TAG, "rebootSBox: socket ${MdcDataStore.selectedSbox.serverId}")
        val bytes = currentSbox.sendCommandOnce(
            arrayListOf(0x02), CommandDetail.POWER.first, CommandDetail.POWER.second, 1
        )
        Log.e(TAG, "rebootSBox: Checking result ${with(Utils) { bytes.toByteArray().toHexString() }}")
        return Utils.isAckSignal(bytes)
    }

    /**
     * With needToReconnect false it only polls the Sbox until its reply passes the byte check and
     * then calls back. With true it waits, checks reachability, reconnects, power-cycles,
     * reconnects again and then reconnects cabinet groups. The callback marks the end on each path
     * that returns.
     */
    internal suspend fun waitForSboxWakeup(
        needToReconnect: Boolean = false,
        callback: () -> Unit
    ) {
        if (needToReconnect) {
            delay(15_000L)

            // Reachability uses checkReachableDevice or pingDevice according to the result stored
            // by init; if the device is unreachable after 15 s, the callback is invoked and
            // nothing else runs.
            if (if (shouldPingByReachIp) !Utils.checkReachableDevice(
                    currentSbox.ip,
                    3
                ) else !Utils.pingDevice(
                    currentSbox.ip,
                    retry = 3
                )
            ) {
                callback.invoke()
                return
            }

            Log.e(TAG, "Connect Sbox: ${MdcDataStore.selectedSbox.ip}")
            MdcDataStore.selectedSbox.connect()
        }
        var isPowerOn = false

        if (needToReconnect) {
            if (currentSbox.isConnected) {
                // Up to three power attempts; the first acknowledged one waits 15 s and ends the
                // loop.
                for (i in 0..2) {
                    isPowerOn = rebootSbox()
                    if (isPowerOn) {
                        delay(15_000L)
                        break
                    }
                }

                if (isPowerOn) {
                    if (if (shouldPingByReachIp)
                            !Utils.checkReachableDevice(
                                currentSbox.ip,
                                3
                            )
                        else
                            !Utils.pingDevice(currentSbox.ip, retry = 3)
                    ) {
                        callback.invoke()
                        return
                    } else {
                        Log.e(TAG, "Connect Sbox: ${MdcDataStore.selectedSbox.ip}")
                        MdcDataStore.selectedSbox.connect()
                    }
                } else {
                    callback.invoke()
                }
            }
        }

        // Up to 21 polls about 2 s apart, so roughly 42 s at most; an empty reply or the checked
        // bytes retry, any other reply ends polling.
        for (i in 0..20) {
            val bytes = currentSbox.sendCommandOnce(null, "00", "0", 1)
            if (bytes.isEmpty()) delay(2_000L) else {
                if (bytes[4] == 0x4E || bytes[6] == 0x00)
                    delay(2_000L) else break
            }
        }

        // Without a reconnect there are no cabinet groups to restore, so the callback finishes
        // here.
        if (!needToReconnect) {
            callback.invoke()
            return
        }

        // Each reachable cabinet group is reconnected if its socket check fails, and once more
        // after 5 s if still disconnected; unreachable groups are skipped.
        currentSbox.cabinetGroups.map { group ->
            if (if (shouldPingByReachIp) Utils.checkReachableDevice(group.ip, 3)
                else Utils.pingDevice(group.ip, retry = 3)
            ) {
                val socketActive = group.checkSocketActive(2)
                if (!socketActive) {
                    group.connect()
                }

                Log.e(TAG, "Cabinet group connect: ${group.isConnected}")
                if (!group.isConnected) {
                    delay(5_000L)
                    group.connect()
                }
            }
        }
        callback.invoke()
    }

    /**
     * Builds payload bytes from the store, sends them and, on an empty reply, reconnects and
     * retries once. Returns null only when the param has no command; callers treat null and empty
     * alike.
     */
    internal fun initDataForSpecificCommand(param: Param): ArrayList<Int>? {
        val tempParams = MdcDataStore.listParam.createData(param)
        val command = param.cmd
        command?.let {
            var tempResult =
                MdcDataStore.selectedSbox.sendCommand(
                    tempParams,
                    command.command,
                    command.subCommand
                )
            if (tempResult.isEmpty()) {
                Log.d(TAG, "sendData: Connect() and sendCommand Again")
                MdcDataStore.selectedSbox.connect()
                tempResult =
                    MdcDataStore.selectedSbox.sendCommand(
                        tempParams,
                        command.command,
                        command.subCommand
                    )
            }
            return tempResult
        }
        return null
    }

    /**
     * Copies the first param in listParam matching each command id into ledPictureSize, outputRes
     * and fitScreen; a command not found leaves the field as an empty Param(). Screen position and
     * resolution lists come from the whole store by command id.
     */
    private fun setParamByCommandID(listParam: List<Param>) {
        var command = MdcDataStore.listCommand.getCommandByCommandAndSubCommand(CommandDetail.LED_PICTURE_SIZE_DETAIL)
        command?.let { com ->
            listParam.firstOrNull { param -> param.cmdId == com.id }?.let {
                ledPictureSize = it.copy()
            }
        }

        command = MdcDataStore.listCommand.getCommandByCommandAndSubCommand(CommandDetail.OUTPUT_RESOLUTION_DETAIL)
        command?.let { com ->
            listParam.firstOrNull { param -> param.cmdId == com.id }?.let {
                outputRes = it.copy()
            }
        }

        command = MdcDataStore.listCommand.getCommandByCommandAndSubCommand(CommandDetail.FIT_SCREEN)
        command?.let { com ->
            listParam.firstOrNull { param -> param.cmdId == com.id }?.let {
                fitScreen = it.copy()
            }
        }

        command = MdcDataStore.listCommand.getCommandByCommandAndSubCommand(CommandDetail.SCREEN_POSITION)
        command?.let { com ->

            listScreenPosition = MdcDataStore.listParam.getListParamByCmdID(com.id).toMutableList()
        }

        command = MdcDataStore.listCommand.getCommandByCommandAndSubCommand(CommandDetail.PICTURE_SIZE)
        command?.let { com ->

            listResolution = MdcDataStore.listParam.getListParamByCmdID(com.id).toMutableList()
        }
    }

    /**
     * Enables the "OK" button when any of the values differs from the one saved by setCurrentValue,
     * otherwise the button is disabled.
     * **/
    fun checkStatusButtonOk() {
        // True if at least one of the five checks reports a change; the isEqualData methods return
        // true when values differ.
        _enableBtnOk.postValue(
            isEqualDataLedPictureSize()
                    || isEqualDataOutputResolution()
                    || isEqualDataFitToScreen()
                    || isEqualDataResolution()
                    || isEqualDataScreenPosition()
        )
    }

    /**
     * Compares the whole list, so a change in any single position value or in list length counts
     * as different.
     */
    private fun isEqualDataScreenPosition(): Boolean {
        Log.d(
            TAG,
            "isEqualDataScreenPosition: $currentScreenPosition " +
                    "-${getListCurrentValue(listScreenPosition.map { it.paramId })} "
        )
        return currentScreenPosition != getListCurrentValue(listScreenPosition.map { it.paramId })
    }

    private fun isEqualDataResolution(): Boolean {
        Log.d(
            TAG,
            "isEqualDataResolution: $currentResolution - ${
                getListCurrentValue(
                    listResolution.map { it.paramId })
            }"
        )
        return currentResolution != getListCurrentValue(listResolution.map { it.paramId })
    }

    private fun isEqualDataFitToScreen(): Boolean {
        Log.d(
            TAG,
            "isEqualDataFitToScreen: $currentFitToScreen - ${getCurrentValueOfParam(fitScreen)}"
        )
        return currentFitToScreen != getCurrentValueOfParam(fitScreen)
    }

    fun isEqualDataOutputResolution(): Boolean {
        Log.d(
            TAG,
            "isEqualDataOutputResolution: $currentOutputValue - ${getCurrentValueOfParam(outputRes)}"
        )
        return currentOutputValue != getCurrentValueOfParam(outputRes)
    }

    private fun isEqualDataLedPictureSize(): Boolean {
        Log.d(
            TAG,
            "isEqualDataLedPictureSize: " +
                    "$currentLEDPictureSizeValue - ${getCurrentValueOfParam(ledPictureSize)}"
        )
        return currentLEDPictureSizeValue != getCurrentValueOfParam(ledPictureSize)
    }

    /**
     * Reconnects when not in secure mode or not connected, refreshes cabinet ids, maps the key
     * params and reads each related command's values from the device before isDone runs on the
     * main thread.
     */
    fun initData(isDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "initData: Entry")
            if (!MdcDataStore.selectedSbox.isSecureMode || !MdcDataStore.selectedSbox.isConnected) MdcDataStore.selectedSbox.reconnect()
            MdcDataStore.setListCabinetId()
            setParamByCommandID(listLedPictureSize)
            for (command in MdcDataStore.listCommand.getCommandsHaveParamById(listLedPictureSize)) {
                // Awaited at once, so commands are read one after another, never in parallel.
                val job = async {
                    // Read the current values of the command from the device
                    MdcDataStore.selectedSbox.sendCommandToSetParam(ArrayList(), command)
                }
                job.await()
            }

            checkRelativeCommand()
            withContext(Dispatchers.Main) {
                isDone?.invoke()
            }
        }
    }

    /**
     * After clearing the snapshot, the next setCurrentValue captures fresh values; the device
     * values are read again before isDone runs on the main thread.
     */
    fun resetData(isDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same list reference as listLedPictureSize, not a copy.
            val tempParams = listLedPictureSize

            resetDataToDefault()

            for (command in MdcDataStore.listCommand.getCommandsHaveParamById(tempParams)) {
                val job = async {
                    // Read the current values of the command from the device again
                    MdcDataStore.selectedSbox.sendCommand(ArrayList(), command.command, command.subCommand)
                }
                job.await()
            }

            checkRelativeCommand()
            withContext(Dispatchers.Main) {
                isDone?.invoke()
            }
        }
    }

    private fun resetDataToDefault() {
        currentOutputValue = -1
        currentLEDPictureSizeValue = -1
        currentFitToScreen = -1
        currentResolution.clear()
        currentScreenPosition.clear()
    }

    /**
     * Sets the value at index of buttonValue in the store when the Sbox answers, otherwise hands
     * it to NetworkUtils.sendWOLData; the OK button state is rechecked either way.
     */
    fun onButtonEvent(param: Param, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "onButtonEvent: Entry")
            val isConnected = if (shouldPingByReachIp) Utils.checkReachableDevice(currentSbox.ip, 3)
            else Utils.pingDevice(currentSbox.ip, retry = 3)
            if (isConnected) {
                MdcDataStore.listParam.setNewValue(param, param.buttonValue[index])
            } else {
                // The device is unreachable, send the value over wake-on-LAN
                NetworkUtils.sendWOLData(param, index)
            }
            checkStatusButtonOk()
            Log.d(TAG, "onButtonEvent: Done")
        }
    }

    /**
     * Maps each param listed in triggerParam.relatedParamId to its position in listLedPictureSize;
     * e.g. related ids of the items at positions 1 and 4 give [1, 4].
     */
    fun getListRelativeParamPos(triggerParam: Param): List<Int> {
        return listLedPictureSize.filter { triggerParam.relatedParamId.contains(it.paramId) }
            .map { listLedPictureSize.indexOf(it) }.filter { it != -1 }
    }

    /**
     * Linear search by paramId; -1 when the param is not in the list.
     */
    fun getPositionItem(param: Param): Int {
        listLedPictureSize.forEachIndexed { index, item ->
            if (item.paramId == param.paramId) {
                return index
            }
        }
        return -1
    }
}
