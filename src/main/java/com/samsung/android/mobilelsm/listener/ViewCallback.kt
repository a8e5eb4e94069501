/*
 * Default-empty callbacks a view uses to report Sbox, cabinet group and Param selections and
 * device actions to its host.
 */
package com.samsung.android.mobilelsm.listener

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.features.Param

interface ViewCallback {
    fun onSelectedSbox(sbox: Sbox, openViaGroup: Boolean) {}
    fun onSelectedCabinetGroup(cabinetGroup: CabinetGroup, sbox: Sbox){}
    fun checkAllItems(){}
    fun onSelectedDehumidifyingSbox(sbox: Sbox, currentTime: String){}
    fun onDoneDehumidifying(sbox: Sbox){}
    fun onCheckedSbox(sbox: Sbox, position: Int){}
    /**
     * Unlike onSelectedParam, this one also carries an Int type alongside the param and its index
     * pair.
     */
    fun onItemClick(type: Int, param: Param, selectedIndex: Pair<String, Int>) {}
    fun onSelectedParam(param: Param, selectedIndex:  Pair<String, Int>){}
    fun onTurnOnDevice(isOn: Boolean){}
    fun setName(stringName: String){}
    /**
     * Both parameters have defaults, an empty string and -1, so a caller may pass no arguments at
     * all.
     */
    fun onExpandChild(type: String = "", position: Int = -1){}
    /**
     * The command detail arrives as a pair of strings.
     */
    fun onFindRelatedCommand(commandDetail: Pair<String, String>) {}
}
