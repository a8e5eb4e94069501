/*
 * Calls the model's setDefaultPosition for the given Sbox with an empty callback, then runs onDone
 * on the main dispatcher after that call returns.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
private suspend fun setDefaultCabinetLayout(
    model: NewDisplayViewModel,
    sbox: Sbox,
    onDone: () -> Unit
) {
    model.setDefaultPosition(sbox) {}
    withContext(Dispatchers.Main) {
        onDone()
    }
}
