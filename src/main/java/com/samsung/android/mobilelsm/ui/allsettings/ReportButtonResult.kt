package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.data.model.features.Param
import kotlin.Pair
import kotlin.Triple
import kotlin.jvm.internal.Ref

/**
 * Report the result of a button event.
 *
 * @param updateTogglePositionUI Callback to update UI
 * @param viewModel AllSettingsViewModel
 * @param param Param object
 * @param isSuccess Ref object to track success state
 */
fun reportButtonResult(
    updateTogglePositionUI: (Triple<Pair<Int, Int>, Boolean, Boolean?>) -> Unit,
    viewModel: AllSettingsViewModel,
    param: Param,
    isSuccess: Ref.BooleanRef
) {
    // Flag false marks this as the button's own outcome; isSuccess.element is false unless the
    // send reported success.
    updateTogglePositionUI(
        Triple(
            Pair(
                viewModel.getPositionGroup(param),
                viewModel.getPositionParam(param)
            ),
            false,
            isSuccess.element
        )
    )
}
