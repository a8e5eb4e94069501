/*
 * After a power event, reloads adapter data through the callback, then hides the main activity's
 * progress dialog.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import com.samsung.android.mobilelsm.utils.ext.getMainActivity

internal class UpdateUiOnPowerEventAction(
    private val callback: SettingsCallback,
    private val fragment: QuickControlFragment
) : () -> Unit {
    override fun invoke() {
        callback.updateAdaptersData()
        fragment.getMainActivity().hideDialogProcess()
    }
}
