package com.samsung.android.mobilelsm.ui.allsettings

/**
 * Sends a calibration command using the [AllSettingsViewModel].
 *
 * This function is a simple proxy that delegates the calibration action to the ViewModel.
 *
 * @param viewModel The [AllSettingsViewModel] instance responsible for managing calibration logic.
 */
internal fun runCalibrationCommand(viewModel: AllSettingsViewModel) {
    // Runs on the caller's thread; no result is returned, so completion is signalled separately.
    viewModel.sendCalibrationCommand()
}
