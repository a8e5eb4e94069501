/*
 * Sends pattern value 255 through setPattern to the pair's group, addressed by the pair's cabinet
 * id.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.detection

import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

internal fun SboxLayoutDetectionViewModel.stopProcessCabinet(cabinetAndGroup: Pair<Cabinet, CabinetGroup>) {
    setPattern(255, cabinetAndGroup.second, cabinetAndGroup.first.id)
}
