/*
 * Connects the given S-Box by delegating to its own connect call.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.Sbox

fun ipv6ConfigurationConnect(sbox: Sbox) {
    sbox.connect()
}
