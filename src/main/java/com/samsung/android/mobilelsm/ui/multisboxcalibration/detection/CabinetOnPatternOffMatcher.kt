/*
 * Builds a predicate that is true for a cabinet and group pair whose cabinet id and group ip both
 * match the given cabinet.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.detection

import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

internal fun matchCabinetOnPatternOff(cabinet: Cabinet): (Pair<Cabinet, CabinetGroup>) -> Boolean =
    { it.first.id == cabinet.id && it.second.ip == cabinet.cabinetGroupIp }
