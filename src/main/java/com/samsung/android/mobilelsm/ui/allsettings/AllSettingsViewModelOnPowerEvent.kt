/*
 * Switches the selected device's power on or off and reports the outcome through updateUI. It
 * reads and writes the shared MdcDataStore state: selectedSbox, its cabinet groups and listParam.
 * For power on, the device and its cabinet groups are disconnected first. After a pause the device
 * is pinged: if it answers, the command goes through store.sendData; if not, a WOL packet is sent.
 * Any failure rolls back the power state and sets a message. run must be called from a coroutine,
 * and the UI callback runs on the main dispatcher.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import android.util.Log
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.PowerMode
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.network.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class AllSettingsViewModelOnPowerEvent(
    val powerMode: Int,
    val param: Param,
    val model: AllSettingsViewModel,
    val updateUI: (Boolean) -> Unit
) {

    private val store = MdcDataStore

    suspend fun run() {
        // model type 7 is a video wall, reached through its cabinet groups
        if (powerMode == PowerMode.ON) {
            if (store.selectedSbox.modelType != ModelType.LCD_VW) {
                store.selectedSbox.disconnect()
            }
            for (cabinet in store.selectedSbox.cabinetGroups) {
                cabinet.disconnect()
            }
            // The pause comes before the reachability ping: 5 s after disconnecting for on, 1 s
            // for off.
            delay(5000)
        } else {
            delay(1000)
        }
        // Saved before setNewValue changes the param, so a NAK reply can restore it.
        val oldValue = param.value
        var isOnline =
            if (store.selectedSbox.modelType != ModelType.LCD_VW) {
                Utils.pingDevice(store.selectedSbox.ip)
            } else {
                // A video wall is pinged through its first cabinet group with timeout 30; first()
                // throws if the list is empty.
                Utils.pingDevice(ip = store.selectedSbox.cabinetGroups.first().ip, timeout = 30)
            }
        // Becomes true only on a non-NAK reply or a successful WOL send; everything below depends
        // on it.
        var isSuccess = false
        if (isOnline) {
            if (powerMode != PowerMode.ON) {//handle when turn off
                // In this file buttonValue[0] is set for off and buttonValue[1] for on, and the
                // param is updated before it is sent.
                store.listParam.setNewValue(param, param.buttonValue[0])
            } else {//handle when turn on
                delay(1000)
                NetworkUtils.checkPingBeforeTurnOn()
                if (store.selectedSbox.modelType == ModelType.LCD_VW) {
                    // A video wall takes its connection flag from the first cabinet group.
                    store.selectedSbox.isConnected = store.selectedSbox.cabinetGroups.first().isConnected
                }
                //update when power on
                store.listParam.setNewValue(param, param.buttonValue[1])
            }
            // A NAK restores the value saved before the change; otherwise the command is kept
            // for capture and the device's power state follows it.
            store.sendData(param) { isNak ->
                if (!isNak) {
                    store.addCaptureCommand(param.cmd)
                    NetworkUtils.handleChangePowerDevice(store.selectedSbox, powerMode)
                    // This flag is written inside the callback and read after sendData returns.
                    isSuccess = true
                } else {
                    store.listParam.setNewValue(param, oldValue)
                }
            }
        } else {
            if (store.selectedSbox.modelType == ModelType.LCD_VW) {
                // The device did not answer the ping, so power is requested through the WOL
                // helper, with a separate variant for video walls.
                isSuccess = NetworkUtils.sendWOLDataToVWDevice(param, powerMode)
            } else {
                isSuccess = NetworkUtils.sendWOLData(param, powerMode)
            }
            if (isSuccess) {
                NetworkUtils.handleChangePowerDevice(store.selectedSbox, powerMode)
                if (powerMode == PowerMode.ON) {
                    val canPowerOn = NetworkUtils.checkingDeviceAfterTurnOnPower()
                    if (!canPowerOn) {
                        // Here WOL succeeded but the follow-up check failed, so state 0 is applied
                        // and the param is reset. isSuccess stays true, so the generic failure
                        // message below is skipped and updateUI still receives true.
                        NetworkUtils.handleChangePowerDevice(store.selectedSbox, 0)
                        store.listParam.setNewValue(param, param.buttonValue[0])
                        model.setMessage(R.string.can_not_power_on_message)
                    }
                }
            }
        }

        // on failure, revert the device power state and notify
        if (!isSuccess) {
            // Applies the state opposite to the request: 0 after a failed on, 1 after a failed
            // off.
            NetworkUtils.handleChangePowerDevice(
                store.selectedSbox,
                if (powerMode == PowerMode.ON) 0 else 1
            )
            model.setMessage(
                if (powerMode == PowerMode.ON)
                    R.string.can_not_power_on_disconnect_message
                else R.string.can_not_power_off_disconnect_message
            )
        }

        Log.d(
            AllSettingsViewModel.TAG,
            "onPowerEvent: ${if (powerMode == PowerMode.ON) "ON" else "OFF"} --> Done"
        )

        withContext(Dispatchers.Main) {
            updateUI(isSuccess)
        }
    }
}
