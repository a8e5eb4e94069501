/*
 * Drives the second calibration step's screen: it owns a MainProcess and a CCReadWrite, starts,
 * retries and stops the adjustment, and exposes progress, work state, guide text, dialogs and
 * error text as LiveData. Creating the view model wires the reader into the process and, unless
 * the work mode is None, seeds the target modules' colour-correction data for the layout type.
 * Before each device operation, reachability is checked by ICMP or by ping, depending on
 * CalibrationDataStore.canUseIcmp. Every disconnect path ends in handleWhenDisconnectDevice, which
 * stops both workers, resets the screen state and posts a fixed error message.
 */
package com.samsung.android.mobilelsm.ui.smcSelection.smcStep.step2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.ui.homecontent.testpattern.data.PatternDisplay
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.observer.Event
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vd.samsung.mce.Log
import vd.samsung.mce.MDC_Control.Sbox
import vd.samsung.mce.Process.CCReadWrite
import vd.samsung.mce.Process.MainProcess
import vd.samsung.mce.Process.MainProcess.ControlButton
import vd.samsung.mce.Process.MainProcess.WORK_STATE
import vd.samsung.mce.Process.WorkParameter
import vd.samsung.mce.Process.WorkParameter.WORK_MODE
import vd.samsung.mce.layout.Common.SpotAdjustType

