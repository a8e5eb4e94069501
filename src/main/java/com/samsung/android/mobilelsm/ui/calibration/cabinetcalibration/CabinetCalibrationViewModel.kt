/*
 * Holds the state of a cabinet and module color calibration screen and turns its actions into RGB
 * color commands sent through each CabinetGroup's sendCommand. initData walks the connected groups
 * of the Sbox selected in MdcDataStore, builds each cabinet's module list from its module layout,
 * picks the selected cabinet and fills in positions from the device replies. The screen then works
 * on the cabinet, group and module published in the LiveData fields: read, apply and reset calls
 * launch on an IO coroutine scope, send a command, decode the reply with getWordFromHighAndLow and
 * publish the updated objects. Most setters use postValue, so a value read back right after
 * setting may still be the previous one, while the cabinet group is set with setValue and must be
 * in place before the module color calls, which do nothing without it. The scope's job is
 * cancelled in onCleared, ending any command still running.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.Modules
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.toBinary
import com.samsung.android.mobilelsm.utils.ext.toHighBits
import com.samsung.android.mobilelsm.utils.ext.toLowBits
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Cabinets published by initListCabinets come straight from MdcDataStore's group lists, and the
 * color methods change Cabinet and ModuleItem fields in place before republishing them, so
 * observers see the same instances change.
 */
class CabinetCalibrationViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        const val TAG = "CabinetCalibrationViewModel"
        /**
         * Compared with the first value of a cabinet's moduleType; only TYPE_1 is tested here, and
         * together with group deviceType 2, 4 or 5 it selects the single-byte module addressing
         * used throughout.
         */
        private const val TYPE_1 = 1
        private const val TYPE_2 = 2
        /**
         * Positions of each channel in the three-element color lists that getWordFromHighAndLow
         * returns, in red, green, blue order.
         */
        private const val BLUE_INDEX = 2
        private const val GREEN_INDEX = 1
        private const val RED_INDEX = 0
        /**
         * Single data value sent with the cabinet color command to read colors back; it also leads
         * the write payload in setCabinetColor and equals the 00110011 byte built in
         * getModuleIdData.
         */
        private const val CABINET_POSITION_GET_VALUE = 0x33
        /**
         * Sent as the data of a color command to reset colors; module resets send it once or twice
         * depending on the addressing layout.
         */
        private const val CABINET_POSITION_RESET_VALUE = 255
    }
    /**
     * All launches share this job on the IO dispatcher, so sendCommand calls run off the main
     * thread and stop when onCleared cancels the job.
     */
    private val job = Job()
    private val networkScope = CoroutineScope(job + Dispatchers.IO)
    /**
     * The module currently being edited; updateListModule and getModuleColor replace it after a
     * read.
     */
    internal val _moduleItem = MutableLiveData<ModuleItem>()
    val moduleItem: LiveData<ModuleItem> = _moduleItem
    private val _cabinetItem = MutableLiveData<Cabinet>()
    val cabinetItem: LiveData<Cabinet> = _cabinetItem
    private val _previousCabinet = MutableLiveData<Cabinet>()
    val previousCabinet: LiveData<Cabinet> = _previousCabinet
    private val _cabinetGroupItem = MutableLiveData<CabinetGroup>()
    val cabinetGroupItem: LiveData<CabinetGroup> = _cabinetGroupItem
    /**
     * Starts as LOADING and initData sets LOADING again; other values arrive only through
     * setState.
     */
    private val _state = MutableLiveData<State>(State.LOADING)
    val state: LiveData<State> = _state
    /**
     * Goes LOADING then DONE around each reset call; the two apply paths leave it untouched.
     */
    private val _applyDataState = MutableLiveData<State>(State.START)
    val applyDataState: LiveData<State> = _applyDataState
    /**
     * Last per-module color list read by updateListModule, each entry being [red, green, blue].
     */
    private var modulesColor = arrayListOf<ArrayList<Int>>()

    /**
     * postValue may be called from the IO coroutines but applies the value later on the main
     * thread, so _moduleItem.value can still hold the old item right after this call.
     */
    fun setModuleItem(item: ModuleItem) {
        _moduleItem.postValue(item)
    }

    fun setCabinetItem(item: Cabinet) {
        _cabinetItem.postValue(item)
    }

    /**
     * Uses setValue, so this must run on the main thread and takes effect at once, unlike the
     * posted setters. setModuleColor, updateListModule, the single-cabinet and module resets and
     * getModuleIdData read the group from this field and skip their work while it is null.
     */
    fun setCabinetGroupItem(item: CabinetGroup) {
        _cabinetGroupItem.value = item
    }

    fun setState(value: State) {
        _state.postValue(value)
    }

    private fun setApplyDataState(value: State) {
        _applyDataState.postValue(value)
    }


    /**
     * Read from MdcDataStore on every access, so it follows whatever Sbox is selected there.
     */
    val currentSbox: Sbox
        get() = MdcDataStore.selectedSbox

    /**
     * Throws IndexOutOfBoundsException when no connected group has groupIp or that group has no
     * cabinet with cabinetId; with duplicates the first match wins.
     */
    fun getCurrentCabinet(groupIp: String, cabinetId: Int): Cabinet {
        return MdcDataStore
            .selectedSbox
            .listCabinetGroupConnected
            .filter { it.ip == groupIp }[0]
            .listCabinet
            .filter { it.id == cabinetId }[0]
    }

    fun setPreviousCabinet(cabinet: Cabinet) {
        _previousCabinet.postValue(cabinet)
    }

    /**
     * Throws NoSuchElementException when no connected group matches groupIp.
     */
    fun getCurrentCabinetGroup(groupIp: String): CabinetGroup {
        return MdcDataStore
            .selectedSbox
            .listCabinetGroupConnected
            .first { it.ip == groupIp }
    }

    /**
     * Runs sendCommand on the calling thread and, through initListCabinets, calls
     * setCabinetGroupItem, which needs the main thread. For each group it builds the module lists
     * and selection, then queries positions for the whole group only if needed.
     */
    fun initData() {
        setState(State.LOADING)
        MdcDataStore
            .selectedSbox
            .listCabinetGroupConnected
            .forEach { cabinetGroup ->
                initListCabinets(cabinetGroup = cabinetGroup)
                // -1 in horPosition or verPosition marks a position not yet read; a single such
                // cabinet triggers a query of every cabinet in the group.
                if (cabinetGroup.listCabinet.any { cabinet ->
                        cabinet.horPosition == -1 || cabinet.verPosition == -1
                    }) {
                    getCabinetPositions(cabinetGroup)
                }
            }
    }

    /**
     * Cabinets are updated in place; an empty group returns a new empty list and leaves the
     * selection untouched.
     */
    private fun initListCabinets(cabinetGroup: CabinetGroup): ArrayList<Cabinet> {
        Log.d(TAG, "initListCabinets: Entry")
        if (cabinetGroup.listCabinet.isEmpty()) return arrayListOf()
        cabinetGroup.listCabinet.forEach { cabinet ->
            Log.d(
                TAG,
                "initListCabinets: cabinet ${cabinet.id}, isSelected: ${cabinet.isSelected}, ${MdcDataStore.listCabinetId}"
            )
            // moduleType is replaced only when a Modules.listModule entry's first value matches
            // the cabinet's module; otherwise the existing moduleType is kept.
            cabinet.cabinetInfo?.let { cabinetInfo ->
                Modules.listModule.find { it.first == cabinetInfo.module }?.let {
                    cabinet.moduleType = it
                }
            }
            // The module count is the product of the numbers on either side of "x" in
            // moduleType.second, so "4x2" yields eight items with ids and names 1 to 8. The list
            // is rebuilt on every call, so module colors read earlier are dropped.
            cabinet.modules = arrayListOf<ModuleItem>().apply {
                for (i in 1..(cabinet.moduleType.second.substringBefore("x")
                    .toInt() * cabinet.moduleType.second.substringAfter("x")
                    .toInt())) {
                    add(ModuleItem(id = i, name = i.toString()))
                }
            }
            // Selection survives only for the cabinet whose id is last in
            // MdcDataStore.listCabinetId, or for every cabinet when that last id is 254. With an
            // empty id list lastOrNull is null, which differs from both, so every cabinet is
            // deselected.
            if ((MdcDataStore.listCabinetId.lastOrNull() != 254) && (MdcDataStore.listCabinetId.lastOrNull() != cabinet.id)) {
                cabinet.isSelected = false
            }
            // A cabinet still selected is published together with its group.
            if (cabinet.isSelected) {
                updateCabinetSelectedInfo(cabinet, cabinetGroup)
            }
        }
        // When no cabinet id is recorded, or the last one is 254, the first cabinet becomes the
        // only selected one, its id is appended and its position is read before it is published.
        // Because of that append, the next group in initData finds a non-empty list whose last id
        // is this cabinet's id.
        if (MdcDataStore.listCabinetId.isEmpty() || MdcDataStore.listCabinetId.last() == 254) {
            cabinetGroup.listCabinet.forEach { it.isSelected = false }
            cabinetGroup.listCabinet.first().let { cabinet ->
                cabinetGroup.listCabinet.first().isSelected = true
                MdcDataStore.listCabinetId.add(cabinet.id)
                getCabinetPosition(cabinetGroup, cabinet)
                updateCabinetSelectedInfo(cabinet, cabinetGroup)
            }
        }
        // Requires listCabinet to be an ArrayList at run time; the cast throws ClassCastException
        // otherwise.
        return cabinetGroup.listCabinet as ArrayList<Cabinet>
    }

    /**
     * Reads one cabinet's position and size and, unlike getCabinetPositions, also stores the
     * result in MdcDataStore. A reply of 16 values or fewer leaves the cabinet unchanged.
     */
    private fun getCabinetPosition(cabinetGroup: CabinetGroup, cabinet: Cabinet) {
        val result = cabinetGroup.sendCommand(
            command = CommandDetail.IRREGULAR_VIDEOWALL_POSITION.first,
            subCmd = CommandDetail.IRREGULAR_VIDEOWALL_POSITION.second,
            id = cabinet.id
        )
        Log.d(TAG, "getCabinetPosition: >>>> ip = ${cabinetGroup.ip}")
        Log.d(TAG, "getCabinetPosition: >>>> result = $result")
        // Bytes 9..16 of the reply hold four high/low words in order: horizontal position,
        // vertical position, width and height. Only a reply of at least 17 bytes is read.
        if (result.size > 16) {
            cabinet.horPosition = Utils.convertHighLowByteToInt(result[9], result[10])
            cabinet.verPosition = Utils.convertHighLowByteToInt(result[11], result[12])
            cabinet.width = Utils.convertHighLowByteToInt(result[13], result[14])
            cabinet.height = Utils.convertHighLowByteToInt(result[15], result[16])
            // Width and height are copied into cabinetInfo as well when it is present.
            cabinet.cabinetInfo?.width = Utils.convertHighLowByteToInt(result[13], result[14])
            cabinet.cabinetInfo?.height = Utils.convertHighLowByteToInt(result[15], result[16])
            // Stores the updated cabinet under the selected Sbox id and this group's id.
            MdcDataStore.updateCabinetPosition(
                MdcDataStore.selectedSbox.id,
                cabinetGroup.id,
                cabinet
            )
            Log.d(
                TAG,
                "getCabinetPosition: >>>> horPosition cabinet ${cabinet.id} = ${cabinet.horPosition}"
            )
            Log.d(
                TAG,
                "getCabinetPosition: >>>> verPosition cabinet ${cabinet.id} = ${cabinet.verPosition}"
            )
        }
    }

    /**
     * Same decoding as getCabinetPosition, but a reply is accepted when Utils.isAckSignal passes
     * rather than by its length, and the values stay only on the cabinet objects.
     */
    private fun getCabinetPositions(cabinetGroup: CabinetGroup) {
        Log.d(TAG, "getCabinetPosition: Entry")
        cabinetGroup.listCabinet.forEach { cabinet ->
            Log.d(TAG, "getCabinetPosition: cabinet ${cabinet.id}")
            val result = cabinetGroup.sendCommand(
                command = CommandDetail.IRREGULAR_VIDEOWALL_POSITION.first,
                subCmd = CommandDetail.IRREGULAR_VIDEOWALL_POSITION.second,
                id = cabinet.id
            )
            // Indices up to 16 are read without a length check, so an acknowledged reply must
            // carry at least 17 values.
            if (Utils.isAckSignal(result)) {
                cabinet.horPosition = Utils.convertHighLowByteToInt(result[9], result[10])
                cabinet.verPosition = Utils.convertHighLowByteToInt(result[11], result[12])
                cabinet.width = Utils.convertHighLowByteToInt(result[13], result[14])
                cabinet.height = Utils.convertHighLowByteToInt(result[15], result[16])
                cabinet.cabinetInfo?.width = Utils.convertHighLowByteToInt(result[13], result[14])
                cabinet.cabinetInfo?.height = Utils.convertHighLowByteToInt(result[15], result[16])
            }
        }
    }

    /**
     * The two cabinet fields are posted and apply later while the group is set at once, so an
     * observer of cabinetGroupItem may run before cabinetItem changes.
     */
    private fun updateCabinetSelectedInfo(
        cabinet: Cabinet, cabinetGroup: CabinetGroup
    ) {
        setPreviousCabinet(cabinet)
        setCabinetItem(cabinet)
        setCabinetGroupItem(cabinetGroup)
    }

    /**
     * Reads every module color of the cabinet on the IO scope and copies them by position onto the
     * modules of the cabinet in _cabinetItem, clearing isChanged. updateUI then runs on the main
     * thread, even when no group was set, with whatever module _moduleItem holds at that moment,
     * which may not yet reflect the posted update.
     */
    private fun updateListModule(
        cabinet: Cabinet,
        moduleType: String,
        updateUI: ((ModuleItem) -> Unit)? = null
    ) {
        networkScope.launch {
            _cabinetGroupItem.value?.let {
                // Overwrites the shared modulesColor field. A module whose reply could not be
                // decoded adds no entry, so later colors land one position earlier in the loop
                // below.
                modulesColor = getModulesOfCabinet(cabinet, moduleType, it)
                Log.d(TAG, "updateListModule modulesColor ${modulesColor}")
                _cabinetItem.value?.let { cabinetValue ->
                    val modules = cabinetValue.modules
                    // The edited module's position is taken before the loop so the module at that
                    // position can be republished after its colors change; -1 means no match and
                    // nothing is republished.
                    val moduleValueIndex = modules.indexOf(_moduleItem.value)
                    // Entry i goes to modules[i], so the number of decoded colors must not exceed
                    // the module count.
                    modulesColor.forEachIndexed { index, color ->
                        modules[index].apply {
                            red = color[RED_INDEX]
                            green = color[GREEN_INDEX]
                            blue = color[BLUE_INDEX]
                            isChanged = false
                        }
                    }
                    if (moduleValueIndex >= 0) setModuleItem(modules[moduleValueIndex])
                    setCabinetItem(cabinetValue)
                }
            }
            // Dispatchers.Main.immediate runs updateUI on the main thread.
            withContext(Dispatchers.Main.immediate) {
                _moduleItem.value?.let { updateUI?.invoke(it) }
            }
        }
    }

    /**
     * onGetColorSuccess is called on the IO thread after the read, also when the reply could not
     * be decoded and the cabinet kept its old colors.
     */
    fun getCabinetColor(
        cabinet: Cabinet, cabinetGroup: CabinetGroup, onGetColorSuccess: () -> Unit
    ) {
        networkScope.launch {
            val result = sendCabinetColorControl(
                cabinetGroup,
                cabinet.id,
                arrayListOf(CABINET_POSITION_GET_VALUE)
            )
            Log.d(TAG, "getCabinetColor --> result = $result")
            // The cabinet is republished only when three color words were decoded, because
            // updateCabinetColor returns early otherwise.
            updateCabinetColor(cabinet, result) { setCabinetItem(cabinet) }
            onGetColorSuccess()
        }
    }

    /**
     * Payload: 0x33, then red, green and blue as high/low pairs at positions 1-2, 9-10 and 17-18
     * with six zeros between pairs, 21 values in all. The eight-value spacing matches the 8/9,
     * 16/17, 24/25 offsets getWordFromHighAndLow reads back. The reply is ignored.
     */
    private fun setCabinetColor(cabinet: Cabinet, cabinetGroup: CabinetGroup) {
        sendCabinetColorControl(
            cabinetGroup, cabinet.id, arrayListOf(
                0x33,

                cabinet.red.toHighBits(),
                cabinet.red.toLowBits(),
                0,
                0,
                0,
                0,
                0,
                0,

                cabinet.green.toHighBits(),
                cabinet.green.toLowBits(),
                0,
                0,
                0,
                0,
                0,
                0,

                cabinet.blue.toHighBits(),
                cabinet.blue.toLowBits()
            )
        )
    }

    /**
     * Resets then re-reads one cabinet and clears isChangedColor. The cabinet is republished and
     * updateUI called only when its id matches cabinetItem.value, which may lag a recent post.
     */
    private suspend fun resetCabinetColorItem(
        cabinet: Cabinet,
        cabinetGroup: CabinetGroup,
        updateUI: (() -> Unit)? = null
    ) {
        // The reset reply is ignored; only the following read decides the stored colors.
        sendCabinetColorControl(
            cabinetGroup = cabinetGroup,
            cabinetId = cabinet.id,
            data = arrayListOf(CABINET_POSITION_RESET_VALUE)
        )
        updateCabinetColor(
            cabinet, sendCabinetColorControl(
                cabinetGroup = cabinetGroup,
                cabinetId = cabinet.id,
                data = arrayListOf(CABINET_POSITION_GET_VALUE)
            )
        )
        cabinet.isChangedColor = false
        cabinetItem.value?.let { cabinetItemValue ->
            if (cabinetItemValue.id == cabinet.id) {
                setCabinetItem(cabinet)
                withContext(Dispatchers.Main.immediate) {
                    updateUI?.invoke()
                }
            }
        }
    }

    /**
     * Works on the current cabinet and group, then runs updateUI on the main thread and posts DONE
     * even when either field was null and nothing was sent.
     */
    fun resetCabinetColor(updateUI: (() -> Unit)? = null) {
        networkScope.launch {
            setApplyDataState(State.LOADING)
            _cabinetGroupItem.value?.let { cabinetGroup ->
                _cabinetItem.value?.let { cabinetValue ->
                    sendCabinetColorControl(
                        cabinetGroup,
                        cabinetValue.id,
                        data = arrayListOf(CABINET_POSITION_RESET_VALUE)
                    )
                    updateCabinetColor(
                        cabinetValue, sendCabinetColorControl(
                            cabinetGroup, cabinetValue.id, arrayListOf(
                                CABINET_POSITION_GET_VALUE
                            )
                        )
                    )
                    // The cabinet is looked up in the group list so that the group's own instance
                    // gets isChangedColor cleared. The lookup throws if its id is not in the group.
                    cabinetGroup.listCabinet.first { it.id == cabinetValue.id }.apply {
                        isChangedColor = false
                        setCabinetItem(this)
                    }
                }
            }
            withContext(Dispatchers.Main.immediate) {
                updateUI?.invoke()
            }
            setApplyDataState(State.DONE)
        }
    }

    /**
     * Iterates selectedSbox.cabinetGroups, not listCabinetGroupConnected as initData does, and
     * resets every cabinet one after another. No updateUI is passed per cabinet; the single call
     * at the end refreshes the screen once.
     */
    fun resetAllCabinetColor(updateUI: () -> Unit) {
        networkScope.launch {
            setApplyDataState(State.LOADING)
            MdcDataStore
                .selectedSbox.cabinetGroups.forEach { cabinetGroup ->
                    cabinetGroup.listCabinet.forEach { cabinetValue ->
                        resetCabinetColorItem(cabinetValue, cabinetGroup)
                        // Each cabinet costs a reset, a read and this 300 ms pause, so ten
                        // cabinets take at least 3000 ms before DONE.
                        delay(300)
                    }
                }
            withContext(Dispatchers.Main.immediate) {
                updateUI.invoke()
            }
            setApplyDataState(State.DONE)
        }
    }

    /**
     * Applies a decoded cabinet reply; an undecodable reply leaves the colors as they were and
     * skips onUpdateColorComplete.
     */
    private fun updateCabinetColor(
        cabinet: Cabinet,
        result: ArrayList<Int>,
        onUpdateColorComplete: (() -> Unit)? = null
    ) {
        // false selects the cabinet layout, words at offsets 8/9, 16/17 and 24/25.
        val newColorList =
            getWordFromHighAndLow(
                result,
                cabinet,
                false
            )
        if (newColorList.isEmpty()) return
        Log.d(TAG, "updateCabinetColor --> newColorList ----- : $newColorList")
        cabinet.apply {
            red = newColorList[RED_INDEX]
            green = newColorList[GREEN_INDEX]
            blue = newColorList[BLUE_INDEX]
        }
        Log.d(TAG, "updateCabinetColor --> newColorList: $newColorList")
        onUpdateColorComplete?.invoke()
    }

    /**
     * Sends a cabinet RGB command and returns the reply as is; callers decide whether to decode
     * it.
     */
    private fun sendCabinetColorControl(
        cabinetGroup: CabinetGroup,
        cabinetId: Int,
        data: ArrayList<Int>
    ): ArrayList<Int> {
        return cabinetGroup.sendCommand(
            data = data,
            command = CommandDetail.CABINET_RGB_COLOR_CONTROL.first,
            subCmd = CommandDetail.CABINET_RGB_COLOR_CONTROL.second,
            id = cabinetId
        )
    }

    /**
     * Same as sendCabinetColorControl but with the module RGB command pair; the module to address
     * is encoded in data, while id stays the cabinet id.
     */
    internal fun sendModuleColorControl(
        cabinetGroup: CabinetGroup,
        cabinetId: Int,
        data: ArrayList<Int>
    ): ArrayList<Int> {
        return cabinetGroup.sendCommand(
            data = data,
            command = CommandDetail.MODULE_RGB_COLOR_CONTROL.first,
            subCmd = CommandDetail.MODULE_RGB_COLOR_CONTROL.second,
            id = cabinetId
        )
    }

    /**
     * moduleType is expected in a form like "4x2": only characters 0 and 2 are parsed, so each
     * count must be a single digit. 4 columns and 2 rows give eight sequential reads for module
     * ids 1 to 8. A blank string returns an empty list.
     */
    private fun getModulesOfCabinet(
        cabinet: Cabinet,
        moduleType: String,
        cabinetGroup: CabinetGroup
    ): ArrayList<ArrayList<Int>> {
        if (moduleType.isNotBlank()) {
            val numOfCols = moduleType[0].toString().toInt()
            Log.d(TAG, "getModulesOfCabinet: numOfCols = $numOfCols")
            val numOfRows = moduleType[2].toString().toInt()
            Log.d(TAG, "getModulesOfCabinet: numOfRows = $numOfRows")
            val modulesColor = arrayListOf<ArrayList<Int>>()
            for (i in 1..numOfCols * numOfRows) {
                getAllModulesColor(i, modulesColor, cabinet, cabinetGroup)
            }
            return modulesColor
        } else {
            return arrayListOf()
        }
    }

    /**
     * Does nothing unless a cabinet group is set; combined mode writes all three channels,
     * otherwise only the channel chosen by colorType.
     */
    private fun setModuleColor(
        cabinet: Cabinet,
        module: ModuleItem,
        colorType: Int,
        enableCombineColor: Boolean,
    ) {
        _cabinetGroupItem.value?.let {
            Log.d(TAG, "Module value red: ${module.red} " + "green: ${module.green} " + "red: ${module.blue} ")
            if (enableCombineColor) {
                setModuleColorWithCombine(cabinet, module)
            } else {
                setModuleColorWithoutCombine(cabinet, module, colorType)
            }
        }
    }

    /**
     * Sends three commands, red, green then blue. In the TYPE_1 case with deviceType 2, 4 or 5 the
     * first value is the module id followed by a hex digit, read as base 16: id 3 gives "30", "35"
     * and "3A", that is 48, 53 and 58, followed by the color word and four zeros.
     */
    private fun setModuleColorWithCombine(cabinet: Cabinet, module: ModuleItem) {
        _cabinetGroupItem.value?.let { cabinetGroup ->
            if (cabinet.moduleType.first == TYPE_1 && (
                        cabinetGroup.deviceType == 2
                                || cabinetGroup.deviceType == 4 || cabinetGroup.deviceType == 5)) {
                sendModuleColorControl(
                    cabinetGroup,
                    cabinet.id,
                    arrayListOf(
                        "${module.id}0".toInt(16),
                        module.red.toHighBits(),
                        module.red.toLowBits(),
                        0, 0, 0, 0
                    )
                )
                sendModuleColorControl(
                    cabinetGroup,
                    cabinet.id,
                    arrayListOf(
                        "${module.id}5".toInt(16),
                        module.green.toHighBits(),
                        module.green.toLowBits(),
                        0, 0, 0, 0
                    )
                )
                sendModuleColorControl(
                    cabinetGroup,
                    cabinet.id,
                    arrayListOf(
                        "${module.id}A".toInt(16),
                        module.blue.toHighBits(),
                        module.blue.toLowBits(),
                        0, 0, 0, 0
                    )
                )
            } else {
                // Otherwise each command starts with the module id and a selector 0x03, 0x13 or
                // 0x23, and the color word sits at positions 2-3, 4-5 or 6-7 for its channel, with
                // zeros elsewhere.
                sendModuleColorControl(
                    cabinetGroup,
                    cabinet.id,
                    arrayListOf(
                        module.id,
                        0x03,
                        module.red.toHighBits(),
                        module.red.toLowBits(),
                        0, 0, 0, 0
                    )
                )
                sendModuleColorControl(
                    cabinetGroup,
                    cabinet.id,
                    arrayListOf(
                        module.id,
                        0x13,
                        0, 0,
                        module.green.toHighBits(),
                        module.green.toLowBits(),
                        0, 0
                    )
                )
                sendModuleColorControl(
                    cabinetGroup,
                    cabinet.id,
                    arrayListOf(
                        module.id,
                        0x23,
                        0, 0, 0, 0,
                        module.blue.toHighBits(),
                        module.blue.toLowBits()
                    )
                )
            }
        }
    }

    /**
     * Sends a single command with the same two layouts as setModuleColorWithCombine; a colorType
     * other than 1, 2 or 3 sends nothing.
     */
    private fun setModuleColorWithoutCombine(cabinet: Cabinet, module: ModuleItem, colorType: Int) {
        _cabinetGroupItem.value?.let { cabinetGroup ->
            // colorType: 1 = red, 2 = green, 3 = blue
            when (colorType) {
                1 -> {
                    if (cabinet.moduleType.first == TYPE_1 && (
                                cabinetGroup.deviceType == 2
                                        || cabinetGroup.deviceType == 4 || cabinetGroup.deviceType == 5)) {
                        sendModuleColorControl(
                            cabinetGroup,
                            cabinet.id,
                            arrayListOf(
                                "${module.id}0".toInt(16),
                                module.red.toHighBits(),
                                module.red.toLowBits(),
                                0, 0, 0, 0
                            )
                        )
                    } else {
                        sendModuleColorControl(
                            cabinetGroup,
                            cabinet.id,
                            arrayListOf(
                                module.id,
                                0x03,
                                module.red.toHighBits(),
                                module.red.toLowBits(),
                                0, 0, 0, 0
                            )
                        )
                    }
                }

                2 -> {
                    if (cabinet.moduleType.first == TYPE_1 && (
                                cabinetGroup.deviceType == 2  || cabinetGroup.deviceType == 4 || cabinetGroup.deviceType == 5)) {
                        sendModuleColorControl(
                            cabinetGroup, cabinet.id, arrayListOf(
                                "${module.id}5".toInt(16),
                                module.green.toHighBits(),
                                module.green.toLowBits(),
                                0, 0, 0, 0
                            )
                        )
                    } else {
                        sendModuleColorControl(
                            cabinetGroup,
                            cabinet.id,
                            arrayListOf(
                                module.id,
                                0x13,
                                0, 0,
                                module.green.toHighBits(),
                                module.green.toLowBits(),
                                0, 0
                            )
                        )
                    }
                }

                3 -> {
                    if (cabinet.moduleType.first == TYPE_1 && (
                                cabinetGroup.deviceType == 2 || cabinetGroup.deviceType == 4 || cabinetGroup.deviceType == 5)) {
                        sendModuleColorControl(
                            cabinetGroup, cabinet.id, arrayListOf(
                                "${module.id}A".toInt(16),
                                module.blue.toHighBits(),
                                module.blue.toLowBits(),
                                0, 0, 0, 0
                            )
                        )
                    } else {
                        sendModuleColorControl(
                            cabinetGroup,
                            cabinet.id,
                            arrayListOf(
                                module.id,
                                0x23,
                                0, 0, 0, 0,
                                module.blue.toHighBits(),
                                module.blue.toLowBits()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Appends the decoded [red, green, blue] of module moduleId to modulesColor, or nothing when
     * the reply cannot be decoded. getModuleIdData runs twice, once only for the log.
     */
    private fun getAllModulesColor(
        moduleId: Int, modulesColor: ArrayList<ArrayList<Int>>, cabinet: Cabinet, cabinetGroup: CabinetGroup
    ) {
        Log.d(TAG, "getAllModulesColor: Entry")
        Log.d(
            TAG, "getAllModulesColor " + getModuleIdData(cabinet,
                moduleId, false)
        )
        val result = sendModuleColorControl(cabinetGroup, cabinet.id, getModuleIdData(cabinet, moduleId, false))
        Log.d(TAG, "getAllModulesColor --> result = $result")
        val color = getWordFromHighAndLow(result, cabinet, true)
        if (color.isNotEmpty()) {
            modulesColor.add(color)
        }
    }

    /**
     * Re-reads one module and writes the decoded colors onto the matching item in cabinet.modules,
     * clearing isChanged and publishing it. If decoding fails or no item has moduleId, neither the
     * module nor updateUI is touched.
     */
    fun getModuleColor(
        cabinet: Cabinet,
        moduleId: Int,
        cabinetGroup: CabinetGroup,
        updateUI: ((ModuleItem) -> Unit)? = null
    ) {
        networkScope.launch {
            val result = sendModuleColorControl(cabinetGroup, cabinet.id, getModuleIdData(cabinet, moduleId, false))
            val color = getWordFromHighAndLow(result, cabinet, true)
            if (color.isNotEmpty()) {
                cabinet.modules.find { it.id == moduleId }?.let { module ->
                    module.red = color[RED_INDEX]
                    module.green = color[GREEN_INDEX]
                    module.blue = color[BLUE_INDEX]
                    module.isChanged = false
                    setModuleItem(module)
                    withContext(Dispatchers.Main.immediate) {
                        updateUI?.invoke(module)
                    }
                }
            }
        }
    }

    /**
     * Builds the request data naming a module, with reset as the leading bit of a binary string: 1
     * to reset, 0 to read. TYPE_1 cabinets in deviceType 2, 4 or 5 groups use one byte ending in
     * 1111; others send the id byte plus "00110011", which is 51 or 0x33. With no group set it
     * returns an empty list.
     */
    internal fun getModuleIdData(
        cabinet: Cabinet,
        moduleId: Int,
        reset: Boolean
    ): ArrayList<Int> {
        _cabinetGroupItem.value?.let {
            return if (cabinet.moduleType.first == TYPE_1 && (
                        it.deviceType == 2  || it.deviceType == 4 || it.deviceType == 5)) {
                if (reset) {
                    return arrayListOf(("1${moduleId.toBinary(3)}1111").toInt(2))
                } else {
                    arrayListOf(("0${moduleId.toBinary(3)}1111").toInt(2))
                }
            } else {
                if (reset) {
                    arrayListOf(
                        ("1${moduleId.toBinary(7)}").toInt(2),
                        "00110011".toInt(2)
                    )
                } else {
                    arrayListOf(
                        ("0${moduleId.toBinary(7)}").toInt(2),
                        "00110011".toInt(2)
                    )
                }
            }
        }
        return arrayListOf()
    }

    /**
     * Sends the reset, ignores its reply and calls getModuleColor, which launches its own
     * coroutine, so DONE is posted without waiting for the re-read module color.
     */
    fun resetModuleColor(moduleId: Int, updateUI: ((ModuleItem) -> Unit)? = null) {
        networkScope.launch {
            setApplyDataState(State.LOADING)
            _cabinetGroupItem.value?.let { cabinetGroup ->
                _cabinetItem.value?.let { cabinetValue ->
                    cabinetGroup.let {
                        sendModuleColorControl(
                            it,
                            cabinetValue.id,
                            getModuleIdData(cabinetValue, moduleId, true)
                        ).apply {
                            Log.d(TAG, "resetModuleColor --> result = $this")
                            getModuleColor(
                                cabinetValue,
                                moduleId,
                                cabinetGroup,
                                updateUI
                            )
                        }
                    }
                }
            }
            setApplyDataState(State.DONE)
        }

    }

    /**
     * Resets all modules of the current cabinet at once with the reset value, sent once for the
     * single-byte layout and twice for the other, then reloads every module through
     * updateListModule. That call launches its own coroutine, so DONE is posted before the colors
     * are reloaded.
     */
    fun resetAllModuleColor(updateUI: ((ModuleItem) -> Unit)? = null) {
        networkScope.launch {
            setApplyDataState(State.LOADING)
            _cabinetGroupItem.value?.let { cabinetGroup ->
                _cabinetItem.value?.let { cabinetValue ->
                    if (cabinetValue.moduleType.first == TYPE_1 && (
                                cabinetGroup.deviceType == 2 || cabinetGroup.deviceType == 4 || cabinetGroup.deviceType == 5)) {
                        sendModuleColorControl(
                            cabinetGroup,
                            cabinetValue.id,
                            arrayListOf(CABINET_POSITION_RESET_VALUE)
                        )
                    } else {
                        sendModuleColorControl(
                            cabinetGroup,
                            cabinetValue.id,
                            arrayListOf(
                                CABINET_POSITION_RESET_VALUE,
                                CABINET_POSITION_RESET_VALUE
                            )
                        )
                    }
                    updateListModule(
                        cabinetValue,
                        cabinetValue.moduleType.second,
                        updateUI
                    )
                }
            }
            setApplyDataState(State.DONE)
        }

    }

    /**
     * Writes the current cabinet's red, green and blue values in one command, ignoring the reply,
     * then runs updateUI on the main thread even when nothing was sent.
     */
    fun applyDataForCabinetTab(updateUI: () -> Unit) {
        networkScope.launch {
            _cabinetItem.value?.let { cabinetValue ->
                _cabinetGroupItem.value?.let { cabinetGroup ->
                    setCabinetColor(cabinetValue, cabinetGroup)
                    // isChangedColor marks that the cabinet now holds locally applied colors. The
                    // reset paths clear it.
                    cabinetValue.isChangedColor = true
                    setCabinetItem(cabinetValue)
                }
            }
            withContext(Dispatchers.Main.immediate) {
                updateUI.invoke()
            }
        }
    }

    /**
     * Uses the module in _moduleItem with the given cabinet; without a current module or cabinet
     * group nothing is sent and no state is posted.
     */
    fun applyDataForModuleTab(cabinet: Cabinet, colorType: Int, enableCombineColor: Boolean) {
        networkScope.launch {
            _moduleItem.value?.let { moduleValue ->
                setModuleColor(
                    cabinet,
                    moduleValue,
                    colorType,
                    enableCombineColor
                )
            }
        }
    }

    // Each color word in the response is a high byte followed by a low byte.
    internal fun getWordFromHighAndLow(
        data: ArrayList<Int>,
        cabinet: Cabinet,
        receiveForModule: Boolean
    ): ArrayList<Int> {
        // Any failure, such as a reply too short for the indices read, yields an empty list, which
        // every caller treats as no color.
        try {
            if (receiveForModule) {
                _cabinetGroupItem.value?.let {
                    if (cabinet.moduleType.first == TYPE_1 && (
                                it.deviceType == 2  || it.deviceType == 4 || it.deviceType == 5)) {
                        // Example: data[8] = 0x01 and data[9] = 0x2C give (1 shl 8) or 44 = 300.
                        return arrayListOf(
                            (data[8] shl 8) or (data[9] and 0xFF),
                            (data[16] shl 8) or (data[17] and 0xFF),
                            (data[24] shl 8) or (data[25] and 0xFF)
                        )
                    } else {
                        // Module replies outside the TYPE_1 case start each word one index later:
                        // 9/10, 17/18 and 25/26.
                        return arrayListOf(
                            (data[9] shl 8) or (data[10] and 0xFF),
                            (data[17] shl 8) or (data[18] and 0xFF),
                            (data[25] shl 8) or (data[26] and 0xFF)
                        )
                    }
                }
            }
            // Reached for cabinet replies and also for module replies when no cabinet group is
            // set.
            return arrayListOf(
                (data[8] shl 8) or (data[9] and 0xFF),
                (data[16] shl 8) or (data[17] and 0xFF),
                (data[24] shl 8) or (data[25] and 0xFF)
            )
        } catch (e: Exception) {
            return arrayListOf()
        }
    }

    /**
     * Cancelling the shared job stops every coroutine launched on networkScope.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
