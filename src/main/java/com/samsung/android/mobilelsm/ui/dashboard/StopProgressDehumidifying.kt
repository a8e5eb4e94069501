/*
 * Sends the dehumidification command to every cabinet group of the given Sbox at once, starting
 * one async job per group in the caller's scope and suspending until all finish.
 */
package com.samsung.android.mobilelsm.ui.dashboard

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.stopProgressDehumidifying(sbox: Sbox) {
    // An Sbox with no cabinet groups starts no jobs and returns at once; awaitAll rethrows the
    // first failure among the sends.
    sbox.cabinetGroups.map { cabGroup ->
        async {
            cabGroup.sendCommand(
                arrayListOf(0),
                CommandDetail.DEHUMIDIFICATION.first,
                CommandDetail.DEHUMIDIFICATION.second,
                254,
                true
            )
        }
    }.awaitAll()
}
