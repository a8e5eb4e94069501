/*
 * A callback that sets the fragment's isStop flag and hides the loading dialog.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import com.samsung.android.mobilelsm.utils.ext.getMainActivity

class StopAndHideDialog(val fragment: CreateReportFragment): () -> Unit {
    override fun invoke() {
        fragment.isStop = true
        fragment.getMainActivity().hideDialogLoadingData()
    }
}
