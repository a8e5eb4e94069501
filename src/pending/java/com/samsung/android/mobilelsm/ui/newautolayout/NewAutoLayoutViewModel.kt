package com.samsung.android.mobilelsm.ui.newautolayout

import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import com.samsung.android.mobilelsm.utils.observer.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.opencv.core.Mat
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.impl.GetProductInfoUseCase
import vd.samsung.business.impl.SetLRRegularVideoWallPositionUseCase
import vd.samsung.business.impl.SetPatternUseCase
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository

class NewAutoLayoutViewModel(
    private val repository: Repository,
    private val setPatternUseCase: SetPatternUseCase,
    private val getProductInfoUseCase: GetProductInfoUseCase,
    private val setLRRegularVideoWallPositionUseCase: SetLRRegularVideoWallPositionUseCase,
) : ViewModel() {

    /**
     * Says which captured image is current; each value matches one of the Mat fields below.
     */
    enum class ColorBitmap { GROUP_FIRST_COLORED, GROUP_SECOND_COLORED, CABINET_COLORED, SBOX_NORMAL }

    enum class DoneStatus { IDLE, SUCCESS, FAIL, ERROR }

    /**
     * The states of the auto-layout sequence, passed one at a time through the channel.
     */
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

    private var originalSbox: Sbox? = null


    companion object {

        internal val TAG = NewAutoLayoutViewModel::class.simpleName
        private const val DEFAULT_DELAY = 500L
        private const val NORMAL_PATTERN = 0x00ff
        private const val RED_PATTERN = 0x001a
        private const val GREEN_PATTERN = 0x002a
        private const val BLUE_PATTERN = 0x003a
        private const val MAX_BACKLIGHT = 10
        private const val MAX_TRY = 1
        private const val FORCE_CONNECT = false
        private const val STANDARD_BRIGHTNESS_VALUE = 50
        private const val STANDARD_CONTRAST_VALUE = 100

        /**
         * The unchecked cast holds only for this class, because this factory always builds
         * NewAutoLayoutViewModel whatever modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // All four dependencies come from the shared CalibrationDataStore instance, so
                // this view model reuses the repository and use cases of the calibration screens.
                val repository = CalibrationDataStore.getInstance()
                return NewAutoLayoutViewModel(
                    repository.repository,
                    repository.setPatternUseCase,
                    repository.getGetProductInfoUseCase,
                    repository.setLRRegularVideoWallPositionUseCase
                ) as T

            }
        }
    }

    /**
     * -1 marks a value not read yet; getBrightness and getContrast overwrite it only when the
     * reply or the cached parameter has a value.
     */
    private var existingBrightness = -1
    private var existingContrast = -1
    private var existingBacklight = -1

    /**
     * Starts false and is exposed read-only; only this class can switch it to ask the screen to
     * leave.
     */
    private var _forceNavigateUp = MutableLiveData(false)
    var forceNavigateUp: LiveData<Boolean> = _forceNavigateUp
        private set

    private val _takePicture = MutableLiveData<Boolean>()
    val takePicture: LiveData<Boolean>
        get() = _takePicture

    private val _canStart = MutableLiveData<Boolean>()
    val canStart : LiveData<Boolean>
        get() = _canStart


    private var secondPattern = RED_PATTERN

    private val jobArr = mutableListOf<Job>()

    /**
     * Conflated channel: if a step is sent before the previous one is received, only the latest
     * step is delivered, so a pending step is dropped rather than queued.
     */
    private val channel = Channel<Step>(Channel.CONFLATED)

    private var currentColorImg = ColorBitmap.SBOX_NORMAL
    private var originalImg = Mat()
    private var firstColoredGroupImg = Mat()
    private var secondColoredGroupImg = Mat()
    private var coloredCabinetImg = Mat()

    private val _infoState = MutableLiveData<MessageInfoState>()
    val infoState: LiveData<MessageInfoState> = _infoState

    private val _result = MutableLiveData<Bitmap>()
    val result: LiveData<Bitmap>
        get() = _result

    private val _doneStatus = MutableLiveData<Event<DoneStatus>>()
    val doneStatus: LiveData<Event<DoneStatus>>
        get() = _doneStatus

    private val _sbox = MutableLiveData<Sbox>()
    val sbox: LiveData<Sbox> = _sbox

    private lateinit var listSbox: List<Sbox>

    private var processingSbox: CSbox? = null

    private var currentGroupIndex = 0
    private var currentCabinetIndex = 0
    private var isRunningRetry = false
    private var isTooltipRestoreShowing = false

    private var tryCount = 0
    private val _clearDraw = MutableLiveData<Boolean>()
    val clearDraw: LiveData<Boolean>
        get() = _clearDraw


    private var error = ""


    private var numOfAllCabinets = 0

    private var listGroupNeedRetry = mutableListOf<CCabinetGroup>()
    private var currentTimeMillis: Long = 0L
    private val _currentGroupProcessing = MutableLiveData<CCabinetGroup>()
    val currentGroupProcessing: LiveData<CCabinetGroup>
        get() = _currentGroupProcessing

    private var currentProcessNum = 0

    private val _currentProgress = MutableLiveData<Int>()
    val currentProgress: LiveData<Int>
        get() = _currentProgress





    /**
     * The consumer is started before IDLE is sent, and the send runs on its own coroutine so that
     * init never suspends.
     */
    init {
        runChannel()
        viewModelScope.launch(Dispatchers.IO) {
            channel.send(Step.IDLE)
        }
    }

    internal suspend fun getBrightness(sbox: Sbox) {
        val command = repository.sendCommand(
            null,
            CommandDetail.BRIGHTNESS.first,
            CommandDetail.BRIGHTNESS.second,
            1,
            false,
            sbox.serverId,
            sbox.isSecureMode,
            false
        )
        // The value is taken from index 6 of the reply list, and a short list or a non-Int element
        // leaves existingBrightness unchanged.
        if (command.first == MdcResult.SUCCESS) {
            // Only the status is checked before the unchecked cast, so a successful reply whose
            // payload is not an ArrayList throws here.
            val res = command.second as ArrayList<*>
            // the reply carries the current value at index 6
            val value = res.getOrNull(6) as Int?
            if (value != null) {
                existingBrightness = value
                Log.e(TAG, "current brightness: $value")
            }
        } else {
            // When the read fails, the cached parameter list supplies the value, and
            // existingBrightness keeps -1 if it has no "Brightness" entry.
            val param = MdcDataStore.listParam.getParamByName("Brightness")
            if (param != null) {
                existingBrightness = param.value
            }
        }
    }

    /**
     * The last sendCommand argument is true here and false in the getters, so it separates a write
     * from a read of the same command pair.
     */
    internal suspend fun setBrightness(sbox: Sbox, value: Int): Boolean {
        val command = repository.sendCommand(
            arrayListOf(value),
            CommandDetail.BRIGHTNESS.first,
            CommandDetail.BRIGHTNESS.second,
            1,
            false,
            sbox.serverId,
            sbox.isSecureMode,
            true
        )
        // Only MdcResult.SUCCESS counts as true; every other result, including a timeout or an
        // error result, gives false.
        return command.first == MdcResult.SUCCESS
    }

    internal suspend fun getContrast(sbox: Sbox) {
        val command = repository.sendCommand(
            null,
            CommandDetail.CONTRAST.first,
            CommandDetail.CONTRAST.second,
            1,
            false,
            sbox.serverId,
            sbox.isSecureMode,
            false
        )
        // The same reply layout as brightness: index 6 must hold an Int, or existingContrast is
        // left unchanged.
        if (command.first == MdcResult.SUCCESS) {
            val res = command.second as ArrayList<*>
            // the reply carries the current value at index 6
            val value = res.getOrNull(6) as Int?
            if (value != null) {
                existingContrast = value
                Log.e(TAG, "existing contrast: $value")

            }

        } else {
            // As with brightness, a failed read falls back to the cached "Contrast" parameter, and
            // -1 is kept if it is absent.
            val param = MdcDataStore.listParam.getParamByName("Contrast")
            if (param != null) {
                existingContrast = param.value
            }
        }
    }

    internal suspend fun setContrast(sbox: Sbox, value: Int): Boolean {
        val command = repository.sendCommand(
            arrayListOf(value),
            CommandDetail.CONTRAST.first,
            CommandDetail.CONTRAST.second,
            1,
            false,
            sbox.serverId,
            sbox.isSecureMode,
            true
        )
        return command.first == MdcResult.SUCCESS
    }




}
