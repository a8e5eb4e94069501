/*
 * Carries out a power ON or OFF request for the selected sbox and reports success to a UI callback
 * on the main thread. An ON request first drops existing connections and waits, then a ping picks
 * the path: an unreachable device gets a Wake-on-LAN packet, and a reachable one gets the power
 * command through MdcDataStore.sendData. isSendData carries the outcome, and when it ends false
 * the power state is reset and an error message is set.
 */
package com.samsung.android.mobilelsm.ui.search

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

/**
 * Turns the selected device ON (powerMode 1) or OFF, using Wake-on-LAN when the
 * device does not answer a ping, and reports the result to [updateUI].
 */
suspend fun SearchViewModel.onPowerEventJob(powerMode: Int, param: Param, updateUI: (Boolean) -> Unit) {
    // ON closes the sbox and cabinet-group connections and waits 5 s before pinging, while OFF
    // only waits 1 s.
    if (powerMode == PowerMode.ON) {
        // model type 7 keeps its own connection
        if (MdcDataStore.selectedSbox.modelType != ModelType.LCD_VW) {
            MdcDataStore.selectedSbox.disconnect()
        }
        MdcDataStore.selectedSbox.cabinetGroups.forEach { it.disconnect() }
        delay(5000)
    } else {
        delay(1000)
    }
    // get old state in case of failure
    val oldPowerState = param.value

    // ping before turning ON/OFF
    val isConnect =
        if (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW)
            // LCD_VW devices are pinged through their first cabinet group with a timeout of 30,
            // and first() throws if there are no groups.
            Utils.pingDevice(MdcDataStore.selectedSbox.cabinetGroups.first().ip, timeout = 30)
        else Utils.pingDevice(MdcDataStore.selectedSbox.ip)
    var isSendData = false

    if (!isConnect) {
        isSendData = if (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW) {
            NetworkUtils.sendWOLDataToVWDevice(param, powerMode)
        } else {
            NetworkUtils.sendWOLData(param, powerMode)
        }
        if (isSendData) {
            NetworkUtils.handleChangePowerDevice(MdcDataStore.selectedSbox, powerMode)
            // check again connection to update UI or not
            if (powerMode == PowerMode.ON) {
                // If the device still does not answer after an ON, power 0 and buttonValue[0] are
                // recorded and a message is shown. isSendData stays true, so the generic failure
                // message below is skipped.
                if (!NetworkUtils.checkingDeviceAfterTurnOnPower()) {
                    NetworkUtils.handleChangePowerDevice(MdcDataStore.selectedSbox, 0)
                    MdcDataStore.listParam.setNewValue(param, param.buttonValue[0])
                    setMessage(R.string.can_not_power_on_message)
                }
            }
        }
    } else {
        // OFF sets buttonValue[0] before sending. ON waits, runs PowerCheckCoroutine on
        // Dispatchers.Default, copies the first cabinet group's isConnected for LCD_VW, then sets
        // buttonValue[1].
        if (powerMode != PowerMode.ON) {
            MdcDataStore.listParam.setNewValue(param, param.buttonValue[0])
        } else {
            delay(1000)
            withContext(Dispatchers.Default) {
                PowerCheckCoroutine().invoke()
            }
            if (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW) {
                MdcDataStore.selectedSbox.isConnected = MdcDataStore.selectedSbox.cabinetGroups.first().isConnected
            }
            MdcDataStore.listParam.setNewValue(param, param.buttonValue[1])
        }
        // Only a non-NAK reply sets isSendData and records the capture command and power change,
        // while a NAK restores oldPowerState.
        MdcDataStore.sendData(param) { isNak ->
            if (!isNak) {
                MdcDataStore.addCaptureCommand(param.cmd)
                NetworkUtils.handleChangePowerDevice(MdcDataStore.selectedSbox, powerMode)
                isSendData = true
            } else {
                MdcDataStore.listParam.setNewValue(param, oldPowerState)
            }
        }
    }
    if (!isSendData) {
        // Passes 1 for an OFF request and 0 for an ON request.
        NetworkUtils.handleChangePowerDevice(
            MdcDataStore.selectedSbox,
            if (powerMode != PowerMode.ON) 1 else 0
        )
        setMessage(
            if (powerMode == PowerMode.ON) R.string.can_not_power_on_disconnect_message
            else R.string.can_not_power_off_disconnect_message
        )
    }
    Log.d(SearchViewModel.TAG, "onPowerEvent: ${if (powerMode == PowerMode.ON) "ON" else "OFF"} --> Done")
    withContext(Dispatchers.Main) {
        updateUI(isSendData)
    }
}
