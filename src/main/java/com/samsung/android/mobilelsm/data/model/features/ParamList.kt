/*
 * Holds every display parameter in one list and keeps each one's value, selection flag and
 * visibility in step with the MDC command traffic. Parameters are tied together by cmdId: the
 * values sent for a command are the non-options params of that cmdId in sequence order, and
 * setParamValue writes a reply back onto those same params, one byte per param after a header.
 * initListForSending must run before the category lists, the grouped getters or
 * getListParamByListCmdID return anything, because they read filteredList and listParamsExported.
 * validateParam turns each spec string into spinner, button or slider data, which later lookups
 * such as the Gamma Mode naming depend on. MdcDataStore supplies the selected S-Box and the
 * command list that drive the visibility rules and the command lookups.
 */
package com.samsung.android.mobilelsm.data.model.features

import android.util.Log
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.PictureMode
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.toBinary

/**
 * paramCount is stored as given and is not kept equal to dataParams.size by any method here.
 * dataParams is the single source of truth, and the derived lists below hold the same Param
 * objects, so a change made through one list shows up in all of them.
 */
class ParamList (
    var paramCount: Int = 0,
    var dataParams: MutableList<Param> = mutableListOf()
) {
    /**
     * Params whose groupName appears in this list are left out of filteredList, and so out of the
     * S-Box, Cabinet and Calibration lists derived from it.
     */
    private var listGroupHasChild: List<String> = listOf()
    /**
     * Stays empty until initListForSending runs, and it is not refreshed when dataParams changes
     * afterwards.
     */
    var filteredList: List<Param> = listOf()
    var listSboxSetting: List<Param> = listOf()
    var listParamsExported: ArrayList<Param> = arrayListOf()
    var listCabinetSetting: List<Param> = listOf()
    var listCalibrationSetting: List<Param> = listOf()
    /**
     * Its param IDs decide which entries resetAllQuickControlData clears and which entries
     * resetSelectedDataByList forces to selected.
     */
    var listQuickControlParam: MutableList<Param> = mutableListOf()

    init {
        listGroupHasChild = listOf(
            "Product Information",
            "LED Picture Size",
            "White Balance",
            "Color Space",
            "LED Frame Rate",
            "System Restart Interval",

        )
    }

    /**
     * Each of these three lists is filtered from filteredList, not from dataParams, and sorted by
     * index.
     */
    private fun initListSboxSetting(): List<Param> = filteredList.filter { it.categoryName == "S-Box Settings" }.sortedBy { it.index }
    private fun initListCabinetSetting(): List<Param> = filteredList.filter { it.categoryName == "Cabinet Settings" }.sortedBy { it.index }
    private fun initListCalibrationSetting(): List<Param> = filteredList.filter { it.categoryName == "Calibration" }.sortedBy { it.index }

    private fun initListParamsExported(): List<Param> {
        val listTemp = dataParams.filter {
            it.categoryName == "S-Box Settings" || it.categoryName == "Cabinet Settings"
        }.sortedBy { it.index }
        return dataParams
    }

    /**
     * Only sets matching params to selected and never clears the others, so callers wanting an
     * exact selection should call resetSelectedParams first. IDs with no matching param are
     * ignored.
     */
    fun setSelectedParams(selectedId: List<Int>): MutableList<Param> {
        dataParams.forEach {
            if (selectedId.contains(it.paramId)) {
                it.isSelected = true
            }
        }
        return dataParams
    }

    fun resetSelectedParams(): MutableList<Param> {
        dataParams.forEach {
            it.isSelected = false
        }
        return dataParams
    }

    /**
     * Params with type "options" are excluded here and in the other NotIncludeOption and NotOption
     * lookups, so only the params that carry a command's real data are returned.
     */
    fun getListParamByCmdID(id: Int): List<Param> {
        return dataParams.filter {
            it.cmdId == id && it.type != "options"
        }
    }

    fun getParamByIDNotIncludeOption(id: Int): Param? {
        return dataParams.find { it.paramId == id && it.type != "options" }
    }

    /**
     * The result is ordered by sequence, not by the order of listID, which matches the order used
     * for command data.
     */
    fun getListParamByListIDNotIncludeOption(listID: List<Int>): List<Param> {
        return dataParams.filter { listID.contains(it.paramId) && it.type != "options" }.sortedBy { it.sequence }
    }

    fun getParamByID(id: Int): Param? {
        return dataParams.find { it.paramId == id }
    }

    fun getParamOfGroup(value: String): List<Param> {
        return dataParams.filter { it.groupName == value && it.type != "options" }
    }

    /**
     * Reads filteredList, so it returns an empty list until initListForSending has run.
     */
    fun getListParamByListCmdID(listID: List<Int>): List<Param> {
        return filteredList.filter { listID.contains(it.cmdId) }
    }

    /**
     * Updates only the first param with this ID. It returns Unit when one is found and null when
     * none is, so a caller can tell whether anything changed.
     */
    fun updateSelectedStatusByID(id: Int, status: Boolean): Unit? {
        return dataParams.withIndex().find { it.value.paramId == id }?.let {
            dataParams[it.index].isSelected = status
        }
    }

    /**
     * Takes the value of the first non-options param of the command and returns null when that
     * command has no such param. checkConditionToTrigger relies on this.
     */
    private fun getValueOfParamByCmdID(cmdId: Int): Int? {
        return dataParams.find { it.cmdId == cmdId && it.type != "options" }?.value
    }

    fun getParamByCmdIDNotOption(cmdId: Int): Param? {
        return dataParams.find { it.cmdId == cmdId && it.type != "options" }
    }

    fun getParamByCmdID(cmdId: Int): Param? {
        return dataParams.find { it.cmdId == cmdId }
    }

    fun getParamResolutionByCmdID(cmdId: Int): List<Param> {
        return dataParams.filter { it.cmdId == cmdId }
    }

    /**
     * Keeps the order of listID, skips IDs that have no param, and includes options params. A
     * repeated ID yields the same Param twice.
     */
    fun getListParamByListParamId(listID: List<Int>): List<Param> {
        val listParam = mutableListOf<Param>()
        for (id in listID) {
            dataParams.find { it.paramId == id }?.let { listParam.add(it) }
        }
        return listParam
    }

    fun getParamByName(name: String): Param? {
        return dataParams.find { it.name == name }
    }

    /**
     * Each call rebuilds the list from listParamsExported, so results reflect the last
     * initListForSending, and changes to the returned list are not stored back.
     */
    val basicSettings: MutableList<Param> get() {
        val listParamByGroup = listParamsExported.filter { it.groupName == "Basic" }
        return getChildParamsOptionType(listParamByGroup)
    }

    val pictureSettings: MutableList<Param> get() {
        val listParamByGroup = listParamsExported.filter { it.groupName == "Picture" }
        return getChildParamsOptionType(listParamByGroup)
    }

    val soundSettings: MutableList<Param> get() {
        val listParamByGroup = listParamsExported.filter { it.groupName == "Sound" }
        return getChildParamsOptionType(listParamByGroup)
    }

    val pictureOptionsSettings: MutableList<Param> get() {
        val listParamByGroup = listParamsExported.filter { it.groupName == "Picture Options" }
        return getChildParamsOptionType(listParamByGroup)
    }

    val advancedSettingsSettings: MutableList<Param> get() {
        val listParamByGroup = listParamsExported.filter { it.groupName == "Advanced Settings" }
        return getChildParamsOptionType(listParamByGroup)
    }

    val systemSettings: MutableList<Param> get() {
        val listParamByGroup = listParamsExported.filter { it.groupName == "System" }
        return getChildParamsOptionType(listParamByGroup)
    }

    val cabinetSettings: MutableList<Param> get() {
        val listParamByGroup = listParamsExported.filter { it.categoryName == "Cabinet Settings" }
        return getChildParamsOptionType(listParamByGroup)
    }

    /**
     * Inserts the children of each options param straight after it. For example, [A, Opt named
     * "X", B] becomes [A, Opt, X1, X2, B], where X1 and X2 are the exported params whose groupName
     * is "X". Because indexOf runs on the growing list, later options still find their current
     * position after earlier insertions.
     */
    private fun getChildParamsOptionType(paramList: List<Param>): MutableList<Param> {
        val listAux = paramList.toMutableList()
        val listOption = listAux.filter{ it.type == "options" }
        listOption.forEach {
            val indexTemp = listAux.indexOf(it)
            val listAdd = filterParamsOptionType(it.name)
            listAux.addAll(indexTemp + 1, listAdd)
        }
        return listAux
    }

    private fun filterParamsOptionType(name: String): List<Param> {
        return listParamsExported.filter { it.groupName == name }
    }

    /**
     * A null list does nothing. Setting value to -1 and showValue to "" marks a param as having no
     * data, and confirmData counts only params whose showValue is not "".
     */
    fun resetValueByParamID(listID: List<Int>?) {
        listID?.forEach { id ->
            dataParams.find { it.paramId == id }?.let {
                it.showValue = ""
                it.value = -1
            }
        }
    }

    fun resetAllValue() {
        Log.d(tag, "resetAllValue: Entry")
        dataParams.forEach {
            // Reset value
            it.value = -1
            // ResetUI
            it.showValue = ""
        }
    }

    /**
     * Clears only the params whose IDs are in listSboxSetting, so it does nothing before
     * initListForSending has filled that list.
     */
    fun resetAllSboxData() {
        Log.d(tag, "resetAllSboxData: Entry")
        val list = listSboxSetting.map { it.paramId }
        dataParams.forEach {
            if (list.contains(it.paramId)) {
                // Reset value
                it.value = -1
                // ResetUI
                it.showValue = ""
            }
        }
    }

    fun resetAllQuickControlData() {
        Log.d(tag, "resetAllQuickControlData: Entry")
        val list = listQuickControlParam.map { it.paramId }
        dataParams.forEach {
            if (list.contains(it.paramId)) {
                // Reset value
                it.value = -1
                // ResetUI
                it.showValue = ""
            }
        }
    }

    /**
     * Matches on paramId, so every entry in dataParams with a listed ID is cleared, even if it is
     * not the object passed in.
     */
    fun resetDataByList(list: List<Param>) {
        Log.d(tag, "resetSpecificList: Entry")
        val paramIds = list.map { it.paramId }

        dataParams.forEach {
            if (paramIds.contains(it.paramId)) {
                // Reset value
                it.value = -1
                // ResetUI
                it.showValue = ""
            }
        }
    }

    /**
     * Quick-control params are checked first, so an ID that is both a quick-control param and in
     * listTemp ends up selected. Params in neither list keep their current flag.
     */
    fun resetSelectedDataByList(listTemp: List<Int>) {
        Log.d(tag, "resetSpecificList: Entry")
        val list = listQuickControlParam.map { it.paramId }

        dataParams.forEach {
            if (list.contains(it.paramId)) {
                it.isSelected = true
            } else if (listTemp.contains(it.paramId)) {
                it.isSelected = false
            }
        }
    }

    fun resetAllCabinetData() {
        val list = listCabinetSetting.map { it.paramId }
        dataParams.forEach { param ->
            if (list.contains(param.paramId)) {
                // Reset value
                param.value = -1
                // ResetUI
                param.showValue = ""
            }
        }
    }

    fun resetAllCalibrationData() {
        val list = listCalibrationSetting.map { it.paramId }
        dataParams.forEach { param ->
            if (list.contains(param.paramId)) {
                // Reset value
                param.value = -1
                // ResetUI
                param.showValue = ""
            }
        }
    }

    /**
     * Builds filteredList by dropping the groups that have children, then derives the S-Box,
     * Cabinet and Calibration lists from it, then sets listParamsExported. Call this again
     * whenever dataParams is replaced.
     */
    fun initListForSending() {
        filteredList = dataParams.filter {
            it.groupName !in listGroupHasChild
        }

        listSboxSetting = initListSboxSetting()
        listCabinetSetting = initListCabinetSetting()
        listCalibrationSetting = initListCalibrationSetting()

        listParamsExported = initListParamsExported() as ArrayList<Param>
    }

    /**
     * Types other than spinner, button, switch and sliderBar are left unparsed.
     */
    fun validateParam() {
        dataParams.forEach {
            when (it.type) {
                "spinner" -> validateDataSpinner(it)
                "button", "switch" -> validateDataSwitchButton(it)
                "sliderBar" -> validateDataSliderBar(it)
            }
        }
    }

    /**
     * The spec is comma-separated entries of the form prefix x hexValue _ name. For example,
     * "0x01_Off,0x02_On" adds 1 and 2 to spinnerValue and "Off" and "On" to spinnerName. Entries
     * are appended, not replaced.
     */
    private fun validateDataSpinner(param: Param) {
        if (param.spec.isEmpty()) {
            return
        }
        val rawSpecList = param.spec.split(",")
        rawSpecList.forEach {
            val rawList = it.split("_")
            param.spinnerValue.add(rawList[0].split("x")[1].toInt(16))
            param.spinnerName.add(rawList[1])
        }
    }

    /**
     * Reads the first two comma-separated fields as decimal min and max. For example, "0,100"
     * gives sliderMin 0 and sliderMax 100.
     */
    private fun validateDataSliderBar(param: Param) {
        val specData = param.spec.split(",")

        param.sliderMin = specData[0].toInt()
        param.sliderMax = specData[1].toInt()
    }

    /**
     * Works like the spinner parse but splits each entry on "-". For example, "0x00-Off" adds 0 to
     * buttonValue and "Off" to buttonName. There is no empty-spec guard here.
     */
    private fun validateDataSwitchButton(param: Param) {
        val specData = param.spec.split(",")
        specData.forEach {
            val rawData = it.split("-")
            param.buttonValue.add(rawData[0].split("x")[1].toInt(16))
            param.buttonName.add(rawData[1])
        }
    }

    /**
     * Writes the value first so that createData picks up the new value when it builds the payload
     * for the whole command.
     */
    fun setNewValueAndPrepareData(param: Param): ArrayList<Int> {
        setNewValue(param)
        return createData(param)
    }

    /**
     * Without a value argument, this only spreads param.value to every dataParams entry with the
     * same paramId, which keeps duplicate entries for one ID in agreement.
     */
    fun setNewValue(param: Param, value: Int? = null) {
        value?.let {
            param.value = it.toInt()
        }
        getFilteredListByIDAndIndex(param.paramId).map {
            dataParams[it.index].value = param.value
        }
    }

    /**
     * Returns the values of all non-options params of the command in sequence order. For example,
     * sequence 1 with value 3 and sequence 2 with value 5 give [3, 5]. Cleared params contribute
     * -1.
     */
    fun createData(param: Param): ArrayList<Int> {
        val rawData = ArrayList<Int>()
        getListParamByIDSortedBySequence(param).forEach { rawData.add(it.value) }
        return rawData
    }

    private fun getListParamByIDSortedBySequence(param: Param): List<Param> {
        return dataParams.filter { it.cmdId == param.cmdId && it.type != "options" }.sortedBy { it.sequence }
    }

    private fun getFilteredListByCommandIDAndIndex(cmdID: Int): List<IndexedValue<Param>> {
        return dataParams.withIndex().filter { it.value.cmdId == cmdID && it.value.type != "options" }
    }

    private fun getFilteredListByIDAndIndex(paramID: Int): List<IndexedValue<Param>> {
        return dataParams.withIndex().filter { it.value.paramId == paramID }
    }

    /**
     * Needs at least four non-options params for the command. The x pair fills the first two by
     * sequence and the y pair fills the next two.
     */
    fun setValueForSpinner(param: Param, xPickerValue: Pair<Int, Int>, yPickerValue: Pair<Int, Int>) {
        val listTemp = getListParamByIDSortedBySequence(param)

        listTemp[0].value = xPickerValue.first
        listTemp[1].value = xPickerValue.second
        listTemp[2].value = yPickerValue.first
        listTemp[3].value = yPickerValue.second
    }

    fun setValueForSpinControl(param: Param, pickerValues: Pair<Int, Int>) {
        val listTemp = getListParamByIDSortedBySequence(param)

        listTemp[0].value = pickerValues.first
        listTemp[1].value = pickerValues.second
    }


    /**
     * An empty checkList counts as already complete. A command counts as complete when the number
     * of its checked params that have a showValue equals its ackSize. The method returns true as
     * soon as every command is complete, and returns false if any command falls short or if no
     * commands are found.
     */
    fun confirmData(checkList: List<Param>): Boolean {

        // checkList: list need to get data
        if (checkList.isEmpty()) {
            return true
        }

        // Get list all command has param in checkList
        val listAllCommand = MdcDataStore.listCommand.getCommandsHaveParamById(checkList)

        // number of command when all param has value
        var numberOfCommandCompleted = 0
        listAllCommand.forEach { cmd ->

            // All param of cmdID = cmd.id
            val listParamHasValue = dataParams.filter {
                it.showValue != "" && // It's mean param has value
                        it.cmdId == cmd.id && // Param belong to ID Command
                        (it.paramId in checkList.map { check -> check.paramId }) // Param need to check
            }

            // Check ack size for every command
            if (cmd.ackSize == listParamHasValue.size) {
                // checkHiddenCommand runs only for completed commands, so shouldHidden is updated
                // only once the reply data for that command is present.
                numberOfCommandCompleted++
                checkHiddenCommand(cmd)
                if(listAllCommand.size == numberOfCommandCompleted) {
                    return true
                }
            }

        }

        return false
    }

    private fun checkHiddenCommand(command: Command) {
        // Applies only to command "21" with sub "01". Its first non-options param must exist and
        // must have spinner data, and shouldHidden becomes true when the value equals the first
        // spinner option.
        if (command.command == "21" && command.subCommand == "01") {
            val paramEasySetup = getListParamByCmdID(command.id)[0]
            MdcDataStore.shouldHidden = paramEasySetup.value ==  paramEasySetup.spinnerValue[0]
        }
    }



    /**
     * Uses the first param with the ID and returns 0 when none exists, so a missing param cannot
     * be told apart from a value of 0.
     */
    fun getValueParam(paramID: Int) = dataParams.filter { it.paramId == paramID }.run {
        if (this.isNotEmpty()) this[0].value
        else 0
    }

    /**
     * An empty result returns false without touching any param. The reply is routed to ACK or NAK
     * handling by Utils.isAckSignal, and the return value reports which branch ran.
     */
    fun setParamValue(result: ArrayList<Int>, command: Command, isGetCommand: Boolean? = null) : Boolean {
        if (result.size == 0) return false

        val id = command.id
        Log.d(
            tag,
            "setParamValue: Checking result $result -- Command ID: $id -- command ${command.command} - sub ${command.subCommand}"
        )
        // This is the index of the first data byte in the reply. Any subCommand other than "0"
        // gives 7, for example "01", and "0" gives 6.
        val dataHeader = if (command.subCommand != "0") {
            7
        } else {
            6
        }

        // Sorting by sequence makes the i-th param line up with result[i + dataHeader], the same
        // order createData uses when sending.
        val filteredList = getFilteredListByCommandIDAndIndex(command.id).sortedBy { it.value.sequence }

        return if(Utils.isAckSignal(result)) {
            handleACKResponse(filteredList, result, dataHeader, isGetCommand)
            true
        } else {
            handleNAKResponse(filteredList)
            false
        }
    }

    /**
     * A rejected command hides all of its params except LED Brightness, with value -1 and
     * showValue "0". Gradation CC also hides the Sub Module Calibration param.
     */
    private fun handleNAKResponse(filteredList: List<IndexedValue<Param>>) {
        for (it in filteredList) {
            val param = dataParams[it.index]

            if (param.name != "LED Brightness") {
                param.value = -1
                param.showValue = "0"
                param.isHidden = true
            }

            if (param.name == "Gradation CC") {
                val subCalibration = getParamByName("Sub Module Calibration")
                subCalibration?.let {
                    it.isHidden = true
                }
            }
        }
    }

    /**
     * Each param in sequence order takes the byte at its position after the header, then a rule
     * chosen by its name may change its visibility or value. Rules that look up Picture Mode read
     * whatever value it holds at that moment.
     */
    private fun handleACKResponse(
        filteredList: List<IndexedValue<Param>>,
        result: ArrayList<Int>,
        dataHeader: Int,
        isGetCommand: Boolean? = null
    ) {
        Log.d(tag, "handleACKResponse: data Header $dataHeader")
        for ((i, it) in filteredList.withIndex()) {
            val param = dataParams[it.index]
            // A param is skipped when its byte lies past the end of the reply. For example, with
            // header 7 and a reply of size 9, the params at i 0 and 1 read result[7] and
            // result[8], and i 2 is skipped. Message Display params only need the header to fit.
            if (i + dataHeader < result.size || (param.groupName == "Message Display" && dataHeader < result.size)) {
                var rawData = 0

                // We don't need update value for Message display group
                if(param.groupName != "Message Display") {
                    rawData = result[i + dataHeader]
                    Log.d(tag, "handleACKResponse: Checking show data ${result[i + dataHeader]}")

                    // Update real value from display
                    if (rawData != param.value) {
                        // Raise flag to tell system it should be updated on the screen
                        param.requireNotifyItem = true
                        // Update real value
                        param.value = rawData

                        // Update value is displayed on the screen
                        param.showValue = result[i + dataHeader].toString()
                    }
                } else {
                    param.requireNotifyItem = true
                }


                // While the S-Box is dehumidifying, params keep their current hidden state, so the
                // name rules below are the only way their visibility changes.
                if (!MdcDataStore.selectedSbox.isDehumidifying)
                    param.isHidden = false

                when(it.value.name) {
                    "Picture Mode" -> {
                        // Picture Mode is hidden when its own value is one of the three listed
                        // modes.
                        val listHidden = arrayOf(PictureMode.DICOM_SIMULATION_MODE.first, PictureMode.DIRECTOR_MODE.first, PictureMode.ADAPTIVE_PICTURE.first)
                        param.isHidden = param.value in listHidden
                    }
                    "Color Temp" -> {
                        val pictureMode = getParamByName("Picture Mode")
                        // Hidden unless Picture Mode exists and is not calibration mode, or Color
                        // Tone is 1. With neither param present, it is hidden.
                        var isVisible = pictureMode?.let { pictureMode.value != PictureMode.CALIBRATION_MODE.first } ?: false

                        val paramColorTone = getParamByName("Color Tone")
                        paramColorTone?.let {
                            if (paramColorTone.value == 1) {
                                isVisible = true
                            }
                        }

                        param.isHidden = !isVisible

                    }
                    "Flesh Tone", "HLG", "Tint", "Color", "BT.1886" -> {
                        // Hidden in Calibration mode, always shown on SBB-SNOWCS4B
                        if (MdcDataStore.selectedSbox.modelType == ModelType.IP_4K && MdcDataStore.selectedSbox.info.modelName == "SBB-SNOWCS4B") {
                            // On IP_4K SBB-SNOWCS4B these are always shown. Elsewhere they are
                            // hidden exactly in calibration mode, and they keep their earlier
                            // state when there is no Picture Mode param.
                            param.isHidden = false
                        } else {
                            val pictureMode = getParamByName("Picture Mode")
                            pictureMode?.let {
                                param.isHidden = it.value == PictureMode.CALIBRATION_MODE.first
                            }
                        }
                    }
                    "Picture Enhancer" -> {
                        // This branches on rawData, the reply byte. A 0 hides Flesh Tone and Black
                        // Tone. Any other value shows them unless Picture Mode is calibration, and
                        // leaves them unchanged when Picture Mode is absent.
                        when(rawData) {
                            0 -> {
                                val listHidden = dataParams.filter { it.name == "Flesh Tone" || it.name == "Black Tone" }
                                listHidden.forEach { value ->  value.isHidden = true}
                            }
                            else -> {
                                // Check current mode is Calibration mode. If it, hide the 2 parameters
                                val currentPictureMode = getParamByName("Picture Mode")
                                currentPictureMode?.let {

                                    if (it.value != PictureMode.CALIBRATION_MODE.first) {
                                        val listHidden = dataParams.filter { param -> param.name == "Flesh Tone" || param.name == "Black Tone" }
                                        listHidden.forEach { value ->  value.isHidden = false}
                                    } else {
                                        val listHidden = dataParams.filter { param -> param.name == "Flesh Tone" || param.name == "Black Tone" }
                                        listHidden.forEach { value ->  value.isHidden = true}
                                    }


                                }
                            }
                        }
                    }
                    "Shadow Detail" -> {
                        // Reads result[7] whatever i is, and converts the byte to a signed value.
                        // For example, 254 xor 128 is 126, and 126 - 128 gives -2, while 5 stays
                        // 5.
                        val rawValue = ((result[7].toString().toLong() xor 0x80) - 0x80).toInt()

                        param.value = rawValue
                        // Set current showing text
                        param.showValue = param.value.toString()
                    }
                    "RGB Only Mode" -> {
                        val pictureMode = getParamByName("Picture Mode")
                        pictureMode?.let {
                            // These rules only ever hide. Outside the listed Picture Mode values,
                            // the param keeps the state set at the dehumidifying check above.
                            val listHidden = arrayOf(PictureMode.DYNAMIC_MODE.first, PictureMode.STANDARD_MODE.first, PictureMode.NATURAL_MODE.first, PictureMode.CALIBRATION_MODE.first)
                            if (it.value in listHidden) {
                                param.isHidden = true
                            }
                        }
                    }
                    "DICOM Simulation Mode" -> {
                        val pictureMode = getParamByName("Picture Mode")
                        pictureMode?.let {
                            val listHidden = arrayOf(PictureMode.DICOM_SIMULATION_MODE.first, PictureMode.DIRECTOR_MODE.first, PictureMode.ADAPTIVE_PICTURE.first)
                            // Hidden when Picture Mode is Director or Adaptive Picture. It stays
                            // visible for DICOM Simulation itself.
                            if (it.value in listHidden && it.value != PictureMode.DICOM_SIMULATION_MODE.first) {
                                param.isHidden = true
                            }
                        }
                    }
                    "Black Tone" -> {
                        val pictureMode = getParamByName("Picture Mode")
                        pictureMode?.let {
                            if (it.value == PictureMode.CALIBRATION_MODE.first) {
                                param.isHidden = true
                            }
                        }
                    }
                    "Adaptive Picture" -> {
                        val pictureMode = getParamByName("Picture Mode")
                        pictureMode?.let {
                            val listHidden = arrayOf(PictureMode.DICOM_SIMULATION_MODE.first, PictureMode.DIRECTOR_MODE.first, PictureMode.ADAPTIVE_PICTURE.first)
                            if (it.value in listHidden && it.value != PictureMode.ADAPTIVE_PICTURE.first) {
                                param.isHidden = true
                            }
                        }
                    }
                    "Director Mode" -> {
                        val pictureMode = getParamByName("Picture Mode")
                        pictureMode?.let {
                            val listHidden = arrayOf(PictureMode.DICOM_SIMULATION_MODE.first, PictureMode.DIRECTOR_MODE.first, PictureMode.ADAPTIVE_PICTURE.first)
                            if (it.value in listHidden && it.value != PictureMode.DIRECTOR_MODE.first) {
                                param.isHidden = true
                            }
                        }
                    }
                    "Gamma Mode" -> {
                        // Hide Gamma parameter in Calibration mode unless the device model is SBB-SNOWCS4B.
                        val pictureMode = getParamByName("Picture Mode")
                        pictureMode?.let {
                            // In calibration mode, off the SNOWCS4B model, the gamma param (ID 11)
                            // is renamed to the spinnerName whose spinnerValue equals this param's
                            // value. The block after this one runs next and sets the name and
                            // isHidden again.
                            if ( it.value == PictureMode.CALIBRATION_MODE.first ) {
                                if (MdcDataStore.selectedSbox.modelType == ModelType.IP_4K && MdcDataStore.selectedSbox.info.modelName == "SBB-SNOWCS4B") {
                                    param.isHidden = false
                                } else {
                                    param.isHidden = true
                                    getGammaParam()?.let { gamma ->
                                        gamma.name = param.spinnerName[param.spinnerValue.withIndex().filter { value -> value.value == param.value }.map { value -> value.index }.first()]
                                        gamma.isHidden = gamma.name == "BT.1886"
                                    }
                                }
                            }
                        }

                        val paramBT1886 = getGammaParam()
                        paramBT1886?.let {
                            // first() throws when the value is not among spinnerValue, so
                            // validateParam must have filled the spinner data and the reply must
                            // hold a listed value. The gamma param is hidden when the matched name
                            // is "2.2".
                            it.name = param.spinnerName[param.spinnerValue.withIndex().filter { value -> value.value == param.value }.map { value -> value.index }.first()]
                            it.isHidden = it.name == "2.2"
                        }
                    }
                    "LED Brightness" -> {
                        // continue skips the rest of this param's handling, including the log line
                        // after the rules. A get reply with result[4] 65 changes the slider range:
                        // type 4 caps it at 10, and type 5 takes the cap from result[8].
                        if(result.size < 9) continue
                        if (isGetCommand == true && result[4] != null && result[4] == 65) {
                            when (result[3]) {
                                4 -> {
                                    it.value.sliderMin = it.value.spec.split(",")[0].toInt()
                                    it.value.sliderMax = 10
                                }
                                5 -> {
                                    it.value.sliderMin = it.value.spec.split(",")[0].toInt()
                                    it.value.sliderMax = result[8]
                                }
                            }
                        }
                    }
                    "Weekly Restart"->{
                        // Needs a reply of at least 10 bytes. For example, bytes 3 and 0 give
                        // "3***0".
                        it.value.showValue = "${result[8]}***${result[9]}"
                    }
                    "MDC Message", "Source Info", "No Signal Message" -> {
                        val signalStatus = result[6]
                        // result[6] is expanded by toBinary(8) into digits, and each of these
                        // three params takes one digit at a fixed index: 7, 5, or 4 for the rest.
                        val signalStatusBinary = signalStatus.toBinary(8).toList().map { value -> value.toString().toInt()  }

                        it.value.value = when (it.value.name) {
                            "Source Info" -> signalStatusBinary[7] // Source Info
                            "No Signal Message" -> signalStatusBinary[5] // No Signal Message
                            else -> signalStatusBinary[4]
                        }
                        it.value.showValue = it.value.value.toString()
                    }
                    "HDMI 1" -> {
                        // The HDMI and DP inputs each get their value from
                        // Utils.getInputSourceValue, given the whole reply and the param name.
                        it.value.value = Utils.getInputSourceValue(result, param.name)
                    }
                    "HDMI 2" -> {
                        it.value.value = Utils.getInputSourceValue(result, param.name)
                    }
                    "HDMI 3" -> {
                        it.value.value = Utils.getInputSourceValue(result, param.name)
                    }
                    "HDMI 4" -> {
                        it.value.value = Utils.getInputSourceValue(result, param.name)
                    }
                    "DP" -> {
                        it.value.value = Utils.getInputSourceValue(result, param.name)
                    }

                    else -> {}
                }
            }

            Log.d(tag, "Feature: ${it.value.name}, it.isHidden: ${param.isHidden}, value: ${param.value}")
        }

        // Show the 2.2 gamma option if device model is SBB-SNOWCS4B.
        if (MdcDataStore.selectedSbox.modelType == ModelType.IP_4K && MdcDataStore.selectedSbox.info.modelName == "SBB-SNOWCS4B") {
            // Runs after every param has been handled, so on this model the "2.2" option ends up
            // shown whatever the rules in the loop set.
            dataParams.find { it.name == "2.2" }?.let {
                it.isHidden = false
            }
        }
    }

    /**
     * Returns false when the command is not found, for Output Resolution, and for any pair not
     * listed. Picture Size and Dynamic Peaking trigger when the value is 0. Color Tone triggers
     * when the value differs from hex 50, which includes a null value.
     */
    fun checkConditionToTrigger(preConditionCommand: Pair<String, String>): Boolean {
        MdcDataStore.listCommand.getCommandByCommandAndSubCommand(preConditionCommand)?.let {

            val value = getValueOfParamByCmdID(it.id)
            when (preConditionCommand) {
                CommandDetail.LED_PICTURE_SIZE_DETAIL -> {
                    if (value == 0) {
                        return true
                    }
                }
                CommandDetail.DYNAMIC_PEAKING -> {
                    if (value == 0) {
                        return true
                    }
                }
                CommandDetail.OUTPUT_RESOLUTION_DETAIL -> {
                    return false
                }
                CommandDetail.COLOR_TONE -> {
                    if (value != "50".toInt(16)) {
                        return true
                    }
                }
            }

        }

        return false
    }

    /**
     * Replaces relatedParamId with one entry per related command that exists, in lookup order. A
     * command with no param adds -1, and a command that cannot be found adds nothing.
     */
    fun setRelativeParamId(param: Param) {
        val listRelativeParamId = mutableListOf<Int>()
        MdcDataStore.listCommand.apply {
            getRelativeCmdDetail(param).forEach {
                val cmdDetail = getCommandByCommandAndSubCommand(it)
                cmdDetail?.let { data ->
                    Log.d(tag, "setRelativeParamId: cmd name = ${data.name}" )
                    val paramId = getParamByCmdID(data.id)?.paramId ?: -1
                    listRelativeParamId.add(paramId)
                }
            }

        }
        Log.d(tag, "setRelativeParamId: listRelativeParamId = $listRelativeParamId" )
        param.relatedParamId = listRelativeParamId
    }

    /**
     * Params with an empty models list match every model. The new ParamList shares the same Param
     * objects, and its derived lists stay empty until its own initListForSending runs.
     */
    fun getListByModelName(modelName: String): ParamList {
        val list = dataParams.filter { it.models.isEmpty() || it.models.contains(modelName) }
        return ParamList(list.size, list.toMutableList())
    }

    /**
     * Hides every param. Visibility comes back only through handleACKResponse.
     */
    fun disableAll() {
        dataParams.forEach {
            it.isHidden = true
        }
    }

    /**
     * Looks the param up by fixed paramId 11. The Gamma Mode rule renames this param and sets its
     * visibility.
     */
    fun getGammaParam(): Param? {
        return dataParams.find { it.paramId == 11 }
    }

    companion object {
        /**
         * Used as the log tag for every Log.d call in this class.
         */
        private var tag = ParamList::class.simpleName
    }
}
