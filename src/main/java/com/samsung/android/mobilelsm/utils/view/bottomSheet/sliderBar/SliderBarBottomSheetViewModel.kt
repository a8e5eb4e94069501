/*
 * Backs a bottom sheet with a slider and a text field that edit one device parameter, converting
 * between the raw value stored in the param and the shifted or list-mapped value the user sees.
 * setParamData must run first: it copies the param, picks the command pair and an offset, and
 * fills the slider and text LiveData. onSeekBarChanged and onInputValue then write the raw value
 * back into the copied param, and onStopSeekbar or a focused input calls updateData, which stores
 * it in MdcDataStore and sends it. The command pair in commandDetail chooses the conversion in
 * every method.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.sliderBar

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.ListData
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.ext.toStringRegexHideNumber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Most LiveData here is set with value rather than postValue, so these setters must be called on
 * the main thread.
 */
class SliderBarBottomSheetViewModel : ViewModel() {
    /**
     * Holds the edited copy from setParamData, and its value field always carries the raw value to
     * send.
     */
    var param = MutableLiveData<Param>()
    /**
     * Posted as (sliderMax, sliderMin), and for colour temperature these are list indexes.
     */
    var pairMaxMin = MutableLiveData<Pair<Int, Int>>()
    var maxValue = MutableLiveData<Int>()
    var minValue = MutableLiveData<Int>()
    var currentValue = MutableLiveData<Int>()
    /**
     * Display-space numbers for the text field and its bounds, which can differ from the slider's
     * progress range.
     */
    var textValue = MutableLiveData<Int>()
    var textMinValue = MutableLiveData<Int>()
    var textMaxValue = MutableLiveData<Int>()
    /**
     * The (command, subCommand) pair of the current param, which selects the conversion used by
     * every method below.
     */
    var commandDetail: Pair<String, String> = Pair("", "")
    /**
     * Display-space value at load time, shifted back to raw in updateData to restore the stored
     * value.
     */
    private var initValue = 0
    /**
     * Zero unless the command is balance control, and also zero for models matching "MM*FA".
     */
    var balanceOffset = 0

    var dataNotAvailable = MutableLiveData<Boolean>()

    // When false, updateData only stores the new value without sending it to the SBox
    var shouldSend = true


    // Load the selected param and post current value, max value, min value to update UI
    fun setParamData(selectedParam: Param) {
        // Copy param to avoid changing the selected one directly
        val param = selectedParam.copy()
        // Post id, max value, min value when choose new param
        selectedParam.commandByParamID?.let { command ->
            commandDetail = command.command to command.subCommand
            // For other models the balance range is centred, e.g. sliderMax 100 gives offset 50,
            // so raw 0..100 shows as -50..50.
            if (commandDetail == CommandDetail.BALANCE_CONTROL) {
                balanceOffset =
                    if (MdcDataStore.selectedSbox.info.modelName.toStringRegexHideNumber("*") != "MM*FA") selectedParam.sliderMax / 2 else 0
            }
            // Runs on the copy, so the colour temperature change to sliderMax below never touches
            // selectedParam. If the param has no command, commandDetail keeps the pair from the
            // previous call.
            getDetailShouldBeCheckedCommand(param)
        }

        // Uses the same shift as the display branches, e.g. a raw flesh tone of 20 gives 5.
        initValue = when (commandDetail) {
            // Flesh Tone is shown shifted by -15
            CommandDetail.FLESH_TONE -> {
                param.value - 15
            }
            // Balance Control is shown shifted by -balanceOffset
            CommandDetail.BALANCE_CONTROL -> {
                // Model name with numbers replaced by "*"
                if (MdcDataStore.selectedSbox.info.modelName.toStringRegexHideNumber("*") != "MM*FA") {
                    param.value - balanceOffset
                } else getPositiveValue(param.value)
            }
            CommandDetail.SHADOW_DETAIL -> param.value
            // Other commands never go below 0
            else -> getPositiveValue(param.value)
        }
        // Assigned before pairMaxMin is posted, so an observer of the range can already read the
        // new param.
        this.param.value = param
        // Read after the helper has run, so colour temperature posts the index range 0..size-1.
        pairMaxMin.postValue(param.sliderMax to param.sliderMin)
    }

