/*
 * Counts the selected modules in every sbox, cabinet group and cabinet into moduleSelectedCount,
 * and tags each selected module with its cabinet's id.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

internal suspend fun SboxsCalibrationViewModel.countSelectedModules() {
    // Reset so that a repeated count does not add to the previous total.
    moduleSelectedCount = 0
    sboxs.forEach { sbox ->
        sbox.cabinetGroups.forEach { group ->
            group.listCabinet.forEach { cabinet ->
                cabinet.modules.forEach { module ->
                    if (module.isSelected) {
                        moduleSelectedCount++
                        module.cabinetId = cabinet.id
                    }
                }
            }
        }
    }
}
