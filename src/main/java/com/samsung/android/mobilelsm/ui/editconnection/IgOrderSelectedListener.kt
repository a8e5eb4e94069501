/*
 * Handles an IG order choice by showing its label. It then stores the order type on currentSbox
 * and rechecks the Next button.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import com.samsung.android.mobilelsm.R

class IgOrderSelectedListener(
    private val fragment: EditConnectionFragment
) : (Int) -> Unit {
    override fun invoke(orderType: Int) {
        fragment.binding.layoutEditConnectionContent.layoutSBox.iGOrder.text =
            when (orderType) {
                // Order type 1 shows the Z order label and 2 the reversed N order label. Any other
                // value, such as 0, shows the select prompt but is still stored below.
                1 ->
                    fragment.requireContext()
                        .getString(R.string.LFD_SID_PCSW_CBMAR_Z_ORDER)
                2 ->
                    fragment.requireContext()
                        .getString(R.string.LFD_SID_PCSW_CBMAR_REVERSED_N_ORDER)
                else ->
                    fragment.requireContext()
                        .getString(R.string.LFD_SID_PCSW_CBMAR_SELECT_IG_ORDE)
            }
        fragment.currentSbox!!.igOrderType = orderType
        fragment.viewModel.setEnableNextButton(fragment.isAbleNext)
    }
}
