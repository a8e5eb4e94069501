/*
 * Suspending extension that waits 100 ms, then opens the IG order popup on rlSelectIGOrder with
 * the Sbox's igOrderType and onSelectIGOrder as its action.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.view.PopupMenu

import kotlinx.coroutines.delay

internal suspend fun SboxModelAdapter.SboxModelViewHolder.showSelectIGOrderPopup(sbox: Sbox) {
    // Short pause before the popup is shown
    delay(100L)
    // Cancelling the coroutine during the delay skips the popup.
    PopupMenu.showPopupIGOrder(
        view = itemBinding.layoutUpper.rlSelectIGOrder,
        popupView = popupIGOrderView,
        popupWindow = popupIGOrderWindow,
        igOrderType = sbox.igOrderType,
        action = ::onSelectIGOrder
    )
}