    private fun getDetailShouldBeCheckedCommand(param: Param) {
        Log.d(TAG, "getDetailShouldBeCheckedCommand: ${param.sliderMax} - ${param.sliderMin} - ${getColorTempData().indexOf(param.value)}")
        Log.d("HeyHey", "getDetailShouldBeCheckedCommand: ${param.sliderMax} - ${param.sliderMin} - ${getColorTempData().indexOf(param.value)} --- ${param.value}")
        // Each branch fills slider position, text and text bounds in matching units, so a raw
        // value r is shown as r-15, r-balanceOffset, r, or clamped to at least 0.
        when (commandDetail) {
            // sliderMin is used as a list index here. indexOf returns -1 when the raw value is not
            // in the list.
            CommandDetail.COLOR_TEMP -> {
                // Slider works on the index in the list, text shows the list value
                param.sliderMax = getColorTempData().size - 1
                currentValue.value = getColorTempData().indexOf(param.value)
                // Appends two zeros, so a stored 65 is shown as 6500.
                textValue.value = "${param.value}00".toInt()
                textMinValue.value = "${getColorTempData()[param.sliderMin]}00".toInt()
                textMaxValue.value = "${getColorTempData()[param.sliderMax]}00".toInt()
            }
            CommandDetail.FLESH_TONE -> {
                currentValue.value = param.value - 15
                textValue.value = param.value - 15
                textMinValue.value = param.sliderMin - 15
                textMaxValue.value = param.sliderMax - 15
            }
            CommandDetail.BALANCE_CONTROL -> {
                currentValue.value = param.value - balanceOffset
                textValue.value = param.value - balanceOffset
                textMinValue.value = param.sliderMin - balanceOffset
                textMaxValue.value = param.sliderMax - balanceOffset
            }
            CommandDetail.SHADOW_DETAIL -> {
                currentValue.value = param.value
                textValue.value = param.value
                textMinValue.value = param.sliderMin
                textMaxValue.value = param.sliderMax
            }
            else -> {
                currentValue.value = getPositiveValue(param.value)
                textValue.value = getPositiveValue(param.value)
                textMinValue.value = param.sliderMin
                textMaxValue.value = param.sliderMax
            }
        }

        // Slider bounds use the same shift as the text bounds, so progress stays in display units
        // for these two commands.
        if (CommandDetail.FLESH_TONE == commandDetail) {
            maxValue.value = param.sliderMax - 15
            minValue.value = param.sliderMin - 15
        } else if (CommandDetail.BALANCE_CONTROL == commandDetail) {
            maxValue.value = param.sliderMax - balanceOffset
            minValue.value = param.sliderMin - balanceOffset
        } else {
            maxValue.value = param.sliderMax
            minValue.value = param.sliderMin
        }
    }

    /**
     * The list depends on the selected device's display type, so indexes are only valid for that
     * device.
     */
    fun getColorTempData() = if (MdcDataStore.selectedSbox.isLCDType) ListData.lcdColorTemp
    else ListData.colorTemp

    /**
     * Middle entry with two zeros appended, e.g. a list of 5 uses index 2.
     */
    fun getMiddleItemInList(): Int {
        val index = getColorTempData().size / 2
        return "${getColorTempData()[index]}00".toInt()
    }

    /**
     * Integer midpoint of the text bounds, treating unset bounds as 0.
     */
    fun getMiddleValue(): Int {
        val minTextValue = textMinValue.value ?: 0
        val maxTextValue = textMaxValue.value ?: 0
        return (minTextValue + maxTextValue) / 2
    }

