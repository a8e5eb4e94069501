/*
 * Suspending wrapper around NetworkUtils.checkPingBeforeTurnOn, with no arguments or result.
 */
package com.samsung.android.mobilelsm.ui.search

import com.samsung.android.mobilelsm.utils.network.NetworkUtils

class PowerCheckCoroutine {
    suspend fun invoke() {
        NetworkUtils.checkPingBeforeTurnOn()
    }
}
