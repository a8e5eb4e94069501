/*
 * Sends the stored Command to the currently selected device via sendCommandToSetParam and returns
 * whatever that call returns.
 */
package com.samsung.android.mobilelsm.ui.ledpicturesize

import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Device
import com.samsung.android.mobilelsm.data.model.features.Command

internal class InitDataSendCommand(private val companion: MdcDataStore.Companion, private val command: Command) {
    /**
     * The cast throws unless selectedSbox is a Device.
     */
    suspend operator fun invoke() = (companion.selectedSbox as Device).sendCommandToSetParam(command)

}
