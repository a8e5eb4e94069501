/*
 * Writes the edge correction values stored on each module of the Sbox back to the hardware,
 * sending one seam-correction edge command per module, and then reports success with a
 * restore-done message. Each payload is the module header from getModuleIdDataForCor, followed by
 * top, left, bottom and right, each split into high and low parts by Utils.convertIntToHighLow.
 * This is the same edge order that backupEdgeDataOnIo uses when it stores them. An exception from
 * any send stops the pass and posts an Error state instead of Success. Modules sent before the
 * failure have already been written.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection

import android.util.Log
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.state.EdgeCorrectionUiState
import com.samsung.android.mobilelsm.utils.Utils

/**
 * This function does not switch threads itself; restoreBackupSuspend moves it onto the IO
 * dispatcher.
 */
internal fun EdgeCorrectionViewModel.restoreBackupDataOnIo(sbox: Sbox) {
    try {
        for (cabinetGroup in sbox.cabinetGroups) {
            for (cabinet in cabinetGroup.listCabinet) {

                for (module in cabinet.modules) {
                    // Set Module Data
                    val edgeData: ArrayList<Int> = arrayListOf()
                    // The module header of the backup read: one byte on control-card cabinets, the
                    // module byte and 0x04 on the others.
                    edgeData.addAll(getModuleIdDataForCor(cabinet, cabinetGroup, module.id, false))
                    edgeData.addAll(Utils.convertIntToHighLow(module.edgeCorrectTop).toList())
                    edgeData.addAll(Utils.convertIntToHighLow(module.edgeCorrectLeft).toList())
                    edgeData.addAll(Utils.convertIntToHighLow(module.edgeCorrectBottom).toList())
                    edgeData.addAll(Utils.convertIntToHighLow(module.edgeCorrectRight).toList())
                    cabinetGroup.sendCommand(
                        edgeData,
                        CommandDetail.CABINET_SEAM_CORRECTION_EDGE.first,
                        CommandDetail.CABINET_SEAM_CORRECTION_EDGE.second,
                        cabinet.id,
                        false
                    )
                    Log.d(
                        EdgeCorrectionViewModel.TAG, "cabinet ${cabinet.id} module ${module.id}" +
                                " edgeCorrectTop ${module.edgeCorrectTop}" +
                                " edgeCorrectLeft ${module.edgeCorrectLeft}" +
                                " edgeCorrectBottom ${module.edgeCorrectBottom}" +
                                " edgeCorrectRight ${module.edgeCorrectRight}"
                    )
                }
            }
        }
        // Reached only if every module send returned without throwing; Success carries the same
        // sbox instance and a fresh timestamp.
        handleState(
            EdgeCorrectionUiState.Success(
                sbox = sbox,
                timestamp = System.currentTimeMillis(),
                message = R.string.restore_done
            )
        )
    } catch (e: Exception) {
        handleState(EdgeCorrectionUiState.Error(e))
    }
}
