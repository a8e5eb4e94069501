/*
 * Ends the pull-to-refresh indicator when the load came from a refresh, then updates the
 * fragment's lists.
 */
package com.samsung.android.mobilelsm.ui.allsettings

class RefreshAllDataAction(
    private val isRefresh: Boolean,
    private val fragment: AllSettingsFragment
) : () -> Unit{

    override fun invoke() {
        if (isRefresh) {
            fragment.binding.refreshLayout.isRefreshing = false
        }
        fragment.updateAllList()
    }
}
