/*
 * Callback that refreshes the fragment's parameters and then closes its applying dialog.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

internal class ApplyDismissAction(
    private val fragment: QuickControlFragment
) : () -> Unit {
    override fun invoke() {
        fragment.updateParams()
        fragment.applyingDialog.dismiss()
    }
}
