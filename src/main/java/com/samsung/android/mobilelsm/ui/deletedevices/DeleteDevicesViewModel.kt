/*
 * Backs a screen for deleting sboxes from a device. setDeviceData clears every selection flag and
 * publishes the Device. The view then flips flags on those same objects and calls the two observer
 * methods, which recompute the select-all and delete-enabled LiveData from the current value.
 * deleteSbox collects the selected sboxes, both ungrouped and inside groups, and works on a
 * background dispatcher. For each one it disconnects it, strips it and its cabinet, quick-control
 * and info entries from MdcDataStore's lists and delete methods, and then dissolves undersized
 * groups.
 */
package com.samsung.android.mobilelsm.ui.deletedevices

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.Device
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.network.Network
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeleteDevicesViewModel: ViewModel() {

    companion object {
        private const val TAG = "DeleteDevicesViewModel"
    }

    private val _deviceData = MutableLiveData<Device>()
    val deviceData: LiveData<Device> = _deviceData
    private val _isSelectedAll = MutableLiveData(false)
    val isSelectedAll: LiveData<Boolean> = _isSelectedAll
    private val _enableDelete = MutableLiveData(false)
    val enableDelete: LiveData<Boolean> = _enableDelete

    /**
     * Flags are reset in place on the caller's objects. postValue lands asynchronously, so the
     * methods below read the old value until the main thread applies it.
     */
    fun setDeviceData(data: Device) {
        data.apply {
            sboxGroupsData.forEach { sboxGroup ->
                sboxGroup.isSelected = false
                sboxGroup.listSbox.forEach { sbox ->
                    sbox.isSelected = false
                }
            }
            sboxsData.forEach {
                it.isSelected = false
            }
            _deviceData.postValue(data)
        }
    }

    /**
     * Posts null when no device has been set, because isSelectedAll then returns null.
     */
    fun observerCheckChangedListener() {
        _isSelectedAll.postValue(isSelectedAll())
    }

    fun observerDeleteListener() {
        _enableDelete.postValue(isPermitNext())
    }

    /**
     * Uses each group's own flag, not its members' flags. Empty lists count as all selected, so a
     * device with no sboxes and no groups yields true.
     */
    private fun isSelectedAll(): Boolean? {
        return _deviceData.value?.let {
            it.sboxsData.all { sbox -> sbox.isSelected } &&
                    it.sboxGroupsData.all { sboxGroup -> sboxGroup.isSelected }
        }
    }

    /**
     * Unlike isSelectedAll, a group's own flag is ignored here. A group flagged as selected with
     * no flagged members gives false unless an ungrouped sbox is selected.
     */
    private fun isPermitNext(): Boolean? {
        return _deviceData.value?.let {
            val isPermitNext = it.sboxsData.any { sbox ->
                sbox.isSelected
            }
            Log.d(TAG, "isPermitNext: $isPermitNext")

            val isPermitNext2 = it.sboxGroupsData.any { sboxGroup ->
                sboxGroup.listSbox.any { sbox ->
                    sbox.isSelected
                }
            }
            Log.d(TAG, "isPermitNext2: $isPermitNext2")

            it.sboxsData.any { sbox -> sbox.isSelected } || isPermitNext2
        }
    }

    private fun sboxSelectedFilter(sboxs: ArrayList<Sbox>): List<Sbox> {
        return sboxs.filter { it.isSelected }
    }

    /**
     * Ungrouped sboxes come first, then each group's selected members in group order. With no
     * device set the result is empty and deleteSbox does nothing.
     */
    private fun getSboxsSelected(): ArrayList<Sbox> {
        val result = arrayListOf<Sbox>()
        _deviceData.value?.apply {

            result.addAll(sboxSelectedFilter(sboxsData))
            sboxGroupsData.forEach {
                result.addAll(sboxSelectedFilter(it.listSbox as ArrayList<Sbox>))
            }
        }
        Log.d(TAG, "getSboxsSelected --> result = $result")
        return result
    }

    /**
     * updateView runs on the main dispatcher only after the whole background block has returned.
     */
    fun deleteSbox(updateView: () -> Unit) {
        Log.d(TAG, "deleteSbox: Entry")
        viewModelScope.launch(Dispatchers.Main.immediate) {
            withContext(Dispatchers.Default) {
                getSboxsSelected().forEach { sbox ->
                    releaseConnection(sbox)
                    // Stored sboxes are matched by id, so the stored object may differ from the
                    // selected one.
                    var sboxDeleted = MdcDataStore.listSbox.dataSboxes.firstOrNull {
                        it.id == sbox.id
                    }
                    sboxDeleted?.apply {
                        cabinetGroups.forEach { cabinetGroup ->
                            MdcDataStore.listCabinetInfo.removeAll {
                                it.cabinetGroupIp == cabinetGroup.ip
                            }
                        }
                        MdcDataStore.listSboxInfo.removeAll {
                            it.ip == ip
                        }
                        MdcDataStore.listSbox.dataSboxes.remove(this)

                        Network.resources.getString(R.string.connection_deleted).apply {
                            SLog.addLogMonitoring("Communications", this, ip)
                        }

                        Network.resources.getString(R.string.socket_disconnected).apply {
                            SLog.addLogMonitoring("Communications", this, ip)
                        }
                    }

                    val quickControlDeleted = MdcDataStore.listQuickControl.dataQuickControl.firstOrNull {
                        it.id == sbox.id
                    }
                    quickControlDeleted?.let {
                        MdcDataStore.listQuickControl.dataQuickControl.remove(it)
                    }
                    // The same cabinet and info cleanup is repeated for members found inside
                    // stored groups.
                    MdcDataStore.listGroupSbox.dataGroups.forEach { sboxGroup ->
                        val sboxDeletedGroup = sboxGroup.listSbox.firstOrNull {
                            it.id == sbox.id
                        }
                        sboxDeletedGroup?.apply {
                            cabinetGroups.forEach { cabinetGroup ->
                                MdcDataStore.listCabinetInfo.removeAll {
                                    it.cabinetGroupIp == cabinetGroup.ip
                                }
                            }
                            MdcDataStore.listSboxInfo.removeAll {
                                it.ip == ip
                            }
                            sboxGroup.listSbox.remove(this)
                        }
                    }
                    // After the in-memory lists, the store's delete methods are called, keyed by
                    // sbox id or ip.
                    MdcDataStore.deleteSbox(sbox.id)
                    MdcDataStore.deleteCabinetGroupWithSboxId(sbox.id)
                    MdcDataStore.deleteAllQuickControlBySboxID(sbox.id)
                    MdcDataStore.deleteSboxInfoWithIp(sbox.ip)
                    MdcDataStore.deleteModuleItemsBySbox(sbox.id)

                    sbox.cabinetGroups.forEach {
                        MdcDataStore.deleteCabinetInfoByCabinetGroupIp(it.ip)
                    }

                    // A deleted current selection is replaced by a default Sbox, matched by ip.
                    if (sbox.ip == MdcDataStore.selectedSbox.ip) {
                        MdcDataStore.selectedSbox = Sbox()
                    }

                    // Runs after every single deletion, so a group left with one member is
                    // dissolved before the next sbox is handled.
                    checkSboxGroupSize()
                }
            }.also {
                updateView()
            }
        }
    }

    /**
     * Connections are closed before the sbox is removed from the store's lists.
     */
    private fun releaseConnection(sbox: Sbox) {
        // Model type 7 keeps its own connection; only its cabinet groups are disconnected
        if (sbox.modelType != ModelType.LCD_VW) {
            sbox.disconnect()
        }
        sbox.cabinetGroups.forEach { cabinetGroup ->
            cabinetGroup.disconnect()
        }
    }

    private fun checkSboxGroupSize() {
        Log.d(TAG, "checkSboxGroupSize: Entry")
        // Groups with fewer than two sboxes are dissolved; a lone sbox goes back to the plain list
        val iterator = MdcDataStore.listGroupSbox.dataGroups.iterator()
        while (iterator.hasNext()) {
            val sboxGroup = iterator.next()
            // Example: a group of three loses two members and has size 1. It is removed from
            // dataGroups and from the store, and the next check appends its remaining sbox to
            // dataSboxes. A group of size 0 is only removed.
            if (sboxGroup.listSbox.size == 0 || sboxGroup.listSbox.size == 1) {
                iterator.remove()
                MdcDataStore.deleteSboxGroup(sboxGroup.id)
            }
            if (sboxGroup.listSbox.size == 1) {
                MdcDataStore.listSbox.dataSboxes.add(sboxGroup.listSbox[0])
            }
        }
    }
}
