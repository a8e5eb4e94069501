/*
 * Suspending wrapper that calls getInputSourceInformation on the sbox and discards its result.
 */
package com.samsung.android.mobilelsm.ui.dashboard

import com.samsung.android.mobilelsm.data.model.device.Sbox

private suspend fun loadInputSource(sbox: Sbox) {
    sbox.getInputSourceInformation()
}
