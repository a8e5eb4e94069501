/*
 * Builds an XML report of a display device's settings and writes it to a file, with the sections
 * to include chosen through checkbox LiveData flags. exportData picks the S-Box (reportSbox, else
 * the displayed one), and initXmlDataComponents posts LOADING and hands off to the inner
 * ExportSetting. ExportSetting sends the S-Box and cabinet setting commands one at a time, then
 * builds the XML tree from MdcDataStore.listParam section by section. The text reaches the onDone
 * callback from a finally block, so the .xml file is written even when the export fails. Status
 * moves from START to LOADING, then to DONE or ERROR, and the section flags are read through
 * LiveData.value.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export

import android.content.Context
import android.util.Log
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.UtilParam
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.ui.homecontent.ExportUtil
import com.samsung.android.mobilelsm.ui.homecontent.export.adapter.AdapterAdvancedSettings
import com.samsung.android.mobilelsm.ui.homecontent.export.adapter.AdapterBasic
import com.samsung.android.mobilelsm.ui.homecontent.export.adapter.AdapterCabinet
import com.samsung.android.mobilelsm.ui.homecontent.export.adapter.AdapterExportDevice
import com.samsung.android.mobilelsm.ui.homecontent.export.adapter.AdapterPicture
import com.samsung.android.mobilelsm.ui.homecontent.export.adapter.AdapterPictureOptions
import com.samsung.android.mobilelsm.ui.homecontent.export.adapter.AdapterSound
import com.samsung.android.mobilelsm.ui.homecontent.export.adapter.AdapterSystem
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.Utils.haveDataOrNull
import com.samsung.android.mobilelsm.utils.exporter.ExportTemplateMethod
import com.samsung.android.mobilelsm.utils.exporter.XML.ElementChild
import com.samsung.android.mobilelsm.utils.exporter.XML.ElementParent
import com.samsung.android.mobilelsm.utils.ext.isSpecCharacter
import com.samsung.android.mobilelsm.utils.ext.nullToEmpty
import com.samsung.android.mobilelsm.utils.ext.removeWhiteSpaces
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the export options and status for the export screen. The setters use postValue, so they
 * may be called from any thread, but .value only shows a new value once the main thread has
 * applied it.
 */
class ExportDeviceViewModel : ViewModel() {

    private val _sbox = MutableLiveData<Sbox>()

    val sbox: LiveData<Sbox> = _sbox

    /**
     * The S-Box a report export works on. It is a plain field, so the export coroutine can set it
     * and export at once; while unset, exportData uses the S-Box shown on the export screen.
     */
    var reportSbox: Sbox? = null

    /**
     * Every flag starts true, so a fresh view model exports all sections until the screen unchecks
     * some.
     */
    private val _enableSelectAllOptions = MutableLiveData<Boolean>(true)
    val enableSelectAllOptions: LiveData<Boolean> = _enableSelectAllOptions

    private val _enableExport = MutableLiveData<Boolean>(true)
    val enableExport: LiveData<Boolean> = _enableExport

    private val _connectionInfoChecked = MutableLiveData<Boolean>(true)
    val connectionInfoChecked: LiveData<Boolean> = _connectionInfoChecked

    private val _basicChecked = MutableLiveData<Boolean>(true)
    val basicChecked: LiveData<Boolean> = _basicChecked

    private val _pictureChecked = MutableLiveData<Boolean>(true)
    val pictureChecked: LiveData<Boolean> = _pictureChecked

    private val _soundChecked = MutableLiveData<Boolean>(true)
    val soundChecked: LiveData<Boolean> = _soundChecked

    private val _pictureOptionsChecked = MutableLiveData<Boolean>(true)
    val pictureOptionsChecked: LiveData<Boolean> = _pictureOptionsChecked

    private val _advancedSettingsChecked = MutableLiveData<Boolean>(true)
    val advancedSettingsChecked: LiveData<Boolean> = _advancedSettingsChecked

    private val _systemChecked = MutableLiveData<Boolean>(true)
    val systemChecked: LiveData<Boolean> = _systemChecked

