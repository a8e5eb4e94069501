/*
 * Runs a cabinet firmware update screen for the sbox currently selected in MdcDataStore. On
 * creation, and again on reinitData, that sbox's device list is loaded through
 * HomeContentViewModel, its update state is reset and the list is published for the adapter. When
 * the user picks a file, handleFileResult reads its firmware info, picks the upgrade type from the
 * file name and walks the cabinets to mark each one for upgrade, as already current or as
 * disabled, attaching the file to the sbox's software info. upgradeFirmwareCabinet then hands
 * sboxes with selected START cabinets to SWUpdateCabinetManager, and the UpdateSWCallBack
 * overrides turn progress, error and completion reports into LiveData updates on the main thread.
 */
package com.samsung.android.mobilelsm.ui.swupdate.cabinet

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentViewModel
import com.samsung.android.mobilelsm.ui.swupdate.cabinet.adapter.SWSBoxAdapter
import com.samsung.android.mobilelsm.ui.swupdate.cabinet.update.SWUpdateCabinetManager
import com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUtils
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateStatus
import com.samsung.android.mobilelsm.ui.swupdate.sbox.update.UpdateSWCallBack
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Owns the state of one update session and passes itself to the manager as the UpdateSWCallBack,
 * so the manager's progress, error and completion reports arrive in the three overrides below.
 */
