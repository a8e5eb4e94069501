/*
 * Lets the user pick active, non-LCD Sbox devices from MdcDataStore, keeps the order in which they
 * were picked, and applies a multi-HDR setting to them. initDataList builds listTempSbox, first
 * from ungrouped devices and then from grouped ones, preselects the store's selected device, and
 * posts the list to listSbox. Toggle and select-all calls keep listSelectedByIndex and each sbox's
 * 1-based selectedIndex in step. onButtonOkClick sends the HDR command to every picked device in
 * parallel, then reads back four settings from each device and calls onDone on the main thread.
 */
package com.samsung.android.mobilelsm.ui.multilink

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MultiLinkHDRViewModel : ViewModel() {
    companion object {
        private val TAG = MultiLinkHDRViewModel::class.simpleName
    }

    /**
     * initDataList posts a new list, but it holds the same Sbox instances as listTempSbox, so
     * flags changed on one are seen through the other.
     */
    private val _listSbox = MutableLiveData<MutableList<Sbox>>(mutableListOf())
    val listSbox: LiveData<MutableList<Sbox>> get() = _listSbox

    /**
     * initDataList must run before onChangeSbox; otherwise reading this lateinit throws.
     */
    private lateinit var listTempSbox: MutableList<Sbox>
    var selectedCount = MutableLiveData<Int>(0)
    private var totalSbox = 0
    var isSelectedALl = MutableLiveData<Boolean>(false)
    /**
     * Holds the pick order: slot i holds the sbox whose selectedIndex is i + 1.
     */
    private val listSelectedByIndex = mutableListOf<Sbox>()
    val isRunning = MutableLiveData<Boolean>(false)


    fun setIsRunning(value: Boolean) {
        isRunning.postValue(value)
    }
    private val commandMultiHDR = "21" to "0C"
    /**
     * These are queried only after the HDR command; each pair is matched against a setting's
     * commandByParamID.
     */
    private val listCheckCommand = listOf(
        "21" to "03", "21" to "04", "21" to "05", "21" to "0A"
    )
    private val pictureOptions = arrayListOf("Inverse Tone Mapping", "Color Mapping", "Dynamic Peaking")

    /**
     * Reapplies the preselection to the existing listTempSbox without rebuilding it; clearing
     * first makes the indices restart at 1.
     */
    fun onChangeSbox() {
        listSelectedByIndex.clear()
        setStatusWhenInitList()
        // all() on an empty list is true, so no devices turns select-all on.
        val isAllChecked = listSbox.value?.all { it.isSelected } ?: false
        setAllChecked(isAllChecked)
    }

    fun initDataList() {
        Log.d(TAG, "initDataList: Entry")
        initListSbox()
        listSelectedByIndex.clear()
        val sboxes = setStatusWhenInitList()
        _listSbox.postValue(sboxes.toMutableList())
        totalSbox = sboxes.size
        val isAllChecked = sboxes.all { sbox -> sbox.isSelected }
        setAllChecked(isAllChecked)
    }

    private fun setStatusWhenInitList(): MutableList<Sbox> {
        Log.d(TAG, "setStatusWhenInitList: Entry")
        val currentListSboxUpdated = listTempSbox
        // Entries are matched by IP with no de-duplication, so two entries sharing the selected IP
        // get indices 1 and 2.
        currentListSboxUpdated.forEach { sbox ->
            if (sbox.ip == MdcDataStore.selectedSbox.ip) {
                listSelectedByIndex.add(sbox)
                sbox.selectedIndex = listSelectedByIndex.size
                selectedCount.postValue(listSelectedByIndex.size)
                sbox.isSelected = true
            } else {
                sbox.isSelected = false
                sbox.selectedIndex = 0
            }
        }
        return currentListSboxUpdated
    }

    private fun initListSbox() {
        Log.d(TAG, "initListSbox: Entry")
        listTempSbox = mutableListOf()
        val listSboxNotInGroup =
            MdcDataStore.listSbox.dataSboxes.filter { sbox -> sbox.status == 1 && !sbox.isLCDType }
        listTempSbox.addAll(listSboxNotInGroup)
        val listGroupSBox = MdcDataStore.listGroupSbox.dataGroups
        // Grouped devices come after ungrouped ones, and a device present in both sources appears
        // twice.
        listGroupSBox.forEach { group ->
            val listSBoxInGroup = group.listSbox.filter { sbox -> sbox.status == 1 && !sbox.isLCDType }
            listTempSbox.addAll(listSBoxInGroup)
        }
    }

    fun setAllChecked(isChecked: Boolean) {
        Log.d("Hey", "setAllChecked: $isChecked")
        // Uses setValue, which must be called on the main thread, unlike the postValue calls
        // elsewhere.
        isSelectedALl.value = isChecked
    }

    /**
     * A changeCount of 1 means a select and any other value an unselect. Returns null only when
     * selectedCount has no value; the count itself updates later because postValue is
     * asynchronous.
     */
    fun handleWhenChangeStatusSbox(changeCount: Int, position: Int): Boolean? {
        Log.d(TAG, "handleWhenChangeStatusSbox: Entry")
        selectedCount.apply {
            selectedCount.value?.let {
                postValue(it + changeCount)
                return handleSelectedId(changeCount, position)
            }
        }
        return null
    }

    private fun handleSelectedId(count: Int, adapterPosition: Int): Boolean {
        Log.d(TAG, "handleSelectedId: Entry")
        // get throws if adapterPosition is outside the list; false is returned only when the list
        // is null.
        val selectedSboxCurrentIndex = listSbox.value?.get(adapterPosition) ?: return false
        return if (count == 1) handleWhenSelected(selectedSboxCurrentIndex) else {
            handleUnselected(selectedSboxCurrentIndex)
        }
    }

    /**
     * Returns false when the removed sbox was last in the order, and true when later ones were
     * shifted. Example: order [A,B,C]; unselecting B (index 2) leaves [A,C], 2 ≠ 3, so C becomes 2
     * and true is returned.
     */
    private fun handleUnselected(currentSbox: Sbox): Boolean {
        Log.d(TAG, "handleUnselected: Entry")
        val currentIndex = currentSbox.selectedIndex
        val selectedSize = listSelectedByIndex.size
        var isSelectedLast = true
        // Precondition: the sbox must be selected (selectedIndex ≥ 1), otherwise removeAt gets -1.
        listSelectedByIndex.removeAt(currentSbox.selectedIndex - 1)
        currentSbox.selectedIndex = 0
        if (currentIndex == selectedSize) {
            isSelectedLast = false
        } else {
            updateOtherIndex(currentIndex)
        }
        return isSelectedLast
    }

    private fun updateOtherIndex(currentIndex: Int) {
        Log.d(TAG, "updateOtherIndex: Entry")
        listSbox.value?.let { list ->
            // shift the index of every sbox selected after the removed one
            for (i in currentIndex - 1 until listSelectedByIndex.size) {
                list.find { sbox -> sbox.ip == listSelectedByIndex[i].ip }?.selectedIndex = i + 1
            }
        }
    }

    private fun handleWhenSelected(sbox: Sbox): Boolean {
        Log.d(TAG, "handleWhenSelected: Entry")
        listSelectedByIndex.add(sbox)
        // Appending makes the new index equal to the list size, e.g. the third pick gets 3.
        sbox.selectedIndex = listSelectedByIndex.size
        return false
    }

    /**
     * Returns the toggled state but does not store it in isSelectedALl or change any isSelected
     * flag; the caller has to apply both. Returns false when isSelectedALl has no value.
     */
    fun onClickSelectedAll(): Boolean {
        Log.d(TAG, "onClickSelectedAll: Entry")
        isSelectedALl.value?.let {
            val isChecked = !it
            listSbox.value?.let { list ->
                if (isChecked) {
                    list.forEach { sbox ->
                        if (!sbox.isSelected) {
                            // Entries already flagged isSelected keep their index; only the others
                            // are appended after them.
                            handleWhenSelected(sbox)
                        }
                    }
                    selectedCount.postValue(totalSbox)
                }
                else {
                    list.forEach { sbox -> sbox.selectedIndex = 0 }
                    selectedCount.postValue(0)
                    listSelectedByIndex.clear()
                }
            }
            return isChecked
        }
        return false
    }

    fun onButtonOkClick(onDone: () -> Unit) {
        Log.d(TAG, "onButtonOkClick: Entry")
        // All HDR sends are awaited before any check starts, and onDone runs only after both
        // phases.
        viewModelScope.launch(Dispatchers.IO) {
            sendCommandMultiHDR(this)
            sendCommandToCheckAfterSentMultiHDR(this)
            // callback on Main Thread
            withContext(Dispatchers.Main) {
                onDone()
            }
        }
    }

    private suspend fun sendCommandToCheckAfterSentMultiHDR(coroutineScope: CoroutineScope) {
        Log.d(TAG, "sendCommandToCheckAfterSentMultiHDR: Entry")
        // Each device runs its four checks in turn inside its own async; devices run in parallel,
        // and awaitAll rethrows the first failure.
        listSelectedByIndex.map { sbox ->
            coroutineScope.async {
                listCheckCommand.onEach { commandAndSub ->
                    val responses = sbox.sendCommand(data = null, command = commandAndSub.first, subCmd = commandAndSub.second)
                    // Only ACK replies update a setting.
                    if (Utils.isAckSignal(responses)) {
                        val currentSettingItem = MdcDataStore.listParam.listSboxSetting
                            .filter { setting -> pictureOptions.contains(setting.name) }
                            // compare command to check paramID is of item
                            .find { setting ->
                                setting.commandByParamID?.command == commandAndSub.first
                                        && setting.commandByParamID?.subCommand == commandAndSub.second
                            }
                        // The settings in MdcDataStore are shared by all devices, so when several
                        // devices reply, the last write wins.
                        currentSettingItem?.showValue = "${responses[7]}"
                        currentSettingItem?.value = responses[7].toInt()
                        // responses[7] holds the current value of the setting
                        Log.d(TAG, "IP:  ${sbox.ip} - command ${commandAndSub.first} - subCommand: ${commandAndSub.second} - ${MdcUtil.getDecToHex(responses)}")
                    }
                }
            }
        }.awaitAll()
    }

    private suspend fun sendCommandMultiHDR(coroutineScope: CoroutineScope) {
        Log.d(TAG, "sendCommandMultiHDR: Entry")
        // data is [1, count, 1-based position]; with three devices picked, the second one gets [1,
        // 3, 2].
        listSelectedByIndex.mapIndexed { index, sbox ->
            coroutineScope.async {
                sbox.sendCommand(
                    data = arrayListOf(1, listSelectedByIndex.size, (index + 1)),
                    command = commandMultiHDR.first, subCmd = commandMultiHDR.second
                )
            }
        }.awaitAll()
    }
}
