/*
 * Drives the edit-connection screen for one device (an Sbox). The two connect methods prepare the
 * Sbox's cabinet groups and progress percentages, then put it as the only entry in the shared
 * Step2ViewModel's listSbox. They run that model's handleConnectWithDevice on the IO dispatcher
 * under `job` and publish the outcome through LiveData on the main thread. Success or failure is
 * read back from the Sbox's textGuide, which is cleared before connecting. Other methods write
 * edits to MdcDataStore under the same job, or disconnect the groups while toggling a loading
 * flag.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType
import com.samsung.android.mobilelsm.ui.newdisplay.step2.Step2ViewModel
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditConnectViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Starts false, so the next button stays disabled until setEnableNextButton(true) is called.
     */
    private val _isEnableNextButton = MutableLiveData<Boolean>().apply {
        value = false
    }

    val isEnableNextButton: LiveData<Boolean> = _isEnableNextButton

    private var resolutionWidth = 0
    private var resolutionHeight = 0
    var tempIsConnectIsExistSetting: Boolean = false

    // A cancelled job is replaced with a fresh one on access
    var job: CompletableJob = Job()
        get() {
            // Because of this swap, cancel() stops only the work started with the job that was
            // current at that moment, and calls made later run under a fresh, live job.
            if (field.isCancelled) {
                field = Job()
            }

            return field
        }

    private val _editConnectError = MutableLiveData<String>()
    val editConnectError: LiveData<String> = _editConnectError

    private val _editConnectSuccess = MutableLiveData<Boolean>()
    val editConnectSuccess: LiveData<Boolean> = _editConnectSuccess

    private var _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    fun setEnableNextButton(isEnable: Boolean) {
        _isEnableNextButton.value = isEnable
    }

    private var _prepareSaveData = MutableLiveData<Boolean>()
    val prepareSaveData: LiveData<Boolean> = _prepareSaveData

    /**
     * Cancels the IO blocks of both connect methods and any DB writes launched with the current
     * job; closeVWDeviceConnection is not tied to the job and keeps running.
     */
    fun cancel() {
        job.cancel()
    }

    /**
     * For IP_8K and IP_4K_PILLAR models, the Sbox's groups are rebuilt from the nested
     * cabinetGroupForB entries; for other models, the selected groups are used directly. In both
     * cases, groups with an invalid IP address are dropped.
     */
    fun connectWithSbox(
        step2ViewModel: Step2ViewModel,
        currentSbox: Sbox,
        cabinetGroupTypes: List<CabinetGroupType>,
    ) {
        //Get all CabinetGroup
        val cabinetGroupSelect = cabinetGroupTypes.map {
            it.cabinetGroup
        }

        //Convert CabinetGroupForB entries to CabinetGroup
        var cabinetGroupForB = cabinetGroupSelect.flatMap {
            it.cabinetGroupForB
        }.map {
            // Each nested entry is copied into a new CabinetGroup flagged temporaryConnection =
            // true, carrying over name, IP, IP type, id and index.
            CabinetGroup(
                name = it.name,
                ip = it.ip,
                typeIp = it.typeIP,
                id = it.id,
                index = it.index,
                temporaryConnection = true
            )
        }.filter {
            it.isValidIPAddress()
        }

        if (currentSbox.modelType == ModelType.IP_8K ||
            currentSbox.modelType == ModelType.IP_4K_PILLAR
        ) {
            currentSbox.cabinetGroups = cabinetGroupForB.toMutableList()
        } else {
            //remove CabinetGroup with invalid ipAddress
            currentSbox.cabinetGroups = cabinetGroupSelect.filter {
                it.isValidIPAddress()
            }.toMutableList()
        }
        val cabinetGroups = currentSbox.cabinetGroups
        for (cabinetGroup in cabinetGroups) {
            // Cabinet counts are zeroed so the connection step fills them in from scratch.
            cabinetGroup.numOfCabinets = 0
        }
        var vwDeviceConnectionMsg = ""

        // Cleared here so that any non-empty text after handleConnectWithDevice can only come from
        // the connection step, and is treated as an error.
        currentSbox.textGuide = vwDeviceConnectionMsg
        step2ViewModel.percentEachSbox = 100
        step2ViewModel.setEditing(true)
        if (!currentSbox.isSignage) {
            // Integer division. With percentEachSbox 100, one group gets 10; with 3 groups, each
            // gets 10 / 3 = 3. The size check avoids dividing by zero, and signage devices skip
            // both values.
            step2ViewModel.eachCabinetPercentOneGroup = step2ViewModel.percentEachSbox / 10
            if (currentSbox.cabinetGroups.size > 0) {
                step2ViewModel.eachCabinetPercentMultiGroup =
                    step2ViewModel.eachCabinetPercentOneGroup / currentSbox.cabinetGroups.size
            }
        }

        // The Step2 model connects whatever is in listSbox, so it is reduced to just this device.
        step2ViewModel.listSbox.clear()
        step2ViewModel.listSbox.add(currentSbox)
        viewModelScope.launch {
            // Combining with `job` lets cancel() abort the connection; results switch to Main
            // because LiveData.value must be set on the main thread.
            withContext(Dispatchers.IO + job) {
                step2ViewModel.handleConnectWithDevice(this)
                withContext(Dispatchers.Main) {
                    val messageError = currentSbox.textGuide
                    if (messageError.isNotEmpty()) {
                        _editConnectSuccess.value = false
                        _editConnectError.value = messageError
                    } else {
                        // On success, the cabinet progress is reset to 0 and posted before success
                        // is reported.
                        step2ViewModel.progressCabinet = 0
                        step2ViewModel.postLiveDataCabinetCount(progress = step2ViewModel.progressCabinet)
                        _editConnectSuccess.value = true
                    }
                }
            }
        }
    }

    /**
     * Copies the edited settings (cable type, auto id, starting id, groups and matrix size) from
     * updatedVW into currentSbox, then connects currentSbox alone, just as connectWithSbox does.
     */
    fun connectWithVWDevice(
        step2ViewModel: Step2ViewModel,
        currentSbox: Sbox,
        updatedVW: Sbox,
    ) {
        currentSbox.textGuide = ""
        currentSbox.cableType = updatedVW.cableType
        currentSbox.isAutoId = updatedVW.isAutoId
        currentSbox.startingId = updatedVW.startingId
        currentSbox.cabinetGroups = updatedVW.cabinetGroups
        currentSbox.matrixCols = updatedVW.matrixCols
        currentSbox.matrixRows = updatedVW.matrixRows

        // row and col mirror the matrix dimensions just copied.
        currentSbox.row = updatedVW.matrixRows
        currentSbox.col = updatedVW.matrixCols

        if (updatedVW.cableType == CableType.RS232 &&
            updatedVW.isAutoId
        ) {
            // Update Id for group
            updatedVW.cabinetGroups[0].id = updatedVW.startingId
        }

        step2ViewModel.percentEachSbox = 100
        // Same arithmetic as in connectWithSbox: 100 / 10 = 10 per group, then divided by the
        // group count.
        step2ViewModel.eachCabinetPercentOneGroup = step2ViewModel.percentEachSbox / 10
        step2ViewModel.eachCabinetPercentMultiGroup =
            step2ViewModel.eachCabinetPercentOneGroup / currentSbox.cabinetGroups.size

        step2ViewModel.listSbox.clear()
        step2ViewModel.listSbox.add(currentSbox)
        viewModelScope.launch {
            withContext(Dispatchers.IO + job) {
                step2ViewModel.handleConnectWithDevice(this)
                withContext(Dispatchers.Main) {
                    val messageError = currentSbox.textGuide
                    if (messageError.isNotEmpty()) {
                        _editConnectSuccess.value = false
                        _editConnectError.value = messageError
                    } else {
                        // Even when no error text was set, a single group left unconnected makes
                        // the whole attempt fail, and the error posted is the empty message.
                        val isAnyCabinetGroupDisconnected =
                            currentSbox.cabinetGroups.any { !it.isConnected }
                        if (isAnyCabinetGroupDisconnected) {
                            _editConnectSuccess.value = false
                            _editConnectError.value = messageError
                            return@withContext
                        }

                        // For RJ45, the device's IP comes from its first group. For other cable
                        // types, updatedVW's IP is written to both the device and its first group.
                        if (updatedVW.cableType == CableType.RJ45) {
                            currentSbox.ip = updatedVW.cabinetGroups[0].ip
                        } else {
                            currentSbox.ip = updatedVW.ip
                            currentSbox.cabinetGroups[0].ip = updatedVW.ip
                        }

                        step2ViewModel.progressCabinet = 0
                        step2ViewModel.postLiveDataCabinetCount(progress = step2ViewModel.progressCabinet)
                        _editConnectSuccess.value = true
                    }
                }
            }
        }
    }

    /**
     * Saves the cabinet group's IP and device ids to the DB.
     */
    fun updateCabinetGroupIpToDB(cabinetGroup: CabinetGroup) {
        // Runs on IO under `job`; the group's device ids are turned into one string by
        // createStrIds before the update.
        viewModelScope.launch(Dispatchers.IO + job) {
            MdcDataStore.updateIPCabinetGroupToDB(
                cabinetGroup.ip,
                MdcDataStore.createStrIds(cabinetGroup.listVWDeviceIds),
                cabinetGroup.cabinetGroupID
            )
        }
    }

    /**
     * Updates the Sbox record, then replaces all of its cabinet-group rows with the current
     * in-memory list.
     */
    fun updateVWDeviceToDB(vwDevice: Sbox) {
        viewModelScope.launch(Dispatchers.IO + job) {
            async {
                MdcDataStore.updateSbox(vwDevice)
                handleCabinetGroup(
                    sbox = vwDevice,
                    coroutineScope = this,
                    repository = MdcDataStore,
                    sboxID = vwDevice.id
                )
            }.await()
        }
    }

    /**
     * The delete is awaited before the insert, so the new rows cannot be removed by the delete. An
     * empty group list leaves the device with no stored groups.
     */
    private suspend fun handleCabinetGroup(
        sbox: Sbox,
        coroutineScope: CoroutineScope,
        repository: MdcDataStore.Companion,
        sboxID: Int
    ) {
        coroutineScope.async {
            repository.deleteCabinetGroupWithSboxId(sboxID)
        }.await()

        if (sbox.cabinetGroups.isNotEmpty()) {
            val cabinetGroups = sbox.cabinetGroups
            repository.insertGroupCabinet(cabinetGroups, sboxID)
        }
    }

    /**
     * A single write on IO under `job`; like updateSboxName, it reports no result back.
     */
    fun updateSboxExistSettings(sboxId: Int, existSettings: Boolean) {
        viewModelScope.launch(Dispatchers.IO + job) {
            MdcDataStore.updateSboxExistSettings(sboxId, existSettings)
        }
    }

    fun updateSboxName(sboxId: Int, name: String) {
        viewModelScope.launch(Dispatchers.IO + job) {
            MdcDataStore.updateSboxName(sboxId, name)
        }
    }

    /**
     * viewModelScope runs on the main dispatcher, so the groups are disconnected on the main
     * thread, between setting isLoading to true and then back to false.
     */
    fun closeVWDeviceConnection(currentSbox: Sbox) {
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                _isLoading.value = true
            }

            currentSbox.cabinetGroups.forEach {
                it.disconnect()
            }

            withContext(Dispatchers.Main) {
                _isLoading.value = false
            }
        }
    }
}
