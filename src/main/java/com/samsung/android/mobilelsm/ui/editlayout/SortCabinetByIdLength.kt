/*
 * Sort key giving the length of a cabinet's id as text, so id 123 gives 3.
 */
package com.samsung.android.mobilelsm.ui.editlayout

import com.samsung.android.mobilelsm.data.model.device.Cabinet

object SortCabinetByIdLength : (Cabinet) -> Comparable<Int> {
    override fun invoke(cbn: Cabinet): Int = cbn.id.toString().length
}