    private val _cabinetChecked = MutableLiveData<Boolean>(true)
    val cabinetChecked: LiveData<Boolean> = _cabinetChecked

    /**
     * Moves to LOADING on each export, then to DONE or ERROR; nothing here sets it back to START.
     */
    private val _exportStatus = MutableLiveData<State>(State.START)

    val exportStatus: LiveData<State> = _exportStatus

    /**
     * Each list is overwritten with that section's params once the section is written to the XML.
     * cabinetsParam is instead passed as it is to AdapterCabinet as the Cabinets source.
     */
    private var basicParam: List<Param> = ArrayList()
    private var pictureParam: List<Param> = ArrayList()
    private var soundParam: List<Param> = ArrayList()
    private var pictureOptionsParam: List<Param> = ArrayList()
    private var advancedSettingsParam: List<Param> = ArrayList()
    private var systemParam: List<Param> = ArrayList()
    private var cabinetsParam: MutableList<Param> = ArrayList()

    /**
     * Names of params that generateTypeData treats as group headers; the same list is also passed
     * to the Picture, Advanced Settings, System and Cabinet adapters.
     */
    private val groupExport: ArrayList<String> by lazy {
        ArrayList<String>()
    }

    private val _readyCheckAvailableParam = MutableLiveData(false)

    val readyCheckAvailableParam: LiveData<Boolean> = _readyCheckAvailableParam

    /**
     * The result of getAvailableParamList is not used here. readyCheckAvailableParam turns true
     * only after that call returns on the IO dispatcher, and it never goes back to false.
     */
    fun checkAvailableParam() {
        viewModelScope.launch(Dispatchers.IO) {
            ExportUtil.getAvailableParamList()
            _readyCheckAvailableParam.postValue(true)
        }
    }

    /**
     * Uses setValue, so it must run on the main thread, and first() throws NoSuchElementException
     * when MdcDataStore has no selected S-Box.
     */
    fun setSboxData() {
        _sbox.value = MdcDataStore.groupSboxSelected.first()
    }

    /**
     * postValue applies later on the main thread, so sbox.value may still hold the previous S-Box
     * right after this call.
     */
    fun setSboxData(sbox: Sbox) {
        _sbox.postValue(sbox)
    }

    fun setEnableCheckAllOptions(value: Boolean) {
        _enableSelectAllOptions.postValue(value)
    }

    fun setEnableExport(value: Boolean) {
        _enableExport.postValue(value)
    }

    fun setConnectionInfoChecked(value: Boolean) {
        _connectionInfoChecked.postValue(value)
    }

    fun setBasicChecked(value: Boolean) {
        _basicChecked.postValue(value)
    }

    fun setPictureChecked(value: Boolean) {
        _pictureChecked.postValue(value)
    }

    fun setSoundChecked(value: Boolean) {
        _soundChecked.postValue(value)
    }

    fun setPictureOptionsChecked(value: Boolean) {
        _pictureOptionsChecked.postValue(value)
    }

    fun setAdvancedSettingsChecked(value: Boolean) {
        _advancedSettingsChecked.postValue(value)
    }

    fun setSystemChecked(value: Boolean) {
        _systemChecked.postValue(value)
    }

    fun setCabinetChecked(value: Boolean) {
        _cabinetChecked.postValue(value)
    }

    /**
     * Posted rather than set, so the export coroutine can report status from any dispatcher.
     */
    fun setExportStatus(value: State) {
        _exportStatus.postValue(value)
    }

