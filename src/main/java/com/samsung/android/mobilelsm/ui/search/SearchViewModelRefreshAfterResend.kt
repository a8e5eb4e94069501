/*
 * Resends the stored MUTE_CONTROL command through MdcDataStore, then runs onDone on the main
 * thread once the resend call returns.
 */
package com.samsung.android.mobilelsm.ui.search

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun refreshAfterResendJob(onDone: () -> Unit) {
    MdcDataStore.resendSBoxCommandOf(CommandDetail.MUTE_CONTROL)
    withContext(Dispatchers.Main) { onDone() }
}
