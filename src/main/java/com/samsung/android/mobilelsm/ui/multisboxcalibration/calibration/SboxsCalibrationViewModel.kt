/*
 * Runs a camera-driven display calibration for a set of sboxes. At construction it loads the sbox
 * list and layout from CalibrationDataStore and sends Step values through a conflated channel, so
 * every sbox is connected first, then every cabinet group, and then each module's
 * colour-correction (CC) gradation is read. After that, each frame passed to processImage is
 * normalised and fed through the WORK_STATE machine, which switches display patterns, measures
 * brightness with MSCCameraCalibration, captures a black reference, derives per-module 36-value
 * gradations and writes them back. Coroutines are kept in mainJobsList and transferJobsList so
 * stopProcess can cancel them, and ccReadWriteStatus holds the outcome of each CC read or write
 * for later frames to poll.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

import android.graphics.Bitmap
import android.util.Log
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.CalculateUtils
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.ImageUtils
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.Util
import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc
import vd.samsung.business.Result
import vd.samsung.business.entity.ConnectMdcParams
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.GetModuleParams
import vd.samsung.business.entity.GradationRGB
import vd.samsung.business.entity.SetGradationRGB
import vd.samsung.business.entity.SetPatternParams
import vd.samsung.business.entity.SocketConnection
import vd.samsung.business.impl.ConnectMDCUseCase
import vd.samsung.business.impl.GetGradationRGBUseCase
import vd.samsung.business.impl.ResetGradationRGBUseCase
import vd.samsung.business.impl.SetGradationRGBUseCase
import vd.samsung.business.impl.SetPatternUseCase

/**
 * Each constructor argument is a use case that is run against an MDC socket connection. Factory
 * builds instances from the use cases held by CalibrationDataStore.instance.
 */
