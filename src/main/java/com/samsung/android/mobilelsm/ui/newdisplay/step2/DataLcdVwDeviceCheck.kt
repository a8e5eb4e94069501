/*
 * Probes one video-wall display by its own id and records the outcome on the shared view model. A
 * connected display has its identity and model name read, then passes a support check and a check
 * that its model matches the others on the same S-Box IP before the remaining settings are read. A
 * disconnected or mismatched display is added to the error list.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox

fun dataLcdVwDeviceCheck(vwDevice: CabinetGroup, model: Step2ViewModel, sbox: Sbox) {
    vwDevice.getStatusPower(vwDevice.id)
    if (vwDevice.isConnected) {
        vwDevice.getModelNumberControl(vwDevice.id)
        vwDevice.getSerialNumber(vwDevice.id)
        vwDevice.resetModelName()
        vwDevice.getModelName(vwDevice.id)

        // An unsupported display returns without an error entry and without adding its name.
        if (!model.checkDeviceSupportLCDVW(vwDevice)) {
            return
        }

        // Names are grouped by S-Box IP. The first display on an IP creates the list, and later
        // displays append to it, duplicates included.
        val lcdNames = model.lcdModelNames.find { it.first == sbox.ip }?.second
        if (lcdNames != null) {
            lcdNames.add(vwDevice.info.modelName)
        } else {
            model.lcdModelNames.add(Pair(sbox.ip, mutableListOf(vwDevice.info.modelName)))
        }

        // Every LCD connected to the same S-Box has to be the same model
        if (model.lcdModelNames.find { it.first == sbox.ip }?.second?.distinct()?.size!! > 1) {
            // Example: names ["A","A","B"] give two distinct values, so this display is flagged
            // and its remaining queries are skipped. "B" stays in the list, so later displays on
            // this IP are flagged too.
            model.hasConnectDiffLCD = true
            model.hasError = Triple(true, vwDevice.id, vwDevice.ip)
            model.errorDevices.add(Triple(true, vwDevice.id, vwDevice.ip))
            return
        }

        vwDevice.getSWVersionControl(vwDevice.id)
        vwDevice.getMDCConnectionType(vwDevice.id)
        vwDevice.getSupportedFunctionLFD(vwDevice.id)
        vwDevice.getDeviceCharacteristicData(vwDevice.id)
        vwDevice.setPeripheralChipControl(vwDevice.id)
        vwDevice.getMACAddress(vwDevice.id)
    } else {
        model.hasError = Triple(true, vwDevice.id, vwDevice.ip)
        model.errorDevices.add(Triple(true, vwDevice.id, vwDevice.ip))
    }
}
