package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import kotlin.Pair
import kotlin.Triple
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Handle result after sending data for button event.
 *
 * @param isResult Result of sending data
 * @param companion Companion object of MdcDataStore
 * @param param Param object
 * @param oldValue Old value of the param
 * @param isSuccess Ref object to track success state
 * @param viewModel AllSettingsViewModel
 * @param updateTogglePositionUI Callback to update UI
 */
suspend fun onSendResult(
    isResult: Boolean,
    companion: MdcDataStore.Companion,
    param: Param,
    oldValue: Int,
    isSuccess: Ref.BooleanRef,
    viewModel: AllSettingsViewModel,
    updateTogglePositionUI: (Triple<Pair<Int, Int>, Boolean, Boolean?>) -> Unit
) {
    // A true isResult means the send did not succeed, so the param is rolled back to oldValue and
    // isSuccess stays false.
    if (isResult) {
        companion.listParam.setNewValue(param, oldValue)
    } else {
        isSuccess.element = true
        // Only the param with this exact name triggers the follow-up check command and the refresh
        // of its relative params.
        if (param.name == "Multi-Link HDR") {
            companion.sendCommandToCheckAfterSentMultiHDR()
            viewModel.checkRelativeCommand()
            // Relative param refresh touches the UI, so it is switched to Main from the IO
            // context.
            withContext(Dispatchers.Main) {
                updateRelativeParams(companion, updateTogglePositionUI, viewModel)
            }
        }
    }
}
