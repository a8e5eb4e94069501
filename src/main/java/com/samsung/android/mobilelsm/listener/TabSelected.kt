/*
 * Implements TabLayout.OnTabSelectedListener with empty select, unselect and reselect bodies, so
 * implementers override only what they need.
 */
package com.samsung.android.mobilelsm.listener

import com.google.android.material.tabs.TabLayout

interface TabSelected : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
