/*
 * Asks a cabinet group for its device type and product information, stores the parsed values on
 * the sbox group at `index`, then loads cabinet details and reports success through `callback`.
 * The steps run in a fixed order: device type, product information, an optional channel-number
 * command, then the detail fetch. Each reply is length-checked before it is indexed. An empty or
 * short reply ends the flow with `callback(false)`, and nothing is stored on the group.
 */
package com.samsung.android.mobilelsm.ui.newdisplay

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.sendToGetDeviceAndModule(
    cabinetGroup: CabinetGroup,
    callback: (result: Boolean) -> Unit,
    sbox: Sbox,
    index: Int,
) {
    val code = cabinetGroup.run {
        sendCommand(
            command = CommandDetail.DEVICE_TYPE.first,
            subCmd = CommandDetail.DEVICE_TYPE.second,
            id = 2
        )
    }
    // The device type is carried in the sub command data byte of the reply
    if (code.isEmpty() || 7 > code.size - 1) {
        callback.invoke(false)
        return
    }
    val deviceType = code[7].toInt()

    val data = cabinetGroup.run {
        sendCommand(
            command = CommandDetail.PRODUCT_INFORMATION.first,
            subCmd = CommandDetail.PRODUCT_INFORMATION.second,
            id = 2
        )
    }
    // Byte 11 holds the module count, byte 8 the resolution
    if (data.isEmpty() || 11 > data.size - 1) {
        callback.invoke(false)
        return
    }
    val modules = data[11].toInt()
    val cabinetGroupNeedScan = sbox.cabinetGroups[index]
    cabinetGroupNeedScan.typeCommand =
        if (deviceType < 6 && modules == 1) 1 else 2
    cabinetGroupNeedScan.deviceType = deviceType
    cabinetGroupNeedScan.modules = modules
    cabinetGroupNeedScan.resolution = data[8].toInt()

    // Only a group of device type 10 whose resolution is not 81 gets the channel-number command,
    // with `index` as its data.
    if (cabinetGroupNeedScan.deviceType == 10 &&
        cabinetGroupNeedScan.resolution != 81
    ) {
        cabinetGroupNeedScan.sendCommand(
            data = arrayListOf(index),
            command = CommandDetail.CABINET_CHANNEL_NUMBER.first,
            subCmd = CommandDetail.CABINET_CHANNEL_NUMBER.second
        )
    }
    // Awaiting straight away makes the detail fetch finish before `callback(true)` runs.
    async { fetchCabinetGroupDetails(cabinetGroup) }.await()
    callback.invoke(true)
}

/**
 * Reads how many cabinets the group has and the product information of each of them.
 */
private fun fetchCabinetGroupDetails(cabinetGroup: CabinetGroup) {
    // The cabinet list is built from the group's IP after the auto ID read, and product
    // information is read last.
    cabinetGroup.getAutoId()
    cabinetGroup.initListCabinet(cabinetGroup.ip)
    cabinetGroup.getProductInformation()
}
