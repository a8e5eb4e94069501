/*
 * Changes the selected device's power state and reports whether it stayed reachable. For ON it
 * first drops the SBox and cabinet-group connections and waits 5 s; for any other mode it waits 1
 * s. It then pings the device: a reachable device gets the new param value and a send whose result
 * goes to applyPowerResult, while an unreachable one gets a wake-on-LAN packet. The shared
 * isConnectableAfterAll flag decides the fallback: when it is false, the stored power state is set
 * opposite to the request and an error message is shown. The flag is finally handed to the UI
 * update on the main dispatcher.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import android.util.Log
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.PowerMode
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.network.NetworkUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun onPowerEventCoroutine(
    powerMode: Int,
    param: Param,
    model: HomeContentViewModel,
    updateUI: (Boolean) -> Unit,
) {
    // Power mode 1 means ON, any other value means OFF
    if (powerMode == PowerMode.ON) {
        // LCD_VW keeps its SBox connection, so only its cabinet groups are disconnected.
        if (MdcDataStore.selectedSbox.modelType != ModelType.LCD_VW) {
            MdcDataStore.selectedSbox.disconnect()
        }
        MdcDataStore.selectedSbox.cabinetGroups.forEach { it.disconnect() }

        delay(5000) // 5s
    } else {
        delay(1000) // 1s
    }

    // Check device is connectable
    val oldValue = param.value
    // LCD_VW devices are pinged through the first cabinet group, so cabinetGroups must be
    // non-empty or first() throws.
    val isConnectable = if (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW) {
        Utils.pingDevice(MdcDataStore.selectedSbox.cabinetGroups.first().ip, timeout = 30)
    } else {
        Utils.pingDevice(MdcDataStore.selectedSbox.ip)
    }
    // Starts false and is passed to applyPowerResult, so on the reachable path its final value
    // depends on that call.
    val isConnectableAfterAll = Ref.BooleanRef()

    if (isConnectable) {
        // Device is reachable
        if (powerMode != PowerMode.ON) {
            // buttonValue index 0 is written for OFF and index 1 for ON.
            MdcDataStore.listParam.setNewValue(param, param.buttonValue[0])
        } else {
            delay(1000)
            NetworkUtils.checkPingBeforeTurnOn()
            if (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW) {
                MdcDataStore.selectedSbox.isConnected = MdcDataStore.selectedSbox.cabinetGroups.first().isConnected
            }
            MdcDataStore.listParam.setNewValue(param, param.buttonValue[1])
        }

        // Send command set value to SBOX ip; the action reports whether the device stayed connected
        MdcDataStore.sendData(
            param,
            sendAction = { model.applyPowerResult(MdcDataStore, param, oldValue, powerMode, isConnectableAfterAll, it) },
        )
    } else {
        // Device may be turned off --> try to send wake-on-LAN packet
        isConnectableAfterAll.element = if (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW) {
            NetworkUtils.sendWOLDataToVWDevice(param, powerMode)
        } else {
            NetworkUtils.sendWOLData(param, powerMode)
        }
        if (isConnectableAfterAll.element) {
            NetworkUtils.handleChangePowerDevice(MdcDataStore.selectedSbox, powerMode)

            // Roll back when the device did not come up after power on
            if (powerMode == PowerMode.ON && !NetworkUtils.checkingDeviceAfterTurnOnPower()) {
                NetworkUtils.handleChangePowerDevice(MdcDataStore.selectedSbox, 0)
                MdcDataStore.listParam.setNewValue(param, param.buttonValue[0])
                model.setMessage(R.string.can_not_power_on_message)
            }
        }
    }

    // Device could not be reached
    if (!isConnectableAfterAll.element) {
        // Records the state opposite to the request, e.g. a failed OFF is stored as 1 and a failed
        // ON as 0.
        NetworkUtils.handleChangePowerDevice(
            MdcDataStore.selectedSbox,
            if (powerMode != PowerMode.ON) 1 else 0,
        )
        model.setMessage(
            if (powerMode == PowerMode.ON) {
                R.string.can_not_power_on_disconnect_message
            } else {
                R.string.can_not_power_off_disconnect_message
            },
        )
    }
    Log.d(HomeContentViewModel.TAG, "onPowerEvent: ${if (powerMode == PowerMode.ON) "ON" else "OFF"} --> Done")
    withContext(Dispatchers.Main) {
        updatePowerEventUi(updateUI, isConnectableAfterAll)
    }
}
