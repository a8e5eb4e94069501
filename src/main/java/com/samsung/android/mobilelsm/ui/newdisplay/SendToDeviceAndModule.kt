/*
 * Calls sendToGetDeviceAndModule in this scope, passing a callback that posts a connection error
 * on false.
 */
package com.samsung.android.mobilelsm.ui.newdisplay

import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sendToDeviceAndModule(model: NewDisplayViewModel, sbox: Sbox) = model.sendToGetDeviceAndModule(
    this,
    sbox,
    connectionErrorHandler(model),
)
