/*
 * Backs a two-wheel picker bottom sheet that edits a pair of integers (a picture size or a screen
 * position) held in a Param. setParamData posts a copy of the Param. initDataMaxMin then picks
 * resolution bounds, derives min, max and step for each axis, and posts the index ranges and label
 * arrays. getDataHighLow maps the Param's current pair to wheel indices. updateData maps picked
 * indices back to values, writes them into MdcDataStore, optionally sends them, and hands the
 * Param to a main-thread callback. initDataForPicker and getDataHighLow read param.value, which
 * postValue fills only once the main thread runs.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.doubleSpin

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

class DoubleSpinBottomSheetViewModel : ViewModel() {

    var param = MutableLiveData<Param>()
    var x = MutableLiveData<Pair<Int, Int>>()
    var y = MutableLiveData<Pair<Int, Int>>()
    var listDataX = MutableLiveData<Array<String>>()
    var listDataY = MutableLiveData<Array<String>>()
    var initializationIsFinished = MutableLiveData<Boolean>(false)
    var currentX = MutableLiveData<Int>()
    var currentY = MutableLiveData<Int>()
    /**
     * Last values loaded by getDataHighLow; updateData writes them back when a send asks for a
     * restore.
     */
    private var currentValueX: Int = 0
    private var currentValueY: Int = 0

    /**
     * Assigned only in checkAndGetCurrentResolution as (lower bound, upper bound), so that method
     * must run before any range computation.
     */
    private lateinit var widthMaxMin: Pair<Int, Int>
    private lateinit var heightMaxMin: Pair<Int, Int>
    /**
     * First element is the X step and second the Y step; it stays (1, 1) unless a branch in
     * initDataForPicker changes it.
     */
    private var stepSize: Pair<Int, Int> = Pair(1, 1)
    private var maxX: Int = 0
    private var maxY: Int = 0
    private var minX: Int = 0
    private var minY: Int = 0

    /**
     * When false, updateData only updates the stored Param and skips MdcDataStore.sendData.
     */
    var shouldSend: Boolean = true

    fun setParamData(param: Param): Param {
        val output = param.copy()
        this.param.postValue(output)
        return output
    }

    /**
     * Bounds must exist before initDataForPicker derives ranges, and the finished flag is posted
     * last.
     */
    fun initDataMaxMin() {
        checkAndGetCurrentResolution()
        initDataForPicker()
        initializationIsFinished.postValue(true)
    }

    private fun initDataForPicker() {
        // For a screen position, each axis runs from 0 up to the resolution maximum minus the
        // current picture size. For example, Full HD with a 1280-wide picture gives maxX = 640,
        // step 2, indices 0..320. For a picture size on IP_2K or IP_4K, the limits come from the
        // screen position, and the step is left unchanged.
        param.value?.commandByParamID?.let {
            if (it.command == CommandDetail.PICTURE_SIZE.first
                && it.subCommand == CommandDetail.PICTURE_SIZE.second
            ) {
                if (MdcDataStore.selectedSbox.modelType == ModelType.IP_2K
                    || MdcDataStore.selectedSbox.modelType == ModelType.IP_4K
                ) {
                    getDataOfOtherSpinners(CommandDetail.SCREEN_POSITION)
                } else {
                    getResolutionMinMax()
                    stepSize = Pair(8, 2)
                }
            } else if (it.command == CommandDetail.SCREEN_POSITION.first
                && it.subCommand == CommandDetail.SCREEN_POSITION.second
            ) {
                getDataOfOtherSpinners(CommandDetail.PICTURE_SIZE)
                stepSize = Pair(2, 2)
                minX = 0
                minY = 0
            }

            setValueAndDisplayedList()
        }
    }

    /**
     * Reads the other command's current pair from showDataDoubleSpin and subtracts it from the
     * upper bound, clamping each maximum at 0.
     */
    private fun getDataOfOtherSpinners(commandDetail: Pair<String, String>) {
        val dataCmd = getCommandByValue(commandDetail)
        val value = dataCmd[0].showDataDoubleSpin
        minX = widthMaxMin.first
        maxX = widthMaxMin.second - value[0]
        if (maxX < 0) {
            maxX = 0
        }
        minY = heightMaxMin.first
        maxY = heightMaxMin.second - value[1]
        if (maxY < 0) {
            maxY = 0
        }

        if (CommandDetail.SCREEN_POSITION == commandDetail) {
            stepSize = Pair(2, 2)
        }
    }

    private fun getResolutionMinMax() {
        minX = widthMaxMin.first
        maxX = widthMaxMin.second
        if (maxX < 0) {
            maxX = 0
        }
        minY = heightMaxMin.first
        maxY = heightMaxMin.second
        if (maxY < 0) {
            maxY = 0
        }
    }

    private fun setValueAndDisplayedList() {
        // Index ranges run from 0 to span / step; for example, min 182, max 1920 and step 8 give
        // (1920 - 182) / 8 = 217.
        x.postValue(Pair(0, (maxX - minX) / stepSize.first))
        y.postValue(Pair(0, (maxY - minY) / stepSize.second))
        listDataX.postValue(getArrayWithSteps(minX, maxX, stepSize.first))
        listDataY.postValue(getArrayWithSteps(minY, maxY, stepSize.second))
    }

    private fun getArrayWithSteps(
        iMinValue: Int,
        iMaxValue: Int,
        iStep: Int,
    ): Array<String> {
        // Integer division drops any remainder, so the last label can fall below the maximum:
        // 182..1920 with step 8 gives 218 labels, ending at 1918.
        val size = (iMaxValue - iMinValue) / iStep + 1
        val output: Array<String> = Array(size) { "" }
        for (i in 0 until size) {
            output[i] = (iMinValue + i * iStep).toString()
        }
        return output
    }

    //0: Full HD, up to 1920 x 1080
    //1: 4K UHD, up to 3840 x 2160
    //2: 8K UHD, up to 7680 x 4320
    private fun checkAndGetCurrentResolution() {
        val selectedSbox = MdcDataStore.selectedSbox.modelType
        // Compares the model type directly with 2, and in that case takes Full HD bounds without
        // reading the output resolution.
        if (selectedSbox == 2) {
            widthMaxMin = Pair(182, 1920)
            heightMaxMin = Pair(182, 1080)
        } else {
            val outputResolutionCmd = getCommandByValue(CommandDetail.OUTPUT_RESOLUTION_DETAIL)
            val outputResolution = outputResolutionCmd[0].value
            // The lower bound of each pair is the smallest value offered on that axis, and it
            // depends on the resolution code and model type.
            when (outputResolution) {
                0 -> {
                    widthMaxMin = Pair(182, 1920)
                    heightMaxMin = Pair(182, 1080)
                }
                1 -> {
                    if (MdcDataStore.selectedSbox.modelType == ModelType.IP_8K
                        || MdcDataStore.selectedSbox.modelType == ModelType.IP_4K_PILLAR) {
                        widthMaxMin = Pair(1920, 3840)
                        heightMaxMin = Pair(1080, 2160)
                    } else {
                        widthMaxMin =
                            Pair(408, 3840)
                        heightMaxMin =
                            Pair(408, 2160)
                    }
                }
                2 -> {
                    widthMaxMin = Pair(3840, 7680)
                    heightMaxMin =
                        Pair(2160, 4320)
                }
            }
        }
    }

    fun getDataHighLow() {
        param.value?.let { param ->
            val data = param.showDataDoubleSpin
            // Inverts convertIndexListToData with integer division; for example, 1280 with min 182
            // and step 8 maps to index 137.
            currentX.postValue(convertDataToIndexOfList(0, data[0]))
            currentValueX = data[0]
            currentY.postValue(convertDataToIndexOfList(1, data[1]))
            currentValueY = data[1]
        }
    }

    private fun convertDataToIndexOfList(position: Int, value: Int): Int {
        return if (position == 0) {
            (value - minX) / stepSize.first
        } else {
            (value - minY) / stepSize.second
        }
    }

    /**
     * Index times step plus min; index 137 gives 137 * 8 + 182 = 1278, so a value off the step
     * grid does not round-trip.
     */
    private fun convertIndexListToData(pickerValue: Pair<Int, Int>): Pair<Int, Int> {
        return Pair(
            pickerValue.first * stepSize.first + minX,
            pickerValue.second * stepSize.second + minY
        )
    }

    fun updateData(pickerValues: Pair<Int, Int>, callback: (Param) -> Unit) {
        // Runs the store update and send on the IO dispatcher, then switches to Main so the
        // callback can touch views.
        viewModelScope.launch(Dispatchers.IO) {
            val truePickerValue = convertIndexListToData(pickerValues)
            param.value?.let {
                setValue(it, truePickerValue)
                if (shouldSend) {
                    // If the send callback reports shouldRestore, the pair loaded by
                    // getDataHighLow is written back into the store.
                    MdcDataStore.sendData(it) { shouldRestore ->
                        // restore the last shown values
                        if (shouldRestore) {
                            setValue(it, Pair(currentValueX, currentValueY))
                        }

                    }
                }
                withContext(Dispatchers.Main) {
                    callback(it)
                }
            }
        }
    }

    private fun setValue(param: Param, pickerValue: Pair<Int, Int>) {
        // Each coordinate is split into high and low parts by Utils before it is stored for the
        // spinner.
        val highLowX = Utils.convertIntToHighLow(pickerValue.first)
        val highLowY = Utils.convertIntToHighLow(pickerValue.second)
        MdcDataStore.listParam.setValueForSpinner(
            param, highLowX, highLowY
        )
    }

    private fun getCommandByValue(commandDetail: Pair<String, String>): List<Param> {
        val listCommand = MdcDataStore.listCommand.getListCommandByCommandAndSubCommand(
            commandDetail
        )
        // Uses the first command that matches the command/subcommand pair; if there are no
        // matches, indexing [0] throws.
        return MdcDataStore.listParam.getListParamByCmdID(listCommand[0].id)
    }

    companion object {
        private val TAG = DoubleSpinBottomSheetViewModel::class.simpleName
    }

}