    /**
     * Does nothing when neither reportSbox nor the displayed S-Box is set.
     * nonCheckNotifyPermission is passed on unchanged and arrives in initXmlDataComponents as
     * fromPermissionRequestResult. The callback below gets the finished XML text and writes it
     * under path.
     */
    suspend fun exportData(context: Context, path: String, fragment: Fragment, nonCheckNotifyPermission: Boolean) {
        (reportSbox ?: sbox.value)?.let { sbox ->
            initXmlDataComponents(
                path,
                fragment,
                nonCheckNotifyPermission,
                sbox
            ) { fileContent ->
                if (sbox.isLcdVw) {
                    // LCD video-wall files are named after the first cabinet group, so the S-Box
                    // needs at least one group or first() throws.
                    val cabinetGroup = sbox.cabinetGroups.first()
                    // Over RS232 the first video-wall device id names the file, and other cable
                    // types use the group's own id. For example, a group with id 3 and
                    // listVWDeviceIds [7, 8] gives 7 over RS232 and 3 otherwise.
                    val cabinetID = if (sbox.cableType == CableType.RS232) {
                        cabinetGroup.listVWDeviceIds[0]
                    } else {
                        cabinetGroup.id
                    }
                    val fileName = Utils.createFileNameForLCDVW(
                        sbox,
                        cabinetGroup,
                        cabinetID
                    )
                    Utils.createFile(context, fileContent, "$fileName.xml", path)
                } else {
                    // Every other device is named by createFileName from the S-Box alone.
                    Utils.createFile(context, fileContent, "${Utils.createFileName(sbox)}.xml", path)
                }
            }
        }
    }

    private suspend fun initXmlDataComponents(
        path: String,
        fragment: Fragment,
        fromPermissionRequestResult: Boolean = false,
        sbox: Sbox,
        onDone: (String) -> Unit
    ) {

        // LOADING is posted before any command is sent, so the screen can show progress for the
        // whole export.
        setExportStatus(State.LOADING)

        Log.d(TAG, "initListData: Entry")

        // A new ExportSetting is made for each export and is bound to this S-Box and to the
        // file-writing callback.
        ExportSetting(onDone, sbox).export(path, fragment, fromPermissionRequestResult)

    }

    /**
     * Writes the device identity fields at the top of the report. It reads the displayed S-Box
     * from the sbox LiveData, not the S-Box given to ExportSetting, and it writes nothing when
     * that S-Box has no info.
     */
    private fun generateSboxInfoData(
        xmlResult: ElementParent
    ) {
        // Runs only when getListValenVersionData returns a list, which means sbox.value and its
        // info were non-null when that list was read.
        getListValenVersionData()?.let { listValensVersion ->

            xmlResult.add(
                ElementChild(
                    "IPAddress",
                    sbox.value?.ip.toString()
                )
            )
            xmlResult.add(
                ElementChild(
                    "SWVersion",
                    sbox.value?.info!!.version
                )
            )
            xmlResult.add(
                ElementChild(
                    "FPGAVersion",
                    sbox.value?.info!!.fpga
                )
            )
            // This field is always written empty.
            xmlResult.add(ElementChild("FPGAVersion2", ""))
            // Entries 1 to 8 of the split Valens list fill the four Valens and four IG Valens
            // fields, and entry 0 is not exported. Each lookup goes through nullToEmpty, so a null
            // becomes an empty value.
            xmlResult.add(
                ElementChild(
                    "ValensVersion1",
                    haveDataOrNull(listValensVersion, 1).nullToEmpty()
                )
            )
            xmlResult.add(
                ElementChild(
                    "ValensVersion2",
                    haveDataOrNull(listValensVersion, 2).nullToEmpty()
                )
            )
            xmlResult.add(
                ElementChild(
                    "ValensVersion3",
                    haveDataOrNull(listValensVersion, 3).nullToEmpty()
                )
            )
            xmlResult.add(
                ElementChild(
                    "ValensVersion4",
                    haveDataOrNull(listValensVersion, 4).nullToEmpty()
                )
            )
            xmlResult.add(
                ElementChild(
                    "IGValensVersion1",
                    haveDataOrNull(listValensVersion, 5).nullToEmpty()
                )
            )
            xmlResult.add(
                ElementChild(
                    "IGValensVersion2",
                    haveDataOrNull(listValensVersion, 6).nullToEmpty()
                )
            )
            xmlResult.add(
                ElementChild(
                    "IGValensVersion3",
                    haveDataOrNull(listValensVersion, 7).nullToEmpty()
                )
            )
            xmlResult.add(
                ElementChild(
                    "IGValensVersion4",
                    haveDataOrNull(listValensVersion, 8).nullToEmpty()
                )
            )
            // Serial numbers containing special characters are exported empty
            if (sbox.value?.info!!.serialNumber.isSpecCharacter()) {
                xmlResult.add(ElementChild("SerialNumber", ""))
            } else {
                xmlResult.add(
                    ElementChild(
                        "SerialNumber",
                        sbox.value?.info!!.serialNumber
                    )
                )
            }
            // When Picture Options holds a Video Wall param, it is repeated here in the device
            // info, tagged with its name with whitespace removed.
            MdcDataStore.listParam.pictureOptionsSettings.find {
                it.name == "Video Wall"
            }?.let {
                xmlResult.add(
                    ElementChild(
                        it.name.removeWhiteSpaces(),
                        it.dataOnType
                    )
                )
            }
        }
    }

