/*
 * Passes a list of positions unchanged to the settings callback's quick-settings adapter update.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

internal class UpdateQuickSettingsAdapterRef(
    private val callback: SettingsCallback
) : (List<Int>) -> Unit {
    override fun invoke(positions: List<Int>) {
        callback.updateQuickSettingsAdapter(positions)
    }
}
