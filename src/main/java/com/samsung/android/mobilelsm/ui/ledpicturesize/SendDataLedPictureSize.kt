/*
 * Decides how to finish sending the LED picture size setting. It first compares the freshly read
 * parameter value with the view model's stored value. If they differ, it checks that the device is
 * reachable and builds the command. Then, depending on the command's content and whether the value
 * equals customValue, it either awaits the deferred othersCommand or calls waitForSboxWakeup with
 * the caller's callback wrapped in one of the numbered wrappers.
 */
package com.samsung.android.mobilelsm.ui.ledpicturesize

import android.util.Log
import com.samsung.android.mobilelsm.utils.Utils
import kotlinx.coroutines.Deferred

internal class SendDataLedPictureSize(
    private val viewModel: LEDPictureSizeViewModel,
    private val othersCommand: Deferred<Unit>,
    private val callback: () -> Unit,
) {
    suspend operator fun invoke(): Unit? {
        Log.d(LEDPictureSizeViewModel.TAG, "sendData: Entry ledPictureSize")
        val currentValue =
            viewModel.getCurrentValueOfParam(viewModel.ledPictureSize)
        if (currentValue != viewModel.currentLEDPictureSizeValue) {
            // Uses checkReachableDevice or pingDevice, each with 3 attempts, as chosen by
            // shouldPingByReachIp.
            if (if (viewModel.shouldPingByReachIp) Utils.checkReachableDevice(
                    viewModel.currentSbox.ip,
                    3
                ) else Utils.pingDevice(viewModel.currentSbox.ip, retry = 3)
            ) {
                // A null command ends the send early, returning null instead of Unit.
                val command = viewModel.initDataForSpecificCommand(viewModel.ledPictureSize)
                    ?: return null
                Log.d(
                    LEDPictureSizeViewModel.TAG,
                    "sendData: LedPictureSize - $command"
                )
                when (command.size) {
                    0 -> {
                        viewModel.waitForSboxWakeup(callback = SendDataLedCallback3(callback))
                    }
                    else -> {
                        // getOrNull yields null when the command has fewer than five elements, so
                        // such a command counts as unmatched.
                        val isRespTypeMatched = command.getOrNull(4) == 0x41
                        if (!isRespTypeMatched) {
                            viewModel.waitForSboxWakeup(callback = SendDataLedCallback2(callback))
                        } else {
                            if (currentValue == viewModel.customValue) {
                                Log.e(LEDPictureSizeViewModel.TAG, "run othersCommand.start()")
                                othersCommand.await()
                            } else {
                                viewModel.waitForSboxWakeup(callback = SendDataLedCallback1(callback))
                            }
                        }
                    }
                }

            } else {
                viewModel.waitForSboxWakeup(callback = SendDataLedCallback4(callback))
            }
        } else {
            // Even when the value is unchanged, customValue still defers to othersCommand, while
            // any other value waits for wakeup.
            if (currentValue == viewModel.customValue) {
                othersCommand.await()
            } else {
                viewModel.waitForSboxWakeup(callback = SendDataLedCallback5(callback))
            }
        }
        return Unit
    }

}
