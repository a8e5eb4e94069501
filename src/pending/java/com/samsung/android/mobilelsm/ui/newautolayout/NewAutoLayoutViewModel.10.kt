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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import org.opencv.core.Mat

class NewAutoLayoutViewModel : ViewModel() {
    companion object {
        val TAG: String = NewAutoLayoutViewModel::class.java.simpleName
    }

    private var currentCabinetIndex = 0
    private var currentGroupIndex = 0
    private var currentProcessNum = 0
    private var isRunningRetry = false
    private var numOfAllCabinets = 0
    private var tryCount = 0

    /**
     * -1 means no value was saved, and revertBrightness skips any setting that is still negative.
     */
    var existingBacklight: Int = -1
    var existingContrast: Int = -1
    var existingBrightness: Int = -1
    lateinit var originalSbox: Sbox

    private lateinit var processingSbox: CSbox
    private val jobArr: MutableList<Job> = ArrayList()
    val channel = Channel<Step>()
    private val _takePicture = MutableLiveData<Boolean>()
    private var originalImg = Mat()
    private val _canStart = MutableLiveData<Boolean>()

    private val _doneStatus = MutableLiveData<Event<DoneStatus>>()

    private val sbox: LiveData<Sbox> = MutableLiveData()
    var listGroupNeedRetry: MutableList<CCabinetGroup> = ArrayList()

    private val _clearDraw = MutableLiveData<Boolean>()

    private suspend fun resetState() {
        // channel is unbuffered, so this suspends until a receiver takes the IDLE step, and the
        // data reset and start flag wait until then.
        channel.send(Step.IDLE)
        resetData()
        _canStart.postValue(true)
        _doneStatus.postValue(Event(DoneStatus.IDLE))
    }

    fun stopProcess() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val completed = Ref.IntRef()
                _takePicture.postValue(false)
                jobArr.map {
                    async {
                        it.stopJob(completed)
                    }
                }.awaitAll()
                // Jobs are stopped in two passes that share one counter: first stopJob on every
                // job, then a one-second pause, then stopJobAfterDelay on every job.
                delay(1000)
                jobArr.map {
                    async {
                        it.stopJobAfterDelay(completed)
                    }
                }.awaitAll()
                // The list is cleared only after both stop passes, so a later run starts with no
                // stale jobs.
                jobArr.clear()
                processingSbox.cabinetGroups.map { group ->
                    async {
                        group.resetGroup()
                    }
                }.awaitAll()
                _takePicture.postValue(false)
            } catch (e: Exception) {
                Log.e(TAG, "Loi ne: ${e.message}")
            } finally {
                // Runs even if stopping or resetting a group throws, so the step channel still
                // gets IDLE and the screen can start again.
                resetState()
            }
        }
    }


    fun revertBrightness() {
        GlobalScope.launch(Dispatchers.IO) {
            // Each value is tried up to three times, reconnecting before every retry
            if (existingContrast >= 0) {
                var retry = 2
                while (!setContrast(originalSbox, existingContrast) && retry > 0) {
                    originalSbox.connect()
                    retry--
                }
            }
            if (existingBrightness >= 0) {
                var retry = 2
                while (!setBrightness(originalSbox, existingBrightness) && retry > 0) {
                    originalSbox.connect()
                    retry--
                }
            }
            // Backlight gets no retry loop here, and it is set only after contrast and brightness
            // are done.
            if (existingBacklight >= 0) {
                setBacklight(originalSbox, existingBacklight, this)
            }
        }
    }

    enum class Step {
        IDLE,
        CREATE_GROUP_CONNECTION,
        CAPTURE_SBOX,
        SET_GROUP_PATTERN_COLOR, SET_GROUP_PATTERN_SECOND_COLOR,
        DETECT_GROUP,
        SET_CABINET_PATTERN_COLOR, SET_CABINET_PATTERN_OFF,
        DETECT_CABINET,
        GO_NEXT_CABINET,
        CALCULATE_CABINET_POS_AND_UPDATE,
        SET_GROUP_PATTERN_OFF,
        GO_NEXT_GROUP,
        CHECK_RESULT,
        DONE,
        ERROR
    }

    private fun resetData() {
        tryCount = 0
        isRunningRetry = false
        numOfAllCabinets = 0
        currentProcessNum = 0
        currentGroupIndex = 0
        currentCabinetIndex = 0
        // Groups queued for retry are dropped, so a new run never carries failures over from an
        // earlier one.
        listGroupNeedRetry.clear()
        _clearDraw.postValue(true)
    }

    /**
     * The result is the size of originalImg as it is now, and it is 0 by 0 while the Mat is still
     * empty.
     */
    fun getImageWidthAndHeight(): Pair<Int, Int> {
        return Pair(originalImg.width(), originalImg.height())
    }

    enum class DoneStatus {
        IDLE, SUCCESS, FAIL, ERROR
    }
}
