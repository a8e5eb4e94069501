/*
 * Keeps the state of a calibration import and turns parsed calibration data into MDC commands for
 * the cabinets of MdcDataStore.selectedSbox. parseCsvCalibration builds a CalibrationImportData
 * from tagged CSV sections, and the checkCc overloads report whether a kind holds a record with cc
 * equal to 1. LiveData pairs expose the checked, dimmed and enabled flags to the UI. sendCommand
 * runs on the IO dispatcher and walks each cabinet group, sending every checked kind present in
 * data as integer payloads through CabinetGroup.sendCommand. It records ACKs in sendADataSuccess
 * and matched cabinets in foundCabinet, then calls reportImportResult on the main thread.
 * getSupportedLED sets isGradationSupport from one bit of a device reply.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.ui.calibration.import_calibration.model.CabinetRGBData
import com.samsung.android.mobilelsm.ui.calibration.import_calibration.model.CabinetRGBImportData
import com.samsung.android.mobilelsm.ui.calibration.import_calibration.model.CalibrationImportData
import com.samsung.android.mobilelsm.ui.calibration.import_calibration.model.GradationRgbImportData
import com.samsung.android.mobilelsm.ui.calibration.import_calibration.model.GradationRgbModuleData
import com.samsung.android.mobilelsm.ui.calibration.import_calibration.model.ModuleEdgeCabinetData
import com.samsung.android.mobilelsm.ui.calibration.import_calibration.model.ModuleEdgeImportData
import com.samsung.android.mobilelsm.ui.calibration.import_calibration.model.ModuleRGBCabinetData
import com.samsung.android.mobilelsm.ui.calibration.import_calibration.model.ModuleRGBImportData
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.end
import com.samsung.android.mobilelsm.utils.ext.isNull
import com.samsung.android.mobilelsm.utils.ext.named
import com.samsung.android.mobilelsm.utils.ext.toBinary
import com.samsung.android.mobilelsm.utils.ext.toHighBits
import com.samsung.android.mobilelsm.utils.ext.toLowBits
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImportCalibrationViewModel : ViewModel() {
    //region Companion
    companion object {
        var TAG = ImportCalibrationViewModel::class.simpleName
        private const val NAME_CALIBRATION = "SSA_Calibration"
    }
    //endregion

    private val listCabinetGroup: List<CabinetGroup> by lazy {
        // Built on first access, which in this class happens on the IO dispatcher inside
        // sendCommand. onEach passes every group of MdcDataStore.selectedSbox through
        // initListCabinets for its effect on cabinet selection and on MdcDataStore.listCabinetId,
        // and keeps the same list.
        MdcDataStore.selectedSbox.cabinetGroups.onEach {
            initListCabinets(it)
        }
    }
    //region DataFile
    lateinit var uri: Uri
    /**
     * Parsed import content that sendCommand walks. While it is null, sendCommand posts LOADING
     * and then sends nothing and calls none of its callbacks.
     */
    var data: CalibrationImportData? = null
    //endregion

    //region Flag
    var sendADataSuccess = false
    /**
     * sendADataSuccess and foundCabinet are only ever set to true in this class. The senders raise
     * the first on any ACK reply and the second whenever an import record names a cabinet of a
     * group, whatever the reply.
     */
    var foundCabinet = false
    /**
     * Each private MutableLiveData below has a public LiveData view. The setters use postValue, so
     * they may be called from any thread; the observed value changes later on the main thread, and
     * several posts before that dispatch deliver only the last.
     */
    private val _enableSelectAllOptions = MutableLiveData(false)
    val enableSelectAllOptions: LiveData<Boolean> = _enableSelectAllOptions

    var ccSelectAllOptions = true

    /**
     * Kind checkboxes start unchecked. sendCommand reads these four values directly and unwraps
     * them with !!, which holds because each is created with a non-null initial value and is only
     * posted Booleans here.
     */
    private val _cabinetChecked = MutableLiveData(false)
    val cabinetChecked: LiveData<Boolean> = _cabinetChecked

    /**
     * Dimmed flags start as true and change only through the internal setters below.
     */
    private val _cabinetDimmed = MutableLiveData(true)
    val cabinetDimmed: LiveData<Boolean> = _cabinetDimmed

    var ccCabinet = true

    private val _moduleChecked = MutableLiveData(false)
    val moduleChecked: LiveData<Boolean> = _moduleChecked

    private val _moduleDimmed = MutableLiveData(true)
    val moduleDimmed: LiveData<Boolean> = _moduleDimmed

    var ccModule = true

    private val _edgeChecked = MutableLiveData(false)
    val edgeChecked: LiveData<Boolean> = _edgeChecked

    private val _edgeDimmed = MutableLiveData(true)
    val edgeDimmed: LiveData<Boolean> = _edgeDimmed

    var ccEdge = true

    private val _gradationChecked = MutableLiveData(false)
    val gradationChecked: LiveData<Boolean> = _gradationChecked

    private val _gradationDimmed = MutableLiveData(true)
    val gradationDimmed: LiveData<Boolean> = _gradationDimmed

    var ccGradation = true

    /**
     * Starts at START; sendCommand moves it to LOADING as soon as its coroutine starts.
     */
    private val _importStatus = MutableLiveData(State.START)
    val importStatus: LiveData<State> = _importStatus

    private val _enableImport = MutableLiveData(false)
    val enableImport : LiveData<Boolean> = _enableImport

    /**
     * Defaults to true and is changed only by getSupportedLED, and only when the LED reply holds
     * at least 16 bytes.
     */
    internal val _isGradationSupport = MutableLiveData(true)
    var isGradationSupport : LiveData<Boolean> = _isGradationSupport
    //endregion

    //region checkAll
    fun setEnableCheckAllOptions(value: Boolean) {
        _enableSelectAllOptions.postValue(value)
    }
    //endregion

    //region enableImport
    fun setEnableImport(value: Boolean) {
        _enableImport.postValue(value)
    }

    fun setUriData(uri: String) {
        // Uri.parse does not validate the string, so any text is accepted. Until this has run
        // once, uri is uninitialised and reading it throws UninitializedPropertyAccessException.
        this.uri = Uri.parse(uri)
    }
    //endregion

    //region Calibration Options
    fun setCabinetChecked(value: Boolean) {
        _cabinetChecked.postValue(value)
    }

    fun setModuleChecked(value: Boolean) {
        _moduleChecked.postValue(value)
    }

    fun setEdgeChecked(value: Boolean) {
        _edgeChecked.postValue(value)
    }

    fun setGradationChecked(value: Boolean) {
        _gradationChecked.postValue(value)
    }

    internal fun setCabinetDimmed(value: Boolean) {
        _cabinetDimmed.postValue(value)
    }

    internal fun setModuleDimmed(value: Boolean) {
        _moduleDimmed.postValue(value)
    }

    internal fun setEdgeDimmed(value: Boolean) {
        _edgeDimmed.postValue(value)
    }

    internal fun setGradationDimmed(value: Boolean) {
        _gradationDimmed.postValue(value)
    }
    //endregion

    internal fun setImportStatus(value: State) {
        _importStatus.postValue(value)
    }

    //region CC

    internal fun checkCc(moduleRGBImportData: ModuleRGBImportData): Boolean {
        // Each checkCc overload returns true as soon as one record has cc equal to 1, and false
        // for a null or empty list. For example, cc values [0, 0, 1] return true at the third
        // record.
        moduleRGBImportData.list?.let {
            for (moduleRGBCabinetData in it) {
                if (moduleRGBCabinetData.cc == 1) return true
            }
        }
        return false
    }

    internal fun checkCc(moduleEdgeImportData: ModuleEdgeImportData): Boolean {
        moduleEdgeImportData.list?.let {
            for (moduleEdgeCabinetData in it) {
                if (moduleEdgeCabinetData.cc == 1) return true
            }
        }
        return false
    }

    internal fun checkCc(cabinetRGBImportData: CabinetRGBImportData): Boolean {
        cabinetRGBImportData.list?.let {
            for (cabinetRGBData in it) {
                if (cabinetRGBData.cc == 1) return true
            }
        }
        return false
    }

    internal fun checkCc(gradationRgbImportData: GradationRgbImportData): Boolean {
        gradationRgbImportData.modules?.let {
            for (gradationRgbModuleData in it) {
                if (gradationRgbModuleData.cc == 1) return true
            }
        }
        return false
    }
    //endregion

    private fun initListCabinets(item:CabinetGroup): ArrayList<Cabinet> {
        // Brings cabinet selection in line with the last entry of MdcDataStore.listCabinetId,
        // handling a last entry of 254 the same way as an empty list.
        Log.d(TAG, "initListCabinets: Entry")
        item.listCabinet.forEach { cabinetInfo ->
            Log.d(
                TAG, "initListCabinets: cabinet " + cabinetInfo.id + ", isSelected: "
                        + cabinetInfo.isSelected + ", " + MdcDataStore.listCabinetId + ""
            )
            // A cabinet is deselected when the list has a last id that is neither 254 nor its own
            // id. This loop never selects a cabinet, so one that is already unselected stays so.
            if (MdcDataStore.listCabinetId.isNotEmpty()
                && (MdcDataStore.listCabinetId.last().toInt() != 254) && (MdcDataStore.listCabinetId.last().toInt() != cabinetInfo.id)) {
                cabinetInfo.isSelected = false
            }
        }

        // When there is no usable last id (the list is empty or its last entry is 254), the first
        // cabinet becomes the only selected one and its id is appended. Because groups run in
        // order, the id added by the first group becomes the last entry for the groups after it.
        // With listCabinetId empty and groups [[5,6],[7]], group one selects 5 and appends it, and
        // group two then deselects 7.
        if ((MdcDataStore.listCabinetId.isEmpty()
                    || MdcDataStore.listCabinetId.last().toInt() == 254) && item.listCabinet.isNotEmpty()
        ) {
            item.listCabinet.forEach { cabinet -> cabinet.isSelected = false }
            item.listCabinet.first().apply {
                isSelected = true
                MdcDataStore.listCabinetId.add(id)

            }
        }
        // The cast requires listCabinet to be an ArrayList at runtime; any other list type throws
        // ClassCastException.
        return item.listCabinet as ArrayList<Cabinet>
    }

    fun readDataFromFile(context:Context,onDone:()->Unit,onError:()->Unit) {
        // Runs readDataFromFileTask on the IO dispatcher inside viewModelScope, so the work is
        // cancelled with the view model. onError is passed before onDone.
        viewModelScope.launch(Dispatchers.IO) {
            readDataFromFileTask(context,this@ImportCalibrationViewModel,onError,onDone)
        }
    }


    fun isFileBiggerThan100MB(byteArray: ByteArray): Boolean {
        // Integer division truncates to whole mebibytes, so the result is true only from 101 MiB
        // up. 105,906,176 bytes (101 × 1,048,576) gives 101 and true, while 105,906,175 gives 100
        // and false.
        val fileSizeInMB = byteArray.size / (1024 * 1024) // 1 MB = 1024*1024 bytes
        return fileSizeInMB > 100
    }

    fun sendCommand(onDone: ()->Unit,onError:()->Unit,sendFail:()->Unit){
        viewModelScope.launch(Dispatchers.IO) {
            // Posting LOADING first lets observers react before the blocking sends below.
            setImportStatus(State.LOADING)
            // Per group, the kinds go out in a fixed order: gradation, module RGB, module edge,
            // cabinet RGB. Each kind is sent only when data has it and its checkbox value is true,
            // and all sends run one after another on this coroutine.
            data?.let {data->
                listCabinetGroup.forEach {item->
                    data.gradationRgbImportData?.let { gradationRgbImportData ->
                        if(_gradationChecked.value!!){
                            setGradationRgb(item,gradationRgbImportData)
                        }
                    }
                    data.moduleRGBImportData?.let { moduleRGBImportData->
                        if(_moduleChecked.value!!){
                            setModuleRgv(item,moduleRGBImportData)
                        }
                    }
                    data.moduleEdgeImportData?.let { moduleEdgeImportData->
                        if(_edgeChecked.value!!){
                            setModuleEdge(item,moduleEdgeImportData)
                        }
                    }
                    data.cabinetRGBImportData?.let { cabinetRGBImportData->
                        if(_cabinetChecked.value!!){
                            setCabinetRgv(item,cabinetRGBImportData)
                        }
                    }
                }
                // Runs once, after every group has been processed, and on the main thread so the
                // callbacks may touch views.
                withContext(Dispatchers.Main) {
                    reportImportResult(onDone,onError,sendFail)
                }
            }
        }
    }

    /**
     * Sends one GRADATION_CONTROL command per module whose cabinetId the group accepts through
     * hasModule. The payload is the module id followed by seven values per step: the 1-based step
     * index, then toHighBits and toLowBits of red, green and blue. A module with two steps gives
     * 15 values (1 + 7 × 2): [id, 1, r1 high, r1 low, g1 high, g1 low, b1 high, b1 low, 2, r2
     * high, …].
     */
    private fun setGradationRgb(item:CabinetGroup, importModuleColor: GradationRgbImportData?){
        importModuleColor?.modules?.let { list->
            for(module in list){
                if (item.hasModule(module.cabinetId)) {
                    var i = 0
                    val rgbList: ArrayList<Int> = ArrayList()
                    rgbList.add(module.moduleId)
                    while (i < module.rgbList.size) {
                        rgbList.addAll(
                            listOf(
                                i + 1,
                                module.rgbList[i].first.toHighBits(),
                                module.rgbList[i].first.toLowBits(),
                                module.rgbList[i].second.toHighBits(),
                                module.rgbList[i].second.toLowBits(),
                                module.rgbList[i].third.toHighBits(),
                                module.rgbList[i].third.toLowBits()
                            )
                        )
                        i++
                    }
                    val responseGradationControl = item.sendCommand(
                        rgbList,
                        CommandDetail.GRADATION_CONTROL.first,
                        CommandDetail.GRADATION_CONTROL.second,
                        module.cabinetId
                    )
                    // Any single ACK raises sendADataSuccess, and a failed reply leaves it as it
                    // was. foundCabinet is raised for the module whatever the reply.
                    if (Utils.isAckSignal(responseGradationControl)) {
                        sendADataSuccess = true
                    }
                    foundCabinet = true
                }
            }
        }
    }

    /**
     * Matches each cabinet record of the import to the group's cabinet with the same id and sends
     * its module rows one after another. A record whose cabinetId names no cabinet of this group
     * is skipped silently.
     */
    private fun setModuleRgv(item:CabinetGroup, importModule: ModuleRGBImportData) {
        importModule.list?.let { list ->
            for (cabinetModules in list) {
                for (cabinet in item.listCabinet) {
                    if (cabinet.id == cabinetModules.cabinetId) {
                        cabinetModules.list?.let { moduleList ->
                            var i = 0
                            while (i < moduleList.size) {
                                // Each row is one module, numbered by its 1-based row index. Only
                                // rows with at least nine values are sent, with values 0, 4 and 8
                                // taken as red, green and blue: [700,0,0,0,650,0,0,0,600] gives
                                // 700, 650 and 600. Shorter rows are skipped without error.
                                if (moduleList[i].size > 8) sendModuleRgv(
                                    item,
                                    cabinet,
                                    id = i + 1,
                                    red = moduleList[i][0],
                                    green = moduleList[i][4],
                                    blue = moduleList[i][8]
                                )
                                i++
                            }
                        }
                        // Set even when the record's module list is null. The break stops the
                        // search at the first cabinet with a matching id.
                        foundCabinet = true
                        break
                    }
                }
            }
        }
    }

    private fun sendModuleRgv(
        group: CabinetGroup,
        cabinet: Cabinet,
        id: Int,
        red: Int,
        green: Int,
        blue: Int,
    ) {
        // There are two payload layouts. Cabinets with moduleType.first equal to 1, in groups of
        // deviceType 2, 4 or 5, get a header value made by reading the module number followed by
        // 0, 5 or A as hex, so module 3 uses 0x30, 0x35 and 0x3A. The other cabinets send the
        // module id, then a second value of 0x03, 0x13 or 0x23, with the colour's high and low
        // values placed in that colour's own slot.
        if (cabinet.moduleType.first == 1
            && (group.deviceType == 2 || group.deviceType == 4 || group.deviceType == 5)
        ) {
            // Red, green and blue each go out as a separate command, so a failed reply for one
            // colour does not stop the others from being sent.
            sendModuleRgbColorControl(
                group, cabinet.id, arrayListOf(
                    "${id}0".toInt(16), red.toHighBits(), red.toLowBits(), 0, 0, 0, 0
                )
            )
            sendModuleRgbColorControl(
                group, cabinet.id, arrayListOf(
                    "${id}5".toInt(16), green.toHighBits(), green.toLowBits(), 0, 0, 0, 0
                )
            )
            sendModuleRgbColorControl(
                group, cabinet.id, arrayListOf(
                    "${id}A".toInt(16), blue.toHighBits(), blue.toLowBits(), 0, 0, 0, 0
                )
            )
        } else {
            sendModuleRgbColorControl(
                group, cabinet.id, arrayListOf(
                    id, 0x03, red.toHighBits(), red.toLowBits(), 0, 0, 0, 0
                )
            )
            sendModuleRgbColorControl(
                group, cabinet.id, arrayListOf(
                    id, 0x13, 0, 0, green.toHighBits(), green.toLowBits(), 0, 0
                )
            )
            sendModuleRgbColorControl(
                group, cabinet.id, arrayListOf(
                    id, 0x23, 0, 0, 0, 0, blue.toHighBits(), blue.toLowBits()
                )
            )
        }


    }

    /**
     * Sends one MODULE_RGB_COLOR_CONTROL to the given cabinet. Only an ACK changes state, by
     * setting sendADataSuccess.
     */
    private fun sendModuleRgbColorControl(
        group: CabinetGroup, cabinetId: Int, data: ArrayList<Int>
    ) {
        val moduleRgbColorControlResult = group.sendCommand(
            data,
            CommandDetail.MODULE_RGB_COLOR_CONTROL.first,
            CommandDetail.MODULE_RGB_COLOR_CONTROL.second,
            cabinetId
        )
        if (Utils.isAckSignal(moduleRgbColorControlResult)) {
            sendADataSuccess = true
        }
    }

    /**
     * Uses the same cabinet matching as setModuleRgv and sends one CABINET_SEAM_CORRECTION_EDGE
     * command per row of the matching record, with the 1-based row index as the module number.
     */
    private fun setModuleEdge(item:CabinetGroup, importModule: ModuleEdgeImportData) {
        importModule.list?.let { list ->
            for (moduleEdgeCabinetData in list) {
                for (cabinet in item.listCabinet) {
                    if (cabinet.id == moduleEdgeCabinetData.cabinetId) {
                        moduleEdgeCabinetData.list?.let {
                            var i = 0
                            while (i < it.size) {
                                val edgeList = arrayListOf<Int>()
                                // The module header of the export read: the module number and a
                                // trailing 4 read as hex ("14" = 0x14) on control-card cabinets, the
                                // module byte and 0x04 on the others.
                                if (cabinet.moduleType.first == 1 && (item.deviceType == 2 || item.deviceType == 4 || item.deviceType == 5)) {
                                    // Row index 1, for example, yields "24", which is the value
                                    // 0x24 (36).
                                    edgeList.add("${i + 1}4".toInt(16))
                                } else {
                                    edgeList.addAll(listOf(i + 1, 0x04))
                                }
                                // Every value of the row follows the header as a
                                // toHighBits/toLowBits pair. A row of n values therefore gives 2n
                                // + 1 or 2n + 2 entries, depending on the header form.
                                for (element in it[i]) {
                                    edgeList.addAll(listOf(element.toHighBits(), element.toLowBits()))
                                }
                                // An empty row is still sent, carrying only the header.
                                sendCabinetSeamCorrectionEdge(item, cabinet.id, edgeList)
                                i++
                            }
                        }
                        foundCabinet = true
                        break
                    }
                }
            }
        }
    }

    private fun sendCabinetSeamCorrectionEdge(
        group: CabinetGroup, cabinetId: Int, data: ArrayList<Int>
    ) {
        val cabinetSeamCorrectionEdgeResult = group.sendCommand(
            data,
            CommandDetail.CABINET_SEAM_CORRECTION_EDGE.first,
            CommandDetail.CABINET_SEAM_CORRECTION_EDGE.second,
            cabinetId
        )
        if (Utils.isAckSignal(cabinetSeamCorrectionEdgeResult)) {
            sendADataSuccess = true
        }
    }

    /**
     * Asks the first cabinet of the first group in MdcDataStore.listIpCabinetGroup for its
     * supported LED features. If either list is empty, first() throws NoSuchElementException,
     * which is caught and logged, and isGradationSupport is left unchanged.
     */
    fun getSupportedLED(){
        try {
            CommandDetail.GET_SUPPORTED_LED.named { command, subCommand ->
                val receiveSupportedLed = MdcDataStore.listIpCabinetGroup.first().sendCommand(
                    null,
                    command,
                    subCommand,
                    MdcDataStore.listIpCabinetGroup.first().listCabinet.first().id
                )
                Log.d(TAG, "getSupportedLed receive: ${ MdcUtil.getDecToHex(receiveSupportedLed) }")
                if (receiveSupportedLed.size > 15) {
                    // The flag is bit index 4 of byte 15, counted from the left of its 8-character
                    // binary string. A reply shorter than 16 bytes is ignored.
                    Log.d(TAG, "getSupportedLed result ${ receiveSupportedLed[15].toBinary(8)[4] }")
                    // Uses setValue rather than postValue, so the next line already sees the new
                    // value, but LiveData requires this call to run on the main thread.
                    _isGradationSupport.value = receiveSupportedLed[15].toBinary(8)[4] == '1'
                    Log.d(TAG, "getSupportedLed isGradationSupport ${ isGradationSupport.value }")
                }
                Log.d(TAG, "getSupportedLed: End")
            }
        }catch (e:NoSuchElementException) {
            Log.e(TAG, "No element in list: $e")
        }
    }

    /**
     * Sends one CABINET_RGB_COLOR_CONTROL per import record whose cabinetId names a cabinet of
     * this group, at most once per record because of the break. The 19-value payload is 0x33, then
     * red (value 0), green (value 4) and blue (value 8) as high/low pairs, with six zeros before
     * the green pair and six before the blue pair.
     */
    private fun setCabinetRgv(item:CabinetGroup, importModule: CabinetRGBImportData) {
        importModule.list?.let { list ->
            for (cabinetRGBData in list) {
                for (cabinet in item.listCabinet) {
                    if (cabinetRGBData.cabinetId == cabinet.id && cabinetRGBData.list!!.size > 8) {
                        // Only the first ACK sets sendADataSuccess. The list must hold at least 9
                        // values, since indices 0, 4 and 8 are read; a record with a shorter list
                        // is skipped.
                        val cabinetRgvResult = item.sendCommand(
                            arrayListOf(
                                0x33,
                                cabinetRGBData.list!!.get(0).toHighBits(),
                                cabinetRGBData.list!!.get(0).toLowBits(),
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                cabinetRGBData.list!!.get(4).toHighBits(),
                                cabinetRGBData.list!!.get(4).toLowBits(),
                                0,
                                0,
                                0,
                                0,
                                0,
                                0,
                                cabinetRGBData.list!!.get(8).toHighBits(),
                                cabinetRGBData.list!!.get(8).toLowBits()
                            ),
                            CommandDetail.CABINET_RGB_COLOR_CONTROL.first,
                            CommandDetail.CABINET_RGB_COLOR_CONTROL.second,
                            cabinetRGBData.cabinetId
                        )
                        if (Utils.isAckSignal(cabinetRgvResult)) {
                            sendADataSuccess = true
                        }
                        // Raised whenever a record was sent, whatever its reply.
                        foundCabinet = true
                        break
                    }
                }
            }
        }
    }


    /**
     * Reads the split CSV lines as a small state machine keyed by currentSection. A first cell
     * containing a start tag opens a section with a fresh empty container. A line whose first cell
     * contains CabinetId starts a new record, other lines are values for the open record, and an
     * end-tag line closes the section. Any header or value that does not parse aborts the whole
     * parse with null.
     */
    internal fun parseCsvCalibration(lines: List<List<String>>): CalibrationImportData? {
        // Holds the trimmed start-tag cell of the open section, or an empty string between
        // sections. The branches below test it with contains.
        var currentSection = ""
        var gradationImport: GradationRgbImportData? = null
        val gradationTag = Pair("<GradationRGB", "</GradationRGB")
        var gradationModule: GradationRgbModuleData? = null

        var moduleRgbImport: ModuleRGBImportData? = null
        val moduleRgbTag = Pair("<ModuleRGB", "</ModuleRGB")
        var moduleRgbCabinet: ModuleRGBCabinetData? = null

        var moduleEdgeImport: ModuleEdgeImportData? = null
        val moduleEdgeTag = Pair("<ModuleEdge", "</ModuleEdge")
        var moduleEdgeCabinet: ModuleEdgeCabinetData? = null

        var cabinetRgbImport: CabinetRGBImportData? = null
        val cabinetRgbTag = Pair("<CabinetRGB", "</CabinetRGB")
        var cabinetRgbCabinet: CabinetRGBData? = null

        // Only the first element is used below, to recognise header lines.
        val state = Pair("CabinetId", "ModuleId")
        for (line in lines) {
            if (line.isNotEmpty()) {
                Log.d(TAG, "Line $line")
                // Branch order matters: start tags are checked before headers, headers before end
                // tags, and value lines come last. A line is therefore read as values only when
                // its first cell matches no tag or header. An end tag such as </ModuleRGB does not
                // contain <ModuleRGB, so it is never taken for a start tag.
                when {
                    line.first().contains(gradationTag.first) || line.first()
                        .contains(moduleRgbTag.first) || line.first()
                        .contains(moduleEdgeTag.first) || line.first()
                        .contains(cabinetRgbTag.first) -> {
                        Log.d(TAG, "Start tag: ${line.first()}")
                        // Opening a section replaces any container of that kind from an earlier
                        // section, so only the last section with a given tag is kept. A record
                        // still open from a section that had no end tag is not flushed here.
                        currentSection = line.first().trim()
                        when {
                            currentSection.contains(gradationTag.first) -> {
                                gradationImport = GradationRgbImportData(modules = arrayListOf())

                            }

                            currentSection.contains(moduleRgbTag.first) -> {
                                moduleRgbImport = ModuleRGBImportData(arrayListOf())
                            }

                            currentSection.contains(moduleEdgeTag.first) -> {
                                moduleEdgeImport = ModuleEdgeImportData(arrayListOf())
                            }

                            currentSection.contains(cabinetRgbTag.first) -> {
                                cabinetRgbImport = CabinetRGBImportData(arrayListOf())
                            }

                            else -> {}
                        }
                    }
                    line.first().contains(state.first) -> {

                        // Each id comes from the piece end() returns after its cell is split on
                        // '='. A missing cell, or a piece that is not an integer, rejects the
                        // whole file.
                        val cabinetId = Utils.haveDataOrNull(line, 0)?.split("=")?.end()?.toIntOrNull()
                        val moduleId = Utils.haveDataOrNull(line, 1)?.split("=")?.end()?.toIntOrNull()
                        if (cabinetId.isNull() || moduleId.isNull()) {
                            Log.d(TAG, "Cannot parse cabinetId,moduleId ")
                            return null
                        } else {
                            // Before a new record starts, the previous record of this section is
                            // added to its container, but only if it holds data; a record without
                            // value lines is dropped. With currentSection empty, no branch matches
                            // and the header is ignored.
                            when {
                                currentSection.contains(gradationTag.first) -> {
                                    // check if not in first record
                                    if(gradationModule != null && gradationModule.rgbList.isNotEmpty()){
                                        (gradationImport?.modules as ArrayList<GradationRgbModuleData>).add(gradationModule)
                                    }
                                    // Only gradation headers read a third cell here, parsed the
                                    // same way as the ids.
                                    val cC = Utils.haveDataOrNull(line, 2)?.split("=")?.end()?.toIntOrNull()
                                    if (cC.isNull()) {
                                        Log.d(TAG, "Cannot parse cC")
                                        return null
                                    }
                                    gradationModule = GradationRgbModuleData(cabinetId!!, moduleId!!, cC!!, rgbList = arrayListOf())
                                }
                                currentSection.contains(moduleRgbTag.first) -> {
                                    // check if not in first record
                                    if(moduleRgbCabinet != null && moduleRgbCabinet.list!!.isNotEmpty()){
                                        (moduleRgbImport?.list as ArrayList<ModuleRGBCabinetData>).add(moduleRgbCabinet)
                                    }
                                    moduleRgbCabinet = ModuleRGBCabinetData(cabinetId!!, moduleId!!, list = arrayListOf())
                                }

                                currentSection.contains(moduleEdgeTag.first) -> {
                                    if(moduleEdgeCabinet != null && moduleEdgeCabinet.list!!.isNotEmpty()){
                                        (moduleEdgeImport?.list as ArrayList<ModuleEdgeCabinetData>).add(moduleEdgeCabinet)
                                    }
                                    moduleEdgeCabinet = ModuleEdgeCabinetData(cabinetId!!, moduleId!!, list = arrayListOf())
                                }

                                currentSection.contains(cabinetRgbTag.first) -> {
                                    if(cabinetRgbCabinet != null && cabinetRgbCabinet.list!!.isNotEmpty()) {
                                        (cabinetRgbImport?.list as ArrayList<CabinetRGBData>).add(cabinetRgbCabinet)
                                    }
                                    cabinetRgbCabinet = CabinetRGBData(cabinetId!!, moduleId!!, list = arrayListOf())
                                }
                            }
                        }
                    }
                    // End tags flush the open record of the section named by currentSection, not
                    // by whichever end tag appears. They then clear currentSection, so later lines
                    // are ignored until the next start tag.
                    line.first().contains(gradationTag.second) || line.first()
                        .contains(moduleRgbTag.second) || line.first()
                        .contains(moduleEdgeTag.second) || line.first()
                        .contains(cabinetRgbTag.second) -> {
                        Log.d(TAG, "end tag: ${line.first()}")
                        when {
                            currentSection.contains(gradationTag.first) -> {
                                if(gradationModule != null && gradationModule.rgbList.isNotEmpty()){
                                    (gradationImport?.modules as ArrayList<GradationRgbModuleData>).add(gradationModule)
                                }

                            }

                            currentSection.contains(moduleRgbTag.first) -> {
                                if(moduleRgbCabinet != null && moduleRgbCabinet.list!!.isNotEmpty()){
                                    (moduleRgbImport?.list as ArrayList<ModuleRGBCabinetData>).add(moduleRgbCabinet)
                                }
                            }

                            currentSection.contains(moduleEdgeTag.first) -> {
                                if(moduleEdgeCabinet != null && moduleEdgeCabinet.list!!.isNotEmpty()){
                                    (moduleEdgeImport?.list as ArrayList<ModuleEdgeCabinetData>).add(moduleEdgeCabinet)
                                }
                            }

                            currentSection.contains(cabinetRgbTag.first) -> {
                                if(cabinetRgbCabinet != null && cabinetRgbCabinet.list!!.isNotEmpty()){
                                    (cabinetRgbImport?.list as ArrayList<CabinetRGBData>).add(cabinetRgbCabinet)
                                }
                            }
                        }
                        currentSection = ""
                    }
                    // Handles value lines of the three non-gradation sections. mapNotNull and
                    // apply are inline, so each return null inside the lambda returns from
                    // parseCsvCalibration itself. A single cell that is not an integer after
                    // trimming, including an empty trailing cell, rejects the whole file.
                    !currentSection.contains(gradationTag.first) -> {
                        when {
                            currentSection.contains(moduleRgbTag.first) -> {
                                (moduleRgbCabinet?.list as ArrayList<List<Int>>).add(ArrayList(line.mapNotNull { it.trim().toIntOrNull().apply {
                                    if (this.isNull()) {
                                        Log.d(TAG, "Cannot parse moduleRGB value")
                                        return null
                                    }
                                } }))

                            }

                            // Module RGB and module edge keep each line as its own list, one list
                            // per module.
                            currentSection.contains(moduleEdgeTag.first) -> {
                                (moduleEdgeCabinet?.list as ArrayList<List<Int>>).add(ArrayList(line.mapNotNull { it.trim().toIntOrNull().apply {
                                    if (this.isNull()) {
                                        Log.d(TAG, "Cannot parse moduleEdge value")
                                        return null
                                    }
                                } }))
                            }
                            // Cabinet RGB instead appends every line's values to one flat list, so
                            // values spread over several lines form a single record. setCabinetRgv
                            // later reads that list at indices 0, 4 and 8.
                            currentSection.contains(cabinetRgbTag.first) -> {
                                (cabinetRgbCabinet?.list as ArrayList<Int>).addAll(
                                    ArrayList(
                                        line.mapNotNull {
                                            it.trim().toIntOrNull().apply {
                                                if (this.isNull()) {
                                                    Log.d(TAG, "Cannot parse cabinetRGB value")
                                                    return null
                                                }
                                            }
                                        }
                                    )
                                )
                            }
                        }
                    }
                    // Gradation value lines are read as r,g,b triples. A line whose cell count is
                    // not a multiple of 3 is skipped without error. So [10,20,30,40] adds nothing,
                    // while [10,20,30,40,50,60] adds (10,20,30) and (40,50,60) to the open module.
                    currentSection.contains(gradationTag.first) -> {
                        if (line.size % 3 == 0) {
                            for (i in 0 until line.size / 3) {
                                val r = Utils.haveDataOrNull(line, i * 3)?.trim()?.toIntOrNull()
                                val g = Utils.haveDataOrNull(line, i * 3 + 1)?.trim()?.toIntOrNull()
                                val b = Utils.haveDataOrNull(line, i * 3 + 2)?.trim()?.toIntOrNull()
                                // A cell that does not parse rejects the whole file, as in the
                                // other sections.
                                if (r.isNull() || g.isNull() || b.isNull()) {
                                    Log.d(TAG, "Cannot parse gradationRGB value")
                                    return null
                                }
                                (gradationModule?.rgbList as ArrayList<Triple<Int, Int, Int>>).add(Triple(r!!, g!!, b!!))
                            }
                        }
                    }
                }
            }
        }
        // Returns null only when no start tag was seen at all. A section with a start tag but no
        // records still yields an empty, non-null container, and kinds absent from the file stay
        // null in the result.
        if(gradationImport == null && moduleRgbImport == null && moduleEdgeImport == null && cabinetRgbImport == null) return null
        return CalibrationImportData(
            gradationRgbImportData = gradationImport,
            moduleRGBImportData = moduleRgbImport,
            moduleEdgeImportData = moduleEdgeImport,
            cabinetRGBImportData = cabinetRgbImport
        )
    }
}