    /**
     * Relative slider position of the middle list entry: size 5 gives 2/4 = 0.5, size 4 gives 2/3.
     */
    fun getBias(): Float {
        val middle = getColorTempData().size / 2
        val maxIndex = getColorTempData().size - 1
        return middle.toFloat() / maxIndex
    }

    /**
     * Convert slider progress to the full param value
     * @param progress: current progress
     */
    private fun getValue(progress: Int): Int {
        // For colour temperature progress must be a valid index, and it maps to the list entry
        // with two zeros appended. For flesh tone and balance the result is raw, not display.
        return when (commandDetail) {
            CommandDetail.COLOR_TEMP -> {
                "${getColorTempData()[progress]}00".toInt()
            }
            CommandDetail.FLESH_TONE -> {
                progress + 15
            }
            CommandDetail.BALANCE_CONTROL -> {
                progress + balanceOffset
            }
            else -> {
                progress
            }
        }
    }

    /**
     * Get value for request
     * @param value: Value display to write down
     */
    private fun setValue(value: Int): Int {
        // Only colour temperature values longer than two digits are shortened, so 6500 becomes 65
        // and a value such as 65 passes unchanged.
        return if (commandDetail == CommandDetail.COLOR_TEMP && value.toString().length > 2) {
            // Drop 2 zero value at the end because interface requests that but display not
            // For example 12000 dropLast(2) = 120
            value.toString().dropLast(2).toInt()
        } else value
    }

    /**
     * Update current value and max min value when slide the slider bar
     * Set value to param for request
     * @param progress: current progress
     * @param fromUser: user action
     */
    fun onSeekBarChanged(progress: Int, fromUser: Boolean) {
        // Only user drags write into the param, while programmatic changes refresh only the text.
        if (fromUser) {
            Log.d("TAG", "onSeekBarChanged: Entry $progress")
            val displayValue = getValue(progress = progress)
            Log.d("HeyHey", "onSeekBarChanged: ${displayValue} ${Thread.currentThread().name}")
            // Set value to param for request
            param.value?.let {
                // Stores the raw value, e.g. flesh tone progress -5 becomes 10.
                it.value = setValue(value = displayValue)
            }

            // Set value for display
            if(CommandDetail.FLESH_TONE == commandDetail) {
                // Undoes the shift applied by getValue, so the text equals the progress for flesh
                // tone and balance.
                textValue.value = displayValue -15
             } else if (CommandDetail.BALANCE_CONTROL == commandDetail){
                textValue.value = displayValue - balanceOffset
             } else {
                textValue.value = displayValue
            }

            Log.d("TAG", "onSeekBarChanged Show value: ${textValue.value}")
        } else {
            val displayValue = getValue(progress = progress)
            Log.d("HeyHey", "onSeekBarChanged: ${displayValue} ${Thread.currentThread().name}")

            if(CommandDetail.FLESH_TONE == commandDetail) {
                textValue.value = displayValue - 15
            } else if(CommandDetail.BALANCE_CONTROL == commandDetail){
                textValue.value = displayValue - balanceOffset
            } else {
                textValue.value = displayValue
            }
        }
    }

    /**
     * True between onStartSeekBar and onStopSeekbar.
     */
    var isSliding = false

    fun onStartSeekBar() {
        Log.d(TAG, "onStartSeekBar: Entry")
        isSliding = true
    }

    /**
     * Write down new value when done user action
     */
    fun onStopSeekbar() {
        Log.d(TAG, "onStopSeekbar: Entry")
        isSliding = false
        // The value is stored and sent only once the drag ends, not on every progress change.
        updateData()
    }

