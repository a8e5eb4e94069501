/*
 * Exports report files for each S-Box chosen in the view model, one at a time, by making each the
 * global MdcDataStore selection while its files are written into its LSM report folder. Non-LCD
 * S-Boxes first get cabinet data loaded if needed, then the enabled calibration, version and
 * layout exports; every S-Box gets the settings export when it is enabled. Each finished export
 * bumps the view model's file count on the main thread. The isStop flag is checked per S-Box, and
 * the selection active on entry is restored at the end.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import android.util.Log
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.loadCabinetGroupsAndModules
import com.samsung.android.mobilelsm.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CreateReportFragment.exportSelectedSboxes() {
    // Saved because setSboxSelected changes the global selection for every exported S-Box.
    MdcDataStore.entrySelectedSBox = MdcDataStore.selectedSbox
    viewModel.sboxsSelected.forEach {
        MdcDataStore.setSboxSelected(it)
        // The selection has already changed when this check runs, so even a stopped S-Box stays
        // selected until the restore after the loop.
        if (isStop) {
            Log.d(CreateReportFragment.TAG, "exportData Stop")
            // This ends only the current iteration; later S-Boxes are still visited and each stops
            // here.
            return@forEach
        }

        Log.d(
            CreateReportFragment.TAG,
            "createFolderSavingData ${MdcDataStore.selectedSbox.ip} ${MdcDataStore.selectedSbox}"
        )

        if (!it.isLCDType) {
            // Cabinets are read when the device home opens; an S-Box chosen from the device list
            // may not have had them read yet.
            if (it.cabinetGroups.any { group -> group.listCabinet.isEmpty() }) {
                // coroutineScope waits for any coroutines started inside, so cabinets are loaded
                // before the exports read them.
                coroutineScope { loadCabinetGroupsAndModules(it, {}, arrayListOf()) }
            }
            if (viewModel.enableExportCalibration) {
                Log.d(
                    CreateReportFragment.TAG,
                    "createFolderSavingData ExportCalibration: ${viewModel.enableExportCalibration}"
                )
                //Export calibration
                mExportCalibrationViewModel.exportCalibration(
                    this,
                    Utils.getLSMReportFile(requireContext(), it).toString(),
                    Utils.createFileNameCalibration(it),
                    true
                )
                // One count per enabled export per S-Box: two non-LCD S-Boxes with calibration and
                // settings enabled give four calls.
                withContext(Dispatchers.Main) {
                    viewModel.countFile()
                }
            }
            if (viewModel.enableExportVersions) {
                Log.d(
                    CreateReportFragment.TAG,
                    "createFolderSavingData ExportVersion: ${viewModel.enableExportVersions}"
                )
                mExportVersionViewModel.exportVersion(
                    this,
                    Utils.getLSMReportFile(requireContext(), it).toString(),
                    true
                )
                withContext(Dispatchers.Main) {
                    viewModel.countFile()
                }
            }
            if (viewModel.enableExportLayout) {
                Log.d(
                    CreateReportFragment.TAG,
                    "createFolderSavingData ExportLayout: ${viewModel.enableExportLayout}"
                )
                //Export layout
                mNewDisplayViewModel._listSbox = arrayListOf(it)
                // The layout export reads from _listSbox, so it is set to a list holding only
                // this sbox.
                mNewDisplayViewModel.createExportLayoutCabinetData(
                    Utils.getLSMReportFile(requireContext(), it).toString(),
                    this,
                    true
                )
                withContext(Dispatchers.Main) {
                    viewModel.countFile()
                }
            }
        }
        // Outside the LCD check, so LCD S-Boxes get only this export.
        if (viewModel.enableExportSettings) {
            mExportDevicesViewModel.reportSbox = it
            Log.d(
                CreateReportFragment.TAG, "createFolderSavingData selectedSbox ${MdcDataStore.selectedSbox}"
            )
            mExportDevicesViewModel.exportData(
                requireContext(),
                Utils.getLSMReportFile(requireContext(), it).toString(),
                fragment = this,
                true
            )
            withContext(Dispatchers.Main) {
                viewModel.countFile()
            }
        }
    }
    MdcDataStore.setSboxSelected(MdcDataStore.entrySelectedSBox)
}
