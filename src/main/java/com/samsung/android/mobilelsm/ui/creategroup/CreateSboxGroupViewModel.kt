/*
 * Drives the screen that builds a group of S-boxes out of the shared S-box list held in
 * MdcDataStore. The user's selection lives on the Sbox objects themselves, and Done is enabled
 * once at least two are selected. Saving runs off the main thread and follows a fixed order:
 * insert the group, link each selected box to the new group id, send each box the video-wall
 * command, then move the boxes from the shared S-box list into the group list. The sboxGroup field
 * is set by the insert, and every later step reads it. Status goes from START to LOADING to DONE.
 */
package com.samsung.android.mobilelsm.ui.creategroup

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateSboxGroupViewModel : ViewModel() {
    companion object {
        private val TAG = CreateSboxGroupViewModel::class.simpleName

    }

    private lateinit var sboxGroup: SboxGroup
    private var _listSbox = MutableLiveData<List<Sbox>>(mutableListOf())
    val listSbox: LiveData<List<Sbox>>
        get() = _listSbox

    private var _status = MutableLiveData(State.START)
    val status: LiveData<State> = _status

    var isEnableDone: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * onEach changes the shared store objects in place, so any selection left over from earlier is
     * cleared. Only the posted list is a new copy.
     */
    fun initDataList() {
        _listSbox.postValue(
            MdcDataStore
                .listSbox
                .dataSboxes
                .onEach { it.isSelected = false }
                .toMutableList())
    }

    fun handleOnSelectedSbox() {
        // Counts the selected boxes, so two of three selected gives true, and one gives false.
        _listSbox.value?.let { value -> isEnableDone.postValue(value.map { it.isSelected }.count { it } >= 2) }
    }

    // Model types 7 and 1 cannot be put into a group
    fun getListSboxCanGroup(sboxs: List<Sbox>) = sboxs.filter { it.modelType != ModelType.LCD_VW && it.modelType != ModelType.SIGNAGE }

    private fun setState(state: State) = _status.postValue(state)

    /**
     * apply stores the new group in sboxGroup before the insert, so the later steps can use it.
     */
    private suspend fun createSboxGroup(name: String) = MdcDataStore.insertDataSboxGroup(SboxGroup(name = name).apply { sboxGroup = this })

    private suspend fun onEditSboxData(scope: CoroutineScope) {
        Log.d(TAG, "onEditSboxData: Entry")
        // Each id update runs in its own async, and awaitAll waits for all of them before the
        // video-wall commands are sent.
        _listSbox.value?.filter { it.isSelected }?.toMutableList()?.apply { sboxGroup.listSbox = this }?.map { scope.async { MdcDataStore.updateGroupSboxIdById(it.id, sboxGroup.id) } }?.awaitAll()
    }

    fun onSaveSboxGroup(name: String, wasDone: () -> Unit) {
        Log.d(TAG, "onSaveSboxGroup: Entry")
        viewModelScope.launch(Dispatchers.IO) {
            setState(State.LOADING)
            val idGroup = async { createSboxGroup(name) }.await()
            // An id of 0 is taken as a failed insert, and the save stops before any box is linked.
            if (idGroup == 0L) return@launch
            sboxGroup.id = idGroup.toInt()
            onEditSboxData(this)
            turnOnVideoWall(this)

            // The shared lists are changed on the main thread, only after all the store updates
            // have finished.
            withContext(Dispatchers.Main) {
                handleDataStore()
                wasDone.invoke()
                setState(State.DONE)
            }
        }
    }

    private fun turnOnVideoWall(scope: CoroutineScope) {
        Log.d(TAG, "turnOnVideoWall: Entry")
        sboxGroup.listSbox.forEach {
            it.sendCommand(arrayListOf(1), CommandDetail.VIDEO_WALL.first, CommandDetail.VIDEO_WALL.second)
        }
    }

    private fun handleDataStore() {
        Log.d(TAG, "handleDataStore: Entry")
        MdcDataStore.listGroupSbox.dataGroups.apply { this.add(sboxGroup) }
        MdcDataStore.listGroupSbox.groupCount += 1

        // The grouped boxes are matched by id. With five boxes and two grouped, sboxCount goes
        // from 5 to 3.
        MdcDataStore.listSbox.dataSboxes.removeAll {
            sboxGroup.listSbox.map { sbox -> sbox.id }.contains(it.id)
        }
        MdcDataStore.listSbox.sboxCount -= sboxGroup.listSbox.size
    }
}
