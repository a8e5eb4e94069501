/*
 * Sort key selector that returns a cabinet's id.
 */
package com.samsung.android.mobilelsm.ui.editlayout

import com.samsung.android.mobilelsm.data.model.device.Cabinet

object SortCabinetById : (Cabinet) -> Comparable<Int> {
    override fun invoke(cbn: Cabinet): Int = cbn.id
}
