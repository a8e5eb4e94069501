/*
 * Runs a camera-assisted auto layout of one cabinet group as a chain of steps. Each step method
 * launches a coroutine that sends display commands to the Sbox or cabinet group, then posts a new
 * stepIndex that the observing UI answers with the next call. Fields carry state between steps:
 * cabinetOffDetail keeps the first position reply, analystPicture turns camera frames into the
 * grid size and cabinetPosition, and startID selects the cabinet being placed. The steps work on
 * copies of the chosen Sbox and group made by setCurrentCabinetGroup, and onSavePositionOfCabinet
 * writes the cabinets back into listSbox. stopAutoLayout cancels the shared job and resets the run
 * state; only stepGetPatternInfo rebuilds the scopes, so a run after a stop must start there.
 */
package com.samsung.android.mobilelsm.ui.autolayout

import android.hardware.camera2.CameraAccessException
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.core.autolayout.data.model.CabinetPosition
import com.samsung.android.mobilelsm.core.autolayout.utils.CabinetChecking
import com.samsung.android.mobilelsm.core.autolayout.utils.CabinetMatrix
import com.samsung.android.mobilelsm.core.camera2.utils.InstallCamera
import com.samsung.android.mobilelsm.data.AutoLayoutImage
import com.samsung.android.mobilelsm.data.CommandDetail.Companion.IRREGULAR_VIDEOWALL_POSITION
import com.samsung.android.mobilelsm.data.CommandDetail.Companion.PATTERN_DISPLAY
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.named
import com.samsung.android.mobilelsm.utils.observer.Event
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.core.Core
import org.opencv.core.Mat

class AutoLayoutSettingViewModel : ViewModel() {

    companion object {
        private val TAG = AutoLayoutSettingViewModel::class.simpleName
        const val BASE_WORK_PROGRESS = 5
    }

    /**
     * CoroutineScope usage: job
     */
    private var job: CompletableJob = Job()
        get() {
            // Reading job after it was cancelled swaps in a new Job, so scopes built from it
            // afterwards can launch again; scopes already built keep the cancelled one.
            if (field.isCancelled) {
                field = Job()
            }
            return field
        }

    /**
     * Each scope represent 1 work type(Network, Default, UI)
     */
    private var networkScope = CoroutineScope(job + Dispatchers.IO)
    private var defaultScope = CoroutineScope(job + Dispatchers.Default)
    private var uiScope = CoroutineScope(job + Dispatchers.Main)

    val cabinetIP = MutableLiveData<String>()

    private val _sbox = MutableLiveData<Sbox>()
    val sbox: LiveData<Sbox> = _sbox

    private val statusMessage = MutableLiveData<Event<String>>(Event(""))
    val message: LiveData<Event<String>> = statusMessage

    /**
     * -1 means no step yet, and restoreData puts it back to -1; the steps post values 1 through
     * 11.
     */
    private val _stepIndex = MutableLiveData(-1)
    val stepIndex: LiveData<Int> = _stepIndex

    /**
     * Each post pairs a cabinet counter with a progress amount: 25 after the pattern steps, the
     * per-cabinet share after each placed cabinet, and the remainder up to 95 or 100 near the end.
     */
    private val _increase = MutableLiveData<Pair<Int, Int>>()
    val increase: LiveData<Pair<Int, Int>> = _increase

    private val _totalProgress = MutableLiveData(0)
    val totalProgress: LiveData<Int> = _totalProgress

    private val _layoutData = MutableLiveData(ArrayList<Cabinet>())
    val layoutPosition: LiveData<ArrayList<Cabinet>>  = _layoutData

    private val _row = MutableLiveData<Int>().apply { postValue(0) }

    /**
     * Device which being selected to do auto layout.
     */
    private var _currentSbox = Sbox()
    var currentSbox: Sbox
        get() = _currentSbox
        set(value) {
            _currentSbox = value
        }

    /**
     * Cabinet Group which being selected to do auto layout.
     */
    private var _currentCabinetGroup = CabinetGroup()
    var currentCabinetGroup: CabinetGroup
        get() = _currentCabinetGroup
        set(value) {
            _currentCabinetGroup = value
        }

    /**
     * Must be set by analystPicture before stepSetRealCabinetPosition runs, since prepareData
     * reads it.
     */
    private lateinit var cabinetPosition: CabinetPosition
    /**
     * Must be set by stepTakePicture before handleExceptionMatrix is called.
     */
    private lateinit var callbackShowDialog: () -> Unit

