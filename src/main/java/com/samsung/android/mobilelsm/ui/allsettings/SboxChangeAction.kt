/*
 * Rebuilds the settings screen after an sbox is selected by resetting the list view and category
 * status, then reloading all data.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import android.util.Log

import com.samsung.android.mobilelsm.data.model.device.Sbox

class SboxChangeAction(
    private val sbox: Sbox,
    private val fragment: AllSettingsFragment,
    private val requireUpdateAdapter: Boolean
) : () -> Unit {

    override fun invoke() {
        Log.d(AllSettingsFragment.TAG, "onSelectedSbox: ${sbox.ip}")

        fragment.apply {
            initListView()
            initStatusOfCategory()
        }

        fragment.apply {
            // Clearing before getAllData keeps rows from the previous sbox out of the new load.
            if (requireUpdateAdapter) {
                sboxSettingAdapter.clearListAdapter()
                mViewModel.updateListSetting()
            }
            getAllData()
        }
    }
}
