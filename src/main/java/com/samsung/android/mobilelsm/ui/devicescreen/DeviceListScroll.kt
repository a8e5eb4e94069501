package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Sets the device list up as a horizontal carousel on first use, one card snapping to the centre
 * while its neighbours peek in, and shows the card at position without animation. A position
 * outside the list is ignored.
 */
internal fun RecyclerView.handelArrow(position: Int) {
    // An existing layout manager is kept.
    if (layoutManager == null) {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
    // attachToRecyclerView throws when a fling listener is already set, so the helper is added once.
    if (onFlingListener == null) {
        PagerSnapHelper().attachToRecyclerView(this)
    }
    // Every position is ignored while the adapter is unset or empty.
    if (position in 0 until (adapter?.itemCount ?: 0)) {
        scrollToPosition(position)
    }
}

/**
 * Animates the device list to the card at position; a position outside the list is ignored.
 */
internal fun RecyclerView.setSmoothScroll(position: Int) {
    // Every position is ignored while the adapter is unset or empty.
    if (position in 0 until (adapter?.itemCount ?: 0)) {
        smoothScrollToPosition(position)
    }
}
