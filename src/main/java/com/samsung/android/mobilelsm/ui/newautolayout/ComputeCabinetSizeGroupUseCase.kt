package com.samsung.android.mobilelsm.ui.newautolayout

import android.util.Log
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import kotlin.jvm.internal.Ref

/**
 * Works out a group's columns and rows from the cabinet count, the real cabinet size and the
 * width/height ratio of the group's area in the picture, then builds the group's cabinet matrix.
 */
class ComputeCabinetSizeGroupUseCase(
    private val cabinetHeight: Int,
    private val cabinetWidth: Int,
    private val groupAreaRatio: Float,
    private val numOfCabinets: Int,
) {
    data class Params(val group: CCabinetGroup)

    companion object {
        private const val TAG = "ComputeCabinetSizeGroup"
    }

    suspend fun run(params: Params) {
        // A group without cabinets or without a known cabinet size has no grid to compute; its
        // colsRows stay as they are.
        if (numOfCabinets <= 0 || cabinetWidth <= 0 || cabinetHeight <= 0) {
            Log.e(TAG, "Can't compute cols/rows: $numOfCabinets cabinets of $cabinetWidth x $cabinetHeight")
            return
        }
        detectGroupMatrix(params.group, cabinetWidth, cabinetHeight, Ref.FloatRef().apply { element = groupAreaRatio })
    }
}
