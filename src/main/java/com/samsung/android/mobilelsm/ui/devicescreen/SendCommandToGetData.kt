/*
 * Runs refreshPictureModeParams in a child coroutine of the receiver scope and suspends until it
 * completes.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import com.samsung.android.mobilelsm.data.MdcDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.sendCommandToGetData(mdcDataStore: MdcDataStore.Companion) {

    val deferred = async {
        refreshPictureModeParams()
    }

    // await also rethrows any exception raised inside the async block.
    deferred.await()
}
