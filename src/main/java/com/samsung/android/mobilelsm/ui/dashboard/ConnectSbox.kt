/*
 * Suspending wrapper that calls connect on the given sbox and returns nothing.
 */
package com.samsung.android.mobilelsm.ui.dashboard

import com.samsung.android.mobilelsm.data.model.device.Sbox

private suspend fun connectSbox(sbox: Sbox) {
    sbox.connect()
}
