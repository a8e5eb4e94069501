/*
 * Backs a manual cabinet-layout editor: it holds the device list, a copied working cabinet group
 * and a snapshot of that group's cabinets, and edits go to the working copy until a save. A caller
 * loads devices with setListSboxData, picks a group with setCurrentCabinetGroup or changeTarget,
 * then supplies geometry through setDataLayout and the cabinet list through setDataListCabinet.
 * Selection toggles feed handleOtherData, which rebuilds the selected list that the alignment,
 * auto-alignment and X/Y methods read. saveAndResetStatus writes the working cabinets back into
 * the device list and flags the group, and sendNewPosition later pushes every flagged group to its
 * devices on a background coroutine.
 */
package com.samsung.android.mobilelsm.ui.manuallayout

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.listAlignItem
import com.samsung.android.mobilelsm.data.listAutoItem
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManualSetLayoutViewModel : ViewModel() {
    // Init
    lateinit var listSbox: MutableList<Sbox>
    /**
     * Snapshot of the working cabinets, taken in setDataListCabinet; checkingSaveStatus compares
     * against it and resetPosition restores from it, so both throw
     * UninitializedPropertyAccessException if called before setDataListCabinet.
     */
    private lateinit var defaultCabinetGroup: CabinetGroup
    /**
     * Rebuilt only in handleOtherData from the isSelected flags; the alignment and X/Y methods
     * read index 0, so they expect at least one selected cabinet.
     */
    private lateinit var selectedList: List<Cabinet>
    /**
     * Layout size in layout units, used as the target when a single cabinet is aligned to an edge
     * or centre.
     */
    private var layoutHeight: Float = 0F
    private var layoutWidth: Float = 0F
    /**
     * Grid size that drives the auto-align counters and the mirrored cell index (rowNumber -
     * (countRow + 1)).
     */
    private var rowNumber: Int = 0
    private var colNumber: Int = 0
    /**
     * Scale between posted X/Y values and layout units: an X of 960 with ratioWidth 2 becomes a
     * left of 480.
     */
    private var ratioWidth: Float = 0F
    private var ratioHeight: Float = 0F

    /**
     * Posted only through postValueCurrentCabinetGroup, so observers see the working group at the
     * moments a caller chooses.
     */
    private val _cabinetGroup = MutableLiveData<CabinetGroup>()
    val cabinetGroup: LiveData<CabinetGroup>
        get() = _cabinetGroup


    // XY
    val enableShowID = MutableLiveData(true)
    /**
     * True only while exactly one cabinet is selected (set in handlePositionXY).
     */
    val enableXY = MutableLiveData(false)
    /**
     * Posted by checkingSaveStatus and resetData, and again by checkingSaveDoneStatus, whose later
     * post wins.
     */
    val enableSave = MutableLiveData(false)
    /**
     * True once any group has been saved or the working group differs from its snapshot.
     */
    val enableSaveDone = MutableLiveData(false)
    /**
     * IPs of groups saved by onSavePositionOfCabinet; one is added on every save, and only whether
     * the list is empty is read.
     */
    private val listSetLayout = mutableListOf<String>()
    /**
     * Strings so they bind to text fields; "0000" is posted when not exactly one cabinet is
     * selected, and getCurrentXY parses these back with toInt.
     */
    val positionX = MutableLiveData("0000")
    val positionY = MutableLiveData("0000")

    // MarkItem select
    private var currentAlign: Int = -1
    /**
     * Index into listAutoItem of the highlighted auto-align entry, or -1 for none; currentAlign
     * does the same for listAlignItem.
     */
    private var currentAutoAlign: Int = -1

    // Work
    private var alignId: Int = -1
    /**
     * Grid cursor for auto-align, reset to 0,0 at the start of each run and advanced once per
     * cabinet.
     */
    private var countRow: Int = 0
    private var countCol: Int = 0
    /**
     * Copy of the chosen device with copied groups; its model name and group count pick the
     * placement rules.
     */
    private var currentSbox: Sbox = Sbox()
    /**
     * Working group whose cabinets are copies, so edits do not reach listSbox until
     * onSavePositionOfCabinet writes them back.
     */
    var currentCabinetGroup: CabinetGroup = CabinetGroup()

    /**
     * Cleared at the start of sendNewPosition.
     */
    var isSaveDoneProcessing = false
    var hasInitializedData = false
    /**
     * Returns the working group's own list, so changes made through it change the working group.
     */
    val listCabinet: MutableList<Cabinet>
        get() = currentCabinetGroup.listCabinet
    val currSbox: Sbox
        get() = currentSbox

    companion object {
        private val TAG = ManualSetLayoutViewModel::class.simpleName
    }

    init {
        Log.d(TAG, "Checking view model $this: ")
    }

    /**
     * Looks through every device for a group with this IP and calls findAndSetCG for each match,
     * so if several devices hold the IP the last one wins; with no match the state is left as it
     * was. Unlike changeTarget it does not reset the alignment state.
     */
    fun setCurrentCabinetGroup(cabinetGroupIP: String) {
        listSbox.forEach { itSbox ->
            val foundCabinetGr = itSbox.cabinetGroups.find { itCabinetGr ->
                itCabinetGr.ip == cabinetGroupIP
            }
            if (foundCabinetGr != null) {
                findAndSetCG(itSbox, cabinetGroupIP)
            }
        }
    }

    fun setListSboxData(list: MutableList<Sbox>) {
        // toMutableList copies only the list, so the Sbox objects stay shared with the caller and
        // later saves change them too.
        listSbox = list.toMutableList()
    }

    fun postValueCurrentCabinetGroup() {
        // postValue lets this run off the main thread; observers get the value on the main thread.
        _cabinetGroup.postValue(currentCabinetGroup)
    }

    /**
     * Does nothing if no device has sboxIp; otherwise selects the group and clears the alignment
     * choices and X/Y fields.
     */
    fun changeTarget(sboxIp: String, cabinetGroupIP: String) {
        val foundSbox = listSbox.find { itSbox ->
            itSbox.ip == sboxIp
        }
        if (foundSbox != null) {
            findAndSetCG(foundSbox, cabinetGroupIP)
            resetData()
        }
    }

    /**
     * Posts rather than sets so it can run from any thread; enableSaveDone and listSetLayout are
     * left untouched.
     */
    private fun resetData() {
        currentAlign = -1
        currentAutoAlign = -1

        alignId = -1

        enableShowID.postValue(true)
        enableXY.postValue(false)
        enableSave.postValue(false)

        positionX.postValue("0000")
        positionY.postValue("0000")
    }

    /**
     * Both flags become true if any group was already saved or the current group was edited; with
     * an empty listSetLayout and saveResult false both are false.
     */
    private fun checkingSaveDoneStatus(saveResult: Boolean) {
        Log.d(TAG, "checkingSaveDoneStatus: ${listSetLayout.isNotEmpty()}")
        enableSaveDone.postValue(listSetLayout.isNotEmpty() || saveResult)
        enableSave.postValue(listSetLayout.isNotEmpty() || saveResult)
    }

    fun checkingWasEdited() {
        // checkingSaveStatus posts enableSave first; the post made in checkingSaveDoneStatus comes
        // later and replaces it.
        val result = checkingSaveStatus()
        checkingSaveDoneStatus(result)
    }

    /**
     * Sorts both lists in place the same way so that index i names the same cabinet id in each,
     * then compares left and top truncated to Int. Values 10.7 and 10.2 both become 10 and count
     * as equal; right and bottom are not compared.
     */
    private fun checkingSaveStatus(): Boolean {
        sortListCabinetById(currentCabinetGroup.listCabinet)
        sortListCabinetById(defaultCabinetGroup.listCabinet)
        val checkLeft = Utils.isEqual(
            currentCabinetGroup.listCabinet.map { it.left.toInt() },
            defaultCabinetGroup.listCabinet.map { it.left.toInt() },
        )

        val checkTop = Utils.isEqual(
            currentCabinetGroup.listCabinet.map { it.top.toInt() },
            defaultCabinetGroup.listCabinet.map { it.top.toInt() },
        )

        Log.d(
            TAG, "checkingSaveStatus: " +
                    "left " +
                    "current ${currentCabinetGroup.listCabinet.map { it.left.toInt() }} " +
                    "- default ${defaultCabinetGroup.listCabinet.map { it.left.toInt() }} " +
                    "| " +
                    "top " +
                    "current ${currentCabinetGroup.listCabinet.map { it.top.toInt() }} " +
                    "- default ${defaultCabinetGroup.listCabinet.map { it.top.toInt() }}"
        )

        Log.d(TAG, "checkingSaveStatus:  ${checkLeft} -  $checkTop")
        // True when left or top differs in at least one cabinet.
        val result = !(checkLeft && checkTop)
        enableSave.postValue(result)
        return result // true when left or top differs from the default
    }

    /**
     * Copies the group and each of its cabinets so edits stay off listSbox, and publishes the
     * copies to MdcDataStore. currentSbox is replaced even when the group IP is not found on this
     * device.
     */
    private fun findAndSetCG(foundSbox: Sbox, cabinetGroupIP: String) {
        val foundCabinetGroup = foundSbox.cabinetGroups.find { it.ip == cabinetGroupIP }
        if (foundCabinetGroup != null) {
            currentCabinetGroup = foundCabinetGroup.copy(
                listCabinet = foundCabinetGroup.listCabinet.map { it.copy() }.toMutableList()
            )

            Log.d(TAG, "findAndSetCG: >>>>> ${currentCabinetGroup.listCabinet}")
            MdcDataStore.selectedCabinetGroup = currentCabinetGroup
        }
        // The device copy gets its own copied groups, so currentSbox.cabinetGroups are separate
        // objects from currentCabinetGroup.
        currentSbox = foundSbox.copy(
            ip = foundSbox.ip,
            cabinetGroups = foundSbox.cabinetGroups.map { ct ->
                ct.copy(
                    listCabinet = ct.listCabinet.map { it.copy() }.toMutableList()
                )
            }.toMutableList()
        )
        MdcDataStore.selectedSbox = currentSbox
    }

    /**
     * Takes the caller's list as the working list itself, not a copy, and snapshots copies of its
     * cabinets as the default; call it after each group switch so comparison and reset use the new
     * group.
     */
    fun setDataListCabinet(listCabinet: MutableList<Cabinet>) {
        currentCabinetGroup.listCabinet = listCabinet
        defaultCabinetGroup = currentCabinetGroup.copy(
            listCabinet = currentCabinetGroup.listCabinet.map { cb ->
                cb.copy()
            }.toMutableList()
        )
    }

    /**
     * Flips isSelected for the matching id and does nothing for an unknown id; selectedList only
     * follows after handleOtherData.
     */
    fun updateDataStatus(id: Int) {
        Log.d(TAG, "updateDataStatus: Entry")
        listCabinet.find { cb ->
            cb.id == id
        }?.apply {
            isSelected = !isSelected
        }
    }

    /**
     * Works like a radio button: the entry with status 1 drops to 0 and the chosen position gets
     * 1.
     */
    fun updateItemAlignStatus(position: Int) {
        val findOld = listAlignItem.find { alignItem ->
            alignItem.status == 1
        }

        findOld?.apply {
            status = 0
        }
        listAlignItem[position].status = 1
        currentAlign = position
    }

    fun updateItemAutoAlignStatus(position: Int) {
        val findOld = listAutoItem.find { autoItem ->
            autoItem.status == 1
        }
        findOld?.apply {
            status = 0
        }
        listAutoItem[position].status = 1
        currentAutoAlign = position
    }

    // Auto Alignment
    fun handleSelectedAutoAlign(id: Int) {
        // Sorting first makes cabinets fill grid cells in id order, 1, 2, ..., 9, 10, rather than
        // 1, 10, 2.
        sortListCabinetById(currentCabinetGroup.listCabinet)
        countRow = 0
        countCol = 0
        alignId = id

        // Each cabinet gets the cell the counters point at, then the counters move, and then the
        // model-specific adjustments run.
        listCabinet.forEach { cb ->
            if (alignId in 9..12) {
                handleFrom09To12(cb)
            } else {
                handleOthers(cb)
            }

            when (currentSbox.info.modelName) {
                in arrayOf("IA146B-H", "IA110B-H") -> {
                    // With right 300, left grows by 100 and right becomes 200.
                    cb.left += (cb.right) / 3
                    cb.right /= 1.5f

                    // With exactly three groups on these models, the vertical place from the grid
                    // is replaced by a two-level stack picked by alignId.
                    if (currentSbox.cabinetGroups.size == 3) {
                        when (alignId) {
                            1, 2, 5, 6, 11, 12, 15, 16, 17 -> sortTop(cb)
                            else -> sortDown(cb)
                        }
                    }

                    cb.setOtherDetailCenter(ratioWidth)
                }

                "IA146B-U" -> {
                    cb.left += (cb.right) / 3
                    cb.right /= 1.5f
                    cb.setOtherDetailCenter(ratioWidth)
                }

                else -> {
                    cb.setOtherDetail(ratioWidth, ratioHeight)
                }
            }
        }
    }

    /**
     * Cabinet 2 sits at the top spanning two item heights; any other cabinet sits under the first
     * other cabinet in the list. With itemHeightSize 100, cabinet 2 gets 0 to 200 and the other
     * gets 200 to 300.
     */
    private fun sortTop(cb: Cabinet) {
        if (cb.id != 2) {
            val secondCabinet = listCabinet.find { it != cb }!!
            // cabinet 2 comes later in id order: place it first, so its bottom is the new one
            if (secondCabinet.id == 2) sortTop(secondCabinet)
            cb.top = secondCabinet.bottom
            cb.bottom = cb.top + cb.itemHeightSize
        } else {
            cb.top = 0F
            cb.bottom = cb.top + cb.itemHeightSize * 2
        }
    }

    /**
     * Mirror of sortTop: other cabinets take 0 to one item height and cabinet 2 takes the next two
     * heights; with 100 these are 0 to 100 and 100 to 300.
     */
    private fun sortDown(cb: Cabinet) {
        if (cb.id == 2) {
            cb.top = cb.itemHeightSize
            cb.bottom = cb.itemHeightSize * 3
        } else {
            cb.top = 0F
            cb.bottom = cb.top + cb.itemHeightSize
        }
    }

    /**
     * Ordering by digit count and then by value puts [10, 2, 1] as [1, 2, 10], which matches
     * numeric order for non-negative ids.
     */
    private fun sortListCabinetById(listCabinet: MutableList<Cabinet>) {
        listCabinet.sortWith(compareBy({ it.id.toString().length }, { it.id }))
    }


    /**
     * Snake pattern: the first row is filled across the columns, then each later column is walked
     * down on even columns and up on odd ones, turning at rows rowNumber-1 and 1 because row 0 is
     * already used. With 3 rows and 2 columns the cells visited are (0,0), (0,1), (1,0), (2,0),
     * (2,1), (1,1).
     */
    private fun handleFrom09To12(cabinet: Cabinet) {
        val horCondition = getFirstRowHorCond()
        val verCondition = getVerCondItem()

        setTopBottomByCondition(cabinet, verCondition)

        if (countRow == 0) {
            setLeftRightByCondition(cabinet, horCondition)
            handleCountCol()
        } else {
            // Rows after the first use the opposite horizontal mirroring to the first row.
            setLeftRightByCondition(cabinet, !horCondition)
            if (countCol % 2 == 0) {
                if (countRow == rowNumber - 1) countCol += 1 else countRow += 1
            } else {
                if (countRow == 1) countCol += 1 else countRow -= 1
            }
        }

    }

    /**
     * Ids 1 to 8 advance the cursor across columns first and 13 to 18 down rows first; for any
     * other id the cursor does not move, so every cabinet lands in the same cell.
     */
    private fun handleOthers(cabinet: Cabinet) {
        val horCondition = getHorCondItem()
        val verCondition = getVerCondItem()

        setLeftRightByCondition(cabinet, horCondition)
        setTopBottomByCondition(cabinet, verCondition)

        when (alignId) {
            in 1..8 -> {
                handleCountCol()
            }

            in 13..18 -> {
                handleCountRow()
            }
        }
    }

    /**
     * True means rows are counted from the bottom; for 13/14 and 15/16 the direction flips on
     * every other column, giving a snake down and up the columns.
     */
    private fun getVerCondItem(): Boolean {
        return when (alignId) {
            3, 4, 7, 8, 9, 10, 18 -> {
                true
            }

            13, 14 -> {
                countCol % 2 == 0
            }

            15, 16 -> {
                countCol % 2 != 0
            }

            else -> {
                false
            }
        }
    }

    /**
     * True means columns are counted from the right; ids 1 to 4 flip on every other row, giving a
     * snake across the rows.
     */
    private fun getHorCondItem(): Boolean {
        return when (alignId) {
            1, 3 -> {
                countRow % 2 != 0
            }

            2, 4 -> {
                countRow % 2 == 0
            }

            5, 7, 13, 16, 17, 18 -> {
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * With rowNumber 4, countRow 0 and condition true, verPos is 3, so top becomes 3 *
     * itemHeightSize; with false it becomes 0.
     */
    private fun setTopBottomByCondition(cabinet: Cabinet, condition: Boolean) {
        val verPos = if (condition)
            (rowNumber - (countRow + 1)).toFloat()
        else
            countRow.toFloat()
        cabinet.changePosByTop(verPos * cabinet.itemHeightSize)
    }

    /**
     * Same mapping for columns: with colNumber 3, countCol 0 and condition true, left becomes 2 *
     * itemWidthSize.
     */
    private fun setLeftRightByCondition(cabinet: Cabinet, condition: Boolean) {
        val horPos = if (condition)
            (colNumber - (countCol + 1)).toFloat()
        else
            countCol.toFloat()
        cabinet.changePosByLeft(horPos * cabinet.itemWidthSize)
    }

    /**
     * Ids 9 and 11 start the first row from the left; 10 and 12 start it from the right.
     */
    private fun getFirstRowHorCond(): Boolean {
        return when (alignId) {
            9, 11 -> {
                false
            }

            else -> {
                true
            }
        }
    }

    /**
     * With colNumber 3, the third call wraps countCol to 0 and moves to the next row; with
     * colNumber 0 it never wraps.
     */
    private fun handleCountCol() {
        countCol += 1
        if (countCol == colNumber) {
            countRow += 1
            countCol = 0
        }
    }

    /**
     * Column-major counterpart of handleCountCol: rows wrap into the next column.
     */
    private fun handleCountRow() {
        countRow += 1
        if (countRow == rowNumber) {
            countRow = 0
            countCol += 1
        }
    }

    // Layout size, grid size and scale ratios used by the alignment math
    fun setDataLayout(
        width: Float,
        height: Float,
        row: Int,
        col: Int,
        ratioWidth: Float,
        ratioHeight: Float
    ) {
        layoutHeight = height
        layoutWidth = width
        rowNumber = row
        colNumber = col
        this.ratioWidth = ratioWidth
        this.ratioHeight = ratioHeight
    }


    // SetUp Alignment
    fun handleSelectedAlign(name: String) {
        // Names match listAlignItem entries; an unknown name does nothing.
        when (name) {
            "Vertically" -> { handleVerAlign() }
            "Horizontally" -> { handleHorAlign() }
            "Middle" -> { handleMiddleAlign() }
            "Top" -> { handleTopAlign() }
            "Left" -> { handleLeftAlign() }
            "Right" -> { handleRightAlign() }
            "Bottom" -> {  handleBottomAlign() }
            "Center" -> { handleCenterAlign() }
        }
    }

    fun handleSetPositionXY() {
        // Posts the stored positions for a single selection without touching enableXY.
        if (selectedList.size == 1) {
            positionX.postValue(selectedList[0].horPosition.toString())
            positionY.postValue(selectedList[0].verPosition.toString())
        }
    }

    /**
     * Moves only the first selected cabinet; with layoutHeight 600 and itemHeightSize 100 its top
     * becomes 250. handleAlignWhenManyCabinet gives this item status 2 when several cabinets are
     * selected.
     */
    private fun handleVerAlign() {
        selectedList[0].apply {
            changePosByTop(layoutHeight / 2 - itemHeightSize / 2)
            setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    /**
     * Horizontal counterpart: with layoutWidth 800 and itemWidthSize 200 the left becomes 300.
     */
    private fun handleHorAlign() {
        selectedList[0].apply {
            changePosByLeft(layoutWidth / 2 - itemWidthSize / 2)
            setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    /**
     * One cabinet is centred in the layout; several are centred on the middle of their combined
     * span.
     */
    private fun handleMiddleAlign() {
        if (selectedList.size == 1)
            handleMiddleAlignOneCabinet(selectedList[0], layoutHeight / 2)
        else
            handleMiddleAlignManyCabinet()
    }

    /**
     * With tops 0 and 100 and bottoms 100 and 300 the middle is 150, so a cabinet 100 high gets
     * top 100.
     */
    private fun handleMiddleAlignManyCabinet() {
        val topMost: Float = selectedList.minOf {
            it.top
        }
        val botMost: Float = selectedList.maxOf {
            it.bottom
        }

        selectedList.forEach {
            handleMiddleAlignOneCabinet(it, (topMost + botMost) / 2)
        }
    }

    private fun handleMiddleAlignOneCabinet(cabinet: Cabinet, middleValue: Float) {
        cabinet.apply {
            changePosByTop(middleValue - itemHeightSize / 2)
            setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    /**
     * One cabinet is centred across the layout width; several are centred on the middle of their
     * combined horizontal span.
     */
    private fun handleCenterAlign() {
        if (selectedList.size == 1)
            handleCenterAlignOneCabinet(selectedList[0], layoutWidth / 2)
        else
            handleCenterAlignManyCabinet()
    }

    private fun handleCenterAlignManyCabinet() {
        val leftMost: Float = selectedList.minOf {
            it.left
        }
        val rightMost: Float = selectedList.maxOf {
            it.right
        }

        selectedList.forEach {
            handleCenterAlignOneCabinet(it, (leftMost + rightMost) / 2)
        }
    }

    private fun handleCenterAlignOneCabinet(cabinet: Cabinet, centerValue: Float) {
        cabinet.apply {
            changePosByLeft(centerValue - itemWidthSize / 2)
            setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    /**
     * One cabinet goes to the layout's bottom edge; several go to the lowest bottom among them.
     */
    private fun handleBottomAlign() {
        if (selectedList.size == 1)
            handleBottomAlignOneCabinet(selectedList[0], layoutHeight)
        else
            handleBottomAlignManyCabinet()
    }

    private fun handleBottomAlignManyCabinet() {
        val maxBottomValue: Float = selectedList.maxOf {
            it.bottom
        }

        selectedList.forEach {
            handleBottomAlignOneCabinet(it, maxBottomValue)
        }
    }

    private fun handleBottomAlignOneCabinet(cabinet: Cabinet, bottomValue: Float) {
        cabinet.apply {
            changePosByBottom(bottomValue)
            setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    /**
     * One cabinet goes to top 0; several go to the smallest top among them.
     */
    private fun handleTopAlign() {
        if (selectedList.size == 1)
            handleTopAlignOneCabinet(selectedList[0], 0f)
        else
            handleTopAlignManyCabinet()
    }

    private fun handleTopAlignManyCabinet() {
        val minTopValue: Float = selectedList.minOf {
            it.top
        }

        selectedList.forEach {
            handleTopAlignOneCabinet(it, minTopValue)
        }
    }

    private fun handleTopAlignOneCabinet(cabinet: Cabinet, topValue: Float) {
        cabinet.apply {
            changePosByTop(topValue)
            setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    /**
     * One cabinet goes to the layout's right edge; several go to the largest right among them.
     */
    private fun handleRightAlign() {
        if (selectedList.size == 1)
            handleRightAlignOneCabinet(selectedList[0], layoutWidth)
        else {
            handleRightAlignManyCabinet()
        }
    }

    private fun handleRightAlignManyCabinet() {
        val maxRightValue: Float = selectedList.maxOf {
            it.right
        }

        selectedList.forEach {
            handleRightAlignOneCabinet(it, maxRightValue)
        }
    }

    private fun handleRightAlignOneCabinet(cabinet: Cabinet, rightValue: Float) {
        cabinet.apply {
            changePosByRight(rightValue)
            setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    /**
     * One cabinet goes to left 0; several go to the smallest left among them.
     */
    private fun handleLeftAlign() {
        if (selectedList.size == 1)
            handleLeftAlignOneCabinet(selectedList[0], 0F)
        else {
            handleLeftAlignManyCabinet()
        }
    }

    private fun handleLeftAlignManyCabinet() {
        val minLeftValue: Float = selectedList.minOf {
            it.left
        }

        selectedList.forEach {
            handleLeftAlignOneCabinet(it, minLeftValue)
        }
    }

    private fun handleLeftAlignOneCabinet(cabinet: Cabinet, leftValue: Float) {
        cabinet.apply {
            changePosByLeft(leftValue)
            setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    // Handle Items
    fun handleOtherData() {
        // Must run after any change to the selection, since the alignment and X/Y methods read
        // selectedList, not the flags.
        selectedList = listCabinet.filter { cb ->
            cb.isSelected
        }

        handleStatusItemAlign()
        handlePositionXY()
    }

    private fun handleStatusItemAlign() {
        // No selection sets every align item to status 2, one sets all to 0, and several set
        // "Horizontally" and "Vertically" to 2 and the rest to 0.
        when (selectedList.size) {
            0 -> {
                handleAlignWhenNoCabinet()
            }

            1 -> {
                handleAlignWhenOneCabinet()
            }

            else -> {
                handleAlignWhenManyCabinet()
            }
        }
    }

    private fun handlePositionXY() {
        // Only a single selection shows real coordinates; otherwise the fields are disabled and
        // show "0000".
        if (selectedList.size == 1) {
            selectedList[0].apply {
                positionX.postValue(this.horPosition.toString())
                positionY.postValue(this.verPosition.toString())
            }
            enableXY.postValue(true)
        } else {
            enableXY.postValue(false)
            positionX.postValue("0000")
            positionY.postValue("0000")
        }
    }

    fun handleStatusAutoAlign() {
        // Clears the highlighted auto-align entry; with -1 there is nothing to clear.
        if (currentAutoAlign != -1) {
            listAutoItem[currentAutoAlign].status = 0
            currentAutoAlign = -1
        }
    }

    private fun handleAlignWhenOneCabinet() {
        listAlignItem.forEach {
            it.status = 0
        }
    }

    private fun handleAlignWhenNoCabinet() {
        listAlignItem.forEach {
            it.status = 2
        }
    }

    private fun handleAlignWhenManyCabinet() {
        listAlignItem.forEach {
            it.status = when (it.name) {
                "Horizontally", "Vertically" -> 2
                else -> 0
            }
        }
    }

    /**
     * Both lists are sorted so index i matches the same id; only verPosition and horPosition are
     * restored, and the lists are expected to be the same length.
     */
    fun resetPosition() {
        sortListCabinetById(currentCabinetGroup.listCabinet)
        sortListCabinetById(defaultCabinetGroup.listCabinet)
        defaultCabinetGroup.listCabinet.forEachIndexed { index, cabinet ->
            currentCabinetGroup.listCabinet[index].verPosition = cabinet.verPosition
            currentCabinetGroup.listCabinet[index].horPosition = cabinet.horPosition
        }
    }

    /**
     * Copies geometry onto working cabinets by id; ids not in the working list are skipped, and
     * selection and stored positions stay as they were.
     */
    fun updatePositionCabinets(listChangedCabinet: List<Cabinet>) {
        val listCabinet = currentCabinetGroup.listCabinet
        listChangedCabinet.forEach { cb ->
            listCabinet.find { cabinet ->
                cabinet.id == cb.id
            }?.apply {
                left = cb.left
                right = cb.right
                top = cb.top
                bottom = cb.bottom
                rect = cb.rect
            }
        }
    }

    // Set x,y for single item
    fun setNewPositionForSelectedCabinet(value: Pair<Int, Int>) {
        // Find in current list
        val cb = currentCabinetGroup.listCabinet.find { it.id == selectedList[0].id }
        // Incoming values are in posted X/Y units and are divided by the ratios: (960, 540) with
        // both ratios 2 gives left 480 and top 270. Nothing moves if the selected id is missing
        // from the working list.
        if (cb != null) {
            when (currentSbox.info.modelName) {
                in arrayOf("IA146B-H", "IA110B-H") -> {
                    // Handle for mix cabinet type

                    if (currentSbox.cabinetGroups.size == 3) {
                        // Model 110B
                        val maxHeight = currentCabinetGroup.listCabinet.maxOf {
                            it.height
                        }
                        // When every height is 0, cabinet 2 is the one flagged; otherwise every
                        // cabinet with the greatest height is flagged.
                        if (maxHeight == 0)
                            cb.changePosByTopForAllInOneModel110B(
                                value.second / ratioHeight,
                                cb.id == 2
                            )
                        else
                            cb.changePosByTopForAllInOneModel110B(
                                value.second / ratioHeight,
                                cb.height == maxHeight
                            )
                    } else {
                        // Two-group case: x goes through changePosByLeftCenter, y through
                        // changePosByTop.
                        cb.apply {
                            changePosByLeftCenter(value.first / ratioWidth)
                            changePosByTop(value.second / ratioHeight)
                        }
                    }

                    cb.apply {
                        setOtherDetailCenter(ratioWidth)
                    }
                }

                else -> {
                    cb.apply {
                        changePosByLeft(value.first / ratioWidth)
                        changePosByTop(value.second / ratioHeight)
                        setOtherDetail(ratioWidth, ratioHeight)
                    }
                }
            }
        }

        // The fields show the requested values even when no cabinet matched.
        positionX.postValue(value.first.toString()) // UI
        positionY.postValue(value.second.toString())
    }

    fun getCurrentXY(): Pair<Int, Int> {
        // "0000" parses to 0; a null field gives (0, 0), and non-numeric text makes toInt throw
        // NumberFormatException.
        val x = positionX.value?.toInt()
        val y = positionY.value?.toInt()
        return if (x != null && y != null)
            x to y
        else
            0 to 0
    }

    /**
     * Bound for X/Y input: 1920 minus the cabinet width, and 2160 or 1080 minus its height
     * depending on the model type in MdcDataStore. Width 480 and height 270 with type 1 give
     * (1440, 810).
     */
    fun getMaxXYPosition(): Pair<Int, Int> {
        val width = selectedList[0].cabinetInfo?.width
        val height = selectedList[0].cabinetInfo?.height
        Log.d(TAG, "getMaxXYPosition X $width Y $height")
        Log.d(TAG, "getMaxXYPosition Type ${MdcDataStore.selectedSbox.modelType}")
        return when (MdcDataStore.selectedSbox.modelType) {
            4, 5 -> {
                1920 - width!! to 2160 - height!!
            }

            else -> {
                1920 - width!! to 1080 - height!!
            }
        }
    }

    // Set new position for all
    fun sendNewPosition(callback: (Boolean) -> Unit) {
        // The whole send runs on Dispatchers.IO and works on listSbox, where saved groups were
        // written, not on the currentSbox copy.
        isSaveDoneProcessing = false

        var resetResult = false
        Log.d(TAG, "sendNewPosition: Entry")
        viewModelScope.launch(Dispatchers.IO) {
            // Send set all cabinet
            listSbox.forEach { sbox ->
                sbox.getStatusPower()
                // A device that stays disconnected after one reconnect makes the callback report
                // false, yet its flagged groups are still sent.
                if (!sbox.isConnected) {
                    sbox.reconnect()
                }

                if (!sbox.isConnected) {
                    resetResult = true
                }
                // Only groups marked by onSavePositionOfCabinet are sent; setLayoutAndRefresh is
                // called for every device either way.
                sbox.cabinetGroups.filter { cg ->
                    cg.wasSetLayout
                }.forEach { cg ->
                    cg.listCabinet.forEach {
                        sendCommandForEachCabinet(it, cg)
                    }
                }
                sbox.setLayoutAndRefresh()
            }

            // The callback runs on the main thread once all devices are processed, with true only
            // if every device was connected.
            withContext(Dispatchers.Main) {
                Log.d(TAG, "sendNewPosition: Done")
                callback(!resetResult)
            }
        }
    }

    /**
     * Builds a payload of ten ints in this order: rotation, vdRotation, then the first and second
     * parts of horizontal position, vertical position, width and height from
     * Utils.convertIntToHighLow. It is sent through the group addressed by the cabinet id.
     */
    private fun sendCommandForEachCabinet(it: Cabinet, cg: CabinetGroup) {
        val irregularData = arrayListOf<Int>()

        val ver = Utils.convertIntToHighLow(it.verPosition)
        val hor = Utils.convertIntToHighLow(it.horPosition)
        val width = Utils.convertIntToHighLow(it.width)
        val height = Utils.convertIntToHighLow(it.height)

        irregularData.apply {
            add(it.rotation)
            add(it.vdRotation)
            add(hor.first)
            add(hor.second)
            add(ver.first)
            add(ver.second)
            add(width.first)
            add(width.second)
            add(height.first)
            add(height.second)
        }
        cg.sendCommand(
            irregularData,
            CommandDetail.IRREGULAR_VIDEOWALL_POSITION.first,
            CommandDetail.IRREGULAR_VIDEOWALL_POSITION.second,
            it.id
        )

    }

    /**
     * Clears only the flags; selectedList keeps its old contents until handleOtherData runs.
     */
    fun deselectAll() {
        currentCabinetGroup.listCabinet.forEach {
            it.isSelected = false
        }
    }

    fun sendToInitData(callback: () -> Unit) {
        // Switches straight back to the main thread, so the post and the callback both run there.
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                postValueCurrentCabinetGroup()
                callback()
            }
        }
    }

    private fun sendToSetDataForDevices() {
        Log.d(TAG, "sendToSetDataForDevices: Entry")
        sendToSetDataForSboxList()
    }

    /**
     * Queries each device's status and copies it to all of that device's groups.
     */
    private fun sendToSetDataForSboxList() {
        Log.d(TAG, "sendToSetDataForSboxList: Entry")
        listSbox.forEach {
            sendAndSetDataForSbox(it)
            it.cabinetGroups.forEach { cg ->
                cg.status = it.status
            }
        }
    }

    private fun sendAndSetDataForSbox(sbox: Sbox) {
        val list =
            sbox.sendCommand(null, CommandDetail.STATUS.first, CommandDetail.STATUS.second)
        // An empty reply gives status 2; otherwise the element at index 6 is used.
        sbox.status = if (list.isEmpty()) {
            2
        } else {
            list[6] as Int
        }
        Log.d(TAG, "sendAndSetDataForSbox: >>>>>>> ${sbox.status} $list")
    }

    // With show ID, check data need change and change it
    fun buttonShowIDClick(status: Boolean): Boolean? {
        // Returns the new state when it differs from the current one, and null when they match or
        // no value is set yet. With current true and a request of false, false is posted and
        // returned.
        val currentStatus = enableShowID.value
        if (currentStatus != null) {
            // Only post when the requested status differs from the current one
            if (currentStatus != status) {
                enableShowID.postValue(status)
                return status
            }
        }
        return null
    }

    /**
     * Writes the working cabinets, with isSelected cleared, into the matching group in listSbox
     * and marks it wasSetLayout so sendNewPosition includes it. If the device or group IP is not
     * found, nothing is saved.
     */
    private fun onSavePositionOfCabinet() {
        sortListCabinetById(currentCabinetGroup.listCabinet)

        val findSboxInList = listSbox.find {
            it.ip == currentSbox.ip
        }

        if (findSboxInList != null) {

            Log.d(
                TAG,
                "onSavePositionOfCabinet: Sbox IP:  ${findSboxInList.ip} | " +
                        "Current Cabinet Group IP: ${currentCabinetGroup.ip} " +
                        "| list cabinet group IP: ${findSboxInList.cabinetGroups.map { it.ip }}"
            )
            val findCG = findSboxInList.cabinetGroups.find {
                it.ip == currentCabinetGroup.ip
            }
            findCG?.apply {
                Log.d(TAG, "onSavePositionOfCabinet: Entry $ip")
                wasSetLayout = true
                listSetLayout.add(this.ip)
                resetData()
                this.listCabinet =
                    currentCabinetGroup.listCabinet.map {
                        it.copy(isSelected = false)
                    }.toMutableList()

            }
        }
    }

    fun saveAndResetStatus() {
        // Saves first, so the stored copies are taken before the working flags are cleared;
        // afterwards every align item is set to status 2.
        onSavePositionOfCabinet()
        deselectAll()
        resetStatusAlignItem()
    }

    fun resetStatusAlignItem() {
        listAlignItem.forEach { it.status = 2 }
    }

    /**
     * Only logs; nothing here cancels device work beyond what viewModelScope already cancels.
     */
    override fun onCleared() {
        super.onCleared()
        Log.d(TAG, "onCleared: Entry")
    }
}
