/*
 * Disconnects the given cabinet group by delegating to its disconnect call.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

fun masterCabinetGroupDisconnect(cabinetGroup: CabinetGroup) {
    cabinetGroup.disconnect()
}
