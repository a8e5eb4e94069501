package com.samsung.android.mobilelsm.ui.newdisplay

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

/**
 * Reads the cabinet modules of the cabinet group; the result is not used.
 * */
fun fetchCabinetModules(cabinetGroup: CabinetGroup) {
    // Accesses the property and discards the value.
    cabinetGroup.getCabinetModules()
}
