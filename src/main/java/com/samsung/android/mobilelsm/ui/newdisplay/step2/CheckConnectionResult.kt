/*
 * Prepares an Sbox through the view model unless its model type is LCD_VW, and returns the Sbox's
 * IP for every model type.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlin.collections.IndexedValue
import kotlinx.coroutines.CoroutineScope

fun CoroutineScope.checkConnectionResult(sb: IndexedValue<Sbox>, viewModel: Step2ViewModel): String {
    if (sb.value.modelType != ModelType.LCD_VW) {
        // Connecting is skipped when settings already exist, but the server id check still runs.
        if (!sb.value.existSettings) {
            viewModel.connectWithSbox(sb.value)
        }
        viewModel.checkingServerId(sb)
    }
    return sb.value.ip
}
