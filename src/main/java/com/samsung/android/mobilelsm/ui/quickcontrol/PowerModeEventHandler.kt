/*
 * Power-event callback that passes the stored power mode to the UI when enabled, and passes zero
 * otherwise.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

internal class PowerModeEventHandler(
    private val callback: SettingsCallback,
    private val powerMode: Int
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            callback.updateUIOnPowerEvent(powerMode)
        } else {
            callback.updateUIOnPowerEvent(0)
        }
    }
}
