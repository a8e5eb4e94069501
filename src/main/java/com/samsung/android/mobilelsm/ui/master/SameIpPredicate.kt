/*
 * Matches any device whose ip equals the captured device's ip, compared with ==.
 */
package com.samsung.android.mobilelsm.ui.master

import com.samsung.android.mobilelsm.data.model.device.Sbox

private class SameIpPredicate(
    private val sboxInGroup: Sbox
): (Sbox) -> Boolean {
    override fun invoke(it: Sbox): Boolean = it.ip == sboxInGroup.ip
}
