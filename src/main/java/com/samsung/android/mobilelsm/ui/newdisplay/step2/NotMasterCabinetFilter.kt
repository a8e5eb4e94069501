/*
 * Acts as a predicate that keeps cabinet groups whose IP is not in the given master cabinet IP
 * list, and can be passed to filter calls.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

class NotMasterCabinetFilter(private val listMasterCabinetIp: List<String>) : (CabinetGroup) -> Boolean {
    override fun invoke(it: CabinetGroup): Boolean {
        if (!listMasterCabinetIp.contains(it.ip))
            return true
        return false
    }
}
