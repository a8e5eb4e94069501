/*
 * Chooses how step2ViewModel sets up an Sbox by its ipv6 flag, passing the caller's scope through
 * to either lookup.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.CoroutineScope

suspend fun Step2Fragment.connectWithSboxSetup(sboxObject: Sbox, coroutineScope: CoroutineScope) {
    if (sboxObject.ipv6) {
        step2ViewModel.getIPv6Configuration(sboxObject, coroutineScope)
    } else {
        step2ViewModel.getMasterCabinetIP(sboxObject, coroutineScope)
    }
}
