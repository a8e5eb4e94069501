package com.samsung.android.mobilelsm.ui.homecontent.bottomsheetviewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager inside a bottom sheet. BottomSheetBehavior drags the sheet together with the first
 * nested-scrolling view it finds, which in a plain ViewPager may sit on a page that is not shown.
 * Here nested scrolling stays enabled only on the shown page, and the sheet is laid out again
 * after each page change so the behavior picks that page's list.
 */
class BottomSheetViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Posted, because scrollX may not have reached the new page yet. The idle state
                // below updates again once scrolling has settled.
                post { updateScrollingPage() }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (state == SCROLL_STATE_IDLE) updateScrollingPage()
            }
        })
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Page bounds may have moved, so the shown page is found again after this layout pass.
        if (changed) post { updateScrollingPage() }
    }

    private fun updateScrollingPage() {
        val shown = shownPage() ?: return
        var changed = false
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Decor views are not pages and are left as they are.
            if ((child.layoutParams as? LayoutParams)?.isDecor == true) continue
            changed = setNestedScrolling(child, child === shown) || changed
        }
        // Relayout happens only when a flag changed, so BottomSheetBehavior looks for its
        // scrolling view again. Because an unchanged pass requests no layout, this cannot loop
        // through onLayout.
        if (changed) requestLayout()
    }

    /** The page whose area covers the middle of the visible part of the pager. */
    private fun shownPage(): View? {
        // Before the first layout no page can be found.
        if (width == 0) return null
        val center = scrollX + width / 2
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if ((child.layoutParams as? LayoutParams)?.isDecor == true) continue
            // left is inclusive and right exclusive, so a centre on a boundary belongs to the
            // right-hand page.
            if (child.visibility != GONE && center >= child.left && center < child.right) return child
        }
        return null
    }

    /** Returns true when a flag changed. */
    private fun setNestedScrolling(view: View, enabled: Boolean): Boolean {
        // Walks the whole subtree, so lists nested deep inside a page are switched too.
        var changed = false
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                changed = setNestedScrolling(view.getChildAt(i), enabled) || changed
            }
        }
        if (isScrollingView(view) && ViewCompat.isNestedScrollingEnabled(view) != enabled) {
            ViewCompat.setNestedScrollingEnabled(view, enabled)
            changed = true
        }
        return changed
    }

    private fun isScrollingView(view: View): Boolean =
        view is androidx.core.view.ScrollingView || view is androidx.core.view.NestedScrollingChild
}
