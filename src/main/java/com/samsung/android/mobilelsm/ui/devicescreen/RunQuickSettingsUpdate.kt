package com.samsung.android.mobilelsm.ui.devicescreen

/**
 * Invokes the UI update callback.
 */
internal fun runQuickSettingsUpdate(updateUI: () -> Unit) {
    // Runs the callback at once, on the caller's thread.
    updateUI.invoke()
}
