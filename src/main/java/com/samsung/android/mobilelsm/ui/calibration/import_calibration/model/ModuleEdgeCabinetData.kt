/*
 * Holds a cabinet id, cc and a nullable nested integer list that has no default, so it must be
 * passed explicitly.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration.model

data class ModuleEdgeCabinetData(
    val cabinetId: Int,
    val cc: Int,
    val list: List<List<Int>>?
)
