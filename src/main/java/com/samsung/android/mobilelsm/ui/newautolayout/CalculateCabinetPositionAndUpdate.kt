/*
 * Assigns every cabinet in a group a video-wall grid position and pushes each position to its
 * device. The cabinets' image rectangles give a grid size. When that size differs from the group's
 * stored colsRows, the group's real matrix is rebuilt first. The cabinets are then sorted row by
 * row and mapped to grid cells. On success the group is marked arranged and saved. On failure it
 * is queued once for retry.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import android.util.Log

import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.util.CalculateUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.calculateCabinetPositionAndUpdate(
    viewModel: NewAutoLayoutViewModel,
    group: CCabinetGroup
) {
    // Returning here skips the finally below, so no SET_GROUP_PATTERN_OFF step is sent for a
    // cancelled scope.
    if (!isActive) return
    try {
        try {
            val listPadding = group.listCabinet.map { it.imageRect }
            // A null result means the stored colsRows are kept unchanged.
            val colsRows = CalculateUtils.computeColsRows(listPadding)



            var colsToUse = group.colsRows.first
            var rowsToUse = group.colsRows.second
            if (colsRows != null && (colsRows.first != colsToUse || colsRows.second != rowsToUse)) {
                group.colsRows = colsRows
                colsToUse  = group.colsRows.first
                rowsToUse  = group.colsRows.second
                // Sizes come from the first cabinet and fall back to 0 when productInfo is null;
                // an empty listCabinet makes first() throw, which the catch handles.
                val wRealCabinet  = group.listCabinet.first().productInfo?.width ?: 0
                val hRealCabinet  = group.listCabinet.first().productInfo?.height ?: 0
                group.createMatrixCabinetReality(
                    group.colsRows.first,
                    group.colsRows.second,
                    wRealCabinet,
                    hRealCabinet
                )
            }

            group.sortedListCabinet = CalculateUtils.sortRectList(group.listCabinet, rowsToUse)


            // Row-major mapping: with colsToUse = 3, index 5 gives i = 1 and j = 2.
            group.sortedListCabinet.forEachIndexed { index, cabinet ->
                val i: Int = index / colsToUse
                val j: Int = index % colsToUse
                cabinet.videoWallPosition = group.getCabinetPositionReality(i, j)
                // Each device call runs on the IO dispatcher and finishes before the next cabinet
                // is handled.
                withContext(Dispatchers.IO) {
                    viewModel.setCabinetPosition(cabinet, group)
                }
            }
            group.alreadyArranged = true
            viewModel.saveGroupWasSetLayoutSuccess(group)
        } catch (e: Exception) {
            Log.e(NewAutoLayoutViewModel.Companion.TAG, "calculateCabinetPositionAndUpdate: ${e.message}")
            // The contains check keeps the retry list free of duplicates when the same group fails
            // again.
            if(!viewModel.listGroupNeedRetry.contains(group)) {
                viewModel.listGroupNeedRetry.add(group)
            }
        }
    } finally {
        // Runs after success or failure, so the next step is always signalled once the try block
        // starts.
        viewModel.channel.send(NewAutoLayoutViewModel.Step.SET_GROUP_PATTERN_OFF)
    }
}
