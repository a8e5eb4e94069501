package com.samsung.android.mobilelsm.ui.newautolayout

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import com.samsung.android.mobilelsm.utils.observer.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc
import vd.samsung.business.entity.SetPatternParams
import vd.samsung.business.impl.SetPatternUseCase

class NewAutoLayoutViewModel : ViewModel() {
    companion object {
        private val TAG = NewAutoLayoutViewModel::class.simpleName
    }

    /**
     * Outcome posted once per run, wrapped in Event so observers handle it a single time.
     */
    enum class DoneStatus { IDLE, SUCCESS, FAIL, ERROR }

    private val _doneStatus = MutableLiveData<Event<DoneStatus>>()

    private val _currentProgress = MutableLiveData<Int>()

    private lateinit var sbox: LiveData<Sbox>

    private var isRunningRetry = false

    private val jobArr = mutableListOf<Job>()
    private lateinit var setPatternUseCase: SetPatternUseCase

    private var tryCount = 0

    private var currentGroupIndex = 0
    private var currentCabinetIndex = 0
    private var secondPattern = 0

    private var currentTimeMillis = 0L

    private var listGroupNeedRetry: List<CCabinetGroup> = emptyList()

    internal enum class Step {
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

    /**
     * Rendezvous channel: each send suspends until the step loop receives it, so steps are handled
     * one at a time in order.
     */
    private val channel = Channel<Step>()

    private val _takePicture = MutableLiveData<Boolean>()

    enum class ColorBitmap {
        GROUP_FIRST_COLORED,
        GROUP_SECOND_COLORED,
        CABINET_COLORED,
        SBOX_NORMAL
    }

    private var currentColorImg: ColorBitmap? = null

    private var originalImg: Mat? = null
    private var firstColoredGroupImg: Mat? = null
    private var secondColoredGroupImg: Mat? = null
    private var coloredCabinetImg: Mat? = null

    private lateinit var processingSbox: CSbox

    private suspend fun setOffPatternSbox() {
        viewModelScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            setPatternUseCase.run(
                SetPatternParams(
                    0b11111111,
                    processingSbox.id,
                    processingSbox.connection
                )
            )
            // Set before posting takePicture so that processImage stores the next frame as the
            // plain reference image.
            currentColorImg = ColorBitmap.SBOX_NORMAL
            _takePicture.postValue(true)
            // Measures from currentTimeMillis, not startTime, so this covers the span since that
            // field was last set, not just this call.
            val duration = System.currentTimeMillis() - currentTimeMillis
            Log.e(TAG, "Duration time for loading: $duration ms")
            val endTime = System.currentTimeMillis() - startTime
            Log.e(TAG, "Time off sbox Pattern: $endTime ms")
        }.apply {
            // Every launched job is kept in jobArr so the whole flow can be cancelled together.
            jobArr.add(this)
        }
    }

    private suspend fun checkResultAndTryAgainIfFailed() {
        viewModelScope.launch {
            // Exits without action if the scope has already been cancelled.
            if (!isActive) return@launch
            // Only one retry is allowed: once tryCount reaches 1, or when no group needs a retry,
            // the flow ends with DONE even if groups still failed.
            if (listGroupNeedRetry.isEmpty() || tryCount >= 1) {
                channel.send(Step.DONE)
            } else {
                isRunningRetry = true
                tryCount++
                currentGroupIndex = 0
                currentCabinetIndex = 0
                // Retry with the other second pattern
                secondPattern = if (secondPattern == 0b00011010) 0b00111010 else 0b00011010
                channel.send(Step.SET_GROUP_PATTERN_COLOR)
            }
        }.apply {
            jobArr.add(this)
        }
    }

    suspend fun processImage(mat: Mat) {
        viewModelScope.launch(Dispatchers.Default) {
            if (!isActive) return@launch
            // Clears the capture request first so the same request does not trigger a second
            // picture.
            _takePicture.postValue(false)
            // The next step depends on which pattern was on screen when the picture was taken, so
            // currentColorImg must be set before takePicture is posted; when it is null, the image
            // is dropped and no step is sent.
            when (currentColorImg) {
                ColorBitmap.GROUP_FIRST_COLORED -> {
                    firstColoredGroupImg = mat
                    channel.send(Step.SET_GROUP_PATTERN_SECOND_COLOR)
                }

                ColorBitmap.GROUP_SECOND_COLORED -> {
                    secondColoredGroupImg = mat
                    channel.send(Step.DETECT_GROUP)
                }

                ColorBitmap.CABINET_COLORED -> {
                    coloredCabinetImg = mat
                    channel.send(Step.SET_CABINET_PATTERN_OFF)
                }

                ColorBitmap.SBOX_NORMAL -> {
                    originalImg = mat
                    // The plain picture comes first, and only after it arrives does group
                    // colouring begin.
                    channel.send(Step.SET_GROUP_PATTERN_COLOR)
                }

                else -> {}
            }
        }.apply {
            jobArr.add(this)
        }
    }

    private suspend fun showResult() {
        viewModelScope.launch(Dispatchers.Default) {
            _currentProgress.postValue(100)
            processingSbox.cabinetGroups.forEach { group ->
                group.listCabinet.forEach { cabinet ->
                    val rect = cabinet.imageRect

                    // Draws in place on originalImg, so SBOX_NORMAL must have been processed
                    // first; each cabinet gets its outline, with its id at the centre of
                    // imageRect.
                    Imgproc.rectangle(
                        originalImg,
                        rect.tl(),
                        rect.br(),
                        Scalar(255.0, 0.0, 0.0, .8),
                        3
                    )

                    Imgproc.putText(
                        originalImg,
                        cabinet.id.toString(),
                        Point(rect.x + rect.width / 2.0, rect.y + rect.height / 2.0),
                        Imgproc.FONT_HERSHEY_SIMPLEX,
                        2.0,
                        Scalar(0.0, 255.0, 0.0),
                        4
                    )
                }
            }

            _currentProgress.postValue(100)
            // Holds the 100% progress for a second before the final status is posted.
            delay(1000)
            if (listGroupNeedRetry.isEmpty()) {
                setLayoutInfo()
                _doneStatus.postValue(Event(DoneStatus.SUCCESS))
            } else {
                // With failed groups left, success is still reported if any of them is already
                // arranged; FAIL is posted only when none is.
                if (listGroupNeedRetry.any { it.alreadyArranged }) {
                    setLayoutInfo()
                    _doneStatus.postValue(Event(DoneStatus.SUCCESS))
                } else {
                    _doneStatus.postValue(Event(DoneStatus.FAIL))
                }
            }
        }.apply {
            jobArr.add(this)
        }
    }
}
