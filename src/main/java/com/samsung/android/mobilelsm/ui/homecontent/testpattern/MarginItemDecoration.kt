package com.samsung.android.mobilelsm.ui.homecontent.testpattern

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing of [dimen] pixels around the cells of a grid with [spanCount] cells per row
 * (vertical) or per column (horizontal): the outer edges get the full space, and the gap
 * between two neighbouring cells is [dimen] as well.
 */
class MarginItemDecoration(
    private val dimen: Int,
    private val spanCount: Int = 1,
    private val orientation: Int = RecyclerView.VERTICAL,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            outRect.setEmpty()
            return
        }
        // A span count below 1 is treated as 1.
        val spans = spanCount.coerceAtLeast(1)
        val cell = position % spans
        // Each cell takes a share of the gaps so that all cells keep the same width.
        val before = dimen - cell * dimen / spans
        val after = (cell + 1) * dimen / spans
        // Only the first row (or column) gets the leading space. Every cell gets dimen on the
        // trailing edge, which is also the gap between rows.
        val leading = if (position < spans) dimen else 0
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(before, leading, after, dimen)
        } else {
            outRect.set(leading, before, dimen, after)
        }
    }
}
