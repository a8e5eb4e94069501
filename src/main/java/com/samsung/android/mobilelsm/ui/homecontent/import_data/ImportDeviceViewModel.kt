/*
 * Imports device settings from an XML file chosen by content URI and turns them into device
 * commands to send. readDataFromXml opens the URI and parses it into ImportDataLCD or ImportData,
 * depending on whether the selected device is an LCD type. It checks and un-dims the checkbox of
 * each settings group found in the file. prepareCommandList then walks the parsed object by
 * reflection and fills two command lists: one for the SBox and one for cabinets or video-wall
 * devices. resetCommand rebuilds both lists from the same root after checkbox changes.
 * sendCommandToSBox sends them in order, putting Mute last among the cabinet commands.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.features.Command
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.ui.homecontent.ExportUtil
import com.samsung.android.mobilelsm.ui.homecontent.import_data.data.CommandDataCabinet
import com.samsung.android.mobilelsm.ui.homecontent.import_data.data.CommandDataSBox
import com.samsung.android.mobilelsm.ui.homecontent.import_data.data.ImportData
import com.samsung.android.mobilelsm.ui.homecontent.import_data.data.ImportDataLCD
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.parser.XmlParser
import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField
import com.samsung.android.mobilelsm.utils.parser.annotation.XmlObject
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the import screen state as pairs of LiveData: a checked and a dimmed flag for each
 * settings group, plus load and import status. The two command lists are plain fields that are not
 * thread-confined; they are filled on an IO coroutine and read later by sendCommandToSBox.
 */
class ImportDeviceViewModel : ViewModel() {

    companion object {
        private const val TAG = "ImportDeviceViewModel"
    }

    /**
     * Set from the tag of the most recent nested XmlObject field visited by prepareCommandList. It
     * decides whether later leaf values go to the cabinet list.
     */
    private var isCabinetTag = false
    /**
     * Root parsed object kept for resetCommand. It is assigned only while still null, so recursive
     * calls never replace it.
     */
    private var fieldObject: Any? = null

    /**
     * Must be set through setUriData before readDataFromXml. If it is unset, the access throws
     * inside the try in readDataFromXml and is caught there, so the import reads as an empty file.
     */
    internal lateinit var uri: Uri

    /**
     * Read by addValueToCommandList to route commands. Its model type must already be posted,
     * through setSboxData, before the list is built; while the value is null, non-cabinet values
     * go to the SBox list.
     */
    private val _sbox = MutableLiveData<Sbox>()
    val sbox: LiveData<Sbox> = _sbox

    private val _enableSelectAllOptions = MutableLiveData(true)
    val enableSelectAllOptions: LiveData<Boolean> = _enableSelectAllOptions

    private val _enableImport = MutableLiveData(true)
    val enableImport: LiveData<Boolean> = _enableImport

    private val _connectionInfoChecked = MutableLiveData(false)
    val connectionInfoChecked: LiveData<Boolean> = _connectionInfoChecked

    private val _connectionInfoDimmed = MutableLiveData(true)
    val connectionInfoDimmed: LiveData<Boolean> = _connectionInfoDimmed

    private val _basicChecked = MutableLiveData(false)
    val basicChecked: LiveData<Boolean> = _basicChecked

    private val _basicDimmed = MutableLiveData(true)
    val basicDimmed: LiveData<Boolean> = _basicDimmed

    private val _pictureChecked = MutableLiveData(false)
    val pictureChecked: LiveData<Boolean> = _pictureChecked

    private val _pictureDimmed = MutableLiveData(true)
    val pictureDimmed: LiveData<Boolean> = _pictureDimmed

    private val _soundChecked = MutableLiveData(false)
    val soundChecked: LiveData<Boolean> = _soundChecked

    private val _soundDimmed = MutableLiveData(true)
    val soundDimmed: LiveData<Boolean> = _soundDimmed

    private val _pictureOptionsChecked = MutableLiveData(false)
    val pictureOptionsChecked: LiveData<Boolean> = _pictureOptionsChecked

    private val _pictureOptionsDimmed = MutableLiveData(true)
    val pictureOptionsDimmed: LiveData<Boolean> = _pictureOptionsDimmed

    private val _advancedSettingsChecked = MutableLiveData(false)
    val advancedSettingsChecked: LiveData<Boolean> = _advancedSettingsChecked

