/*
 * Wraps an optional list of CabinetRGBData records; the list is null unless supplied.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration.model

data class CabinetRGBImportData(
    val list: List<CabinetRGBData>? = null
)