class SWUpdateCabinetViewModel(
    private val homeContentViewModel: HomeContentViewModel,
    application: Application
) : AndroidViewModel(application), UpdateSWCallBack {
    /**
     * Built during construction with this view model as callback and with the application context.
     * activeUpdateButton and cancelTransferRequest reuse this same instance, resetting its
     * executor rather than replacing it.
     */
    private val swUpdateSBoxManager =
        SWUpdateCabinetManager(viewModelScope, this, requireContext())
    /**
     * Stays false until enableUpdateButton or activeUpdateButton finds a reason to allow a start;
     * upgradeFirmwareCabinet and removeFirmware turn it off again.
     */
    private val _enableUpdateButton = MutableLiveData(false)
    val enableUpdateButton: LiveData<Boolean> get() = _enableUpdateButton
    /**
     * Holds the display name of the chosen file and also feeds the extension check in
     * handleFirmwareSelected; null means no file is chosen.
     */
    private val _browseFileName = MutableLiveData<String>()
    val browseFileName: LiveData<String> get() = _browseFileName

    /**
     * Backing list exposed read-only through listSBox. iniData refills it with exactly one entry,
     * the sbox selected in MdcDataStore, and adapter positions are indexes into it.
     */
    private val _listSBox = mutableListOf<Sbox>()
    /**
     * Chooses which version field and comparison handleFirmwareSelected uses, and is passed
     * unchanged to updateSBox.
     */
    var upgradeType: SWUpdateModel.UpgradeType
    private val _progressUpdateCabinet = MutableLiveData<List<CabinetGroup>>()
    val progressUpdateCabinet: LiveData<List<CabinetGroup>> get() = _progressUpdateCabinet
    private val _updateCompletedCabinet = MutableLiveData<Event<List<CabinetGroup>>>()
    val updateCompletedCabinet: LiveData<Event<List<CabinetGroup>>> get() = _updateCompletedCabinet
    private val _updateErrorCabinet = MutableLiveData<Event<List<CabinetGroup>>>()
    val updateErrorCabinet: LiveData<Event<List<CabinetGroup>>> get() = _updateErrorCabinet
    private val _sboxListResult = MutableLiveData<List<Sbox>>()
    val sboxListResult: LiveData<List<Sbox>> get() = _sboxListResult
    /**
     * Pair of an error flag and the message to show. It is set with postValue, so it can be
     * written from any thread, but several posts made before the main thread runs collapse into
     * the last one.
     */
    val isFirmwareFolderInvalid = MutableLiveData<Pair<Boolean, String>>(Pair(false, ""))

    /**
     * The upgrade type starts as MAIN and changes only when a chosen file name matches one of the
     * handled extensions. iniData only starts a coroutine, so loading continues after the
     * constructor returns.
     */
    init {
        iniData(homeContentViewModel)
        upgradeType = SWUpdateModel.UpgradeType.MAIN
    }

    /**
     * Clears the chosen file and strips per-cabinet extra info and update state from the current
     * sboxes before iniData reloads them, so a new session starts with no firmware selected.
     */
    fun reinitData() {
        _browseFileName.value = null
        viewModelScope.launch(Dispatchers.Main) {
            listSBox.forEach { sbox ->
                sbox.removeExtraInfo()
                sbox.info.softwareInfo?.resetData()
                sbox.resetData()
            }
            iniData(homeContentViewModel)
        }
    }

    /**
     * Loads the device list for the selected sbox, then resets its update state and publishes the
     * list. The first await makes the reset wait until initDeviceList has returned for every sbox.
     */
    private fun iniData(homeContentViewModel: HomeContentViewModel) {
        viewModelScope.launch(Dispatchers.Main) {
            _listSBox.clear()
            _listSBox.add(MdcDataStore.selectedSbox)
            async {
                listSBox.forEach { sbox ->
                    homeContentViewModel.initDeviceList(sbox)
                }
            }.await()
            async {
                // This launch is a separate job in viewModelScope, so the surrounding async
                // finishes, and its await returns, as soon as the job is started. The reset and
                // publish still follow initDeviceList because the first await has already
                // completed.
                viewModelScope.launch(Dispatchers.Main) {
                    _listSBox.forEach { sbox ->
                        sbox.info.softwareInfo?.resetData()
                        sbox.resetData()
                    }
                    // Observers receive the same list object that listSBox exposes, not a copy.
                    _sboxListResult.value = listSBox
                }
            }.await()
        }
    }

    /**
     * Starts transfers for every sbox that has at least one selected cabinet in START status;
     * sboxes without one, or without software info, are skipped. The button is turned off first
     * and stays off until activeUpdateButton sees every selected cabinet finished.
     */
    fun upgradeFirmwareCabinet() {
        _enableUpdateButton.value = false
        viewModelScope.launch(Dispatchers.IO) {
            listSBox.forEach { sbox ->
                val isHaveCabinetUpdate = sbox.cabinetGroups.any { item ->
                    item.listCabinet.filter { cabinet ->
                        cabinet.isSelected
                    }.any { cabinet ->
                        cabinet.swUpdateStatus == SWUpdateStatus.START
                    }
                }
                if (isHaveCabinetUpdate) {
                    // When every cabinet is selected the extra info is removed; otherwise the
                    // selected cabinets are converted into extra info before the groups go to the
                    // manager.
                    if (sbox.isAllCabinetSelected()) {
                        sbox.removeExtraInfo()
                    } else {
                        sbox.convertCabinetsToExtraInfo()
                    }
                    sbox.info.softwareInfo?.let {
                        // Each qualifying sbox gets its own updateSBox call with the current
                        // upgradeType, and its results come back through the callback overrides.
                        swUpdateSBoxManager.updateSBox(it, sbox.cabinetGroups, upgradeType)
                    }
                }
            }
        }
    }

    /**
     * Entry point for the file picker result; the adapter is passed on so rows can be refreshed as
     * cabinets are re-marked.
     */
    fun handleFileResult(uri: Uri, adapter: SWSBoxAdapter) {
        handleFirmwareSelected(uri, adapter)
    }

    /**
     * Uses the application context, which lives as long as the process, so the manager can hold it
     * beyond the life of any screen.
     */
    private fun requireContext(): Context {
        return getApplication<Application>().applicationContext
    }

    /**
     * Reads the firmware info for the chosen uri and resolves the uri either to a File or to the
     * name and document pair from SWUtils. That result, with the first part of the firmware info,
     * is what setUpdateFirmware receives for each cabinet marked for upgrade.
     */
    private fun handleFirmwareSelected(uri: Uri, adapter: SWSBoxAdapter) {
        var firmwareInfo = SWUtils.getFirmwareInfo(uri, requireContext())
        // Uris with the file scheme are read as plain files; any other scheme, such as content
        // uris from the document picker, goes through DocumentFile.
        val firmwareData = if (uri.scheme == "file") {
            val firmwareFile = SWUtils.getFirmwareFile(uri, false)
            firmwareFile?.let {
                _browseFileName.value = it.name
            }
            firmwareFile
        } else {
            val firmwareDocumentFile = SWUtils.getFirmwareDocumentFile(uri, false, requireContext())
            firmwareDocumentFile?.let {
                _browseFileName.value = it.first
            }
            firmwareDocumentFile
        }

        // The file extension decides which kind of firmware is being uploaded
        _browseFileName.value?.let {
            // The checks run in order and use contains, so a name holding both .img and .txt
            // counts as MAIN. A name with none of the three extensions keeps the previous upgrade
            // type and stops here with an error only when no firmware info could be read. If no
            // name was resolved, the whole check is skipped.
            when {
                it.contains(".img") -> {
                    upgradeType = SWUpdateModel.UpgradeType.MAIN
                }
                it.contains(".txt") -> {
                    upgradeType = SWUpdateModel.UpgradeType.CALIBRATION
                }
                it.contains(".bin") -> {
                    upgradeType = SWUpdateModel.UpgradeType.FPGA
                }
                else -> {
                    if (firmwareInfo == null) {
                        isFirmwareFolderInvalid.postValue(
                            Pair(
                                true,
                                "Invalid firmware folder. Update SW failed!"
                            )
                        )
                        return
                    }
                }
            }
        }

        // These are shared across every cabinet; a cabinet whose version does not split into a
        // handled shape is reported and its group's loop is left.
        var versionName = ""
        var version = 0F
        // index is the sbox's position in listSBox and is the adapter row refreshed after each
        // handled cabinet. After a break, later groups and sboxes are still checked.
        listSBox.forEachIndexed { index, sbox ->
            sbox.cabinetGroups.forEach { cabinetGroup ->
                for (i in cabinetGroup.listCabinet.indices) {
                    when (upgradeType) {
                        // Calibration files match on the middle part of a three-part main version,
                        // e.g. "AB-C-2.0" gives "C". No version number is compared, so a matching
                        // cabinet is always marked for upgrade; any other part count ends the
                        // group's loop with an error.
                        SWUpdateModel.UpgradeType.CALIBRATION -> {
                            val values =
                                cabinetGroup.listCabinet[i].cabinetInfo?.swMainVersion?.split(
                                    "-"
                                )
                            if (values?.size == 3) {
                                versionName = values[1]
                                // A null firmwareInfo counts as no match, so the cabinet is
                                // disabled and an invalid cabinet type message is posted.
                                if (firmwareInfo?.second?.contains(versionName) == true) {
                                    cabinetGroup.listCabinet[i].setUpgradeFirmWare()
                                    if (firmwareData is File) {
                                        sbox.info.softwareInfo?.setUpdateFirmware(
                                            firmwareData,
                                            firmwareInfo.first
                                        )
                                    } else {
                                        // For non-file uris firmwareData is a pair. Only its
                                        // second element, and only when it is a DocumentFile, is
                                        // attached; anything else leaves the software info
                                        // unchanged while the cabinet stays marked for upgrade.
                                        val doc = (firmwareData as? Pair<*, *>)
                                        doc?.second?.let { documentFile ->
                                            if (documentFile is DocumentFile) {
                                                sbox.info.softwareInfo?.setUpdateFirmware(
                                                    documentFile,
                                                    firmwareInfo.first
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    cabinetGroup.listCabinet[i].setDisableCabinet()
                                    isFirmwareFolderInvalid.postValue(
                                        Pair(
                                            true,
                                            "Invalid cabinet type. Update SW failed!"
                                        )
                                    )
                                }
                                adapter.notifyItemChanged(index)
                            } else {
                                isFirmwareFolderInvalid.postValue(
                                    Pair(
                                        true,
                                        "Not found cabinet version. Update SW failed!"
                                    )
                                )
                                break
                            }
                        }
                        // Main files compare the numeric part of the cabinet's main version with
                        // the third part of the firmware info, both as floats.
                        SWUpdateModel.UpgradeType.MAIN -> {
                            val values =
                                cabinetGroup.listCabinet[i].cabinetInfo?.swMainVersion?.split(
                                    "-"
                                )
                            if (values == null || (values.size != 2 && values.size != 3)) {
                                isFirmwareFolderInvalid.postValue(
                                    Pair(
                                        true,
                                        "Not found cabinet version. Update SW failed!"
                                    )
                                )
                                break
                            } else {
                                // A two-part main version splits into name and number, e.g.
                                // "ABC-1.5" gives name "ABC" and 1.5; a three-part one keeps the
                                // first two parts as the name, e.g. "AB-C-2.0" gives "AB-C" and
                                // 2.0. Other sizes are reported as a missing version above.
                                if (values.size == 2) {
                                    versionName = values[0]
                                    version = values[1].toFloat()
                                } else if (values.size == 3) {
                                    versionName = values[0] + "-" + values[1]
                                    version = values[2].toFloat()
                                }
                            }

                            // Worked through: a cabinet at "ABC-1.5", against firmware info whose
                            // second part matches "ABC" and whose third part is "2.0", gives 1.5 <
                            // 2.0, so it is marked for upgrade. At "ABC-2.0" or higher it is
                            // marked as already on the latest version and no firmware is attached.
                            if (firmwareInfo?.second?.contains(versionName) == true) {
                                if (version >= firmwareInfo.third.toFloat()) {
                                    cabinetGroup.listCabinet[i].setLastVersion()
                                } else {
                                    cabinetGroup.listCabinet[i].setUpgradeFirmWare()
                                    if (firmwareData is File) {
                                        sbox.info.softwareInfo?.setUpdateFirmware(
                                            firmwareData,
                                            firmwareInfo.first
                                        )
                                    } else {
                                        val doc = (firmwareData as? Pair<*, *>)
                                        doc?.second?.let { documentFile ->
                                            if (documentFile is DocumentFile) {
                                                sbox.info.softwareInfo?.setUpdateFirmware(
                                                    documentFile,
                                                    firmwareInfo.first
                                                )
                                            }
                                        }
                                    }
                                }
                            } else {
                                cabinetGroup.listCabinet[i].setDisableCabinet()
                                isFirmwareFolderInvalid.postValue(
                                    Pair(
                                        true,
                                        "Invalid cabinet type. Update SW failed!"
                                    )
                                )
                            }
                            adapter.notifyItemChanged(index)
                        }
                        // FPGA files use the cabinet's FPGA version, which must split into exactly
                        // a name and a version string; any other shape ends the group's loop with
                        // an error.
                        SWUpdateModel.UpgradeType.FPGA -> {
                            val values =
                                cabinetGroup.listCabinet[i].cabinetInfo?.swFpgaVersion?.split("-")
                            if (values == null || values.size != 2) {
                                isFirmwareFolderInvalid.postValue(
                                    Pair(
                                        true,
                                        "Not found cabinet version. Update SW failed!"
                                    )
                                )
                                break
                            } else {
                                versionName = values[0]
                                val fpgaVersion = values[1]
                                if (firmwareInfo?.second?.contains(versionName) == true) {
                                    // SWUtils.checkValidateFPGAVersion must accept the cabinet and
                                    // file versions first. A rejection disables the cabinet and
                                    // reports that the version names do not match.
                                    if (SWUtils.checkValidateFPGAVersion(
                                            fpgaVersion,
                                            firmwareInfo.third
                                        )
                                    ) {
                                        // Only characters 4 to 7 of each version string are
                                        // compared, as integers. For example, "ABCD0105" against
                                        // "ABCD0200" compares 105 with 200, so the cabinet is
                                        // marked for upgrade.
                                        if (fpgaVersion.substring(4, 8)
                                                .toInt() >= firmwareInfo.third.substring(
                                                4,
                                                8
                                            ).toInt()
                                        ) {
                                            cabinetGroup.listCabinet[i].setLastVersion()
                                        } else {
                                            cabinetGroup.listCabinet[i].setUpgradeFirmWare()
                                            if (firmwareData is File) {
                                                sbox.info.softwareInfo?.setUpdateFirmware(
                                                    firmwareData,
                                                    firmwareInfo.first
                                                )
                                            } else {
                                                val doc = (firmwareData as? Pair<*, *>)
                                                doc?.second?.let { documentFile ->
                                                    if (documentFile is DocumentFile) {
                                                        sbox.info.softwareInfo?.setUpdateFirmware(
                                                            documentFile,
                                                            firmwareInfo.first
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        cabinetGroup.listCabinet[i].setDisableCabinet()
                                        isFirmwareFolderInvalid.postValue(
                                            Pair(
                                                true,
                                                "The software version names of device and update file do not match"
                                            )
                                        )
                                    }
                                } else {
                                    cabinetGroup.listCabinet[i].setDisableCabinet()
                                    isFirmwareFolderInvalid.postValue(
                                        Pair(
                                            true,
                                            "Invalid cabinet type. Update SW failed!"
                                        )
                                    )
                                }
                                adapter.notifyItemChanged(index)
                            }
                        }
                        else -> throw IllegalArgumentException("upgradeType is not support")
                    }
                }
            }
        }
    }

    /**
     * Undoes a file choice: clears the name, turns off the update button, disables the adapter's
     * items, and strips extra info and update state from every sbox before a full redraw.
     */
    fun removeFirmware(adapter: SWSBoxAdapter) {
        _browseFileName.value = null
        _enableUpdateButton.value = false
        adapter.setDisableItem(true)
        listSBox.forEach { sbox ->
            sbox.removeExtraInfo()
            sbox.resetData()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Allows an update when any sbox has a selected cabinet in START status. One selected START
     * cabinet is enough; START cabinets that are not selected do not count.
     */
    fun enableUpdateButton() {
        _enableUpdateButton.value = listSBox.any { sbox ->
            sbox.cabinetGroups.any { item ->
                item.listCabinet.filter { cabinet ->
                    cabinet.isSelected
                }.any { cabinet ->
                    cabinet.swUpdateStatus == SWUpdateStatus.START
                }
            }
        }
    }

    /**
     * Runs on the main thread because it sets LiveData values directly. Only groups with a
     * selected cabinet still in START take the reported percent; the whole list is then published,
     * so other groups keep their last percent.
     */
    override fun onProgressUpdate(item: SWUpdateModel, cabinetGroups: List<CabinetGroup>) {
        super.onProgressUpdate(item, cabinetGroups)
        viewModelScope.launch(Dispatchers.Main) {
            cabinetGroups.forEach { group ->
                if (group.listCabinet.any { it.isSelected && it.swUpdateStatus == SWUpdateStatus.START }) {
                    group.percent = item.percent
                }
            }
            _progressUpdateCabinet.value = cabinetGroups
        }
    }

    /**
     * Marks every cabinet of an affected group as ERROR, selected or not, and copies the error
     * message to the group. After that the group no longer matches the START check, so later
     * callbacks for the same groups leave it alone.
     */
    override fun onError(item: SWUpdateModel, cabinetGroups: List<CabinetGroup>) {
        super.onError(item, cabinetGroups)
        viewModelScope.launch(Dispatchers.Main) {
            cabinetGroups.forEach { group ->
                if (group.listCabinet.any { it.isSelected && it.swUpdateStatus == SWUpdateStatus.START }) {
                    group.errorMessage = item.errorMessage
                    group.listCabinet.forEach { cabinet ->
                        cabinet.swUpdateStatus = SWUpdateStatus.ERROR
                    }
                }
            }
            _updateErrorCabinet.value = Event(cabinetGroups)
        }
    }

    /**
     * Marks every cabinet of an affected group SUCCESSFULLY and asks the group to refresh that
     * cabinet's software version before the list is published.
     */
    override fun onCompleted(item: SWUpdateModel, cabinetGroups: List<CabinetGroup>) {
        super.onCompleted(item, cabinetGroups)
        viewModelScope.launch(Dispatchers.Main) {
            cabinetGroups.forEach { group ->
                if (group.listCabinet.any { it.isSelected && it.swUpdateStatus == SWUpdateStatus.START }) {
                    group.listCabinet.forEach { cabinet ->
                        cabinet.swUpdateStatus = SWUpdateStatus.SUCCESSFULLY
                        group.getSoftwareVersion(cabinet)
                    }
                }
            }
            _updateCompletedCabinet.value = Event(cabinetGroups)
        }
    }

    /**
     * Re-enables updating only when every selected cabinet has finished with ERROR or
     * SUCCESSFULLY; with no selected cabinets at all the check is true. On that result the pending
     * transfer is cancelled and the executor is reset so a new run can start. The adapter's items
     * stay disabled while any selected cabinet is still pending.
     */
    fun activeUpdateButton(adapter: SWSBoxAdapter) {
        val enable = listSBox.all { sbox ->
            sbox.cabinetGroups.all { item ->
                item.listCabinet.filter { cabinet ->
                    cabinet.isSelected
                }.all { cabinet ->
                    cabinet.swUpdateStatus == SWUpdateStatus.ERROR || cabinet.swUpdateStatus == SWUpdateStatus.SUCCESSFULLY
                }
            }
        }
        if (enable) {
            cancelTransferRequest()
            swUpdateSBoxManager.reinitExecutor()
        }
        _enableUpdateButton.value = enable
        adapter.setDisableItem(!enable)
    }

    /**
     * Maps a callback's groups back to an adapter row: the index of the first sbox that shares any
     * group id with data, or -1 when none does.
     */
    fun findSboxPosition(data: List<CabinetGroup>): Int {
        return listSBox.indexOfFirst { sbox ->
            sbox.cabinetGroups.any { cabinetGroup ->
                data.any { it.id == cabinetGroup.id }
            }
        }
    }

    /**
     * Any transfer still running in the manager is cancelled when the view model is discarded.
     */
    override fun onCleared() {
        cancelTransferRequest()
        super.onCleared()
    }

    /**
     * Shared by onCleared and activeUpdateButton; it only logs and delegates to the manager.
     */
    private fun cancelTransferRequest() {
        Log.d("Hey", "onCleared")
        swUpdateSBoxManager.cancelTransferRequest()
    }

    /**
     * Read-only view of _listSBox. Because it has no backing field, iniData can use it even though
     * it is declared last.
     */
    val listSBox: List<Sbox>
        get() = _listSBox
}
