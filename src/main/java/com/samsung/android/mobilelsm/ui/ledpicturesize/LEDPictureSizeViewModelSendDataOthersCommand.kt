/*
 * Sends each LED picture-size parameter except the picture size and output resolution to the
 * selected sbox, one command per parameter that has a cmd. It then waits for the sbox to wake up,
 * with a reconnect if any sent command matched the picture-size command pair.
 */
package com.samsung.android.mobilelsm.ui.ledpicturesize

import android.util.Log
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore

suspend fun LEDPictureSizeViewModel.sendOthersCommand(callback: () -> Unit) {
    // Once set to true it stays true for the rest of the loop.
    var pictureSizeCustomEnabled = false
    Log.d(LEDPictureSizeViewModel.TAG, "sendData: Entry othersCommand")
    // Send every param except ledPictureSize and outputRes
    listLedPictureSize
        .filter { it.paramId != ledPictureSize.paramId && it.paramId != outputRes.paramId }
        .map { param ->
            MdcDataStore.apply {
                val data = listParam.createData(param)
                // Parameters without a cmd send nothing.
                param.cmd?.let { cmd ->
                    if (Pair(cmd.command, cmd.subCommand) == CommandDetail.PICTURE_SIZE) {
                        Log.e(LEDPictureSizeViewModel.TAG, "Picture Size Custom Fit Size need to reconnect socket")
                        pictureSizeCustomEnabled = true
                    }
                    selectedSbox.sendCommand(data, cmd.command, cmd.subCommand)
                }
            }
        }
    // This runs only after every command is sent, because map processes the whole list first; the
    // callback fires from inside the wait.
    waitForSboxWakeup(
        needToReconnect = pictureSizeCustomEnabled,
        callback = { callback.invoke() }
    )
}
