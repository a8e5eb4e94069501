/*
 * Keeps the Sbox list chosen for manual layout and marks the selected cabinet group.
 * setListSboxData must run before setCurrentCabinetGroup, because listSbox is lateinit.
 */
package com.samsung.android.mobilelsm.ui.manuallayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox

class ManualLayoutSelectGrViewModel : ViewModel() {

    companion object{
        private val TAG  = ManualLayoutSelectGrViewModel::class.simpleName
    }

    //Sbox selected
    lateinit var listSbox: List<Sbox>
    var hasInitializedData = false

    val enableNext: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _cabinetGroup = MutableLiveData<CabinetGroup>()
    val cabinetGroup: LiveData<CabinetGroup> = _cabinetGroup

    fun setListSboxData(list: List<Sbox>) {
        listSbox = list.toMutableList()
    }

    /**
     * For a given IP, every group across all boxes whose ip matches gets isSelected true and every
     * other group gets false, so an unknown IP clears every selection.
     */
    fun setCurrentCabinetGroup(cabinetGroupIP: String) {
        listSbox.forEach { sbox ->
            sbox.cabinetGroups.forEach { c ->
                c.isSelected = c.ip == cabinetGroupIP
            }
        }
    }
}
