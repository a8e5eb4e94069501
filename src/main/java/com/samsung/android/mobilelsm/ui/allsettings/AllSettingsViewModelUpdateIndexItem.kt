/*
 * Writes a one-based position for one quick control, both to the store by id and to the object
 * itself; index 0 becomes 1, and an out-of-range index throws.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.QuickControl

internal class AllSettingsViewModelUpdateIndexItem(
    private val store: MdcDataStore.Companion,
    private val listQuickControl: List<QuickControl>,
    private val index: Int
) {
    suspend fun run() {
        store.updateIndexQuickControlByID(listQuickControl[index].id, index + 1)
        listQuickControl[index].indexes = index + 1
    }

}
