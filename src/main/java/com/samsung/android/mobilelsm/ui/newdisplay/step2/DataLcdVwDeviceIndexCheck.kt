/*
 * Runs the same probe as the id-based check, but addresses the display by a caller-supplied index
 * and records that index in errors. Before the support and model-match checks, only power and
 * model name are read. Model number, serial and the other settings are read only after every name
 * under the S-Box IP matches.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox

fun dataLcdVwDeviceIndexCheck(
    vwDevice: CabinetGroup,
    index: Int,
    model: Step2ViewModel,
    sbox: Sbox
) {
    vwDevice.getStatusPower(index)
    if (vwDevice.isConnected) {
        vwDevice.resetModelName()
        vwDevice.getModelName(index)

        // Returns silently, with no error entry and no name recorded.
        if (!model.checkDeviceSupportLCDVW(vwDevice)) {
            return
        }

        val lcdNames = model.lcdModelNames.find { it.first == sbox.ip }?.second
        if (lcdNames != null) {
            lcdNames.add(vwDevice.info.modelName)
        } else {
            model.lcdModelNames.add(Pair(sbox.ip, mutableListOf(vwDevice.info.modelName)))
        }

        // Every LCD connected to the same S-Box has to be the same model
        if (model.lcdModelNames.find { it.first == sbox.ip }?.second?.distinct()?.size!! > 1) {

            // Once one mismatched name is in the list, the distinct count stays above one, so
            // every later display on the same IP lands here.
            model.hasConnectDiffLCD = true
            model.hasError = Triple(true, index, vwDevice.ip)
            model.errorDevices.add(Triple(true, index, vwDevice.ip))
            return
        }

        vwDevice.getModelNumberControl(index)
        vwDevice.getSerialNumber(index)
        vwDevice.getSWVersionControl(index)
        vwDevice.getMDCConnectionType(index)
        vwDevice.getSupportedFunctionLFD(index)
        vwDevice.getDeviceCharacteristicData(index)
        vwDevice.setPeripheralChipControl(index)
        vwDevice.getMACAddress(index)

    } else {
        model.hasError = Triple(true, index, vwDevice.ip)
        model.errorDevices.add(Triple(true, index, vwDevice.ip))
    }
}
