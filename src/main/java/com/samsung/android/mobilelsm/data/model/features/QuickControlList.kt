/*
 * Keeps a list of QuickControl entries and derives, for the sbox selected in MdcDataStore, its
 * controls ordered by indexes.
 */
package com.samsung.android.mobilelsm.data.model.features

import com.samsung.android.mobilelsm.data.MdcDataStore

data class QuickControlList(
    var quickControlCount: Int = 0, var dataQuickControl: MutableList<QuickControl> = mutableListOf()
) {
    var listQuickControlIdOfSbox: List<Int> = emptyList()

    fun initListQuickControlData() {
        // Must be rerun whenever dataQuickControl or the selected sbox changes. For example,
        // entries with indexes 3 and 1 list the paramId of index 1 first.
        listQuickControlIdOfSbox = dataQuickControl.filter { it.sboxID == MdcDataStore.selectedSbox.id }.sortedBy { it.indexes }.map { it.paramId }
    }

    fun getQuickControlByParamIdAndSboxId(paramId: Int, sboxId: Int): IndexedValue<QuickControl>? {
        // The index returned is the position in the filtered, sorted list, not in
        // dataQuickControl. If sboxId differs from the selected sbox id, the result is always
        // null.
        return dataQuickControl.filter { it.sboxID == MdcDataStore.selectedSbox.id }.sortedBy { it.indexes }.withIndex().find { it.value.paramId == paramId && it.value.sboxID == sboxId }
    }

    companion object {
        private var TAG = QuickControlList::class.simpleName
        const val ADD_ITEM = 0
        const val REMOVE_ITEM = 1
    }
}
