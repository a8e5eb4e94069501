package com.samsung.android.mobilelsm.ui.devicescreen

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Once the device list comes to rest, reports the adapter position of the card nearest its centre
 * to the fragment, which switches to that device when it differs from the current one.
 */
internal class DeviceListListener(
    private val fragment: HomeContentFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only runs once scrolling and snapping have stopped, so a fling reports a single
        // position.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val center = recyclerView.width / 2f
        // Compares each laid-out card's horizontal centre with the list's centre. An empty list
        // reports nothing.
        val child = (0 until recyclerView.childCount)
            .map { recyclerView.getChildAt(it) }
            .minByOrNull { abs((it.left + it.right) / 2f - center) } ?: return
        val position = recyclerView.getChildAdapterPosition(child)
        if (position != RecyclerView.NO_POSITION) {
            HomeContentFragmentScrollStateCallback(fragment)(position)
        }
    }
}
