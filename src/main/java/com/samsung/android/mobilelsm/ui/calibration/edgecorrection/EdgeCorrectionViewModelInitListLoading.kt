/*
 * Puts the screen into the Loading state, with a null payload, through handleState.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection

import com.samsung.android.mobilelsm.data.model.state.EdgeCorrectionUiState

internal fun EdgeCorrectionViewModel.initListLoading() {
    handleState(EdgeCorrectionUiState.Loading(null))
}
