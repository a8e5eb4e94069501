/*
 * Wakes the selected device or its video-wall units with Wake-on-LAN packets and reopens their
 * connections, all through the shared `MdcDataStore.selectedSbox`. When a packet is sent, the
 * requested button value is stored in `MdcDataStore.listParam`. `checkingDeviceAfterTurnOnPower`
 * polls the power state, and after each miss it calls `handleChangePowerDevice` to reset and
 * reconnect. `isNetworkAvailable` reports whether the phone has a usable network.
 */
package com.samsung.android.mobilelsm.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.PowerMode
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.ui.base.MyApplication
import com.samsung.android.mobilelsm.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object NetworkUtils {
    /**
     * Stores `param.buttonValue[index]` only when `wakeUp` returns true, so `index` must lie
     * within `buttonValue`; a failed send leaves the parameter unchanged.
     */
    fun sendWOLData(param: Param, index: Int):Boolean {
        val result = MagicPacket.wakeUp(
            MdcDataStore.selectedSbox.ip,
            MdcDataStore.selectedSbox.macAddress
        )
        return if (result) {
            MdcDataStore.listParam.setNewValue(param, param.buttonValue[index])
            true
        } else {
            false
        }
    }

    /**
     * Over RJ45, one packet goes to each cabinet group's ip and mac. Otherwise, packets go to
     * every VW device of the first cabinet group, 2 seconds apart. The returned value is that of
     * the last attempt. An empty group list makes `first()` throw in the non-RJ45 branch.
     */
    suspend fun sendWOLDataToVWDevice(param: Param, index: Int):Boolean {
        var result = false
        if (MdcDataStore.selectedSbox.cableType == CableType.RJ45) {
            for (cabGroup in MdcDataStore.selectedSbox.cabinetGroups) {
                if (MagicPacket.wakeUp(
                        cabGroup.ip,
                        cabGroup.info.mac
                    )
                ) {
                    MdcDataStore.listParam.setNewValue(param, param.buttonValue[index])
                    result = true
                } else {
                    result = false
                }
            }
        } else {
            for (vwDevice in MdcDataStore.selectedSbox.cabinetGroups
                .first().listVWDeviceInfo) {
                withContext(Dispatchers.Default) {
                    if (MagicPacket.wakeUp(
                            vwDevice.ip,
                            vwDevice.macAddress
                        )
                    ) {
                        MdcDataStore.listParam.setNewValue(param, param.buttonValue[index])
                        result = true
                    } else {
                        result = false
                    }
                    // The delay runs inside `withContext`, so the next device is not woken until 2
                    // seconds have passed; ten devices take about 20 seconds.
                    delay(2000)
                }
            }

        }
        return result
    }

    /**
     * Opens a connection only to targets that answer a ping. LCD video walls are reached through
     * their cabinet groups, and other models through the device's own ip.
     */
    fun checkPingBeforeTurnOn() {
        if (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW) {
            for (cabinetGroup in MdcDataStore.selectedSbox.cabinetGroups) {
                if (Utils.pingDevice(cabinetGroup.ip)) {
                    cabinetGroup.connect()
                }
            }
        } else if (Utils.pingDevice(MdcDataStore.selectedSbox.ip)) {
            MdcDataStore.selectedSbox.connect()
        }
    }

    /**
     * The ON path first drops every existing connection and then reconnects. The device itself is
     * reconnected only when it is not an LCD video wall, while its cabinet groups always are.
     * Status is set to 1 for on and 0 for off.
     */
    suspend fun handleChangePowerDevice(sbox: Sbox, powerMode: Int) {
        if (powerMode == PowerMode.ON) {
            if (sbox.modelType == ModelType.LCD_VW) {
                for (cabinetGroup in sbox.cabinetGroups) {
                    cabinetGroup.disconnect()
                }
            } else {
                sbox.disconnect()
            }
            if (sbox.modelType != ModelType.LCD_VW) {
                sbox.connect()
            }
            for (cabinetGroup in sbox.cabinetGroups) {
                cabinetGroup.connect()
                cabinetGroup.status = 1
            }
            sbox.status = 1
        } else {
            if (sbox.modelType != ModelType.LCD_VW) {
                sbox.disconnect()
            }
            sbox.status = 0
            // Reports the lost connection before the per-group loop, which reports it again once
            // for each cabinet group.
            sbox.postLostConnection(true)

            for (cabinetGroup in sbox.cabinetGroups) {
                cabinetGroup.disconnect()
                cabinetGroup.status = 0
                sbox.postLostConnection(true)
            }
        }
    }

    suspend fun checkingDeviceAfterTurnOnPower():Boolean {
        // Makes 16 attempts, each followed by a one-second wait, so a device that never answers
        // costs at least 16 seconds before false is returned.
        repeat(10 + 6) {
            val tv = MdcDataStore.selectedSbox

            val result = if (!tv.isLcdVw) {
                MdcDataStore.selectedSbox.sendCommand(
                    null,
                    CommandDetail.POWER.first,
                    CommandDetail.POWER.second
                )
            } else {
                // A video wall is queried through its first cabinet group. Over RJ45 it is
                // addressed by the group id, and otherwise by the group's first VW device id.
                tv.cabinetGroups.first().let { cabinetGroup ->
                    if (tv.cableType == CableType.RJ45) {
                        cabinetGroup.sendCommand(
                            null, CommandDetail.POWER.first,
                            CommandDetail.POWER.second, cabinetGroup.id
                        )
                    } else {
                        cabinetGroup.sendCommand(
                            null, CommandDetail.POWER.first,
                            CommandDetail.POWER.second,
                            cabinetGroup.listVWDeviceIds.first().toInt()
                        )
                    }
                }
            }

            delay(1000)

            // A reply counts as powered on when byte 4 is not `0x4E` and byte 6 is 1. A non-empty
            // reply shorter than 7 bytes throws on indexing.
            if (!result.isNullOrEmpty() && result[4] != 0x4E) {
                if (result[6] == 1) {
                    return true
                }
            }

            // Passes 1 as the power mode; this takes the ON path only when `PowerMode.ON` equals
            // 1.
            handleChangePowerDevice(MdcDataStore.selectedSbox, 1)
        }
        return false
    }

    /**
     * Returns true when the active network offers cellular, Wi-Fi or Ethernet transport. Before
     * Android Q it falls back to `activeNetworkInfo`.
     */
    fun isNetworkAvailable(): Boolean {
        val cm = MyApplication.getInstance().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Utils.getBuildVersion() >= Build.VERSION_CODES.Q) {
            val nw = cm.activeNetwork
            val actNw = cm.getNetworkCapabilities(nw)

            if (actNw != null) {
                if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    return true
                if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    return true
                return actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
            return false
        } else {
            val netInfo = cm.activeNetworkInfo
            return netInfo != null && netInfo.isConnected
        }

    }
}
