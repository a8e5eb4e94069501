/*
 * Finishes a power change once its send result arrives. On error the parameter returns to its
 * previous value. Otherwise the selected device is switched to powerMode, and when turning on, the
 * code waits for the device to come back online. If it doesn't, the device is switched off again,
 * the parameter is reset to its first button value and a message is shown.
 */
package com.samsung.android.mobilelsm.ui.search

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.PowerMode
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.network.NetworkUtils
import kotlin.jvm.internal.Ref

class PowerEventCoroutine(
    private val companion: MdcDataStore.Companion,
    private val param: Param,
    private val currentValue: Int,
    private val powerMode: Int,
    private val model: SearchViewModel,
    private val isSuccess: Ref.BooleanRef
) {
    suspend fun invoke(error: Boolean) {
        if ((error)) {
            companion.listParam.setNewValue(param, currentValue)
            // error is true on this branch, so false is stored.
            isSuccess.element = !error
        }
        else {
            NetworkUtils.handleChangePowerDevice(companion.selectedSbox, powerMode)
            // Mode 1 turns the device on; if it does not come up, switch it back off (mode 0)
            if(powerMode == PowerMode.ON) {
                val checkingDeviceOnline = NetworkUtils.checkingDeviceAfterTurnOnPower()
                if(checkingDeviceOnline) {
                    isSuccess.element = !error
                } else {
                    NetworkUtils.handleChangePowerDevice(companion.selectedSbox, 0)
                    companion.listParam.setNewValue(param, param.buttonValue[0])
                    model.setMessage(R.string.can_not_power_on_message)
                    // Still true here, because the send succeeded even though power-on was
                    // reverted.
                    isSuccess.element = !error
                }
            } else {
                isSuccess.element = !error
            }
        }
    }
}