class SMCStep2ViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "SMCStep2ViewModel"
        private const val CONNECTION_ERROR_MESSAGE = "Device disconnected. Calibration stopped."
    }
    /**
     * Kept in the view model so the tooltip state outlives the view; only the UI reads and writes
     * it.
     */
    private var tooltipRestoreShowing = false
    val isTooltipRestoreShowing: Boolean
        get() = tooltipRestoreShowing

    fun setTooltipRestoreShowing(isShowing: Boolean) {
        tooltipRestoreShowing = isShowing
    }
    /**
     * Parent job for stopAdjust coroutines, kept apart from viewModelScope so that onCleared can
     * cancel them.
     */
    private var job : CompletableJob = Job()

    /**
     * Replaces a cancelled job with a fresh one, so a stopAdjust launched after a cancel still
     * gets a live parent.
     */
    private fun getJob(): CompletableJob {
        if (job.isCancelled) {
            job = Job()
        }
        return job
    }
    var showProcessDialog = MutableLiveData<Event<Boolean>>(Event(false))
    var showLoadingDialog = MutableLiveData<Event<Boolean>>(Event(false))
    var mMainProcess: MainProcess? = null
    var mCCMatrixReadWriter: CCReadWrite? = null

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    private val _resIdGuide = MutableLiveData(R.string.LFD_SID_SSA_CEJAN_PLACE_THE_WHOLE_DISPLAY_IN_THE_BLUE_GUIDE_BOX_IN_THE_CENTER_OF_THE_SCREEN)
    val resIdGuide: LiveData<Int> get() = _resIdGuide

    private val _totalProgress = MutableLiveData(0)
    val totalProgress: LiveData<Int> get() = _totalProgress

    private val _workState = MutableLiveData<WORK_STATE>()
    val workState: LiveData<WORK_STATE> get() = _workState

    private val _ccProgress = MutableLiveData(0)
    val ccProgress: LiveData<Int> get() = _ccProgress


    /**
     * Progress only moves forward: with the current value at 40, a call with 30 is ignored and a
     * call with 55 posts 55.
     */
    fun setCcProcess(value : Int) {
        if(value > _ccProgress.value!!) {
            _ccProgress.postValue(value)
        }
    }

    init {
        // Builds the process, attaches the CC reader to it, then seeds the matrix; handleCCMatrix
        // relies on mCCMatrixReadWriter being set first.
        if (mMainProcess == null) {
            mMainProcess = MainProcess(app)
            mCCMatrixReadWriter = CCReadWrite()
            mMainProcess?.SetCCReadWriter(mCCMatrixReadWriter)
            handleCCMatrix()
        }
    }


    fun reset() {
        _workState.value = WORK_STATE.Stop
    }

    /**
     * Reports a disconnect only when no cabinet group answers; an empty group list also leads to
     * the disconnect handling.
     */
    fun onSendGradationNAck() {
        viewModelScope.launch(Dispatchers.IO){
            Log.i(TAG, "send Gradation NAck")
            // 하나라도 연결되어 있으면 그대로 둠
            for (cabinetGroup in CalibrationDataStore.selectedSbox.cabinetGroups) {
                val isReachable =
                    if (CalibrationDataStore.canUseIcmp) Utils.checkReachableDevice(cabinetGroup.ip) else Utils.pingDevice(cabinetGroup.ip)
                if(isReachable)  {
                    return@launch
                }
            }
            handleWhenDisconnectDevice()
        }
    }

    /**
     * Micro layouts seed the R2R gains with 1024 and show no dialog; other layouts show the
     * loading dialog and seed gradation CC with 0x4000, reading first on a retry or when
     * MDC_ModuleRead is set.
     */
    private fun handleCCMatrix() {
        if(WorkParameter.getInstance().Mode != WORK_MODE.None) {
            if(Sbox.getInstance().mLayoutType == Sbox.LAYOUT_TYPE.MICRO) {
                ccMatrixToInitValue(false, 1024)
            } else {
                setShowLoadingDialog(true)
                if(CalibrationDataStore.isRetry || WorkParameter.getInstance().MDC_ModuleRead) {
                    ccMatrixToInitValue(true, 0x4000)
                } else {
                    ccMatrixToInitValue(false, 0x4000)
                }
            }
        }
    }

    /**
     * Seeds the Target modules' colour-correction arrays with makeNumber, or reads them from the
     * device when prioritizeRead is set on non-micro layouts. A closed socket aborts after 1 s and
     * an unreachable S-Box after 5 s, both through the S-Box disconnect path.
     */
    private fun ccMatrixToInitValue(prioritizeRead : Boolean, makeNumber : Int) {
        viewModelScope.launch(Dispatchers.Default) {
            mCCMatrixReadWriter?.Join(1000)
            val sbox = Sbox.getInstance()
            if (!sbox.isConnected) {
                Log.e(TAG, "ccMatrixToInitValue(), Disconnect SBox socket")
                delay(1000)
                handleWhenDisconnectDevice(true)
                return@launch
            }
            val deferred = async(Dispatchers.IO) {
                val isReachAble =
                    if (CalibrationDataStore.canUseIcmp) Utils.checkReachableDevice(sbox.ip) else Utils.pingDevice(sbox.ip)
                return@async isReachAble
            }

            if (!deferred.await()) {
                delay(5000)
                handleWhenDisconnectDevice(true)
                return@launch
            }

            val param = WorkParameter.getInstance()

            try {
                val sboxLayout = param.SBoxLayout
                // Each Target module gets 54 R2R gain entries, all set to makeNumber; the array is
                // created on first use.
                if(sbox.mLayoutType == Sbox.LAYOUT_TYPE.MICRO) {
                    for (module in sboxLayout.modules) {
                        if (module.SpotAdjust == SpotAdjustType.Target) {
                            if (module.CurrentR2RGain9Points == null) {
                                module.CurrentR2RGain9Points = IntArray(54)
                            }
                            for (i in 0..53) {
                                module.CurrentR2RGain9Points[i] = makeNumber
                            }
                        }
                    }
                } else {
                    // Only reads the target CC from the gradation area and leaves the read values
                    // in place.
                    if(prioritizeRead) {
                        mCCMatrixReadWriter?.ReadTargetCC(CCReadWrite.WorkArea.Gradation,-1, true)
                    } else {
                        // Reads on the IO dispatcher, then overwrites all 36 gradation CC entries
                        // of every Target module with makeNumber.
                        withContext(Dispatchers.IO) {
                            mCCMatrixReadWriter?.ReadTargetCC(CCReadWrite.WorkArea.Gradation,-1, true)
                        }
                        for (module in sboxLayout.modules) {
                            if (module.SpotAdjust == SpotAdjustType.Target) {
                                if (module.CurrentGradationCC == null) {
                                    module.CurrentGradationCC = IntArray(36)
                                }
                                for (i in 0..35) {
                                    module.CurrentGradationCC[i] = makeNumber
                                }
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                // Failures are only printed; no dialog or state change follows.
                e.printStackTrace()
            }
        }
    }


    /**
     * postValue lets these be called from the IO and Default coroutines that use them.
     */
    fun setShowProcessDialog(isShow: Boolean) {
        showProcessDialog.postValue(Event(isShow))
    }

    fun setShowLoadingDialog(isShow: Boolean) {
        showLoadingDialog.postValue(Event(isShow))
    }

    /**
     * Values 0 and 100 are posted as given. Other values add to the total, capped at 80: 70 plus
     * 15 gives 80. From 80 on, each call adds 5 regardless of value, capped at 99, so only an
     * explicit 100 reaches completion.
     */
    fun setProgress(value : Int) {
        if(value == 0 || value == 100) {
            _totalProgress.postValue(value)
        } else if(_totalProgress.value!! >= 80) {
            // 그후 부터는 5%씩 올라감
            _totalProgress.postValue(Math.min(_totalProgress.value!! + 5, 99))
        } else {
            _totalProgress.postValue(Math.min(value + _totalProgress.value!!, 80))
        }
    }

    internal fun resetProgress() {
        _totalProgress.postValue(0)
    }

    fun setWorkState(v: WORK_STATE) {
        // 이럴떈 progress를 0으로 만듦
        if(v != WORK_STATE.InitializeGain || v != WORK_STATE.DisplayAdjust) {
            _ccProgress.postValue(0)
        }
        _workState.postValue(v)
    }

    /**
     * Returns the screen to its initial guide text, zero progress and the Stop state.
     */
    fun resetButtonState() {
        viewModelScope.launch {
            _resIdGuide.postValue(R.string.LFD_SID_SSA_CEJAN_PLACE_THE_WHOLE_DISPLAY_IN_THE_BLUE_GUIDE_BOX_IN_THE_CENTER_OF_THE_SCREEN)
            resetProgress()
            setWorkState(WORK_STATE.Stop)
        }
    }

    /**
     * Switches the guide to the retry hint and marks the work as Finish.
     */
    fun setDoneButtonState() {
        viewModelScope.launch {
            _resIdGuide.postValue(R.string.LFD_SID_SSA_CEJAN_IF_NECESSARY_RETRY_CALIBRATION_FROM_THE_BEGINNING_FOR_A_BETTER_RESULT)
            setWorkState(WORK_STATE.Finish)
        }
    }

    /**
     * The pattern reset is launched in its own scope, because viewModelScope is already cancelled
     * during clearing.
     */
    override fun onCleared() {
        // Queued before super.onCleared, and on a separate scope, so that the pattern reset is not
        // dropped with the view model's coroutines.
        makeNormalPattern()
        super.onCleared()
        // Cancels any stopAdjust still running.
        getJob().cancel()
    }

    /**
     * Pings the S-Box first and goes down the disconnect path if it does not answer; otherwise
     * presses Retry or Start on the process.
     */
    fun startAdjust(isRetry: Boolean = false) {

        Log.i(TAG, "updateTarget entry")
        viewModelScope.launch(Dispatchers.IO) {
            setShowProcessDialog(true)
            val sbox = Sbox.getInstance()
            val isReachable =
                if (CalibrationDataStore.canUseIcmp) Utils.checkReachableDevice(sbox.ip) else Utils.pingDevice(sbox.ip)

            if (!isReachable) {
                handleWhenDisconnectDevice(true)
            } else {
                if (isRetry) {
                    mMainProcess?.SetButton(ControlButton.ButtonRetry)
                } else {
                    mMainProcess?.SetButton(ControlButton.ButtonStart)
                }
                // Registered after the button press. When the process reports false, a plain ping
                // decides whether the S-Box counts as disconnected.
                mMainProcess?.setOnListener {
                    viewModelScope.launch(Dispatchers.IO) {
                        if(!it) {
                            if(!Utils.pingDevice(sbox.ip)) {
                                handleWhenDisconnectDevice(true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Safe to call from background threads, because every UI update here is posted. Passing true
     * also clears the S-Box connection flag.
     */
    internal fun handleWhenDisconnectDevice(isSboxDisconnect : Boolean = false) {
        Log.e(TAG, "Disconnect device")

        if(isSboxDisconnect) {
            Sbox.getInstance().disableConnectionFlag()
        }

        showProcessDialog.postValue(Event(false))

        // Both workers are stopped before the UI is reset, so no further progress from them
        // follows the reset.
        mCCMatrixReadWriter?.Stop()
        mMainProcess?.StopProcess()

        resetButtonState()
        _errorMessage.postValue(CONNECTION_ERROR_MESSAGE)
    }

    /**
     * Hides the process dialog and shows the loading dialog while pausing the process and stopping
     * the CC reader, in that order, then returns to Ready.
     */
    fun stopAdjust() {
        try {
            viewModelScope.launch(Dispatchers.IO + getJob()) {

                withContext(Dispatchers.IO) {
                    setShowLoadingDialog(true)
                    setShowProcessDialog(false)
                    resetProgress()
                    // The process is asked for initial gains only when module data is not read
                    // over MDC.
                    val getInitGain: Boolean = !WorkParameter.getInstance().MDC_ModuleRead
                    async { mMainProcess?.pauseProcess(getInitGain)}.await()
                    async { mCCMatrixReadWriter?.Stop()}.await()
                    setWorkState(WORK_STATE.Ready)
                    setShowLoadingDialog(false)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "stopAdjust Error --> ${e.message}}")
        }
    }

    /**
     * Detaches both UI message handlers before stopping the process, so messages from the stopping
     * process are no longer delivered to the UI.
     */
    fun releaseProcess() {
        viewModelScope.launch(Dispatchers.Default) {
            if (mMainProcess != null) {
                try {
                    mMainProcess?.SetUIMessageHandler(null)
                    mCCMatrixReadWriter?.SetUIMessageHandler(null)

                    mMainProcess?.StopProcess()
                } catch (e: Exception) {
                    Log.e(
                        TAG,
                        "Error --> " + e.message
                    )
                }
            }
        }
    }
    /**
     * Clears the test pattern on the selected S-Box in a standalone scope that is not tied to this
     * view model's lifetime.
     */
    private fun makeNormalPattern() {
        CoroutineScope(Dispatchers.IO).launch {
            MdcDataStore.selectedSbox.setPatternDisplay(PatternDisplay.NO_PATTERN)
        }
    }

    /**
     * Maps the known states to fixed labels; any other state shows its enum name, and an unset
     * state shows an empty string.
     */
    fun getWorkStateContent(): String {
        return when (workState.value) {
            WORK_STATE.BrightnessCal -> "Brightness Calibrating..."
            WORK_STATE.BlackLevelCal -> "Black Level Calibrating..."
            WORK_STATE.DisplayFinish -> "Checking..."
            WORK_STATE.DisplayAdjust -> "Calculating..."
            WORK_STATE.FocusControl -> "Focus control..."
            WORK_STATE.Initialize -> "Initializing..."
            WORK_STATE.InitializeGain -> "Initializing Gain..."
            WORK_STATE.Ready -> "Ready..."
            else -> workState.value?.name ?: ""
        }
    }
}
