/*
 * Waits 1700 ms, then runs the completion callback. The caller picks the dispatcher.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import kotlinx.coroutines.delay

internal class RefreshCompleteAfterDelay(private val onRefreshSboxDataComplete: () -> Unit) {
    suspend operator fun invoke() {
        delay(1700)
        onRefreshSboxDataComplete.invoke()
    }
}
