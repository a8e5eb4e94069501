/*
 * A sealed set of UI events for an edge-correction screen, so a `when` over them can be exhaustive
 * without an `else` branch.
 */
package com.samsung.android.mobilelsm.data.model.state

import android.view.View
import com.samsung.android.mobilelsm.data.model.device.Sbox

sealed class EdgeCorrectionUiEvent {
    object LoadingData : EdgeCorrectionUiEvent()
    data class BackupEdge(val sbox: Sbox) : EdgeCorrectionUiEvent()
    data class RestoreBackup(val sbox: Sbox) : EdgeCorrectionUiEvent()
    data class Done(val isBack: Boolean = false) : EdgeCorrectionUiEvent()
    /**
     * Preview, Apply and Clear default information to 0, 1 and 2, so default-built instances
     * differ by that value.
     */
    data class Preview(val information: Int = 0) : EdgeCorrectionUiEvent()
    /**
     * Holds a View reference, which keeps that view reachable while the event is retained.
     */
    data class OpenMenu(val view: View) : EdgeCorrectionUiEvent()
    object Navigation : EdgeCorrectionUiEvent()
    object Minus : EdgeCorrectionUiEvent()
    object Add : EdgeCorrectionUiEvent()
    data class Apply(val information: Int = 1) : EdgeCorrectionUiEvent()
    data class Clear(val information: Int = 2) : EdgeCorrectionUiEvent()
    object ShowApplyDialog : EdgeCorrectionUiEvent()
    object HideApplyDialog : EdgeCorrectionUiEvent()
    object DeselectAll : EdgeCorrectionUiEvent()
    object ResetDataDevice : EdgeCorrectionUiEvent()
}
