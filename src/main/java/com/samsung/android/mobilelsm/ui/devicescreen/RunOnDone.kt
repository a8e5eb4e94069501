/*
 * Calls the given callback immediately, on the caller's thread, and does nothing else.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

internal fun runOnDone(onDone: () -> Unit) {
    onDone()
}
