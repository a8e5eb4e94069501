/*
 * Handles the result of a setting change, where the triple carries group and child positions, a
 * flag and a nullable outcome. A non-null outcome closes the applying dialog and redraws the row,
 * while a null outcome redraws the row only when the flag is set.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import android.widget.Toast

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.features.Param

class ButtonClickResultHandler(
    private val fragment: AllSettingsFragment,
    private val param: Param
) : (Triple<Pair<Int, Int>, Boolean, Boolean?>) -> Unit {

    override fun invoke(result: Triple<Pair<Int, Int>, Boolean, Boolean?>) {
        result.third?.let {
            if (!it) {
                fragment.applyingDialog.dismiss()
                Toast.makeText(
                    fragment.context,
                    R.string.function_is_not_available,
                    Toast.LENGTH_LONG
                ).show()
                fragment.mViewModel.checkConnectionStatus()
            } else {
                when (param.name) {
                    "Picture Enhancer", "DICOM Simulation Mode", "Adaptive Picture", "Director Mode" -> {
                        // For these four parameters the dialog closes only after the sbox settings
                        // finish refreshing.
                        fragment.refreshSboxSetting {
                            fragment.applyingDialog.dismiss()
                        }
                    }
                    else -> fragment.applyingDialog.dismiss()
                }
            }
            // Gradation CC is addressed by the child position alone, and other parameters by group
            // and child position.
            if (param.name == "Gradation CC") fragment.sboxSettingAdapter.notifyItemChanged(result.first.second)
            else fragment.sboxSettingAdapter.notifyItemChangedAtChildPosition(result.first.first, result.first.second)
        }
        if (result.second && result.third == null)
            fragment.sboxSettingAdapter.notifyItemChangedAtChildPosition(result.first.first, result.first.second)
    }
}
