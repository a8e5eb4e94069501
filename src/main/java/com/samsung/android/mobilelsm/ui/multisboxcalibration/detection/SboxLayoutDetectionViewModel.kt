/*
 * Finds where each cabinet of the connected S-Boxes appears in a camera image, and can instead
 * check a layout read from a JSON file against the devices. Steps go through one conflated channel
 * to a single consumer loop, which hands each step to a method that launches a coroutine, sends
 * device commands, and then sends the next step or asks for a picture through takePicture.
 * processImage takes the captured Mat back and picks the next step from currentColorImg. The index
 * fields, the device lists, the reset lists and the three Mats are shared across these coroutines.
 * startProcess leaves IDLE, and stopProcess cancels tracked jobs, restores patterns and returns to
 * IDLE.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.detection

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.Modules
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Device
import com.samsung.android.mobilelsm.data.model.device.JsonSboxData
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.loadCabinetGroupsAndModules
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.CalculateUtils
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.Util
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import org.opencv.core.Mat
import org.opencv.core.Point
import org.opencv.core.Rect
import org.opencv.core.Scalar
import org.opencv.imgproc.Imgproc
import kotlin.math.min

class SboxLayoutDetectionViewModel : ViewModel() {

    /**
     * Posted inside an Event: SUCCESS from showResult or handleAllInOneIrregularPosition, FAIL
     * from the ERROR step or after retries run out, and IDLE from resetState.
     */
    enum class DoneStatus { IDLE, SUCCESS, FAIL }

    /**
     * The usual order is CREATE_SBOX_CONNECTION, CREATE_GROUP_CONNECTION, SET_SBOX_PATTERN_BLACK,
     * then SET_CABINET_PATTERN_COLOR, SET_CABINET_PATTERN_OFF, DETECT_CABINET and GO_NEXT_CABINET
     * for each cabinet, then SET_SBOX_PATTERN_OFF and DONE. Steps that follow a capture are sent
     * from processImage. IDLE falls into the else branch of runChannel, which re-enables start.
     */
    private enum class Step {
        IDLE,
        CREATE_SBOX_CONNECTION,
        CREATE_GROUP_CONNECTION,
        SET_SBOX_PATTERN_BLACK,
        SET_CABINET_PATTERN_COLOR,
        SET_CABINET_PATTERN_OFF,
        DETECT_CABINET,
        GO_NEXT_CABINET,
        SET_SBOX_PATTERN_OFF,
        DONE,
        ERROR;
    }

    /**
     * Tells processImage which Mat the next capture is and which step follows it: BLACK goes to
     * blackImg then SET_CABINET_PATTERN_COLOR, COLORED goes to coloredImg then
     * SET_CABINET_PATTERN_OFF, and NORMAL goes to originalImg then DONE.
     */
    enum class ColorBitmap { COLORED, BLACK, NORMAL }

    internal var jsonData: JsonSboxData? = null

    /**
     * These indices walk listAvailableSbox, then cabinetGroups, then listCabinet. Only
     * checkNextCabinet advances them, and resetData sets them back to zero.
     */
    private var currentSboxIndex = 0
    private var currentGroupIndex = 0
    private var currentCabinetIndex = 0

    /**
     * The total is the sum of group.numOfCabinets. The processed count never goes above the total,
     * and the ratio of the two gives the progress percentage.
     */
    private var numOfAllCabinets = 0
    private var numOfCabinetsProcess = 0

    /**
     * currentPattern is what whole S-Boxes show before the dark capture. resetData leaves it
     * unchanged, so a retry started from showResult keeps the rotated value. tryCount counts those
     * retries.
     */
    private var currentPattern = RED_PATTERN
    private var tryCount = 0

    /**
     * Coroutines started by the step methods, processImage and startProcess are added here so that
     * stopProcess can cancel and join them. Only stopProcess clears the list.
     */
    private val jobArr = ArrayList<Job>()

    /**
     * CONFLATED keeps only the newest unsent Step, so send never suspends. A step still waiting
     * when another is sent is replaced. Step methods return as soon as they have launched their
     * job, so the following step comes from inside that job.
     */
    private val channel = Channel<Step>(Channel.CONFLATED)

    /**
     * When true, the observer should capture. processImage posts false as soon as an image
     * arrives.
     */
    private val _takePicture = MutableLiveData<Boolean>()
    val takePicture: LiveData<Boolean> get() = _takePicture

    private var currentColorImg: ColorBitmap = ColorBitmap.NORMAL

    /**
     * blackImg is the capture taken under currentPattern, coloredImg the capture with the current
     * cabinet lit, and originalImg the final capture on which rectangles are drawn. processImage
     * replaces each one with the Mat it receives.
     */
    private var originalImg: org.opencv.core.Mat = org.opencv.core.Mat()
    private var coloredImg: org.opencv.core.Mat = org.opencv.core.Mat()
    private var blackImg: org.opencv.core.Mat = org.opencv.core.Mat()

    private val _canStart = MutableLiveData<Boolean>()
    val canStart: LiveData<Boolean> get() = _canStart

    private val _result = MutableLiveData<Bitmap>()
    val result: LiveData<Bitmap> get() = _result

    private val _doneStatus = MutableLiveData<Event<DoneStatus>>()
    val doneStatus: LiveData<Event<DoneStatus>> get() = _doneStatus

    /**
     * listSbox is read from CalibrationDataStore at construction. listAvailableSbox is narrowed
     * first to connected S-Boxes, then to those with at least one connected group.
     */
    internal var listSbox: List<Sbox> = CalibrationDataStore.listSbox
    private var listAvailableSbox = mutableListOf<Sbox>()

    /**
     * Records devices whose pattern was changed and acknowledged, so that stopProcess can send
     * NORMAL_PATTERN to them again. Entries are copies. S-Boxes are removed by ip and cabinets by
     * id once restoring succeeds.
     */
    private var listSboxNeedResetPattern = mutableListOf<Sbox>()
    private var listCabinetNeedResetPattern = mutableListOf<Pair<Cabinet, CabinetGroup>>()

    private val readingFileStatus = MutableLiveData<Event<State>>()
    /**
     * Holds the message of the last failure. resetData does not clear it.
     */
    var error = ""
        private set

    private val _currentProgress = MutableLiveData<Int>()
    val currentProgress: LiveData<Int> get() = _currentProgress

    /**
     * The consumer loop is started before IDLE is sent, so the first step handled is IDLE and it
     * posts canStart true.
     */
    init {
        runChannel()
        viewModelScope.launch(Dispatchers.IO) {
            channel.send(Step.IDLE)
        }
    }

    /**
     * Clears the counters, indices and lists for a new run. currentPattern, tryCount, error and
     * the Mats are left as they are.
     */
    private fun resetData() {
        numOfAllCabinets = 0
        numOfCabinetsProcess = 0
        currentSboxIndex = 0
        currentGroupIndex = 0
        currentCabinetIndex = 0

        listAvailableSbox.clear()
        listSboxNeedResetPattern.clear()
        listCabinetNeedResetPattern.clear()
    }

    /**
     * The loop runs for the life of viewModelScope. An exception thrown by a step is logged so it
     * cannot escape consumeEach, which would cancel the channel. Most steps only launch a job, so
     * errors inside those jobs are not caught here.
     */
    private fun runChannel() {
        viewModelScope.launch(Dispatchers.IO) {
            channel.consumeEach { x ->
                try {
                    when (x) {
                        Step.CREATE_SBOX_CONNECTION -> createSboxConnection()
                        Step.CREATE_GROUP_CONNECTION -> createAllGroupsConnection()
                        Step.SET_SBOX_PATTERN_BLACK -> {
                            // With a single available S-Box and IGNORE_DETECT set, rectangles come
                            // from stored cabinet positions instead of captures.
                            if (listAvailableSbox.size == 1 && IGNORE_DETECT) {
                                handleAllInOneIrregularPosition()
                            } else {
                                // The total is computed and awaited before any pattern is sent, so
                                // progress has a denominator. Because it adds with +=, it relies
                                // on resetData having zeroed it first.
                                withContext(Dispatchers.Default) {
                                    computeNumOfAllCabinets()
                                }
                                setAllSboxPatternToBlack()
                            }
                        }

                        Step.SET_CABINET_PATTERN_COLOR -> setCabinetOnPatternColor(getCurrentGroup(), getCurrentCabinet())
                        Step.SET_CABINET_PATTERN_OFF -> setCabinetOnPatternOff(getCurrentGroup(), getCurrentCabinet())
                        Step.DETECT_CABINET -> detectCabinet(getCurrentCabinet())
                        Step.GO_NEXT_CABINET -> checkNextCabinet()
                        Step.SET_SBOX_PATTERN_OFF -> setOffPatternSbox()
                        Step.DONE -> showResult()
                        // ERROR posts FAIL, then sends IDLE. When IDLE is handled next, it posts
                        // canStart true.
                        Step.ERROR -> {
                            _doneStatus.postValue(Event(DoneStatus.FAIL))
                            channel.send(Step.IDLE)
                        }
                        else -> _canStart.postValue(true)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "runChannel Loi ne: ${e.message}")
                }
            }
        }
    }

    /**
     * Connects each S-Box whose serverId is 0 or less and keeps the ones that report isConnected.
     * If none are left, error is set and ERROR is sent.
     */
    private fun createSboxConnection() {
        jobArr.add(viewModelScope.launch(Dispatchers.IO) {
            listSbox.forEach { sbox ->
                if (sbox.serverId <= 0){
                    sbox.connect()
                }
            }
            listAvailableSbox = listSbox.filter { it.isConnected }.toMutableList()
            if (listAvailableSbox.isNotEmpty()) {
                channel.send(Step.CREATE_GROUP_CONNECTION)
            } else {
                //show error
                error = "All sbox-es can't be connect. Please double check device or network"
                channel.send(Step.ERROR)
            }
        })
    }

    /**
     * For each available S-Box, connects groups whose serverId is 0 or less and drops unconnected
     * groups. It then keeps only S-Boxes that still have groups. isConnected becomes true once any
     * S-Box is kept.
     */
    private fun createAllGroupsConnection() {
        jobArr.add(viewModelScope.launch(Dispatchers.IO) {
            val iterator = listAvailableSbox.iterator()
            val tempListAvailableSbox = mutableListOf<Sbox>()
            var isConnected = false

            while (iterator.hasNext()) {
                // If the list is emptied during the loop, the job ends without sending any step.
                if (listAvailableSbox.isEmpty()) return@launch
                val sbox = iterator.next()
                val groupListIterator = sbox.cabinetGroups.iterator()
                val cabinetGroups = mutableListOf<CabinetGroup>()

                while (groupListIterator.hasNext()) {
                    val group = groupListIterator.next()
                    if (group.serverId <= 0){
                        group.connect()
                    }
                    if (!group.isConnected) {
                        groupListIterator.remove()
                    } else {
                        cabinetGroups.add(group)
                    }
                }

                // Replaces the groups with a fresh list holding only the connected ones.
                sbox.cabinetGroups = cabinetGroups.toMutableList()
                // the cabinets of an S-Box whose home was not opened are not read yet
                if (cabinetGroups.any { it.listCabinet.isEmpty() }) loadCabinetGroupsAndModules(sbox, {}, arrayListOf())
                if (sbox.cabinetGroups.size > 0) {
                    tempListAvailableSbox.add(sbox)
                }
                if (tempListAvailableSbox.isNotEmpty()) {
                    isConnected = true
                }
            }

            listAvailableSbox = tempListAvailableSbox

            if (isConnected) {
                channel.send(Step.SET_SBOX_PATTERN_BLACK)
            } else {
                error = "All groups can't be connect. Please double check device or network"
                channel.send(Step.ERROR)
            }
        })
    }

    /**
     * Example: one S-Box with a 4-cabinet group and another with groups of 2 and 3 gives a total
     * of 9.
     */
    internal fun computeNumOfAllCabinets(){
        listAvailableSbox.forEach { sbox ->
             sbox.cabinetGroups.forEach { group ->
                 numOfAllCabinets += group.numOfCabinets
             }
        }
    }

    /**
     * Wraps the status in an Event before posting it.
     */
    internal fun setReadingFileStatus(status: State) {
        readingFileStatus.postValue(Event(status))
    }
    /**
     * take picture and process image
     * */
    fun processImage(mat: Mat) {
        // Runs once for each capture. The value of currentColorImg at the time the picture arrives
        // decides which Mat is replaced and which step is sent next.
        jobArr.add(viewModelScope.launch(Dispatchers.Default) {
            _takePicture.postValue(false)
            when (currentColorImg) {
                ColorBitmap.BLACK -> {
                    blackImg = mat
                    _result.postValue(Util.matToBitmap(mat))
                    channel.send(Step.SET_CABINET_PATTERN_COLOR)
                }
                ColorBitmap.COLORED -> {
                    coloredImg = mat
                    _result.postValue(Util.matToBitmap(mat))
                    channel.send(Step.SET_CABINET_PATTERN_OFF)
                }
                ColorBitmap.NORMAL -> {
                    originalImg = mat
                    channel.send(Step.DONE)
                }
            }
        })
    }

    /**
     * Hides start, sets progress to 0 and clears run state before the first connection step.
     * showResult also calls it to retry, after changing currentPattern.
     */
    fun startProcess(){
        jobArr.add(viewModelScope.launch {
            _canStart.postValue(false)
            _currentProgress.postValue(0)
            resetData()
            channel.send(Step.CREATE_SBOX_CONNECTION)
        })
    }

    /**
     * Set pattern of sbox-es to black
     * */
    private fun setAllSboxPatternToBlack() {
        // Sends currentPattern with no cabinet id to every available S-Box and records a copy of
        // each that acknowledges. One acknowledgement is enough to go on. It then marks the next
        // capture as BLACK and waits DEFAULT_DELAY before asking for the picture.
        jobArr.add(viewModelScope.launch(Dispatchers.IO) {
            var isAck = false
            listAvailableSbox.forEach { sbox ->
                val ack = sbox.sendCommand(
                    arrayListOf(currentPattern),
                    CommandDetail.PATTERN_DISPLAY.first,
                    CommandDetail.PATTERN_DISPLAY.second
                )
                if (Utils.isAckSignal(ack)) {
                    listSboxNeedResetPattern.add(sbox.copy())
                    isAck = true
                }
            }
            if (isAck) {
                currentColorImg = ColorBitmap.BLACK
                delay(DEFAULT_DELAY)
                _takePicture.postValue(true)
            } else {
                error = "Set sbox pattern fail. Please double check device or network"
                channel.send(Step.ERROR)
            }
        })
    }

    private fun setCabinetOnPatternColor(group: CabinetGroup, cabinet: Cabinet) {
        // Lights the current cabinet with GREEN_PATTERN and records it when setPattern returns
        // true. The capture is requested whatever the result.
        jobArr.add(viewModelScope.launch(Dispatchers.IO) {
            if (setPattern(GREEN_PATTERN, group, cabinet.id)) {
                listCabinetNeedResetPattern.add(Pair(cabinet.copy(), group.copy()))
            }
            currentColorImg = ColorBitmap.COLORED
            delay(DEFAULT_DELAY)
            _takePicture.postValue(true)
        })
    }

    private fun setCabinetOnPatternOff(group: CabinetGroup, cabinet: Cabinet) {
        // Sets the cabinet back to NORMAL_PATTERN and drops reset entries with that cabinet id
        // from any group. It goes straight to detection with no capture. Setting NORMAL here makes
        // the later final capture land in originalImg.
        jobArr.add(viewModelScope.launch(Dispatchers.IO) {
            if (setPattern(NORMAL_PATTERN, group, cabinet.id)) {
                listCabinetNeedResetPattern.removeAll { it.first.id == cabinet.id }
            }
            currentColorImg = ColorBitmap.NORMAL
            delay(DEFAULT_DELAY)
            channel.send(Step.DETECT_CABINET)
        })
    }

    /**
     * Handle detection
     * */
    private fun detectCabinet(cabinet: Cabinet) {
        jobArr.add(viewModelScope.launch(Dispatchers.Default) {
            // If the first helper gives no rectangle, it falls back to filterByColor on
            // coloredImg. If both give none, imageRect keeps its old value. The cabinet is the
            // list's own object, so the rectangle is stored there unless getCurrentCabinet
            // returned its fallback.
            val result = Util.getMatAndRectAreaDetected(coloredImg, blackImg)
            (result.second ?: Util.filterByColor(coloredImg))?.let { cabinet.imageRect = it }
            if (numOfCabinetsProcess < numOfAllCabinets) {
                numOfCabinetsProcess++
            }
            // Example: 3 of 8 gives 0.375 × 100, so 37. With a total of zero, 0/0 is NaN and toInt
            // turns it into 0.
            val progress = ((numOfCabinetsProcess.toFloat() / numOfAllCabinets) * 100).toInt()
            _currentProgress.postValue(min(progress, 100))
            channel.send(Step.GO_NEXT_CABINET)
        })
    }

    /**
     * Check current cabinet, then -> next cabinet in the group
     *                            -> next group in the sbox
     *                            -> next sbox
     *                            -> else turn sbox pattern off
     * */
    private fun checkNextCabinet() {
        // Advances like an odometer. Example: with two groups where group 0 has 3 cabinets,
        // indices (0,0,2) become (0,1,0). Bounds use group.numOfCabinets, not listCabinet.size.
        // Any exception resets the state.
        jobArr.add(viewModelScope.launch(Dispatchers.Default) {
            try {
                val sbox = listAvailableSbox[currentSboxIndex]
                val group = sbox.cabinetGroups[currentGroupIndex]
                when {
                    currentCabinetIndex < group.numOfCabinets - 1 -> {
                        currentCabinetIndex++
                    }
                    currentGroupIndex < sbox.cabinetGroups.size - 1 -> {
                        currentGroupIndex++
                        currentCabinetIndex = 0
                    }
                    currentSboxIndex < listAvailableSbox.size - 1 -> {
                        currentSboxIndex++
                        currentGroupIndex = 0
                        currentCabinetIndex = 0
                    }
                    else -> {
                        channel.send(Step.SET_SBOX_PATTERN_OFF)
                        return@launch
                    }
                }
                channel.send(Step.SET_CABINET_PATTERN_COLOR)
            } catch (e: Exception) {
                Log.e(TAG, "Loi ne: ${e.message}")
                resetState()
            }
        })
    }

    private fun setOffPatternSbox() {
        // Sends NORMAL_PATTERN with id 1 to every S-Box in listSbox, not only the available ones.
        // It then asks for the final capture, which processImage turns into DONE.
        jobArr.add(viewModelScope.launch(Dispatchers.IO) {
            listSbox.forEach { sbox ->
                val isSet = setPattern(NORMAL_PATTERN, sbox, 1)
                currentColorImg = ColorBitmap.NORMAL
                if (isSet) {
                    listSboxNeedResetPattern.removeAll { it.ip == sbox.ip }
                }
            }
            delay(DEFAULT_DELAY)
            _takePicture.postValue(true)
        })
    }

    /**
     * Draw rectangle & ghi so
     * */
    private fun showResult() {
        // For each available S-Box, draws every cabinet's rectangle and id on originalImg. Groups
        // with no cabinet of positive width and height are removed. An S-Box with any group left
        // is mapped into CalibrationDataStore.listAvailableSbox.
        jobArr.add(viewModelScope.launch(Dispatchers.Default) {
            CalibrationDataStore.listAvailableSbox.clear()

            listAvailableSbox.forEach { sbox ->
                val cabinetGroups = mutableListOf<CabinetGroup>()
                var isAvailable = false
                val iteratorGroup = sbox.cabinetGroups.iterator()
                while (iteratorGroup.hasNext()) {
                    val group = iteratorGroup.next()
                    cabinetGroups.add(group)
                    var isAvailableCabinet = false
                    for (cabinet in group.listCabinet) {
                        if (cabinet.imageRect.width > 0 && cabinet.imageRect.height > 0) {
                            isAvailableCabinet = true
                        }
                        with(cabinet.imageRect) {
                            Imgproc.rectangle(originalImg, tl(), br(), Scalar(255.0, 0.0, 0.0, 0.8), 3)
                            val labelX = x + width / 2.0
                            val labelY = y + height / 2.0
                            Imgproc.putText(
                                originalImg,
                                cabinet.id.toString(),
                                Point(labelX, labelY),
                                Imgproc.FONT_HERSHEY_SIMPLEX,
                                1.0,
                                Scalar(0.0, 255.0, 0.0),
                                4
                            )
                        }
                    }
                    if (isAvailableCabinet) {
                        isAvailable = true
                    } else {
                        //remove this group
                        iteratorGroup.remove()
                    }
                }
                if (isAvailable) {
                    CalibrationDataStore.listAvailableSbox.add(CalculateUtils.mapSbox(sbox))
                }
                // If every group was removed, the S-Box gets its full group list back.
                if (sbox.cabinetGroups.isEmpty()) sbox.cabinetGroups = cabinetGroups
            }

            _result.postValue(Util.matToBitmap(originalImg))
            // If sorting throws, the run is retried with the pattern moving from RED to BLACK to
            // BLUE and back to RED. tryCount goes 0, 1, 2, 3 and the fourth failure posts FAIL, so
            // there are at most four runs.
            try {
                delay(DEFAULT_DELAY)
                CalibrationDataStore.sortedListSbox = CalculateUtils.sortSboxList(CalibrationDataStore.listAvailableSbox)
                _doneStatus.postValue(Event(DoneStatus.SUCCESS))
                tryCount = 0
            } catch (e: Exception) {
                Log.e(TAG, "Detect layout error: ${e.message}")
                if (tryCount < RETRY_MAX) {
                    tryCount++
                    currentPattern = when(currentPattern){
                        BLACK_PATTERN -> BLUE_PATTERN
                        RED_PATTERN -> BLACK_PATTERN
                        else -> RED_PATTERN
                    }
                    startProcess()
                } else {
                    tryCount = 0
                    error = "Some cabinets can't be detected. Please reset sbox/cabinet and try again"
                    _doneStatus.postValue(Event(DoneStatus.FAIL))
                    channel.send(Step.IDLE)
                }
            }
        })
    }

    private fun resetPatternForAllCabinet(){
        // Sends NORMAL_PATTERN to every cabinet of every group of the available S-Boxes, one
        // command at a time on IO.
        viewModelScope.launch(Dispatchers.Default) {
            listAvailableSbox.forEach { sbox ->
                sbox.cabinetGroups.forEach { group ->
                    group.listCabinet.forEach { cabinet ->
                        withContext(Dispatchers.IO){
                            setPattern(NORMAL_PATTERN, group, cabinet.id)
                        }
                    }
                }
            }
        }
    }

    private fun getCurrentGroup(): CabinetGroup {
        // An index out of range returns an empty CabinetGroup, so the step still runs with it.
        return try {
            listAvailableSbox[currentSboxIndex].cabinetGroups[currentGroupIndex]
        } catch (e: Exception) {
            Log.e(TAG, "Loi ne ${e.message}")
            CabinetGroup()
        }
    }

    private fun getCurrentCabinet(): Cabinet {
        return try {
            listAvailableSbox[currentSboxIndex].cabinetGroups[currentGroupIndex].listCabinet[currentCabinetIndex]
        } catch (e: Exception) {
            Log.e(TAG, "Loi ne ${e.message}")
            Cabinet()
        }
    }

    /**
     *
     * @return true if the pattern was sent to all, got no response or was acknowledged
     * @return false otherwise
     * */
    internal fun setPattern(coloredData: Int, device: Device, id: Int): Boolean {
        // When id is 254, the command goes out with allData true and the result is treated as
        // success without reading the reply.
        val allData = id == 254
        val ack = device.sendCommand(
            arrayListOf(coloredData),
            CommandDetail.PATTERN_DISPLAY.first,
            CommandDetail.PATTERN_DISPLAY.second,
            id,
            allData
        )
        return if (allData) {
            true// don't need to check
        } else if (ack.isEmpty()) {
            true
        } else if (Utils.isAckSignal(ack)) {
            true
        } else {
            false
        }
    }


    fun readDataFromFile(uri: String, context: Context, onDone: () -> Unit, onError: (Int) -> Unit) {
        // Runs the top-level readDataFromFile on IO and passes this view model to it.
        viewModelScope.launch(Dispatchers.IO) {
            readDataFromFile(context, uri, this@SboxLayoutDetectionViewModel, onDone, onError)
        }
    }

    /**
     * Stores the sorted list and the layout as Size(col, row). The !! on col and row throws if
     * either is null.
     */
    internal fun sortSboxsFromJson(list: List<Sbox>, jsonList: JsonSboxData) {
        CalibrationDataStore.sortedListSbox = CalculateUtils.sortMultiSboxFromJson(jsonList, list)
        CalibrationDataStore.sboxsLayout = Size(jsonList.col!!, jsonList.row!!)
    }

    /**
     * Returns false if col or row is null or there are fewer S-Boxes than col × row; for example,
     * a 2×3 layout needs at least 6. Each S-Box is matched to a JSON entry by ip and model name.
     * Every JSON group must then match a group by ip and cabinet count, and every cabinet must
     * match on resolution and module size.
     */
    internal fun compareSboxs(list: List<Sbox>, jsonList: JsonSboxData): Boolean {
        Log.d(TAG, "compareSbox-es entry")
        //calibration sbox-es layout is (col,row)
        val isAvailableJsonFile =
            jsonList.col != null && jsonList.row != null && list.size >= (jsonList.col!! * jsonList.row!!)
        if (!isAvailableJsonFile) {
            Log.d(TAG, "compareSbox-es: false -> different sbox-es layout")
            return false
        }
        var sboxCount = 0

        list.forEach { sbox ->
            val availableSbox = jsonList.sboxs.firstOrNull { jsonSbox ->
                sbox.ip == jsonSbox.ip && sbox.info.modelName == jsonSbox.modelName
            }

            if (availableSbox != null) {
                sboxCount++
                availableSbox.groups.forEach jsonGroupForeach@{ jsonGroup ->
                    val availableGroup = sbox.cabinetGroups.firstOrNull { cabinetGroups ->
                        jsonGroup.ip == cabinetGroups.ip && jsonGroup.cabinets.size == cabinetGroups.listCabinet.size
                    }
                    if (availableGroup == null) {
                        Log.d(TAG, "compare Sbox-es: false -> different group")
                        return false
                    } else {
                        availableGroup.listCabinet.forEach cabinetForeach@{ cabinet ->
                            val availableCabinet = jsonGroup.cabinets.firstOrNull { jsonCabinet ->
                                jsonCabinet.id == cabinet.id
                            }
                            // moduleType.second holds a size such as "4x3", which splits into
                            // column 4 and row 3. toInt throws if either part is not a number.
                            if (cabinet.cabinetInfo != null) {
                                Modules.listModule.firstOrNull {
                                    it.first == cabinet.cabinetInfo!!.module
                                }?.let {
                                    cabinet.moduleType = it
                                }
                            }
                            Log.d(TAG, "cabinet id: ${cabinet.id} moduleType: ${cabinet.moduleType}")
                            val actualColModuleType = cabinet.moduleType.second.substringBefore("x").toInt()
                            val actualRowModuleType = cabinet.moduleType.second.substringAfter("x").toInt()

                            Log.d(TAG, "cabinet id: ${cabinet.id} cabinetInfo: ${cabinet.cabinetInfo}")
                            // A cabinet with no JSON entry fails here, even if both resolutions
                            // are null.
                            val isAvailableCabinetInfo =
                                cabinet.cabinetInfo?.height == availableCabinet?.resolutionHeight
                                        && cabinet.cabinetInfo?.width == availableCabinet?.resolutionWith
                                        && availableCabinet != null
                                        && availableCabinet.col == actualColModuleType
                                        && availableCabinet.row == actualRowModuleType
                            if (isAvailableCabinetInfo) {
                                Log.d(TAG, "compareSbox-es: need to do something?")
                            } else {
                                Log.d(TAG, "compareSbox-es: false -> different cabinet.cabinetInfo")
                                return false
                            }
                        }
                    }
                }
            } else {
                Log.d(TAG, "compare Sbox-es don't find the sbox")
            }
        }
        // A JSON entry matched by two S-Boxes counts twice toward this total.
        return sboxCount == jsonList.sboxs.size
    }

    /**
     * Uses each cabinet's stored position and size as its rectangle for the first available S-Box,
     * with no capture, then publishes and sorts the result.
     */
    internal suspend fun handleAllInOneIrregularPosition() {
        CalibrationDataStore.listAvailableSbox.clear()
        val sbox = listAvailableSbox[0]
        sbox.cabinetGroups.forEach { group ->
            group.listCabinet.forEach { cabinet ->
                val rect = Rect(
                    cabinet.horPosition,
                    cabinet.verPosition,
                    cabinet.width,
                    cabinet.height
                )
                Log.e(TAG, "DEBUG cabinet position: ${cabinet.horPosition} - ${cabinet.verPosition} *** ${cabinet.width} - ${cabinet.height}")
                cabinet.imageRect = rect
            }
        }
        CalibrationDataStore.listAvailableSbox.add(CalculateUtils.mapSbox(sbox))
        CalibrationDataStore.sortedListSbox = CalculateUtils.sortSboxList(CalibrationDataStore.listAvailableSbox)
        _doneStatus.postValue(Event(DoneStatus.SUCCESS))
    }

    fun stopProcess() {
        viewModelScope.launch(Dispatchers.Default){
            try {
                _takePicture.postValue(false)
                // Running jobs are cancelled and awaited before patterns are restored, so they
                // cannot re-apply a pattern or change the reset lists partway through. resetState
                // always runs afterwards, even if restoring throws.
                jobArr.toList().forEach { job ->
                    if (job.isActive) {
                        job.cancelAndJoin()
                    }
                }
                jobArr.clear()
                listSboxNeedResetPattern.forEach { sbox ->
                    withContext(Dispatchers.IO){
                        setPattern(NORMAL_PATTERN, sbox, 1)
                    }
                }
                listCabinetNeedResetPattern.forEach { pair ->
                    withContext(Dispatchers.IO){
                        setPattern(NORMAL_PATTERN, pair.second, pair.first.id)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Loi ne: ${e.message}")
            } finally {
                resetState()
            }
        }
    }

    /**
     * IDLE is sent first, and handling it also posts canStart true.
     */
    private suspend fun resetState(){
        channel.send(Step.IDLE)
        resetData()
        _canStart.postValue(true)
        _doneStatus.postValue(Event(DoneStatus.IDLE))
    }

    /**
     * Pattern values are sent as command data. DEFAULT_DELAY is the wait in milliseconds between
     * setting a pattern and the next step. RETRY_MAX limits the retries in showResult.
     */
    companion object {
        private const val BLACK_PATTERN = 0
        private const val RED_PATTERN = 26
        private const val BLUE_PATTERN = 58
        private const val GREEN_PATTERN = 42
        private const val NORMAL_PATTERN = 255
        private const val DEFAULT_DELAY = 500L
        internal val TAG = SboxLayoutDetectionViewModel::class.simpleName
        private const val IGNORE_DETECT = false
        private const val RETRY_MAX = 3
    }
}