    /**
     * True once receiveDone has stored cabinetOffDetail; stepSetCabinetInfo checks it before
     * indexing that list.
     */
    private var initStatus = false

    /**
     * Known Sboxes.
     */
    lateinit var listSbox: List<Sbox>

    /**
     * First response received for the position command.
     */
    private lateinit var cabinetOffDetail: ArrayList<Int>

    /**
     * Payload most recently sent by stepSetRealCabinetPosition.
     */
    private lateinit var arrayData: ArrayList<Int>

    lateinit var installCamera: InstallCamera

    /**
     * Set before a command and cleared by receiveDone; while set, stepGetPatternInfo and
     * stepSetRealCabinetPosition skip their send and stepRecoverPattern skips its pattern reset.
     */
    private var receiveStatus = false
    private var saveStatus = false
    /**
     * Id of the cabinet being placed; 2 is the first id, the same id stepGetPatternInfo queries,
     * and stepRecoverPattern advances it.
     */
    private var startID = 2
    private var picName = ""

    /**
     * Sent with each placed-cabinet increase and then incremented, so the first cabinet reports 1.
     */
    private var cabinetCount = 1

    var isTooltipRestoreShowing = false

    // Save position of all cabinet.
    private var positionsData: ArrayList<Cabinet> = ArrayList()

    /**
     * Grid size found by CabinetChecking.setPosition on the second capture; stepRecoverPattern
     * uses column * row as the number of cabinets.
     */
    internal var column: Int = 1
    internal var row: Int = 1

    /**
     * With value 1 the first capture is rotated 90 degrees clockwise; it is also passed on to
     * CabinetChecking.
     */
    var orientation = 1

    // Step Progress to be udpated UI.
    internal var progress = 0

    /**
     * Post the selected Sbox.
     *
     * @param data Sbox data.
     */
    fun setCurrentDevice(data: Sbox) = _sbox.postValue(data)

    /**
     * Save step index of Auto Layout.
     * step of auto layout will be update by each step completed.
     *
     * @param step index of auto layout.
     */
    fun setStepIndex(step: Int) {
        Log.d(TAG, "setStepIndex --> step: $step")
        // postValue lets the IO and Default coroutines post; several posts before the main thread
        // runs keep only the last value.
        _stepIndex.postValue(step)
    }

    /**
     * Set increase progress.
     *
     * @param value Increase Pair.
     */
    private fun setIncrease(value: Pair<Int, Int>) {
        _increase.postValue(value)
    }

    /**
     * Set total progress.
     *
     */
    fun setTotalProgress(value: Int){
        _totalProgress.postValue(value)
    }

    /**
     * Keep a mutable copy of the given Sbox list.
     *
     * @param list list of Sbox.
     */
    fun setListSboxData(list: List<Sbox>) {
        // toMutableList makes a new list holding the same Sbox objects, so
        // onSavePositionOfCabinet's changes reach the Sbox instances passed in.
        listSbox = list.toMutableList()
    }

    private fun setLayoutPosition(data: ArrayList<Cabinet>) {
        // The list object is posted as is; restoreData later assigns a new list to positionsData
        // instead of clearing it, so the posted list is left untouched.
        _layoutData.postValue(data)
    }

    /**
     * Resets per-run fields and the shared CabinetChecking size. It calls setValue on two
     * LiveData, so it must run on the main thread, which is why stopAutoLayout switches to Main.
     * column, row, progress, orientation and the current Sbox and group are kept.
     */
    fun restoreData() {
        Log.d(TAG, "restoreData: Entry")
        receiveStatus = false
        saveStatus = false
        initStatus = false
        startID = 2
        picName = ""
        CabinetChecking.mCabinetWidth = 0
        CabinetChecking.mCabinetHeight = 0
        cabinetCount = 1
        positionsData = ArrayList()

        _totalProgress.value = 0
        _stepIndex.value = -1
        setIncrease(Pair(cabinetCount, 0))
    }

    /*******************************************************************************************
     * Steps of auto layout.
     *******************************************************************************************/

