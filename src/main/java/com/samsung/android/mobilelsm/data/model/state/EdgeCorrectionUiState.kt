/*
 * Three states a consumer branches on: Loading with an optional message, Success with optional
 * Sbox, timestamp and init flag, or Error wrapping an exception.
 */
package com.samsung.android.mobilelsm.data.model.state

import com.samsung.android.mobilelsm.data.model.device.Sbox

sealed class EdgeCorrectionUiState {
    data class Loading(val message: Int?) : EdgeCorrectionUiState()
    data class Success(val sbox: Sbox?, val timestamp: Long?, val isInnit: Boolean = false, val message : Int?): EdgeCorrectionUiState()
    data class Error(val message: Exception): EdgeCorrectionUiState()
}
