/*
 * Runs a camera-based layout detection for an S-Box and its cabinet groups as a chain of Step
 * values passed through a conflated channel. runChannel reads the Steps one by one, and most
 * handlers launch their own tracked job and return at once. That job either sends the next Step or
 * shows a pattern and posts takePicture; the frame then handed to processImage is stored according
 * to currentColorImg, and storing it moves the chain on. A run checks connections and raises
 * brightness, maps the S-Box and captures a plain frame. Then, for each group, it takes two
 * pattern frames to find the group's area, lights each cabinet to find it, places the cabinets on
 * a grid and moves to the next group, ending with a retry check and the result. Indexes, the retry
 * list, the captured Mats and jobArr are shared by jobs on the IO and Default dispatchers, and
 * stopProcess and resetState cancel those jobs and clear that state.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import arrow.core.raise.either
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.CalculateUtils
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.Util
import com.samsung.android.mobilelsm.utils.observer.Event
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Rect
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import vd.samsung.business.Result
import vd.samsung.business.entity.CommandDetail
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.LRRegularVideoWallPosition
import vd.samsung.business.entity.ProductInfo
import vd.samsung.business.entity.SetPatternParams
import vd.samsung.business.impl.GetProductInfoUseCase
import vd.samsung.business.impl.SetLRRegularVideoWallPositionUseCase
import vd.samsung.business.impl.SetPatternUseCase
import vd.samsung.data.MdcResult
import vd.samsung.data.Repository


/**
 * Drives the automatic layout detection of an S-Box: fetches product info for
 * cabinets, detects each cabinet group and advances to the next group.
 *
 * Drives the auto-layout flow as a state machine: each Step sent into the channel is handled one
 * at a time by a single consumer coroutine, so steps never run in parallel.
 */
