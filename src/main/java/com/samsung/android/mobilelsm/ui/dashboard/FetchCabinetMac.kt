/*
 * Reads the MAC for id it from the sbox's first cabinet group and returns it through the mac
 * holder.
 */
package com.samsung.android.mobilelsm.ui.dashboard

import com.samsung.android.mobilelsm.data.model.device.Sbox

import kotlin.jvm.internal.Ref

internal suspend fun fetchCabinetMac(mac: Ref.ObjectRef<String>, sbox: Sbox, it: Int) {
    // first() throws when cabinetGroups is empty.
    mac.element = sbox.cabinetGroups.first().getMACAddress(it)
}
