/*
 * Queries each connected group with a valid IP for its device type and product information, then
 * fills in its cabinets, wall positions and modules. All groups are handled one after another
 * inside a single async block that is awaited. Each group that succeeds is appended to the
 * caller's list, and that list is passed to the callback at the end. A missing or short reply
 * makes the callback fire early with an empty list, so the callback can run more than once.
 */
package com.samsung.android.mobilelsm.data.model.device

import android.util.Log
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model.CabinetInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.loadCabinetGroupsAndModules(
    sbox: Sbox,
    callback: (List<CabinetGroup>) -> Unit,
    listCabinetGroupUpdated: ArrayList<CabinetGroup>
) {
    async {
        sbox.cabinetGroups.filter { it.isConnected && it.isValidIPAddress() }.map { group ->
            CommandDetail.apply {
                val cmdResult = group.sendCommand(
                    null,
                    DEVICE_TYPE.first,
                    DEVICE_TYPE.second,
                    2
                )
                Log.d(Sbox.TAG, "get DEVICE_TYPE")
                // Byte 7 of the DEVICE_TYPE reply holds the device type; a null or shorter reply
                // skips this group.
                if (!cmdResult.isNullOrEmpty() && 7 <= cmdResult.size - 1) {
                    val deviceType = cmdResult[7].toInt()
                    val cmdResult2 = group.sendCommand(
                        null,
                        PRODUCT_INFORMATION.first,
                        PRODUCT_INFORMATION.second,
                        2
                    )
                    Log.d(Sbox.TAG, "get PRODUCT_INFORMATION")
                    if (!cmdResult2.isNullOrEmpty() && 11 <= cmdResult2.size - 1) {
                        val modules = cmdResult2[11].toInt()
                        group.typeCommand =
                            if (deviceType < 6 && modules == 1) 1 else 2
                        group.deviceType = deviceType
                        group.modules = modules
                        val resolutionFromCabinet = cmdResult2[8].toInt()
                        group.resolution = resolutionFromCabinet

                        // Existing cabinets are kept, so running this again on the same group adds
                        // no duplicates.
                        if (group.listCabinet.isEmpty()) {
                            Log.d(Sbox.TAG, "getAutoId")

                            // One cabinet per auto id, numbered from 2 to autoId + 1
                            for (id in 2..group.getAutoId() + 1) {
                                group.listCabinet.add(
                                    Cabinet(id = id, cabinetInfo = CabinetInfo(cabinetGroupIp = group.ip, cabinetId = id))
                                )
                            }
                        }
                        group.listCabinet.forEach { cabinet ->
                            Log.d(Sbox.TAG, "getAutoId cabinetid: ${cabinet.id}")
                            group.getDataForCabinet(cabinet)
                            group.getIrregularVideoWallPosition(cabinet)
                        }

                        // Awaited at once, so module loading finishes before the group joins the
                        // updated list.
                        async { group.getCabinetModules() }.await()

                        listCabinetGroupUpdated.add(group)
                        Log.d(Sbox.TAG, "listCabinetGroupUpdated size: ${listCabinetGroupUpdated.size}")
                    } else {
                        callback(arrayListOf())
                    }
                } else {
                    callback(arrayListOf())
                }
            }
        }
    }.await()
    // Runs after the outer await, so it sees every group added above, even if empty callbacks
    // already fired.
    callback(listCabinetGroupUpdated)
}
