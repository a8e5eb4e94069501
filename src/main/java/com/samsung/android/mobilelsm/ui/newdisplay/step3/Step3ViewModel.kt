/*
 * Holds the S-Box list for step 3, giving each cabinet group with no cabinets numOfCabinets
 * default cabinets before taking a copy of the list.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step3

import androidx.lifecycle.ViewModel
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.Sbox

class Step3ViewModel : ViewModel() {

    var listSbox: MutableList<Sbox> = ArrayList()

    fun initListData(list: MutableList<Sbox>) {
        listSbox.clear()
        // Fill empty cabinet groups with default cabinets, numbered from 2
        list.forEach { sbox ->
            sbox.cabinetGroups.forEach {
                // Groups that already hold cabinets are left alone, even if their count differs
                // from numOfCabinets.
                if (it.listCabinet.size == 0) {
                    for (index in 0 until it.numOfCabinets) {
                        // With numOfCabinets 3, cabinets with ids 2, 3 and 4 are added.
                        it.listCabinet.add(Cabinet(id = index + 2))
                    }
                }
            }
        }

        // The list object is new, but its Sbox items are the caller's, so the caller also sees the
        // added cabinets.
        listSbox = list.toMutableList()
    }

    companion object {
        private val TAG = Step3ViewModel::class.simpleName
    }
}
