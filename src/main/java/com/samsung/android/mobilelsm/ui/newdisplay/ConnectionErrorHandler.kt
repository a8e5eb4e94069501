/*
 * Returns a callback that posts a connection error only when given false.
 */
package com.samsung.android.mobilelsm.ui.newdisplay

import com.samsung.android.mobilelsm.utils.observer.Event

internal fun connectionErrorHandler(model: NewDisplayViewModel): (Boolean) -> Unit = {
    if (!it) {
        model._connectionError.postValue(Event(true))
    }
}
