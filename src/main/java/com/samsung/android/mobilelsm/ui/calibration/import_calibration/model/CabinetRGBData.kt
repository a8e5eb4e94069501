/*
 * Holds one cabinet's id, cc and an optional integer list, null by default.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration.model

data class CabinetRGBData(
    val cabinetId: Int,
    val cc: Int,
    val list: List<Int>? = null
)
