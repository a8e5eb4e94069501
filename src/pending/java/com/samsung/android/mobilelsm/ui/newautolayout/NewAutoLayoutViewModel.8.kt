package com.samsung.android.mobilelsm.ui.newautolayout

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.opencv.core.Mat
import vd.samsung.business.Result
import vd.samsung.business.entity.SetPatternParams
import vd.samsung.business.impl.SetPatternUseCase

class NewAutoLayoutViewModel(
    private val setPatternUseCase: SetPatternUseCase
) : ViewModel() {

    companion object {
        val TAG = NewAutoLayoutViewModel::class.simpleName
        private const val SLEEP_TIME_500 = 500L
    }

    private var secondPattern: Int = 0
    /**
     * Every launched step job is kept here so the running flow can be cancelled as a whole.
     */
    private val jobArr: MutableList<Job> = mutableListOf()
    /**
     * Created without a capacity, so it is a rendezvous channel: each send suspends until a
     * receiver takes the step, which keeps the steps strictly one after another.
     */
    private val channel = Channel<Step>()

    private val _takePicture = MutableLiveData<Boolean>()

    enum class ColorBitmap {
        GROUP_FIRST_COLORED,
        GROUP_SECOND_COLORED,
        CABINET_COLORED,
        SBOX_NORMAL
    }

    enum class Step {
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
        ERROR,
    }

    private var currentCabinetIndex = 0
    private var currentColorImg: ColorBitmap? = null

    private var secondColoredGroupImg: Mat? = null
    private var coloredCabinetImg: Mat? = null

    private suspend fun setCabinetOnPatternColor(group: CCabinetGroup, cabinet: CCabinet) {
        val jobTemp = viewModelScope.launch(Dispatchers.IO) {
            if (!isActive) {
                return@launch
            }

            val result = setPatternUseCase.run(
                SetPatternParams(
                    pattern = 42,
                    id = cabinet.id,
                    connection = cabinet.connection
                )
            )

            (result as? Result.Success)?.let {

            } ?: run {

            }

            Log.e(TAG, "setCabinetOnPatternColor: group: ${group.connection.ip}")
            // Set before the picture request so the capture result is filed as the cabinet-colored
            // image.
            currentColorImg = ColorBitmap.CABINET_COLORED

            // Gives the panel time to show the pattern before the picture is taken.
            delay(SLEEP_TIME_500)
            // postValue is used because this runs on an IO thread, not the main thread.
            _takePicture.postValue(true)
        }

        jobArr.add(jobTemp)
    }

    private suspend fun setCabinetOnPatternOff(group: CCabinetGroup, cabinet: CCabinet) {
        val jobTemp = viewModelScope.launch(Dispatchers.IO) {
            if (!isActive) {
                return@launch
            }

            val result = setPatternUseCase.run(
                SetPatternParams(
                    pattern = secondPattern,
                    id = cabinet.id,
                    connection = cabinet.connection
                )
            )

            (result as? Result.Success)?.let {

            } ?: run {

            }

            Log.e(TAG, "setCabinetOnPatternOff: group: ${group.connection.ip}")
            // Waits for the pattern change to show before detection starts.
            delay(SLEEP_TIME_500)
            channel.send(Step.DETECT_CABINET)
        }

        jobArr.add(jobTemp)
    }

    private suspend fun detectCabinet(cabinet: CCabinet) {

        val jobTemp = viewModelScope.launch(Dispatchers.Default) {
            if (!isActive) {
                return@launch
            }

            // Fall back to a plain color filter when the difference detection finds no area
            val foundedRect = Util.getMatAndRectAreaDetected(
                coloredCabinetImg,
                secondColoredGroupImg
            ).second ?: Util.filterByColor(
                coloredCabinetImg
            )

            foundedRect?.let {
                cabinet.imageRect = it
            }

            // Progress counts a cabinet as processed even when no rectangle was found.
            increaseProcess()
            channel.send(Step.GO_NEXT_CABINET)
        }

        jobArr.add(jobTemp)
    }

    private suspend fun checkNextCabinet() {
        val jobTemp = viewModelScope.launch(Dispatchers.Default) {
            if (!isActive) {
                return@launch
            }

            try {
                // yield() lets cancellation take effect before and after reading the current
                // group.
                yield()
                // When there is no current group, no next step is sent, so the flow stops here.
                val currentGroup = getCurrentGroup() ?: return@launch
                yield()

                // Advance while cabinets remain in the group. With numOfCabinets = 3 the indices
                // run 0, 1, 2; at index 2 the index resets and the flow moves on to position
                // calculation.
                if (currentCabinetIndex < currentGroup.numOfCabinets - 1) {
                    currentCabinetIndex = currentCabinetIndex.plus(1)
                    channel.send(Step.SET_CABINET_PATTERN_COLOR)
                    return@launch
                }

                currentCabinetIndex = 0
                channel.send(Step.CALCULATE_CABINET_POS_AND_UPDATE)
            } catch (e: Exception) {
                Log.e(TAG, "Loi ne: ${e.message}")
                resetState()
            }
        }

        jobArr.add(jobTemp)
    }

}
