/*
 * Passes a list of position pairs unchanged to the settings callback's all-settings adapter
 * update.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

internal class UpdateAllSettingsAdapterRef(
    private val callback: SettingsCallback
) : (List<Pair<Int, Int>>) -> Unit {
    override fun invoke(positions: List<Pair<Int, Int>>) {
        callback.updateAllSettingsAdapter(positions)
    }
}
