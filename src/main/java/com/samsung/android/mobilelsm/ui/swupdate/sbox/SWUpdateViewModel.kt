/*
 * Backs an S-Box software update screen by publishing screen state through LiveData. It copies the
 * stored S-Box list, gives each box a SWUpdateModel seeded from its stored version, then requests
 * device info and sends a UDP discovery packet to refresh that data. When a firmware file is
 * chosen, it reads the file's info and picks a main or FPGA upgrade from the file name. It then
 * checks each row's version and box type against the file and marks the row as latest, updatable
 * or disabled. handleUpdateSbox passes the eligible rows to SWUpdateSboxManager, whose
 * single-argument callbacks post progress, completion and error events on the main thread.
 */
package com.samsung.android.mobilelsm.ui.swupdate.sbox

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentViewModel
import com.samsung.android.mobilelsm.ui.swupdate.sbox.adapter.SWUpdateAdapter
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel.UpgradeType
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateStatus
import com.samsung.android.mobilelsm.ui.swupdate.sbox.update.SWUpdateSboxManager
import com.samsung.android.mobilelsm.ui.swupdate.sbox.update.UpdateSWCallBack
import com.samsung.android.mobilelsm.utils.network.Network
import com.samsung.android.mobilelsm.utils.network.mac.MacPacket
import com.samsung.android.mobilelsm.utils.observer.Event
import java.io.File
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements UpdateSWCallBack so the update manager created below can report back here; it gets
 * this view model as its callback and the view model's coroutine scope.
 */
class SWUpdateViewModel(application: Application) : AndroidViewModel(application), UpdateSWCallBack {

    private val TAG = "SWUpdateViewModel"

    private val swUpdateSBoxManager =
        SWUpdateSboxManager(viewModelScope, this, requireContext())

    private val _enableChbAll = MutableLiveData(false)
    val enableChbAll: LiveData<Boolean> = _enableChbAll

    private val _chbChecked = MutableLiveData(false)
    val chbChecked: LiveData<Boolean> = _chbChecked

    private val _enableCancelButton = MutableLiveData(true)
    val enableCancelButton: LiveData<Boolean> = _enableCancelButton

    private val _enableUpdateButton = MutableLiveData(false)
    val enableUpdateButton: LiveData<Boolean> = _enableUpdateButton

    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    private val _countSBox = MutableLiveData("")
    val countSBox: LiveData<String> = _countSBox

    private val _progressUpdateSbox = MutableLiveData<SWUpdateModel>()
    val progressUpdateSbox: LiveData<SWUpdateModel> = _progressUpdateSbox

    private val _updateCompletedSbox = MutableLiveData<Event<SWUpdateModel>>()
    val updateCompletedSbox: LiveData<Event<SWUpdateModel>> = _updateCompletedSbox

    private val _updateErrorSbox = MutableLiveData<Event<SWUpdateModel>>()
    val updateErrorSbox: LiveData<Event<SWUpdateModel>> = _updateErrorSbox

    private val _isLastestVersion = MutableLiveData<Boolean>()
    val isLastestVersion: LiveData<Boolean> = _isLastestVersion

    private val _deviceList = MutableLiveData<List<SWUpdateModel>>()
    val deviceList: LiveData<List<SWUpdateModel>> = _deviceList

    fun setChbAllChecked(isChecked: Boolean) {
        _chbChecked.value = isChecked
    }

    fun setCountSBox(count: Int) {
        // Zero is shown as an empty string rather than "0", so 3 gives "3" and 0 gives "".
        _countSBox.value = if (count != 0) count.toString() else ""
    }

    fun setEnableUpdateButton(isEnable: Boolean) {
        _enableUpdateButton.value = isEnable
    }

    fun setEnableCancelButton(isEnable: Boolean) {
        _enableCancelButton.value = isEnable
    }

    fun setEnableChbAll(isEnable: Boolean) {
        _enableChbAll.value = isEnable
    }

