/*
 * Groups four optional import sections (gradation RGB, module RGB, module edge, cabinet RGB); each
 * defaults to null, so readers must null-check every section before use.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration.model

data class CalibrationImportData(
    val gradationRgbImportData: GradationRgbImportData? = null,

    val moduleRGBImportData: ModuleRGBImportData? = null,

    val moduleEdgeImportData: ModuleEdgeImportData? = null,

    val cabinetRGBImportData: CabinetRGBImportData? = null
)
