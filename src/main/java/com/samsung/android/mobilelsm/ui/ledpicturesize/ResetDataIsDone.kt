/*
 * Invokes the optional completion callback, skipping it when the callback is null.
 */
package com.samsung.android.mobilelsm.ui.ledpicturesize

internal class ResetDataIsDone(private val isDone: (() -> Unit)?) {
    suspend operator fun invoke() {
        isDone?.invoke()
    }
}
