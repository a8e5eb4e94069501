/*
 * Reads one module's RGB color from a cabinet and pushes it to the UI. It sends the module color
 * query, converts the reply into color words, writes them into the current _moduleItem and then
 * calls updateUI on the main dispatcher.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration

import android.util.Log
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem
import com.samsung.android.mobilelsm.utils.network.mdc.MdcUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CabinetCalibrationViewModel.getModuleColor(
    moduleId: Int,
    cabinetGroup: CabinetGroup,
    cabinet: Cabinet,
    updateUI: ((ModuleItem) -> Unit)?,
) {
    Log.d(CabinetCalibrationViewModel.TAG, "getModuleColor moduleId:${moduleId}")
    val commandFormat =
        sendModuleColorControl(cabinetGroup, cabinet.id, getModuleIdData(cabinet, moduleId, false))
    Log.d(CabinetCalibrationViewModel.TAG, MdcUtil.getDecToHex(commandFormat).toString())

    val newColorList = getWordFromHighAndLow(commandFormat, cabinet, true)
    Log.d(CabinetCalibrationViewModel.TAG, "sendCommandGetModuleColor --> newColorList: $newColorList")
    // An empty list leaves _moduleItem unchanged, but updateUI still runs with the old item.
    if (newColorList.isNotEmpty()) {
        _moduleItem.value?.apply {
            // A non-empty list must hold at least three words, taken in red, green, blue order.
            red = newColorList[0]
            green = newColorList[1]
            blue = newColorList[2]
            setModuleItem(this)
        }
    }
    // The immediate dispatcher runs the block at once when the caller is already on the main
    // thread.
    withContext(Dispatchers.Main.immediate) {
        if (_moduleItem.value != null) {
            updateUI?.invoke(_moduleItem.value!!)
        }
    }
}
