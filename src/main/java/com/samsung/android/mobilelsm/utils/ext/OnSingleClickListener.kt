/*
 * Runs action only when at least delay ms have passed since the last accepted click. Ignored
 * clicks do not restart that window.
 */
package com.samsung.android.mobilelsm.utils.ext

import android.view.View

class OnSingleClickListener(private val delay: Long, val action: () -> Unit) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val elapsedRealtime = System.currentTimeMillis()

        if (elapsedRealtime - lastClickTime < delay) return

        action()

        lastClickTime = elapsedRealtime
    }
}
