/*
 * Holds the "Color Space" group of parameters from MdcDataStore and the red, green and blue levels
 * the screen shows, and sends MDC commands to the selected box, which it casts to Device. initData
 * first reads the three color levels and parses each reply into LiveData. It then sends, one at a
 * time, every command tied to the listed params, and runs its callback on Main. Every setter uses
 * postValue, so observers see changes later on the main thread. listColorSpace is replaced by
 * updateParam and read by the init, reset and dim paths, so updateParam must run before them
 * whenever the store's params change.
 */
package com.samsung.android.mobilelsm.ui.colorSpace

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.ColorSpace
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Device
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.toHexInt
import com.samsung.android.mobilelsm.utils.network.NetworkUtils
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ColorSpaceViewModel : ViewModel() {
    companion object {
        internal val TAG = ColorSpaceViewModel::class.java.simpleName
        const val RED = "RED"
        const val BLUE = "BLUE"
        const val GREEN = "GREEN"
        /**
         * Value of the "Color Space" param at which dimParams shows the other params; any other
         * value hides them.
         */
        private const val SHOW_VALUE_CUSTOM = 2
    }

    /**
     * Raw group from the store; it may hold several params with the same name, which
     * listColorSpace collapses.
     */
    private var listWillBeChecked: List<Param> = MdcDataStore.listParam.getParamOfGroup("Color Space")

    /**
     * Working list, deduplicated by name and ordered by cmdId; updateParam replaces it with a new
     * list rather than changing it in place.
     */
    var listColorSpace: MutableList<Param> = listOf<Param>().toMutableList()

    /**
     * Each color starts at 50, the same fallback getColorFromHex returns, until a device reply is
     * parsed.
     */
    private val _red = MutableLiveData(50)
    val red: LiveData<Int> get() = _red

    private val _green = MutableLiveData(50)
    val green: LiveData<Int> get() = _green

    private val _blue = MutableLiveData(50)
    val blue: LiveData<Int> get() = _blue

    /**
     * true means the seek bars should be hidden; dimParams sets it.
     */
    private val _stateSeekBar = MutableLiveData(false)
    val stateSeekBar: LiveData<Boolean> get() = _stateSeekBar

    /**
     * Starts at START; resetDataAll moves it to DONE or ERROR, and setStateWait lets the screen
     * set it back.
     */
    private val _stateWait = MutableLiveData(State.START)
    val stateWait: LiveData<State> get() = _stateWait

    init {
        // distinctBy keeps the first param of each name in store order, and sortedBy is stable.
        // For example, A(cmdId 3), A(1), B(2) becomes A(3), B(2), then B(2), A(3).
        listColorSpace = listWillBeChecked.distinctBy { it.name }.sortedBy { it.cmdId}.toMutableList()
    }

    /**
     * Re-reads the store; a list reference taken earlier from listColorSpace keeps the old
     * contents.
     */
    fun updateParam() {
        listWillBeChecked = MdcDataStore.listParam.getParamOfGroup("Color Space")
        listColorSpace = listWillBeChecked.distinctBy { it.name }.sortedBy { it.cmdId}.toMutableList()
    }
    private fun checkRelativeCommand() {
        listColorSpace.forEach {
            it.checkRelativeCmd()
        }
    }

    /**
     * postValue can be called from any thread; several calls before the main thread runs may reach
     * observers as only the last value.
     */
    fun setStateSeekBar(isHide: Boolean) {
        _stateSeekBar.postValue(isHide)
    }

    fun setRed(value: Int) {
        _red.postValue(value)
    }

    fun setGreen(value: Int) {
        _green.postValue(value)
    }

    fun setBlue(value: Int) {
        _blue.postValue(value)
    }

    /**
     * Sends the value only when color is exactly RED, BLUE or GREEN; any other string sends
     * nothing.
     */
    fun sendColor(value: Int, color: String) {
        viewModelScope.launch {
            val deviceSelected = MdcDataStore.selectedSbox
            when (color) {
                RED -> {
                    (deviceSelected as Device).sendCommand(
                        arrayListOf(value),
                        CommandDetail.COLOR_SPACE_RED_CONTROL.first,
                        CommandDetail.COLOR_SPACE_RED_CONTROL.second
                    )
                }
                BLUE -> {
                    (deviceSelected as Device).sendCommand(
                        arrayListOf(value),
                        CommandDetail.COLOR_SPACE_BLUE_CONTROL.first,
                        CommandDetail.COLOR_SPACE_BLUE_CONTROL.second
                    )
                }
                GREEN -> {
                    (deviceSelected as Device).sendCommand(
                        arrayListOf(value),
                        CommandDetail.COLOR_SPACE_GREEN_CONTROL.first,
                        CommandDetail.COLOR_SPACE_GREEN_CONTROL.second
                    )
                }
            }
        }
    }


    /**
     * Sends the param's current value; nothing is sent if either the command or the sub-command is
     * null.
     */
    fun sendCMD(param: Param) {
        viewModelScope.launch {
            val deviceSelected = MdcDataStore.selectedSbox
            param.cmd?.subCommand?.let { subCmd ->
                param.cmd?.command?.let { cmd ->
                    (deviceSelected as Device).sendCommand(
                        arrayListOf(param.value),
                        cmd,
                        subCmd
                    )
                }
            }
        }
    }



    /**
     * Colors are read before any parameter command goes out, and isDone runs on Main only after
     * every command has returned.
     */
    fun initData(isDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "initData: Entry", )
            getDataColor(MdcDataStore.selectedSbox)
            val listCommandHaveParam = MdcDataStore.listCommand.getCommandsHaveParamById(listColorSpace)
            listCommandHaveParam.forEach { command ->
                val def = async(Dispatchers.IO) {
                    (MdcDataStore.selectedSbox as Device).sendCommandToSetParam(command)
                }
                // Awaiting straight after async means each command finishes before the next
                // starts, so commands go out in list order with no overlap.
                def.await()
            }
            withContext(Dispatchers.Main) {
                isDone?.invoke()
            }
        }
    }

    /**
     * When name equals ColorSpace.COLOR.second, it sends the commands for the whole list, like
     * initData but without reading colors. Any other name keeps only params with that name, which
     * after deduplication is at most one.
     */
    fun initDataForChild(name: String, isDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            if(name != ColorSpace.COLOR.second){
                val listCommandHaveParam = listColorSpace.filter { it.name == name }.let { listParam ->
                    MdcDataStore.listCommand.getCommandsHaveParamById(
                        listParam = listParam
                    )
                }
                listCommandHaveParam.forEach { command ->
                    val def = async(Dispatchers.IO) {
                        (MdcDataStore.selectedSbox as Device).sendCommandToSetParam(command)
                    }
                    def.await()
                }
            } else {
                val listCommandHaveParam = MdcDataStore.listCommand.getCommandsHaveParamById(listColorSpace)
                listCommandHaveParam.forEach { command ->
                    val def = async(Dispatchers.IO) {
                        (MdcDataStore.selectedSbox as Device).sendCommandToSetParam(command)
                    }
                    def.await()
                }
            }
            withContext(Dispatchers.Main) {
                isDone?.invoke()
            }
        }
    }


    /**
     * Sends each control command with a null value list and keeps the reply. The three requests
     * run one after another on the calling thread, in red, green, blue order. Each reply goes
     * through MdcUtil.getDecToHex before parsing.
     */
    private fun getDataColor(sboxSelected: Sbox) {
        val resultColorRed = (sboxSelected as Device).sendCommand(
            null,
            CommandDetail.COLOR_SPACE_RED_CONTROL.first,
            CommandDetail.COLOR_SPACE_RED_CONTROL.second
        )
        val resultColorGreen = sboxSelected.sendCommand(
            null,
            CommandDetail.COLOR_SPACE_GREEN_CONTROL.first,
            CommandDetail.COLOR_SPACE_GREEN_CONTROL.second
        )
        val resultColorBlue = sboxSelected.sendCommand(
            null,
            CommandDetail.COLOR_SPACE_BLUE_CONTROL.first,
            CommandDetail.COLOR_SPACE_BLUE_CONTROL.second
        )
        // Only the three setters run in this coroutine; the replies are already in hand.
        viewModelScope.launch(Dispatchers.Main) {
            setRed(
                getColorFromHex(MdcUtil.getDecToHex(resultColorRed))
            )
            setGreen(
                getColorFromHex(MdcUtil.getDecToHex(resultColorGreen))
            )
            setBlue(
                getColorFromHex(MdcUtil.getDecToHex(resultColorBlue))
            )
        }
    }

    // Reads the value at field 7 when field 4 of the reply is "41", otherwise falls back to 50
    private fun getColorFromHex(data: String): Int {
        Log.d(TAG, "Data ${data}")
        val dataList = data.split(",")
        // The data.isEmpty check is what catches an empty reply, because splitting an empty string
        // still gives a list with one empty element.
        if (dataList.isEmpty() || data.isEmpty()) return 50
        // Index 4 holds the acknowledgement byte of the reply; a reply with fewer than eight
        // fields, an empty reply or a non-"41" reply gives 50.
        return if (dataList.size > 7 && dataList[4].trim() == "41")
            // For example, a reply of eight fields with "41" at index 4 yields field 7 passed
            // through toHexInt, while a reply of seven fields yields 50.
            dataList[7].trim().toHexInt()
        else 50
    }

    /**
     * Re-sends, one at a time, every command tied to listColorSpace, then runs isDone on Main.
     * This async inherits the IO dispatcher from the enclosing launch.
     */
    fun resetData(isDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val listCommandHaveParam = MdcDataStore.listCommand.getCommandsHaveParamById(listParam = listColorSpace)
            listCommandHaveParam.forEach { command ->
                val def =  async {
                    (MdcDataStore.selectedSbox as Device).sendCommandToSetParam(command)
                }
                def.await()
            }
            withContext(Dispatchers.Main) {
                isDone?.invoke()
            }
        }
    }


    /**
     * If the device answers a ping, stores buttonValue[index] as the param's new value, so index
     * must lie within buttonValue. Otherwise it passes the param and index to
     * NetworkUtils.sendWOLData.
     */
    fun onButtonEvent(param: Param, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.d(TAG, "onButtonEvent: Entry")
            if (Utils.pingDevice(MdcDataStore.selectedSbox.ip)) {
                MdcDataStore.listParam.setNewValue(param = param, value = param.buttonValue[index])
            } else {
                NetworkUtils.sendWOLData(param, index)
            }
            Log.d(TAG, "onButtonEvent: Done")
        }
    }
    /**
     * isHide is true when there is no "Color Space" param or its value is not 2. For example, a
     * value of 2 shows every other param and posts false, while 0 hides them. The flags change at
     * once; the seek bar state is posted.
     */
    fun dimParams() {
        Log.d(TAG, "dimParams ${listColorSpace}")
        val isHide = listColorSpace.firstOrNull { it.name == "Color Space" }?.let { param -> param.value != SHOW_VALUE_CUSTOM  } ?: true
        listColorSpace.filterNot { it.name == "Color Space" }.forEach { param ->
            param.isHidden = isHide
        }
        viewModelScope.launch(Dispatchers.Main) {
            setStateSeekBar(isHide)
        }
    }

    /**
     * Waits 500 ms, then sends the reset command with the single value 0, and maps the reply to
     * DONE or ERROR through checkResult.
     */
    fun resetDataAll() {
        viewModelScope.launch(Dispatchers.IO) {
            delay(500)
            val result = (MdcDataStore.selectedSbox as Device).sendCommand(
                arrayListOf(0),
                CommandDetail.COLOR_SPACE_RESET.first,
                CommandDetail.COLOR_SPACE_RESET.second)
            withContext(Dispatchers.Main) {
                if(checkResult(MdcUtil.getDecToHex(result)))  _stateWait.postValue(State.DONE)
                else _stateWait.postValue(State.ERROR)
            }
        }
    }

    /**
     * An empty reply gives false; otherwise the result is true only when the field at index 4 is
     * "41".
     */
    internal fun checkResult(result: String): Boolean {
        val decData = result.split(",")
        Log.d(TAG, "checkResult ${decData}")
        if(decData.isEmpty() || result.isEmpty() ) return false
        return decData[4].trim() == "41"
    }

    /**
     * Lets the screen reset the state, for example back to START before another reset.
     */
    fun setStateWait(state: State) {
        _stateWait.postValue(state)
    }
}
