/*
 * Passes a parameter and its integer value to the settings callback's quick-settings UI update.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import com.samsung.android.mobilelsm.data.model.features.Param

internal class UpdateUiForQuickSettingsRef(
    private val callback: SettingsCallback
) : (Param, Int) -> Unit {
    override fun invoke(param: Param, value: Int) {
        callback.updateUIForQuickSettings(param, value)
    }
}