    private val _advancedSettingsDimmed = MutableLiveData(true)
    val advancedSettingsDimmed: LiveData<Boolean> = _advancedSettingsDimmed

    private val _systemChecked = MutableLiveData(false)
    val systemChecked: LiveData<Boolean> = _systemChecked

    private val _systemDimmed = MutableLiveData(true)
    val systemDimmed: LiveData<Boolean> = _systemDimmed

    private val _cabinetChecked = MutableLiveData(false)
    val cabinetChecked: LiveData<Boolean> = _cabinetChecked

    private val _cabinetDimmed = MutableLiveData(true)
    val cabinetDimmed: LiveData<Boolean> = _cabinetDimmed

    /**
     * Moves START, then LOADING in sendCommandToSBox, then DONE after every command has been sent.
     */
    private val _importStatus = MutableLiveData(State.START)
    val importStatus: LiveData<State> = _importStatus

    private val _loadStatus = MutableLiveData(State.START)
    val loadStatus: LiveData<State> = _loadStatus

    /**
     * Commands sent through MdcDataStore.selectedSbox. Entries are unique by command code and
     * name.
     */
    private val commandsSBox: ArrayList<CommandDataSBox> = ArrayList()
    /**
     * Commands for cabinet groups, or for MdcDataStore.sendCommandToSetParam when the model is not
     * LCD_VW. Entries are unique by command code and name.
     */
    private val commandsCabinet: ArrayList<CommandDataCabinet> = ArrayList()

    private val _readyCheckAvailableParam = MutableLiveData(false)
    val readyCheckAvailableParam: LiveData<Boolean> = _readyCheckAvailableParam

    /**
     * Runs ExportUtil.getAvailableParamList off the main thread, then posts true so observers know
     * it has finished. No value is posted if the call throws.
     */
    fun checkAvailableParam() {
        viewModelScope.launch(Dispatchers.IO) {
            ExportUtil.getAvailableParamList()
            _readyCheckAvailableParam.postValue(true)
        }
    }

    fun resetCommandList() {
        commandsCabinet.clear()
        commandsSBox.clear()
    }

    /**
     * Parses only; an unparsable string is not rejected here and surfaces when the content
     * resolver opens the stream.
     */
    fun setUriData(uri: String) {
        this.uri = Uri.parse(uri)
    }

    /**
     * Takes the first selected SBox group; first() throws NoSuchElementException if none is
     * selected. postValue delivers later on main, so sbox.value may still be stale right after
     * this call.
     */
    fun setSboxData() {
        _sbox.postValue(MdcDataStore.groupSboxSelected.first())
    }

    fun setEnableCheckAllOptions(value: Boolean) {
        _enableSelectAllOptions.postValue(value)
    }

    fun setEnableImport(value: Boolean) {
        _enableImport.postValue(value)
    }

    /**
     * The checked setters assign value from a viewModelScope coroutine, which runs on the main
     * thread, instead of using postValue. isTagSelected therefore reads the new value once the
     * coroutine has run.
     */
    fun setConnectionInfoChecked(value: Boolean) {
        viewModelScope.launch {
            _connectionInfoChecked.value = value
        }
    }

    fun setBasicChecked(value: Boolean) {
        viewModelScope.launch {
            _basicChecked.value = value
        }
    }

    fun setPictureChecked(value: Boolean) {
        viewModelScope.launch {
            _pictureChecked.value = value
        }
    }

    fun setSoundChecked(value: Boolean) {
        viewModelScope.launch {
            _soundChecked.value = value
        }
    }

    fun setPictureOptionsChecked(value: Boolean) {
        viewModelScope.launch {
            _pictureOptionsChecked.value = value
        }
    }

    fun setAdvancedSettingsChecked(value: Boolean) {
        viewModelScope.launch {
            _advancedSettingsChecked.value = value
        }
    }

    fun setSystemChecked(value: Boolean) {
        viewModelScope.launch {
            _systemChecked.value = value
        }
    }

    fun setCabinetChecked(value: Boolean) {
        viewModelScope.launch {
            _cabinetChecked.value = value
        }
    }

    /**
     * Does nothing until readDataFromXml has stored a root. After both lists are cleared, only
     * values whose group checkbox is currently checked are added again, so unchecking a group
     * drops its commands.
     */
    fun resetCommand() {
        fieldObject?.let {
            resetCommandList()
            prepareCommandList(it)
        }
    }

