package com.samsung.android.mobilelsm.ui.quickcontrol.callback

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Drag-to-reorder for a vertical list: rows move up and down after a long press and cannot be
 * swiped away. Subclasses decide in onMove what a move does.
 */
abstract class MoveItemCallback : ItemTouchHelper.Callback() {

    /**
     * Drag only vertically. Swipe flags are 0.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int = makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false

    /**
     * Left empty because swipe flags are 0, so there is no swipe to handle.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
