/*
 * Runs after quick settings are initialized. It fills the quick control adapter from the model,
 * handles sbox and cabinet info in that order, then starts loading the device list, which later
 * calls the fragment's updateView.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

internal class InitQuickSettingsCallback(
    private val fragment: HomeContentFragment,
    private val model: HomeContentViewModel,
) : () -> Unit {
    override fun invoke() {
        fragment.quickControlAdapter.setItems(model.listQuickControl)
        model.handleSboxInfo()
        model.handleCabinetInfo()
        model.initDeviceList(UpdateViewReference(fragment))
    }
}
