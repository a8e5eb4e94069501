/*
 * Holds the parameters of the "Input Signal Plus" group, deduplicated by name, and pushes them to
 * the selected device. initData connects if needed, sends a set-param request for each matching
 * command in turn on IO, then runs its callback on the main thread. onButtonEvent writes a new
 * value into a parameter and recomputes dimButtonOK against tempListInputSignalPlus, which callers
 * must fill in the same order. sendData packs code/value pairs into the shared data list, sends it
 * with each matching command, then clears it.
 */
package com.samsung.android.mobilelsm.ui.inputsignalplus

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InputSignalPlusViewModel : ViewModel() {
    
    companion object {
        private const val TAG = "InputSignalPlusViewModel"
    }

    internal var listWillBeChecked: List<Param> = MdcDataStore.listParam.getParamOfGroup("Input Signal Plus")
    var listInputSignalPlus: MutableList<Param> = mutableListOf()
    var tempListInputSignalPlus: MutableList<Param> = mutableListOf()

    /**
     * Filled by createData during sendData and cleared once the commands are sent.
     */
    val data = ArrayList<Int>()

    /**
     * True keeps the OK button dimmed, meaning no value differs from the snapshot.
     */
    private val _dimButtonOK = MutableLiveData(false)
    val dimButtonOK: LiveData<Boolean> = _dimButtonOK

    init {
        val temp = listWillBeChecked.distinctBy { it.name }// lọc các input bị lặp trong danh sách
        listInputSignalPlus = temp.toMutableList()
    }

    fun postDimButtonOK(dimValue: Boolean) {
        _dimButtonOK.postValue(dimValue)
    }

    /**
     * With HDMI 1 set to 1 and DP set to 0, data becomes [0x21, 1, 0x25, 0]. The same buffer goes
     * with every command, and callback runs on the IO thread.
     */
    fun sendData(callback: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            listInputSignalPlus.forEach { createData(it) }
            for (command in MdcDataStore.listCommand.getCommandsHaveParamById(listInputSignalPlus)) {
                MdcDataStore.selectedSbox.sendCommand(data, command.command, command.subCommand)
            }
            data.clear()
            callback.invoke()
        }
    }

   /**
    * Appends a code followed by the value for the five known names; any other name adds nothing.
    */
   private fun createData(param: Param) {
        when (param.name) {
            "HDMI 1" -> {
                data.add(0x21)
                data.add(param.value)
            }

            "HDMI 2" -> {
                data.add(0x23)
                data.add(param.value)
            }

            "HDMI 3" -> {
                data.add(0x31)
                data.add(param.value)
            }

            "HDMI 4" -> {
                data.add(0x33)
                data.add(param.value)
            }

            "DP" -> {
                data.add(0x25)
                data.add(param.value)
            }
        }
    }

    fun onButtonEvent(param: Param, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            param.value = index
            checkStatusButtonOk()
        }
    }

   private  fun checkStatusButtonOk() {
        // Stays true only when every value matches the snapshot at the same index.
        var status = true
        for (i in listInputSignalPlus.indices) {
            // Indexes both lists in step, in the same order; an entry missing from
            // tempListInputSignalPlus counts as a change.
            if (listInputSignalPlus[i].value != tempListInputSignalPlus.getOrNull(i)?.value) {
                status = false
                break
            }
        }
        Log.d("Enable status OK", status.toString())
        postDimButtonOK(status)
    }

    fun initData(isDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "initData: Entry")
            if (!MdcDataStore.selectedSbox.isConnected) MdcDataStore.selectedSbox.connect()
            MdcDataStore.listCommand.getCommandsHaveParamById(listInputSignalPlus).forEach { command ->
                val result = async { MdcDataStore.selectedSbox.sendCommandToSetParam(command) }
                result.await()
                Log.d(TAG, "send command to set $command")
            }

            // Switches to the main thread so the callback can update views.
            withContext(Dispatchers.Main) {
                isDone?.invoke()
            }

        }
    }
}
