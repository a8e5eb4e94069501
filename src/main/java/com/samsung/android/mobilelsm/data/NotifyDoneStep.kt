/*
 * Calls isDone directly in the calling coroutine, and nothing suspends before or after it.
 */
package com.samsung.android.mobilelsm.data

suspend fun notifyDoneStep(isDone: () -> Unit) {
    isDone()
}
