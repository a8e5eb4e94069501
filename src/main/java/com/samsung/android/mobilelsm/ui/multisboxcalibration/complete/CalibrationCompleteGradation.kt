package com.samsung.android.mobilelsm.ui.multisboxcalibration.complete

import android.util.Log
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.utils.observer.State
import kotlin.jvm.internal.Ref
import vd.samsung.business.Result
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.GetModuleParams
import vd.samsung.business.entity.GradationRGB

/**
 * Reads the module's gradation CC from its cabinet, or null when the read fails.
 */
internal suspend fun CalibrationCompleteViewModel.readGradationCC(module: CModule): IntArray? {
    val result = getGradationRGBUseCase.run(
        GetModuleParams(GenericParams(module.connection, module.cabinetId), module.id)
    )
    // Any result other than Success, whatever its cause, gives null.
    return if (result is Result.Success) (result.successData as GradationRGB).rbgCC.toIntArray() else null
}

/**
 * Keeps the calibrated CC of a module for the applied/original toggle: a module whose current CC
 * is not known yet takes what its cabinet holds now, which is the calibrated value.
 */
internal suspend fun CalibrationCompleteViewModel.applyGradationCC(module: CModule) {
    // A CC already known is never overwritten here, so this must run while the cabinet still holds
    // the calibrated value.
    if (module.currentGradationCC.isEmpty()) {
        readGradationCC(module)?.let { module.currentGradationCC = it }
    }
}

/**
 * Sends every selected module of the group its original (initial) or calibrated (current) CC,
 * counting each send in total. Modules whose initial CC was never read are queued in
 * listModuleNeedCheckCCInitial for applyModuleGradation.
 */
internal suspend fun CalibrationCompleteViewModel.setGradationForGroup(
    group: CCabinetGroup,
    original: Boolean,
    total: Ref.IntRef,
    listModuleNeedCheckCCInitial: MutableList<CModule>,
) {
    group.listCabinet.flatMap { it.modules }.filter { it.isSelected }.forEach { module ->
        val cc = if (original) module.initialGradationCC else module.currentGradationCC
        // A module with no CC of the wanted kind is neither sent nor counted here;
        // applyModuleGradation reads, sends and counts it later.
        if (cc.isEmpty()) {
            // The list is locked because callers may fill it from several groups at once.
            synchronized(listModuleNeedCheckCCInitial) { listModuleNeedCheckCCInitial.add(module) }
            return@forEach
        }
        val result = setGradationRGB(module, original)
        // Counted whether or not the write succeeded, so total counts attempts, not successes.
        synchronized(total) { total.element++ }
        if (result !is Result.Success) {
            Log.e(CalibrationCompleteViewModel.TAG, "setGradationForGroup: module ${module.cabinetId}-${module.id} failed")
        }
    }
}

/**
 * Sends one queued module its CC after reading what is missing from the cabinet; a module whose
 * CC can't be read or written clears hasCCFlag.
 */
internal suspend fun CalibrationCompleteViewModel.applyModuleGradation(
    module: CModule,
    original: Boolean,
    total: Ref.IntRef,
    hasCCFlag: Ref.BooleanRef,
) {
    val cc = if (original) module.initialGradationCC else module.currentGradationCC
    if (cc.isEmpty()) {
        val read = readGradationCC(module)
        if (read == null) {
            hasCCFlag.element = false
            return
        }
        // The read value is kept, so the next toggle to the same side skips the cabinet read.
        if (original) module.initialGradationCC = read else module.currentGradationCC = read
    }
    val result = setGradationRGB(module, original)
    // Only a module that was actually sent is counted; a failed read returns before this.
    total.element++
    if (result !is Result.Success) hasCCFlag.element = false
}

/**
 * The export text of a cabinet group: for each module in cabinet order, its gradation CC as read
 * from the cabinet, nine values a line.
 */
internal suspend fun CalibrationCompleteViewModel.buildGradationRGB(cCabinetGroup: CCabinetGroup): String {
    // Every module is exported, selected or not. The first unreadable module aborts the whole
    // export with the exception, and no partial text is returned.
    val content = StringBuilder()
    cCabinetGroup.listCabinet.forEach { cabinet ->
        cabinet.modules.forEach { module ->
            val cc = readGradationCC(module) ?: throw IllegalStateException(
                "Can't read gradation of module ${cabinet.id}-${module.id}"
            )
            content.append(convertHexToGradationRGB(cc))
        }
    }
    return content.toString()
}

/**
 * Reports a failed export to the screen.
 */
internal fun handleExportError(e: Exception, viewModel: CalibrationCompleteViewModel, content: StringBuilder) {
    // Only the length of the partial text is logged; its content is dropped.
    Log.e(CalibrationCompleteViewModel.TAG, "export failed: ${e.message}; ${content.length} chars built")
    viewModel.exportState.postValue(Event(State.ERROR))
}
