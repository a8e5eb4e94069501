/*
 * Runs restoreBackupDataOnIo on the IO dispatcher, suspending the caller until the restore pass
 * returns.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection

import com.samsung.android.mobilelsm.data.model.device.Sbox
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EdgeCorrectionViewModel.restoreBackupSuspend(sbox: Sbox) {
    withContext(Dispatchers.IO) {
        restoreBackupDataOnIo(sbox)
    }
}
