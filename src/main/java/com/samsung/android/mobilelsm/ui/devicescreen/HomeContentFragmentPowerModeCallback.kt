/*
 * Turns a power command's result into a UI update, passing the requested mode on success and 0 on
 * failure.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

// Named lambda for onPowerEvent callback
internal class HomeContentFragmentPowerModeCallback(
    private val settingsCallback: HomeContentFragmentSettingsCallback,
    private val powerMode: Int
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            settingsCallback.updateUIOnPowerEvent(powerMode)
        } else {
            settingsCallback.updateUIOnPowerEvent(0)
        }
    }
}
