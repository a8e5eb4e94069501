/*
 * Forwards only the cabinet group's ip to the data store's cabinet-info deletion by ip.
 */
package com.samsung.android.mobilelsm.ui.newdisplay

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

internal fun deleteCabinetInfo(
    it: MdcDataStore.Companion,
    cg: CabinetGroup,
) = it.deleteCabinetInfoByCabinetGroupIp(cg.ip)