    /**
     * Appends one section element named after type to xmlResult and fills it from the adapter's
     * params in list order. Each param becomes a group element, a direct child, or a child of an
     * earlier group. A group's header param must therefore come before its members, or the members
     * are dropped.
     */
    private fun generateTypeData(
        adapter: AdapterExportDevice,
        type: String,
        xmlResult: ElementParent
    ) {
        // A type that matches none of the cases leaves the section's name empty.
        val elementType = ElementParent("")
        when (type) {
            "Basic" -> elementType.name = "Basic".removeWhiteSpaces()
            "Picture" -> elementType.name = "Picture".removeWhiteSpaces()
            "Sound" -> elementType.name = "Sound".removeWhiteSpaces()
            "Picture Options" -> elementType.name = "Picture Options".removeWhiteSpaces()
            "Advanced Settings" -> elementType.name = "Advanced Settings".removeWhiteSpaces()
            "System" -> elementType.name = "System".removeWhiteSpaces()
            "Cabinets" -> elementType.name = "Cabinets".removeWhiteSpaces()
        }

        adapter.getParamList().forEach {
            // Params named in nonSupportParams are left out of every section.
            if (!nonSupportParams.contains(it.name)) {
                when {
                    // Branch order matters here. A name in groupExport opens a group element only
                    // the first time; a repeat of that name falls through to the branches below.
                    groupExport.contains(it.name) && elementType.findElement(it.name.removeWhiteSpaces()) == null -> {
                        Log.d(TAG, "generateTypeData case 2 $it")
                        elementType.add(ElementParent(it.name.removeWhiteSpaces()))
                    }

                    // A param whose groupName equals the section, such as groupName "Sound" in the
                    // Sound section, is written directly under the section, with whitespace
                    // removed from both its name and its value.
                    it.groupName == type -> {
                        Log.d(TAG, "generateTypeData case 1 $it")
                        elementType.add(
                            ElementChild(
                                it.name.removeWhiteSpaces(),
                                it.dataOnType.removeWhiteSpaces()
                            )
                        )
                    }

                    else -> {
                        Log.d(TAG, "generateTypeData case 3 $it")
                        // Otherwise the param goes under the group element named by its own
                        // groupName, looked up with whitespace removed.
                        val parent = elementType.findElement(it.groupName.removeWhiteSpaces())
                        // When no such group exists yet, or the match is a plain child, the param
                        // is skipped without an error.
                        if (parent is ElementParent) {
                            parent.add(
                                ElementChild(
                                    it.name.removeWhiteSpaces(),
                                    it.dataOnType.removeWhiteSpaces()
                                )
                            )
                        }
                    }
                }
            }
        }
        // The section is added even when no param made it in, which gives an empty element.
        xmlResult.add(elementType)
    }

    /**
     * Valens info is HTML, and legacy mode turns line breaks into newlines, so "a<br>b" splits
     * into ["a", "b"]. Returns null when there is no displayed S-Box or it has no info.
     */
    private fun getListValenVersionData(): List<String>? {
        return sbox.value?.info?.let {
            HtmlCompat.fromHtml(
                it.valens,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).split("\n")
        }
    }

