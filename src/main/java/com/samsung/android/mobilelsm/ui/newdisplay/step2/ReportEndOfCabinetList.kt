/*
 * Logs reaching the end of the cabinet list, then asks for an IP derived from the Sbox.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import android.util.Log
import com.samsung.android.mobilelsm.data.model.device.Sbox

private suspend fun reportEndOfCabinetList(generateIp: ((String) -> String?)?, sbox: Sbox): String? {
    Log.d(Step2ViewModel.TAG, "initView: end of list")
    // Null when generateIp is null; otherwise whatever generateIp returns for sbox.ip.
    return generateIp?.invoke(sbox.ip)
}
