package com.samsung.android.mobilelsm.ui.newautolayout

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
    // detectGroupMatrix takes the count from the group itself
    numOfCabinets: Int,
) {
    data class Params(val group: CCabinetGroup)

    suspend fun run(params: Params) {
        /**
         * detectGroupMatrix takes the ratio as a Ref.FloatRef. A fresh one is built for each run,
         * so groupAreaRatio itself never changes.
         */
        detectGroupMatrix(params.group, cabinetWidth, cabinetHeight, Ref.FloatRef().apply { element = groupAreaRatio })
    }
}
