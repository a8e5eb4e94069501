/*
 * Keys a list of integer triples by cabinet id, module id and cc; every field is required.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration.model

data class GradationRgbModuleData(
    val cabinetId: Int,
    val moduleId: Int,
    val cc: Int,
    val rgbList: List<Triple<Int, Int, Int>>
)
