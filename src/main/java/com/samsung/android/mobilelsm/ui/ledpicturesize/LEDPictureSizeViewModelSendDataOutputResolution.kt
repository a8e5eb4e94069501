/*
 * Handles the output-resolution step and decides when the deferred picture-size job runs. If the
 * resolution is unchanged, the job starts at once. Otherwise the sbox is checked, the command data
 * is built, and the code either waits with a reconnect and then starts the job, or only waits and
 * calls the callback.
 */
package com.samsung.android.mobilelsm.ui.ledpicturesize

import android.util.Log
import com.samsung.android.mobilelsm.utils.Utils
import kotlinx.coroutines.Deferred

suspend fun LEDPictureSizeViewModel.sendOutputResolution(
    ledPictureSize: Deferred<Unit>, callback: () -> Unit
): Any? {
    Log.d(LEDPictureSizeViewModel.TAG, "sendData: Entry outputResolution")
    Log.d(
        LEDPictureSizeViewModel.TAG, "sendData: ${getCurrentValueOfParam(outputRes)} - $currentOutputValue"
    )
    if (getCurrentValueOfParam(outputRes) == currentOutputValue) {
        // Returns the Boolean from Deferred.start, which is true only if this call started the
        // job.
        return ledPictureSize.start()
    } else {
        val isPingSuccess = if (shouldPingByReachIp) {
            Utils.checkReachableDevice(currentSbox.ip, 3)
        } else {
            Utils.pingDevice(currentSbox.ip, retry = 3)
        }
        if (isPingSuccess) {
            // A null result returns null, with no wait and no job start.
            val data = initDataForSpecificCommand(outputRes) ?: return null
            // Byte 4 of the command data decides whether to wait for the sbox to come back
            when (data.getOrNull(4)) {
                65 -> {
                    waitForSboxWakeup(needToReconnect = true) {
                        currentLEDPictureSizeValue = 0
                        ledPictureSize.start()
                    }
                }

                else -> {
                    waitForSboxWakeup(callback = { callback.invoke() })
                }
            }
        } else {
            waitForSboxWakeup(callback = { callback.invoke() })
        }
    }
    return Unit
}
