/*
 * Chooses the master cabinet lookup by the S-Box's ipv6 flag and passes the caller's coroutine
 * scope to the view model.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.masterCabinetIPLookup(sbox: Sbox, model: Step2ViewModel) {
    if (sbox.ipv6) {
        model.getIPv6Configuration(sbox, this)
    } else {
        model.getMasterCabinetIP(sbox, this)
    }
}
