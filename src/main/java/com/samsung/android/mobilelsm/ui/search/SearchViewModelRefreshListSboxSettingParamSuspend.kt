/*
 * Sends the stored sbox setting list through the model, then copies the value, display value and
 * hidden state of each flagged entry onto the matching displayed param. It appends each matched
 * position to the caller's index list and returns the full stored list.
 */
package com.samsung.android.mobilelsm.ui.search

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param

suspend fun refreshListSboxSettingParamBody(
    model: SearchViewModel, listIndexNotify: ArrayList<Int>,
): List<Param> {
    val listParamUpdate = MdcDataStore.listParam.listSboxSetting
    model.sendSboxCommand(listParamUpdate)
    // Copy flagged params into the displayed list and record the changed positions
    val listUpdate = listParamUpdate.filter { it.requireNotifyItem }
    listUpdate.forEach { paramUpdate ->
        model.listParams.firstOrNull {
            it.paramId == paramUpdate.paramId
        }?.apply {
            this.requireNotifyItem = paramUpdate.requireNotifyItem
            this.value = paramUpdate.value
            this.showValue = paramUpdate.showValue
            this.isHidden = paramUpdate.isHidden
            listIndexNotify.add(model.listParams.indexOf(this))
        }
    }
    return listParamUpdate
}
