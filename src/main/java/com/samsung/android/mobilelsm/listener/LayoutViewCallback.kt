/*
 * Callbacks from a cabinet layout view back to its host, each a no-op by default, so a host
 * implements only what it uses.
 */
package com.samsung.android.mobilelsm.listener

import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetDetailView
import com.samsung.android.mobilelsm.data.model.device.CabinetGroupDetailView
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.TouchingItemDetail

interface LayoutViewCallback {
    /**
     * Reports the drawn cabinets with the child height; width, row and column default to zero when
     * a caller omits them.
     */
    fun onDrawFinish(
        listCabinet: List<Cabinet>,
        heightChild: Float,
        widthChild: Float = 0f,
        rowNumber: Int = 0,
        colNumber: Int = 0
    ) {
    }

    fun onItemClick(cabinetDetailView: CabinetDetailView, sbox: Sbox) {}
    fun onGroupClick(cabinetGroupDetailView: CabinetGroupDetailView, sbox: Sbox) {}
    /**
     * Overload keyed by a group IP and cabinet ID rather than view objects; Kotlin picks it by
     * argument types.
     */
    fun onItemClick(groupIP: String, cabinetID: Int) {}
    fun onPressed(cabinetDetailView: CabinetDetailView, sbox: Sbox, isPressCheckBox: Boolean) {}
    fun onDragItem(listCabinet: List<Cabinet>) {}
    fun onDeselectAll() {}
    fun onItemCabinetClick(listTouchingItem: List<TouchingItemDetail>) {}
    fun onAssignLayoutCompleted() {}
    /**
     * Lets the layout ask its host to enable or disable scrolling.
     */
    fun setScrollState(scrollable: Boolean) {}
}