    /**
     * The dimmed setters use postValue, so they may be called from any thread and the UI sees the
     * change on a later main-thread pass.
     */
    internal fun setConnectionInfoDimmed(value: Boolean) {
        _connectionInfoDimmed.postValue(value)
    }

    internal fun setBasicDimmed(value: Boolean) {
        _basicDimmed.postValue(value)
    }

    internal fun setPictureDimmed(value: Boolean) {
        _pictureDimmed.postValue(value)
    }

    internal fun setSoundDimmed(value: Boolean) {
        _soundDimmed.postValue(value)
    }

    internal fun setPictureOptionsDimmed(value: Boolean) {
        _pictureOptionsDimmed.postValue(value)
    }

    internal fun setAdvancedSettingsDimmed(value: Boolean) {
        _advancedSettingsDimmed.postValue(value)
    }

    internal fun setSystemDimmed(value: Boolean) {
        _systemDimmed.postValue(value)
    }

    internal fun setCabinetDimmed(value: Boolean) {
        _cabinetDimmed.postValue(value)
    }

    private fun setImportStatus(value: State) {
        _importStatus.postValue(value)
    }

    internal fun setLoadStatus(value: State) {
        _loadStatus.postValue(value)
    }

    /**
     * Runs the whole import on an IO coroutine: it sets the load status, parses, updates
     * checkboxes on main, builds the command lists on IO, then calls onDone before posting DONE.
     * onDone therefore runs while the load status still reads LOADING.
     */
    fun readDataFromXml(context: Context, onDone: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                setLoadStatus(State.LOADING)
            }

            // Any failure to open, including an unset uri, yields null. The parse is then skipped
            // and an empty data object is used, so no group is checked and no command is built.
            val inputStream: InputStream? = try {
                context.contentResolver?.openInputStream(uri)
            } catch (e: Exception) {
                null
            }
            // Picks the parse model from the device's LCD flag; each model is parsed through the
            // shared XmlParser with prepare followed by parse.
            if (MdcDataStore.selectedSbox.isLCDType) {
                val data = inputStream?.let {
                    XmlParser.prepare(it, ImportDataLCD())
                    XmlParser.parse() as ImportDataLCD
                } ?: ImportDataLCD()

                withContext(Dispatchers.Main) { data.apply {
                    // The checkbox setters launch on viewModelScope (Main.immediate); running them
                    // on Main sets the checked values before prepareCommandList runs below.
                    if (iPAddress != null) {
                        setConnectionInfoChecked(true)
                        setConnectionInfoDimmed(false)
                    }

                    if (basic != null) {
                        setBasicChecked(true)
                        setBasicDimmed(false)
                    }

                    if (picture != null) {
                        setPictureChecked(true)
                        setPictureDimmed(false)
                    }

                    if (sound != null) {
                        setSoundChecked(true)
                        setSoundDimmed(false)
                    }

                    if (pictureOptions != null) {
                        setPictureOptionsChecked(true)
                        setPictureOptionsDimmed(false)
                    }

                    if (advanceSettings != null) {
                        setAdvancedSettingsChecked(true)
                        setAdvancedSettingsDimmed(false)
                    }

                    if (system != null) {
                        setSystemChecked(true)
                        setSystemDimmed(false)
                    }
                } }

                // Runs on the IO thread after the main-thread block has returned, so the group
                // checkboxes set above are already in place for isTagSelected.
                prepareCommandList(data)
            } else {
                // Non-LCD import; unlike the LCD branch it also reads the cabinets section.
                val data = inputStream?.let {
                    XmlParser.prepare(it, ImportData())
                    XmlParser.parse() as ImportData
                } ?: ImportData()

                withContext(Dispatchers.Main) { data.apply {
                    if (iPAddress != null) {
                        setConnectionInfoChecked(true)
                        setConnectionInfoDimmed(false)
                    }

                    if (basic != null) {
                        setBasicChecked(true)
                        setBasicDimmed(false)
                    }

                    if (picture != null) {
                        setPictureChecked(true)
                        setPictureDimmed(false)
                    }

                    if (sound != null) {
                        setSoundChecked(true)
                        setSoundDimmed(false)
                    }

                    if (pictureOptions != null) {
                        setPictureOptionsChecked(true)
                        setPictureOptionsDimmed(false)
                    }

                    if (advanceSettings != null) {
                        setAdvancedSettingsChecked(true)
                        setAdvancedSettingsDimmed(false)
                    }

                    if (system != null) {
                        setSystemChecked(true)
                        setSystemDimmed(false)
                    }

                    // Any of the four cabinet groups being present enables both the cabinet group
                    // and connection information, even when the file has no IP address.
                    cabinets?.apply {
                        if (cabinetGroup1 != null || cabinetGroup2 != null || cabinetGroup3 != null || cabinetGroup4 != null) {
                            setConnectionInfoChecked(true)
                            setConnectionInfoDimmed(false)

                            setCabinetChecked(true)
                            setCabinetDimmed(false)
                        }
                    }
                } }

                prepareCommandList(data)
            }

