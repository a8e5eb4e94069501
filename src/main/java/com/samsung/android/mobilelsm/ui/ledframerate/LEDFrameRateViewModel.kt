/*
 * Drives the LED frame rate screen. On creation it takes the "LED Frame Rate" params from
 * MdcDataStore and keeps one per name. It then sends their commands to every cabinet group of the
 * selected box: initData and initMultiplierParamData do this when the screen loads, and sendData
 * and sendCMD do it when values are written back. All state is shared through MdcDataStore, so
 * listLedFrameRate must be filled in init before any other method runs.
 */
package com.samsung.android.mobilelsm.ui.ledframerate

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Command
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.network.NetworkUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LEDFrameRateViewModel: ViewModel() {
    companion object {
        private val TAG = LEDFrameRateViewModel::class.simpleName
    }

    /**
     * postValue lets background coroutines update this value; observers only see the latest value
     * posted.
     */
    private val _enableButtonnOK = MutableLiveData(false)
    val enableButtonOk: LiveData<Boolean> = _enableButtonnOK
    var listLedFrameRate = mutableListOf<Param>()
    var listWillBeChecked = MdcDataStore.listParam.getParamOfGroup("LED Frame Rate")
    val data =  ArrayList<Int>()

    init {
        // Keep only the first param for each name
        val seenIds = mutableSetOf<String>()
        // Set.add returns false for a name already seen, so only the first param with each name is
        // kept; names [A, B, A] give [A, B].
        listLedFrameRate = listWillBeChecked.filter {
            seenIds.add(it.name)
        }.toMutableList()
        Log.d(TAG, "List LED Frame Rate = ${listLedFrameRate.map { it.paramId }}")
    }
    fun setEnableButtonOK(isEnabled: Boolean) {
        _enableButtonnOK.postValue(isEnabled)
    }

    fun resetValueForParams() {
        MdcDataStore.listParam.resetValueByParamID(listLedFrameRate.map { it.paramId })
    }

    fun sendData(callback: () -> Unit) {
        // This is a standalone scope, not viewModelScope, so the work keeps running after the
        // ViewModel is cleared. The callback runs on an IO thread once every param has been sent.
        CoroutineScope(Dispatchers.IO).launch {
            listLedFrameRate.forEach {
                val data = MdcDataStore.listParam.createData(it)
                // Params with a null cmd are skipped and send nothing.
                it.cmd?.let { actionCommand ->
                    MdcDataStore.selectedSbox.cabinetGroups.forEach { cabinetGroup ->
                        cabinetGroup.sendCommand(data , actionCommand.command, actionCommand.subCommand, 0xFE, true)
                    }
                }
            }
            callback()
        }
    }

    fun onButtonFunctionEvent(param: Param, idxButtonSelected: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "onButtonEvent: Entry")

            // If the ping succeeds, the chosen button value is stored locally. A buttonValue entry
            // that is not an Int throws, and so does an index out of range.
            val pingCallback = Utils.pingDevice(MdcDataStore.selectedSbox.ip)
            if (pingCallback) {
                MdcDataStore.listParam.setNewValue(param, param.buttonValue[idxButtonSelected] as Int)
            } else {
                NetworkUtils.sendWOLData(param, idxButtonSelected)
            }
            Log.d(TAG, "onButtonEvent: Done")
        }
    }

    fun sendCMD(param: Param) {
        viewModelScope.launch(Dispatchers.IO) {
            // The function returns without sending if either the command or the subcommand is
            // null.
            val cmd: String = param.cmd?.command ?: return@launch
            val subCode: String = param.cmd?.subCommand ?: return@launch
            MdcDataStore.selectedSbox.cabinetGroups.forEach {
                // Each async is awaited straight away, so the cabinet groups receive the command
                // one at a time.
                async {
                    it.sendCommand(arrayListOf(param.value), cmd, subCode , 0xFE, true)
                }.await()
            }
        }
    }

    fun initData(isDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "initData: Entry")
            // The loops run group by group: every matching command goes to one cabinet group
            // before the next group starts.
            MdcDataStore.selectedSbox.cabinetGroups.forEach {  cabinetGroup->
                MdcDataStore.listCommand.getCommandsHaveParamById(listLedFrameRate).forEach { commandDetail ->
                    withContext(Dispatchers.Default) {
                        cabinetGroup.sendCommandToSetParam(commandDetail, 2)
                    }
                }
            }
            withContext(Dispatchers.Main) { isDone?.invoke() }
        }
    }

    fun initMultiplierParamData(isDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "initParamMultiplierData: Entry")
            MdcDataStore.selectedSbox.cabinetGroups.forEach { cabinetGroup ->
                val cmd: Command? = MdcDataStore.listCommand.getCommandByCommandAndSubCommand(CommandDetail.MULTIPLIER)
                cmd?.let {
                    withContext(Dispatchers.Default) {
                        cabinetGroup.sendCommandToSetParam(it, 2)
                    }
                }
            }
            withContext(Dispatchers.Main) { isDone?.invoke() }
        }
    }
}