    /**
     * Assigned only by handleUpdateSbox or handleFileResult; removeFirmware and
     * checkIsEnableChbAll read it, so calling them before either would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var _listUpdateSoftware: List<SWUpdateModel?>
    private val _listSbox = mutableListOf<Sbox>()
    val listSbox: List<Sbox> get() = _listSbox
    private val _browseFileName = MutableLiveData<String>()
    val browseFileName: MutableLiveData<String> get() = _browseFileName

    private val _isFirmwareFolderInvalid = MutableLiveData(Pair(false, ""))
    val isFirmwareFolderInvalid: MutableLiveData<Pair<Boolean, String>> get() = _isFirmwareFolderInvalid

    /**
     * These cabinetList overloads only delegate to the interface defaults; the single-argument
     * overloads further down do the actual handling.
     */
    override fun onProgressUpdate(model: SWUpdateModel, cabinetList: List<CabinetGroup>) {
        super.onProgressUpdate(model, cabinetList)
    }

    override fun onCompleted(model: SWUpdateModel, cabinetList: List<CabinetGroup>) {
        super.onCompleted(model, cabinetList)
    }

    override fun onError(model: SWUpdateModel, cabinetList: List<CabinetGroup>) {
        super.onError(model, cabinetList)
    }

    fun getSBoxDataList(
        context: Context, homeContentViewModel: HomeContentViewModel
    ) {
        // Clearing before copying keeps repeated calls from stacking duplicate boxes, and later
        // changes to the data store do not affect this list.
        _listSbox.clear()
        _listSbox.addAll(MdcDataStore.listSbox.dataSboxes)

        // The seeding loop finishes before either child coroutine starts, so every box has a
        // softwareInfo before info requests and scanning begin. The two children then run
        // concurrently, and the logging loop below may run before they finish.
        viewModelScope.launch(IO) {
            for (sbox in _listSbox) {
                sbox.info.softwareInfo = SWUpdateModel(
                    ip = sbox.ip, deviceName = sbox.name, firmwareVersion = sbox.info.version,
                    firmwareFpga = sbox.info.fpga
                )
            }

            launch {
                for (sbox: Sbox in _listSbox) {
                    homeContentViewModel.getInfoBySbox(sbox)
                }
            }

            launch {
                scanningDevice(context, _listSbox)
            }

            for (sbox in _listSbox) {
                val info =
                    "${sbox.name},${sbox.ip},${sbox.info.version}"
                SLog.addLogMonitoring("Communications", "Sbox: $info", sbox.ip)
            }
        }
    }

    private suspend fun scanningDevice(context: Context, listSbox: List<Sbox>) {
        val macPacketBytes =
            MacPacket.setMacPacketReq(16, 1, ArrayList())
        // The request goes out only when a multicast group address is configured, and the reply is
        // awaited on the same port 58581.
        SWUtils.AUTO_DISCOVERY_MULTICAST_GROUP_IP?.let { multicastGroup ->
            Network.sendUdp(
                multicastGroup, 58581, macPacketBytes
            )
        }

        // A receive is attempted even if nothing was sent; a null result means no reply, and then
        // only the loading flag and device list are updated below.
        val receivedPacket = Network.receiveUdp(58581)
        receivedPacket?.let { packet ->
            val message = String(packet.data, Charsets.UTF_8)
            Log.d(TAG, "scanningDevice $message")
        }

        withContext(Main) {
            // postValue only queues the change, so it may reach observers after the direct
            // _deviceList assignment below.
            _isLoading.postValue(false)
            Log.e(TAG, "scanningDevice _isLoading.postValue(false)")
            receivedPacket?.let { SWUtils.updateDataInfoForSbox(context, it, listSbox) }
            // Only boxes whose name matches the currently selected box become rows, and boxes
            // without softwareInfo are dropped. For example, with boxes A and B where B is
            // selected, the list holds one row.
            _deviceList.value = _listSbox.filter { it.name == MdcDataStore.selectedSbox.name }.mapNotNull { it.info.softwareInfo }
        }
    }

    fun handleUpdateSbox(swUpdateModelList: List<SWUpdateModel?>) {
        _listUpdateSoftware = swUpdateModelList
        // A row qualifies only if it is non-null, not already on the latest version, checked, and
        // in START or ERROR status. A checked START row with an older version is sent; a row in
        // any other status is not.
        val listToUpdate = swUpdateModelList.filter {
            it != null && !it.isLastVersion && it.isChecked && (it.status == SWUpdateStatus.START || it.status == SWUpdateStatus.ERROR)
        }
        // updateSBox is called for each qualifying row in list order on the IO dispatcher.
        viewModelScope.launch(IO) {
            listToUpdate.forEach { model ->
                swUpdateSBoxManager.updateSBox(model)
            }
        }
    }

