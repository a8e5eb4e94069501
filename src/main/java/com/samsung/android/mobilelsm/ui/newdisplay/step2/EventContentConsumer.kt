package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.utils.observer.Event

/**
 * Consumes the event once; later deliveries of the same event get nothing.
 */
internal val EventContentConsumer: (Event<Boolean>) -> Unit = { event ->
    // Marks the event as handled; the content itself is not used
    event.getContentIfNotHandled()
}
