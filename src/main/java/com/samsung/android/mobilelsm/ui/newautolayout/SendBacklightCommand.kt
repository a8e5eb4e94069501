/*
 * Sends an LED brightness command to a connected cabinet group without awaiting a reply, then
 * pauses.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import kotlinx.coroutines.delay
import vd.samsung.business.entity.CommandDetail

suspend fun NewAutoLayoutViewModel.sendBacklightCommand(cabinetGroup: CabinetGroup, value: Int) {
    // Disconnected groups are skipped, and no delay follows.
    if (!cabinetGroup.isConnected) return
    repository.sendCommandNoReturn(
        data = arrayListOf(value),
        command = CommandDetail.LED_BRIGHTNESS.first,
        subCmd = CommandDetail.LED_BRIGHTNESS.second,
        id = 0xFE,
        socketId = cabinetGroup.serverId,
        isSecureMode = cabinetGroup.isSecureMode
    )
    // Sequential calls in one coroutine are spaced at least half a second apart.
    delay(500)
}
