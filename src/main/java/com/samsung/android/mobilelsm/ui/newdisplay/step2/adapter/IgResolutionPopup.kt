/*
 * Opens the IG resolution popup for one S-Box row, anchored to the resolution selector inside that
 * row's cabinet layout, and passes in the item's current igResolution.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter

import android.view.View
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.utils.view.PopupMenu

fun SboxModelAdapter.SboxModelViewHolder.showIgResolutionPopup(item: Sbox) {
    val anchor = itemBinding.layoutCabinetIP4KOr2K.findViewById<View>(R.id.rlSelectIGResolution)
    // The chosen string goes to a SboxModelViewHolderOnSelectIGResolution bound to this holder,
    // and the popup view and window passed below belong to the holder itself.
    val action: (String) -> Unit = SboxModelViewHolderOnSelectIGResolution(this)
    PopupMenu.showPopupIGResolution(
        anchor,
        action,
        this.popupIGResolutionView,
        this.popupIGResolutionWindow,
        item.igResolution
    )
}
