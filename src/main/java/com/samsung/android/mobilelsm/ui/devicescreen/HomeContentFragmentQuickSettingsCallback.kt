/*
 * Runs after quick settings are initialized: it loads quick-control items, processes sbox and
 * cabinet info, then builds the device list with an updateView callback.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

// Named lambda run once the quick settings functions are initialized
internal class HomeContentFragmentQuickSettingsCallback(private val fragment: HomeContentFragment) : () -> Unit {
    override fun invoke() {
        // The items are set before the device list is built, so the adapter holds the list before
        // updateView can run.
        fragment.quickControlAdapter.setItems(fragment.mViewModel.listQuickControl)
        fragment.mViewModel.handleSboxInfo()
        fragment.mViewModel.handleCabinetInfo()
        val viewModel = fragment.mViewModel
        viewModel.initDeviceList(HomeContentFragmentUpdateViewCallback(fragment))
    }
}