    /**
     * Request the position info of the cabinet group; the first response is kept.
     */
    fun stepGetPatternInfo() {
        Log.d(TAG, "getPatternInfo: Entry")
        // Rebuilt on every call from the job getter, so after stopAutoLayout cancelled the old job
        // these scopes use a fresh one; later steps and analystPicture launch in them.
        networkScope = CoroutineScope(job + Dispatchers.IO)
        defaultScope = CoroutineScope(job + Dispatchers.Default)
        uiScope = CoroutineScope(job + Dispatchers.Main)
        // installCamera must be set before this call.
        installCamera.count = 0

        networkScope.launch {
            if (!receiveStatus) {
                receiveStatus = true
                // sendCommand returns the reply list directly, so the wait happens inside the IO
                // coroutine. An empty reply leaves initStatus false, and stepSetCabinetInfo then
                // stops the run.
                val result = currentCabinetGroup.sendCommand(
                    command = IRREGULAR_VIDEOWALL_POSITION.first,
                    subCmd = IRREGULAR_VIDEOWALL_POSITION.second,
                    id = 2
                )
                receiveDone(IRREGULAR_VIDEOWALL_POSITION.second, result)
            }
            // Posted even when receiveStatus was already set and no command went out.
            setStepIndex(1)
        }
    }

    /**
     * Set cabinet width and height from the received data.
     */
    fun stepSetCabinetInfo() {
        Log.d(TAG, "setCabinetInfo: Entry")
        defaultScope.launch {
            // Bytes 13-14 and 15-16 of the first A0 response hold width and height as high/low
            // byte pairs. If stepGetPatternInfo has not filled cabinetOffDetail, the run is stopped.
            if (!initStatus) {
                Log.e(TAG, "setCabinetInfo: no position data")
                stopAutoLayout()
                return@launch
            }
            // restoreData sets these shared fields back to 0.
            CabinetChecking.mCabinetWidth =
                Utils.convertHighLowByteToInt(cabinetOffDetail[13], cabinetOffDetail[14])
            CabinetChecking.mCabinetHeight =
                Utils.convertHighLowByteToInt(cabinetOffDetail[15], cabinetOffDetail[16])
            setStepIndex(2)
        }
    }

    /**
     * Sends pattern 0 to the whole Sbox with no cabinet id, waits 300 ms, then posts step 4 and an
     * increase of 25.
     */
    fun stepSetPatternBlackToAll() {
        Log.d(TAG, "step41SetPatternBlackToAll: Entry")
        networkScope.launch {
            setSboxBlack()
            delay(300)
            setStepIndex(4)
            setIncrease(Pair(cabinetCount, 25))
        }
    }

    /**
     * Same step and increase as stepSetPatternBlackToAll, but sends pattern 26 to the cabinet
     * group with id 254 and does not wait for a reply.
     */
    fun stepSetPatternRedToAll() {
        Log.d(TAG, "step4SetPatternRedToAll: Entry")
        networkScope.launch {
            setSboxBlackCabinetGroupRed()
            delay(300)
            setStepIndex(4)
            setIncrease(Pair(cabinetCount, 25))
        }
    }

    /**
     * Sends pattern 0 group-wide with id 254, then pattern 26 to cabinet startID alone, and posts
     * step 4 with no increase.
     */
    fun stepSetPatternBlackToGroup() {
        Log.d(TAG, "setPatternBlackToAll: Entry")
        networkScope.launch {
            setPatternBlackToCabinetGroup()
            changeCabinetColor(26)
            setStepIndex(4)
        }
    }

    /**
     * The callback is kept for handleExceptionMatrix. After a 300 ms delay the capture starts, and
     * while saveStatus is set a call does nothing. takePicture gets analystPicture for frames and
     * checkingSaveDone for the saved file.
     */
    fun stepTakePicture(callback: () -> Unit) {
        Log.d(TAG, "stepTakePicture: Entry")
        callbackShowDialog = callback
        uiScope.launch {
            delay(300)
            if (!saveStatus) {
                try {
                    installCamera.takePicture(::analystPicture, ::checkingSaveDone)
                    // Set only after takePicture returns without error; checkingSaveDone is the
                    // only place that clears it.
                    saveStatus = true
                } catch (e: CameraAccessException) {
                    Log.e(TAG, "stepTakePicture: Error")
                    // A camera access failure takes the same dialog path as a failed detection,
                    // and saveStatus stays false so a later call can try again.
                    handleExceptionMatrix()
                }
            }
        }
    }

