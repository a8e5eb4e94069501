/*
 * Predicate that accepts only a group param whose name is exactly "Calibration".
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import com.samsung.android.mobilelsm.data.model.features.GroupParam

internal object InitListViewFilter : (GroupParam) -> Boolean {
    override fun invoke(param: GroupParam): Boolean {
        return param.name == "Calibration"
    }
}
