package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.data.MdcDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Initializes the quick control settings for the device.
 *
 * This function delegates quick control initialization to the [MdcDataStore].
 */
internal fun initQuickControl() {
    // Takes no Sbox argument, so it works on whatever state MdcDataStore holds when called.
    MdcDataStore.initQuickControlData()
}

/**
 * Initialize quick control data.
 *
 * @param scope Coroutine scope
 * @param onQuickControlFinished Callback to invoke after initialization finishes
 */
suspend fun initQuickControl(
    scope: CoroutineScope,
    onQuickControlFinished: () -> Unit
) {
    // Awaited before initListSelectedParam so the selected-param list is built only after the
    // quick control load has completed.
    scope.async {
        initQuickControl()
    }.await()

    MdcDataStore.initListSelectedParam()

    // The finished callback runs on Main after all data steps, so the UI never sees a
    // half-initialized list.
    withContext(Dispatchers.Main) {
        notifyQuickControlFinished(onQuickControlFinished)
    }
}
