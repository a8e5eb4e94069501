/*
 * Default-empty callbacks for clicks, favorites, commands and power mode on Param items.
 */
package com.samsung.android.mobilelsm.listener

import com.samsung.android.mobilelsm.data.model.features.Param

interface SettingsListener {
    fun onClickIconItem(param: Param, position: Int) {}
    /**
     * Passes both group and item positions with the param and its types, so the handler can locate
     * the tapped item.
     */
    fun onClickItem(
        paramType: Int,
        groupFunctionType: String,
        param: Param,
        groupPosition: Int,
        itemPosition: Int,
    ) {
    }

    fun onButtonClickEvent(param: Param, index: Int) {}

    fun onClickFavoriteIcon(param: Param) {}

    fun onTriggerRelativeCommand(param: Param){}

    fun onPowerModeEvent(param: Param, powerMode: Int){}

}
