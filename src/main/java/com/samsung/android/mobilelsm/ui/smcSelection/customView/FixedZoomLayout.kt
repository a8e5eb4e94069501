/*
 * A ZoomLayout that marks itself as having clickable children in each constructor and falls back
 * to the spec sizes if measuring throws a RuntimeException. It never claims a touch gesture, so
 * taps still reach its children.
 */
package com.samsung.android.mobilelsm.ui.smcSelection.customView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout

class FixedZoomLayout : ZoomLayout {
    constructor(context: Context) : super(context) {
        hasClickableChildren = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        hasClickableChildren = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        hasClickableChildren = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } catch (e: RuntimeException) {
            // The mode is ignored here, so an AT_MOST spec of 500 still measures as exactly 500.
            setMeasuredDimension(
                View.MeasureSpec.getSize(widthMeasureSpec),
                View.MeasureSpec.getSize(heightMeasureSpec),
            )
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // super still sees the event, but returning false leaves the touch stream with the
        // children.
        super.onInterceptTouchEvent(ev)
        return false
    }
}
