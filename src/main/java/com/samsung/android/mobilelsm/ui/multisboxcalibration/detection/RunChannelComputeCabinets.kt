package com.samsung.android.mobilelsm.ui.multisboxcalibration.detection

/**
 * 전체 Cabinet 수 계산
 */
internal fun SboxLayoutDetectionViewModel.runChannelComputeCabinets() {
    // Delegates the cabinet count to computeNumOfAllCabinets.
    computeNumOfAllCabinets()
}
