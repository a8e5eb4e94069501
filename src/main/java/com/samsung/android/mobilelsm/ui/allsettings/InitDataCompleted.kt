package com.samsung.android.mobilelsm.ui.allsettings

/**
 * Marks the data initialization as completed in the [AllSettingsViewModel].
 *
 * This utility function updates the internal `_isResultDataCompleted` flag to `true`,
 * indicating that the required data has been initialized.
 *
 * @param viewModel The [AllSettingsViewModel] instance to update.
 */
internal fun notifyInitDataCompleted(viewModel: AllSettingsViewModel) {
    // Writes the flag directly; the value stays true until other code resets it.
    viewModel._isResultDataCompleted.value = true
}
