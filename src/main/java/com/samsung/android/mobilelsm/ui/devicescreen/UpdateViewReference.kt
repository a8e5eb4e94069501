/*
 * Callback wrapper that asks the given fragment to redraw its view.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

internal class UpdateViewReference(private val receiver: HomeContentFragment) : () -> Unit {
    override fun invoke() {
        receiver.updateView()
    }
}
