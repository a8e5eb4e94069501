/*
 * Supplies the two pages of the report-creation pager, building a fresh fragment through
 * newInstance whenever the FragmentPagerAdapter asks for one: position 0 is
 * SelectDevicesReportFragment and position 1 is SelectReportItemsFragment.
 */
package com.samsung.android.mobilelsm.ui.createreport.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.samsung.android.mobilelsm.ui.createreport.fragment.SelectDevicesReportFragment
import com.samsung.android.mobilelsm.ui.createreport.fragment.SelectReportItemsFragment

private const val TAG = "CreateReportPagerAdapter"

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, and the other page
 * stays at started.
 */
class CreateReportPagerAdapter(
    fm: FragmentManager
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        const val NUM_PAGER = 2
        const val REPORT_OPTION = "report option"
        const val CREATE_REPORT = "create report"
    }

    override fun getCount(): Int {
        return NUM_PAGER
    }

    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                return SelectDevicesReportFragment.newInstance()
            }
            1 -> {
                return SelectReportItemsFragment.newInstance()
            }
            else -> {
                // Any position outside 0..1 falls back to the devices page, though the pager only
                // requests positions below getCount.
                return SelectDevicesReportFragment.newInstance()
            }
        }
    }
}
