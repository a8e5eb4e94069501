/*
 * Receives progress, completion and error events for an update item, each with and without cabinet
 * groups; every method has an empty default, so implementers override only what they need.
 */
package com.samsung.android.mobilelsm.ui.swupdate.sbox.update

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel

interface UpdateSWCallBack {
    fun onProgressUpdate(item: SWUpdateModel, cabinetGroups: List<CabinetGroup>) {}
    fun onCompleted(item: SWUpdateModel) {}
    fun onCompleted(item: SWUpdateModel, cabinetGroups: List<CabinetGroup>) {}
    fun onError(item: SWUpdateModel) {}
    fun onError(item: SWUpdateModel, cabinetGroups: List<CabinetGroup>) {}
    fun onProgressUpdate(item: SWUpdateModel) {}
}