    fun handleFileResult(
        uri: Uri, swUpdateModelList: List<SWUpdateModel?>, adapter: SWUpdateAdapter
    ) {
        _listUpdateSoftware = swUpdateModelList
        handleFirmwareSelected(uri, adapter)
    }

    /**
     * Shared with onCompleted, which uses it to decide whether the new version goes into
     * firmwareVersion or firmwareFpga.
     */
    var firmwareUpdateType: UpgradeType = UpgradeType.MAIN
    private lateinit var uri: Uri
    private fun handleFirmwareSelected(
        uri: Uri, adapter: SWUpdateAdapter
    ) {
        // The first part of the returned triple is written into the models as the new version, the
        // second is matched against the box type, and the third is the version compared with each
        // row.
        val firmwareInfo = SWUtils.getFirmwareInfo(uri, requireContext())

        // A file-scheme URI yields a File; any other scheme yields a Pair whose first element is
        // the display name and whose second is expected to be a DocumentFile.
        val firmwareFile: Any? = if (uri.scheme == "file") {
            val file = SWUtils.getFirmwareFile(uri, true)
            file?.let {
                _browseFileName.value = it.name
            }
            file
        } else {
            val documentPair = SWUtils.getFirmwareDocumentFile(uri, true, requireContext())
            documentPair?.let { pair ->
                _browseFileName.value = pair.first
            }
            documentPair
        }

        // If the lookup above returned null, this still holds the name from an earlier selection.
        val fileName = _browseFileName.value
        // This is a substring test where the first match wins: "a.bem" gives MAIN, "a.bin" or
        // "a.zip" gives FPGA, and any other name falls back to MAIN.
        firmwareUpdateType = when {
            fileName?.contains(".bem") == true -> UpgradeType.MAIN
            fileName?.contains(".bin") == true -> UpgradeType.FPGA
            fileName?.contains(".zip") == true -> UpgradeType.FPGA
            else -> UpgradeType.MAIN
        }

        if (firmwareInfo != null && fileName != null && (fileName.contains(".bem") || fileName.contains(".bin") || fileName.contains(".zip"))) {
            // A row that fails a check is skipped via return@forEachIndexed, which also skips its
            // notifyItemChanged, while the remaining rows are still processed.
            _listUpdateSoftware.forEachIndexed { index, model ->
                val versionList = if (firmwareUpdateType == UpgradeType.MAIN) {
                    model?.firmwareVersion?.split("-")
                } else {
                    model?.firmwareFpga?.split("-")
                }

                if (versionList == null) {
                    _isFirmwareFolderInvalid.postValue(Pair(true, "Not found SW version. Update SW failed !"))
                    return@forEachIndexed
                }

                val sboxType: String
                val swVersion: String
                // For "X-T1-1.2" the type is "T1" and the version is "1.2". For "T1-1.2" first and
                // last give the same split. A version without dashes, such as "1.2", becomes both
                // type and version.
                if (versionList.size == 3) {
                    sboxType = versionList[1]
                    // A version segment that is not numeric is reported and only this row is
                    // skipped.
                    swVersion = versionList[2]
                } else if (versionList.isEmpty()) {
                    sboxType = ""
                    swVersion = "0"
                } else {
                    sboxType = versionList.first()
                    swVersion = versionList.last()
                }
                // Null means one side has a non-numeric segment, which is reported below.
                val versionOrder = compareVersions(swVersion, firmwareInfo.third.toString())
                if (versionOrder == null) {
                    _isFirmwareFolderInvalid.postValue(Pair(true, "Not found SW version. Update SW failed !"))
                    return@forEachIndexed
                }

                // Stored so onCompleted can re-read the firmware info; it is set only once a row
                // gets this far.
                this.uri = uri
                if (firmwareInfo.second.contains(sboxType)) {
                    // A row counts as latest when its version is at least the file's and the file
                    // version is not zero. For example, row 1.2 against file 1.10 compares as -1,
                    // so the firmware is attached. A file version of "0" always attaches it.
                    if (versionOrder >= 0 && compareVersions(firmwareInfo.third.toString(), "0") != 0) {
                        model?.setLastVersion()
                        _isLastestVersion.value = true
                    } else {
                        if (firmwareFile is File) {
                            model?.setUpdateFirmware(firmwareFile, firmwareInfo.first)
                        } else if (firmwareFile is Pair<*, *>) {
                            val documentFile = firmwareFile.second as? DocumentFile
                            if (documentFile != null) {
                                model?.setUpdateFirmware(documentFile, firmwareInfo.first)
                            }
                        }
                    }
                } else {
                    _isFirmwareFolderInvalid.postValue(
                        Pair(
                            true, "Invalid sbox type. Update SW failed !"
                        )
                    )
                    model?.setDisableSBox()
                }
                adapter.notifyItemChanged(index)
            }
            // After all rows are processed, select-all availability is recomputed and the selected
            // count is reset.
            checkIsEnableChbAll()
            setCountSBox(0)
        } else {
            _isFirmwareFolderInvalid.postValue(Pair(true, "Invalid firmware folder. Update SW failed !"))
        }
    }

