package com.samsung.android.mobilelsm.ui.devicescreen

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

/**
 * Blocks until the group responds, since isWaitForResponse is true; returns the response values.
 */
private fun startDehumidifyingCommand(cabinetGroup: CabinetGroup): java.util.ArrayList<Int> {
    return cabinetGroup.sendCommand(
        dataSend = arrayListOf(0X01),
        typeFunctionGeneral = CommandDetail.DEHUMIDIFICATION.first,
        typeFunctionSpecific = CommandDetail.DEHUMIDIFICATION.second,
        functionValue = 0XFE,
        isWaitForResponse = true,
    )
}
