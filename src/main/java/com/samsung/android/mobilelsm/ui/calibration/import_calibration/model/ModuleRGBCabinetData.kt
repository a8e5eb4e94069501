/*
 * Holds a cabinet id, cc and a nested integer list that defaults to null.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration.model

data class ModuleRGBCabinetData(
    val cabinetId: Int,
    val cc: Int,
    val list: List<List<Int>>? = null
)
