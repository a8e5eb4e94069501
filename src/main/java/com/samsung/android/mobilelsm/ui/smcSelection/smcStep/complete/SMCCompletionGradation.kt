package com.samsung.android.mobilelsm.ui.smcSelection.smcStep.complete

import android.util.Log
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinetGroup
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CModule
import com.samsung.android.mobilelsm.utils.observer.Event
import com.samsung.android.mobilelsm.utils.observer.State
import vd.samsung.business.Result
import vd.samsung.business.entity.GenericParams
import vd.samsung.business.entity.GetModuleParams
import vd.samsung.business.entity.GradationRGB

private const val TAG = "SMCCompletionGradation"

/**
 * Writes the calibrated (current) CC of the target modules to the cabinets.
 */
internal fun SMCCompletionViewModel.applyCalibrationInBackground() {
    // original = false selects currentGradationCC rather than initialGradationCC.
    setGradationSbox(original = false)
}

/**
 * Sends the selected modules of a group their original (initial) or calibrated (current) CC and
 * reports each send to totalModuleCallback; modules without that CC, or whose write fails, go to
 * applyCalibrationList.
 */
internal suspend fun loadCabinetGroupGradation(
    group: CCabinetGroup,
    original: Boolean,
    viewModel: SMCCompletionViewModel,
    totalModuleCallback: (Int) -> Unit,
    applyCalibrationList: MutableList<CModule>,
): Any {
    // Only selected modules are written.
    group.listCabinet.flatMap { it.modules }.filter { it.isSelected }.forEach { module ->
        val cc = if (original) module.initialGradationCC else module.currentGradationCC
        if (cc.isEmpty()) {
            // Locked on the list, so calls for several groups can add to the same list.
            synchronized(applyCalibrationList) { applyCalibrationList.add(module) }
        } else {
            val result = viewModel.setGradationRGB(module, original)
            if (result !is Result.Success) {
                Log.e(TAG, "module ${module.cabinetId}-${module.id} not written")
                synchronized(applyCalibrationList) { applyCalibrationList.add(module) }
            } else {
                // Counts only successful writes. Leftover modules are counted in
                // processCabinetModule.
                totalModuleCallback(1)
            }
        }
    }
    return Unit
}

/**
 * Writes one module left over by loadCabinetGroupGradation; its CC falls back to the applying
 * copy taken when the screen opened.
 */
internal suspend fun SMCCompletionViewModel.processCabinetModule(
    module: CModule,
    original: Boolean,
    totalModuleCallback: (Int) -> Unit,
    isSuccessCallback: (Boolean) -> Unit,
) {
    // copyOf, so later changes to applyingGradationCC do not alter the CC being written.
    if (original && module.initialGradationCC.isEmpty()) module.initialGradationCC = module.applyingGradationCC.copyOf()
    if (!original && module.currentGradationCC.isEmpty()) module.currentGradationCC = module.applyingGradationCC.copyOf()
    val cc = if (original) module.initialGradationCC else module.currentGradationCC
    if (cc.isEmpty()) {
        isSuccessCallback(false)
        return
    }
    val result = setGradationRGB(module, original)
    // Counted whether the write succeeds or fails, so every leftover module advances the total
    // once.
    totalModuleCallback(1)
    isSuccessCallback(result is Result.Success)
}

/**
 * The export text of a group: each module's CC as read from its cabinet, nine values a line.
 */
internal suspend fun SMCCompletionViewModel.getGradationRGBData(cCabinetGroup: CCabinetGroup): String {
    val content = StringBuilder()
    cCabinetGroup.listCabinet.forEach { cabinet ->
        cabinet.modules.forEach { module ->
            val result = getGradationRGBUseCase.run(
                GetModuleParams(GenericParams(module.connection, cabinet.id), module.id)
            )
            // One unreadable module aborts the whole export. The caller gets the exception.
            if (result !is Result.Success) throw IllegalStateException("Can't read gradation of module ${cabinet.id}-${module.id}")
            content.append(convertHexToGradationRGB((result.successData as GradationRGB).rbgCC.toIntArray()))
        }
    }
    return content.toString()
}

/**
 * Reports a failed export to the screen.
 */
internal fun showExportError(e: Exception, viewModel: SMCCompletionViewModel, content: StringBuilder) {
    // Logs only the built length, not the gradation content.
    Log.e(TAG, "export failed: ${e.message}; ${content.length} chars built")
    viewModel.exportState.postValue(Event(State.ERROR))
}
