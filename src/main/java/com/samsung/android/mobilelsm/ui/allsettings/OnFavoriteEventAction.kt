/*
 * Adds or removes a setting from the quick-control list according to its current selection. Adding
 * is refused when the list size equals MAX_CONTROL_IN_DB, and removing is refused when it equals
 * the model type's minimum. Each refusal posts a message instead.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param

fun onFavoriteEventAction(
    itemChanged: Param,
    model: AllSettingsViewModel,
    modelType: Int
) {
    val quickList = MdcDataStore.listParam.listQuickControlParam
    val listSize = quickList.size
    if (!itemChanged.isSelected) {
        if (listSize == MdcDataStore.MAX_CONTROL_IN_DB) {
            model.setMessage(R.string.LFD_SID_B2BMO_CBAUG__ADDED_THE_MAXIMUM_NUMBER_OF_LIST_ITEMS_UNPIN)
        } else {
            // no error : add to quick control
            itemChanged.reverseSelectedValue()
            model.addItem(param = itemChanged)
        }
    } else {
        if (listSize == MdcDataStore.getMinFavorite(modelType)) {
            model.setMessage(R.string.min_quick_settings_message)
        } else {
            // The selection flag is flipped before the model call on both paths.
            itemChanged.reverseSelectedValue()
            model.removeAndEditIndexItem(itemChanged)
        }
    }
}
