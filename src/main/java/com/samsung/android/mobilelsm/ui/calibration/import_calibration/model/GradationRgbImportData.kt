/*
 * Wraps an optional list of per-module gradation records, null unless supplied.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration.model

data class GradationRgbImportData(
    val modules: List<GradationRgbModuleData>? = null
)