    /**
     * Sends the detected position of cabinet startID and copies the reply's position and size into
     * that cabinet of the working group copy; cabinetPosition and cabinetOffDetail must both be
     * set.
     */
    fun stepSetRealCabinetPosition() {
        Log.d(TAG, "stepSetRealCabinetPosition: Entry")
        networkScope.launch {
            if (!receiveStatus) {
                receiveStatus = true
                arrayData = prepareData(cabinetPosition)

                val result = currentCabinetGroup.sendCommand(
                    data = arrayData,
                    command = IRREGULAR_VIDEOWALL_POSITION.first,
                    subCmd = IRREGULAR_VIDEOWALL_POSITION.second,
                    id = startID
                )

                // An empty reply skips receiveDone, so receiveStatus stays set and the next
                // stepRecoverPattern skips its pattern command.
                if (result.isNotEmpty()) {
                    val cabinetResponse = currentCabinetGroup.listCabinet.find {
                        it.id == startID
                    }
                    cabinetResponse?.let {
                        // Reply entries 9 to 12 carry horizontal and vertical position, read as
                        // high and low pairs like the size bytes; only the cabinet whose id
                        // matches startID is updated.
                        it.horPosition = Utils.convertHighLowByteToInt(result[9], result[10])
                        it.verPosition = Utils.convertHighLowByteToInt(result[11], result[12])
                        it.cabinetInfo?.let { info -> info.width = Utils.convertHighLowByteToInt(result[13], result[14]) }
                        it.cabinetInfo?.let { info -> info.height = Utils.convertHighLowByteToInt(result[15], result[16]) }
                    }
                    receiveDone(IRREGULAR_VIDEOWALL_POSITION.second, result)
                }

                // Step 7 and the increase are posted only when this call passed the receiveStatus
                // check.
                setStepIndex(7)
                // The counter is posted before the increment. progress is the per-cabinet share
                // set in analystPicture, for example 50 / 6 = 8 for a 3 by 2 grid.
                setIncrease(Pair(cabinetCount++, progress))
                Log.d(TAG, "stepSetRealCabinetPosition: ${_totalProgress.value!! + progress}")
            }
        }
    }

    /**
     * Set the current cabinet back to pattern 0 (black) and move on to the next cabinet.
     */
    fun stepRecoverPattern() {
        Log.d(TAG, "stepRecoverPattern: Entry")
        networkScope.launch {
            if (!receiveStatus) {
                val data = arrayListOf(0)
                val result = currentCabinetGroup.sendCommand(
                    data = data,
                    command = PATTERN_DISPLAY.first,
                    subCmd = PATTERN_DISPLAY.second,
                    id = startID
                )
                receiveDone(PATTERN_DISPLAY.second, result)
            } else {
                // While receiveStatus is still set the reset is skipped and only the cabinet index
                // moves on.
                delay(1)
            }

            // Check if all Cabinets are done and change the view.
            startID++
            if (startID < column * row + 2) {
                // Ids run from 2 to column * row + 1: in a 3 by 2 grid, after cabinet 7 startID
                // becomes 8, 8 < 8 fails and step 9 is posted; any earlier id posts step 8 for the
                // next cabinet.
                setStepIndex(8)
            } else {
                setStepIndex(9)
            }
        }
    }

    /**
     * Lights pattern 26 on cabinet startID only, like the second half of
     * stepSetPatternBlackToGroup.
     */
    fun stepOffPattern() {
        Log.d(TAG, "stepOffPattern: Entry")
        networkScope.launch {
            changeCabinetColor(26)
            setStepIndex(4)
        }
    }

    fun stepSetPatternToAll() {
        Log.d(TAG, "stepSetPatternToAll: Entry")
        networkScope.launch {

            // positionsData holds one Cabinet per successful detection, in detection order, each
            // with the startID current at that moment.
            setLayoutPosition(positionsData)
            turnOffAllPattern()

            // The increase is 95 minus the current total, for example 62 when the total is 33.
            setIncrease(Pair(0, 95 - _totalProgress.value!!))

            // Writes the working cabinets back into listSbox before startID is reset for a later
            // run.
            onSavePositionOfCabinet()
            startID = 2
            setStepIndex(10)
        }
    }

    fun refreshLayout() {
        networkScope.launch {
            Log.d(TAG, "refreshLayout: ${100 - _totalProgress.value!!}")
            // setLayoutAndRefresh runs on the Sbox copy made by findAndSetCG; the increase then
            // posted is 100 minus the current total, for example 5 at 95.
            _currentSbox.setLayoutAndRefresh()
            setIncrease(Pair(0, 100 - _totalProgress.value!!))

            setStepIndex(11)
        }
    }

