/*
 * Supplies the pages of a tab pager that has two kinds of page: position 0 gets a
 * CabinetRgbCcFragment wired to the shared callback, and every other position gets a
 * ModuleRgbCcFragment. The page count is fixed when the adapter is built.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.cabinet.CabinetRgbCcFragment
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.listener.Callback
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.module.ModuleRgbCcFragment

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page's fragment is resumed, and
 * the others stay started.
 */
class CabinetCalibrationPagerAdapter(fm: FragmentManager, totalTabs: Int, private val callback: Callback) :
    FragmentPagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
    private var totalTabs: Int = totalTabs

    override fun getItem(position: Int): Fragment {
        // Only the cabinet fragment receives the callback.
        return if (position == 0) {
            val fragment = CabinetRgbCcFragment()
            fragment.setCallBack(callback)
            fragment
        } else {
            ModuleRgbCcFragment()
        }
    }

    override fun getCount(): Int {
        return totalTabs
    }
}
