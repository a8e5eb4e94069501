/*
 * Runs backupEdgeDataOnIo on the IO dispatcher and suspends the caller until the whole backup pass
 * returns.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection

import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EdgeCorrectionViewModel.backupEdgeSuspend(sbox: Sbox) {
    withContext(Dispatchers.IO) {
        backupEdgeDataOnIo(sbox)
    }
}
