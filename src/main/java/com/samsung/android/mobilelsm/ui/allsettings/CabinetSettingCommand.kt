package com.samsung.android.mobilelsm.ui.allsettings

/**
 * Sends the cabinet setting commands.
 *
 * This function triggers the [sendCabinetSettingCommand] method in the [AllSettingsViewModel].
 *
 * @param viewModel The [AllSettingsViewModel] used to access and execute the cabinet setting command logic.
 */
internal fun runCabinetSettingCommand(viewModel: AllSettingsViewModel) {
    // Runs on the caller's thread; any threading or ordering rules belong to
    // sendCabinetSettingCommand.
    viewModel.sendCabinetSettingCommand()
}
