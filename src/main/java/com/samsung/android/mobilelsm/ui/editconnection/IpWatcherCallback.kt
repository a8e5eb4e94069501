/*
 * Callback with no arguments that runs the fragment's ipWatcherListener.
 */
package com.samsung.android.mobilelsm.ui.editconnection

class IpWatcherCallback(private val fragment: EditConnectionFragment) : () -> Unit {
    override fun invoke() {
        return fragment.ipWatcherListener()
    }
}
