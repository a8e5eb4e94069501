/*
 * Outcome of an sbox data operation: Success and Failed each carry an integer list, Error carries
 * text.
 */
package com.samsung.android.mobilelsm.data.model.state

import java.util.ArrayList

sealed class SboxDataState {
    data class Success(val data: ArrayList<Int> ) : SboxDataState()
    data class Failed(val data: ArrayList<Int>) : SboxDataState()
    data class Error(val message: String) : SboxDataState()
}
