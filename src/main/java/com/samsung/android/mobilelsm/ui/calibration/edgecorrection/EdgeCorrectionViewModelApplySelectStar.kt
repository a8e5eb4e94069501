/*
 * Passes the star checkbox state unchanged to setSelectStar.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection

internal fun EdgeCorrectionViewModel.applySelectStar(isChecked: Boolean) {
    setSelectStar(isChecked)
}
