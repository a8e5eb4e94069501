package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.data.MdcDataStore
import kotlin.Pair
import kotlin.Triple

/**
 * Update UI for relative Multi-Link HDR related parameters.
 *
 * @param companion Companion object of MdcDataStore
 * @param updateTogglePositionUI Callback to update UI
 * @param viewModel AllSettingsViewModel
 */
fun updateRelativeParams(
    companion: MdcDataStore.Companion,
    updateTogglePositionUI: (Triple<Pair<Int, Int>, Boolean, Boolean?>) -> Unit,
    viewModel: AllSettingsViewModel
) {
    // Each relative Multi-Link HDR param gets a refresh with flag true and a null result, marking
    // it as a dependent update rather than a button outcome.
    companion.listParamRelativeMultiLinkHDR.forEach { paramUnit ->
        updateTogglePositionUI(
            Triple(
                Pair(viewModel.getPositionGroup(paramUnit), viewModel.getPositionParam(paramUnit)),
                true,
                null
            )
        )
    }
}
