/*
 * Item decoration that reserves space below list rows and draws a drawable there. getItemOffsets
 * and onDraw both use hasDivider, so a divider is drawn exactly where space was reserved.
 * Positions come from the adapter, and views without one get nothing.
 */
package com.samsung.android.mobilelsm.utils.view.customview

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * Draws [divider] under the rows of a vertical list, inset by [padding] pixels on both sides.
 * Items are grouped in rows of [amountColumn]; the last row gets no divider unless
 * [showLastDivider] is set.
 */
class DividerItemForParamDecorator(
    private val divider: Drawable,
    private val amountColumn: Int = 1,
    private val padding: Int = 0,
    private val showLastDivider: Boolean = false,
) : RecyclerView.ItemDecoration() {

    /**
     * [padding] is given in dp here and converted with the display density.
     */
    constructor(divider: Drawable, padding: Int) : this(
        divider,
        1,
        (padding * Resources.getSystem().displayMetrics.density).roundToInt(),
    )

    /**
     * Falls back to 1 px when the drawable reports no intrinsic height, for example -1 for a plain
     * colour.
     */
    private val dividerHeight: Int
        get() = divider.intrinsicHeight.coerceAtLeast(1)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed have NO_POSITION and get no space.
        if (position != RecyclerView.NO_POSITION && hasDivider(position, state.itemCount)) {
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount = state.itemCount
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !hasDivider(position, itemCount)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Adding translationY makes the divider follow items while they animate.
            val top = child.bottom + params.bottomMargin + child.translationY.roundToInt()
            val left = child.left + padding
            val right = child.right - padding
            // Skipped when the padding on both sides leaves no width.
            if (right <= left) continue
            divider.setBounds(left, top, right, top + dividerHeight)
            divider.draw(canvas)
        }
    }

    private fun hasDivider(position: Int, itemCount: Int): Boolean {
        if (showLastDivider) return true
        // Guards against division by zero when amountColumn is 0 or negative.
        val columns = amountColumn.coerceAtLeast(1)
        // For example, 7 items in 3 columns give lastRow 2, so positions 0 to 5 get dividers and
        // position 6 does not; with 0 items, -1 / 3 truncates to 0 and no row gets one.
        val lastRow = (itemCount - 1) / columns
        return position / columns < lastRow
    }
}
