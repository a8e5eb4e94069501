/*
 * Reacts to the auto-set-ID toggle. It syncs the checkbox, recomputes the starting ID from the
 * typed text and updates the RS-232 dimming. It then rebuilds the IP list for the current matrix
 * size and refreshes the cable list and the Next button state.
 */
package com.samsung.android.mobilelsm.ui.editconnection

class AutoSetIdCheckedListener(
    private val fragment: EditConnectionFragment
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        fragment.cbAutoSetID.isChecked = checked

        fragment.setStartingId(checked, fragment.etStartingId.text.toString())

        fragment.handleDimRs232(checked)

        fragment.initIpListByMatrixSize(
            fragment.vwDeviceAsSbox.ip,
            fragment.matrixSize
        )

        fragment.rs232CableAdapter.notifyDataSetChanged()
        fragment.viewModel.setEnableNextButton(fragment.isAbleNext)
    }
}
