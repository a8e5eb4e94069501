/*
 * Handles a picked IG resolution. It shows the string unchanged, saves it on currentSbox and
 * rechecks whether Next can be enabled.
 */
package com.samsung.android.mobilelsm.ui.editconnection

class IgResolutionSelectedListener(
    private val fragment: EditConnectionFragment
) : (String) -> Unit {
    override fun invoke(resolution: String) {
        fragment.binding.layoutEditConnectionContent.layoutSBox.tvResolution.text = resolution
        fragment.currentSbox!!.igResolution = resolution
        fragment.viewModel.setEnableNextButton(fragment.isAbleNext)
    }
}
