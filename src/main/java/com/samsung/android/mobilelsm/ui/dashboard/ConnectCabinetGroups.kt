/*
 * Connects each cabinet group of the sbox in turn, choosing the path by model type.
 */
package com.samsung.android.mobilelsm.ui.dashboard

import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Sbox

private suspend fun connectCabinetGroups(sbox: Sbox) {
    sbox.cabinetGroups.forEach { cabinetGroup ->
        if (sbox.modelType == ModelType.SIGNAGE) {
            sbox.connectCabinetWithoutIp(cabinetGroup)
        } else {
            cabinetGroup.connect()
        }
    }
}
