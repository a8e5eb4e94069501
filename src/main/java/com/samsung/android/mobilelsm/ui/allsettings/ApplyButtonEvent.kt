/*
 * Applies a button choice to a parameter of the selected device and reports the outcome to the UI.
 * onButtonEvent runs this on the IO dispatcher; a reachable device gets the new value stored and
 * sent, and onSendResult either restores the old value or sets the shared success flag. It then
 * switches to Main so reportButtonResult hands the positions and that flag to the toggle callback.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import android.util.Log
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import kotlin.Pair
import kotlin.Triple
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handle the button event and apply the changes.
 *
 * @param param Param object
 * @param newValueIndex New value index
 * @param viewModel AllSettingsViewModel
 * @param updateTogglePositionUI Callback to update UI
 */
suspend fun applyButtonEvent(
    param: Param,
    newValueIndex: Int,
    viewModel: AllSettingsViewModel,
    updateTogglePositionUI: (Triple<Pair<Int, Int>, Boolean, Boolean?>) -> Unit
) {
    Log.d(AllSettingsViewModel.TAG, "onButtonEvent: Entry")
    Log.d(AllSettingsViewModel.TAG, "onButtonEvent: thread name = ${Thread.currentThread().name}")
    // Kept so the send callback can restore the parameter.
    val oldValue = param.value
    // Secure-mode devices use checkReachableDevice instead of a ping.
    val isReachable = if (MdcDataStore.selectedSbox.isSecureMode) {
        Utils.checkReachableDevice(MdcDataStore.selectedSbox.ip)
    } else {
        Utils.pingDevice(MdcDataStore.selectedSbox.ip)
    }
    // Starts false and stays false when the device is unreachable, so reportButtonResult then
    // passes false.
    val isSuccess = Ref.BooleanRef()
    val companion = MdcDataStore
    if (isReachable) {
        companion.listParam.setNewValue(param, param.buttonValue[newValueIndex])
        companion.sendData(param) { isResult ->
            onSendResult(
                isResult,
                companion,
                param,
                oldValue,
                isSuccess,
                viewModel,
                updateTogglePositionUI
            )
        }
    }
    withContext(Dispatchers.Main) {
        reportButtonResult(updateTogglePositionUI, viewModel, param, isSuccess)
    }
    Log.d(AllSettingsViewModel.TAG, "onButtonEvent: Done")
}
