/*
 * Tells the fragment's quick control adapter that its whole data set changed, so it redraws every
 * item.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

internal class NotifyQuickControlChanged(
    private val fragment: HomeContentFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.quickControlAdapter.notifyDataSetChanged()
    }
}
