/*
 * Handles the outcome of a power mode request by updating the settings UI and then hiding the main
 * activity's progress dialog.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import android.util.Log

import com.samsung.android.mobilelsm.utils.ext.getMainActivity

class PowerModeEventHandler(
    private val fragment: AllSettingsFragment,
    private val powerMode: Int
) : (Boolean) -> Unit {

    override fun invoke(isReturning: Boolean) {
        Log.d(AllSettingsFragment.TAG, "onPowerEvent: Return $isReturning")
        // On success the requested mode is shown, and the progress dialog is hidden from the
        // update's callback.
        if (isReturning) {
            fragment.updateUIOnPowerEvent(powerMode) {
                fragment.getMainActivity().hideDialogProcess()
            }
        } else {
            // Power event failed: fall back to mode 0
            fragment.updateUIOnPowerEvent(0) {
                fragment.getMainActivity().hideDialogProcess()
            }
        }
    }
}
