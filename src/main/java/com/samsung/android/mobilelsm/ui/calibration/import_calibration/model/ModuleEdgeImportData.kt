/*
 * Wraps an optional list of ModuleEdgeCabinetData records, null unless supplied.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration.model

data class ModuleEdgeImportData(
    val list: List<ModuleEdgeCabinetData>? = null
)