class SboxsCalibrationViewModel(
    private val connectMDCUseCase: ConnectMDCUseCase,
    private val setPatternUseCase: SetPatternUseCase,
    private val getGradationRGBUseCase: GetGradationRGBUseCase,
    private val setGradationRGBUseCase: SetGradationRGBUseCase,
    private val resetGradationRGBUseCase: ResetGradationRGBUseCase
) : ViewModel() {

    /**
     * Assigned once, synchronously, at the start of startProcess. The sboxs getter throws a
     * NullPointerException if it is read before that.
     */
    private var _sboxs: List<CSbox>? = null
    /**
     * Every connection step, CC transfer and pattern change iterates this list, so all of them
     * depend on startProcess having run first.
     */
    val sboxs get() = _sboxs!!

    /**
     * These three Mats are recreated by startButton and again by DisplayFinish before each repeat
     * pass. blackImage holds the dark frame from BlackLevelCal, calImgBlkR holds the current frame
     * minus that dark frame, and debugImg is passed to getSubModuleGain.
     */
    private var debugImg: Mat? = null
    private var blackImage: Mat? = null
    private var calImgBlkR: Mat? = null
    /**
     * Counts frames within the current WORK_STATE. Most state transitions reset it to 0, and
     * several states use it as a timeout or settle counter.
     */
    private var imageNumber: Int = 0
    /**
     * Written from the IO coroutine at the end of processImage. It becomes null after frames whose
     * state produces no bitmap, such as DisplayFinish or Stop.
     */
    var processedImage: Bitmap? = null
        private set
    /**
     * layoutModuleSize and targetsM are computed on the first DisplayAdjust frame and then reused.
     * startButton does not clear them, so later runs keep the same layout and targets.
     */
    private var layoutModuleSize: Size? = null
    /**
     * Set to true when any entry of targetsM is 0, which switches DisplayAdjust to its partial
     * write path. startButton and cancelAndResumeProcess reset it.
     */
    private var modePartial = false
    private var targetsM: IntArray? = null
    /**
     * On the partial path, the first write sets this to true and the second write clears writeFlag
     * instead.
     */
    private var partialModeAdd = false
    /**
     * Set to the inverse of CalibrationDataStore.isInitCC. When false, readCCMatrix fills the
     * selected modules with default gradations, and Ready frames hold ccReadWriteStatus at
     * Waiting.
     */
    internal var moduleRead = false
    private val _updateUI = MutableLiveData<Boolean>()
    val updateUI: LiveData<Boolean> get() = _updateUI

    private val _what = MutableLiveData<String>()
    val what: LiveData<String> get() = _what

    private val _status = MutableLiveData<String>()
    val status: LiveData<String> get() = _status

    /**
     * Starts as true and is posted false only at the end of the readCCMatrix job.
     */
    private val _showDialog = MutableLiveData(true)
    val showDialog: LiveData<Boolean> get() = _showDialog

    /**
     * CONFLATED keeps only the most recent unconsumed Step. A send never suspends, and a step that
     * the consumer in run has not yet taken is replaced by the next one.
     */
    private val channel = Channel<Step>(Channel.CONFLATED)

    /**
     * Each frame first posts Waiting. The state handler then posts Capture or Ignore, or nothing
     * more.
     */
    private val _cameraAction = MutableLiveData<CameraAction>()
    val cameraAction: LiveData<CameraAction> get() = _cameraAction

    /**
     * Every resized frame is multiplied by this scalar. It starts at 64 for each channel and is
     * replaced in Initialize by 65535 divided by the camera white level.
     */
    private var scalarMul: Scalar = Scalar(64.0, 64.0, 64.0)

    internal var moduleSelectedCount: Int = 0

    /**
     * Every frame is resized to this fixed 4032x3024 size before evaluation, whatever the camera
     * delivers.
     */
    private var imgSize: org.opencv.core.Size = org.opencv.core.Size(4032.0, 3024.0)
    /**
     * setImageBufferCount keeps this value between 5 and 50. BrightnessCal waits this many frames
     * before adjusting, and BlackLevelCal and DisplayAdjust raise it by 5 while brightness has not
     * settled.
     */
    private var imageCountBuffer: Int = 10
    /**
     * Full-mode repeats stop once colorDiff is no longer above this value. The colorDiff getter
     * uses it to choose between "Pass" and "Fail".
     */
    private val colorDiffThreshold: Float = 1.0f
    /**
     * setAmpRatio keeps this value between 1.0 and 10.0. It is passed unchanged to
     * getSubModuleGain.
     */
    private var ampRatio: Float = 1.0f
    internal var blurIndex: Int = 2
    /**
     * -1 means the pattern is off, 0 means black, and 1 to 10 are the levels that
     * updateDisplayPattern combines with patternColorRGB.
     */
    private var displayRGBPattern: Int = 10
    private var patternColorRGB: Int = -1 // -1 OFF 0: White 1: Red 2: Green 3: Blue
    /**
     * These flags are passed to getSubModuleGain or used to choose the bitmap. modeImage also
     * decides between replace and add mode on the partial path.
     */
    private var modeCal: Boolean = true
    private var modeRefColor: Boolean = true
    private var modeImage: Boolean = true
    private var modeVisualizing: Boolean = true
    private var modeDisplay: Boolean = false
    /**
     * Columns by rows of sboxes. It comes from CalibrationDataStore.sboxsLayout, or from
     * CalculateUtils.computeColsRows over the sbox image rectangles.
     */
    private var sboxSize: Size = Size(1, 1)

    /**
     * Starts the single consumer of channel on IO. Steps are therefore handled one at a time, in
     * the order they are received.
     */
    private fun run() {
        mainJobsList.add(viewModelScope.launch(Dispatchers.IO) {

            // Each connection step launches its own job and returns at once. That job sends the
            // next Step when it finishes, which chains sbox connection, group connection and
            // PROCESS.
            channel.consumeEach {
                when (it) {
                    Step.CREATE_SBOX_CONNECTION -> {
                        createSboxConnection()
                    }

                    Step.CREATE_GROUP_CONNECTION -> {
                        createAllGroupsConnection()
                    }

                    // Reached only after every sbox and group connection succeeded. A failure
                    // sends IDLE instead, and the else branch ignores it, so the sequence stops
                    // there.
                    Step.PROCESS -> {
                        withContext(Dispatchers.Default) {
                            countSelectedModules()
                            initEmptyGradations()
                        }
                        // readCCMatrix only launches its job. WORK_STATE becomes Initialize while
                        // the read may still be running, and ccReadWriteStatus shows when it ends.
                        readCCMatrix()
                        WORK_STATE = WorkState.Initialize
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * Resets per-run counters and images, shows a white level-10 pattern, and starts calibration
     * only from Ready or DisplayFinish. Any other state keeps its WORK_STATE, although the resets
     * still happen.
     */
    fun startButton() {
        cameraCalibration.reset()
        debugImg = Mat()
        calImgBlkR = Mat()
        blackImage = Mat()
        imageNumber = 0
        flag = false
        // writeFlag must be true for the partial path in DisplayAdjust to write at all. flag must
        // be false so DisplayFinish does not loop back before a write.
        writeFlag = true
        repeatCount = 0
        _calibrationProgress.postValue(0)
        patternColorRGB = 0
        displayRGBPattern = 10
        updateDisplayPattern()
        modePartial = false
        partialModeAdd = false
        if (WORK_STATE == WorkState.Ready || WORK_STATE == WorkState.DisplayFinish) {
            // The gain-initialisation pass runs only when the data store asked for CC
            // initialisation and this is not a retry. Otherwise calibration starts directly with
            // brightness adjustment.
            if (initGainFlag && !CalibrationDataStore.isRetry) {
                WORK_STATE = WorkState.InitializeGain
                _calibrationProgress.postValue(10)
            } else {
                WORK_STATE = WorkState.BrightnessCal
                _calibrationProgress.postValue(10)
            }
        }
    }

    /**
     * Called from init. It copies the sorted sbox list, derives moduleRead and initGainFlag from
     * isInitCC, resolves sboxSize, and then sends the first Step to the channel consumer.
     */
    private fun startProcess() {
        _sboxs = CalibrationDataStore.sortedListSbox
        val isInitCC = CalibrationDataStore.isInitCC
        moduleRead = !isInitCC
        initGainFlag = isInitCC
        mainJobsList.add(viewModelScope.launch {
            // A stored layout takes precedence. Otherwise computeColsRows derives columns and rows
            // from the sbox image rectangles, and its result is dereferenced with !!.
            if (CalibrationDataStore.sboxsLayout != null) {
                sboxSize = CalibrationDataStore.sboxsLayout!!
            } else {
                val util = CalculateUtils.computeColsRows(sboxs.map { it.imageRect })
                sboxSize = Size(util!!.first, util.second)
            }

            _showDialog.postValue(true)
            channel.send(Step.CREATE_SBOX_CONNECTION)
        })
    }

    /**
     * Moves to Ready and posts progress 0, because updateCalibrationProcess maps any negative
     * value to 0.
     */
    fun setReadyState() {
        WORK_STATE = WorkState.Ready
        updateCalibrationProcess(-1)
    }

    /**
     * The pattern values are set to -1 so the UI getters show "OFF". resetDisplayPattern then
     * sends pattern 255 to every sbox, and all tracked jobs are cancelled.
     */
    fun stopProcess() {
        WORK_STATE = WorkState.Stop
        Log.i(TAG, "Main Processor: Stop")
        patternColorRGB = -1
        displayRGBPattern = -1
        resetDisplayPattern()
        clearJob()
    }

    /**
     * Only jobs that are still active are cancelled, and both lists are then emptied. Jobs that
     * were never added to a list are not affected, such as those from resetDisplayPattern,
     * updateDisplayGridPattern and randomCCSelectedModules.
     */
    fun clearJob() {
        mainJobsList.forEach {
            if (it.isActive) {
                it.cancel()
            }
        }
        mainJobsList.clear()
        transferJobsList.forEach {
            if (it.isActive) {
                it.cancel()
            }
        }
        transferJobsList.clear()
    }

    /**
     * stopProcess sets the state to Stop and cancels all jobs. The state is then set to Ready, so
     * the next startButton call can begin a new run.
     */
    fun cancelAndResumeProcess() {
        Log.i(TAG, "Main Processor: cancelAndResumeProcess")
        imageNumber = 0
        flag = false
        writeFlag = true
        repeatCount = 0
        _calibrationProgress.postValue(0)
        modePartial = false
        partialModeAdd = false
        stopProcess()
        WORK_STATE = WorkState.Ready
    }

    /**
     * postValue is used because this is called from IO coroutines.
     */
    private fun setCameraAction(action: CameraAction) {
        Log.d(TAG, "setCameraAction entry action: $action")
        _cameraAction.postValue(action)
    }

    /**
     * Connects each sbox whose socketId is 0 or less, replacing its connection with the one
     * returned. Sboxes with a positive socketId are taken as already connected.
     */
    private fun createSboxConnection() {
        Log.e(TAG, "createSboxConnection entry")
        mainJobsList.add(viewModelScope.launch(Dispatchers.IO) {
            // isChkFail stays true only while every attempted connection succeeds. ip keeps the
            // address of the last sbox that failed, for the status message.
            var isChkFail = true
            var ip = ""
            sboxs.forEach {
                _what.postValue("create sbox connection: ${it.connection.ip}")
                if (it.connection.socketId <= 0) {
                    val params = ConnectMdcParams(
                        it.connection.ip, it.connection.ipType, it.connection.secureMode
                    )

                    connectMDCUseCase.run(params).let { result ->
                        if (result is Result.Success) {
                            it.connection = result.successData
                        } else {
                            ip = it.connection.ip
                            isChkFail = false
                        }
                    }
                }
            }

            if (isChkFail) {
                channel.send(Step.CREATE_GROUP_CONNECTION)
            } else {
                _status.postValue("create sbox connection got error: $ip")
                // IDLE is ignored by the consumer, so after a failure no group connection or CC
                // read follows.
                channel.send(Step.IDLE)
            }
        })
    }

    /**
     * Connects each cabinet group whose socketId is 0 or less. On success, the returned connection
     * is copied down to every cabinet and module of that group, so later per-module CC calls such
     * as getGradationRGB and sendGradationRGB use the group socket.
     */
    private fun createAllGroupsConnection() {
        mainJobsList.add(viewModelScope.launch(Dispatchers.IO) {
            _what.postValue("create All Groups Connection")

            var isChkFail = true
            var ip = ""
            sboxs.forEach { cSbox ->
                cSbox.cabinetGroups.forEach { cGroup ->
                    if (cGroup.connection.socketId <= 0) {
                        val params = ConnectMdcParams(
                            cGroup.connection.ip,
                            cGroup.connection.ipType,
                            cGroup.connection.secureMode
                        )

                        connectMDCUseCase.run(params).let { result ->
                            if (result is Result.Success) {
                                cGroup.connection = result.successData
                                cGroup.listCabinet.forEach { cCabinet ->
                                    cCabinet.connection = result.successData
                                    cCabinet.modules.forEach { cMod ->
                                        cMod.connection = result.successData
                                    }
                                }
                            } else {
                                isChkFail = false
                                ip = cGroup.connection.ip
                            }
                        }
                    }
                }
            }

            Log.e(TAG, "channel.send(Step.PROCESS)")
            // As in createSboxConnection, a single failed group stops the sequence with IDLE, and
            // only the last failing address is reported.
            if (isChkFail) {
                channel.send(Step.PROCESS)
            } else {
                _status.postValue("create group Connection got error: $ip")
                channel.send(Step.IDLE)
            }
        })
    }

    /**
     * Handles one camera frame in a new IO job. It converts the frame to 32-bit float, resizes it
     * to imgSize, scales it by scalarMul, then runs the handler for the current WORK_STATE and
     * publishes the resulting bitmap.
     */
    fun processImage(
        mat: Mat,
        gCameraView: GCameraView,
    ) {
        Log.i(TAG, "processImage WORK_STATE: $WORK_STATE")
        mainJobsList.add(viewModelScope.launch(Dispatchers.IO) {
            _updateUI.postValue(true)
            setCameraAction(CameraAction.Waiting)
            // timePeriod is the time in milliseconds between this frame and the previous one, and
            // the frameRate getter reads it.
            timePeriod = System.currentTimeMillis() - timePreviousLoop
            timePreviousLoop = System.currentTimeMillis()

            val image = Mat()
            // The mat is copied when it is already CV_32F, so the caller's mat is never modified
            // in place. Other depths are converted into the new Mat.
            if (mat.depth() == CvType.CV_32F) {
                mat.copyTo(image)
            } else {
                mat.convertTo(image, CvType.CV_32F)
            }

            Imgproc.resize(image, image, imgSize, 0.0, 0.0, Imgproc.INTER_AREA)
            // Multiplies each channel by scalarMul. After Initialize, a white level of 1023, for
            // example, gives a factor of 65535/1023, about 64.06.
            Core.multiply(image, scalarMul, image)
            var bitmap: Bitmap? = null

            when (WORK_STATE) {
                WorkState.Initialize -> {
                    logStr(
                        "none", gCameraView
                    )

                    // Initialize resets the counters, shows the grid pattern, waits 500 ms, and
                    // derives scalarMul from the camera white level. It then moves straight to
                    // FocusControl and requests the next capture.
                    imageNumber = 0
                    repeatCount = 0
                    flag = false
                    updateDisplayGridPattern()
                    delay(500)
                    val scale = 65535.0 / gCameraView.iWhiteLevel
                    scalarMul = Scalar(scale, scale, scale)
                    WORK_STATE = WorkState.FocusControl
                    bitmap = ImageUtils.matToBitmap(image, 0)
                    Log.d(TAG, "setCameraAction action Capture 2")
                    setCameraAction(CameraAction.Capture)
                }

                WorkState.FocusControl -> {
                    // In MANUAL focus mode, once more than 21 frames are counted, the blur-based
                    // focus update runs on the main thread. The display then switches to the
                    // calibration level and the state moves to Ready.
                    if (gCameraView.focusMode == GCameraView.Mode.MANUAL && imageNumber > 21) {
                        logStr(
                            "imageNumber > 21", gCameraView
                        )
                        withContext(Dispatchers.Main) {
                            updateCameraFocusWithBlur(gCameraView)
                        }
                        displayRGBPattern = cameraCalibration.displayRGBLevel
                        updateDisplayPattern()
                        imageNumber = 0
                        WORK_STATE = WorkState.Ready
                        imageNumber++

                        bitmap = ImageUtils.matToBitmap(image, 0)
                        Log.d(TAG, "setCameraAction action Capture 3")
                        setCameraAction(CameraAction.Capture)
                    } else if (gCameraView.focusMode != GCameraView.Mode.MANUAL && imageNumber != 21) {
                        imageNumber++
                        bitmap = ImageUtils.matToBitmap(image, 0)
                        Log.d(TAG, "setCameraAction action Capture 3")
                        setCameraAction(CameraAction.Capture)
                    } else {
                        logStr(
                            "imageNumber = 21", gCameraView
                        )

                        // Reached in MANUAL mode at 21 frames or fewer, or in other modes at
                        // exactly 21. The focus is reset and imageNumber jumps to 23, so if the
                        // mode is then MANUAL, the next frame takes the first branch.
                        imageNumber = 22
                        withContext(Dispatchers.Main) {
                            resetCameraFocus(gCameraView)
                        }
                        imageNumber++

                        bitmap = ImageUtils.matToBitmap(image, 0)
                        Log.d(TAG, "setCameraAction action Capture 3")
                        setCameraAction(CameraAction.Capture)
                    }
                }

                WorkState.Ready -> {
                    // Ready re-reads CC only when modules were read and the last transfer failed.
                    // When modules were not read, the status is held at Waiting.
                    if (moduleRead && ccReadWriteStatus == CCReadWrite.Error) {
                        readCCMatrix()
                    } else if (!moduleRead) {
                        ccReadWriteStatus = CCReadWrite.Waiting
                    }
                    // Setting colorDiff to -1 makes the colorDiff and colorDiffValue getters show
                    // "-" and an empty string until DisplayAdjust computes a new value.
                    cameraCalibration.colorDiff = -1.0f

                    cameraCalibration.evaluateImage(image, true, gCameraView)

                    imageNumber = 0
                    logStr("none", gCameraView)
                    bitmap = ImageUtils.matToBitmap(image, 0)
                    setCameraAction(CameraAction.Ignore)
                }

                WorkState.InitializeGain -> {
                    // processImageGain is run only once per start; initGainFlag is cleared here
                    // so later frames only poll checkCcStatus.
                    if (initGainFlag) {
                        // processImageGain runs on Default with this view model as its argument.
                        // Meanwhile checkCcStatus decides on every frame whether to start
                        // initCCMatrix, keep waiting, or continue to BrightnessCal.
                        withContext(Dispatchers.Default) {
                            processImageGain(this@SboxsCalibrationViewModel)
                        }
                        initGainFlag = false
                    }
                    bitmap = ImageUtils.matToBitmap(image, 0)
                    checkCcStatus(gCameraView)
                }

                WorkState.BrightnessCal -> {

                    imageNumber++
                    if (imageNumber > imageCountBuffer) {
                        if (!cameraCalibration.adjustImageBrightness(
                                image, gCameraView
                            )
                        ) {
                            logStr(
                                "FAIL adjustImageBrightness", gCameraView
                            )

                            if (imageNumber < 50) {
                                // The display pattern is resent only when the calibration changed
                                // the requested level. displayRGBLevelBfr holds the last level
                                // that was sent.
                                if (cameraCalibration.displayRGBLevelBfr != cameraCalibration.displayRGBLevel) {
                                    displayRGBPattern = cameraCalibration.displayRGBLevel
                                    updateDisplayPattern()
                                }
                            } else {
                                // After 50 unsuccessful frames, the current brightness is accepted
                                // as the reference and calibration moves on. Success does the
                                // same, but without adding progress.
                                cameraCalibration.brightRef = cameraCalibration.brightCurrent
                                WORK_STATE = WorkState.BlackLevelCal

                                updateCalibrationProcess(20)
                                imageNumber = 0
                            }
                        } else {
                            logStr(
                                "SUCCESS adjustImageBrightness", gCameraView
                            )

                            cameraCalibration.brightRef = cameraCalibration.brightCurrent
                            WORK_STATE = WorkState.BlackLevelCal

                            imageNumber = 0
                        }
                    } else {
                        logStr(
                            "imageNumber <= imageCountBuffer", gCameraView
                        )

                        cameraCalibration.evaluateImage(image, true, gCameraView)
                    }

                    bitmap = ImageUtils.matToBitmap(image, 0)
                    Log.d(TAG, "setCameraAction action Capture 5")
                    setCameraAction(CameraAction.Capture)
                }

                WorkState.BlackLevelCal -> {
                    cameraCalibration.evaluateImage(image, false)
                    logStr("BlackLevelCal", gCameraView)

                    // The first BlackLevelCal frame switches the display to black (pattern 0).
                    // Frames are then counted until min(imageCountBuffer, 10) so the camera can
                    // settle.
                    if (imageNumber == 0) {
                        logStr(
                            "imageNumber == 0", gCameraView
                        )

                        displayRGBPattern = 0
                        updateDisplayPattern()
                        imageNumber++
                    } else if (imageNumber >= min(
                            imageCountBuffer, 10
                        )
                    ) { //Capture Dark Level Image and Save
                        // While the image is still brighter than half of brightRef, capture is
                        // postponed and the buffer grows by 5. At frame 15 the black image is
                        // captured whatever the brightness; for example, with brightRef 40000 a
                        // frame at 25000 waits, one at 18000 is captured.
                        if (imageNumber < 15 && cameraCalibration.brightCurrent > cameraCalibration.brightRef / 2.0f) {
                            imageNumber++
                            setImageBufferCount(imageCountBuffer + 5)
                        } else {
                            // Cloned because image is a per-frame Mat. blackImage must outlive
                            // this frame, since DisplayAdjust subtracts it from later frames.
                            blackImage = image.clone()
                            savePicture(blackImage!!, gCameraView.exposureTime, true)
                            // Restores the calibration display level, so the next frame shows the
                            // pattern that DisplayAdjust measures against the black reference.
                            displayRGBPattern = cameraCalibration.displayRGBLevel
                            Log.i(TAG, "Black before display adjust pattern value: $displayRGBPattern")
                            Log.i(TAG, "Pattern color: $patternColorRGB")
                            updateDisplayPattern()

                            imageNumber = 0
                            ccReadWriteStatus = CCReadWrite.Waiting
                            WORK_STATE = WorkState.DisplayAdjust
                            updateCalibrationProcess(20)
                        }
                    } else imageNumber++

                    bitmap = ImageUtils.matToBitmap(image, 0)
                    Log.d(TAG, "setCameraAction action Capture 6")
                    setCameraAction(CameraAction.Capture)
                }

                WorkState.DisplayAdjust -> {
                    Log.i(TAG, "WORK_STATE.DisplayAdjust")

                    // Capture an Image and Save
                    cameraCalibration.evaluateImage(image, false)
                    savePicture(image, gCameraView.exposureTime, false)

                    // Subtract dark level image from current (white level) image
                    Core.subtract(image, blackImage, calImgBlkR)
                    savePicture(calImgBlkR!!, gCameraView.exposureTime, false, true)

                    if (layoutModuleSize == null) {
                        layoutModuleSize = Util.getLayoutModuleSize(sboxs, Size(sboxSize.width, sboxSize.height))
                    }
                    // nB is the number of module positions in the layout, for example 8 by 6
                    // modules gives 48. rgbArr is indexed from 0 until nB.
                    val nB = layoutModuleSize!!.width * layoutModuleSize!!.height // Total modules count

                    if (targetsM == null) targetsM = Util.getSpotAdjustModules(sboxs, layoutModuleSize!!, sboxSize)

                    var tempCnt = 0
                    Log.d(TAG, "color target: ${targetsM!!.joinToString(" ")}")
                    // A target value of 0 anywhere in targetsM turns on partial mode for the rest
                    // of the run.
                    for (targetsMItem in targetsM!!) {
                        if (targetsMItem == 0) modePartial = true
                        else tempCnt++
                    }

                    // bMode is 0 for full calibration. In partial mode it is 2 (replace) only
                    // before the first partial write and when modeImage is false; otherwise it is
                    // 1 (add).
                    val bMode = if (!modePartial) 0 //Full
                    else if (!partialModeAdd && !modeImage) 2 //Replace
                    else 1 //Add

                    logStr("imageNumber", gCameraView)

                    // While the display frame is still darker than half of brightRef, and fewer
                    // than 50 frames have passed, no gains are computed and the buffer grows by 5.
                    // For example, with brightRef 40000, a frame at 15000 waits.
                    if (imageNumber < 50 && cameraCalibration.brightCurrent < cameraCalibration.brightRef / 2.0f) {
                        setImageBufferCount(imageCountBuffer + 5)
                    } else {
                        // getSubModuleGain returns an array indexed by module position. Each entry
                        // is cast to an IntArray whose first 36 values become that module's
                        // currentGradationCC.
                        val ccGradationModules = getCCGradationModules()
                        val rgbArr = cameraCalibration.getSubModuleGain(
                            0,
                            calImgBlkR!!,
                            debugImg,
                            ccGradationModules,
                            targetsM,
                            layoutModuleSize!!,
                            Size(4, 3),
                            ampRatio,
                            bMode,
                            modeCal,
                            modeRefColor,
                            0
                        )

                        savePicture(debugImg!!, gCameraView.exposureTime, false, false, true)

                        if (modePartial) {
                            // Partial mode writes at most twice. The first write sets
                            // partialModeAdd and the second clears writeFlag, and once writeFlag
                            // is false the next pass goes to DisplayFinish without writing.
                            if (!writeFlag) {
                                Log.i(TAG, "STATE@ ${WORK_STATE} ${imageNumber}/${imageCountBuffer} Finish(Full) : Not Write/Repeat")
                                WORK_STATE = WorkState.DisplayFinish
                                updateCalibrationProcess(20)
                            } else {
                                // Util.getModule maps each layout index to its module. module!!
                                // throws if a layout position has no module.
                                for (moduleIdx in 0 until nB) {
                                    val module = Util.getModule(moduleIdx, sboxs, layoutModuleSize!!, sboxSize)
                                    val cabinetId = module?.cabinetId
                                    val moduleId = module?.id
                                    Log.d(TAG, "cabinetId: $cabinetId - moduleId: $moduleId")

                                    val modRgbCC = rgbArr!![moduleIdx] as IntArray
                                    Log.d(TAG, "color --> ${modRgbCC.joinToString(" ")}")
                                    System.arraycopy(modRgbCC, 0, module!!.currentGradationCC, 0, 36)
                                }
                                if (!partialModeAdd) partialModeAdd = true
                                else writeFlag = false
                                // flag makes DisplayFinish loop back to BlackLevelCal for a new
                                // dark frame. The state stays DisplayAdjust here, so the next
                                // frame repeats the partial computation.
                                flag = true
                                Log.i(TAG, "modePartial")
                                // this is the launched job's CoroutineScope, so the async group
                                // sends in sendCC are children of this frame job and finish before
                                // it does.
                                sendCC(this)
                            }
                        } else {
                            Log.d(TAG, "All Modules calibration")
                            Log.d(TAG, "color difference: ${cameraCalibration.colorDiff} - color diff threshold: $colorDiffThreshold")
                            // Full mode stops without writing when colorDiff is NaN, when
                            // repeatCountMax (3) writes have already been made, or when colorDiff
                            // is no longer above the threshold.
                            if (cameraCalibration.colorDiff.isNaN()) {
                                Log.i(TAG, "STATE@ ${WORK_STATE} ${imageNumber}/${imageCountBuffer} Finish(Full) : Not Write/Repeat")
                                WORK_STATE = WorkState.DisplayFinish
                                updateCalibrationProcess(20)
                            } else if (repeatCount >= repeatCountMax || !(cameraCalibration.colorDiff > colorDiffThreshold)) {
                                Log.i(TAG, "STATE@ ${WORK_STATE} ${imageNumber}/${imageCountBuffer} Finish(Full) : Not Write/Repeat")
                                WORK_STATE = WorkState.DisplayFinish
                                updateCalibrationProcess(20)
                            } else {
                                // For example, colorDiff 2.3 with repeatCount 0 writes the new
                                // gradations, counts one repeat, and goes to DisplayFinish, which
                                // loops back through BlackLevelCal for another measurement.
                                repeatCount++
                                for (moduleIdx in 0 until nB) {
                                    val module = Util.getModule(moduleIdx, sboxs, layoutModuleSize!!, sboxSize)
                                    val cabinetId = module?.cabinetId
                                    val moduleId = module?.id
                                    Log.d(TAG, "cabinetId: $cabinetId - moduleId: $moduleId")

                                    val modrgbCC = rgbArr!![moduleIdx] as IntArray
                                    Log.d(TAG, "color --> ${modrgbCC.joinToString(" ")}")
                                    for (i in 0 until 36) {
                                        val v = modrgbCC[i]
                                        module!!.currentGradationCC[i] = v
                                    }
                                }
                                flag = true
                                sendCC(this)
                                WORK_STATE = WorkState.DisplayFinish
                            }
                        }
                    }
                    // When visualising, the debug image from getSubModuleGain is shown if it is
                    // not empty. Otherwise the processed frame is shown.
                    bitmap = if (debugImg?.empty() == false && modeVisualizing) {
                        ImageUtils.matToBitmap(debugImg ?: image, 0)
                    } else {
                        ImageUtils.matToBitmap(image, 0)
                    }

                    imageNumber++
                    Log.d(TAG, "setCameraAction action Capture 7")
                    setCameraAction(CameraAction.Capture)
                }

                WorkState.DisplayFinish -> {
                    Log.i(TAG, "WORK_STATE.DisplayFinish")

                    cameraCalibration.evaluateImage(image, true)
                    // flag is set only after a write, so a frame here either restarts the
                    // black-level and adjust cycle with fresh Mats, or reports 100 % progress and
                    // stays in DisplayFinish.
                    if (flag) {
                        flag = false
                        debugImg = Mat()
                        blackImage = Mat()
                        calImgBlkR = Mat()
                        Log.i(TAG, "STATE@ ${WORK_STATE} Adjust Repeat Count: $repeatCount / $repeatCountMax")
                        WORK_STATE = WorkState.BlackLevelCal
                        updateCalibrationProcess(10)

                        Log.d(TAG, "setCameraAction action Capture 8")
                        setCameraAction(CameraAction.Capture)
                    } else {
                        updateCalibrationProcess(100)
                    }
                    imageNumber = 0
                }

                else -> {
                    // No process;
                }
            }
            // Assigned last, so readers see the bitmap only after the state handler has finished.
            // States without a bitmap leave this null.
            processedImage = bitmap
        })
    }

    /**
     * Polled on every InitializeGain frame. Error or Waiting starts a new initCCMatrix job,
     * Running waits, and Success moves on to BrightnessCal and requests a capture.
     */
    private fun checkCcStatus(camera_view: GCameraView) {
        when(ccReadWriteStatus) {
            CCReadWrite.Error, CCReadWrite.Waiting -> {
                logStr("Init CC Error", camera_view)
                initCCMatrix()
                setCameraAction(CameraAction.Ignore)
            }
            CCReadWrite.Running -> {
                logStr("Waiting Init CC", camera_view)
                setCameraAction(CameraAction.Ignore)
            }
            else -> {
                logStr("Success CC", camera_view)
                WORK_STATE = WorkState.BrightnessCal
                updateCalibrationProcess(10)
                imageNumber = 0
                Log.d(TAG, "setCameraAction action Capture 4")
                setCameraAction(CameraAction.Capture)
            }
        }
    }

    /**
     * Writes currentGradationCC to every module. First, sendCcGroup runs for all cabinet groups in
     * parallel in the given scope, and then each module it placed in nIgnored goes through
     * sendCcProgress one at a time on IO.
     */
    private suspend fun sendCC(scope: CoroutineScope) {
        // A Ref.BooleanRef is passed to sendCcProgress, so the overall result can be changed from
        // there. It starts as true.
        val bRet = Ref.BooleanRef()
        bRet.element = true
        ccReadWriteStatus = CCReadWrite.Running
        val nProg = AtomicInteger(0)
        val groupDfr = mutableListOf<Deferred<Unit>>()
        val nIgnored = mutableListOf<CModule>()
        val cabinetGroups = mutableListOf<CCabinetGroup>()

        sboxs.forEach {
            cabinetGroups += it.cabinetGroups
        }

        cabinetGroups.forEach {
            groupDfr += scope.async {
                sendCcGroup(it, nProg, nIgnored)
            }
        }

        groupDfr.awaitAll()

        // With no module in nIgnored, the status is set from bRet immediately. bRet is then still
        // true, so the result is Success.
        if (nIgnored.isEmpty()) {
            ccReadWriteStatus = if (bRet.element) CCReadWrite.Success else CCReadWrite.Error
            return
        }

        for (module in nIgnored) {
            withContext(Dispatchers.IO) {
                sendCcProgress(
                    module, nProg, bRet
                )
            }
        }

        ccReadWriteStatus = if (bRet.element) CCReadWrite.Success else CCReadWrite.Error
    }

    private val _calibrationProgress = MutableLiveData<Int>()
    val calibrationProgress: LiveData<Int> get() = _calibrationProgress

    /**
     * 100 posts 100 and a negative value posts 0. Any other value is added to the current value
     * only while the sum stays below 100; for example, 80 plus 20 is skipped and progress stays at
     * 80.
     */
    private fun updateCalibrationProcess(addedPercent: Int) {
        when {
            addedPercent == 100 -> _calibrationProgress.postValue(addedPercent)
            addedPercent < 0 -> _calibrationProgress.postValue(0)
            else -> _calibrationProgress.value?.let {
                if (it + addedPercent < 100) _calibrationProgress.postValue(it + addedPercent)
            }
        }
    }

    /**
     * Clears progress and the retry flag in the shared data store before the next screen.
     */
    fun resetBeforeGoNext() {
        updateCalibrationProcess(-1)
        CalibrationDataStore.isRetry = false
    }

    /**
     * Flattens the gradations of every layout position into one row-major array of 36 values per
     * module. The entry for module (row, col) starts at (row * width + col) * 36; for example,
     * width 4, row 1, col 2 starts at 216.
     */
    private fun getCCGradationModules(): IntArray {
        val moduleLimit = Util.getLayoutModuleSize(sboxs, sboxSize)
        val unitCC: Int = 36
        val nSize: Int = moduleLimit.width * moduleLimit.height * unitCC
        val ret = IntArray(nSize)

        for (row in 0 until moduleLimit.height) {
            for (col in 0 until moduleLimit.width) {
                val module = Util.getModule(col, row, sboxs, sboxSize)
                module?.let { mod ->
                    Log.d(TAG, "Module debug --> cabinetId: ${mod.cabinetId} - id: ${mod.id}")
                    // A module with no gradation gets 36 zeros first, so the copy below always has
                    // 36 values to read. Positions with no module stay zero in the result.
                    if (mod.currentGradationCC.isEmpty()) {
                        mod.currentGradationCC = intArrayOf(
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0,
                            0
                        )
                    }

                    for (z in 0 until unitCC) {
                        ret[(row * moduleLimit.width + col) * unitCC + z] = mod.currentGradationCC[z]
                    }
                }
            }
        }
        Log.d(TAG, "count sub Modules: $nSize")
        return ret
    }

    /**
     * Sends the module's current gradation through its connection, using its cabinetId and module
     * id.
     */
    internal suspend fun sendGradationRGB(moduleItem: CModule): Result<GradationRGB, vd.samsung.business.Error> {
        return setGradationRGBUseCase.run(
            SetGradationRGB(
                genericParams = GenericParams(
                    moduleItem.connection, moduleItem.cabinetId
                ),
                moduleId = moduleItem.id,
                rbgCC = moduleItem.currentGradationCC.toList()
            )
        )
    }

    /**
     * Starts a Default job that runs initCCMatrixCabinetGroup for every cabinet group in parallel
     * on IO. Each module those calls collect in moduleList then goes through initCCMatrixModule
     * one at a time. Any exception makes the final status Error.
     */
    internal fun initCCMatrix() {
        Log.i(TAG, "initCCMatrix entry")

        transferJobsList.add(viewModelScope.launch(Dispatchers.Default) {
            ccReadWriteStatus = CCReadWrite.Running
            val nProg = AtomicInteger(0)
            val bRet = Ref.BooleanRef()
            bRet.element = true
            val groupDfr = mutableListOf<Deferred<Unit>>()
            val moduleList = mutableListOf<CModule>()
            try {
                val cabinetGroups = mutableListOf<CCabinetGroup>()

                sboxs.forEach {
                    cabinetGroups += it.cabinetGroups
                }

                cabinetGroups.forEach {
                    groupDfr += async(Dispatchers.IO) {
                        initCCMatrixCabinetGroup(it, nProg, moduleList)
                    }
                }

                groupDfr.awaitAll()

                if (moduleList.isNotEmpty()) {
                    moduleList.forEach {
                        withContext(Dispatchers.IO) {
                            initCCMatrixModule(
                                it, nProg, bRet
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "initCCMatrix error: ${e.message}")
                bRet.element = false
            }
            // The status becomes Success only if bRet is still true after every group and module
            // has been processed.
            ccReadWriteStatus = if (bRet.element) CCReadWrite.Success else CCReadWrite.Error
        })
    }

    /**
     * Reads one module's gradation through its connection, using its cabinetId and module id.
     */
    internal suspend fun getGradationRGB(moduleItem: CModule): Result<GradationRGB, vd.samsung.business.Error> {
        val params = GetModuleParams(
            genericParams = GenericParams(
                moduleItem.connection, moduleItem.cabinetId
            ), moduleId = moduleItem.id
        )

        return getGradationRGBUseCase.run(params)
    }

    /**
     * Reads CC the same way initCCMatrix does, with readCCMatrixCabinetGroup and
     * readCcMatrixProgress. It then applies defaults if needed and hides the dialog. The function
     * only launches the job, so it returns before the read ends.
     */
    private suspend fun readCCMatrix() {
        Log.i(TAG, "readCCMatrix entry")

        transferJobsList.add(viewModelScope.launch(Dispatchers.Default) {
            ccReadWriteStatus = CCReadWrite.Running
            val nProg = AtomicInteger(0)
            val bRet = Ref.BooleanRef()
            bRet.element = true
            val groupDfr = mutableListOf<Deferred<Unit>>()
            val moduleList = mutableListOf<CModule>()
            val cabinetGroups = mutableListOf<CCabinetGroup>()

            sboxs.forEach {
                cabinetGroups += it.cabinetGroups
            }

            cabinetGroups.forEach {
                groupDfr += async(Dispatchers.IO) {
                    readCCMatrixCabinetGroup(it, nProg, moduleList)
                }
            }

            groupDfr.awaitAll()

            if (moduleList.isNotEmpty()) {
                moduleList.forEach {
                    withContext(Dispatchers.IO) {
                        readCcMatrixProgress(it, nProg, bRet)
                    }
                }
            }

            ccReadWriteStatus = if (bRet.element) CCReadWrite.Success else CCReadWrite.Error

            // When the data store asked for CC initialisation and this is not a retry, each
            // selected module's gradation is replaced by 36 entries of 1 shl 14 (16384), whatever
            // was read.
            if (!moduleRead && !CalibrationDataStore.isRetry) {
                for (sbox in sboxs) {
                    for (group in sbox.cabinetGroups) {
                        for (cabinet in group.listCabinet) {
                            for (module in cabinet.modules) {
                                if (module.isSelected) {
                                    module.currentGradationCC = IntArray(36)
                                    for (i in 0 until 36) {
                                        module.currentGradationCC[i] = 1 shl 14
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The dialog is hidden only after the read and any default assignment are done.
            _showDialog.postValue(false)
            Log.i(TAG, "readCCMatrix end $ccReadWriteStatus")
        })
    }

    /**
     * For each selected module, assigns a gradation from Util.makeRandomGradationRGB and writes
     * it, using the cabinet's id and the module's connection. The write results are not checked,
     * and the job is not tracked, so clearJob does not cancel it.
     */
    fun randomCCSelectedModules() {
        viewModelScope.launch(Dispatchers.Default) {
            sboxs.forEach { cSbox ->
                cSbox.cabinetGroups.forEach { cGroup ->
                    cGroup.listCabinet.forEach { cCabinet ->
                        cCabinet.modules.forEach { cModule ->
                            if (cModule.isSelected) {

                                cModule.rgbCC = Util.makeRandomGradationRGB()

                                cModule.rgbCC?.let {
                                    setGradationRGBUseCase.run(
                                        SetGradationRGB(
                                            genericParams = GenericParams(
                                                cModule.connection, cCabinet.id
                                            ), moduleId = cModule.id, rbgCC = it
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Steps the level through the cycle OFF(-1), 0, 1 to 10 and back to OFF. For example, stepping
     * up from 10 gives -1 and stepping down from 0 gives -1. A step of 0 resets the level to 10,
     * and the new level is also stored as the calibration display level.
     */
    fun changePatternIRE(step: Int) { // plus: +1 minus: -1
        Log.i(TAG_TEST, "changePatternIRE bfr : ${displayRGBPattern}, step: $step")
        if (step > 0) {
            if (displayRGBPattern in -1..10) {
                if (displayRGBPattern < 10) {
                    displayRGBPattern++
                } else if (displayRGBPattern == 10) { // Turn off
                    displayRGBPattern = -1
                }
            } else {
                displayRGBPattern = 0
            }
        } else if (step < 0) {
            // Stepping down from -1 falls into the else branch and wraps to 10.
            if (displayRGBPattern in 0..10) {
                if (displayRGBPattern >= 0) {
                    displayRGBPattern--
                }
            } else {
                displayRGBPattern = 10
            }
        } else {
            displayRGBPattern = 10 // Reset
        }
        // Caps any non-negative level at 10 before it is stored and sent.
        if (displayRGBPattern >= 0) displayRGBPattern = min(displayRGBPattern, 10)

        cameraCalibration.displayRGBLevel = displayRGBPattern
        updateDisplayPattern()
    }

    /**
     * Cycles the colour OFF(-1) → White(0) → Red(1) → Green(2) → Blue(3) → OFF in the direction of
     * step. A step of 0 resets it to OFF, and the pattern is resent.
     */
    fun changePatternColor(step: Int) { // plus: +1 minus: -1
        if (step > 0) {
            when (patternColorRGB) {
                -1 -> patternColorRGB = 0
                0 -> patternColorRGB = 1
                1 -> patternColorRGB = 2
                2 -> patternColorRGB = 3
                3 -> patternColorRGB = -1
            }
        } else if (step < 0) {
            when (patternColorRGB) {
                -1 -> patternColorRGB = 3
                0 -> patternColorRGB = -1
                1 -> patternColorRGB = 0
                2 -> patternColorRGB = 1
                3 -> patternColorRGB = 2
            }
        } else {
            patternColorRGB = -1 // Reset
        }
        updateDisplayPattern()
        // value is set directly, so this must be called on the main thread.
        _updateUI.value = true
    }

    /**
     * Clamps the value to 5 to 50; for example, 3 becomes 5 and 60 becomes 50.
     */
    fun setImageBufferCount(count: Int) {
        imageCountBuffer = max(min(count, 50), 5) // 50 ~ 5
    }

    fun setAmpRatio(ratio: Float) {
        ampRatio = max(min(ratio, 10f), 1f) // 10.0 ~ 1.0
    }

    /**
     * Clamps the value to 0 to 4; for example, -2 becomes 0.
     */
    fun setBlurValue(value: Int) {
        blurIndex = min(max(value, 0), 4) // 4 ~ 0
    }

    private var grabImageCount: Int = 1
    /**
     * Clamps the value to 1 to 50 and stores it in grabImageCount.
     */
    fun setBurstGrabCount(count: Int) {
        grabImageCount = max(min(count, 50), 1) // 50 ~ 1
    }

    /**
     * Stops calibration, resets the display patterns and cancels the tracked jobs when the view
     * model is destroyed.
     */
    override fun onCleared() {
        Log.d(TAG, "onCleared entry")
        super.onCleared()

        stopProcess()
    }

    /**
     * repeatCount counts full-mode writes up to repeatCountMax. writeFlag allows partial-mode
     * writes. flag tells DisplayFinish that a write just happened and a new pass is needed.
     */
    private var repeatCount: Int = 0
    private var writeFlag = false
    private var flag = false
    private val repeatCountMax = 3

    /**
     * Starts as true and is overwritten by startProcess from isInitCC. It is cleared after the
     * single processImageGain call in InitializeGain.
     */
    private var initGainFlag = true

    /**
     * Created on first use. It holds the brightness reference, the current brightness, display
     * levels and colorDiff, which the state machine and UI getters share.
     */
    private val cameraCalibration by lazy { MSCCameraCalibration() }

    /**
     * Returns the boolean delivered by a successful call, or false when the use case returns an
     * error.
     */
    private suspend fun setPattern(value: Int, sboxNo: Int, connection: SocketConnection): Boolean {
        return setPatternUseCase.run(SetPatternParams(value, sboxNo, connection)).let {
            if (it is Result.Success) it.successData
            else false
        }
    }

    /**
     * Sends the current level and colour to every connected sbox. Each sbox also records the value
     * in displayRGBLevelBfr, which BrightnessCal compares with the requested level.
     */
    private fun updateDisplayPattern() {
        Log.d(TAG, "updateDisplayPattern entry $displayRGBPattern")
        transferJobsList.add(viewModelScope.launch(Dispatchers.IO) {
            sboxs.forEach { item ->
                if (item.connection.isConnected) {
                    var level: Int
                    cameraCalibration.displayRGBLevelBfr = displayRGBPattern
                    // A negative level sends 255, which turns all patterns off. Level 0 sends 0,
                    // which is black.
                    if (displayRGBPattern < 0) {
                        level = 255 // All OFF
                    } else if (displayRGBPattern == 0) {
                        level = 0 // Black
                    } else {
                        // Levels 1 to 10 are offset by 16 per colour index, and OFF counts as
                        // colour 0. For example, level 5 with Green (2) sends 5 + 32 = 37, and
                        // level 5 with OFF sends 5.
                        val displayRGBPatternMin: Int = max(0, min(displayRGBPattern, 10))
                        val patternColor1: Int = max(patternColorRGB.toDouble(), 0.0).toInt()
                        level = displayRGBPatternMin + (patternColor1 * 16)
                    }
                    Log.d(TAG, "updateDisplayPattern level $level")

                    setPattern(level, 1, item.connection)
                }
            }
        })
    }

    /**
     * Sends 255 to every sbox, connected or not, in an untracked job. This lets the reset run even
     * after clearJob has cancelled the others.
     */
    private fun resetDisplayPattern() {

        viewModelScope.launch(Dispatchers.IO) {
            sboxs.forEach { item ->
                setPattern(255, 1, item.connection) // All Pattern Off
            }
        }
    }

    private fun savePicture(
        image: Mat, exposureTime: Int, isBlackImage: Boolean,
        isCalImgBlkR: Boolean = false, isDebug: Boolean = false
    ) {
    }

    /**
     * Holds the jobs for CC transfers and display pattern changes, so clearJob can cancel them
     * apart from the main state jobs.
     */
    private val transferJobsList = ArrayList<Job>()


    /**
     * Sends GRID_PATTERN to each sbox in turn, waiting 500 ms after each one.
     */
    private fun updateDisplayGridPattern() {

        viewModelScope.launch(Dispatchers.IO) {
            sboxs.forEach { item ->
                setPattern(GRID_PATTERN, 1, item.connection)
                delay(500)
            }
        }
    }

    /**
     * When enabled, the display shows the calibration level. When disabled, it shows black
     * (pattern 0).
     */
    fun setDisplayMode(bMode: Boolean) {
        modeDisplay = bMode
        displayRGBPattern = if (bMode) cameraCalibration.displayRGBLevel else 0
        updateDisplayPattern()
    }

    /**
     * A negative colorDiff shows "-", a value above colorDiffThreshold shows "Fail", and anything
     * else shows "Pass".
     */
    val colorDiff: String
        get() = cameraCalibration.colorDiff.let {
            if (it < 0) "-" else if (it > colorDiffThreshold) "Fail" else "Pass"
        }

    /**
     * Empty while colorDiff is negative. Otherwise it is formatted with one decimal place; for
     * example, 2.46 becomes "2.5".
     */
    val colorDiffValue: String
        get() = cameraCalibration.colorDiff.let {
            val decimalFormat = DecimalFormat("##.#")
            if (it < 0) {
                // N/A
                ""
            } else {
                decimalFormat.format(it)
            }
        }

    val saturation get() = "${cameraCalibration.saturation} %"

    /**
     * Brightness as a whole percentage of the 16-bit maximum; for example, 32768 gives "50 %".
     */
    val brightness: String
        get() {
            val brightness = (cameraCalibration.brightCurrent / 65535f * 100f).toInt()
            return "%d".format(brightness) + " %"
        }

    val ire: String
        get() = when {
            displayRGBPattern < 0 -> "OFF"
            else -> displayRGBPattern.toString()
        }

    /**
     * Frames per second derived from the last frame interval in milliseconds; for example, 33 ms
     * gives "30.3".
     */
    val frameRate: String
        get() {
            val df = DecimalFormat("#.##")
            return df.format(1000.0f / ceil(timePeriod.toDouble()))
        }

    val rgbProcess: String
        get() {
            return _ccProgress.toString()
        }

    val ccProgress: LiveData<Int> get() = _ccProgress

    /**
     * In Initialize, logs the camera white level and Bayer mode. In other states, logs the frame
     * counters, display levels, shutter, brightness targets, saturation, whether a black image
     * exists, and the CC status.
     */
    private fun logStr(cause: String, gCameraView: GCameraView) {
        Log.i(TAG, "WORK_STATE.$WORK_STATE --> $cause")

        if (WORK_STATE == WorkState.Initialize) {
            Log.d(
                TAG,
                "whiteLv: ${gCameraView.iWhiteLevel}, bayerMode: ${
                    getBayerModeString(
                        gCameraView.iBayerMode
                    )
                }"
            )
        } else {
            val displayRGBPattern = cameraCalibration.displayRGBLevel
            val displayRGBPatternBfr = cameraCalibration.displayRGBLevelBfr
            val camShutter = gCameraView.shutterSpeed
            val R = cameraCalibration.brightCurrent
            val r1 = cameraCalibration.targetImageBright
            val r2 = cameraCalibration.targetImageBrightLow
            val satN = cameraCalibration.saturation
            Log.d(
                TAG,
                "imageNumber: $imageNumber - imageCountBuffer: $imageCountBuffer, " +
                        "Pattern: $displayRGBPattern, " + "bfr: $displayRGBPatternBfr, " +
                        "CamShutter: $camShutter, " + "Brightness: $R, " + "high: $r1, " + "low: $r2, " + "satN: $satN" + ", " + "blackImage: ${blackImage?.empty() == false}" + ", ccReadWriteStatus: $ccReadWriteStatus"
            )
        }

    }

    /**
     * Maps 1, 2 and 3 to their Bayer orders. Any other value, including 0, gives "RGGB".
     */
    private fun getBayerModeString(idx: Int): String {
        return when (idx) {
            1 -> "GRBG"
            2 -> "GBRG"
            3 -> "BGGR"
            else -> "RGGB"
        }
    }

    /**
     * Any value outside 0 to 3, including -1, gives "OFF".
     */
    fun getPatternColor(): String {
        return when (patternColorRGB) {
            0 -> "White"
            1 -> "Red"
            2 -> "Green"
            3 -> "Blue"
            else -> "OFF"
        }
    }

    internal val _ccProgress = MutableLiveData<Int>()
    /**
     * Set to Running when a CC read or write starts, and to Success or Error when it ends. Ready
     * frames and checkCcStatus poll it, and it can only be changed from inside this class.
     */
    var ccReadWriteStatus = CCReadWrite.Waiting
        private set

    /**
     * Shared between the frame jobs, the channel consumer and the UI callers. Each handler in
     * processImage reads it on every frame to choose its work.
     */
    private var WORK_STATE = WorkState.Stop

    val workState: WorkState get() = WORK_STATE

    /**
     * IDLE is sent after a connection failure. The consumer has no branch for it, so it ends the
     * connection sequence.
     */
    private enum class Step {
        IDLE, CREATE_SBOX_CONNECTION, CREATE_GROUP_CONNECTION, PROCESS
    }

    enum class WorkState {
        Stop, Initialize, FocusControl, Ready, InitializeGain, BrightnessCal, BlackLevelCal,
        DisplayAdjust, DisplayFinish
    }

    enum class CCReadWrite {
        Waiting, Running, Success, Error
    }

    /**
     * Holds the jobs for the connection sequence, the channel consumer and each processImage
     * frame. clearJob cancels and empties it.
     */
    private var mainJobsList = ArrayList<Job>()
    private var timePreviousLoop = 0L
    private var timePeriod = 0L

    enum class CameraAction {
        Waiting, Capture, Ignore
    }

    /**
     * run() starts the channel consumer before startProcess() sends its first Step, so the
     * connection sequence begins as soon as the view model is created.
     */
    init {
        run()
        startProcess()
        modeDisplay = true
    }

    companion object {
        private val TAG = SboxsCalibrationViewModel::class.simpleName
        private const val DEFAULT_DELAY = 500L
        private const val IGNORE_SEND_CC_FAIL = true
        private const val GRID_PATTERN = 87
        private const val OFF_PATTERN = 255
        private const val TAG_TEST = "TAG_TEST"
        private const val DEBUG = false
        private const val FORCE_TO_NEXT = false
        /**
         * Builds the view model from the use cases held by CalibrationDataStore.instance.
         * modelClass and extras are not consulted.
         */
        val Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val instance = CalibrationDataStore.instance
                return SboxsCalibrationViewModel(
                    instance.connectMDCUseCase,
                    instance.setPatternUseCase,
                    instance.getGradationRGBUseCase,
                    instance.setGradationRGBUseCase,
                    instance.resetGradationRGBUseCase
                ) as T
            }
        }
    }
}
