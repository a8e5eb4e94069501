/*
 * Reads each module's current edge correction values from the hardware, stores them on the Sbox
 * model in memory, and then saves the model to the repository. It walks cabinet groups, cabinets
 * and modules in order. For each module it sends one seam-correction data request through that
 * module's cabinet group and decodes the reply into four edge values. Any exception from a
 * request, the decoding or the database write ends the pass and is reported as an Error state.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection

import android.util.Log
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.state.EdgeCorrectionUiState

internal suspend fun EdgeCorrectionViewModel.backupEdgeDataOnIo(sbox: Sbox) {
    try {
        // Backup edge correction data
        for (cabinetGroup in sbox.cabinetGroups) {
            for (cabinet in cabinetGroup.listCabinet) {

                // Request Module Data
                for (module in cabinet.modules) {
                    // Get Module Data
                    val rawCorModuleData = cabinetGroup.sendCommand(
                        getModuleIdDataForCor(cabinet, cabinetGroup, module.id, false),
                        CommandDetail.CABINET_SEAM_CORRECTION_DATA.first,
                        CommandDetail.CABINET_SEAM_CORRECTION_DATA.second,
                        cabinet.id
                    )
                    // Order: top, left, bottom, right
                    val edgeCorrectData = convertHexToModuleEdge(rawCorModuleData)
                    // If a reply decodes to fewer than four values, the indexing below throws and
                    // control goes to the catch, which reports an Error. Modules updated before
                    // that point keep their new values in memory but are not saved.
                    module.apply {
                        edgeCorrectTop = edgeCorrectData[0]
                        edgeCorrectLeft = edgeCorrectData[1]
                        edgeCorrectBottom = edgeCorrectData[2]
                        edgeCorrectRight = edgeCorrectData[3]
                        // Each module gets its own timestamp, taken when its reply is applied, so
                        // modules in one pass can differ slightly.
                        timestamp = System.currentTimeMillis()
                    }
                    Log.d(EdgeCorrectionViewModel.TAG, "cabinet ${cabinet.id} module $module")
                }
            }
        }
        // Save Sbox back to database
        repository.updateModuleItems(sbox)
    } catch (e: Exception) {
        // No success state is posted here; only failures reach handleState.
        handleState(EdgeCorrectionUiState.Error(e))
    }
}
