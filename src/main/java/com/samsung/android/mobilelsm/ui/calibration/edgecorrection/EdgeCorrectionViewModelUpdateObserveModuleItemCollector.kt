/*
 * Collects lists of (group id, cabinet id, module) triples, copies each module's entity id and
 * edge-correction values onto the matching module in MdcDataStore.selectedSbox, then pushes an
 * EdgeCorrectionUiState.Success through the view model. An empty list instead calls
 * initListCabinets on every cabinet and reports a null timestamp. isInit and message are Ref
 * holders shared with whoever creates the collector. Each emission reads them into the state and
 * only afterwards sets them, so the first Success carries the caller's values and later ones carry
 * false and the backup-done message.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection

import android.util.Log

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.state.EdgeCorrectionUiState
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

class EdgeCorrectionViewModelUpdateObserveModuleItemCollector(
    private val viewModel: EdgeCorrectionViewModel,
    private val isInit: Ref.BooleanRef,
    private val message: Ref.ObjectRef<Int?>
) : FlowCollector<List<Triple<Int, Int, ModuleItem>>> {
    private var index = 0
    override suspend fun emit(value: List<Triple<Int, Int, ModuleItem>>) {
        (index++).apply {
            // index++ yields the old count, which only goes negative after the counter wraps past
            // Int.MAX_VALUE emissions.
            if (this < 0) throw ArithmeticException("Index overflow has happened")
            if (value.isEmpty()) {
                Log.d(EdgeCorrectionViewModel.TAG, "EdgeCorrectionUiState Empty")
                MdcDataStore.selectedSbox.cabinetGroups.map { group ->
                    group.listCabinet.map { console ->
                        viewModel.initListCabinets(console)
                    }
                }
                viewModel.handleState(
                    EdgeCorrectionUiState.Success(
                        MdcDataStore.selectedSbox,
                        null,
                        isInit.element,
                        message.element
                    )
                )
            } else {
                // Expects at least one group holding at least one cabinet, since first() throws on
                // an empty list. If that first cabinet has no modules, initListCabinets runs on
                // every cabinet before the merge.
                if (MdcDataStore.selectedSbox.cabinetGroups.first().listCabinet.first().modules.isEmpty()) {
                    Log.d(EdgeCorrectionViewModel.TAG, "EdgeCorrectionUiState Not Empty")
                    MdcDataStore.selectedSbox.cabinetGroups.map { group ->
                        group.listCabinet.map { console ->
                            viewModel.initListCabinets(console)
                        }
                    }
                    for (item in value) {
                        // Looks up the group, then the cabinet, then the module by id. A triple
                        // whose ids match nothing yields null and is skipped.
                        val dataSelect = MdcDataStore.selectedSbox.cabinetGroups.find {
                            it.id == item.first
                        }?.listCabinet?.find {
                            it.id == item.second
                        }?.modules?.find {
                            (it.id == item.third.id)
                        }
                        dataSelect?.apply {
                            idEntity = item.third.idEntity
                            edgeCorrectBottom = item.third.edgeCorrectBottom
                            edgeCorrectTop = item.third.edgeCorrectTop
                            edgeCorrectLeft = item.third.edgeCorrectLeft
                            edgeCorrectRight = item.third.edgeCorrectRight
                        }
                    }
                } else {
                    // Same merge as above, without initialising the cabinets first.
                    Log.d(EdgeCorrectionViewModel.TAG, "EdgeCorrectionUiState Best Case")
                    for (item in value) {
                        val dataSelect = MdcDataStore.selectedSbox.cabinetGroups.find {
                            it.id == item.first
                        }?.listCabinet?.find {
                            it.id == item.second
                        }?.modules?.find {
                            (it.id == item.third.id)
                        }
                        dataSelect?.apply {
                            idEntity = item.third.idEntity
                            edgeCorrectBottom = item.third.edgeCorrectBottom
                            edgeCorrectTop = item.third.edgeCorrectTop
                            edgeCorrectLeft = item.third.edgeCorrectLeft
                            edgeCorrectRight = item.third.edgeCorrectRight
                        }
                    }
                }
                // The timestamp reported is the one on the first triple in the list.
                viewModel.handleState(
                    EdgeCorrectionUiState.Success(
                        MdcDataStore.selectedSbox,
                        value[0].third.timestamp,
                        isInit.element,
                        message.element
                    )
                )
            }
            // This runs after handleState, so the state just sent still held the previous flag and
            // message.
            isInit.element = false
            message.element = R.string.backup_edge_done
        }
    }
}
