/*
 * Reads and writes three picture clarity values (mode, blur reduction, judder reduction) on the
 * selected Sbox with the AUTO_MOTION_PLUS command and exposes them as LiveData. initData sends a
 * read request on the IO dispatcher, copies the reply into the shared parameter store and then
 * parses it into the LiveData fields. sendMode and sendJudder build a three-value payload from the
 * current LiveData values with one value replaced. On acknowledgement they re-read the device, and
 * otherwise they raise the error state. Seek bars stay enabled only while the mode is the custom
 * value.
 */
package com.samsung.android.mobilelsm.ui.clarity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.network.NetworkUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PictureClaritySettingsViewModel : ViewModel() {

    /**
     * These defaults of 10, 10 and 0 remain until a valid reply replaces them.
     */
    private val _judderReduction: MutableLiveData<Int> = MutableLiveData(10)
    private val _blurReduction: MutableLiveData<Int> = MutableLiveData(10)
    private val _modePictureClarity: MutableLiveData<Int> = MutableLiveData(0)
    private val _featureDisableState: MutableLiveData<Boolean> = MutableLiveData(false)

    val judderReduction: LiveData<Int> = _judderReduction

    val blurReduction: LiveData<Int> = _blurReduction

    val modePictureClarity: LiveData<Int> = _modePictureClarity

    val featureDisableState: LiveData<Boolean> = _featureDisableState

    /**
     * Set to true when a reply is short or not acknowledged, and when the mode is not custom.
     */
    private val _stateSeekBar: MutableLiveData<Boolean> = MutableLiveData(false)
    val stateSeekBar: LiveData<Boolean> get() = _stateSeekBar
    /**
     * Only the first parameter of each name in the "Picture Clarity" group is kept.
     */
    var listParamInGroup =
        MdcDataStore.listParam.getParamOfGroup("Picture Clarity").distinctBy { it.name }.toMutableList()

    private fun setStateSeekBar(isHide: Boolean) {
        _stateSeekBar.postValue(isHide)
    }

    /**
     * isDone runs on the main thread once the read finishes, whether or not the reply was valid.
     */
    fun initData(isDone: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val sBoxSelected = MdcDataStore.selectedSbox
            getJudderData(sBoxSelected)
            withContext(Dispatchers.Main) {
                isDone?.invoke()
            }
        }
    }

    private fun getJudderData(sBoxSelected: Sbox) {
        // A null payload makes this a read of the current values.
        val listReceive =
            sBoxSelected.sendCommand(
                null,
                CommandDetail.AUTO_MOTION_PLUS.first,
                CommandDetail.AUTO_MOTION_PLUS.second
            )
        // Each command that carries one of the group's parameters gets its value filled in from
        // the same reply.
        MdcDataStore.listCommand.getCommandsHaveParamById(listParamInGroup).forEach {
            MdcDataStore.listParam.setParamValue(listReceive, it)
        }

        handleReceiveData(listReceive)
    }

    private fun setErrorState(value: Boolean) {
        _featureDisableState.postValue(value)
    }

    fun setJudder(value: Int) {
        _judderReduction.postValue(value)
    }

    private fun setBlur(value: Int) {
        _blurReduction.postValue(value)
    }

    private fun setMode(value: Int) {
        _modePictureClarity.postValue(value)
    }

    /**
     * The payload order is mode, blur, judder, and a given value replaces the mode. For example,
     * value 4 with blur 10 and judder 10 gives [4, 10, 10]. An unset LiveData contributes -1.
     */
    private fun getDataSendMode(value: Int?): ArrayList<Int> {
        val currentMode = modePictureClarity.value ?: -1
        val currentBlurReduction = blurReduction.value ?: -1
        val currentJudder = judderReduction.value ?: -1
        return if (value != null)
            arrayListOf(value, currentBlurReduction, currentJudder)
        else
            arrayListOf(currentMode, currentBlurReduction, currentJudder)
    }

    fun sendMode(value: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            val sBoxSelected = MdcDataStore.selectedSbox
            val listSend = getDataSendMode(value)
            val result = sBoxSelected.sendCommand(
                listSend,
                CommandDetail.AUTO_MOTION_PLUS.first,
                CommandDetail.AUTO_MOTION_PLUS.second
            )

            handleSendResponse(result, sBoxSelected)
        }
    }

    /**
     * If the device answers a ping, the button's value at index is stored; otherwise wake-on-LAN
     * data is sent for that parameter and index.
     */
    fun onButtonEvent(param: Param, index: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            if (Utils.pingDevice(MdcDataStore.selectedSbox.ip))
                MdcDataStore.listParam.setNewValue(param, param.buttonValue[index])
            else
                NetworkUtils.sendWOLData(param, index)
        }
    }

    /**
     * This uses the same order as getDataSendMode, but a given value replaces the judder entry, so
     * value 5 gives [mode, blur, 5].
     */
    private fun getDataSendJudder(value: Int?): ArrayList<Int> {
        val currentMode = modePictureClarity.value ?: -1
        val currentBlurReduction = blurReduction.value ?: -1
        val currentJudder = judderReduction.value ?: -1
        return if (value != null)
            arrayListOf(currentMode, currentBlurReduction, value)
        else
            arrayListOf(currentMode, currentBlurReduction, currentJudder)

    }

    /**
     * A reply needs at least 10 entries, and 0x41 at ACK_INDEX counts as acknowledgement. An
     * acknowledged reply triggers a fresh read so the LiveData matches the device. A short or
     * rejected reply sets featureDisableState to true.
     */
    private fun handleSendResponse(result: ArrayList<Int>, sBoxSelected: Sbox) {
        if (result.size >= 10) {
            when (result[ACK_INDEX]) {
                0x41 -> {
                    viewModelScope.launch(Dispatchers.IO) {
                        getJudderData(sBoxSelected)
                    }
                }

                else -> {
                    viewModelScope.launch(Dispatchers.Main) {
                        setErrorState(true)
                    }
                }
            }
        } else {
            viewModelScope.launch(Dispatchers.Main) {
                setErrorState(true)
            }
            return
        }
    }

    /**
     * Entries 6, 7 and 8 of an acknowledged reply hold mode, blur and judder. dimParams is
     * launched after a non-acknowledged reply too, but not after a short one.
     */
    private fun handleReceiveData(result: ArrayList<Int>) {
        if (result.size < 10) {
            setStateSeekBar(true)
            return
        }
        when (result[ACK_INDEX]) {
            0x41 -> {
                setMode(result[PICTURE_CLARITY_MODE])
                setBlur(result[BLUR_REDUCTION_VALUE])
                setJudder(result[JUDDER_REDUCTION_VALUE])
            }

            else -> {
                setStateSeekBar(true)
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            dimParams()
        }
    }

    fun sendJudder(value: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            val sBoxSelected = MdcDataStore.selectedSbox
            val listSend = getDataSendJudder(value)
            val result = sBoxSelected.sendCommand(
                listSend,
                CommandDetail.AUTO_MOTION_PLUS.first,
                CommandDetail.AUTO_MOTION_PLUS.second
            )

            handleSendResponse(result, sBoxSelected)
        }
    }

    /**
     * Editing is allowed only when the mode equals SHOW_VALUE_CUSTOM (4); mode 4 posts false and
     * any other mode posts true.
     */
    private fun dimParams() {
        val canEditParam = modePictureClarity.value == SHOW_VALUE_CUSTOM
        viewModelScope.launch(Dispatchers.Main) {
            setStateSeekBar(!canEditParam)
        }
    }

    /**
     * Indices into the reply list, plus the mode value that unlocks the seek bars.
     */
    companion object {
        private const val PICTURE_CLARITY_MODE = 6
        private const val BLUR_REDUCTION_VALUE = 7
        private const val JUDDER_REDUCTION_VALUE = 8
        private const val ACK_INDEX = 4
        private const val SHOW_VALUE_CUSTOM = 4
    }
}
