/*
 * Asks the view model to connect a cabinet group of an Sbox, and loads that group's data only when
 * the callback reports success.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.connectCabinetGroupWithCallback(
    viewModel: Step2ViewModel,
    sbox: Sbox,
    cabGroup: CabinetGroup,
) {
    viewModel.tryToConnectCabinetGroup(sbox, cabGroup) { success ->
        if (success)
            viewModel.getDataForCabinetGroup(cabGroup, sbox)
    }
}
