/*
 * Callback with no arguments that applies a new connection for the fragment's currentSbox, which
 * must be non-null when it runs.
 */
package com.samsung.android.mobilelsm.ui.editconnection

class ApplyNewConnectionCallback(private val fragment: EditConnectionFragment) : () -> Unit {
    override fun invoke() {
        return fragment.applyNewConnection(fragment.currentSbox!!)
    }
}
