/*
 * Redraws each setting touched by a related command, passing its category name and list positions
 * to the fragment in list order.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.data.model.features.Param

class RelativeCommandHandler(
    private val fragment: AllSettingsFragment
) : (List<Triple<Param, Int, Int>>) -> Unit {

    override fun invoke(listData: List<Triple<Param, Int, Int>>) {
        listData.forEach { (param, groupPosition, childPosition) ->
            fragment.invalidateGroupFunctionUI(param.categoryName, groupPosition, childPosition)
        }
    }
}
