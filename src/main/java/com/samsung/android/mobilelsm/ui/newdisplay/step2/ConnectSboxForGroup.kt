/*
 * Hands group connection of one Sbox to Step2ViewModel.connectCabinetGroup in the caller's scope
 * and returns the Sbox that call returns.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.Sbox

import kotlinx.coroutines.CoroutineScope

suspend fun connectSboxForGroup(
    scope: CoroutineScope,
    model: Step2ViewModel,
    sbox: Sbox,
    isNOrder: Boolean
): Sbox { return model.connectCabinetGroup(scope, sbox, isNOrder) }
