/*
 * Fetches every cabinet's position, with one concurrent child coroutine per cabinet group, and
 * waits for all of them. Once they finish, it switches to the main thread, publishes the stored
 * communication log and calls the view-update callback.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import android.util.Log
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.utils.observer.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.initDeviceList(
    cabinetGroupsMap: List<CabinetGroup>,
    model: HomeContentViewModel,
    callbackUpdateView: () -> Unit
) {
    // start getting position of each cabinet
    cabinetGroupsMap.map { group ->
        async {
            // Cabinets within one group are queried one after another; only separate groups run in
            // parallel.
            group.listCabinet.forEach { cabinet ->
                Log.d(
                    HomeContentViewModel.TAG,
                    "cabinet ${cabinet.id}, cabinet.horPosition: ${cabinet.horPosition}, cabinet.verPosition: ${cabinet.verPosition}"
                )
                model.getCabinetPosition(group, cabinet)
            }
        }
    }.awaitAll()

    // Update view
    Log.d(HomeContentViewModel.TAG, "Update view: >>>>")
    // Reached only after every position request has completed; if any request throws, awaitAll
    // rethrows and neither the log nor the view is updated.
    withContext(Dispatchers.Main) {
        model.logMonitoringObserver.value = Event(MdcDataStore.getListLogCommunicate())
        callbackUpdateView.invoke()
    }
}