    /**
     * As an inner class it reads the outer checkbox LiveData and writes the outer section lists.
     * onDone receives the full XML text, and sbox only decides the root tag and whether Cabinets
     * is written.
     */
    inner class ExportSetting(
        val onDone: (String) -> Unit,
        val sbox: Sbox? = null
    ) : ExportTemplateMethod() {

        override suspend fun exportData(
            path: String,
            context: Context
        ) {
            // LCD devices get an LCD root element and no Cabinets section; all other devices get
            // S-Box.
            val xmlResultParent: ElementParent = if (sbox?.isLCDType == true) {
                ElementParent(lcdDeviceTag)
            } else {
                ElementParent(sboxTag)
            }

            // coroutineScope keeps the command sends as children of this call, so this call
            // returns only after they have finished.
            coroutineScope {
                try {
                    with(MdcDataStore) {
                        // UtilParam.list is added to the shared export list only for this run. The
                        // finally block removes it again, even after a failure.
                        listParam.listParamsExported.addAll(UtilParam.list)
                        val listSboxParamExport = ArrayList<Param>()
                        // Only params in the category "S-Box Settings" go into the first command
                        // batch.
                        listParam.listParamsExported.forEach { param ->
                            if (param.categoryName == "S-Box Settings") {
                                listSboxParamExport.add(param)
                            }
                        }
                        val listSboxCommandExport = listCommand.getCommandsHaveParamById(
                            listSboxParamExport
                        )

                        // Each async is awaited at once, so the commands are sent one by one, in
                        // list order, on the IO dispatcher. A failure in any command jumps to the
                        // catch below and the remaining commands are not sent.
                        listSboxCommandExport.forEach { command ->
                            async(Dispatchers.IO) {
                                // Commands go to MdcDataStore.selectedSbox, not to the S-Box bound
                                // to this export.
                                selectedSbox.let {
                                    if (it.isLcdVw) {
                                        // An LCD video wall is addressed through its first cabinet
                                        // group and that group's id.
                                        val primaryCabinet = it.cabinetGroups.first()
                                        primaryCabinet.sendCommandToSetParam(command, primaryCabinet.id)
                                    } else {
                                        it.sendCommandToSetParam(command)
                                    }
                                }
                            }.await()
                        }

                        // The second batch takes the "Cabinet Settings" params and sends them to
                        // the selected cabinet group, again one command at a time.
                        val listCabinetParamExport = ArrayList<Param>()
                        listParam.listParamsExported.forEach { param ->
                            if (param.categoryName == "Cabinet Settings") {
                                listCabinetParamExport.add(param)
                            }
                        }

                        val listCabinetCommandExport = listCommand.getCommandsHaveParamById(
                            listCabinetParamExport
                        )

                        listCabinetCommandExport.forEach { command ->
                            async(Dispatchers.IO) {
                                selectedCabinetGroup.sendCommandToSetParam(
                                    command,
                                    1 shl 1
                                )
                            }.await()
                        }
                        // The XML is built only after both command batches are done, and it is
                        // built on the Default dispatcher.
                        withContext(Dispatchers.Default) {
                            generateSboxInfoData(xmlResultParent)
                            // Each section is written only if its flag's current value is true.
                            // The order is fixed: Basic, Picture, Sound, Picture Options, Advanced
                            // Settings, System, then Cabinets.
                            if (basicChecked.value!!) {
                                listParam.basicSettings.forEach {
                                    Log.d(TAG, "initListData --> basicParam = $it")
                                }
                                generateTypeData(
                                    AdapterBasic(listParam.basicSettings),
                                    "Basic",
                                    xmlResultParent
                                )
                                basicParam = listParam.basicSettings

                            }
                            if (pictureChecked.value!!) {
                                listParam.pictureSettings.forEach {
                                    Log.d(TAG, "initListData --> pictureParam = $it")
                                }
                                generateTypeData(
                                    AdapterPicture(listParam.pictureSettings, groupExport),
                                    "Picture",
                                    xmlResultParent
                                )
                                pictureParam = listParam.pictureSettings
                            }
                            if (soundChecked.value!!) {
                                listParam.soundSettings.forEach {
                                    Log.d(TAG, "initListData --> soundParam = $it")
                                }
                                generateTypeData(AdapterSound(listParam.soundSettings), "Sound", xmlResultParent)
                                soundParam = listParam.soundSettings
                            }
                            if (pictureOptionsChecked.value!!) {
                                listParam.pictureOptionsSettings.forEach {
                                    Log.d(TAG, "initListData --> pictureOptionsParam = $it")
                                }
                                generateTypeData(
                                    AdapterPictureOptions(listParam.pictureOptionsSettings),
                                    "Picture Options",
                                    xmlResultParent
                                )
                                pictureOptionsParam = listParam.pictureOptionsSettings
                            }
                            if (advancedSettingsChecked.value!!) {
                                listParam.advancedSettingsSettings.forEach {
                                    Log.d(TAG, "initListData --> advancedSettingsParam = $it")
                                }
                                generateTypeData(
                                    AdapterAdvancedSettings(listParam.advancedSettingsSettings, groupExport),
                                    "Advanced Settings",
                                    xmlResultParent
                                )
                                advancedSettingsParam = listParam.advancedSettingsSettings
                            }
                            if (systemChecked.value!!) {
                                listParam.systemSettings.forEach {
                                    Log.d(TAG, "initListData --> systemParam = $it")
                                }
                                generateTypeData(
                                    AdapterSystem(listParam.systemSettings, groupExport),
                                    "System",
                                    xmlResultParent
                                )
                                systemParam = listParam.systemSettings
                            }
                            // Cabinets is written for every non-LCD device without checking
                            // cabinetChecked here; AdapterCabinet receives the connection-info and
                            // cabinet flags itself.
                            if (sbox?.isLCDType == true) {
                                //LCD export pass
                            } else {
                                generateTypeData(
                                    AdapterCabinet(cabinetsParam, _connectionInfoChecked, _cabinetChecked, groupExport),
                                    "Cabinets",
                                    xmlResultParent
                                )
                            }
                        }
                        // DONE is posted only when the whole try block succeeded.
                        withContext(Dispatchers.Main) {
                            setExportStatus(State.DONE)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Error --> ${e.message}")
                    Log.e(TAG, "initXmlDataComponents $e")
                    // Any exception from the commands or from building the XML ends the export as
                    // ERROR.
                    withContext(Dispatchers.Main) {
                        setExportStatus(State.ERROR)
                    }
                } finally {
                    // The finally block runs on both success and failure, so onDone always gets
                    // text. That text is the XML declaration on its own line, followed by whatever
                    // the tree holds, which after a failure may be only part of the report.
                    Log.d(TAG, "initXmlDataComponents: ${xmlResultParent.getString()}")
                    Log.d(TAG, "initXmlDataComponents: done")
                    val xmlResultStringBuilder = StringBuilder().apply {
                        append("""<?xml version="1.0" encoding="utf-8"?>""")
                        append('\n')
                        append(xmlResultParent.getString())
                    }
                    // Undoes the addAll above, so the temporary params do not pile up across
                    // exports.
                    MdcDataStore.listParam.listParamsExported.removeAll(UtilParam.list)
                    onDone(xmlResultStringBuilder.toString())
                }
            }
        }
    }

    companion object {
        internal val TAG = "ExportDeviceViewModel"

        /**
         * Root tag names, chosen by isLCDType.
         */
        private const val sboxTag = "S-Box"
        private const val lcdDeviceTag = "LCD"

        const val RESOLUTION_WIDTH_TAG = "ResolutionWidth"
        const val RESOLUTION_HEIGHT_TAG = "ResolutionHeight"
        /**
         * generateTypeData skips params with this name in every section.
         */
        val nonSupportParams = listOf("SW Update")
    }


}
