/*
 * Wraps the Sbox disconnect call in a private suspending helper.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.Sbox

private suspend fun disconnectSbox(sbox: Sbox) {
    sbox.disconnect()
}
