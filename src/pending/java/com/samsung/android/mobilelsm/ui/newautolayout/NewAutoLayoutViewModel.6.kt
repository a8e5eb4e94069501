package com.samsung.android.mobilelsm.ui.newautolayout

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.CalculateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vd.samsung.business.entity.SetPatternParams
import vd.samsung.business.impl.SetPatternUseCase
import kotlin.math.min

class NewAutoLayoutViewModel(
    private val setPatternUseCase: SetPatternUseCase
) : ViewModel() {

    companion object {
        private val TAG = NewAutoLayoutViewModel::class.simpleName
    }


    private lateinit var originalSbox: Sbox
    private lateinit var processingSbox: CSbox

    private val channel = Channel<Step>()
    private val _takePicture = MutableLiveData<Boolean>()
    private val _infoState = MutableLiveData<MessageInfoState>()
    private val sbox: LiveData<Sbox> = MutableLiveData()
    private val _currentProgress = MutableLiveData<Int>()
    private var error: String? = null

    private var currentColorImg: ColorBitmap? = null
    private var currentGroupIndex = 0
    private var currentTimeMillis = 0L

    enum class ColorBitmap {
        GROUP_FIRST_COLORED,
        GROUP_SECOND_COLORED,
        CABINET_COLORED,
        SBOX_NORMAL
    }

    private enum class Step {
        IDLE,
        CREATE_GROUP_CONNECTION,
        CAPTURE_SBOX,
        SET_GROUP_PATTERN_COLOR,
        SET_GROUP_PATTERN_SECOND_COLOR,
        DETECT_GROUP,
        SET_CABINET_PATTERN_COLOR,
        SET_CABINET_PATTERN_OFF,
        DETECT_CABINET,
        GO_NEXT_CABINET,
        CALCULATE_CABINET_POS_AND_UPDATE,
        SET_GROUP_PATTERN_OFF,
        GO_NEXT_GROUP,
        CHECK_RESULT,
        DONE,
        ERROR
    }

    private suspend fun checkConnectedSboxAndMap(scope: CoroutineScope) {
        if (!scope.isActive) return
        _infoState.postValue(MessageInfoState.OtherInfo("This action takes some time. Please wait..."))
        val connectedGroup = originalSbox.cabinetGroups.count { it.isConnected }
        // The sbox link is checked before the groups. Either failure stops before mapping, so
        // processingSbox stays uninitialized on the error path.
        if (!originalSbox.isConnected) {
            error = "Sbox can't be connect. Please double check device or network"
            channel.send(Step.ERROR)
            return
        }

        if (connectedGroup == 0) {
            error = "All groups can't be connect. Please double check device or network"
            channel.send(Step.ERROR)
            return
        }

        // Mapping and counting run on the Default dispatcher, off the calling thread. They finish
        // before CAPTURE_SBOX is sent.
        withContext(Dispatchers.Default) {
            val startTime = System.currentTimeMillis()
            processingSbox = CalculateUtils.mapSbox(originalSbox, true)
            computeNumOfAllCabinets()
            Log.e(TAG, "Time mapping: ${System.currentTimeMillis() - startTime} ms")
        }


        channel.send(Step.CAPTURE_SBOX)
    }

    private fun computeNumOfAllCabinets() {
        // The cabinet total across all groups is the denominator for the progress percent.
        numOfAllCabinets = processingSbox.cabinetGroups.sumBy { it.numOfCabinets }
    }

    private var currentProcessNum = 0
    private var numOfAllCabinets = 0
    private fun increaseProcess() {
        // The counter may count one step per group plus one per cabinet. With 2 groups and 10
        // cabinets it stops at 12, while the percent is still taken over the 10 cabinets only.
        val maxFullSbox = processingSbox.cabinetGroups.size + numOfAllCabinets
        if (currentProcessNum < maxFullSbox) currentProcessNum++
        val percent = (currentProcessNum.toFloat() / numOfAllCabinets * 100).toInt()
        // The shown progress is capped at 90 here. For example, 5 of 10 cabinets gives 50, and 12
        // of 10 would give 120 but is shown as 90.
        _currentProgress.postValue(min(percent, 90))
    }

    private var listGroupNeedRetry = listOf<CCabinetGroup>()
    private var isRunningRetry = false
    private fun getCurrentGroup(): CCabinetGroup? {
        try {
            // The retry list is used only while a retry runs and it has entries. Otherwise all
            // groups are used. The same currentGroupIndex indexes whichever list is active.
            return if (!isRunningRetry || listGroupNeedRetry.isEmpty()) {
                processingSbox.cabinetGroups.getOrNull(currentGroupIndex)
            } else listGroupNeedRetry.getOrNull(currentGroupIndex)
        } catch (e: Exception) {
            Log.e(TAG, "Loi ne ${e.message}")
            return null
        }
    }

    private var currentCabinetIndex = 0
    private fun getCurrentCabinet(): CCabinet? {
        try {
            val currentCab = getCurrentGroup()?.listCabinet?.getOrNull(currentCabinetIndex)
            currentCab?.let {
                // Each lookup that finds a cabinet also publishes its info to the UI. A missing
                // index returns null and posts nothing.
                _infoState.postValue(MessageInfoState.CabinetInfo(currentCab))
            }
            return currentCab
        } catch (e: Exception) {
            Log.e(TAG, "Loi ne ${e.message}")
            return null
        }
    }

    private val jobArr: MutableList<Job> = mutableListOf()
    private suspend fun setGroupPatternToColorAndCapture(des: CCabinetGroup) {
        val job = viewModelScope.launch(Dispatchers.IO) {
            // The cancel check comes before the pattern is sent, so a cancelled job leaves the
            // group's pattern untouched and asks for no picture.
            if (!isActive) return@launch
            _infoState.postValue(MessageInfoState.GroupInfo(des))
            setPatternUseCase.run(
                SetPatternParams(
                    42, des.id, des.connection
                )
            )
            // The image kind is recorded before a picture is requested, so the capture can be
            // matched to the first group color.
            currentColorImg = ColorBitmap.GROUP_FIRST_COLORED
            increaseProcess()
            // The picture is requested 500 ms after the pattern command returns.
            delay(500)
            _takePicture.postValue(true)
        }
        // Launched jobs are kept in jobArr rather than awaited, so this function returns before
        // the pattern is set.
        jobArr.add(job)
    }

    private var secondPattern = 0
    private suspend fun setGroupPatternToSecondColorAndCapture(des: CCabinetGroup) {
        val job = viewModelScope.launch(Dispatchers.IO) {
            if (!isActive) return@launch
            setPatternUseCase.run(
                SetPatternParams(
                    secondPattern,
                    des.id,
                    des.connection
                )
            )
            currentColorImg = ColorBitmap.GROUP_SECOND_COLORED
            delay(500)
            _takePicture.postValue(true)
        }
        jobArr.add(job)
    }

    private suspend fun setGroupPatternOff(des: CCabinetGroup) {
        val job = viewModelScope.launch(Dispatchers.IO) {
            setPatternUseCase.run(
                SetPatternParams(
                    255,
                    des.id,
                    des.connection
                )
            )
            // The cancel check comes after the pattern is turned off. A cancelled job still turns
            // the group off but does not advance to the next group.
            if (!isActive) return@launch
            channel.send(Step.GO_NEXT_GROUP)
        }
        jobArr.add(job)
    }

}
