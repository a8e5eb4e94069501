/*
 * Walks every sbox, cabinet group and cabinet, and fills the gradation array of each selected
 * module whose current array is empty. Arrays that already hold values, even short ones, are left
 * as they are.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

internal fun SboxsCalibrationViewModel.initEmptyGradations() {
    sboxs.forEach { sbox ->
        sbox.cabinetGroups.forEach { group ->
            group.listCabinet.forEach { cabinet ->
                cabinet.modules.forEach { module ->
                    if (module.isSelected && module.currentGradationCC.isEmpty()) {
                        // Selected modules without gradation data get 36 default values
                        module.currentGradationCC = IntArray(36)
                        // Every entry becomes 16384, so the module holds a full array when its
                        // values are later compared or sent.
                        repeat(36) { index ->
                            module.currentGradationCC[index] = 16384
                        }
                    }
                }
            }
        }
    }
}