    fun removeFirmware(adapter: SWUpdateAdapter) {
        _browseFileName.value = null
        // Every row is restored and redrawn, and the select-all state is cleared on the main
        // thread.
        _listUpdateSoftware.forEachIndexed { index, model ->
            model?.restoreData()
            adapter.notifyItemChanged(index)
        }
        viewModelScope.launch(Main) {
            _enableChbAll.value = false
            _chbChecked.value = false
        }
        setCountSBox(0)
    }

    override fun onProgressUpdate(item: SWUpdateModel) {
        viewModelScope.launch(Main) {
            _progressUpdateSbox.value = item
        }
    }

    override fun onCompleted(item: SWUpdateModel) {
        // This is launched before the block below, so the select-all state is computed from row
        // status at that moment.
        checkIsEnableChbAll()

        viewModelScope.launch(Main) {
            // The info is re-read from the stored uri, and its first part becomes the row's new
            // version. firmwareUpdateType reflects the most recent file selection.
            val fileInfo = SWUtils.getFirmwareInfo(uri, requireContext())

            if (firmwareUpdateType == UpgradeType.MAIN) {
                item.firmwareVersion = fileInfo?.first
            } else {
                item.firmwareFpga = fileInfo?.first
            }
            _updateCompletedSbox.value = Event(item)
        }
    }

    private fun checkIsEnableChbAll() {
        viewModelScope.launch(Main) {
            // Enabled when any row is not on the latest version and has a status; null rows never
            // count because their status reads as null.
            _enableChbAll.value = _listUpdateSoftware.any {
                it?.isLastVersion != true && (it?.status != null)
            }
        }
    }

    override fun onError(item: SWUpdateModel) {
        viewModelScope.launch(Main) {
            _updateErrorSbox.value = Event(item)
        }

        // A single failure writes the transfer-failed message once for every box in listSbox, not
        // only for the failed item.
        for (sbox in listSbox) {
            val msg = Network.resources.getString(R.string.update_file_transfer_failed)
            SLog.addLogMonitoring("Communications", msg, sbox.ip)
        }
    }

    /**
     * Compares dotted numeric versions segment by segment, padding the shorter one with zeros.
     * "1.2" vs "1.2.0" gives 0, "1.10" vs "1.9" gives 1, and "1.a" or an empty string gives null.
     */
    private fun compareVersions(a: String, b: String): Int? {
        val x = a.trim().split(".").map { it.toIntOrNull() ?: return null }
        val y = b.trim().split(".").map { it.toIntOrNull() ?: return null }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    private fun requireContext(): Context {
        // The application context is used, so no Activity is held past the view model's lifetime.
        return getApplication<Application>().applicationContext
    }

    override fun onCleared() {
        // Transfers are cancelled before super.onCleared, while the manager and its scope are
        // still in place.
        cancelTransferRequest()
        super.onCleared()
    }

    private fun cancelTransferRequest() {
        Log.d("Hey", "onCleared")
        swUpdateSBoxManager.cancelTransferRequest()
    }
}
