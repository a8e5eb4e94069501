/*
 * Predicate that matches only a group param named exactly "Calibration"; the match is
 * case-sensitive.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import com.samsung.android.mobilelsm.data.model.features.GroupParam

internal object UpdateAdaptersDataFilter : (GroupParam) -> Boolean {
    override fun invoke(param: GroupParam): Boolean {
        return param.name == "Calibration"
    }
}
