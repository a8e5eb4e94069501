/*
 * Handles the result of applying one setting; result.first holds the two positions of the changed
 * row. A non-null third value marks a finished apply, and if it is false a toast reports the
 * function as unavailable.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import android.widget.Toast
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.features.Param

internal class SettingsResultHandler(
    private val fragment: QuickControlFragment,
    private val param: Param
) : (Triple<Pair<Int, Int>, Boolean, Boolean?>) -> Unit {
    override fun invoke(result: Triple<Pair<Int, Int>, Boolean, Boolean?>) {
        val flag: Boolean? = result.third
        if (flag != null) {
            if (!flag) {
                Toast.makeText(
                    fragment.context,
                    R.string.function_is_not_available,
                    Toast.LENGTH_LONG
                ).show()
            }
            // Changing one of these functions reloads all function data
            val restartParamNames = arrayOf(
                "DICOM Simulation Mode", "Director Mode",
                "Adaptive Picture", "Picture Enhancer"
            )
            // The four listed names reload all function data, and ApplyDismissAction updates
            // params and closes the dialog afterwards. Any other setting redraws only its row and
            // the quick list, then closes the dialog here.
            if (restartParamNames.contains(param.name)) {
                fragment.mViewModel.initDataFunctions(ApplyDismissAction(fragment))
            } else {
                fragment.sboxSettingAdapter.notifyItemChangedAtChildPosition(
                    result.first.first,
                    result.first.second
                )
                fragment.quickControlAdapter.notifyDataSetChanged()
                fragment.applyingDialog.dismiss()
            }
        }
        // A true second value with a null third only redraws the changed row, and this handler
        // leaves the dialog open.
        if (result.second && result.third == null) {
            fragment.sboxSettingAdapter.notifyItemChangedAtChildPosition(
                result.first.first,
                result.first.second
            )
        }
    }
}
