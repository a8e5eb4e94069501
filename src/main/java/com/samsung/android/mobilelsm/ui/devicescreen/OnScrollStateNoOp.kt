/*
 * Scroll-state callback that does nothing. One shared instance serves every caller.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

internal object OnScrollStateNoOp : () -> Unit {
    override fun invoke() {
    }
}
