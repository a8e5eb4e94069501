/*
 * Declares the module-item operations: a per-device flow of module items, each paired with two
 * integer ids, and a bulk write of one device's modules.
 */
package com.samsung.android.mobilelsm.db.persistence

import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem
import kotlinx.coroutines.flow.Flow

interface Repository {
    suspend fun observeModuleItem(sboxId: Int): Flow<List<Triple<Int, Int, ModuleItem>>>
    suspend fun updateModuleItems(sbox: Sbox)
}
