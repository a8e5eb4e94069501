package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

/**
 * Start of the gain calibration: every selected module's gradation CC is set to the neutral 36
 * values of 1 shl 14 and the CC write to the cabinets is started; checkCcStatus then waits for it.
 */
internal fun processImageGain(viewModel: SboxsCalibrationViewModel) {
    // Only selected modules are reset to neutral; unselected modules keep whatever CC they already
    // hold.
    viewModel.sboxs.forEach { sbox ->
        sbox.cabinetGroups.forEach { group ->
            group.listCabinet.forEach { cabinet ->
                cabinet.modules.filter { it.isSelected }.forEach { module ->
                    module.currentGradationCC = IntArray(36) { 1 shl 14 }
                }
            }
        }
    }
    // Runs after the reset so the CC write carries the neutral values.
    viewModel.initCCMatrix()
}
