/*
 * Wraps a no-argument callback as a function object that forwards each call.
 */
package com.samsung.android.mobilelsm.ui.ledpicturesize

internal class SendDataLedCallback1(private val callback: () -> Unit) : () -> Unit {
    override operator fun invoke() = callback()

}
