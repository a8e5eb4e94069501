/*
 * Extends ViewPager.OnPageChangeListener with empty bodies for scroll, selection and scroll-state
 * events, so implementers override only what they need.
 */
package com.samsung.android.mobilelsm.listener

import androidx.viewpager.widget.ViewPager

interface PageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ){

    }

    override fun onPageSelected(position: Int){

    }

    override fun onPageScrollStateChanged(state: Int){
    }
}
