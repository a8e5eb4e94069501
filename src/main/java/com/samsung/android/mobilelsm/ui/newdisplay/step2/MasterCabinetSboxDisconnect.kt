/*
 * Disconnects the given S-Box by delegating to its own disconnect call.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.Sbox

fun masterCabinetSboxDisconnect(sbox: Sbox) {
    sbox.disconnect()
}
