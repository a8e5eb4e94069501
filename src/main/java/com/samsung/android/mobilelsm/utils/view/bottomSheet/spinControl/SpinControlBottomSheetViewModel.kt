/*
 * Backs a picker bottom sheet for choosing a phase offset from 0 to 359 in steps of 1. A caller
 * posts a copy of a Param with setParamData, then calls initDataMaxMin: it fixes the range and,
 * only if the param's command pair matches PHASE_OFFSET, posts the picker's index bounds and label
 * list before flagging initialization done. getDataHighLow turns the param's stored value into a
 * picker index. updateData converts a picked index back to a value, stores it through
 * MdcDataStore, optionally sends it, and hands the param to a callback on the main thread.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.spinControl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpinControlBottomSheetViewModel : ViewModel() {

    companion object {
        private val TAG = SpinControlBottomSheetViewModel::class.simpleName
        const val MIN_PHASE_OFFSET = 0
        const val MAX_PHASE_OFFSET = 359
    }

    private var maxPhaseOffset: Int = 0
    private var minPhaseOffset: Int = 0
    private var currentPhaseOffsetValue: Int = 0
    private lateinit var phaseOffsetMaxMin: Pair<Int, Int>
    var currentPhaseOffset: MutableLiveData<Int> = MutableLiveData()
    var phaseOffsetValue: MutableLiveData<Pair<Int, Int>> = MutableLiveData()
    var listPhaseOffsetValue: MutableLiveData<Array<String>> = MutableLiveData()
    var initializationIsFinished: MutableLiveData<Boolean> = MutableLiveData(false)
    var param: MutableLiveData<Param> = MutableLiveData()
    /**
     * Every index/value conversion divides or multiplies by this step, so it must stay nonzero.
     */
    private var stepSize = 1
    /**
     * When false, updateData still stores the new value locally but skips MdcDataStore.sendData.
     */
    var shouldSend: Boolean = true

    /**
     * The copy is both posted and returned, so the caller holds the same object the LiveData will
     * carry.
     */
    fun setParamData(param: Param): Param {
        val newParam = param.copy()
        this.param.postValue(newParam)
        return newParam
    }

    fun initDataMaxMin() {
        initPickerData()
        initDataForPicker()
        initializationIsFinished.postValue(true)
    }

    private fun initDataForPicker() {
        // Reads param.value, so a value posted just before may not be visible yet; without a param
        // or command, nothing is posted.
        val valueGet = param.value?.commandByParamID ?: return
        if (valueGet.command != CommandDetail.PHASE_OFFSET.first

            || valueGet.subCommand != CommandDetail.PHASE_OFFSET.second
        ) {
            return
        }
        setValueAndDisplayedList()
    }

    private fun initPickerData() {
        phaseOffsetMaxMin =
            Pair(MIN_PHASE_OFFSET, MAX_PHASE_OFFSET)
        minPhaseOffset = phaseOffsetMaxMin.first
        maxPhaseOffset = phaseOffsetMaxMin.second
        if (maxPhaseOffset < 0) {
            maxPhaseOffset = 0
        }

    }

    private fun setValueAndDisplayedList() {
        // Index bounds run from 0 to (359 - 0) / 1 = 359.
        phaseOffsetValue.postValue(
            Pair(
                0,
                (maxPhaseOffset - minPhaseOffset) / stepSize
            )
        )
        listPhaseOffsetValue.postValue(
            getArrayWithSteps(
                minPhaseOffset, maxPhaseOffset, stepSize
            )
        )
    }

    private fun getArrayWithSteps(iMinValue: Int, iMaxValue: Int, iStep: Int): Array<String> {

        // For 0..359 with step 1, this gives 360 entries, labelled "0" through "359".
        val length = ((iMaxValue - iMinValue) / iStep) + 1
        val listResult = Array(length) {
            ""
        }

        for (i in 0 until length) {
            listResult[i] = ""
        }

        for (i in listResult.indices) {
            val item = iMinValue + (i * iStep)
            listResult[i] = item.toString()
        }

        return listResult
    }

    fun getDataHighLow() {
        // Only the first element of the spin data is used as the phase offset.
        val highLow = param.value?.showDataDoubleSpin ?: return
        currentPhaseOffset.postValue(
            convertDataToIndexOfList(
                0,
                highLow[0]
            )
        )
        currentPhaseOffsetValue = highLow[0]
    }

    private fun convertDataToIndexOfList(
        position: Int,
        data: Int
    ): Int {
        // Only position 0 maps a value; for example 45 becomes (45 - 0) / 1 = 45.
        return if (position == 0) {
            ((data - minPhaseOffset) / stepSize)
        } else {
            0
        }
    }

    internal fun setValue(parameter: Param, data: Int) {
        MdcDataStore.listParam.setValueForSpinControl(
            parameter,
            Utils.convertIntToHighLow(data)
        )
    }

    fun updateData(pickerValue: Int, callback: (Param) -> Unit) {
        // The store and send run on the IO dispatcher, and the callback is moved to the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            val newData = convertIndexListToData(pickerValue)
            val newParam = param.value ?: return@launch
            setValue(newParam, newData)
            if (shouldSend)
                MdcDataStore.sendData(newParam) {
                    // Restore the last known value when the send callback reports true
                    if (it) {
                        setValue(newParam, currentPhaseOffsetValue)
                    }
                }

            withContext(Dispatchers.Main) {
                callback(newParam)
            }
        }
    }

    private fun convertIndexListToData(data: Int): Int {
        // Inverse of convertDataToIndexOfList: index 45 gives 45 * 1 + 0 = 45.
        return data * stepSize + minPhaseOffset
    }
}
