/*
 * Wraps the stored communication log in a new Event for the view model's observer, then invokes
 * the callback.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.utils.observer.Event

internal suspend fun publishLogMonitoring(model: HomeContentViewModel, result: () -> Unit) {
    model.logMonitoringObserver.value = Event(MdcDataStore.getListLogCommunicate())
    result.invoke()
}