    /**
     * Targets the Sbox as a whole with no cabinet id and does not read the reply.
     */
    private fun setSboxBlack() {
        Log.d(TAG, "setSboxBlackCabinetGroupRed: Entry")
        val color = 0
        _currentSbox.sendCommand(
            data = arrayListOf(color),
            command = PATTERN_DISPLAY.first,
            subCmd = PATTERN_DISPLAY.second
        )
    }

    private fun setSboxBlackCabinetGroupRed() {
        Log.d(TAG, "setSboxBlackCabinetGroupRed: Entry")
        // Set all cabinet to Red
        currentCabinetGroup.sendCommand(
            data = arrayListOf(26),
            command = PATTERN_DISPLAY.first,
            subCmd = PATTERN_DISPLAY.second,
            id = 254,
            isSendNoReturn = true
        )
    }


    private fun setPatternBlackToCabinetGroup() {
        Log.d(TAG, "setPatternToAll: Entry")
        currentCabinetGroup.sendCommand(
            data = arrayListOf(0),
            command = PATTERN_DISPLAY.first,
            subCmd = PATTERN_DISPLAY.second,
            id = 254,
            isSendNoReturn = true
        )
    }

    /**
     * Used by stepSetPatternToAll and stopAutoLayout; sends pattern 255 to the whole Sbox and does
     * not read the reply.
     */
    fun turnOffAllPattern() {
        Log.d(TAG, "setPatternToAll: Entry")

        _currentSbox.sendCommand(
            data = arrayListOf(255),
            command = PATTERN_DISPLAY.first,
            subCmd = PATTERN_DISPLAY.second
        )
    }

    /**
     * Builds the 10-value position payload: entries 7 and 8 of cabinetOffDetail unchanged, startX
     * and startY each as a high and a low byte, then entries 13 to 16 of cabinetOffDetail.
     */
    private fun prepareData(cabinetPos: CabinetPosition): ArrayList<Int> {
        Log.d(TAG, "prepareData: Entry")
        val startX = cabinetPos.startX
        val startY = cabinetPos.startY

        // Masking keeps the low 16 bits: startX 300 (0x012C) gives widthHigh 0x0100, shifted to 1
        // below, and widthLow 0x2C, which is 44; bits above 0xFFFF are dropped.
        val widthHigh = (startX and 0xFF00)
        val widthLow = (startX and 0x00FF)
        val heightHigh = (startY and 0xFF00)
        val heightLow = (startY and 0x00FF)

        Log.d(TAG, "prepareData: StartX = $startX, StartY = $startY")
        Log.d(
            TAG,
            "prepareData: widthHigh = $widthHigh, widthLow = $widthLow, heightHigh = $heightHigh, heightLow = $heightLow"
        )

        val data = ArrayList<Int>()
        data.add(cabinetOffDetail[7])
        data.add(cabinetOffDetail[8])
        data.add(widthHigh shr 8)
        data.add(widthLow)
        data.add(heightHigh shr 8)
        data.add(heightLow)
        data.add(cabinetOffDetail[13])
        data.add(cabinetOffDetail[14])
        data.add(cabinetOffDetail[15])
        data.add(cabinetOffDetail[16])
        return data
    }

    /**
     * Targets only cabinet startID and waits for the reply, after which receiveDone clears
     * receiveStatus.
     */
    private fun changeCabinetColor(color: Int) {
        Log.d(TAG, "changeCabinetColor: startID = $startID")
        val result = currentCabinetGroup.sendCommand(
            data = arrayListOf(color),
            command = PATTERN_DISPLAY.first,
            subCmd = PATTERN_DISPLAY.second,
            id = startID
        )
        receiveDone(PATTERN_DISPLAY.second, result)
    }

    /*******************************************************************************************
     * Callback for response of the device.
     *******************************************************************************************/

    private fun receiveDone(subCmd: String, result: ArrayList<Int>) {
        Log.d(TAG, "receiveDone - result: $result - subCmd: $subCmd - init: $initStatus")
        // Cleared for every reply, empty or not, so the next guarded step can send again.
        receiveStatus = false
        // Only the first non-empty A0 response is kept as cabinetOffDetail; initStatus stops later
        // position responses from replacing it until restoreData clears it.
        if (subCmd == "A0" && !initStatus && result.isNotEmpty()) {
            initStatus = true
            cabinetOffDetail = result
        }
    }

