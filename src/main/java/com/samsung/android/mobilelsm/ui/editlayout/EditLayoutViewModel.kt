/*
 * Backs the cabinet-layout editing screen: it holds the standalone and grouped Sbox lists, the
 * currently selected Sbox and cabinet group, and the LiveData flags the screen observes.
 * setListData must run first, then setDataLayout (grid size and scale ratios),
 * setCurrentCabinetGroup or changeTarget (selection, mirrored into MdcDataStore), and
 * setDataListCabinet, which keeps a copied baseline used for edit detection and resetPosition.
 * Cabinets are moved by auto-align patterns that walk a row/column cursor, by edge and centre
 * alignment of the selected cabinets, or by explicit XY input. handleOtherData must be called
 * after selection changes, because the align methods read the cached selectedList.
 * saveAndResetStatus copies the edited cabinets into their group and flags it, and sendNewPosition
 * then sends a position command for every cabinet of each flagged group.
 */
package com.samsung.android.mobilelsm.ui.editlayout

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.IGOrderType
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.listAlignItem
import com.samsung.android.mobilelsm.data.listAutoItem
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Device
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class EditLayoutViewModel : ViewModel() {
    companion object {
        internal val TAG = EditLayoutViewModel::class.simpleName
    }

    /**
     * Both lists are lateinit and assigned only by setListData, so selection, save and send
     * methods throw UninitializedPropertyAccessException if they are called before it.
     */
    lateinit var listSbox: MutableList<Sbox>
    lateinit var listSboxGroup: MutableList<SboxGroup>
    var hasInitializedData = false
    /**
     * Scale factors from setDataLayout; setNewPositionForSelectedCabinet divides pixel input by
     * them, and they are 0f until setDataLayout runs.
     */
    private var ratioWidth = 0f
    private var ratioHeight = 0f
    private var layoutWidth = 0f
    private var layoutHeight = 0f
    /**
     * Set false at the start of sendNewPosition and true only after the whole send loop has
     * finished on the IO dispatcher.
     */
    var isSaveDoneProcessing = false

    private val _cabinetGroup = MutableLiveData<CabinetGroup>()
    val cabinetGroup: LiveData<CabinetGroup> = _cabinetGroup

    /**
     * These flags are written with postValue, so a value reaches observers later on the main
     * thread; reading .value right after a post can still return the old value.
     */
    val enableShowID = MutableLiveData(true)
    val enableXY = MutableLiveData(false)
    val enableSave = MutableLiveData(false)
    val enableSaveDone = MutableLiveData(false)
    /**
     * getCurrentXY parses these strings with toInt, so the "0000" placeholder reads back as 0.
     */
    val positionX = MutableLiveData("0000")
    val positionY = MutableLiveData("0000")

    /**
     * IPs of cabinet groups saved in this session; entries are only added, so a group saved twice
     * appears twice, and checkingSaveDoneStatus only checks whether the list is empty.
     */
    private val listSetLayout = mutableListOf<String>()
    /**
     * rowNumber and colNumber are the grid size from setDataLayout; countRow and countCol are the
     * cursor moved during one auto-align pass and reset to 0 at its start.
     */
    private var rowNumber = 0
    private var colNumber = 0
    private var countRow = 0
    private var countCol = 0

    /**
     * Indices into listAlignItem and listAutoItem plus the chosen auto-align id; -1 means nothing
     * chosen, and resetData restores all three to -1.
     */
    private var currentAlign = -1
    private var currentAutoAlign = -1
    private var alignId = -1
    /**
     * Snapshot of the cabinets selected at the time findAndSetCG or handleOtherData ran; toggling
     * isSelected later does not update it until handleOtherData runs again.
     */
    private lateinit var selectedList: List<Cabinet>

    var currentSbox : Sbox = Sbox()

    var currentCabinetGroup : CabinetGroup = CabinetGroup()
    /**
     * Baseline copy made by setDataListCabinet; checkingSaveStatus and resetPosition read it, so
     * setDataListCabinet must have run before either is called.
     */
    private lateinit var defaultCabinetGroup: CabinetGroup

    /**
     * Only need to get Signage Sboxs and exclude LCD Sboxs
     * Change any Sbox target to false; only the selected CabinetGroup stays target
     * and only the selected Sbox is expanded
     * */
    private fun filterSboxsInTargetDisplay(sboxs: List<Sbox>) : List<Sbox>{
        // filter builds a new list, but onEach mutates the same Sbox objects the caller passed in,
        // so their flags change outside this view model too.
        return sboxs
            .filter { !it.isLCDType }
            .onEach { sbox ->
                sbox.isTarget = false
                sbox.isExpanded = sbox.ip == MdcDataStore.selectedSbox.ip
                // Every cabinet group whose IP equals the stored selection becomes target, in
                // whichever Sbox it sits.
                sbox.cabinetGroups.onEach{ cg ->
                    cg.isTarget = cg.ip == MdcDataStore.selectedCabinetGroup.ip
                }
            }
    }

    private fun filterSboxGroupsInTargetDisplay(sboxGroups: List<SboxGroup>) : List<SboxGroup>{
        // A group is dropped entirely if even one of its Sboxes is LCD type; a group is expanded
        // when it contains the selected Sbox.
        return sboxGroups
            .filterNot { it.listSbox.any {sbox -> sbox.isLCDType } }
            .onEach { sboxGroup ->
                sboxGroup.isExpanded = sboxGroup.listSbox.any { it.ip == MdcDataStore.selectedSbox.ip }
                sboxGroup.listSbox.onEach { sbox ->
                    sbox.isTarget = false
                    sbox.isExpanded = sbox.ip == MdcDataStore.selectedSbox.ip
                    sbox.cabinetGroups.onEach{ cg ->
                        cg.isTarget = cg.ip == MdcDataStore.selectedCabinetGroup.ip
                    }
                }
            }
    }

    fun setCurrentCabinetGroup(cabinetGroupIP: String) {
        // Standalone Sboxes are searched first; the group list is searched only on a miss, and if
        // neither holds the IP the selection stays as it was.
        if (!foundCabinetInSboxList(cabinetGroupIP)) {
            findCabinetInSboxGroupList(cabinetGroupIP)
        }
    }

    // Select the Cabinet Group and return true if it is in the Sbox List
    private fun foundCabinetInSboxList(cabinetGroupIP: String) : Boolean {
        // The return inside this inline forEach leaves the function, so the first Sbox holding the
        // IP wins.
        listSbox.forEach { sbox ->
            val foundCabinetGroup = sbox.cabinetGroups.find {
                it.ip == cabinetGroupIP
            }
            if (foundCabinetGroup != null) {
                findAndSetCG(sbox, cabinetGroupIP)
                return true
            }
        }
        return false
    }

    // Select the Cabinet Group from the Sbox Group List
    private fun findCabinetInSboxGroupList(cabinetGroupIP: String) {
        // There is no early exit, so if several grouped Sboxes hold the same IP, each match calls
        // findAndSetCG and the last one stays selected.
        listSboxGroup.forEach { sboxGroup ->
            sboxGroup.listSbox.forEach { sbox ->
                val foundCabinetGroup = sbox.cabinetGroups.find {
                    it.ip == cabinetGroupIP
                }
                if (foundCabinetGroup != null) {
                    findAndSetCG(sbox, cabinetGroupIP)
                }
            }
        }
    }

    /**
     * Both lists are filtered and flagged before being stored; the copies are mutable so later
     * save steps can work with them.
     */
    fun setListData(listSbox: List<Sbox>, listSboxGroup: List<SboxGroup>) {
        this.listSbox = filterSboxsInTargetDisplay(listSbox).toMutableList()
        this.listSboxGroup = filterSboxGroupsInTargetDisplay(listSboxGroup).toMutableList()
    }

    fun saveLatestSboxPositionData() {
        Log.d(TAG, "updateLatestSboxPositionData")
        // The filtered lists are assigned back into MdcDataStore, so LCD Sboxes and groups removed
        // by setListData are not in what gets stored.
        MdcDataStore.listSbox.dataSboxes = this.listSbox
        MdcDataStore.listGroupSbox.dataGroups = this.listSboxGroup
    }

    fun postValueCurrentCabinetGroup() {
        // Observers receive the same currentCabinetGroup object, so later changes to its cabinets
        // are visible through it without a new post.
        _cabinetGroup.postValue(currentCabinetGroup)
    }

    fun changeTarget(sboxIp : String, cabinetGroupIP: String) {
        // Target flags are rewritten across both lists first, so only groups with this IP stay
        // target, even when the Sbox lookup below fails.
        listSbox.onEach{ sbox ->
            sbox.cabinetGroups.onEach { cg -> cg.isTarget = (cg.ip == cabinetGroupIP) }
        }
        listSboxGroup.onEach { sboxGroup ->
            sboxGroup.listSbox.onEach { sbox ->
                sbox.cabinetGroups.onEach { cg -> cg.isTarget = (cg.ip == cabinetGroupIP) }
            }
        }

        val foundSbox = listSbox.find { it.ip == sboxIp }
        // When the IP is in neither list, the target flags have already changed but the selection
        // and the UI flags stay as they were.
        if (foundSbox == null) {
            val sboxInGroups = listSboxGroup.flatMap { it.listSbox }.find { it.ip == sboxIp }
            sboxInGroups?.let {
                findAndSetCG(it, cabinetGroupIP)
                resetData()
            }
        } else {
            findAndSetCG(foundSbox, cabinetGroupIP)
            resetData()
        }
    }

    /**
     * Clears the align indices and the per-group UI state; listAlignItem statuses and
     * enableSaveDone are left untouched.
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

    private fun checkingSaveDoneStatus(saveResult: Boolean) {
        Log.d(TAG, "checkingSaveDoneStatus: ${listSetLayout.isNotEmpty()}")
        Log.d(TAG, "checkingSaveDoneStatus: $saveResult")
        // Both flags become true if any group has been saved in this session or the current group
        // differs from its baseline; with no saves and unchanged positions both are false.
        enableSaveDone.postValue(listSetLayout.isNotEmpty() || saveResult)
        enableSave.postValue(listSetLayout.isNotEmpty() || saveResult)
    }

    fun checkingWasEdited() {
        // checkingSaveStatus already posts enableSave, and checkingSaveDoneStatus posts it again,
        // so the later value wins: with no position change but one saved group, enableSave ends up
        // true.
        checkingSaveDoneStatus(checkingSaveStatus())
    }

    private fun checkingSaveStatus() : Boolean {
        // Both lists are sorted in place by id and then horPosition, so index i in each list
        // refers to the same cabinet before the position lists are compared.
        sortListCabinetById(currentCabinetGroup.listCabinet)
        sortListCabinetById(defaultCabinetGroup.listCabinet)

        val leftCurrent =  currentCabinetGroup.listCabinet.map { it.horPosition }
        val leftDefault = defaultCabinetGroup.listCabinet.map { it.horPosition }

        val topCurrent = currentCabinetGroup.listCabinet.map { it.verPosition }
        val topDefault = defaultCabinetGroup.listCabinet.map { it.verPosition }

        Log.d(TAG, "checkingSaveStatus: left current $leftCurrent - default $leftDefault")
        Log.d(TAG, "checkingSaveStatus: top current $topCurrent - default $topDefault")
        Log.d(TAG, "checkingSaveStatus:  ${Utils.isEqual(leftCurrent, leftDefault)} -  ${Utils.isEqual(topCurrent, topDefault)}")

        // Save is needed when either axis differs: horPositions [0, 960] vs [0, 960] with
        // verPositions [0, 540] vs [0, 0] gives true.
        val saveStatus = !((Utils.isEqual(leftCurrent, leftDefault)) && Utils.isEqual(topCurrent, topDefault))
        enableSave.postValue(saveStatus)
        return saveStatus
    }

    /**
     * Copies only horPosition and verPosition back by index after sorting; left, right, top and
     * bottom are not touched here, and both lists must hold the same ids in the same count.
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
     * currentSbox is replaced even when the group IP is not found in it; in that case
     * currentCabinetGroup and selectedList keep their previous values.
     */
    private fun findAndSetCG(foundSbox: Sbox, cabinetGroupIP: String) {
        val foundCabinetGroup = foundSbox.cabinetGroups.find {
            it.ip == cabinetGroupIP
        }

        if (foundCabinetGroup != null) {
            currentCabinetGroup = foundCabinetGroup
            // The selection snapshot reflects the isSelected flags as they stand in the newly
            // chosen group.
            selectedList = currentCabinetGroup.listCabinet.filter { it.isSelected }
            MdcDataStore.selectedCabinetGroup = currentCabinetGroup
        }

        currentSbox = foundSbox
        MdcDataStore.selectedSbox = currentSbox
    }

    fun getListCabinet() : MutableList<Cabinet> {
        // Returns the live list, so callers that edit it change currentCabinetGroup directly.
        return currentCabinetGroup.listCabinet
    }

    fun setDataListCabinet(listCabinet: MutableList<Cabinet>) {
        // The working group takes the passed list itself, while the baseline gets copy() of each
        // cabinet, so moving working cabinets does not alter the baseline positions.
        currentCabinetGroup.listCabinet = listCabinet
        defaultCabinetGroup = currentCabinetGroup.copy(
            listCabinet = listCabinet
                .map { it.copy() }
                .toMutableList()
        )
    }

    fun updateDataStatus(id : Int) {
        Log.d(TAG, "updateDataStatus: Entry")
        // An unknown id is ignored; selectedList is not refreshed here.
        val cabinet = currentCabinetGroup.listCabinet.find { it.id == id }
        if (cabinet != null) {
            cabinet.isSelected = !cabinet.isSelected
        }
    }

    fun updateItemAlignStatus(position : Int) {
        // Keeps at most one item at status 1: the previous holder drops to 0; a position outside
        // the list throws.
        val curItemSelected = listAlignItem.find { it.status == 1 }
        curItemSelected?.status = 0
        listAlignItem[position].status = 1
        currentAlign = position
    }

    fun updateItemAutoAlignStatus(position: Int) {
        val curItemSelected = listAutoItem.find { it.status == 1 }
        curItemSelected?.status = 0
        listAutoItem[position].status = 1
        currentAutoAlign = position
    }

    /**
     * Sorts cabinets by id, resets the cursor and places each cabinet in turn: ids 9–12 use the
     * snake walk in handleFrom09To12, every other id uses handleOthers, and model-specific
     * adjustments follow for each cabinet.
     */
    fun handleSelectedAutoAlign(id: Int) {
        sortListCabinetById(currentCabinetGroup.listCabinet)
        countRow = 0
        countCol = 0
        alignId = id

        for (item in currentCabinetGroup.listCabinet) {
            when(alignId) {
                in 9..12 -> handleFrom09To12(item)
                else -> handleOthers(item)
            }

            when (currentSbox.info.modelName) {
                "IA146B-U" -> {
                    // Uses the old right for both steps: left 100, right 300 becomes left 200,
                    // right 200.
                    item.left = item.left + item.right / 3
                    item.right = item.right / 1.5f

                    item.setOtherDetailCenter(ratioWidth)
                }
                
                "IA110B-H", "IA146B-H" -> {
                    item.left = item.left + item.right / 3
                    item.right = item.right / 1.5f

                    // Vertical stacking is rewritten only when the current Sbox has exactly three
                    // cabinet groups.
                    if (currentSbox.cabinetGroups.size == 3) {
                        when (alignId) {
                            // Ids 1, 2, 5, 6, 11, 12, 15, 16 and 17 stack through sortTop; every
                            // other id uses sortDown.
                            1,2,5,6,11,12 -> {
                                sortTop(item)
                            }

                            15, 16, 17 -> {
                                sortTop(item)
                            }

                            else -> {
                                sortDown(item)
                            }
                        }
                    }

                    item.setOtherDetailCenter(ratioWidth)
                }

                else -> {
                    item.setOtherDetail(ratioWidth, ratioHeight)
                }
            }
        }
    }

    /**
     * Cabinet 2 gets top 0 and double height; any other cabinet sits under the first different
     * cabinet in the list. With ids 1 and 2 and itemHeightSize 100, cabinet 1 recurses so that 2
     * spans 0–200, then takes 200–300; the !! throws if the list holds only this cabinet.
     */
    private fun sortTop(cabinet: Cabinet) {
        if (cabinet.id != 2) {
            val cabinet1 = currentCabinetGroup.listCabinet.find { it != cabinet }!!
            // cabinet 2 comes later in id order: place it first, so its bottom is the new one
            if (cabinet1.id == 2) sortTop(cabinet1)
            cabinet.top = cabinet1.bottom
            cabinet.bottom = cabinet.top + cabinet.itemHeightSize
        } else {
            cabinet.top = 0f
            cabinet.bottom = cabinet.top + cabinet.itemHeightSize * 2
        }
    }

    /**
     * Mirror of sortTop with itemHeightSize 100: other cabinets span 0–100 and cabinet 2 spans
     * 100–300 below them.
     */
    private fun sortDown(cabinet: Cabinet) {
        if (cabinet.id != 2) {
            cabinet.top = 0f
            cabinet.bottom = cabinet.top + cabinet.itemHeightSize
        } else {
            cabinet.top = cabinet.itemHeightSize
            cabinet.bottom = cabinet.itemHeightSize * 3
        }
    }

    private fun sortListCabinetById(list :MutableList<Cabinet>) {
        // sortWith is stable, and equal ids are ordered by horPosition.
        list.sortWith(compareBy<Cabinet>({ it.id }, { it.horPosition }))
    }

    private fun getFirstRowHorCond() : Boolean {
        // false makes setLeftRightByCondition count columns from the left, so ids 9 and 11 fill
        // the first row left to right and ids 10 and 12 right to left.
        return when (alignId) {
            9, 11 -> false
            else -> true
        }
    }

    /**
     * Row 0 is filled along columns through handleCountCol; after that the cursor snakes with
     * mirrored columns: even columns go down to rowNumber-1, odd columns go back up to row 1, and
     * row 0 is never revisited.
     */
    private fun handleFrom09To12(cabinet: Cabinet) {
        val horCond = getFirstRowHorCond()
        val verCond = getVerCondItem()

        // Position is set before the cursor moves. With rowNumber 3, colNumber 2 and id 9,
        // cabinets 1–2 take row 0, 3–4 go down rows 1–2 of cursor column 0, and 5–6 go back up
        // rows 2–1 of cursor column 1.
        setTopBottomByCondition(cabinet, verCond)
        if (countRow == 0) {
            setLeftRightByCondition(cabinet, horCond)
            handleCountCol()
        } else {
            setLeftRightByCondition(cabinet, !horCond)
            if (countCol%2 == 0) {
                if (countRow == rowNumber - 1) {
                    countCol += 1
                } else { countRow += 1 }
            } else {
                if (countRow == 1) {
                    countCol += 1
                } else { countRow -= 1 }
            }
        }
    }

    private fun handleOthers(cabinet: Cabinet) {
        val horCond = getHorCondItem()
        val verCond = getVerCondItem()

        setLeftRightByCondition(cabinet, horCond)
        setTopBottomByCondition(cabinet, verCond)

        // Ids 1–8 advance column first (row by row), and ids 13–18 advance row first (column by
        // column).
        when(alignId) {
            in 1..8 -> handleCountCol()
            in 13..18 -> handleCountRow()
        }
    }

    private fun getVerCondItem() : Boolean {
        // true counts rows from the bottom; ids 13–14 do this on even columns and 15–16 on odd
        // ones, which alternates the vertical direction per column.
        return when (alignId) {
            3, 4, 7, 8, 9, 10, 18 -> true
            13, 14 -> countCol%2 == 0
            15, 16 -> countCol%2 != 0
            else -> false
        }
    }

    private fun getHorCondItem() : Boolean {
        // true counts columns from the right; ids 1 and 3 reverse odd rows and ids 2 and 4 reverse
        // even rows, which alternates the direction per row.
        return when (alignId) {
            1, 3 -> countRow%2 != 0
            2, 4 -> countRow%2 == 0
            5, 7, 13, 16, 17, 18 -> false
            else -> true
        }
    }

    private fun setTopBottomByCondition(cabinet: Cabinet, condition: Boolean) {
        // With rowNumber 4 and countRow 1, true gives row 4-(1+1)=2 and a top of 2×itemHeightSize,
        // while false gives 1×itemHeightSize.
        var value = countRow.toFloat()
        if (condition) {
            value = (rowNumber - (countRow+1)).toFloat()
        }

        cabinet.changePosByTop(value * cabinet.itemHeightSize)
    }

    private fun setLeftRightByCondition(cabinet: Cabinet, condition: Boolean) {
        // Same mirroring for columns: colNumber 3, countCol 0 and true give left 2×itemWidthSize.
        var value = countCol.toFloat()
        if (condition) {
            value = (colNumber - (countCol+1)).toFloat()
        }

        cabinet.changePosByLeft(value * cabinet.itemWidthSize)
    }

    fun handleSelectedAlign(name : String) {
        // Exact, case-sensitive match on the item name; any other string does nothing.
        when(name) {
            "Vertically" -> handleVerAlign()
            "Horizontally" -> handleHorAlign()
            "Middle" -> handleMiddleAlign()
            "Top" -> handleTopAlign()
            "Left" -> handleLeftAlign()
            "Right" -> handleRightAlign()
            "Bottom" -> handleBottomAlign()
            "Center" -> handleCenterAlign()
        }
    }

    fun handleSetPositionXY() {
        // Posts positions only when exactly one cabinet is selected; otherwise the fields keep
        // their current text.
        if (selectedList.size == 1) {
            positionX.postValue("${selectedList[0].horPosition}")
            positionY.postValue("${selectedList[0].verPosition}")
        }
    }

    /**
     * Uses only the first selected cabinet: layoutHeight 1000 and item height 200 give top 400.
     */
    private fun handleVerAlign() {
        val cabinet = selectedList[0]
        val value = layoutHeight/2 - cabinet.itemHeightSize/2
        cabinet.changePosByTop(value)

        if (checkModelIAB()) {
            cabinet.setOtherDetailCenter(ratioWidth)
        } else {
            cabinet.setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    private fun handleHorAlign() {
        val cabinet = selectedList[0]

        // For the models in checkModelIAB the left edge is not changed; setOtherDetailCenter only
        // recomputes the derived values.
        if (checkModelIAB()) {
            cabinet.setOtherDetailCenter(ratioWidth)
        } else {
            val value = layoutWidth / 2 - cabinet.itemWidthSize / 2
            cabinet.changePosByLeft(value)
            cabinet.setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    private fun handleMiddleAlign() {
        // One cabinet is centred in the layout; several are centred on the midline of their
        // combined span.
        if (selectedList.size == 1) {
            handleMiddleAlignOneCabinet(selectedList[0], layoutHeight/2)
        } else {
            handleMiddleAlignManyCabinet()
        }
    }

    private fun handleMiddleAlignManyCabinet() {
        // Tops 100 and 300 with bottoms 200 and 500 give midline 300, so a 100-high cabinet gets
        // top 250.
        val min = selectedList.minOf { it.top }
        val max = selectedList.maxOf { it.bottom }

        for (cabinet in selectedList) {
            handleMiddleAlignOneCabinet(cabinet, (min + max)/2)
        }
    }

    private fun handleMiddleAlignOneCabinet(cabinet: Cabinet, value: Float) {
        cabinet.changePosByTop(value - cabinet.itemHeightSize/2)
        if (checkModelIAB()) {
            cabinet.setOtherDetailCenter(ratioWidth)
        } else {
            cabinet.setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    private fun handleCenterAlign() {
        // Horizontal counterpart of Middle: one cabinet goes to layoutWidth/2, several go to the
        // centre of their combined left–right span.
        if (selectedList.size == 1) {
            handleCenterAlignOneCabinet(selectedList[0], layoutWidth/2)
        } else {
            handleCenterAlignManyCabinet()
        }
    }

    private fun handleCenterAlignManyCabinet() {
        val min = selectedList.minOf { it.left }
        val max = selectedList.maxOf { it.right }

        for (cabinet in selectedList) {
            handleCenterAlignOneCabinet(cabinet, (min + max)/2)
        }
    }

    private fun handleCenterAlignOneCabinet(cabinet: Cabinet, value: Float) {
        if (checkModelIAB()) {
            cabinet.setOtherDetailCenter(ratioWidth)
        } else {
            cabinet.changePosByLeft(value - cabinet.itemWidthSize/2)
            cabinet.setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    private fun handleBottomAlign() {
        // One cabinet moves to the layout bottom; several share the lowest bottom among them.
        if (selectedList.size == 1) {
            handleBottomAlignOneCabinet(selectedList[0], layoutHeight)
        } else {
            handleBottomAlignManyCabinet()
        }
    }

    private fun handleBottomAlignManyCabinet() {
        val max = selectedList.maxOf { it.bottom }

        for (cabinet in selectedList) {
            handleBottomAlignOneCabinet(cabinet, max)
        }
    }

    private fun handleBottomAlignOneCabinet(cabinet: Cabinet, value: Float) {
        cabinet.changePosByBottom(value)
        if (checkModelIAB()) {
            cabinet.setOtherDetailCenter(ratioWidth)
        } else {
            cabinet.setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    private fun handleTopAlign() {
        // One cabinet moves to 0; several share the smallest top among them.
        if (selectedList.size == 1) {
            handleTopAlignOneCabinet(selectedList[0], 0f)
        } else {
            handleTopAlignManyCabinet()
        }
    }

    private fun handleTopAlignManyCabinet() {
        val min = selectedList.minOf { it.top }

        for (cabinet in selectedList) {
            handleTopAlignOneCabinet(cabinet, min)
        }
    }

    private fun handleTopAlignOneCabinet(cabinet: Cabinet, value: Float) {
        cabinet.changePosByTop(value)
        if (checkModelIAB()) {
            cabinet.setOtherDetailCenter(ratioWidth)
        } else {
            cabinet.setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    private fun handleRightAlign() {
        // One cabinet moves to layoutWidth; several share the largest right edge, unless
        // checkModelIAB holds.
        if (selectedList.size == 1) {
            handleRightAlignOneCabinet(selectedList[0], layoutWidth)
        } else {
            handleRightAlignManyCabinet()
        }
    }

    private fun checkModelIAB() : Boolean {
        // The same model names are special-cased in handleSelectedAutoAlign; for them, every
        // horizontal alignment skips moving the left edge.
        return currentSbox.info.modelName == "IA110B-H" ||
        currentSbox.info.modelName == "IA146B-H" ||
        currentSbox.info.modelName == "IA146B-U"
    }

    private fun handleRightAlignManyCabinet() {
        val max = selectedList.maxOf { it.right }

        for (cabinet in selectedList) {
            handleRightAlignOneCabinet(cabinet, max)
        }
    }

    private fun handleRightAlignOneCabinet(cabinet: Cabinet, value: Float) {
        if (checkModelIAB()) {
            cabinet.setOtherDetailCenter(ratioWidth)
        } else {
            cabinet.changePosByRight(value)
            cabinet.setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    private fun handleLeftAlign() {
        // One cabinet moves to x 0; several share the smallest left edge, unless checkModelIAB
        // holds.
        if (selectedList.size == 1) {
            handleLeftAlignOneCabinet(selectedList[0], 0f)
        } else {
            handleLeftAlignManyCabinet()
        }
    }

    private fun handleLeftAlignManyCabinet() {
        val min = selectedList.minOf { it.left }

        for (cabinet in selectedList) {
            handleLeftAlignOneCabinet(cabinet, min)
        }
    }

    private fun handleLeftAlignOneCabinet(cabinet: Cabinet, value: Float) {
        if (checkModelIAB()) {
            cabinet.setOtherDetailCenter(ratioWidth)
        } else {
            cabinet.changePosByLeft(value)
            cabinet.setOtherDetail(ratioWidth, ratioHeight)
        }
    }

    fun handleOtherData() {
        // selectedList must be refreshed first, because both following steps read it.
        selectedList = currentCabinetGroup.listCabinet.filter { it.isSelected }
        handleStatusItemAlign()
        handlePositionXY()
    }

    private fun handleStatusItemAlign() {
        // Zero selected sets every align item to 2, one sets all to 0, and several set
        // Horizontally and Vertically to 2 and the rest to 0.
        when(selectedList.size) {
            0 -> handleAlignWhenNoCabinet()
            1 -> handleAlignWhenOneCabinet()
            else -> handleAlignWhenManyCabinet()
        }
    }

    private fun handlePositionXY() {
        if (selectedList.size == 1) {
            val horPos = selectedList[0].horPosition
            val verPos = selectedList[0].verPosition

            // Positions are posted as plain integers, so 5 becomes "5", not the padded "0000"
            // form.
            positionX.postValue("$horPos")
            positionY.postValue("$verPos")
            enableXY.postValue(true)
        } else {
            enableXY.postValue(false)
            positionX.postValue("0000")
            positionY.postValue("0000")
        }
    }

    fun handleStatusAutoAlign() {
        // Clears only the remembered auto-align item; the cabinets keep their current positions.
        if (currentAutoAlign != -1) {
            listAutoItem[currentAutoAlign].status = 0
            currentAutoAlign = -1
        }
    }

    private fun handleAlignWhenOneCabinet() {
        for (item in listAlignItem) {
            item.status = 0
        }
    }

    private fun handleAlignWhenNoCabinet() {
        for (item in listAlignItem) {
            item.status = 2
        }
    }

    private fun handleAlignWhenManyCabinet() {
        for (item in listAlignItem) {
            item.status = when(item.name) {
                "Horizontally","Vertically" -> {
                    2
                }
                else -> {
                    0
                }
            }
        }
    }

    fun updatePositionCabinets(listChangedCabinet: List<Cabinet>) {
        val listCabinet = currentCabinetGroup.listCabinet

        listChangedCabinet.forEach {
            // Matches by id and ignores unknown ids; only the edge coordinates and rect are
            // copied, not horPosition or verPosition.
            val cabinet = listCabinet.find { cabinet -> it.id == cabinet.id }
            if (cabinet != null) {
                cabinet.left = it.left
                cabinet.right = it.right
                cabinet.top = it.top
                cabinet.bottom = it.bottom
                cabinet.rect = it.rect
            }
        }
    }

    /**
     * value is in pixel units and is divided by the ratios into layout units, for example 960 with
     * ratioWidth 0.5 gives left 1920; the cabinet is looked up by the id of selectedList[0].
     */
    fun setNewPositionForSelectedCabinet(value : Pair<Int, Int>) {
        val item = currentCabinetGroup.listCabinet.find { it.id == selectedList[0].id }
        item?.let {
            if (currentSbox.info.modelName == "IA146B-H" || currentSbox.info.modelName == "IA110B-H" ) {
                if (currentSbox.cabinetGroups.size == 3) {
                    // With three cabinet groups only the vertical position moves; the flag marks
                    // the tallest cabinet, or id 2 when every height is 0.
                    val maxHeightInList = currentCabinetGroup.listCabinet.maxOf { cabinet -> cabinet.height }
                    if (maxHeightInList == 0) {
                        item.changePosByTopForAllInOneModel110B(value.second / ratioHeight, (item.id == 2))
                    } else {
                        item.changePosByTopForAllInOneModel110B(value.second / ratioHeight, (item.height == maxHeightInList))
                    }
                  } else {
                item.changePosByLeftCenter(value.first / ratioWidth)
                item.changePosByTop(value.second / ratioHeight)
                }

                item.setOtherDetailCenter(ratioWidth)
            } else {
                item.changePosByLeft(value.first / ratioWidth)
                item.changePosByTop(value.second / ratioHeight)

                item.setOtherDetail(ratioWidth, ratioHeight)
            }
        }

        // The fields are posted even when no matching cabinet was found.
        positionX.postValue("${value.first}")
        positionY.postValue("${value.second}")
    }

    fun getCurrentXY() : Pair<Int, Int> {
        // Reads .value, so a postValue not yet delivered is missed; a null field yields (0, 0).
        positionX.value?.toInt()?.let { x ->
            positionY.value?.let { value -> return x to value.toInt() }
        }
        return Pair(0, 0)
    }

    /**
     * The maximum is the frame size minus the cabinet size, for example modelType 2 with a 480×270
     * cabinet gives (1440, 810); the !! throws when cabinetInfo or its sizes are null.
     */
    fun getMaxXYPosition(): Pair<Int, Int> {
        val cabinetInfo = selectedList[0].cabinetInfo
        val widthItem = cabinetInfo?.width!!
        val heightItem = cabinetInfo.height!!
        // The id is idOf8kModel + 1; in Z order an even id gets the 1280 width, and otherwise ids
        // 3, 4, 7 and 8 do.
        val idCabinet = currentCabinetGroup.idOf8kModel + 1
        val deviceType = currentCabinetGroup.deviceType

        // modelType is read from MdcDataStore.selectedSbox and igResolution from currentSbox;
        // findAndSetCG assigns both to the same Sbox.
        return when(MdcDataStore.selectedSbox.modelType) {
            2 -> {
                1920 - widthItem to 1080 - heightItem
            }

            3 -> {
                if (currentSbox.igResolution == "1920x2160")
                    1920 - widthItem to 2160 - heightItem
                else
                    1920 - widthItem to 1080 - heightItem
            }

            4 -> {
                // Reads the first cabinet of the first group of the selected Sbox, so that Sbox
                // must have at least one group with one cabinet.
                val firstCabinet = MdcDataStore.selectedSbox.cabinetGroups[0].listCabinet[0]
                val resolutionCabinet = firstCabinet.cabinetInfo?.resolution

                if (deviceType == 10 && resolutionCabinet != 81) {
                    if (MdcDataStore.selectedSbox.igOrderType == IGOrderType.Z_ORDER) {
                        if (idCabinet%2 == 0) {
                            1280 - widthItem to 2160 - heightItem
                        } else {
                            2560 - widthItem to 2160 - heightItem
                        }
                    } else {
                        when(idCabinet) {
                            3, 4, 7, 8 -> {
                                1280 - widthItem to 2160 - heightItem
                            }
                            else -> {
                                2560 - widthItem to 2160 - heightItem
                            }
                        }
                    }
                } else {
                    1920 - widthItem to 2160 - heightItem
                }
            }
            5 -> {
                1920 - widthItem to 2160 - heightItem
            }
            6 -> {
                if (deviceType == 15)
                    480 - widthItem to 1080 - heightItem
                else
                    1920 - widthItem to 1080 - heightItem
            }
            else -> {
                1920 - widthItem to 1080 - heightItem
            }
        }
    }

    internal fun sendCommandForSbox(sbox: Sbox) {
        // Blocks the calling thread until every cabinet of each group flagged wasSetLayout has
        // been sent, in list order; unflagged groups are skipped.
        runBlocking {
            sbox.cabinetGroups.filter { it.wasSetLayout }.forEach { cg ->
                cg.listCabinet.forEach { cabinet -> sendCommandForEachCabinet(cabinet, cg) }
            }
        }
    }

    fun sendNewPosition(callback: () -> Unit) {
        isSaveDoneProcessing = false
        Log.d(TAG, "sendNewPosition: Entry")
        // The send loop runs on Dispatchers.IO, so callback() is also invoked on an IO thread and
        // must not touch views directly. isSaveDoneProcessing turns true only after every Sbox in
        // listSbox and in the groups has been processed.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                (listSbox + listSboxGroup.flatMap { it.listSbox }).forEach { sbox -> sendCommandForSbox(sbox) }
                isSaveDoneProcessing = true
                callback()
            }
        }
    }

    internal fun sendCommandForEachCabinet(cabinet: Cabinet, cg: CabinetGroup) {

        // The payload is ten values: rotation, vdRotation, then the first and second parts of
        // horizontal position, vertical position, width and height, in that order.
        val valueVerPos = Utils.convertIntToHighLow(cabinet.verPosition)
        val valueHorPos = Utils.convertIntToHighLow(cabinet.horPosition)
        val width = Utils.convertIntToHighLow(cabinet.width)
        val height = Utils.convertIntToHighLow(cabinet.height)
        val listCommandsIrregular = arrayListOf(
            cabinet.rotation,
            cabinet.vdRotation,
            valueHorPos.first,
            valueHorPos.second,
            valueVerPos.first,
            valueVerPos.second,
            width.first,
            width.second,
            height.first,
            height.second
        )
        (cg as Device).sendCommand(
            listCommandsIrregular,
            CommandDetail.IRREGULAR_VIDEOWALL_POSITION.first,
            CommandDetail.IRREGULAR_VIDEOWALL_POSITION.second,
            cabinet.id
        )
    }

    /**
     * Only clears the flags; selectedList keeps its old contents until handleOtherData runs.
     */
    fun deselectAll() {
        currentCabinetGroup.listCabinet.forEach { cabinet ->
            cabinet.isSelected = false
        }
    }

    fun sendToInitData(callback : () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The work switches to the main thread, so the save, the post and the callback all run
            // there, in that order.
            withContext(Dispatchers.Main) {
                saveLatestSboxPositionData()
                postValueCurrentCabinetGroup()
                callback()
            }
        }
    }

    fun buttonShowIDClick(status : Boolean) : Boolean? {
        // Returns status only when it differs from a non-null current value: current true and
        // status false posts false and returns false, while an equal or null value returns null.
        return if (enableShowID.value != null && enableShowID.value != status) {
            enableShowID.postValue(status)
            status
        } else {
            null
        }
    }

    private fun onSavePositionOfCabinet() {
        // Sorted by id so the saved copies are in id order; nothing is recorded if the Sbox or
        // group IP is not found.
        sortListCabinetById(currentCabinetGroup.listCabinet)
        Log.d(TAG, "onSavePositionOfCabinet: $currentSbox")
        Log.d(TAG, "onSavePositionOfCabinet: listSbox: ${listSbox.size}")
        Log.d(TAG, "onSavePositionOfCabinet: listSboxGroup: ${listSboxGroup.size}")

        // The current Sbox is looked up among the standalone Sboxes and those of every group,
        // gathered in a copy so listSbox itself keeps only the standalone ones.
        val listAllSbox = listSbox.toMutableList()
        listSboxGroup.onEach { sboxGroup ->
            listAllSbox.addAll(sboxGroup.listSbox)
        }

        Log.d(TAG, "onSavePositionOfCabinet: listSboxChange: ${listAllSbox.size}")

        val item = listAllSbox.find { it.ip == currentSbox.ip }
        item?.let { sbox ->
            Log.d(TAG, "onSavePositionOfCabinet: Sbox IP:  ${sbox.ip} | Current Cabinet Group IP: ${currentCabinetGroup.ip} | list cabinet group IP: ${sbox.cabinetGroups.map { it.ip }}")
            val itemCG = sbox.cabinetGroups.firstOrNull { it.ip == currentCabinetGroup.ip }
            itemCG?.let{ cg ->
                Log.d(TAG, "onSavePositionOfCabinet: Entry ${cg.ip}")
                cg.wasSetLayout = true
                cg.isSelected = false
                // The group is flagged for sendCommandForSbox, and its IP is recorded so the
                // save-done state can turn true.
                listSetLayout.add(cg.ip)
                resetData()

                // Stores deselected copies; when cg is currentCabinetGroup itself, as after
                // findAndSetCG, the working list is replaced by these copies too.
                cg.listCabinet = currentCabinetGroup.listCabinet.map {
                    it.copy(isSelected = false)
                }.toMutableList()
            }
        }
    }

    fun saveAndResetStatus() {
        // Saving comes first so the stored copies are taken before deselectAll and the align reset
        // change the state.
        onSavePositionOfCabinet()
        deselectAll()
        resetStatusAlignItem()
    }

    fun resetStatusAlignItem() {
        // Puts every align item into the same status used when nothing is selected.
        for (item in listAlignItem) {
            item.status = 2
        }
    }

    /**
     * Row-major step: with colNumber 3 the column goes 0→1→2, then wraps to 0 and the row
     * increments.
     */
    private fun handleCountCol() {
        countCol += 1
        if (countCol == colNumber) {
            countRow += 1
            countCol = 0
        }
    }

    /**
     * Column-major step: with rowNumber 2 the row goes 0→1, then wraps to 0 and the column
     * increments.
     */
    private fun handleCountRow() {
        countRow += 1
        if (countRow == rowNumber) {
            countRow = 0
            countCol +=1
        }
    }

    /**
     * Must run before any auto-align or alignment: the row and column counts bound the cursor
     * walk, and the ratios scale the derived cabinet details.
     */
    fun setDataLayout(width : Float, height: Float, row: Int,
                      col : Int, ratioWidth : Float, ratioHeight: Float) {
        this.layoutHeight = height
        this.layoutWidth = width
        this.rowNumber = row
        this.colNumber = col
        this.ratioWidth = ratioWidth
        this.ratioHeight = ratioHeight
    }
}
