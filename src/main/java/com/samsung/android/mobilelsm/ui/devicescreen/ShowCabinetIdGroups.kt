/*
 * Sends a show or hide request for display IDs, picking the target from itemTypeTitle. Type 0
 * targets the given group. Types 1 and 2 use the Sbox at sboxPosition, sending a single command or
 * one request per connected group.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import android.util.Log
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.showCabinetId(
    itemTypeTitle: Int,
    homeContentViewModel: HomeContentViewModel,
    sboxPosition: Int,
    isShow: Boolean,
    cg: CabinetGroup
) {

    // Any itemTypeTitle other than 0, 1 or 2 sends nothing and logs nothing.
    if (itemTypeTitle == 0) {

        homeContentViewModel.sendDisplayIdCommand(
            enable = isShow,
            cg = cg,
        )

    } else if ((itemTypeTitle == 1 ||
                itemTypeTitle == 2)
    ) {
        // sboxPosition must be a valid index into devices, and the entry there must be an Sbox, or
        // the cast throws.
        val sbox = homeContentViewModel.devices[sboxPosition] as Sbox

        if (sbox.isSignage) {
            homeContentViewModel.sendDisplayIdCommandWithSbox(
                enable = isShow,
                sbox = sbox,
            )
        } else {
            // One async per connected group lets the requests run concurrently; cg is ignored on
            // this path.
            val deferred = sbox.listCabinetGroupConnected.map { cabinetGroup ->
                async {
                    sendDisplayIdCommandForGroup(
                        homeContentViewModel = homeContentViewModel,
                        isShow = isShow,
                        cg = cabinetGroup
                    )
                }
            }
            // Suspends until every group's request returns; the first failure is rethrown.
            deferred.awaitAll()
        }
        // Reached only for types 1 and 2.
        Log.d(HomeContentViewModel.TAG, "showCabinetId --> Done")
    }
}