    /**************************************************************
     * Callback of Save Image Success.
     **************************************************************/
    internal fun checkingSaveDone(filePath: String) {
        // Not in used now but still save data.
        saveStatus = false
        picName = filePath
        Log.d(TAG, "checkingSaveDone --> picName: $picName")
    }

    /**
     * Handle user stop Auto Layout.
     * Runs on IO, the UI data is restored on Main.
     *
     */
    fun stopAutoLayout() {
        Log.d(TAG, "stopAutoLayout: Entry")
        // viewModelScope does not use job, so this coroutine outlives the cancel below, which ends
        // every coroutine launched in the three scopes. Patterns are then turned off on the Sbox,
        // cabinet startID as it stands gets pattern 254, and restoreData runs on Main.
        viewModelScope.launch(Dispatchers.IO) {
            // Stop all Coroutine of VM.
            job.cancel()
            Log.d(TAG, "stopAutoLayout: uiScope scope is: ${uiScope.isActive}")
            turnOffAllPattern()
            changeCabinetColor(254)
            withContext(Dispatchers.Main) { restoreData() }
        }
    }

    /**
     * Every Sbox in listSbox with a group of this IP goes to findAndSetCG, so with several matches
     * the last one wins and with none the current Sbox and group stay as they were; listSbox must
     * be set first.
     */
    fun setCurrentCabinetGroup(cabinetGroupIP: String) {
        for (sBox in listSbox) {
            val cabinetGroup = sBox.cabinetGroups.find { cabinetGroup ->
                cabinetGroup.ip == cabinetGroupIP
            }

            if (cabinetGroup != null) {
                findAndSetCG(sBox, cabinetGroupIP)
            }
        }
    }

    private fun findAndSetCG(foundSbox: Sbox, cabinetGroupIP: String) {
        val foundGroup = foundSbox.cabinetGroups.find { cabinetGroup ->
            cabinetGroup.ip == cabinetGroupIP
        }

        foundGroup?.let {
            // The group and each of its cabinets are copied, so the steps change positions on
            // copies and listSbox keeps its old values until onSavePositionOfCabinet.
            val mCG = foundGroup.copy(listCabinet = foundGroup.listCabinet.map { cabinet -> cabinet.copy() }.toMutableList())
            _currentCabinetGroup = mCG
            Log.d(TAG, "findAndSetCG: >>>>> ${_currentCabinetGroup.numOfCabinets}")
        }

        val ip = foundSbox.ip
        // Every group of the Sbox is copied the same way, so the working Sbox holds its own copy
        // of the chosen group, separate from the one in _currentCabinetGroup.
        val mListCG = foundSbox.cabinetGroups.map { cabinetGroup -> cabinetGroup.copy(listCabinet = cabinetGroup.listCabinet.map { cabinet -> cabinet.copy() }.toMutableList()) }.toMutableList()
        val mSbox = foundSbox.copy(ip = ip, cabinetGroups = mListCG)

        _currentSbox = mSbox
    }

