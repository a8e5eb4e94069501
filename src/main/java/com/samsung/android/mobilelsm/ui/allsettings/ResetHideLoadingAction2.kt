/*
 * Hides the main activity's data-loading dialog, behaving the same as ResetHideLoadingAction1.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.utils.ext.getMainActivity

class ResetHideLoadingAction2(
    private val fragment: AllSettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.getMainActivity().hideDialogLoadingData()
    }
}
