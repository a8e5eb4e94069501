/*
 * Startup callback that logs its entry, then builds the views, attaches listeners and registers
 * observers, in that order.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import android.util.Log

internal class InitDataAction(
    private val fragment: QuickControlFragment
) : () -> Unit {
    override fun invoke() {
        Log.d(QuickControlFragment.TAG, "initData Entry")
        fragment.initializeView()
        fragment.initListener()
        fragment.initObservers()
    }
}