    fun updateData() {
        // Runs on the IO dispatcher, so send results arrive off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            param.value?.let {
                // Stored locally before sending, so the list shows the new value even when
                // shouldSend is false.
                MdcDataStore.listParam.setNewValue(it)
                if (shouldSend) {
                    MdcDataStore.sendData(it) { result ->
                        if (result) {
                            if (it.name == "LED Brightness") {
                                MdcDataStore.listParam.setNewValue(it)
                            } else {
                                // The stored value is replaced by the load-time value converted
                                // back to raw, e.g. flesh tone initValue 5 is stored as 20.
                                MdcDataStore.listParam.setNewValue(it, when (commandDetail) {
                                    CommandDetail.FLESH_TONE -> initValue + 15
                                    CommandDetail.BALANCE_CONTROL -> initValue + balanceOffset
                                    else -> initValue
                                })
                                showFailToSetValue()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showFailToSetValue() {
        // Switches to Main because LiveData.setValue must run on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            dataNotAvailable.value = true
        }
    }

    /**
     * Handle when user typing down an input value manually in UI
     * @param newValue: new value user type
     */
    fun onInputValue(newValue: Int, isFocused: Boolean = false) {
        var value = newValue
        Log.d("HeyHey", "newValue: $value")
        // Input is in display units, and only the upper text bound is applied, e.g. flesh tone
        // with max 15 and input 20 settles at 15.
        var settledValue = setValue(value)
        val maxValue = textMaxValue.value
        if (maxValue != null && value > maxValue) {
            settledValue = setValue(maxValue)
        }
        value = when (commandDetail) {
            // Set current value for slider
            CommandDetail.COLOR_TEMP -> {
                // Colour temperature input is first shortened by setValue, so 6500 is looked up as
                // 65.
                getColorTempData().indexOf(settledValue)
            }
            CommandDetail.FLESH_TONE -> {
                settledValue
            }
            CommandDetail.BALANCE_CONTROL -> {
                settledValue
            }
            else -> {
                value
            }
        }
        // For colour temperature the slider position is left unchanged here.
        if (commandDetail != CommandDetail.COLOR_TEMP)
            currentValue.value = value

        if (CommandDetail.FLESH_TONE == commandDetail) {
            param.value?.let {
                // Adds the display shift back, so a settled 15 stores raw 30.
                it.value = settledValue + 15
            }
        } else if (CommandDetail.BALANCE_CONTROL == commandDetail) {
            param.value?.let {
                it.value = settledValue + balanceOffset
            }
        } else {
            // Set value to write down
            param.value?.let {
                it.value = settledValue
            }
        }

        // Typed input is sent only when the caller passes isFocused as true.
        if (isFocused) updateData()
    }

    /**
     * Check connection of selected SBox by sending the power command
     * Mark the connection as lost when there is no reply or the power state is 0
     */
    fun checkConnectionStatus() {
        viewModelScope.launch(Dispatchers.IO) {
            // LCD video walls use the first cabinet group's id, others use 1, and a missing group
            // falls back to 1.
            val groupID: Int? = MdcDataStore.selectedSbox.let {
                if (it.isLcdVw) it.cabinetGroups.firstOrNull()?.id
                else 1
            }

            val rev: MutableList<Int> = MdcDataStore.selectedSbox.sendCommand(
                null,
                CommandDetail.POWER.first,
                CommandDetail.POWER.second,
                groupID ?: 1
            )

            // The reply entry at index 6 is read as the power state, and getOrNull keeps a short
            // reply from throwing.
            val powerState = rev.getOrNull(6)

            // Connection is marked lost for an empty reply or a power state of 0, and any other
            // reply leaves it as it is.
            if (rev.isNotEmpty() && powerState != null && powerState == 0) MdcDataStore.selectedSbox.postLostConnection(
                true
            )
            else if (rev.isEmpty()) MdcDataStore.selectedSbox.postLostConnection(true)
        }
    }

    /**
     * Clamps negatives to 0 and leaves other values unchanged.
     */
    private fun getPositiveValue(value: Int): Int {
        return if (value < 0) 0 else value
    }

    companion object {
        private var TAG = SliderBarBottomSheetViewModel::class.simpleName
    }
}
