package com.samsung.android.mobilelsm.ui.devicescreen

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.PowerMode
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.network.NetworkUtils
import kotlin.jvm.internal.Ref

suspend fun HomeContentViewModel.applyPowerResult(
    companion: MdcDataStore.Companion,
    param: Param,
    currentValue: Int,
    powerMode: Int,
    isSuccess: Ref.BooleanRef,
    failure: Boolean
) {
    // failure true always leaves isSuccess false, after restoring currentValue.
    if (failure) {
        // 1. failed
        // restore last value
        companion.listParam.setNewValue(param, currentValue)
        // update state
        isSuccess.element = !failure
    } else {
        // 2. success
        // change power and recheck whether it really powered on
        NetworkUtils.handleChangePowerDevice(companion.selectedSbox, powerMode)
        // case off then update state first

        if (powerMode == PowerMode.ON) {
            // Power-on is verified; if the device never comes up it is switched back off and the
            // param reset to buttonValue[0].
            val isOn = NetworkUtils.checkingDeviceAfterTurnOnPower()
            if (isOn) {
                // isSuccess is true here even when power-on failed, since the send itself worked;
                // the failure is shown via message.
                isSuccess.element = !failure
            } else {
                // turn the device back off
                NetworkUtils.handleChangePowerDevice(companion.selectedSbox, 0)
                // change the relative parameter
                companion.listParam.setNewValue(param, param.buttonValue[0])
                // display failure cannot power on
                setMessage(R.string.can_not_power_on_message)
                // update state
                isSuccess.element = !failure
            }
        } else {
            // update state
            isSuccess.element = !failure
        }
    }

}
