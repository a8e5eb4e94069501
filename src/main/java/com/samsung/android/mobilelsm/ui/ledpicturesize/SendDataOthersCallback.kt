/*
 * Wraps a no-argument callback as a function object that forwards each call.
 */
package com.samsung.android.mobilelsm.ui.ledpicturesize

internal class SendDataOthersCallback(private val callback: () -> Unit) : () -> Unit {
    override operator fun invoke() = callback()

}
