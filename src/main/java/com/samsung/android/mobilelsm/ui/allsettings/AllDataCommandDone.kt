package com.samsung.android.mobilelsm.ui.allsettings

/**
 * Notifies that all configuration command data processing has been completed.
 *
 * This function triggers a user-defined callback to indicate that the
 * data commands have been handled.
 *
 * @param isDone Optional callback triggered when the data has been fully loaded.
 */
internal fun notifyAllDataCommandDone(
    isDone: (() -> Unit)?
) {
    // A null callback is ignored, so callers may pass no completion handler at all.
    isDone?.invoke()
}
