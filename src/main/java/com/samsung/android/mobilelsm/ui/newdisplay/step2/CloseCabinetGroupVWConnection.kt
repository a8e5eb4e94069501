/*
 * Closes the VW device connection for the given Sbox by passing it to the view model.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.Sbox

fun closeCabinetGroupVWConnection(viewModel: Step2ViewModel, sb: Sbox) {
    viewModel.closeVWDeviceConnection(sb)
}
