package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.PowerMode
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.network.NetworkUtils
import kotlin.jvm.internal.Ref

suspend fun powerChangeAction(
    companion: MdcDataStore.Companion,
    param: Param,
    currentValue: Int,
    powerMode: Int,
    model: AllSettingsViewModel,
    isSuccess: Ref.BooleanRef,
    isOn: Boolean
) {
    if (isOn) {
        companion.listParam.setNewValue(param, currentValue)
        // isSuccess ends as !isOn on every path except a failed power-on, so it is true only when the power was off.
        isSuccess.element = !isOn
    } else {
        NetworkUtils.handleChangePowerDevice(companion.selectedSbox, powerMode)
        // Only power-on (mode 1) is verified; any other mode is assumed to succeed.
        if (powerMode == PowerMode.ON) {
            if (NetworkUtils.checkingDeviceAfterTurnOnPower()) {
                isSuccess.element = !isOn
            } else {
                // device did not come up: switch it back off and restore the button state
                NetworkUtils.handleChangePowerDevice(companion.selectedSbox, 0)
                // Button value index 0 restores the off state shown before the attempt.
                companion.listParam.setNewValue(param, param.buttonValue[0])
                model.setMessage(R.string.can_not_power_on_message)
                isSuccess.element = false
            }
        } else {
            isSuccess.element = !isOn
        }
    }
}
