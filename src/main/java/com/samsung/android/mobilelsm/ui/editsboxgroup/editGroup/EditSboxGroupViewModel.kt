/*
 * Backs a screen that edits one sbox group. initData puts the group's members, marked selected,
 * and the ungrouped sboxes, marked unselected, into one filtered list, and records each entry's
 * starting flag in listInitStatus. The name and selection handlers compare against that record to
 * set inEnableSave. onSaveDatabase writes the changes through MdcDataStore on the IO dispatcher,
 * then mirrors them into MdcDataStore's in-memory lists on the main thread before running the
 * callback.
 */
package com.samsung.android.mobilelsm.ui.editsboxgroup.editGroup

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.utils.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditSboxGroupViewModel : ViewModel() {

    /**
     * Holds group members first, then ungrouped sboxes, with both parts filtered by
     * getListSboxCanGroup.
     */
    private val _listSbox = MutableLiveData<List<Sbox>>(arrayListOf())
    val listSbox: LiveData<List<Sbox>>
        get() = _listSbox
    var sboxGroup: MutableLiveData<SboxGroup> = MutableLiveData()
    var isChangedName: Boolean = false
    var isChangedStatus: Boolean = false
    var inEnableSave: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Holds the starting isSelected of each listSbox entry, by index. It is only ever appended to,
     * never cleared.
     */
    var listInitStatus: MutableList<Boolean> = arrayListOf()
    /**
     * Stored even when the edit does not count as a change, but only read when isChangedName is
     * true.
     */
    private var newName: String = ""

    companion object {
        private val TAG = EditSboxGroupViewModel::class.simpleName
    }

    /**
     * Both parts are filtered the same way, so positions line up. For example, two groupable
     * members and three groupable ungrouped sboxes give listInitStatus the values true, true,
     * false, false, false.
     */
    fun initData(index: Int) {
        val list: MutableList<Sbox> = arrayListOf()
        val group = MdcDataStore.getListGroupSbox().dataGroups[index]
        sboxGroup.postValue(group)

        val listSboxChoose = group.listSbox
        for (sbox in listSboxChoose) {
            sbox.isSelected = true
            // Each member is checked on its own, so a true is recorded only for members that pass
            // the filter.
            if (getListSboxCanGroup(listOf(sbox)).isNotEmpty()) {
                listInitStatus.add(true)
            }
        }
        list.addAll(listSboxChoose)

        val listSbox = MdcDataStore.getListSbox().dataSboxes
        for (sbox in listSbox) {
            sbox.isSelected = false
        }
        list.addAll(listSbox)
        // Every ungrouped sbox was just set unselected, so this appends one false per entry;
        // listInitStatus then lines up with the list that getListSboxCanGroup below returns.
        listInitStatus.addAll(getListSboxCanGroup(MdcDataStore.getListSbox().dataSboxes).map { sbox -> sbox.isSelected })
        // Posted, so listSbox.value holds the new list only after the main thread applies it.
        _listSbox.postValue(getListSboxCanGroup(list).toMutableList())
    }

    // Sboxes of model type 7 or 1 cannot be put into a group
    fun getListSboxCanGroup(sboxs: List<Sbox>): List<Sbox> {
        return sboxs.filter { sbox -> sbox.modelType != ModelType.LCD_VW && sbox.modelType != ModelType.SIGNAGE }
    }

    fun handleOnSelectedSbox() {
        val value = listSbox.value
        if (value != null) {
            // Set to true when Utils.isEqual reports that the current flags differ from
            // listInitStatus.
            isChangedStatus = !Utils.isEqual(
                value.map { sbox -> sbox.isSelected },
                listInitStatus
            )

            inEnableSave.postValue(isChangedStatus || isChangedName)
        }
    }

    fun handleOnEditGroupName(newValue: String) {
        val group = sboxGroup.value
        if (group != null) {
            // For a group named "Lobby", both "Lobby" and "" give false, while "Hall" gives true.
            isChangedName = !(group.name == newValue) && newValue.isNotEmpty()
            newName = newValue
            inEnableSave.postValue(isChangedStatus || isChangedName)
        }
    }

    /**
     * Database writes are awaited first, so the in-memory lists and the callback are updated only
     * after those writes finish.
     */
    fun onSaveDatabase(callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            updateDatabase(this)
            if (isChangedName) {
                updateNameSboxGroup(this)
            }
            withContext(Dispatchers.Main) {
                handleDataStore()
                callback()
            }
        }
    }

    private suspend fun updateNameSboxGroup(coroutineScope: CoroutineScope) {
        // Calling await right after async makes the rename finish before control returns to
        // onSaveDatabase.
        coroutineScope.async {
            sboxGroup.value?.let {
                MdcDataStore.updateGroupSboxNameIdById(
                    it.id, newName
                )
            }
        }.await()
    }

    private fun handleDataStore() {
        Log.d(TAG, "handleDataStore: Entry")
        handleForSbox()
        handleForGroup()
    }

    /**
     * For each entry whose flag changed, one that became selected is removed from the store's
     * ungrouped list, and one that became unselected is added to it.
     */
    private fun handleForSbox() {
        val newListSbox = _listSbox.value
        if (newListSbox != null) {
            val listDataSbox = MdcDataStore.getListSbox().dataSboxes
            for ((index, sbox) in newListSbox.withIndex()) {
                // Index i here matches index i of listInitStatus, as both follow the same
                // filtered list.
                if (sbox.isSelected != listInitStatus[index]) {
                    if (sbox.isSelected) {
                        listDataSbox.remove(sbox)
                    } else {
                        listDataSbox.add(sbox)
                    }
                }
            }
        }
    }

    private fun handleForGroup() {
        val newListSbox = _listSbox.value
        val sboxGroupVal = sboxGroup.value
        if (newListSbox != null && sboxGroupVal != null) {
            val listDataSbox = MdcDataStore.getListGroupSbox().dataGroups
            val findSbox = listDataSbox.find { group -> group.id == sboxGroupVal.id }
            findSbox?.let {
                if (isChangedName)
                    it.name = newName

                // Only sboxes that passed getListSboxCanGroup can end up among the rebuilt
                // members.
                it.listSbox = newListSbox.filter { sbox ->
                    sbox.isSelected
                }.toMutableList()
            }
        }
    }

    /**
     * Starts one async per entry and awaits them all. An entry is written only if its flag differs
     * from listInitStatus: it gets the group's id when now selected and 0 when now unselected.
     */
    private suspend fun updateDatabase(coroutineScope: CoroutineScope) {
        _listSbox.value?.mapIndexed { index, sbox ->
            coroutineScope.async {
                if (sbox.isSelected != listInitStatus[index]) {
                    sboxGroup.value?.let {
                        MdcDataStore.updateGroupSboxIdById(
                            sbox.id,
                            if (sbox.isSelected) it.id else 0
                        )
                    }
                }
            }
        }?.awaitAll()
    }
}
