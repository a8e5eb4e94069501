/*
 * Predicate that matches only parameters named exactly "LCD Calibration".
 */
package com.samsung.android.mobilelsm.ui.search

import com.samsung.android.mobilelsm.data.model.features.Param

object LcdCalibrationFilter : Function1<Param, Boolean> {
    override fun invoke(it: Param) = it.name == "LCD Calibration"
}
