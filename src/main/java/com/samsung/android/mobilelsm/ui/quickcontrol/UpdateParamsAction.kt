/*
 * Callback whose only step asks the fragment to update its parameters.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

internal class UpdateParamsAction(
    private val fragment: QuickControlFragment
) : () -> Unit {
    override fun invoke() {
        fragment.updateParams()
    }
}
