/*
 * Supplies the fragments for a tabbed pager. With two tabs it shows MonitoringFragment and
 * SBoxInfoFragment; with any other count, CabinetInfoFragment sits between them.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package com.samsung.android.mobilelsm.ui.homecontent.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.CabinetInfoFragment
import com.samsung.android.mobilelsm.ui.homecontent.monitoring.MonitoringFragment
import com.samsung.android.mobilelsm.ui.homecontent.sboxinfo.SBoxInfoFragment

class PagerAdapter(fm: FragmentManager, private var totalTabs: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Any position past the last named case falls to SBoxInfoFragment. With two tabs that is
        // position 1, and with three it is position 2.
        return if (totalTabs == 2) {
            when (position) {
                0 -> {
                    MonitoringFragment()
                }
                else -> {
                    SBoxInfoFragment()
                }
            }
        } else {
            when (position) {
                0 -> {
                    MonitoringFragment()
                }
                1 -> {
                    CabinetInfoFragment()
                }
                else -> {
                    SBoxInfoFragment()
                }
            }
        }
    }

    override fun getCount(): Int {
        return totalTabs
    }

}
