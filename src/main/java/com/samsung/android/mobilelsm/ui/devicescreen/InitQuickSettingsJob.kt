/*
 * Starts the model's quick-settings initialization in the given scope and passes it a callback
 * that refreshes the fragment's quick controls and device list.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import kotlinx.coroutines.CoroutineScope

internal class InitQuickSettingsJob(
    private val model: HomeContentViewModel,
    private val scope: CoroutineScope,
    private val fragment: HomeContentFragment,
) {
    /**
     * Keeps no state between calls, and each call builds a fresh callback.
     */
    operator fun invoke() {
        model.initQuickSettingsFunction(
            scope = scope,
            updateUI = InitQuickSettingsCallback(fragment, model)
        )
    }
}
