package com.samsung.android.mobilelsm.ui.devicescreen

// Named lambda for refreshSboxData callback (calls applyingDialog.hide())
internal class HomeContentFragmentHideApplyingDialogCallback(private val fragment: HomeContentFragment) : () -> Unit {
    /**
     * Closes the dialog shown by onButtonClickEvent after the sbox data refresh completes.
     */
    override fun invoke() {
        fragment.applyingDialog.hide()
    }
}
