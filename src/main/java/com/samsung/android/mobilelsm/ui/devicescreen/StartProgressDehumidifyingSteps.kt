/*
 * Sends the dehumidifying command to every cabinet group of the selected Sbox at the same time. It
 * waits for all of them, then runs onDone on the main dispatcher.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import com.samsung.android.mobilelsm.data.MdcDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.startProgressDehumidifyingSteps(onDone: () -> Unit) {
    val cabinetGroups = MdcDataStore.selectedSbox.cabinetGroups

    val deferred = cabinetGroups.map { cabinetGroup ->
        async {
            startDehumidifyingCommand(cabinetGroup)
        }
    }

    // With no cabinet groups the list is empty and this returns at once.
    deferred.awaitAll()

    // onDone runs on the Android main thread, and only if no command threw.
    withContext(Dispatchers.Main) {
        //Done call back
        runOnDone(onDone)
    }
}
