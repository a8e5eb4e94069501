/*
 * Handles a press on a parameter's button: after a one-second pause it checks that the selected
 * device is reachable, by a reachability check in secure mode or a ping otherwise, then applies
 * and sends the chosen button value and reports the outcome to updateUI on the main thread.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun HomeContentViewModel.runButtonEvent(param: Param, index: Int, updateUI: (Boolean) -> Unit) {
    delay(1000)
    val prevValue = param.value
    val isAbleToConnect: Boolean = if (MdcDataStore.selectedSbox.isSecureMode) {
//            secure mode
        Utils.checkReachableDevice(MdcDataStore.selectedSbox.ip)
    } else {
        Utils.pingDevice(MdcDataStore.selectedSbox.ip)
    }

    // Stays false when the device cannot be reached, so updateUI then receives false.
    val isSuccess = Ref.BooleanRef()

        if (isAbleToConnect) {
            MdcDataStore.listParam.setNewValue(param, param.buttonValue[index])
//            send command, restore the previous value on failure
            MdcDataStore.sendData(param) {
                // A true result is treated as a failed send, so the value from before the press is
                // put back.
                if (it) {
                    MdcDataStore.listParam.setNewValue(param, prevValue)
                } else {
                    isSuccess.element = true
                    if (param.name == "Multi-Link HDR") {
                        MdcDataStore.sendCommandToCheckAfterSentMultiHDR()
                            checkRelativeCommand()

                    }
                }
            }
        }
    withContext(Dispatchers.Main) {
        updateUI(isSuccess.element)
    }



}
