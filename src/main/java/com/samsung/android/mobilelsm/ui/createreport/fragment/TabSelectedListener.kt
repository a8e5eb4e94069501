/*
 * Moves the binding's view pager to whichever tab is selected in the tab layout, keeping the shown
 * page in line with the tabs.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import com.google.android.material.tabs.TabLayout
import com.samsung.android.mobilelsm.databinding.FragmentCreateReportBinding
import com.samsung.android.mobilelsm.listener.TabSelected

class TabSelectedListener constructor(
    private val binding: FragmentCreateReportBinding
) : TabSelected
{
    override fun onTabSelected(tab: TabLayout.Tab?) {
        super.onTabSelected(tab)
        // A null tab leaves the pager on its current page.
        if (tab != null) {
            binding.viewPager.currentItem = tab.position
        }
    }
}
