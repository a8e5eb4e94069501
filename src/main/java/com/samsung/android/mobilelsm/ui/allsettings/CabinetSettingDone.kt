package com.samsung.android.mobilelsm.ui.allsettings

/**
 * Notifies that the cabinet settings command transmission process has been completed.
 *
 * This utility function triggers the [isDone] callback to signal the completion of
 * sending commands for cabinet-specific configurations to the device.
 *
 * @param isDone Optional callback triggered when cabinet settings have been fully processed.
 */
internal fun notifyCabinetSettingDone(
    isDone: (() -> Unit)?
) {
    // Runs on the caller's thread; a null callback skips the completion signal without error.
    isDone?.invoke()
}
