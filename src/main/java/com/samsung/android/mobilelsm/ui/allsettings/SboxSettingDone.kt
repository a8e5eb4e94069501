package com.samsung.android.mobilelsm.ui.allsettings

/**
 * Notifies that the Sbox setting commands have been successfully processed.
 *
 * @param isDone Optional callback triggered when Sbox settings are completed.
 */
internal fun notifySboxSettingDone(
    isDone: (() -> Unit)?
) {
    // Runs on the caller's thread; the null check allows no handler.
    isDone?.invoke()
}