    /**
     * Callback from [InstallCamera]. Step to detect captured image is cabinet or not.
     *
     * @param mRGB Current RGB image Mat information.
     * @param count Index of the current capture.
     */
    internal fun analystPicture(mRGB: Mat, count: Int) {
        defaultScope.launch {
            Log.d(TAG, "analystPicture: $count")
            // Capture 1 is the reference frame, capture 2 sets the grid size, and each later
            // capture locates one cabinet.
            when {
                count <= 2 -> {
                    when (count) {
                        1 -> {

                            // Keep the first image, then change step.
                            when (orientation) {
                                // Other orientation values store the same Mat object in
                                // rotateBlackImg without copying it.
                                1 -> {
                                    Core.rotate(mRGB, AutoLayoutImage.rotateBlackImg, Core.ROTATE_90_CLOCKWISE)
                                }
                                else -> {
                                    AutoLayoutImage.rotateBlackImg = mRGB
                                }
                            }
                            setStepIndex(3)
                        }
                        else -> {
                            // Locate the cabinets of the chosen group and take the grid size.
                            currentCabinetGroup.let { mChosenCabinetGroup ->
                                val mat = mRGB
                                // Only the first cabinet's size is used for the whole group; with
                                // width or height 0 setPosition is skipped, column and row keep
                                // their values and step 5 is still posted.
                                val cabinetInfo = mChosenCabinetGroup.listCabinet.first().cabinetInfo
                                cabinetInfo?.let { mCabinetInfo ->
                                    if (mCabinetInfo.width != 0 && mCabinetInfo.height != 0) {
                                        Log.d(TAG, "analystPicture: >>>> progress = $mat")
                                        CabinetChecking.setPosition(
                                            mat,
                                            mChosenCabinetGroup.numOfCabinets,
                                            mCabinetInfo.width,
                                            mCabinetInfo.height,
                                            orientation,
                                            ::handleExceptionMatrix
                                        ).named { columnNum, rowNum ->
                                            column = columnNum
                                            row = rowNum
                                            // Integer share of 50 per cabinet: a 4 by 3 grid gives
                                            // 50 / 12 = 4, so the placed-cabinet increases add up
                                            // to 48.
                                            progress = 50 / (columnNum * rowNum)
                                            Log.d(TAG, "analystPicture: >>>> progress = $progress")
                                        }
                                    }
                                }
                            }
                            setStepIndex(5)
                        }
                    }
                }
                else -> {
                    // Uses CabinetMatrix.mColNum and mRowNum, not the column and row fields.
                    val cabinetPos =
                        CabinetChecking.findCabinet(CabinetMatrix.mColNum, CabinetMatrix.mRowNum, mRGB, orientation)

                    if (cabinetPos.xPos != null) {
                        // A found cabinet sets cabinetPosition for prepareData and records its
                        // grid position under the current startID.
                        cabinetPosition = CabinetMatrix.getCabinetPositionReality(cabinetPos.xPos!!, cabinetPos.yPos!!)
                        Log.d(
                            TAG,
                            "analystPicture: pos.startX ${cabinetPosition.startX}, pos.startY ${cabinetPosition.startY}"
                        )
                        Log.d(TAG, "analystPicture: pos.endX ${cabinetPosition.endX}, pos.endY ${cabinetPosition.endY}")
                        positionsData.add(
                            Cabinet(
                                id = startID,
                                xPos = cabinetPos.xPos!!,
                                yPos = cabinetPos.yPos!!
                            )
                        )
                        setStepIndex(6)
                    } else {
                        Log.d(TAG, "analystPicture: cabinetPos.xPos = ${cabinetPos.xPos}")
                        // With no cabinet found the dialog callback runs and no step is posted.
                        handleExceptionMatrix()
                    }
                }
            }
        }
    }


    /**
     * Mechanism of handle exception when have any problem relate to Cabinet After captured Image.
     */

    internal fun handleExceptionMatrix() {

        Log.i(TAG, "Entry")
        // Callers may be on the Default dispatcher, so the dialog runs on uiScope; that scope is
        // tied to job, so after stopAutoLayout nothing is shown until stepGetPatternInfo rebuilds
        // it.
        uiScope.launch {
            callbackShowDialog()
        }
    }

    private fun onSavePositionOfCabinet() {
        // Looks up the original Sbox in listSbox by IP rather than the working copy; nothing is
        // saved when no Sbox or group matches.
        val mCurrentSbox = listSbox.find {
            it.ip == _currentSbox.ip
        }

        mCurrentSbox?.let {
            Log.d(TAG, "onSavePositionOfCabinet: Sbox ip ${mCurrentSbox.ip}")
            Log.d(TAG, "onSavePositionOfCabinet: Entry ${_currentCabinetGroup.ip}")
            Log.d(TAG, "onSavePositionOfCabinet: Entry ${it.cabinetGroups.map { cg -> cg.ip }}")
            val cG = it.cabinetGroups.find { cG ->
                cG.ip == _currentCabinetGroup.ip
            }
            cG?.let {
                Log.d(TAG, "onSavePositionOfCabinet: Entry ${it.ip}")
                it.wasSetLayout = true
                it.isSelected = false
                // Saved cabinets are fresh copies with isSelected false, carrying the positions
                // written by stepSetRealCabinetPosition.
                val list = _currentCabinetGroup.listCabinet.map { cabinet -> cabinet.copy(isSelected = false) }.toMutableList()
                it.listCabinet = list
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels step coroutines still running; viewModelScope, used by stopAutoLayout, is
        // cancelled by the ViewModel itself.
        job.cancel()
    }
}
