/*
 * Forwards setNameToSbox to the fragment's viewModel without adding logic.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

private fun Step2Fragment.setNameToSbox() {
    viewModel.setNameToSbox()
}
