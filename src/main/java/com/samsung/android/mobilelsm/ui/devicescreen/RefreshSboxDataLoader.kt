/*
 * Reloads sbox data. It runs quick-settings initialization in the given scope and waits for it,
 * then signals completion on the main dispatcher after a fixed delay.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class RefreshSboxDataLoader(
    private val model: HomeContentViewModel,
    private val fragment: HomeContentFragment,
    private val onRefreshSboxDataComplete: () -> Unit,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The quick settings are initialized with the outer scope, not the async one
        val initQuickSettingsJob = scope.async {
            InitQuickSettingsJob(model, scope, fragment)()
        }
        // InitQuickSettingsJob does not suspend, so this await only lasts until
        // initQuickSettingsFunction returns. Any work that function launches in scope may still be
        // running.
        initQuickSettingsJob.await()
        // Both the delay and the completion callback run on the main dispatcher.
        withContext(Dispatchers.Main) {
            RefreshCompleteAfterDelay(onRefreshSboxDataComplete)()
        }
    }
}
