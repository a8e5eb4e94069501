/*
 * Starts one Sbox's connection on the IO dispatcher and adds it to the view model's cabinet total
 * unless its model type is LCD_VW. A non-LCD Sbox with existing settings goes through the
 * existing-settings path, and any other Sbox gets a cabinet master setup.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox

import kotlin.collections.IndexedValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initConnectionOnIo(sbox: IndexedValue<Sbox>, model: Step2ViewModel) {
    withContext(Dispatchers.IO) {
        if (sbox.value.modelType != ModelType.LCD_VW) model.totalOfCabinet += 1
        if (sbox.value.existSettings && !sbox.value.isLCDType) {
            val list = model.checkingModelTypeWhenConnectExistSetting(sbox)
            // The identity lambda hands each result back unchanged.
            model.connectionExistingSetting(this, list, sbox.value) { it }
        } else {
            model.setupCabinetMaster(this, sbox.value) { it }
        }
    }
}
