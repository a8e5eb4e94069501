/*
 * Reads a calibration CSV picked by the user, parses it into the view model and enables the import
 * options it contains. UI status changes go to the main dispatcher, while opening, reading and
 * parsing run in the calling coroutine. A rejected name, a missing stream, a failed read or a
 * failed parse each end the task early through onError. On success it updates the per-section cc
 * flags and the select-all flag before onDone is reported.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration

import android.content.Context
import android.util.Log

import androidx.documentfile.provider.DocumentFile

import com.samsung.android.mobilelsm.utils.csv.CsvReader

import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.readDataFromFileTask(
    context: Context,
    viewModel: ImportCalibrationViewModel,
    onError: () -> Unit,
    onDone: () -> Unit,
) {
    // Launched without waiting, so this status change may land after the reading below has
    // started.
    launch(Dispatchers.Main) {
        viewModel.setLoadingStatus()
    }
    // Any exception while opening the URI is turned into null here.
    val inputStream: InputStream? = try {
        context.contentResolver?.openInputStream(viewModel.uri)
    } catch (e: Exception) {
        null
    }
    // The name can be null, and then the name check is skipped and reading goes ahead.
    val name = DocumentFile.fromSingleUri(context, viewModel.uri)?.name
    // A known file name that is not a calibration export is rejected
    if (name != null && !name.contains("SSA_Calibration")) {
        launch(Dispatchers.Main) {
            viewModel.setErrorStatus()
        }
        Log.d(ImportCalibrationViewModel.TAG, "parse csv failed")
        withContext(Dispatchers.Main) {
            onError()
        }
        return
    }
    // This stays null only when no stream could be opened, which counts as a failed read.
    if (inputStream == null) {
        launchReadFailed(this, viewModel, onError)
        return
    }
    val csvReader = CsvReader(inputStream)
    // The error callback is launched rather than awaited, and a failed read stops the task here.
    var readFailed = false
    val data = csvReader.readData {
        readFailed = true
        launchReadFailed(this, viewModel, onError)
    }
    if (readFailed) {
        return
    }
    // The parse result overwrites any earlier data, and null marks unusable content.
    viewModel.data = viewModel.parseCsvCalibration(data)
    if (viewModel.data == null) {

        launch(Dispatchers.Main) {
            viewModel.setErrorStatusAgain()
        }
        Log.d(ImportCalibrationViewModel.TAG, "parse csv failed")
        withContext(Dispatchers.Main) {
            onError()
        }
        return
    }

    // The same pattern covers all four sections: a section that is present un-dims its option and
    // is checked only if checkCc accepts it, otherwise its cc flag is cleared. A section that is
    // absent leaves its flag unchanged.
    viewModel.data?.gradationRgbImportData?.let {
        viewModel.setGradationDimmed(false)
        if (viewModel.checkCc(it)) {
            // The value must be set here, or the non-null assertion throws.
            if (viewModel.isGradationSupport.value!!) {
                viewModel.setGradationChecked(true)
            } else {
                viewModel.ccGradation = false
            }
        } else {
            viewModel.ccGradation = false
        }
    }

    viewModel.data?.moduleRGBImportData?.let {
        viewModel.setModuleDimmed(false)
        if (viewModel.checkCc(it)) {
            viewModel.setModuleChecked(true)
        } else {
            viewModel.ccModule = false
        }
    }
    viewModel.data?.moduleEdgeImportData?.let {
        viewModel.setEdgeDimmed(false)
        if (viewModel.checkCc(it)) {
            viewModel.setEdgeChecked(true)
        } else {
            viewModel.ccEdge = false
        }
    }
    viewModel.data?.cabinetRGBImportData?.let {
        viewModel.setCabinetDimmed(false)
        if (viewModel.checkCc(it)) {
            viewModel.setCabinetChecked(true)
        } else {
            viewModel.ccCabinet = false
        }
    }

    // When gradation is supported, all four flags count; otherwise ccGradation is ignored. For
    // example, with no gradation support and only ccEdge false, select-all is still cleared.
    if (viewModel.isGradationSupport.value!!) {
        if (!viewModel.ccCabinet || !viewModel.ccEdge || !viewModel.ccModule || !viewModel.ccGradation) {
            viewModel.ccSelectAllOptions = false
        }
    } else if (!viewModel.ccCabinet || !viewModel.ccEdge || !viewModel.ccModule) {
        viewModel.ccSelectAllOptions = false
    }
    // Awaited, so onDone runs only after every flag above is set.
    withContext(Dispatchers.Main) {
        viewModel.setDoneStatusAndNotify(onDone)
    }
}