class NewAutoLayoutViewModel(
    internal val repository: Repository,
    internal val setPatternUseCase: SetPatternUseCase,
    private val getProductInfoUseCase: GetProductInfoUseCase,
    internal val setLRRegularVideoWallPositionUseCase: SetLRRegularVideoWallPositionUseCase,
) : ViewModel() {

    /**
     * Tags the kind of frame the next processImage call receives; each method that shows a pattern
     * and posts takePicture sets currentColorImg to one of these first.
     */
    enum class ColorBitmap { GROUP_FIRST_COLORED, GROUP_SECOND_COLORED, CABINET_COLORED, SBOX_NORMAL }

    /**
     * Outcome posted through doneStatus: SUCCESS or FAIL from showResult, ERROR from the ERROR
     * step and IDLE from resetState.
     */
    enum class DoneStatus { IDLE, SUCCESS, FAIL, ERROR }

    /**
     * The steps runChannel dispatches on; IDLE falls into its empty else branch, so sending IDLE
     * only replaces any unread step in the conflated channel.
     */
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
        ERROR
    }

    /**
     * The S-Box the run works on; it is assigned inside the coroutines started by initData and
     * setCurrentDevice and read by the connection step, revertBrightness and setLayoutInfo, so it
     * must be assigned before a run starts or the lateinit access throws.
     */
    internal lateinit var originalSbox: Sbox


    companion object {

        /**
         * Log tag used by every Log call in this class.
         */
        internal val TAG = NewAutoLayoutViewModel::class.simpleName
        private const val DEFAULT_DELAY = 500L
        /**
         * Pattern values for SetPatternParams. Several literals below equal them: 255 and
         * 0b11111111 equal NORMAL_PATTERN, 0b00011010 equals RED_PATTERN and 0b00111010 equals
         * BLUE_PATTERN.
         */
        private const val NORMAL_PATTERN = 0x00ff
        private const val RED_PATTERN = 0x001a
        private const val GREEN_PATTERN = 0x002a
        private const val BLUE_PATTERN = 0x003a
        private const val MAX_BACKLIGHT = 10
        private const val MAX_TRY = 1
        private const val FORCE_CONNECT = false
        private const val STANDARD_BRIGHTNESS_VALUE = 50
        private const val STANDARD_CONTRAST_VALUE = 100
        private const val SLEEP_TIME_500 = 500L

        /**
         * Builds the ViewModel from the four dependencies held by CalibrationDataStore.instance;
         * modelClass is not checked, so the cast to T is unchecked.
         */
        @Suppress("UNCHECKED_CAST")
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val repository = CalibrationDataStore.instance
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
     * -1 means the value has not been read yet; makeMoreSboxBright reads a value only while it is
     * negative, and revertBrightness restores only values that are zero or more.
     */
    internal var existingBrightness = -1
    internal var existingContrast = -1
    internal var existingBacklight = -1

    /**
     * Starts false; only onNavigateUp changes it.
     */
    private var _forceNavigateUp = MutableLiveData(false)
    var forceNavigateUp: LiveData<Boolean> = _forceNavigateUp
        private set

    /**
     * Posted true once a pattern has been sent and the pause has passed; processImage and
     * stopProcess post false.
     */
    private val _takePicture = MutableLiveData<Boolean>()
    val takePicture: LiveData<Boolean>
        get() = _takePicture

    /**
     * Posted false when startProcess begins and true again by resetState.
     */
    private val _canStart = MutableLiveData<Boolean>()
    val canStart : LiveData<Boolean>
        get() = _canStart


    /**
     * Pattern used for a group's second frame and for a cabinet after its own frame; it starts at
     * RED_PATTERN and is switched by checkResultAndTryAgainIfFailed before a retry round.
     */
    private var secondPattern = RED_PATTERN

    /**
     * Jobs launched by the flow are added here so that stopProcess and resetState can cancel them;
     * stopProcess also clears the list.
     */
    private val jobArr = mutableListOf<Job>()

    /**
     * CONFLATED keeps only the latest unread step: send never suspends, and a step sent before the
     * consumer takes the previous one replaces it.
     */
    internal val channel = Channel<Step>(Channel.CONFLATED)

    /**
     * Starts at SBOX_NORMAL; the Mat field that matches this value receives the frame when
     * processImage runs.
     */
    private var currentColorImg = ColorBitmap.SBOX_NORMAL
    /**
     * Frame of the S-Box under the normal pattern; showResult draws the cabinet boxes on it and
     * getImageWidthAndHeight reports its size.
     */
    private var originalImg = Mat()
    /**
     * Group frames under the first pattern and under secondPattern; detectGroup compares the two,
     * and detectCabinet compares coloredCabinetImg with secondColoredGroupImg.
     */
    private var firstColoredGroupImg = Mat()
    private var secondColoredGroupImg = Mat()
    private var coloredCabinetImg = Mat()

    /**
     * Messages for the screen: a group, a cabinet or plain text describing the current stage.
     */
    internal val _infoState = MutableLiveData<MessageInfoState>()
    val infoState: LiveData<MessageInfoState> = _infoState

    private val _result = MutableLiveData<Bitmap>()
    val result: LiveData<Bitmap>
        get() = _result

    private val _doneStatus = MutableLiveData<Event<DoneStatus>>()
    val doneStatus: LiveData<Event<DoneStatus>>
        get() = _doneStatus

    private val _sbox = MutableLiveData<Sbox>()
    val sbox: LiveData<Sbox> = _sbox

    /**
     * Set by initData or setListSboxData; saveGroupWasSetLayoutSuccess and
     * updateCabinetWasSetLayoutSuccess search it by IP.
     */
    private lateinit var listSbox: List<Sbox>

    /**
     * Mapped model built by checkConnectedSboxAndMap. Until then it is uninitialized:
     * getCurrentGroup turns that into null through its catch, and resetState and stopProcess check
     * it with isInitialized.
     */
    private lateinit var processingSbox: CSbox

    /**
     * Index into processingSbox.cabinetGroups, or into listGroupNeedRetry while a retry round runs
     * with a non-empty list; getCurrentGroup decides which.
     */
    private var currentGroupIndex = 0
    /**
     * Index into the current group's listCabinet; checkNextCabinet advances it and sets it back to
     * 0 after the last cabinet.
     */
    private var currentCabinetIndex = 0
    private var isRunningRetry = false
    private var isCalibrationCabinetMode: Boolean = false
    /** True while the Restore tooltip is displayed. */
    private var tooltipRestoreShowing = false
    val isTooltipRestoreShowing: Boolean
        get() = tooltipRestoreShowing

    /**
     * Number of retry rounds done in this run; checkResultAndTryAgainIfFailed allows one.
     */
    private var tryCount = 0
    private val _clearDraw = MutableLiveData<Boolean>()
    val clearDraw: LiveData<Boolean>
        get() = _clearDraw


    /**
     * Message for the failure, set before ERROR is sent.
     */
    var error: String? = null
        private set


    /**
     * Sum of numOfCabinets over all mapped groups; increaseProcess uses it as the 100 percent
     * mark.
     */
    private var numOfAllCabinets = 0

    /**
     * Groups to scan again. When it is non-empty, a retry round walks this list instead of all
     * groups, and showResult reports success only if one of these groups ends up arranged.
     */
    internal var listGroupNeedRetry = mutableListOf<CCabinetGroup>()
    /**
     * Start time of the connection step; setOffPatternSbox logs the time elapsed since it.
     */
    private var currentTimeMillis: Long = 0L
    private val _currentGroupProcessing = MutableLiveData<CCabinetGroup>()
    val currentGroupProcessing: LiveData<CCabinetGroup>
        get() = _currentGroupProcessing

    /**
     * Progress units done: one per group started and one per cabinet detected, capped by
     * increaseProcess.
     */
    private var currentProcessNum = 0

    private val _currentProgress = MutableLiveData<Int>()
    val currentProgress: LiveData<Int>
        get() = _currentProgress





    /**
     * Starts the single consumer at construction; the IDLE sent afterwards hits the empty else
     * branch and does no work.
     */
    init {
        runChannel()
        viewModelScope.launch(Dispatchers.IO) {
            channel.send(Step.IDLE)
        }
    }

    /**
     * Reads the current brightness into existingBrightness; on a failed command it falls back to
     * the stored "Brightness" parameter, and if neither is found the value stays as it was.
     */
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
        // command.first carries the status and command.second the reply, which is cast here to a
        // list.
        if (command.first == MdcResult.SUCCESS) {
            val res = command.second as ArrayList<*>
            // the reply carries the current value at index 6
            val value = res.getOrNull(6) as Int?
            if (value != null) {
                existingBrightness = value
                Log.e(TAG, "current brightness: $value")
            }
        } else {
            val param = MdcDataStore.listParam.getParamByName("Brightness")
            if (param != null) {
                existingBrightness = param.value
            }
        }
    }

    /**
     * Returns true only when the command result is SUCCESS; revertBrightness loops while it
     * returns false.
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
        return command.first == MdcResult.SUCCESS
    }

    /**
     * Same read as getBrightness, but for contrast: the value goes to existingContrast, with the
     * "Contrast" parameter as the fallback.
     */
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
        if (command.first == MdcResult.SUCCESS) {
            val res = command.second as ArrayList<*>
            // the reply carries the current value at index 6
            val value = res.getOrNull(6) as Int?
            if (value != null) {
                existingContrast = value
                Log.e(TAG, "existing contrast: $value")

            }

        } else {
            val param = MdcDataStore.listParam.getParamByName("Contrast")
            if (param != null) {
                existingContrast = param.value
            }
        }
    }

    /**
     * Returns whether the contrast command succeeded; revertBrightness retries on false.
     */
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





    /**
     * Reads the LED brightness into existingBacklight, either from the S-Box itself or from its
     * first connected cabinet group.
     */
    internal suspend fun getBacklight(sbox: Sbox) {
        // Id 1 addresses the S-Box itself, id 2 a cabinet group.
        val boxId =
            if (sbox.isSBoxBrightnessSupported) {
                1
            } else {
                2
            }
        // Server id of the target: the S-Box, or the first connected group; null here ends the
        // call at the elvis return without a read.
        val cabinetId =
            if (sbox.isSBoxBrightnessSupported) {
                sbox.serverId
            } else {
                sbox.cabinetGroups.firstOrNull { it.isConnected }?.serverId
            } ?: return
        val result =
            repository.sendCommand(
                null,
                CommandDetail.LED_BRIGHTNESS.first,
                CommandDetail.LED_BRIGHTNESS.second,
                boxId,
                false,
                cabinetId,
                if (sbox.isSBoxBrightnessSupported) sbox.isSecureMode else sbox.cabinetGroups.first().isSecureMode,
                false,
            )
        if (result.first == MdcResult.SUCCESS) {
            // The brightness value is the eighth entry of the reply.
            result.second.getOrNull(7)?.also {
                existingBacklight = it
                Log.e(TAG, "existing backlight: $existingBacklight")
            }
        } else {
            // On a failed command, the stored "LED Brightness" parameter is used when it exists.
            MdcDataStore.listParam.getParamByName("LED Brightness")?.apply {
                existingBacklight = this.value
            }
        }
    }

    /**
     * The scope parameter shadows the ViewModel's viewModelScope, so the per-group calls run in
     * whatever scope the caller passes, such as the GlobalScope coroutine in revertBrightness.
     */
    internal suspend fun setBacklight(
        sbox: Sbox,
        value: Int,
        viewModelScope: CoroutineScope,
    ) {
        // With S-Box brightness support, a single command addressed with sbox.id goes to the
        // S-Box, and its result is not checked.
        if (sbox.isSBoxBrightnessSupported) {
            repository.sendCommand(
                arrayListOf(value),
                CommandDetail.LED_BRIGHTNESS.first,
                CommandDetail.LED_BRIGHTNESS.second,
                sbox.id,
                false,
                sbox.serverId,
                sbox.isSecureMode,
                true,
            )
        } else {
            // Without S-Box brightness support, each cabinet group is set in parallel through
            // sendBacklightCommand, and the call returns only after every group's command has
            // finished.
            sbox.cabinetGroups
                .map { viewModelScope.async { sendBacklightCommand(it, value) } }
                .awaitAll()
        }
    }

    /**
     * postValue lets this be called from any thread.
     */
    fun onNavigateUp(value: Boolean) {
        _forceNavigateUp.postValue(value)
    }

    /**
     * Keeps a copy of the list and marks the selected S-Box in CalibrationDataStore. Then, on IO,
     * it sets originalSbox and runs the three init calls in parallel, finishing when all three
     * have.
     */
    fun initData(
        list: List<Sbox>,
        selectedSbox: Sbox,
    ) {
        _sbox.postValue(selectedSbox)
        this.listSbox = list.toMutableList()
        CalibrationDataStore.selectSbox(selectedSbox)
        viewModelScope.launch(Dispatchers.IO) {
            originalSbox = selectedSbox
            awaitAll(
                async {
                    initBrightness(this@NewAutoLayoutViewModel)
                },
                async {
                    initContrast(this@NewAutoLayoutViewModel)
                },
                async {
                    initBacklight(this@NewAutoLayoutViewModel)
                },
            )
        }
    }

    /**
     * Replaces the kept list with a copy of the given one and leaves the selected S-Box unchanged.
     */
    fun setListSboxData(list: List<Sbox>) {
        this.listSbox = list.toMutableList()
    }

    /**
     * Works like initData without replacing the list, and runs the three read calls instead of the
     * init calls.
     */
    fun setCurrentDevice(selectedSbox: Sbox) {
        _sbox.postValue(selectedSbox)
        CalibrationDataStore.selectSbox(selectedSbox)
        viewModelScope.launch(Dispatchers.IO) {
            originalSbox = selectedSbox
            awaitAll(
                async {
                    readBrightness()
                },
                async {
                    readContrast()
                },
                async {
                    readBacklight()
                },
            )
        }
    }

    // Reads the steps from the channel and runs each one of them in the background.
    private fun runChannel() {
        viewModelScope.launch(Dispatchers.IO) {
            // consume cancels the channel when this loop ends, whether because the scope is
            // cancelled or because an exception escapes.
            channel.consume {
                for (msg in this) {
                    // The try covers only the handler call. Each handler launches its own job and
                    // returns, so failures inside those jobs are not caught here, and the loop
                    // goes straight on to the next step.
                    try {
                        when (msg) {
                            // resetData runs here as well as in startProcess, so every counter is
                            // clear before the connections are checked.
                            Step.CREATE_GROUP_CONNECTION -> {
                                resetData()
                                createAllGroupsConnection()
                            }
                            Step.CAPTURE_SBOX -> {
                                setOffPatternSbox()
                            }
                            Step.SET_GROUP_PATTERN_COLOR -> {
                                // A missing group or cabinet ends the run through throwError,
                                // which sends ERROR.
                                getCurrentGroup()?.let {
                                    setGroupPatternToColorAndCapture(it)
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            Step.SET_GROUP_PATTERN_SECOND_COLOR -> {
                                getCurrentGroup()?.let {
                                    setGroupPatternToSecondColorAndCapture(it)
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            Step.DETECT_GROUP -> {
                                getCurrentGroup()?.let {
                                    detectGroup(it)
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            Step.SET_CABINET_PATTERN_COLOR -> {
                                getCurrentGroup()?.let { group ->
                                    getCurrentCabinet()?.let {
                                        setCabinetOnPatternColor(group, it)
                                    } ?: run {
                                        throwError("There is no cabinet")
                                    }
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            Step.SET_CABINET_PATTERN_OFF -> {
                                getCurrentGroup()?.let { group ->
                                    getCurrentCabinet()?.let {
                                        setCabinetOnPatternOff(group, it)
                                    } ?: run {
                                        throwError("There is no cabinet")
                                    }
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            Step.DETECT_CABINET -> {
                                getCurrentCabinet()?.let {
                                    detectCabinet(it)
                                } ?: run {
                                    throwError("There is no cabinet")
                                }
                            }
                            Step.GO_NEXT_CABINET -> {
                                checkNextCabinet()
                            }
                            Step.CALCULATE_CABINET_POS_AND_UPDATE -> {
                                getCurrentGroup()?.let {
                                    calculateCabinetPositionAndUpdate(it)
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            Step.SET_GROUP_PATTERN_OFF -> {
                                getCurrentGroup()?.let {
                                    setGroupPatternOff(it)
                                } ?: run {
                                    throwError("There is no group")
                                }
                            }
                            Step.GO_NEXT_GROUP -> {
                                checkNextGroup()
                            }
                            Step.CHECK_RESULT -> {
                                checkResultAndTryAgainIfFailed()
                            }
                            Step.DONE -> {
                                showResult()
                            }
                            // ERROR only posts the status; error already holds the message set by
                            // whoever sent it.
                            Step.ERROR -> _doneStatus.postValue((Event(DoneStatus.ERROR)))
                            else -> {}
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "runChannel Loi ne: " + e.message)
                    }
                }
            }
        }
    }

    /**
     * Starts a run from a clean state. The first step is only sent here; the connection work
     * begins when the consumer picks it up.
     */
    suspend fun startProcess() {
        val job = viewModelScope.launch {
            _canStart.postValue(false)
            _currentProgress.postValue(0)
            resetData()
            channel.send(Step.CREATE_GROUP_CONNECTION)
        }
        jobArr.add(job)
    }

    /**
     * Stores the message, clears the counters and sends ERROR so that runChannel posts
     * DoneStatus.ERROR.
     */
    private suspend fun throwError(error: String) {
        this.error = error
        resetData()
        channel.send(Step.ERROR)
    }

    /**
     * Checks the S-Box and group connections on IO and reconnects when needed. It then hands its
     * own job scope to makeMoreSboxBright, so cancelling this job also stops the isActive checks
     * of the later stages.
     */
    private suspend fun createAllGroupsConnection() {
        val job = viewModelScope.launch(Dispatchers.IO) {
            if (!isActive) return@launch
            currentTimeMillis = System.currentTimeMillis()
            _infoState.postValue(MessageInfoState.OtherInfo("Checking connection..."))

            val time = System.currentTimeMillis()
            Log.e(TAG, "original sbox socket: ${originalSbox.ip} - ${originalSbox.serverId}")
            // A disconnected S-Box always leads to a reconnect, and needReConnect is then passed
            // to every group as well.
            var needReConnect = !originalSbox.isConnected
            // A socket that reports itself connected is still checked before it is trusted
            if (!needReConnect) {
                // isOriginalSboxInactive() returns whether a reconnect is needed; when true, the
                // cabinet groups below are connected again too.
                needReConnect = async { isOriginalSboxInactive() }.await()
            }
            // connect() runs before the message is posted; the groups are handled afterwards in
            // parallel, and all of them must finish before the brightness work starts.
            if (needReConnect) {
                Log.e(TAG, "Need connect sbox again: ${originalSbox.ip}")
                originalSbox.connect()
                _infoState.postValue(MessageInfoState.OtherInfo("Reconnecting Sbox..."))
            }
            //Get cabinet groups
            val jobList = originalSbox.cabinetGroups
                .map { cabinetGroup ->
                    async {
                        reconnectGroupIfNeeded(cabinetGroup, needReConnect)
                    }
                }
            jobList.awaitAll()

            // Runs inside this job, so raising the values and mapping share its cancellation.
            makeMoreSboxBright(this)

            val time2 = System.currentTimeMillis()
            Log.e(TAG, "Time connect: ${time2 - time} ms")
        }
        jobArr.add(job)
    }

    // Reads the brightness, contrast and backlight values not yet known, sets the sbox
    // brighter in parallel and then checks the connected sbox and map.
    private suspend fun makeMoreSboxBright(scope: CoroutineScope) = if (!scope.isActive) {

    } else if (!originalSbox.isConnected) {
        // This is the first check after the reconnect attempt; an S-Box that is still disconnected
        // ends the run with ERROR.
        error = "Sbox can't be connect. Please double check device or network"
        channel.send(Step.ERROR)
    } else {
        _infoState.postValue(MessageInfoState.OtherInfo("Processing ... Please wait"))

        Log.e(TAG, "current sbox socket: ${originalSbox.ip} - ${originalSbox.serverId}")

        for (group in originalSbox.cabinetGroups) {
            Log.e(TAG, "current group socket: ${group.ip} - ${group.serverId}")
        }

        val startTimeMeasureSbox = System.currentTimeMillis()

        // Only unknown values are read, so values kept from an earlier run stay as the ones
        // revertBrightness restores.
        awaitAll(
            scope.async {
                if (existingBrightness < 0) getBrightness(originalSbox)
            },
            scope.async {
                if (existingContrast < 0) getContrast(originalSbox)
            },
            scope.async {
                if (existingBacklight < 0) getBacklight(originalSbox)
            },
        )

        val elapsedTimeMeasureSbox = System.currentTimeMillis() - startTimeMeasureSbox
        Log.e(TAG, " - The whole get 3 bright values took $elapsedTimeMeasureSbox milliseconds")

        val startTime = System.currentTimeMillis()
        // The three raises run in parallel inside either blocks. A raised String is stored in
        // error, but the flow still goes on to checkConnectedSboxAndMap once all three have
        // finished.
        val jobSubSetupLayout1 = scope.async<Unit> {
            // BACKLIGHT
            either<String, Unit> {
                raiseBacklight(scope)
            }.onLeft {
                if (!isActive) {
                    channel.send(Step.ERROR)
                }
                error = it
            }
        }

        val jobSubSetupLayout2 = scope.async<Unit> {
            // BRIGHTNESS
            either<String, Unit> {
                raiseBrightness(this@NewAutoLayoutViewModel)
            }.onLeft {
                if (!isActive) {
                    channel.send(Step.ERROR)
                }
                error = it
            }
        }

        val jobSubSetupLayout3 = scope.async<Unit> {
            // CONTRAST
            either<String, Unit> {
                raiseContrast(this@NewAutoLayoutViewModel)
            }.onLeft {
                if (!scope.isActive) {
                    channel.send(Step.ERROR)
                }
                error = it
            }
        }

        // Awaiting the three deferreds inside the log string makes this line wait for all of them
        // before the timing stops.
        Log.e(TAG, "do: ${jobSubSetupLayout1.await()} + ${jobSubSetupLayout2.await()} + ${jobSubSetupLayout3.await()}")

        val mSetTiming = System.currentTimeMillis() - startTime
        Log.e(TAG, " - The whole set 3 bright values took $mSetTiming milliseconds")

        checkConnectedSboxAndMap(scope)
    }

    /**
     * Last gate before capture: the S-Box and at least one group must be connected; then the S-Box
     * is mapped on Default and CAPTURE_SBOX is sent.
     */
    private suspend fun checkConnectedSboxAndMap(scope: CoroutineScope) {
        if (!scope.isActive) return
        _infoState.postValue(MessageInfoState.OtherInfo("This action takes some time. Please wait..."))
        val connectedGroup = originalSbox.cabinetGroups.count { it.isConnected }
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

        // Mapping and counting run on Default; processingSbox and numOfAllCabinets are both set
        // before CAPTURE_SBOX is sent.
        withContext(Dispatchers.Default) {
            val startTime = System.currentTimeMillis()
            processingSbox = CalculateUtils.mapSbox(originalSbox, true)
            computeNumOfAllCabinets()
            Log.e(TAG, "Time mapping: ${System.currentTimeMillis() - startTime} ms")
        }


        channel.send(Step.CAPTURE_SBOX)
    }

    /**
     * sumBy adds numOfCabinets over every mapped group, giving 0 when there are no groups.
     */
    private fun computeNumOfAllCabinets() {
        numOfAllCabinets = processingSbox.cabinetGroups.sumBy { it.numOfCabinets }
    }

    /**
     * Progress as a percent of numOfAllCabinets, capped at 90 so that only showResult reaches 100.
     * With groups of 3 and 5 cabinets, the total is 8 and the counter limit 10: the first group
     * start gives 12, its cabinets 25, 37 and 50, and the second group start 62. From the eighth
     * unit on, the value stays at 90. A total of 0 gives Infinity or NaN, which toInt turns into
     * Int.MAX_VALUE or 0.
     */
    private fun increaseProcess() {
        val maxFullSbox = processingSbox.cabinetGroups.size + numOfAllCabinets
        if (currentProcessNum < maxFullSbox) currentProcessNum++
        val percent = (currentProcessNum.toFloat() / numOfAllCabinets * 100).toInt()
        _currentProgress.postValue(min(percent, 90))
    }

    /**
     * Retry mode reads from listGroupNeedRetry only while it has entries. Any exception, such as
     * processingSbox not yet being set, becomes null, which callers turn into throwError.
     */
    private fun getCurrentGroup(): CCabinetGroup? {
        try {
            return if (!isRunningRetry || listGroupNeedRetry.isEmpty()) {
                processingSbox.cabinetGroups.getOrNull(currentGroupIndex)
            } else listGroupNeedRetry.getOrNull(currentGroupIndex)
        } catch (e: Exception) {
            Log.e(TAG, "Loi ne ${e.message}")
            return null
        }
    }

    /**
     * Posts a CabinetInfo message each time a cabinet is found, so every lookup made by the
     * cabinet steps updates the screen.
     */
    private fun getCurrentCabinet(): CCabinet? {
        try {
            val currentCab = getCurrentGroup()?.listCabinet?.getOrNull(currentCabinetIndex)
            currentCab?.let {
                _infoState.postValue(MessageInfoState.CabinetInfo(currentCab))
            }
            return currentCab
        } catch (e: Exception) {
            Log.e(TAG, "Loi ne ${e.message}")
            return null
        }
    }

    /**
     * Shows the first pattern on the whole group, counts one progress unit, waits 500 ms and asks
     * for a frame, which processImage then stores as firstColoredGroupImg.
     */
    private suspend fun setGroupPatternToColorAndCapture(des: CCabinetGroup) {
        val job = viewModelScope.launch(Dispatchers.IO) {
            if (!isActive) return@launch
            _infoState.postValue(MessageInfoState.GroupInfo(des))
            setPatternUseCase.run(
                SetPatternParams(
                    42, des.id, des.connection
                )
            )
            // Set before the frame is requested, because processImage routes the frame by this
            // value.
            currentColorImg = ColorBitmap.GROUP_FIRST_COLORED
            increaseProcess()
            delay(500)
            _takePicture.postValue(true)
        }
        jobArr.add(job)
    }

    /**
     * Shows secondPattern on the group and asks for the frame that becomes secondColoredGroupImg;
     * unlike the first pattern, this adds no progress unit.
     */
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

    /**
     * Sends 255 to the group and then GO_NEXT_GROUP; the isActive check comes after the command,
     * so a job cancelled by then still issues the command but sends no step.
     */
    private suspend fun setGroupPatternOff(des: CCabinetGroup) {
        val job = viewModelScope.launch(Dispatchers.IO) {
            setPatternUseCase.run(
                SetPatternParams(
                    255,
                    des.id,
                    des.connection
                )
            )
            if (!isActive) return@launch
            channel.send(Step.GO_NEXT_GROUP)
        }
        jobArr.add(job)
    }

    private fun handleCheckResult() {
        // Kiểm tra xem tất cả cabinet đã được detect chưa
        if (currentGroupIndex < processingSbox.cabinetGroups.size) {
            channel.trySend(Step.SET_GROUP_PATTERN_COLOR)
        } else {
            viewModelScope.launch {
                Log.e(TAG, "DETECT_SBOX_DONE!")
                if (listGroupNeedRetry.isNotEmpty()) {
                    try {
                        isRunningRetry = true
                        // TODO: quét lại group
                    } catch (e: Exception) {

                    }
                } else {

                    resetState()
                }
            }
        }
    }

    /**
     * IDLE is sent before the tracked jobs are cancelled. This function may run inside one of
     * those jobs, and cancelling it first could prevent the send. Afterwards the run data is
     * cleared and the screen may start again.
     */
    private suspend fun resetState() {
        this@NewAutoLayoutViewModel.isRunningRetry = false
        listGroupNeedRetry = mutableListOf()
        this@NewAutoLayoutViewModel.currentGroupIndex = 0
        // Clears every arrangement flag and detected rect so the next run places all cabinets
        // again; the check skips this when mapping never ran.
        if (::processingSbox.isInitialized) processingSbox.cabinetGroups.forEach {
            it.listCabinet.forEach { it.alreadyArranged = false }
            it.alreadyArranged = false
            it.imageRects = mutableSetOf()
        }
        channel.send(Step.IDLE)
        resetData()
        _canStart.postValue(true)
        _doneStatus.postValue(Event(DoneStatus.IDLE))
        jobArr.forEach {
            if (it.isActive)
                it.cancel()
        }

    }

    private fun setupFirstCabinet(isSuccess: Boolean) {
        if (isSuccess) {
            viewModelScope.launch {
                try {
                    getCurrentGroup()?.apply {
                        listCabinet.find { it.id == 1 }?.alreadyArranged = true
                        channel.send(Step.CHECK_RESULT)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "setupFirstCabinet : ${e.message}")
                }
            }
        }
    }

    /**
     * Stores the cabinet's ProductInfo, or throws RuntimeException so the caller has to handle a
     * failed read; detectGroup later reads width and height from the first cabinet's productInfo.
     */
    internal suspend fun getProductInfoCabinet(cabinet: CCabinet) {
        val param = GenericParams(cabinet.connection, cabinet.id)
        val result = getProductInfoUseCase.run(param)
        if (result is Result.Success) {
            cabinet.productInfo = result.successData as ProductInfo
        }else{
            throw(RuntimeException("Can't get product info"))
        }
    }

    /**
     * Moves to the next group the same way the GO_NEXT_GROUP step does, without going through the
     * channel.
     */
    suspend fun nextProcess() {
        checkNextGroup()
    }

    /**
     * Finds the group's area in the two group frames and shows it. It derives an aspect ratio,
     * passes it with the first cabinet's size to ComputeCabinetSizeGroupUseCase, then sends
     * SET_CABINET_PATTERN_COLOR.
     */
    private suspend fun detectGroup(group: CCabinetGroup) {
        jobArr.add(viewModelScope.launch(Dispatchers.IO) {
            if (!this.isActive) return@launch
            //step 1 detect area group
            withContext(Dispatchers.Default) {
                // First estimate of the area; a rect found in step 2 overwrites it.
                group.imageRect =
                    Util.getRectDetected(firstColoredGroupImg, secondColoredGroupImg)
            }

            //step 2 detect group
            val matAndRect = Util.getMatAndRectAreaDetected(firstColoredGroupImg, secondColoredGroupImg)
            // The first frame is posted before any box is drawn. When the difference finds no
            // rect, filterByColor on the first frame is tried, and any rect found is drawn on the
            // same Mat, posted again and stored on the group.
            matAndRect
                .apply { _result.postValue(Util.matToBitmap(this.first)) }
                .second
                .let { it ?: Util.filterByColor(firstColoredGroupImg) }
                ?.also { colorlocBit ->
                    Imgproc.rectangle(
                        matAndRect.first, colorlocBit.tl(), colorlocBit.br(),
                        Scalar(255.0, 0.0, 0.0, 0.8), 8
                    )
                    _result.postValue(Util.matToBitmap(matAndRect.first))
                }
                ?.also { group.imageRect = it }

            // Ratio example: when the image ratio comes back as 0.0f, a 1200 by 400 rect gives
            // 3.0; dividing the Int width by a Float height keeps the fraction.
            var ratio = CalculateUtils.computeRatioWidthHeightImage(matAndRect.first)
            if (ratio == 0.0f) ratio = group.imageRect.width / group.imageRect.height.toFloat()

            // A missing productInfo gives 0, and first() throws when the group has no cabinets.
            val cabinetWidth = group.listCabinet.first().productInfo?.width ?: 0
            val cabinetHeight = group.listCabinet.first().productInfo?.height ?: 0
            Log.e(TAG, "groupAreaRatio: $ratio")
            Log.e(TAG, "numOfCabinets: ${group.numOfCabinets}")
            Log.e(TAG, "cabinet width: $cabinetWidth - height: $cabinetHeight")

            //step 3 compute cols/rows and group area
            withContext(Dispatchers.Default) {
                // return@withContext leaves only this block, so the logs and the post still run;
                // the send below checks isActive on its own.
                if (!this.isActive) return@withContext
                ComputeCabinetSizeGroupUseCase(
                    cabinetHeight = cabinetHeight,
                    cabinetWidth = cabinetWidth,
                    groupAreaRatio = ratio,
                    numOfCabinets = group.numOfCabinets
                ).run(ComputeCabinetSizeGroupUseCase.Params(group))
            }
            Log.e(
                TAG,
                "startGroupX: ${group.imageRect.x} - startGroupX: ${group.imageRect.y}"
            )
            Log.e(TAG, "cols: ${group.colsRows.first} - rows: ${group.colsRows.second}")
            Log.e(
                TAG,
                "group width: ${group.imageRect.width} - height: ${group.imageRect.height}"
            )
            Log.e(
                TAG,
                "cabinet width: $cabinetWidth - height: $cabinetHeight"
            )
            _currentGroupProcessing.postValue(group)
            if (isActive)
                channel.send(Step.SET_CABINET_PATTERN_COLOR)
        })

    }

    /**
     * Splits the group's rect into an even grid, pairs the unarranged cabinets with cells and
     * stores each cabinet's cell position and size. It then hands the group to the two-argument
     * overload.
     */
    private suspend fun calculateCabinetPositionAndUpdate(group: CCabinetGroup) {
        jobArr.add(
            viewModelScope.launch(
                Dispatchers.Default,
            ) {
                if (!this.isActive) return@launch
                val rect = group.imageRect
                val totalCabinet = group.numOfCabinets
                val cols = group.colsRows.first
                val rows = group.colsRows.second
                if (!this.isActive) return@launch
                val cabinetWidth = (rect.width / cols).toDouble()
                val cabinetHeight = (rect.height / rows).toDouble()

                // Create Rects for each unarranged cabinet based on totalCabinet.
                val cabinetRects = MutableList(totalCabinet) { rect.clone() }

                // Cells fill row by row: with 3 cols, index 4 lands in col 1, row 1, at rect.x +
                // 333 and rect.y + 300 in the example above.
                cabinetRects.forEachIndexed { index, cell ->
                    cell.x = rect.x + ((index % cols) * cabinetWidth).roundToInt()
                    cell.y = rect.y + ((index / cols) * cabinetHeight).roundToInt()
                    cell.width = cabinetWidth.roundToInt()
                    cell.height = cabinetHeight.roundToInt()
                }
                // Only cabinets not yet arranged and having an imageLoc take part, ordered left to
                // right by imageLoc.x, which is also the order in which bestOverlapAssignment lets
                // them choose.
                val validCabinets =
                    group.listCabinet.filter { !it.alreadyArranged && it.imageLoc != null }
                        .sortedBy { it.imageLoc!!.x }
                if (validCabinets.isEmpty()) {
                    Log.e(TAG, "All cabinets are already arranged.")
                    // When nothing is left to place, the exception ends this job before any
                    // position is set.
                    throw(RuntimeException("There is no cabinet to arrange."))
                }
                val best = bestOverlapAssignment(validCabinets, cabinetRects)
                // zip stops at the shorter list, so cabinets beyond the number of cells get
                // nothing. Inside the lambda, rect is the assigned cell and shadows the group
                // rect: a cell at x 433 with width 333 gives srcX 599 and rationDstX 599 / 333,
                // about 1.8.
                validCabinets.zip(best).forEach { (dv, rect) ->
                    dv.srcX = rect.x + rect.width / 2
                    dv.srcY = rect.y + rect.height / 2

                    dv.rationDstX = dv.srcX.toDouble() / rect.width
                    dv.rationDstY = dv.srcY.toDouble() / rect.height

                    dv.destX = 0
                    dv.destY = 0
                    dv.size = Size(rect.width.toDouble(), rect.height.toDouble())
                }
                _currentGroupProcessing.postValue(group)
                // Sends the grid positions to the cabinets, records them and turns the group's
                // pattern off, which moves the flow on to the next group.
                calculateCabinetPositionAndUpdate(this@NewAutoLayoutViewModel, group)
            }
        )

    }

    /**
     * Clears drawings and advances currentGroupIndex. In a retry round it walks listGroupNeedRetry
     * and skips groups already arranged by calling itself; otherwise it walks all mapped groups.
     * After the last group it sends CHECK_RESULT, and an exception resets the run.
     */
    private suspend fun checkNextGroup() {
        viewModelScope.launch(Dispatchers.Default) {
            _clearDraw.postValue(true)
            if (this.isActive) {
                try {
                    when {
                        isRunningRetry && listGroupNeedRetry.isNotEmpty() -> {
                            // With 3 retry groups at index 2, the test 2 < 2 fails, so
                            // CHECK_RESULT follows.
                            if (currentGroupIndex<listGroupNeedRetry.size - 1){
                                currentGroupIndex += 1
                                // The recursive call launches a fresh job that advances the index
                                // once more.
                                if(getCurrentGroup()?.alreadyArranged == true){
                                    checkNextGroup()
                                }else{
                                    channel.send(Step.SET_GROUP_PATTERN_COLOR)
                                }
                            } else {
                                channel.send(Step.CHECK_RESULT)
                            }
                        }

                        else -> {
                            if (currentGroupIndex < processingSbox.cabinetGroups.size - 1) {
                                currentGroupIndex += 1
                                channel.send(Step.SET_GROUP_PATTERN_COLOR)
                            } else {
                                channel.send(Step.CHECK_RESULT)
                            }
                        }
                    }
                } catch (ex : Exception) {
                    Log.e(TAG, "Loi ne: ${ex.message}")
                    resetState()
                }

            }
        }.apply {
            jobArr.add(this)
        }
    }

    /**
     * Lights one cabinet, marks the next frame as CABINET_COLORED and asks for it after
     * SLEEP_TIME_500.
     */
    private suspend fun setCabinetOnPatternColor(group: CCabinetGroup, cabinet: CCabinet) {
        val jobTemp = viewModelScope.launch(Dispatchers.IO) {
            if (!isActive) {
                return@launch
            }

            val result = setPatternUseCase.run(
                SetPatternParams(
                    coloredData = 42,
                    id = cabinet.id,
                    socketConnection = cabinet.connection
                )
            )

            (result as? Result.Success)?.let {

            } ?: run {

            }

            Log.e(TAG, "setCabinetOnPatternColor: group: ${group.connection.ip}")
            // Set before the frame request so that processImage stores the frame as
            // coloredCabinetImg.
            currentColorImg = ColorBitmap.CABINET_COLORED

            delay(SLEEP_TIME_500)
            _takePicture.postValue(true)
        }

        jobArr.add(jobTemp)
    }

    /**
     * Sends secondPattern to the cabinet, the same value its group showed for
     * secondColoredGroupImg, then sends DETECT_CABINET after SLEEP_TIME_500; no frame is taken
     * here.
     */
    private suspend fun setCabinetOnPatternOff(group: CCabinetGroup, cabinet: CCabinet) {
        val jobTemp = viewModelScope.launch(Dispatchers.IO) {
            if (!isActive) {
                return@launch
            }

            val result = setPatternUseCase.run(
                SetPatternParams(
                    coloredData = secondPattern,
                    id = cabinet.id,
                    socketConnection = cabinet.connection
                )
            )

            (result as? Result.Success)?.let {

            } ?: run {

            }

            Log.e(TAG, "setCabinetOnPatternOff: group: ${group.connection.ip}")
            delay(SLEEP_TIME_500)
            channel.send(Step.DETECT_CABINET)
        }

        jobArr.add(jobTemp)
    }

    /**
     * Compares the cabinet frame with the group's second frame, falling back to filterByColor. If
     * neither yields a rect, the cabinet keeps its previous imageRect; either way one progress
     * unit is counted and GO_NEXT_CABINET is sent.
     */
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
                // Each yield gives cancellation a point to take effect, before and after the group
                // lookup.
                yield()
                val currentGroup = getCurrentGroup() ?: return@launch
                yield()

                // With numOfCabinets 4, indices 0 to 3 are lit in turn; at 3 the index goes back
                // to 0 and the group is placed.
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

    /**
     * Sends 0b11111111 to the whole S-Box, marks the next frame SBOX_NORMAL and asks for it;
     * processImage stores that frame as originalImg and starts the first group.
     */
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
            currentColorImg = ColorBitmap.SBOX_NORMAL
            _takePicture.postValue(true)
            // Measured from the start of the connection step, so it covers connecting, raising
            // brightness and mapping.
            val duration = System.currentTimeMillis() - currentTimeMillis
            Log.e(TAG, "Duration time for loading: $duration ms")
            val endTime = System.currentTimeMillis() - startTime
            Log.e(TAG, "Time off sbox Pattern: $endTime ms")
        }.apply {
            jobArr.add(this)
        }
    }

    /**
     * Finishes when no group needs a retry or one retry round has been done; otherwise it restarts
     * from the first retry group with the other second pattern.
     */
    private suspend fun checkResultAndTryAgainIfFailed() {
        viewModelScope.launch {
            if (!isActive) return@launch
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

    /**
     * Entry point for each captured frame: it posts takePicture false, stores the Mat by
     * currentColorImg and sends the step that follows that capture.
     */
    suspend fun processImage(mat: Mat) {
        viewModelScope.launch(Dispatchers.Default) {
            if (!isActive) return@launch
            _takePicture.postValue(false)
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
                    channel.send(Step.SET_GROUP_PATTERN_COLOR)
                }

                else -> {}
            }
        }.apply {
            jobArr.add(this)
        }
    }

    /**
     * Draws every cabinet's detected rect and id on originalImg, sets progress to 100, waits one
     * second and posts the outcome.
     */
    private suspend fun showResult() {
        viewModelScope.launch(Dispatchers.Default) {
            _currentProgress.postValue(100)
            processingSbox.cabinetGroups.forEach { group ->
                group.listCabinet.forEach { cabinet ->
                    val rect = cabinet.imageRect

                    // The box is drawn with thickness 3; the id text is placed at the rect's
                    // centre with scale 2.0 and thickness 4.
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
            delay(1000)
            // With retry groups listed, one arranged retry group is enough for SUCCESS;
            // setLayoutInfo runs only on SUCCESS.
            if (listGroupNeedRetry.isEmpty()) {
                setLayoutInfo()
                _doneStatus.postValue(Event(DoneStatus.SUCCESS))
            } else {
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

    /**
     * Stops a run from outside: it cancels the tracked jobs, stops each mapped group in parallel
     * with StopGroupWorker, and always ends in resetState through finally. This job is not added
     * to jobArr, so the cancel passes never reach it.
     */
    fun stopProcess() {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                val completed = Ref.IntRef()
                _takePicture.postValue(false)
                jobArr.map {
                    async {
                        cancelJobFirst(it, completed)
                    }
                }.awaitAll()
                // Jobs are stopped in two passes that share one counter: first cancelJobFirst on every
                // job, then a one-second pause, then cancelJobSecond on every job.
                delay(1000)
                jobArr.map {
                    async {
                        cancelJobSecond(it, completed)
                    }
                }.awaitAll()
                // Cleared before resetState, so resetState's own cancel loop finds nothing left.
                jobArr.clear()
                // Groups are stopped only when mapping has happened; the calls run in parallel,
                // and all of them finish before the final post.
                if (::processingSbox.isInitialized) processingSbox.cabinetGroups.map { group ->
                    async {
                        StopGroupWorker(this@NewAutoLayoutViewModel, group).execute()
                    }
                }.awaitAll()
                _takePicture.postValue(false)
            } catch (e: Exception) {
                Log.e(TAG, "Loi ne: ${e.message}")
            } finally {
                resetState()
            }
        }
    }


    /**
     * Restores the saved contrast, brightness and backlight in that order. GlobalScope keeps this
     * running after viewModelScope is cancelled with the ViewModel. Values still at -1 are
     * skipped, and the backlight is set once, with no retry.
     */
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
            if (existingBacklight >= 0) {
                setBacklight(originalSbox, existingBacklight, this)
            }
        }
    }

    /**
     * Resets a run's counters, indexes and retry state and clears drawings; captured frames are
     * left as they are, and arrangement flags are cleared only by resetState.
     */
    private fun resetData() {
        tryCount = 0
        isRunningRetry = false
        numOfAllCabinets = 0
        currentProcessNum = 0
        currentGroupIndex = 0
        currentCabinetIndex = 0
        listGroupNeedRetry.clear()
        _clearDraw.postValue(true)
    }

    /**
     * Size of the last normal frame; before the first capture the empty Mat gives 0 by 0.
     */
    fun getImageWidthAndHeight(): Pair<Int, Int> {
        return Pair(originalImg.width(), originalImg.height())
    }

    fun setTooltipRestoreShowing(isShowing: Boolean) {
        tooltipRestoreShowing = isShowing
    }

    /**
     * Marks the group, matched by IP, as laid out and unselected, both in the listSbox copy of the
     * running S-Box and in MdcDataStore.selectedSbox. Nothing changes when the running S-Box's IP
     * is not in listSbox.
     */
    internal fun saveGroupWasSetLayoutSuccess(group: CCabinetGroup) {
        // The local val is in scope only after this line, so the lambda still reads the mapped
        // processingSbox property.
        val processingSbox = listSbox.find { it.ip == processingSbox.connection.ip }
        if (processingSbox != null) {
            Log.d(TAG, "onSavePositionOfCabinet: Sbox ip ${processingSbox.ip}")
            Log.d(
                TAG,
                "onSavePositionOfCabinet: Entry ${processingSbox.cabinetGroups.map { entry -> entry.ip }}"
            )
            val groupWasSetLayout = processingSbox.cabinetGroups.find { entry ->
                entry.ip == group.connection.ip
            }
            if (groupWasSetLayout != null) {
                Log.d(TAG, "onSavePositionOfCabinet: Entry ${groupWasSetLayout.ip}")
                groupWasSetLayout.wasSetLayout = true
                groupWasSetLayout.isSelected = false
            }
            val realGroupWasSetLayout = MdcDataStore.selectedSbox.cabinetGroups.find {
                it.ip == group.connection.ip
            }
            if (realGroupWasSetLayout != null) {
                Log.d(TAG, "onSavePositionOfCabinet: Entry ${realGroupWasSetLayout.ip}")
                realGroupWasSetLayout.wasSetLayout = true
                realGroupWasSetLayout.isSelected = false
            }
        }
    }

    /**
     * Copies the cabinet's new position from videoWallPosition into the cabinet with the same id,
     * found through the group's IP, in both the listSbox copy and MdcDataStore.selectedSbox.
     */
    internal fun updateCabinetWasSetLayoutSuccess(
        cabinet: CCabinet,
        group: CCabinetGroup,
        videoWallPosition: LRRegularVideoWallPosition
    ) {
        val processingSbox = listSbox.find { it.ip == processingSbox.connection.ip }
        if (processingSbox != null) {
            val groupWasSetLayout = processingSbox.cabinetGroups.find { entry ->
                entry.ip == group.connection.ip
            }
            if (groupWasSetLayout != null) {
                val cabinetWasSetLayout = groupWasSetLayout.listCabinet.find {
                    it.id == cabinet.id
                }
                if (cabinetWasSetLayout != null) {
                    cabinetWasSetLayout.horPosition = videoWallPosition.xPosition
                    cabinetWasSetLayout.verPosition = videoWallPosition.yPosition
                }
            }
            val realGroupWasSetLayout = MdcDataStore.selectedSbox.cabinetGroups.find {
                it.ip == group.connection.ip
            }
            if (realGroupWasSetLayout != null) {
                val realCabinetWasSetLayout = realGroupWasSetLayout.listCabinet.find {
                    it.id == cabinet.id
                }
                if (realCabinetWasSetLayout != null) {
                    realCabinetWasSetLayout.horPosition = videoWallPosition.xPosition
                    realCabinetWasSetLayout.verPosition = videoWallPosition.yPosition
                }
            }
        }
    }

    // region Set layout specified info

    /**
     * This will apply setup layout info of originalSbox and refresh it.
     * Working in background to avoid slow ui view.
     * */
    private fun setLayoutInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            originalSbox.setLayoutAndRefresh()
        }
    }

    /**
     * INFO message UI state
     * */
    sealed class MessageInfoState {
        data class CabinetInfo(val data: CCabinet) : MessageInfoState()
        data class GroupInfo(val data: CCabinetGroup) : MessageInfoState()
        data class OtherInfo(val data: String) : MessageInfoState()
    }

    /**
     * Pairs each cabinet with the grid rect its detected image rect overlaps most, taking each
     * rect once; a cabinet with no overlapping rect left gets the nearest free one. The result is
     * in the order of [cabinets] and no longer than [rects].
     */
    private fun bestOverlapAssignment(cabinets: List<CCabinet>, rects: List<Rect>): List<Rect> {
        // Greedy: each cabinet in turn takes the free cell with the largest overlap, so earlier
        // cabinets win conflicts. For example, a cabinet overlapping cell A by 500 and cell B by
        // 200 takes A, and the next cabinet can choose only among the remaining cells even if it
        // overlaps A more.
        val free = rects.toMutableList()
        val assigned = mutableListOf<Rect>()
        for (cabinet in cabinets) {
            if (free.isEmpty()) break
            val src = cabinet.imageRect
            // free is non-empty here, so maxByOrNull always returns a cell.
            val best = free.maxByOrNull { overlapArea(src, it) }!!
            // Without any overlap, the nearest cell by squared centre distance is taken: centres 3
            // and 4 apart give 25.
            val chosen = if (overlapArea(src, best) > 0) best else free.minByOrNull {
                val dx = (it.x + it.width / 2.0) - (src.x + src.width / 2.0)
                val dy = (it.y + it.height / 2.0) - (src.y + src.height / 2.0)
                dx * dx + dy * dy
            }!!
            free.remove(chosen)
            assigned.add(chosen)
        }
        return assigned
    }

    /**
     * Area of the intersection of two rects, 0 when they only touch or lie apart. For example,
     * (0,0,10,10) and (5,5,10,10) overlap 5 by 5, giving 25, while (0,0,10,10) and (10,0,5,5) give
     * width 0 and so 0.
     */
    private fun overlapArea(a: Rect, b: Rect): Int {
        val w = minOf(a.x + a.width, b.x + b.width) - maxOf(a.x, b.x)
        val h = minOf(a.y + a.height, b.y + b.height) - maxOf(a.y, b.y)
        return if (w > 0 && h > 0) w * h else 0
    }
}

class NewAutoLayoutViewModelFactory(private val appContext: Context) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
