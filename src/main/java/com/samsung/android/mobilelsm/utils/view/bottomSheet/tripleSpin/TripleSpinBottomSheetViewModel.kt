/*
 * Drives a bottom-sheet picker whose columns list numeric values for a Param. setParamData stores
 * the Param, then initDataMaxMin derives each column's min, max and step from the device model,
 * the output resolution and the other setting's stored value, and posts index ranges and display
 * lists. getDataHighLow then maps the stored values to list indices. updateData maps a chosen
 * index pair back to values, writes them to MdcDataStore and optionally sends them. The min, max
 * and step fields are shared by every conversion, so they must be set before any conversion runs.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.tripleSpin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TripleSpinBottomSheetViewModel : ViewModel() {

    /**
     * Read with param.value by every later step, so those steps see nothing until the posted value
     * has been applied.
     */
    var param: MutableLiveData<Param> = MutableLiveData()
    /**
     * Each pair is the index range of one column, from 0 to the highest index.
     */
    var x: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    var y: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    var z: MutableLiveData<Pair<Int, Int>> = MutableLiveData()

    var listDataX: MutableLiveData<Array<String>> = MutableLiveData()
    var listDataY: MutableLiveData<Array<String>> = MutableLiveData()
    var listDataZ: MutableLiveData<Array<String>> = MutableLiveData()

    /**
     * Posted true only after the ranges and lists have been posted by initDataMaxMin.
     */
    var initializationIsFinished: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Values captured by getDataHighLow and written back by updateData's send callback.
     */
    private var currentValueX = 0
    private var currentValueY = 0
    private var currentValueZ = 0

    var currentX: MutableLiveData<Int> = MutableLiveData()
    var currentY: MutableLiveData<Int> = MutableLiveData()
    var currentZ: MutableLiveData<Int> = MutableLiveData()

    private var minX = 0
    private var minY = 0
    private var minZ = 0

    private var maxX = 0
    private var maxY = 0
    private var maxZ = 0

    /**
     * Distance between neighbouring list entries; both conversions divide or multiply by it.
     */
    private var stepSize = 1

    /**
     * When false, updateData only updates the stored value and calls back, without sending.
     */
    var shouldSend = true

    /**
     * The copy is both posted and returned, so the caller and the LiveData hold the same instance.
     */
    fun setParamData(param: Param): Param {
        val paramTemp = param.copy()
        this.param.postValue(paramTemp)

        return paramTemp
    }

    /**
     * Assigned only in checkAndGetCurrentResolution, which must run before getDataOfOtherSpinners
     * reads them.
     */
    private lateinit var widthMaxMin: Pair<Int, Int>
    private lateinit var heightMaxMin: Pair<Int, Int>

    /**
     * The resolution bounds must exist before the picker ranges are computed from them.
     */
    fun initDataMaxMin() {
        checkAndGetCurrentResolution()
        initDataForPicker()
        initializationIsFinished.postValue(true)
    }

    /**
     * Picks the bounds by the current command. For any other command, min, max and step keep their
     * earlier values.
     */
    private fun initDataForPicker() {
        param.value?.let {
            val command = it.commandByParamID

            command?.let { commandNotNull ->
                if (commandNotNull.command == CommandDetail.PICTURE_SIZE.first &&
                    commandNotNull.subCommand == CommandDetail.PICTURE_SIZE.second
                ) {
                    getDataOfOtherSpinners(CommandDetail.SCREEN_POSITION)
                } else if (commandNotNull.command == CommandDetail.SCREEN_POSITION.first &&
                    commandNotNull.subCommand == CommandDetail.SCREEN_POSITION.second
                ) {
                    getDataOfOtherSpinners(CommandDetail.PICTURE_SIZE)
                    // Position values start at 0 in steps of 2. This overrides the minimums that
                    // getDataOfOtherSpinners set from the resolution.
                    stepSize = 2
                    minX = 0
                    minY = 0
                    minZ = 0
                }
                setValueAndDisplayedList()
            }
        }
    }

    /**
     * Takes the first Param of the other command. Its showDataTripleSpin entries 0 and 1 are
     * subtracted from the width and height maximums.
     */
    private fun getDataOfOtherSpinners(commandDetail: Pair<String, String>) {
        val listParam = getCommandByValue(commandDetail)
        val showDataTripleSpin = listParam[0].showDataTripleSpin

        minX = widthMaxMin.first
        // The upper bound is reduced by the other setting's current value, so size plus position
        // stays within the resolution. For a 1920 width and a stored value of 1000, maxX is 920.
        // The result is clamped at 0, or at the minimum when the picker is for picture size.
        maxX = widthMaxMin.second - showDataTripleSpin[0]
        if (maxX < 0) maxX = 0
        if (CommandDetail.SCREEN_POSITION == commandDetail && maxX < minX) maxX = minX

        minY = heightMaxMin.first
        maxY = heightMaxMin.second - showDataTripleSpin[1]
        if (maxY < 0) maxY = 0
        if (CommandDetail.SCREEN_POSITION == commandDetail && maxY < minY) maxY = minY

        if (CommandDetail.SCREEN_POSITION == commandDetail) {
            stepSize = 2
        }
    }

    private fun setValueAndDisplayedList() {
        // The highest index is the number of steps. For min 0, max 920 and step 2 the range is (0,
        // 460). Z keeps min and max at 0, so its range is (0, 0).
        x.postValue(Pair(0, (maxX - minX) / stepSize))
        y.postValue(Pair(0, (maxY - minY) / stepSize))
        z.postValue(Pair(0, (maxZ - minZ) / stepSize))

        listDataX.postValue(getArrayWithSteps(minX, maxX, stepSize))
        listDataY.postValue(getArrayWithSteps(minY, maxY, stepSize))
        listDataZ.postValue(getArrayWithSteps(minZ, maxZ, stepSize))
    }

    /**
     * Lists every value from min to max in steps. For min 0, max 920 and step 2 that is 461
     * entries, "0", "2" up to "920". The clamps in getDataOfOtherSpinners keep max at or above
     * min.
     */
    private fun getArrayWithSteps(iMinValue: Int, iMaxValue: Int, iStep: Int): Array<String> {
        val iCount = (iMaxValue - iMinValue) / iStep + 1
        var index = 0
        val array = Array(iCount) { "" }
        for (i in 0 until iCount) {
            val nextDisVal = i * iStep + iMinValue
            array[index] = ""
            array[index] = nextDisVal.toString()
            index++
        }
        return array
    }

    // Picker ranges depend on the device model type and the configured output resolution
    private fun checkAndGetCurrentResolution() {
        // IP_2K models use the 1920 by 1080 bounds regardless of the output resolution setting.
        if (MdcDataStore.selectedSbox.modelType == ModelType.IP_2K) {
            widthMaxMin = Pair(182, 1920)
            heightMaxMin = Pair(182, 1080)
        } else {
            // The output resolution value selects the bounds. On 1, IP_8K and IP_4K_PILLAR get
            // higher minimums than other models.
            when (getCommandByValue(CommandDetail.OUTPUT_RESOLUTION_DETAIL)[0].value) {
                0 -> {
                    widthMaxMin = Pair(182, 1920)
                    heightMaxMin = Pair(182, 1080)
                }
                1 -> {
                    if (MdcDataStore.selectedSbox.modelType
                        == ModelType.IP_8K || MdcDataStore.selectedSbox.modelType
                        == ModelType.IP_4K_PILLAR
                    ) {
                        widthMaxMin = Pair(1920, 3840)
                        heightMaxMin = Pair(1080, 2160)
                    } else {
                        widthMaxMin = Pair(408, 3840)
                        heightMaxMin = Pair(408, 2160)
                    }
                }
                2 -> {
                    widthMaxMin = Pair(3840, 7680)
                    heightMaxMin = Pair(2160, 4320)
                }
            }
        }
    }

    /**
     * Reads only the first two entries of showDataDoubleSpin, for X and Y. Z gets no current
     * index.
     */
    fun getDataHighLow() {
        param.value?.let {
            val value = it.showDataDoubleSpin
            currentX.postValue(convertDataToIndexOfList(0, value[0]))
            currentValueX = value[0]

            currentY.postValue(convertDataToIndexOfList(1, value[1]))
            currentValueY = value[1]
        }
    }

    /**
     * Integer division floors odd values. With min 0 and step 2, 501 becomes index 250.
     */
    private fun convertDataToIndexOfList(position: Int, value: Int): Int {
        return if (position == 0) {
            (value - minX) / stepSize
        } else {
            (value - minY) / stepSize
        }
    }

    /**
     * Inverse of convertDataToIndexOfList. With min 182 and step 1, index 818 becomes 1000.
     */
    private fun convertIndexListToData(pickerValues: Pair<Int, Int>): Pair<Int, Int> {
        return Pair(pickerValues.first * stepSize + minX, pickerValues.second * stepSize + minY)
    }

    /**
     * Runs on the IO dispatcher. The new values are written to the store before any send, and the
     * callback gets the same Param instance.
     */
    fun updateData(pickerValues: Pair<Int, Int>, callback: (Param) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = convertIndexListToData(pickerValues)
            val dataStore = MdcDataStore
            param.value?.let { param ->
                setValue(param, data)
                if (shouldSend) {
                    dataStore.sendData(param) { isSuccess ->
                        if (isSuccess) {
                            // sendData reports whether the device answered NAK, so on a failed
                            // send the stored spinner value is restored to the values captured in
                            // getDataHighLow.
                            setValue(param, Pair(currentValueX, currentValueY))
                        }
                    }
                }

                // Switches to the main thread so the callback can touch views.
                withContext(Dispatchers.Main) {
                    callback(param)
                }
            }
        }
    }

    /**
     * Passes each coordinate through Utils.convertIntToHighLow before storing it on the spinner
     * Param.
     */
    private fun setValue(param: Param, pickerValues: Pair<Int, Int>) {
        MdcDataStore.listParam.setValueForSpinner(
            param, Utils.convertIntToHighLow(pickerValues.first),
            Utils.convertIntToHighLow(pickerValues.second),
        )
    }

    /**
     * Finds the commands matching the command and sub-command pair, then returns the Params of the
     * first match's id. It expects at least one match.
     */
    private fun getCommandByValue(commandDetail: Pair<String, String>): List<Param> {
        val dataStore = MdcDataStore
        val listCmd = dataStore.listCommand.getListCommandByCommandAndSubCommand(
            commandDetail,
        )
        return dataStore.listParam.getListParamByCmdID(listCmd[0].id)
    }

    companion object {
        private val TAG = TripleSpinBottomSheetViewModel::class.simpleName
    }
}
