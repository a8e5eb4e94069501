package com.samsung.android.mobilelsm.utils.view.customview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [height] pixels of space below each item of a vertical list; below the last item too
 * when [includeLast] is set.
 */
class VerticalSpaceItemDecoration(
    private val height: Int,
    private val includeLast: Boolean = false,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        val isLast = position == state.itemCount - 1
        outRect.set(0, 0, 0, if (position != RecyclerView.NO_POSITION && (includeLast || !isLast)) height else 0)
    }
}
