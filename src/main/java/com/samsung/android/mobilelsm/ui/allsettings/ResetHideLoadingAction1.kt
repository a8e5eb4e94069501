/*
 * Hides the main activity's data-loading dialog each time it is invoked.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.utils.ext.getMainActivity

class ResetHideLoadingAction1(
    private val fragment: AllSettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.getMainActivity().hideDialogLoadingData()
    }
}
