/*
 * Opens the IG order popup anchored to a view, preselecting currentSbox's igOrderType, and sends
 * the choice to IgOrderSelectedListener.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import android.view.View

import com.samsung.android.mobilelsm.utils.view.PopupMenu

import kotlinx.coroutines.delay

class IgOrderPopupDisplay(
    private val view: View,
    private val fragment: EditConnectionFragment
) {
    suspend fun show() {
        // Suspends 100 ms before showing the popup, so show must be called from a coroutine.
        delay(100L)
        PopupMenu.showPopupIGOrder(
            view,
            fragment.popupIGOrderView,
            fragment.popupIGOrderWindow,
            fragment.currentSbox!!.igOrderType,
            IgOrderSelectedListener(fragment)
        )
    }
}
