/*
 * Resets one cabinet's pattern by passing the fixed value 255, its group and its id to the view
 * model's setPattern.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.detection

import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

fun resetPatternForCabinet(
    model: SboxLayoutDetectionViewModel,
    cabinetGroup: CabinetGroup,
    cabinet: Cabinet
) {
    model.setPattern(
        255,
        cabinetGroup,
        cabinet.id
    )
}
