/*
 * Sends the dehumidification command to one cabinet group, with data byte 0x01, id 0xFE and
 * isSendNoReturn false. It returns the list that the group's sendCommand produces.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup

internal fun startDehumidifyingCommand(cabinetGroup: CabinetGroup): java.util.ArrayList<Int> {
    return cabinetGroup.sendCommand(
        data = arrayListOf(0X01),
        command = CommandDetail.DEHUMIDIFICATION.first,
        subCmd = CommandDetail.DEHUMIDIFICATION.second,
        id = 0XFE,
        isSendNoReturn = false,
    )
}
