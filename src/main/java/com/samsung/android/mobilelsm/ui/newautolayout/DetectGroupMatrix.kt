/*
 * Sets a group's columns and rows from its cabinet count, cabinet size and groupRatio's value,
 * then builds its cabinet matrix from them.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.CalculateUtils
import kotlin.jvm.internal.Ref

internal suspend fun detectGroupMatrix(group: CCabinetGroup, cabinetWidth: Int, cabinetHeight: Int, groupRatio : Ref.FloatRef) {
    group.colsRows = CalculateUtils.countColsRowsByImage(group.numOfCabinets, cabinetWidth, cabinetHeight, groupRatio.element)
    // This reads the colsRows assigned just above, so that assignment must come first.
    group.createMatrixCabinetReality(
        group.colsRows.first, group.colsRows.second,
        cabinetWidth, cabinetHeight,
    )
}
