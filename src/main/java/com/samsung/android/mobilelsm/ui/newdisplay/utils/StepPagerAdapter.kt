/*
 * Feeds a pager four step screens in fixed order, from a list rebuilt on each call so every lookup
 * gets fresh fragment instances.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.samsung.android.mobilelsm.ui.newdisplay.step1.Step1Fragment
import com.samsung.android.mobilelsm.ui.newdisplay.step2.Step2Fragment
import com.samsung.android.mobilelsm.ui.newdisplay.step3.Step3Fragment
import com.samsung.android.mobilelsm.ui.newdisplay.step4.Step4Fragment

class StepPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    companion object {
        private val TAG = StepPagerAdapter::class.simpleName
    }
    /**
     * Builds all four fragments just to count them, so this is always 4.
     */
    override fun getCount() = getListChildFragment().size

    /**
     * Positions outside 0..3 throw IndexOutOfBoundsException.
     */
    override fun getItem(position: Int) = getListChildFragment()[position]

    private fun getListChildFragment(): List<Fragment> = mutableListOf<Fragment>(
        Step1Fragment(), Step2Fragment(), Step3Fragment(), Step4Fragment()
    )

}
