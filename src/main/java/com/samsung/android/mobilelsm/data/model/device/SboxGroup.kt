/*
 * Holds a named set of Sbox devices with expand and select flags, keeping the group's selection in
 * step with its children.
 */
package com.samsung.android.mobilelsm.data.model.device

import android.util.Log

data class SboxGroup(
    var id: Int = 0,
    var name: String = "",
    var listSbox: MutableList<Sbox> = mutableListOf(),
    var isExpanded: Boolean = false,
    var isSelected: Boolean = false
) {

    companion object {
        private val TAG = SboxGroup::class.simpleName
    }

    fun unSelectedSboxGroup() {
        isSelected = false
        listSbox.forEach { it.unSelectedSbox() }
    }

    fun checkChildrenSelected() {
        // An empty listSbox also counts as all selected.
        isSelected = listSbox.all { it.isSelected }
        Log.d(TAG, "checkChildrenSelected --> $isSelected")
    }
}
