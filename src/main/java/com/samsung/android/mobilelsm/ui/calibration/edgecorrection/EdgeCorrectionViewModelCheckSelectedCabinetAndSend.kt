/*
 * Sends one edge-offset command to each selected cabinet, building its payload from the UI event,
 * and then calls onSendComplete. Preview and Apply build the same payload: the event's information
 * value, followed by data appended by the offset and edge helpers. Clear sends only the
 * information value, and any other event sends an empty list.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection

import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.model.state.EdgeCorrectionUiEvent

internal fun EdgeCorrectionViewModel.sendToSelectedCabinets(
    state: EdgeCorrectionUiEvent,
    onSendComplete: () -> Unit
) {

    getSelectedCabinetList(state).forEach { cabinet ->
        val edgeList: ArrayList<Int> = arrayListOf()
        when (state) {
            is EdgeCorrectionUiEvent.Preview -> {
                edgeList.add(state.information)
                setOffsetHighLowCmdData(edgeList)
                getEdgeCmdData(cabinet, edgeList)
            }

            is EdgeCorrectionUiEvent.Apply -> {
                edgeList.add(state.information)
                setOffsetHighLowCmdData(edgeList)
                getEdgeCmdData(cabinet, edgeList)
            }

            is EdgeCorrectionUiEvent.Clear -> edgeList.add(state.information)
            else -> {}
        }
        // Every send goes through the view model's cabinetGroup, addressed by cabinet.id.
        cabinetGroup.sendCommand(
            edgeList,
            CommandDetail.EDGE_OFFSET.first,
            CommandDetail.EDGE_OFFSET.second,
            cabinet.id,
            false
        )
        resetSelectedEdgeData(edgeList)
    }
    // Called once after the loop, even when no cabinet is selected.
    onSendComplete()
}
