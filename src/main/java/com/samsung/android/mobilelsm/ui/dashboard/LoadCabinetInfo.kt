/*
 * Gathers resolution and MAC details for sbox, with the return value set by target's model and
 * cable type. Non-LCD_VW models return the result of the sbox's getMACAddress. RJ45 LCD_VW targets
 * refresh each cabinet group's MAC, copy the sbox status onto it and return the groups. Other
 * LCD_VW targets rebuild the first group's device info list and return Unit.
 */
package com.samsung.android.mobilelsm.ui.dashboard

import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model.VWDeviceInfo

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DashboardViewModel.loadCabinetInfo(sbox: Sbox, target: Sbox): Any? {
    getResolution(sbox)
    if (target.modelType != ModelType.LCD_VW) return sbox.getMACAddress()
    // Cleared first so repeated loads don't duplicate entries.
    sbox.cabinetGroups.first().listVWDeviceInfo.clear()
    if (target.cableType == CableType.RJ45) {
        // Daisy chain: read each cabinet group's MAC and copy the sbox status to it
        sbox.cabinetGroups.forEach {
            it.getMACAddress(it.id)
            it.status = sbox.status
        }
        return sbox.cabinetGroups
    }
    sbox.cabinetGroups.first().listVWDeviceIds.forEach {
        // fetchCabinetMac returns nothing, so the MAC comes back through this holder.
        val mac = Ref.ObjectRef<String>()
        withContext(Dispatchers.IO) {
            fetchCabinetMac(mac, sbox, it)
        }
        sbox.cabinetGroups.first().listVWDeviceInfo.add(
            VWDeviceInfo(it, sbox.cabinetGroups.first().ip, mac.element)
        )
    }
    return Unit
}
