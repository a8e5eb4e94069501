/*
 * Handles a button command's result by warning on failure and then refreshing the screen in one of
 * two ways, each ending with the applying dialog hidden.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import android.widget.Toast
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.features.Param

// Named lambda for onButtonEvent callback
internal class HomeContentFragmentButtonClickCallback(
    private val fragment: HomeContentFragment,
    private val param: Param
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // The failure toast does not return early, so the refresh below still runs and the dialog
        // shown in onButtonClickEvent still gets hidden.
        if (!isSuccess) {
            Toast.makeText(fragment.context, R.string.function_is_not_available, Toast.LENGTH_LONG).show()
        }
        // These four features reload sbox data first, and the dialog is hidden by the callback
        // handed to refreshSboxData rather than here.
        if ((param.name == "DICOM Simulation Mode" ||
                    param.name == "Director Mode" ||
                    param.name == "Adaptive Picture" ||
                    param.name == "Picture Enhancer")
        ) {
            fragment.refreshSboxData(HomeContentFragmentHideApplyingDialogCallback(fragment))
        } else {
            fragment.quickControlAdapter.notifyDataSetChanged()
            fragment.applyingDialog.hide()
        }
    }
}
