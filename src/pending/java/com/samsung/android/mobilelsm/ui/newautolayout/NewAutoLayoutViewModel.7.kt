package com.samsung.android.mobilelsm.ui.newautolayout

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CSbox
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.CalculateUtils
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.core.Mat
import org.opencv.core.Rect
import org.opencv.core.Scalar
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import kotlin.math.roundToInt
import vd.samsung.business.Result
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.ProductInfo
import vd.samsung.business.impl.GetProductInfoUseCase

/**
 * Drives the automatic layout detection of an S-Box: fetches product info for
 * cabinets, detects each cabinet group and advances to the next group.
 */
class NewAutoLayoutViewModel : ViewModel() {

    companion object {
        private val TAG = NewAutoLayoutViewModel::class.simpleName
    }

    /**
     * This is the index into the S-Box cabinet groups. resetState sets it back to 0.
     */
    private var currentGroupIndex = 0
    private lateinit var processingSbox: CSbox
    /**
     * Jobs are appended and never removed. resetState cancels the ones still active.
     */
    private val jobArr = mutableListOf<Job>()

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
        ERROR
    }

    /**
     * The channel is unlimited so that trySend from non-suspending code never fails for lack of
     * capacity.
     */
    internal val channel = Channel<Step>(Channel.UNLIMITED)



    /**
     * While the index is still within the groups, the pattern step is repeated for the current
     * group. Otherwise detection is finished, and the state is reset unless groups are queued for
     * retry.
     */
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
     * those jobs, and cancelling it first could prevent the send.
     */
    private suspend fun resetState() {
        this@NewAutoLayoutViewModel.isRunningRetry = false
        listGroupNeedRetry = mutableListOf()
        this@NewAutoLayoutViewModel.currentGroupIndex = 0
        // This clears the arranged flags on both cabinets and groups, along with the collected
        // rects, so a later pass starts from scratch.
        processingSbox.cabinetGroups.forEach {
            it.cabinets.forEach { it.alreadyArranged = false }
            it.alreadyArranged = false
            it.imageRects = mutableSetOf()
        }
        channel.send(Step.IDLE)
        jobArr.forEach {
            if (it.isActive)
                it.cancel()
        }

    }


    /**
     * On success, the cabinet with id 1 is marked arranged, and the result check is queued.
     * Nothing happens if there is no current group.
     */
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
     * This stores the product info on the cabinet. Any non-success result throws, so callers must
     * catch it.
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

    private val getProductInfoUseCase: GetProductInfoUseCase = GetProductInfoUseCase()

    private var isRunningRetry: Boolean = false

    internal var listGroupNeedRetry: MutableList<CCabinetGroup> = emptyList<CCabinetGroup>().toMutableList()

    private var isCalibrationCabinetMode: Boolean = false

    private val _currentGroupProcessing = MutableLiveData<CCabinetGroup?>()

    val currentGroupProcessing: LiveData<CCabinetGroup?> = _currentGroupProcessing

    private val sbox: LiveData<Sbox> = MutableLiveData()

    private var firstColoredGroupImg: Mat = Mat()

    private var secondColoredGroupImg: Mat = Mat()

    private val _result = MutableLiveData<Bitmap?>()

    private val _clearDraw = MutableLiveData<Boolean?>(null)

    val clearDraw: LiveData<Boolean?> = _clearDraw
    
    suspend fun nextProcess() {
        checkNextGroup()
    }

    private suspend fun detectGroup(group: CCabinetGroup) {
        jobArr.add(viewModelScope.launch(Dispatchers.IO) {
            if (!this.isActive) return@launch
            //step 1 detect area group
            withContext(Dispatchers.Default) {
                group.imageRect =
                    Util.getRectDetected(firstColoredGroupImg, secondColoredGroupImg)
            }

            //step 2 detect group
            val matAndRect = Util.getMatAndRectAreaDetected(firstColoredGroupImg, secondColoredGroupImg)
            // The raw detection image is posted first. If no area rect was found, a colour filter
            // on the first image is tried instead. Any rect found is outlined, posted again, and
            // replaces the imageRect computed in step 1.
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

            var ratio = CalculateUtils.computeRatioWidthHeightImage(matAndRect.first)
            // This falls back to the detected rect's own aspect ratio when the image ratio comes
            // back as 0. For example, 1200x600 gives 2.0.
            if (ratio == 0.0f) ratio = group.imageRect.width / group.imageRect.height.toFloat()

            // The size is read from the first cabinet only, so the layout math assumes every
            // cabinet in a group shares it. A missing productInfo yields 0, and first() throws on
            // an empty cabinet list.
            val cabinetWidth = group.listCabinet.first().productInfo?.width ?: 0
            val cabinetHeight = group.listCabinet.first().productInfo?.height ?: 0
            Log.e(TAG, "groupAreaRatio: $ratio")
            Log.e(TAG, "numOfCabinets: ${group.numOfCabinets}")
            Log.e(TAG, "cabinet width: $cabinetWidth - height: $cabinetHeight")

            //step 3 compute cols/rows and group area
            withContext(Dispatchers.Default) {
                // If the job was cancelled, the cols/rows computation is skipped, and the logs
                // below print whatever colsRows already held.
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
            // The next step is only queued while this job is still active, so a cancelled run does
            // not advance the flow.
            if (isActive)
                channel.send(Step.SET_CABINET_PATTERN_COLOR)
        })

    }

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
                // Both sides are integer-divided before the conversion to double, so the fraction
                // is lost. For example, a width of 1000 over 3 cols gives 333, not 333.33.
                val cabinetWidth = (rect.width / cols).toDouble()
                val cabinetHeight = (rect.height / rows).toDouble()

                // Create Rects for each unarranged cabinet based on totalCabinet.
                val cabinetRects = MutableList(totalCabinet) { rect.clone() }

                cabinetRects.forEach {
                    it.width = cabinetWidth.roundToInt()
                    it.height = cabinetHeight.roundToInt()
                }
                val validCabinets =
                    group.listCabinet.filter { !it.alreadyArranged && it.imageLoc != null }
                        .sortedBy { it.imageLoc!!.x }
                // Only cabinets that are not yet arranged and have an image location take part.
                // Throwing here stops this job before any rect is assigned or any group update is
                // posted.
                if (validCabinets.isEmpty()) {
                    Log.e(TAG, "All cabinets are already arranged.")
                    throw(RuntimeException("There is no cabinet to arrange."))
                }
                // zip stops at the shorter list. Cabinets beyond the number of returned rects keep
                // their previous positions.
                val best = bestOverlapAssignment(validCabinets, cabinetRects)
                validCabinets.zip(best).forEach { (dv, rect) ->
                    dv.srcX = rect.x + rect.width / 2
                    dv.srcY = rect.y + rect.height / 2

                    // These are the centre coordinates divided by the cabinet size. A centre at x
                    // 450 in a 300-wide rect gives 1.5.
                    dv.rationDstX = dv.srcX.toDouble() / rect.width
                    dv.rationDstY = dv.srcY.toDouble() / rect.height

                    // The destination is zeroed here. Only the source centre, the ratios and the
                    // size come from the assignment.
                    dv.destX = 0
                    dv.destY = 0
                    dv.size = Size(rect.width.toDouble(), rect.height.toDouble())
                }
                _currentGroupProcessing.postValue(group)
            }
        )

    }

    /**
     * Returns null when the index is outside the groups, for example after advancing past the last
     * one.
     */
    private fun getCurrentGroup(): CCabinetGroup? {
        if (currentGroupIndex in this.processingSbox.cabinetGroups.indices){
            return this.processingSbox.cabinetGroups[currentGroupIndex]
        }else{
            return null
        }
    }

    /**
     * Advances to the next group and restarts its pattern step. When the last group has been
     * reached, it queues CHECK_RESULT instead. Any failure resets the whole state.
     */
    private suspend fun checkNextGroup() {
        viewModelScope.launch(Dispatchers.Default) {
            _clearDraw.postValue(true)
            if (this.isActive) {
                try {
                    when {
                        isRunningRetry && listGroupNeedRetry.isNotEmpty() -> {
                            if (currentGroupIndex<listGroupNeedRetry.size - 1){
                                currentGroupIndex += 1
                                // Groups already arranged are skipped by recursing, which launches
                                // another job for the following index.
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
            // The job is kept so that resetState can cancel it.
            jobArr.add(this)
        }
    }
}

class NewAutoLayoutViewModelFactory(private val appContext: Context) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
