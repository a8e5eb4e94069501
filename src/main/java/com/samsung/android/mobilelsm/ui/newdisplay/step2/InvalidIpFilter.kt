/*
 * Predicate object that is true for a cabinet group whose IP address check fails.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

private object InvalidIpFilter : (CabinetGroup) -> Boolean {

    override fun invoke(cabinetGroup: CabinetGroup): Boolean {
        // Negated so that a filter with this object keeps only the failing groups.
        return !cabinetGroup.isValidIPAddress()
    }
}
