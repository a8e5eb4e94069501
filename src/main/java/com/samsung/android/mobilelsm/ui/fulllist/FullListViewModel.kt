/*
 * Loads one Param into a list of selectable options, tracks what the user picks, and sends the
 * chosen value through MdcDataStore. setParam works on an IO coroutine: it posts LOADING, sets the
 * description and rebuilds the options through initOptionList and initOptionData, then posts DONE.
 * After that, onSelectItem (single choice) or onSelectMultiItem (summed values) changes
 * param.value and the options' check flags. updateData then stores and sends param, and either
 * refreshes related params or restores the previous value. multipleOption is read while the
 * options are built, so it must be set before setParam.
 */
package com.samsung.android.mobilelsm.ui.fulllist

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.ListData
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.PictureMode
import com.samsung.android.mobilelsm.data.model.Option
import com.samsung.android.mobilelsm.data.model.device.Device
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FullListViewModel : ViewModel() {
    /**
     * Index of the committed option. setEnableDone compares against it, and updateData resets it
     * to currentValue whenever a send answers.
     */
    var defaultValue = 0
    /**
     * Index of the option last checked. onSelectItem uses it as the row to uncheck.
     */
    var currentValue = 0

    var multipleOption = false
    /**
     * Set to true only when reloadParamDataWhenChangeDevice swaps param for a renamed copy.
     */
    var needUpdateParam = false
    /**
     * Value as last loaded or last acknowledged. updateData writes it back when the device answers
     * with a NAK.
     */
    private var savedValue = 0

    private val _description = MutableLiveData("")
    val description: LiveData<String> = _description

    private val _options = MutableLiveData<ArrayList<Option>>(ArrayList())
    val options: LiveData<ArrayList<Option>> = _options

    private val _loadingState = MutableLiveData<State>()
    val loadingState: LiveData<State> = _loadingState

    /**
     * Stays -1 until a selection or a finished send posts an index.
     */
    var selectedValue = MutableLiveData(-1)
    var enableDone = MutableLiveData(false)

    private val _hideRecycler = MutableLiveData(false)
    val hideRecycler: LiveData<Boolean> = _hideRecycler


    /**
     * Assigned inside setParam's coroutine, so the select and update methods must not run before
     * that coroutine has set it.
     */
    internal lateinit var param: Param
    /**
     * In multi mode this holds the whole summed value, not an index.
     */
    var newDayValue = MutableLiveData(0)

    private fun setOptionsData(value: ArrayList<Option>) {
        Log.d(TAG, "setOptionsData: value $value")
        // postValue lets IO coroutines call this. The same list instance is posted again after
        // each change.
        _options.postValue(value)
    }

    fun setEnableDone(value: Int) {
        Log.d(TAG, "setEnableDone: value $value defaultValue $defaultValue")
        // Done is enabled only when the value differs from defaultValue. In multi mode the raw
        // param value is compared against it.
        enableDone.postValue(value != defaultValue)
    }

    private fun addOptionItem(value: Option) {
        Log.d(TAG, "addOptionItem: value $value")
        // Appends in place and posts once per item. If the list is null, nothing is added.
        _options.value?.let { options ->
            options.add(value)
            setOptionsData(options)
        }
    }

    internal fun setState(value: State) {
        _loadingState.postValue(value)
    }

    fun setStateRecycler(value: Boolean) {
        _hideRecycler.postValue(value)
    }

    fun setParam(value: Param) {
        viewModelScope.launch(Dispatchers.IO) {
            setState(State.LOADING)
            param = value
            // Posts null when no command matches the param's cmdId.
            _description.postValue(MdcDataStore.listCommand.dataCommands.find { it.id == value.cmdId }?.description)

            initOptionList(value)
            setState(State.DONE)
        }
    }

    //set specific param when change device
    fun reloadParamDataWhenChangeDevice(updateParam: (value: Param) -> Unit) {
        // Resends the selected param's command. A plain box is cast to Device; an LCD VW box sends
        // through its first cabinet group, and first() throws if there are no groups.
        viewModelScope.launch(Dispatchers.IO) {
            if (!MdcDataStore.selectedSbox.isLcdVw) {
                (MdcDataStore.selectedSbox as Device).sendCommandToSetParam(MdcDataStore.selectedParam.cmd!!)
            } else {
                MdcDataStore.selectedSbox.cabinetGroups.first().sendCommandToSetParam(
                    MdcDataStore.selectedParam.cmd!!,
                    MdcDataStore.selectedSbox.cabinetGroups.first().id
                )
            }
            // The param is looked up again after the send so the reloaded options use the
            // refreshed value.
            val tempParam1 = MdcDataStore.listParam.dataParams.firstOrNull { it.cmdId == MdcDataStore.selectedParam.cmdId }
            if (tempParam1 != null) {
                // setParam starts its own coroutine, so the option rebuild runs alongside the rest
                // of this block.
                setParam(tempParam1)

                // for param 37, also refresh param 36 and rename the selected param after its current option
                if (tempParam1.cmdId == 37) {
                    val tempParam2 = MdcDataStore.listParam.dataParams.firstOrNull { it.cmdId == 36 }
                    if (tempParam2 != null) {
                        if (!MdcDataStore.selectedSbox.isLcdVw) {
                            (MdcDataStore.selectedSbox as Device).sendCommandToSetParam(tempParam2.cmd!!)
                        } else {
                            MdcDataStore.selectedSbox.cabinetGroups.first().sendCommandToSetParam(
                                tempParam2.cmd!!,
                                MdcDataStore.selectedSbox.cabinetGroups.first().id
                            )
                        }
                        val tempParam3 = MdcDataStore.listParam.dataParams.firstOrNull { it.cmdId == tempParam2.cmdId }
                        if (tempParam3 != null) {
                            // Finds the first spinnerValue whose int equals the current value and
                            // takes the name at that index. For example, values ["0","1","2"] with
                            // value 1 give spinnerName[1]. first() throws if no value matches.
                            val newName =
                                tempParam3.spinnerName[tempParam3.spinnerValue.withIndex()
                                    .filter { it.value.toInt() == tempParam3.value }.map { it.index }.first()]
                            val subParam = MdcDataStore.selectedParam.copy(name = newName)
                            needUpdateParam = true
                            // param is replaced by the renamed copy, and the caller is told about
                            // it on the main thread.
                            param = subParam
                            withContext(Dispatchers.Main) {
                                updateParam.invoke(subParam)
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun initOptionList(param: Param) {
        // A param without cmd gets no rebuild, so the old options stay.
        param.cmd?.let {
            val listSpinnerNameIndex =
                if (Pair(it.command, it.subCommand) == CommandDetail.ASPECT_RATIO) {
                    checkingAspectRatioCommand(param)
                } else {
                    param.spinnerName.withIndex().map { index -> index.index }
                }
            initOptionData(param, listSpinnerNameIndex)
        }
    }

    private suspend fun checkingAspectRatioCommand(param: Param): List<Int> {
        // Enabled aspect options depend on the model number read from the device
        var listSpinnerNameIndex = emptyList<Int>()
        // Awaited at once, so the read is effectively sequential. Element 7 of the reply is taken
        // as the model, and an empty reply gives 0.
        val currentModel = viewModelScope.async(Dispatchers.IO) {
            val totalCommands =
                (MdcDataStore.selectedSbox as Device).sendCommand(
                    null,
                    CommandDetail.MODEL_NUMBER_CONTROL.first,
                    CommandDetail.MODEL_NUMBER_CONTROL.second
                )

            Log.d(TAG, "checkingAspectRatioCommand: checking result $totalCommands")
            if (totalCommands.isNotEmpty()) totalCommands[7] else 0
        }.await()
        var resultList = emptyList<Any>()
        // Any model outside both lists leaves resultList empty, so the index list is empty and
        // every option is dimmed.
        if (currentModel == ListData.modelUsingPcMode) {
            resultList = ListData.aspectPcMode
        } else if (ListData.listUsingBothModeModel.contains(currentModel)) {
            resultList = param.spinnerValue
        }
        if (resultList.isNotEmpty()) {
            // Keeps the positions whose values are allowed. If resultList holds the first and
            // third values of three, the result is [0, 2].
            listSpinnerNameIndex =
                param.spinnerValue.withIndex().filter { resultList.contains(it.value) }
                    .map { it.index }
        }
        return listSpinnerNameIndex
    }

    private fun initOptionData(param: Param, listSpinnerNameIndex: List<Int>) {
        // Clears the list in place before rebuilding, so options are never added on top of the
        // previous ones.
        _options.value?.clear()
        savedValue = param.value
        if (!multipleOption) {
            // Position of the value matching param.value, or 0 when none matches. For example,
            // ["0","5","10"] with value 5 gives 1.
            val defaultIndex = param.spinnerValue.withIndex().find {
                it.value.toInt() == param.value
            }?.index ?: 0
            param.spinnerName.forEachIndexed { index, s ->
                val tempOption = Option(
                    0,
                    s,
                    isDim = !listSpinnerNameIndex.contains(index)
                )
                // picture mode dicom, hdr dim item
                when (param.name) {
                    "ST.2084" -> {
                        // For these names the option label is parsed as a number, and a
                        // non-numeric label throws. Dimming then ignores the index list: "5" is
                        // dimmed and "-2" is not.
                        val spinnerValue = s.toInt()
                        tempOption.isDim = spinnerValue !in -3..3
                    }
                    "HLG" -> {
                        val spinnerValue = s.toInt()
                        tempOption.isDim = spinnerValue !in -3..3
                    }
                    "Picture Mode" -> {
                        // Only the three listed mode names are dimmed. Every other picture mode is
                        // undimmed, whatever the index list says.
                        tempOption.isDim = arrayOf(
                            PictureMode.DICOM_SIMULATION_MODE.second,
                            PictureMode.DIRECTOR_MODE.second,
                            PictureMode.ADAPTIVE_PICTURE.second
                        ).contains(tempOption.name)
                    }
                }
                // The matched option becomes both the committed and the current index.
                if (defaultIndex == index) {
                    defaultValue = index
                    currentValue = index
                    tempOption.isCheck = true
                }
                addOptionItem(tempOption)
            }
        } else {
            // each option's checked state comes from the bits of the param value
            val spinnerValue = Utils.convertValueToByteArray(param.value)

            newDayValue.postValue(param.value)
            setEnableDone(param.value)

            var idx = 0
            param.spinnerName.forEach { spinnerName: String ->
                val tempOption = Option(0, spinnerName, isCheck = false, isDim = false)
                // idx assumes the converted value has at least as many entries as there are
                // spinner names.
                if (spinnerValue[idx++]) {
                    tempOption.isCheck = true
                }
                addOptionItem(tempOption)
            }
        }
    }


    /**
     * Returns (previous, new) so both rows can be refreshed. Tapping the checked row unchecks it
     * and checks it again, so it stays checked. param.value takes the spinner value at the new
     * index.
     */
    fun onSelectItem(selectedPosition: Int): Pair<Int, Int> {
        val lastIndex = currentValue
        currentValue = selectedPosition

        _options.value?.let {
            it[lastIndex].isCheck = false
            it[currentValue].isCheck = true
        }

        param.value = param.spinnerValue[currentValue].toInt()
        selectedValue.postValue(currentValue)
        return Pair(lastIndex, currentValue)
    }

    /**
     * Toggles one option and adds or subtracts its spinner value. For example, value 5 with an
     * option worth 2 becomes 7 when checked and 5 again when unchecked. The result is (position,
     * new value), not two indices.
     */
    fun onSelectMultiItem(selectedPosition: Int): Pair<Int, Int> {
        var newValue = param.value

        currentValue = selectedPosition
        // Done is enabled on every toggle, even one that returns to the starting value.
        enableDone.postValue(true)
        _options.value?.let {
            // change option status
            it[currentValue].isCheck = !it[currentValue].isCheck
            // change option's value
            if (it[currentValue].isCheck) {
                newValue += param.spinnerValue[selectedPosition].toInt()
            } else {
                newValue -= param.spinnerValue[selectedPosition].toInt()
            }
        }

        Log.d(TAG, "param.spinnerValue.get(currentValue) : $newValue")
        param.value = newValue
        newDayValue.postValue(newValue)
        selectedValue.postValue(currentValue)
        return Pair(currentValue, newValue)
    }

    fun updateData(callback: () -> Unit) {
        // LOADING is posted before the coroutine starts, so the UI shows it right away.
        setState(State.LOADING)
        viewModelScope.launch(Dispatchers.IO) {
            val oldValue = savedValue
            // The new value is stored before the send. oldValue, captured first, lets the NAK
            // branch undo it.
            MdcDataStore.listParam.setNewValue(param)
            MdcDataStore.sendData(param) { isNak ->
                Log.d(TAG, "updateData: isNak = $isNak")
                // if send success, update the related params this command can trigger
                // else restore the previous value of the current param
                if (!isNak) {
                    savedValue = param.value
                    param.cmd?.let { command ->
                        if (MdcDataStore.listCommand.getCommandsCanTrigger().contains(Pair(command.command, command.subCommand))) {
                            // Related param ids are filled lazily, the first time this command
                            // triggers.
                            if (param.relatedParamId.isEmpty()) {
                                MdcDataStore.listParam.setRelativeParamId(param)
                            }
                            val flag = MdcDataStore.listParam.checkConditionToTrigger(
                                Pair(
                                    command.command,
                                    command.subCommand
                                )
                            )

                            // Every related param gets the same hidden flag, computed once for
                            // this command.
                            param.relatedParamId.forEach {
                                MdcDataStore.listParam.getParamByID(it.toInt())?.let { it2 ->
                                    Log.d(TAG, "updateData: RelativeParam = $it2")
                                    it2.isHidden = flag
                                }
                            }
                        }
                    }
                } else {
                    MdcDataStore.listParam.setNewValue(param, oldValue)
                }
                setState(State.DONE)
                // Runs after both success and NAK, so the current index becomes the committed one
                // either way.
                defaultValue = currentValue
                selectedValue.postValue(defaultValue)

                // The callback runs on the main thread after DONE is posted.
                withContext(Dispatchers.Main) { callback() }
            }
        }
    }

    companion object {
        internal val TAG = FullListViewModel::class.simpleName
    }

    private val FUNCTION_TRIGGER_WITH_CALIBRATION =
        listOf(
            "Tint",
            "Color",
            "Gamma Mode",
            "Gamma"
        )
}
