package com.samsung.android.mobilelsm.ui.devicescreen

/**
 * Invokes the callback on the caller's thread; callers switch to Main first.
 */
private fun runOnDone(onDone: () -> Unit) {
    onDone()
}