            // onDone runs before DONE is posted, so anything it triggers sees the command lists
            // already built.
            withContext(Dispatchers.Main) {
                onDone()
                setLoadStatus(State.DONE)
            }
        }
    }

    /**
     * Recursive reflective walk. Fields carrying XmlField are leaves whose String value is matched
     * to a Param and converted to a command. Every other field is read as an XmlObject and, if
     * non-null, walked in turn.
     */
    internal fun prepareCommandList(mObject: Any) {
        val fields = mObject.javaClass.declaredFields

        // remember the root object so resetCommand() can rebuild the list
        if (fieldObject == null) {
            fieldObject = mObject
        }

        // declaredFields has no guaranteed order on the JVM, so the order of the lists does not
        // follow the XML order.
        fields.forEach { field ->
            if (field.isAnnotationPresent(XmlField::class.java)) {
                val annotationTag = field.getAnnotation(XmlField::class.java)
                val tagName = annotationTag.value
                // Builds the Kotlin getter name: field basic becomes getBasic. getMethod needs a
                // public getter and throws NoSuchMethodException otherwise.
                val methodName = field.name.replaceFirstChar {
                    it.uppercase()
                }

                val method = mObject.javaClass.getMethod("get$methodName")

                val value = method.invoke(mObject)
                Log.d(TAG, "Tag: $tagName - Param Value $value")

                // Null means the tag was absent from the file, so nothing is added or removed for
                // it.
                if (value != null) {
                    // A Param matches when its name with spaces removed equals the mapped tag,
                    // ignoring case, and its spec is non-empty. For example, the tag
                    // ColorTemperature maps to ColorTemp, which matches a Param named Color Temp.
                    val mParam =
                        MdcDataStore.listParam.dataParams.firstOrNull { param ->
                            param.name.replace(" ", "")
                        .equals(specificationCase(tagName), ignoreCase = true) && param.spec.length > 0
                        }

                    // The cast assumes every XmlField value is a String; any other type throws
                    // ClassCastException.
                    mParam?.let { param ->
                        addValueToCommandList(param, value as String, tagName, isCabinetTag, isTagSelected(param))
                    }
                }
            } else {
                // For a field without XmlObject, getAnnotation returns null and reading value
                // throws.
                val annotationTag = field.getAnnotation(XmlObject::class.java)
                val tagName = annotationTag.value
                // Stays set for all leaves visited after this point, until the next nested object
                // replaces it.
                isCabinetTag = tagName.contains("CabinetGroup")
                val methodName = field.name.replaceFirstChar {
                    it.uppercase()
                }

                val method = mObject.javaClass.getMethod("get$methodName")

                val value = method.invoke(mObject)
                if (value != null) {
                    prepareCommandList(value)
                }
            }
        }
    }

    /**
     * Maps a Param group name to its checkbox. An unset checkbox, or a group not listed here,
     * counts as selected.
     */
    private fun isTagSelected(param: Param) =
        when (param.groupName) {
            "Cabinet" -> cabinetChecked.value ?: true
            "System" -> systemChecked.value ?: true
            "Connection Information" -> connectionInfoChecked.value ?: true
            "Picture Options" -> pictureOptionsChecked.value ?: true
            "Basic" -> basicChecked.value ?: true
            "Sound" -> soundChecked.value ?: true
            "Advanced Settings" -> advancedSettingsChecked.value ?: true
            "Picture" -> pictureChecked.value ?: true
            else -> true
        }

    /**
     * Turns an XML tag into the form of a Param name for matching. Both resolution tags map to
     * Resolution, so width and height end up in one command; see the doubleSpinner case.
     */
    fun specificationCase(tag: String): String {
        return when (tag) {
            "ResolutionWidth", "ResolutionHeight" -> "Resolution"
            "Input" -> "InputSource"
            "InputSource" -> "ignoge" // matches no param name, so this tag is skipped
            "ColorTemperature" -> "ColorTemp"
            "MultiLinkHDR" -> "Multi-LinkHDR"
            "Backlight","LEDBrightness" -> {
                // Signage and LCD video-wall models keep Backlight and LEDBrightness as they are;
                // every other model maps both to LEDBrightness.
                if (MdcDataStore.selectedSbox.modelType == ModelType.SIGNAGE || MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW) {
                    tag
                } else {
                    "LEDBrightness"
                }
            }
            else -> tag
        }
    }

    /**
     * Converts one text value into command data bytes in dataList, then adds or removes a command
     * in the list chosen by isCabinetTag and the model type. isAdded is the group checkbox state.
     */
    private fun addValueToCommandList(param: Param, value: String, tag:String, isCabinetTag: Boolean, isAdded: Boolean) {
        var dataList = ArrayList<Int>()

        // An empty tag value adds nothing and also removes nothing.
        if (value.isEmpty()) {
            return
        }

        var nameParam = tag

        // A type not listed here leaves dataList empty, so the method returns below without
        // touching either list.
        when (param.type) {
            "switch" -> dataList.add(if (value == "On") 1 else 0)
            "button" -> {
                // Button and spinner labels are compared with their spaces removed against the raw
                // XML value. A label that is not found, or an index past the value array, adds
                // nothing.
                val index = param.buttonName.indexOfFirst {
                    it.replace(" ", "") == value
                }
                if (index >= 0 && index < param.buttonValue.size) dataList.add(param.buttonValue[index])
            }
            "spinner" -> {
                val index = param.spinnerName.indexOfFirst {
                    it.replace(" ", "") == value
                }
                if (index >= 0 && index < param.spinnerValue.size) dataList.add(param.spinnerValue[index])
            }
            "sliderBar" -> {
                // For Color Temp, all but the last two characters are kept before parsing; a
                // 5-character value keeps its first 3. A value of two characters or fewer is
                // parsed whole. A non-numeric value makes toInt throw.
                if (param.name == "Color Temp") {
                    val parameterValue = if (value.length > 2) {
                        value.substring(0, value.length - 2)
                    } else {
                        value
                    }

                    dataList.add(parameterValue.toInt())
                } else {
                    dataList.add(value.toInt())
                }
            }
            "doubleSpinner" -> {
                // For Resolution, the first tag seen creates the command with the two numbers from
                // convertIntToHighLow. The second tag appends its pair to that same command's
                // data, giving four values. Its own dataList stays empty, so no second command is
                // made.
                nameParam = param.name.let {
                    if (it == "Resolution") {
                        // Both lists are searched, because the first resolution tag may have gone
                        // to either list depending on routing.
                        if (commandsSBox.filter { commandDataSBox -> commandDataSBox.name == it }.isEmpty() &&
                            commandsCabinet.filter { commandDataCabinet -> commandDataCabinet.name == it }.isEmpty()) {
                            val convertValue = Utils.convertIntToHighLow(value.toInt())
                            dataList.add(convertValue.first)
                            dataList.add(convertValue.second)

                            it
                        } else {
                            // Falls back to the cabinet list when the SBox list holds no
                            // Resolution entry.
                            val commandData = commandsSBox.firstOrNull { commandDataSBox -> commandDataSBox.name == it }?.data
                                ?: commandsCabinet.firstOrNull { commandDataCabinet -> commandDataCabinet.name == it }?.data
                            val convertValue = Utils.convertIntToHighLow(value.toInt())
                            commandData?.add(convertValue.first)
                            commandData?.add(convertValue.second)

                            tag
                        }
                    }else {
                        tag
                    }
                }
            }
        }

        Log.d(TAG,"addValueToCommandList Param Name ${param.name} Param $param")
        Log.d(TAG, "addValueToCommandList dataList $dataList")

        // Reached empty for unmatched labels, unknown types, a second resolution tag, or a
        // doubleSpinner other than Resolution.
        if (dataList.isEmpty()) return

        // A Param without a command definition yields no command.
        val command = param.cmd?.let {
            it
        } ?: return

        // Cabinet tags and the LCD_VW and SIGNAGE models go to the cabinet list; everything else
        // goes to the SBox list.
        if (!isCabinetTag && sbox.value?.modelType != ModelType.LCD_VW && sbox.value?.modelType != ModelType.SIGNAGE) {
            val commandData = CommandDataSBox(dataList, command.command, command.subCommand, false, nameParam)

            // Adding is skipped when an entry with the same command code and name exists. Removing
            // drops the first entry with the same command code, whatever its name.
            if (isAdded) {
                if (commandsSBox.firstOrNull { it.command == commandData.command && it.name == commandData.name } == null) {
                    commandsSBox.add(commandData)
                }
            } else {
                commandsSBox.firstOrNull { it.command == commandData.command }?.let {
                    commandsSBox.remove(it)
                }
            }
        } else {
            val commandData = CommandDataCabinet(dataList, command.command, command.subCommand, nameParam)

            if (isAdded) {
                if (commandsCabinet.firstOrNull { it.command == commandData.command && it.name == commandData.name } == null) {
                    commandsCabinet.add(commandData)
                }
            } else {
                commandsCabinet.firstOrNull { it.command == commandData.command }?.let {
                    commandsCabinet.remove(it)
                }
            }
        }
    }

    /**
     * change the command position so that the mute command is the last command to be sent
     */
    private fun changeCommandPosition() {
        commandsCabinet.firstOrNull { it.name == "Mute" }?.let {
            commandsCabinet.remove(it)
            commandsCabinet.add(it)
        }
    }

    /**
     * Sets LOADING right away on the caller's thread, reorders, and then sends everything in one
     * IO coroutine. The SBox list is sent before the cabinet list.
     */
    fun sendCommandToSBox() {
        setImportStatus(State.LOADING)

        // Runs before the coroutine starts, so the send loop sees Mute already at the end of the
        // cabinet list.
        changeCommandPosition()

        viewModelScope.launch(Dispatchers.IO) {
            commandsSBox.forEach { commandData ->
                MdcDataStore.selectedSbox.sendCommand(commandData.data, commandData.command, commandData.subCmd)
            }

            commandsCabinet.forEach { commandData ->
                if (sbox.value?.modelType == ModelType.LCD_VW) {
                    sbox.value?.apply sbox@ {
                        // With RJ45, each cabinet group receives the command addressed by its own
                        // group id. Input source goes to the first group only.
                        if (cableType == CableType.RJ45) {
                            cabinetGroups.forEach { group ->
                                // only input source will be sent once to all cabinet
                                if (commandData.command != CommandDetail.INPUT_SOURCE.first || commandData.subCmd != CommandDetail.INPUT_SOURCE.second ||
                                    cabinetGroups.indexOf(group) == 0
                                )
                                    group.sendCommand(
                                        commandData.data,
                                        commandData.command,
                                        commandData.subCmd,
                                        group.id
                                    )
                            }
                        } else {
                            // Otherwise the command is addressed to each device id of the first
                            // cabinet group. Input source is sent to the first id only.
                            cabinetGroups.first().listVWDeviceIds.forEach { id ->
                                // only input source will be sent once to all cabinet
                                if (commandData.command != CommandDetail.INPUT_SOURCE.first || commandData.subCmd != CommandDetail.INPUT_SOURCE.second ||
                                    cabinetGroups.first().listVWDeviceIds.indexOf(id) == 0
                                ) {
                                    // An LED brightness command is sent through the first group to
                                    // id 254 instead of the device id. This happens once per
                                    // device id, and only when the selected SBox uses RS232.
                                    if (Command(
                                            command = commandData.command,
                                            subCommand = commandData.subCmd
                                        ).isLedBrightness()) {
                                        // return@forEach skips only the current device id; the
                                        // loop then goes on to the next id.
                                        if (cabinetGroups.isEmpty() || MdcDataStore.selectedSbox.cableType != CableType.RS232)
                                            return@forEach

                                        cabinetGroups.first().sendCommand(
                                            commandData.data,
                                            commandData.command,
                                            commandData.subCmd,
                                            254// special id instead of a single cabinet id
                                        )
                                    } else {
                                        cabinetGroups.first().sendCommand(
                                            commandData.data,
                                            commandData.command,
                                            commandData.subCmd,
                                            id
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Awaiting right away keeps the sends strictly one after another, in list
                    // order.
                    async {
                        MdcDataStore.sendCommandToSetParam(
                            Command(command = commandData.command, subCommand = commandData.subCmd),
                            commandData.data
                        )
                    }.await()
                }
            }

            // Posted after every send returns; an exception thrown by a send ends the coroutine
            // before DONE is posted.
            setImportStatus(State.DONE)
        }
    }
}
