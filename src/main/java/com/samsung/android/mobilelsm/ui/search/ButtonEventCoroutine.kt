/*
 * Applies a button press to a parameter after a one-second delay. It checks that the selected
 * device answers, stores and sends the button's value, then reports the result to the UI on the
 * main thread.
 */
package com.samsung.android.mobilelsm.ui.search

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.utils.Utils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ButtonEventCoroutine(
    private val param: Param,
    private val index: Int,
    private val updateUI: (Boolean) -> Unit
) {
    suspend fun invoke() {
        delay(1000)
        val currentValue = param.value
        // Secure-mode devices are probed with checkReachableDevice and others with pingDevice.
        // When the device is offline, nothing is stored or sent, and the UI gets false.
        val DeviceOnline = if (MdcDataStore.selectedSbox.isSecureMode) {
            Utils.checkReachableDevice(MdcDataStore.selectedSbox.ip);
        } else Utils.pingDevice(MdcDataStore.selectedSbox.ip)
        // Starts false and is set true only by the send callback.
        val isSuccess = Ref.BooleanRef()
        MdcDataStore.apply {
            if (DeviceOnline) {
                listParam.setNewValue(param, param.buttonValue[index])
                sendData(param, ButtonEventSendCoroutine(this, param, currentValue, isSuccess)::invoke)
            }
        }
        withContext(Dispatchers.Main) {
            ButtonEventUiCoroutine(updateUI, isSuccess).invoke()
        }
    }
}
