/*
 * Returns a deferred action that stores the given cabinet through setCabinetItem when invoked.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration

import com.samsung.android.mobilelsm.data.model.device.Cabinet

fun CabinetCalibrationViewModel.cabinetItemSetter(
    item: Cabinet
): () -> Unit = {
    setCabinetItem(item)
}
