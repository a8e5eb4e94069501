/*
 * Opens the IG resolution popup anchored to a view, using the fragment's popup view and window.
 * The popup is marked with currentSbox's igResolution, and a pick goes to
 * IgResolutionSelectedListener.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import android.view.View

import com.samsung.android.mobilelsm.utils.view.PopupMenu

class IgResolutionPopupDisplay(
    private val view: View,
    private val fragment: EditConnectionFragment
) {
    fun show() {
        PopupMenu.showPopupIGResolution(
            view,
            IgResolutionSelectedListener(fragment),
            fragment.popupIGResolutionView,
            fragment.popupIGResolutionWindow,
            fragment.currentSbox!!.igResolution
        )
    }
}
