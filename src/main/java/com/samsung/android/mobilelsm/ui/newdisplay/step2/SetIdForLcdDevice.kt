/*
 * Sets the LCD device id of an Sbox to 1.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.Sbox

private suspend fun setIdForLcdDevice(sbox: Sbox) {
    sbox.setIdForLCDDevice(1)
}
