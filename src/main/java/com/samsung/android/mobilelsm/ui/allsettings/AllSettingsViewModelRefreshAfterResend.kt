/*
 * Resends the S-Box's stored mute control command through MdcDataStore, then calls onDone on the
 * main dispatcher once that resend call has returned.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AllSettingsViewModelRefreshAfterResend(
    private val onDone: () -> Unit
) {
    suspend fun run() {
        // resend the mute control command to the S-Box
        MdcDataStore.resendSBoxCommandOf(CommandDetail.MUTE_CONTROL)
        withContext(Dispatchers.Main) {
            onDone()
        }
    }
}
