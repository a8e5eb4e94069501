package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.data.model.features.Param
import kotlin.Pair
import kotlin.Triple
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
suspend fun onButtonEvent(
    param: Param,
    newValueIndex: Int,
    viewModel: AllSettingsViewModel,
    updateTogglePositionUI: (Triple<Pair<Int, Int>, Boolean, Boolean?>) -> Unit
) {
    // Moves the reachability check and send off the Main thread; UI updates inside switch back to
    // Main themselves.
    withContext(Dispatchers.IO) {
        applyButtonEvent(param, newValueIndex, viewModel, updateTogglePositionUI)
    }
}
