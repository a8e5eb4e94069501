/*
 * Suspending extension that waits 100 ms, then opens the model popup on rlSelectModelType, passing
 * index as position and the Sbox's modelType, with onSelectModelType as its action.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.view.PopupMenu

import kotlinx.coroutines.delay

internal suspend fun SboxModelAdapter.SboxModelViewHolder.showSelectModelTypePopup(index: Int, sbox: Sbox) {
    // Short pause before the popup is shown
    delay(100L)
    // Cancelling the coroutine during the delay skips this call.
    PopupMenu.showPopupModel(
        view = rlSelectModelType,
        action = ::onSelectModelType,
        popupView = popupView,
        popupWindow = popupWindow,
        position = index,
        modelType = sbox.modelType
    )
}
