/*
 * Holds the sbox groups shown on a chooser screen, the chosen row index and a progress status,
 * each exposed as read-only LiveData. The list is copied from MdcDataStore's group list when the
 * model is built. Deleting the chosen group runs on the IO dispatcher. It first sends a video-wall
 * command to each sbox in the group. It then runs three store updates concurrently and, once all
 * finish, calls the callback and posts DONE on the main thread.
 */
package com.samsung.android.mobilelsm.ui.editsboxgroup.chooseSbox

import android.util.Log

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Device
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.utils.observer.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseSboxGroupViewModel : ViewModel() {
    companion object {
        private val TAG = ChooseSboxGroupViewModel::class.simpleName
    }

    private val _listData: MutableLiveData<MutableList<SboxGroup>> = MutableLiveData(mutableListOf())
    val listData: LiveData<MutableList<SboxGroup>>
        get() = _listData

    /**
     * Starts at -1, meaning no row has been chosen yet.
     */
    private val _selectedPosition = MutableLiveData<Int>(-1)
    val selectedPosition: LiveData<Int>
        get() = _selectedPosition

    private val _status: MutableLiveData<State> = MutableLiveData(State.START)
    val status: LiveData<State>
        get() = _status
    /**
     * Value placed in the argument list of the video-wall command sent during deletion.
     */
    private var VIDEO_WALL_OFF = 0

    init {
        // Posted, so listData still holds the empty list until the main thread applies this copy.
        _listData.postValue(MdcDataStore.listGroupSbox.dataGroups.toMutableList())
    }

    fun getSelectedSboxGroupPosition(): Int {
        // Before any selection this returns -1, the initial value; the 0 fallback applies only
        // when the value is null.
        return _selectedPosition.value ?: 0
    }

    fun getSelectedSboxGroupName(): String? {
        val listGroup = _listData.value ?: return null
        // A missing list gives null and a missing selection gives an empty string, so callers can
        // tell the two cases apart.
        val selectedPosition = _selectedPosition.value ?: return ""

        return listGroup[selectedPosition].name ?: ""
    }

    fun handleSelectedPosition(pos: Int) {
        // Posted, so reading selectedPosition straight after this call can still return the
        // previous index.
        _selectedPosition.postValue(pos)
    }

    fun onDeleteSboxGroup(onDone: () -> Unit) {
        Log.d(TAG, "onDeleteSboxGroup: Entry")
        viewModelScope.launch(Dispatchers.IO) {
            setState(State.LOADING)
            // The index is applied to MdcDataStore's live group list, not to the copy held in
            // listData.
            val selectedSboxGroup = _selectedPosition.value?.let {
                MdcDataStore.listGroupSbox.dataGroups[it]
            } ?: return@launch
            // Runs before the concurrent updates, while the group still exists in the store.
            turnOffVideoWall(this, selectedSboxGroup)

            listOf(
                async { handleSboxDatabase(selectedSboxGroup.listSbox, this) },
                async { handleSboxGroupDatabase(selectedSboxGroup.id) },
                async { handleDataStore(selectedSboxGroup) }
            ).awaitAll()

            Log.d(TAG, "onDeleteSboxGroup: Deleted Sbox Group")

            withContext(Dispatchers.Main) {
                onDone()
                setState(State.DONE)
            }
        }
    }

    @WorkerThread
    private fun turnOffVideoWall(scope: CoroutineScope, sboxGroup: SboxGroup) {
        Log.d(TAG, "turnOffVideoWall: Entry")
        with (scope) {
            sboxGroup.listSbox.forEach { sbox ->
                    (sbox as Device).sendCommand(
                        arrayListOf(VIDEO_WALL_OFF),
                        CommandDetail.VIDEO_WALL.first,
                        CommandDetail.VIDEO_WALL.second
                    )
                }
        }
    }

    @WorkerThread
    private suspend fun handleSboxDatabase(listSbox: MutableList<Sbox>, coroutineScope: CoroutineScope) {
        Log.d(TAG, "handleSboxDatabase: Entry")

        listSbox.map { sbox: Sbox ->
            coroutineScope.async {
                MdcDataStore.updateGroupSboxIdById(sbox.id, 0)
            }
        }.awaitAll()
        Log.d(TAG, "handleSboxDatabase: Done")
    }

    @WorkerThread
    private fun handleSboxGroupDatabase(sboxGroupId: Int) {
        MdcDataStore.deleteSboxGroupById(sboxGroupId)
    }

    @MainThread
    private fun handleDataStore(selectedSboxGroup: SboxGroup) {
        Log.d(TAG, "handleDataStore: Entry")
        with (MdcDataStore) {
            listSbox.dataSboxes.addAll(selectedSboxGroup.listSbox)
            // The count grows by the number of sboxes moved, for example by 3 for a group of
            // three.
            listSbox.apply { sboxCount += selectedSboxGroup.listSbox.size }
            listGroupSbox.dataGroups.remove(selectedSboxGroup)
            listGroupSbox.apply { groupCount -= 1 }
        }
    }

    @MainThread
    private fun setState(state: State) {
        // postValue makes this callable from the IO coroutine, not just from the main thread.
        _status.postValue(state)
    }
}
