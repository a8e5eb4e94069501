package com.samsung.android.mobilelsm.ui.allsettings

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore

/**
 * Checks the current connection status with the selected Sbox.
 *
 * This function sends the POWER command to the selected Sbox, addressed to the first
 * cabinet group for LCD video walls and to group 1 otherwise. If the response is empty,
 * or its value at index 6 is 0, the connection is marked as lost.
 */
internal fun checkConnectionStatusTask() {
    // Read once so the LCD check and group choice use the same Sbox, though the send rereads
    // selectedSbox.
    val mySbox = MdcDataStore.selectedSbox
    val firstActiveCabinet = if (mySbox.isLcdVw) {
        mySbox.cabinetGroups.firstOrNull()?.id
    } else {
        1
    }
    val powerStatus = MdcDataStore.selectedSbox.sendCommand(
        command = CommandDetail.POWER.first,
        subCmd = CommandDetail.POWER.second,
        id = firstActiveCabinet ?: 1
    )
    // Only a reply whose index 6 holds 0 counts as lost; a non-zero or missing value there leaves
    // the state untouched, and nothing here ever posts false.
    if (powerStatus.isNotEmpty() && powerStatus.getOrNull(6) as Int? == 0) {
        MdcDataStore.selectedSbox.postLostConnection(true)
    } else if (powerStatus.isEmpty()) {
        MdcDataStore.selectedSbox.postLostConnection(true)
    }
}
