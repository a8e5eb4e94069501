package com.samsung.android.mobilelsm.ui.newautolayout

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet

/**
 * One attempt at reading a cabinet's product info, for RetryHelper.retry; a failed read throws,
 * so the helper tries again.
 */
class RetryCabinetAction(
    private val model: NewAutoLayoutViewModel,
    private val cabinet: CCabinet,
) : suspend () -> Unit {
    /**
     * Exceptions from detectGroupProductInfo are not caught here, so the retry helper sees each
     * failed read.
     */
    override suspend fun invoke() {
        model.detectGroupProductInfo(cabinet)
    }
}
