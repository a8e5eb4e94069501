/*
 * Suspending routine that recalculates the height of each cabinet group row in the fragment's
 * adapter, using the indices of the given list. It does this twice, hiding the list during a 100
 * ms pause, then shows it and closes the loading dialog.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import android.view.View

import com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType
import com.samsung.android.mobilelsm.utils.ext.mainActivity

import kotlinx.coroutines.delay

class ResetHeightRecyclerView(
    private val currentList: List<CabinetGroupType>,
    private val fragment: EditConnectionFragment
) {
    suspend fun run() {
        for (index in currentList.indices) {
            fragment.adapter.updateHeightItem(index)
        }
        fragment.adapter.notifyDataSetChanged()
        fragment.binding.recyclerList.visibility = View.GONE
        // Heights are computed again after the pause and before the list is made visible.
        delay(100)
        for (index in currentList.indices) {
            fragment.adapter.updateHeightItem(index)
        }
        fragment.binding.recyclerList.visibility = View.VISIBLE
        fragment.adapter.notifyDataSetChanged()
        // The loading dialog closes only at the end, after the list is visible again.
        fragment.mainActivity.hideDialogLoadingData()
    }
}
