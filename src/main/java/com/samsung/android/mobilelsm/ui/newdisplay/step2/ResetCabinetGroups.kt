/*
 * Resets each cabinet group of an Sbox in list order, inside the caller's coroutine scope.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private suspend fun CoroutineScope.resetCabinetGroups(sbox: Sbox) {
    for (cabinetGroup in sbox.cabinetGroups) {
        // Awaiting right after async makes the loop sequential: each group finishes before the
        // next starts, and a thrown exception ends the loop early.
        async {
            resetCabinetGroup(cabinetGroup)
        }.await()
    }
}

/**
 * Closes the group's connection, as resetAllSboxCabinets does for every group.
 */
private suspend fun resetCabinetGroup(cabinetGroup: CabinetGroup) {
    disconnectCabinetGroup(cabinetGroup)
}
