/*
 * Wraps an optional list of ModuleRGBCabinetData records, null unless supplied.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration.model

data class ModuleRGBImportData(
    val list: List<ModuleRGBCabinetData>? = null
)
