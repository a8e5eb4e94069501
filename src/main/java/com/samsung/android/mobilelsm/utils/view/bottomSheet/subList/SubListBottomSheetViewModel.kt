/*
 * Backs a bottom sheet where the user picks one option for a single Param. setParamData posts a
 * copy of the Param. Once that value reaches param.value, setDetail loads the matching command's
 * description and builds the option list. After that, onSelectItem moves the check mark and writes
 * the chosen spinner value into the Param. updateData then stores and sends the Param on an IO
 * coroutine and hands it back to the caller on the main thread.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.subList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.Option
import com.samsung.android.mobilelsm.data.model.device.Device
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.observer.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubListBottomSheetViewModel : ViewModel() {
    /**
     * Built once by initOptionList; onSelectItem indexes into it, so calling onSelectItem before
     * setDetail throws.
     */
    private lateinit var _listItem: MutableList<Option>
    /**
     * Position of the option checked when the list was built; currentValue is the position checked
     * now.
     */
    var defaultValue = 0
    var currentValue = 0
    private var triggerParamJob: Job? = null
    /**
     * When false, updateData stores and post-processes the Param without calling sendData.
     */
    var shouldSend = true
    var param = MutableLiveData<Param>()
    var listItem = MutableLiveData<List<Option>>()
    private val _message = MutableLiveData<Event<Int>>()
    val message : LiveData<Event<Int>> = _message

    fun setMessage(message: Int) {
        _message.postValue(Event(message))
    }

    var selectedValue = MutableLiveData(-1)
    private val _enableOK = MutableLiveData(true)

    val enableOK : LiveData<Boolean> = _enableOK


    /**
     * OK is enabled only when the selection differs from the starting option; with defaultValue 1,
     * selecting position 1 disables it.
     */
    private fun setEnableOK(value: Int) {
        _enableOK.postValue(value != defaultValue)
    }

    var description = MutableLiveData("")

    /**
     * The posted value reaches param.value only after the main thread delivers it, so setDetail
     * must run after that.
     */
    fun setParamData(param: Param): Param {
        val p = param.copy()
        this.param.postValue(p)
        return p
    }

    /**
     * Returns the old and new positions so the caller can redraw both rows.
     */
    fun onSelectItem(selectedPosition: Int): Pair<Int, Int> {
        val preChoice = currentValue
        currentValue = selectedPosition

        setEnableOK(selectedPosition)

        // If both positions are equal, the second line re-checks the same item.
        _listItem[preChoice].isCheck = false
        _listItem[currentValue].isCheck = true

        param.value?.let { it.value = it.spinnerValue[currentValue] }

        selectedValue.postValue(currentValue)
        return Pair(preChoice, currentValue)
    }

    fun setDetail() {
        // Uses the first command whose id equals the param's cmdId and expects at least one to
        // exist.
        description.postValue(MdcDataStore.listCommand.dataCommands.filter { c ->
            c.id == param.value?.cmdId
        }[0].description)
        initOptionList()
    }

    private fun initOptionList() {
        // If param.value is null here, the list stays empty and is never rebuilt.
        if (!::_listItem.isInitialized) {
            _listItem = mutableListOf()

            param.value?.let {
                // position of the spinner entry matching the current value (last match wins)
                var selected = 0
                // With spinnerValue [10, 20, 20] and value 20, selected becomes 2; with no match
                // it stays 0.
                it.spinnerValue.withIndex().filter { v -> v.value == it.value }.forEach { v ->
                    selected = v.index
                }

                it.spinnerName.forEachIndexed { index: Int, s: String ->
                    if (selected == index) {
                        defaultValue = index
                        currentValue = index

                        _listItem.add(Option(name = s, isCheck = true))
                    } else {
                        _listItem.add(Option(name = s))
                    }
                }
                listItem.postValue(_listItem)
            }
        }
    }

    /**
     * Apply setting change for current Option
     */
    fun updateData(callback: (param: Param) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // p is the object held by param.value, so the changes below also show through the
            // LiveData.
            val p = param.value ?: return@launch

            MdcDataStore.listParam.setNewValue(p)

            val listRelativeCmd = p.checkRelativeCmdForClickEvent()
            if (listRelativeCmd.isNotEmpty()) {
                p.relatedParamId = listRelativeCmd.map { it.paramId }
            }

            if (shouldSend) {
                MdcDataStore.sendData(p) {
                    // A true result calls setNewValue again with defaultValue and posts the
                    // unavailable message.
                    if (it) {
                        MdcDataStore.listParam.setNewValue(p, defaultValue)
                        setMessage(R.string.function_is_not_available)
                    }
                }
            }

            if (p.name == "Gamma Mode") {
                MdcDataStore.listParam.getGammaParam()?.let { gamma ->
                    gamma.commandByParamID?.let {
                        (MdcDataStore.selectedSbox as Device).sendCommandToSetParam(it)
                    }

                    // Takes the first position whose spinner value equals p.value; with [0, 1] and
                    // value 1 that is 1.
                    p.spinnerValue.withIndex().filter {
                        it.value == p.value
                    }.map { it.index }.getOrNull(0)?.let {
                        if (gamma.name != p.spinnerName[it]) {
                            gamma.name = p.spinnerName[it]
                            // The gamma entry is hidden exactly when its new name is "2.2".
                            gamma.isHidden = gamma.name == "2.2"
                        }
                    }
                }
            }

            withContext(Dispatchers.Main) {
                callback(p)
            }
        }
    }

    companion object { private var TAG = SubListBottomSheetViewModel::class.simpleName }
}
