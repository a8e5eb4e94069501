/*
 * Drives the favorite star for the selected param on the selected sbox, keeping the quick control
 * lists in MdcDataStore and their stored rows in step. setStatusFavorite reads the stored favorite
 * status and publishes it through isSelectedStar. onClickFavoriteIcon checks the list size limits,
 * flips the param's selected flag, then adds or removes a quick control and renumbers the rest.
 * All state is shared through MdcDataStore, and the list edits run in coroutines launched on
 * viewModelScope that the click handler does not wait for.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.data.model.features.QuickControl
import kotlin.collections.IndexedValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectionScopeCalibrationViewModel: ViewModel() {
    companion object{
        private val TAG = SelectionScopeCalibrationViewModel::class.simpleName
    }
    private val _isSelectedStar = MutableLiveData(false)

    /**
     * Read-only view of _isSelectedStar for observers; only setSelectStar writes it.
     */
    var isSelectedStar: LiveData<Boolean> = _isSelectedStar

    private fun setSelectStar(select: Boolean){
        // postValue lets this be called from any thread; the value reaches observers later on the
        // main thread.
        _isSelectedStar.postValue(select)
    }

    //check if status is alrd selected in db
    fun setStatusFavorite(){
        viewModelScope.launch(Dispatchers.IO) {
            val statusFavorite = async { MdcDataStore.statusFavoriteOfSelectedParam }.await()
            // The fetched status is copied onto selectedParam before the star is updated, so the
            // param and the star agree.
            MdcDataStore.selectedParam.isSelected = statusFavorite

            withContext(Dispatchers.Main) {
                setSelectStar(statusFavorite)
            }
        }
    }

    //onClickEvent
    fun onClickFavoriteIcon(updateUI: (String) -> Unit){
        viewModelScope.launch {
            // If no param matches the selected id, the click does nothing and no message is shown.
            val item = MdcDataStore.listParam.getParamByID(MdcDataStore.selectedParam.paramId)

            item?.apply {
                // currentStatus is the state before the click: true means the param is already a
                // favorite, so this click removes it.
                val currentStatus = isSelected

                // Example: with MAX_CONTROL_IN_DB items already in the list, adding returns the
                // "maximum items" message and nothing changes.
                val errorMessage = checkingDataListSize(currentStatus)
                if (errorMessage != null) {
                    withContext(Dispatchers.Main.immediate) {
                        updateUI(errorMessage)
                    }
                }
                else {
                    MdcDataStore.listParam.updateSelectedStatusByID(MdcDataStore.selectedParam.paramId, !currentStatus)
                    updateDataList(currentStatus)
                }
            }
        }
    }

    /**
     * Returns null when the change is allowed. Adding (status false) is blocked at
     * MAX_CONTROL_IN_DB. Removing (status true) is blocked when the count equals the minimum for
     * the sbox's modelType.
     */
    private fun checkingDataListSize(status:Boolean) : String? { //check the data list against its size limits
        val sizeDataQuickControl = MdcDataStore.listParam.listQuickControlParam.size
        return if(!status){
            if(sizeDataQuickControl == MdcDataStore.MAX_CONTROL_IN_DB) {
                "You have already added maximum items\non the list. Unpin an item to add an item."
            }
            else{
                null
            }
        }
        else{
            if(sizeDataQuickControl == MdcDataStore.getMinFavorite(MdcDataStore.selectedSbox.modelType)){
                "You should choose at least ${MdcDataStore.getMinFavorite(MdcDataStore.selectedSbox.modelType)} commands"
            }
            else{
                null
            }
        }
    }

    private fun updateDataList(currentStatus: Boolean): Boolean{
        if(!currentStatus) { //add item
            addItem(MdcDataStore.selectedParam)
        }
        else{ //remove item
            removeAndEditIndexItem(MdcDataStore.selectedParam)
        }

        // The star shows the new state at once, while the add or remove coroutine may still be
        // running.
        setSelectStar(!currentStatus)
        return !currentStatus
    }

    //modifyQuickControlMenu
    private fun addItem(param: Param) {
        Log.d(TAG, "addItem: Entry")
        viewModelScope.launch(Dispatchers.IO) {
            // The param is appended first, so the new QuickControl's index is the list size after
            // the append: with 3 items, the new one gets index 4.
            MdcDataStore.listParam.listQuickControlParam.add(param)

            val idQuickControlInserted = MdcDataStore.addQuickControl(param, MdcDataStore.selectedSbox.id).toInt()
            MdcDataStore.listQuickControl.dataQuickControl.add(
                QuickControl(
                    idQuickControlInserted,
                    MdcDataStore.selectedSbox.id,
                    param.paramId,
                    MdcDataStore.listParam.listQuickControlParam.size
                )
            )
        }
    }

    private fun removeAndEditIndexItem(param: Param){
        viewModelScope.launch(Dispatchers.IO) {
            // If no quick control matches, nothing is removed or renumbered.
            val foundItem = MdcDataStore.listQuickControl.getQuickControlByParamIdAndSboxId(param.paramId, MdcDataStore.selectedSbox.id)

            foundItem?.apply {
                // removeItem finishes before updateIndex runs, so the removed entry is gone before
                // renumbering.
                withContext(Dispatchers.Default) {
                    removeItem(param, foundItem)
                }
                updateIndex()
            }
        }
    }

    //removeQuickControlMenu
    private fun removeItem(param: Param, foundItem: IndexedValue<QuickControl>) {
        Log.d(TAG, "removeItem: Entry")
        MdcDataStore.deleteQuickControlByID(foundItem.value.id)
        MdcDataStore.listQuickControl.dataQuickControl.remove(foundItem.value)
        MdcDataStore.listParam.listQuickControlParam.remove(param)
    }

    //updateIndexDataListQuickControl
    private fun updateIndex() {
        Log.d(TAG, "updateIndex: Entry")

        // Only this sbox's entries, ordered by their current indexes. Gaps are closed: indexes 1,
        // 3, 4 become 1, 2, 3.
        val dataToSort = MdcDataStore.
        listQuickControl.dataQuickControl
            .filter { it.sboxID == MdcDataStore.selectedSbox.id }
            .sortedBy { it.indexes }

        for (i in dataToSort.indices) {
            viewModelScope.launch(Dispatchers.IO) {
                // Each entry's index is written to the store first, and its in-memory value is
                // updated afterwards in the same coroutine.
                MdcDataStore.updateIndexQuickControlByID(dataToSort[i].id, i + 1)
                dataToSort[i].indexes = i + 1
            }
        }
    }
}
