package com.samsung.android.mobilelsm.utils.view.stepviewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager for step flows: swipes and arrow keys are ignored, pages change only through
 * [setCurrentItem], and touches go to the page's own views.
 */
class NoSwipeViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    /**
     * Never intercepting lets touches reach the page's own views instead of starting a drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    /**
     * Returning false keeps arrow and tab keys from turning pages and leaves them unconsumed.
     */
    override fun executeKeyEvent(event: KeyEvent): Boolean = false
}
