/*
 * Starts the device connection by delegating to step2ViewModel with the caller's coroutine scope.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import kotlinx.coroutines.CoroutineScope

suspend fun Step2Fragment.connectWithDevice(coroutineScope: CoroutineScope) {
    step2ViewModel.handleConnectWithDevice(coroutineScope)
}
