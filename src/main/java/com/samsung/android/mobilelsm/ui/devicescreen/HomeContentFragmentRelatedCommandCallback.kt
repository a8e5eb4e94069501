/*
 * Redraws the quick-control rows whose positions the view model reports as affected by a related
 * command.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import android.util.Log

// Named lambda for onTriggerRelativeCommand callback
internal class HomeContentFragmentRelatedCommandCallback(private val fragment: HomeContentFragment) : (List<Int>) -> Unit {
    override fun invoke(listPositions: List<Int>) {
        Log.d(HomeContentFragment.TAG, "onTriggerRelativeCommand: position = $listPositions")
        // notifyItemChanged must run on the main thread, and this log shows which thread delivered
        // the callback.
        Log.d(HomeContentFragment.TAG, "onTriggerRelativeCommand: Thread name = " + Thread.currentThread().name)
        // An empty list redraws nothing.
        for (position in listPositions) {
            fragment.quickControlAdapter.notifyItemChanged(position)
        }
    }
}
