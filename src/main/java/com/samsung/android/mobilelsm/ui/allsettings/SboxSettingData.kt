package com.samsung.android.mobilelsm.ui.allsettings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads and applies Sbox-specific setting data to the device.
 *
 * This function sequentially executes several operations to update the
 * control state of the Sbox device:
 *
 * 1. Sends relevant Sbox commands to the device.
 * 2. Verifies and updates related command dependencies.
 * 3. Checks for available picture sizes.
 * 4. Checks for dim unavailable picture sizes.
 *
 * After all commands are processed, the [isDone] callback is invoked on
 * the main thread to notify the completion.
 *
 * @param viewModel The [AllSettingsViewModel] managing device communication and state.
 * @param isDone Optional callback invoked when all Sbox setting operations are complete.
 */
internal suspend fun loadSboxSettingData(
    viewModel: AllSettingsViewModel,
    isDone: (() -> Unit)?
) {
    // Send Sbox commands.
    viewModel.sendSboxCommand()

    // Verify relative command dependencies
    viewModel.checkRelativeCommand()

    // Check available picture sizes.
    viewModel.checkPictureSizeAvailable()

    // Check dim unavailable picture sizes.
    viewModel.checkDimUnavailablePictureSize()

    // The callback moves to the main thread only after all four checks return, so it may touch UI
    // state; the steps before it stay on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        // Reached even when earlier steps change nothing, but skipped if any of them throws.
        notifySboxSettingDone(isDone)
    }
}
