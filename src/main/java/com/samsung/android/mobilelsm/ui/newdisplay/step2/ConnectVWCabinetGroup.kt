/*
 * Attempts a VW device connection for a cabinet group. On success it loads data in the background;
 * on failure it reports back through the shared connectedVW reference.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.connectVWCabinetGroup(
    viewModel: Step2ViewModel,
    sbox: Sbox,
    cabGroup: CabinetGroup,
    connectedVW: Ref.BooleanRef
) {
        viewModel.tryToConnectVWDevice(sbox, cabGroup) {
            if (it) {
                // postValue is used because this block runs on an IO thread rather than the main
                // thread.
                launch(Dispatchers.IO) {
                    viewModel._vwServerIdGr.postValue(Pair(cabGroup.ip, cabGroup.serverId))
                    viewModel.getDataForVWDevice(cabGroup, sbox)
                }
            } else {
                // This is the only write to connectedVW, so this code can set it to false but
                // never back to true.
                connectedVW.element = false
            }
        }
}
