/*
 * Lets the user choose log categories and a date range, then exports the filtered logs to an .xls
 * spreadsheet. Clicks go to the view model, and the date pickers change a date only after the
 * range check passes. Export first checks permission: the notification permission on Android 13
 * and later, storage permission on earlier versions. If it is already granted, export runs at
 * once. Otherwise the permission is requested, and onRequestPermissionsResult calls export when
 * the reply is a grant. Export loads logs from the database, writes the file, reports the result
 * and clears the view model's running flag.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.support.logbackup

import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentLogBackupBinding
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.exporter.ExcelExporter
import com.samsung.android.mobilelsm.utils.exporter.ExportTemplateMethod
import com.samsung.android.mobilelsm.utils.ext.formatDateTime
import com.samsung.android.mobilelsm.utils.ext.setDebounceOnClickListener
import com.samsung.android.mobilelsm.utils.ext.toCalendar
import com.samsung.android.mobilelsm.utils.notification.NotificationUtils
import com.samsung.android.mobilelsm.utils.permission.Permission
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import java.util.Calendar

class LogBackupFragment : Fragment(R.layout.fragment_log_backup) {
    private lateinit var binding: FragmentLogBackupBinding
    private val viewModel: LogBackupViewModel by viewModels()

    companion object {
        private val TAG = LogBackupFragment::class.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLogBackupBinding.bind(view)
        initView()
        initListener()
    }

    private fun initView() {
        // Dates are set before the view model is bound, so the first binding pass already shows
        // the initial range.
        viewModel.initDate()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
    }

    private fun initListener() {
        binding.cbCommunication.setOnClickListener {
            viewModel.changeStatusCommunication()
        }

        binding.cbMdcCommand.setOnClickListener {
            viewModel.changeStatusMdcCommand()
        }

        binding.cbMdcCrash.setOnClickListener {
            viewModel.changeStatusMdcCrash()
        }

        // The 600 ms debounce stops a double tap from opening two calendar sheets.
        binding.layoutFrom.setDebounceOnClickListener(600L) {
            handleWhenDateFromClick()
        }

        binding.layoutTo.setDebounceOnClickListener(600L) {
            handleWhenDateToClick()
        }

        binding.btnExport.setOnClickListener {
            // A new helper is made on each tap. Only its permission check is used here.
            val exportLogFile = ExportLogFile()
            exportLogFile.checkPermission(taskOnGranted = ::export)
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    fun export() {
        val appContext = requireContext().applicationContext
        // Everything below runs in the callback, after the view model has loaded the logs and
        // filled listFiltered.
        viewModel.getListLogFromDatabase {
            val path = Utils.getLSMLogFolderPath(appContext)

            // The file name ends with a timestamp in yyyyMMdd_HHmmss form, so each export gets its
            // own file under the log folder.
            if (ExcelExporter.export(
                    appContext,
                    viewModel.listFiltered,
                    arrayOf("S.No.", "Category", "Time Stamp", "Device Address", "Data"),
                    "Log",
                    path,
                    " SSA_Log_${Calendar.getInstance().formatDateTime("yyyyMMdd_HHmmss", false)}.xls"
                )
            ) {
                // A notification that points at the export folder is sent only when the
                // spreadsheet write succeeds.
                NotificationUtils.sendNotification(
                    appContext,
                    path,
                    appContext.getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED),
                    R.drawable.ic_download_notification
                )
                Toast.makeText(appContext, "Exported successfully!", Toast.LENGTH_SHORT).show()
            } else
                Toast.makeText(appContext, "Exported failed!", Toast.LENGTH_SHORT).show()

            // The flag is cleared on success and on failure, so the screen never stays in the
            // running state after an attempt.
            viewModel.isRunning.postValue(false)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The code checked here must match the branch that made the request in checkPermission: 4
        // on Android 13 and later, 1 before that. Export runs only if the first result is a grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requestCode == 4 && grantResults.isNotEmpty()
                && grantResults[0] == PERMISSION_GRANTED
            )
                export()
        } else {
            if (requestCode == 1 && grantResults.isNotEmpty()
                && grantResults[0] == PERMISSION_GRANTED
            )
                export()
        }

        // The shared Permission helper also gets every result, whether or not export ran.
        Permission.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun handleWhenDateToClick() {
        // If no end date is set, the tap does nothing. Otherwise the calendar opens on the current
        // end date, parsed with the view model's format.
        viewModel.dateTo.value?.let {
            BottomSheetDialogHandler.showCalendarDialog(
                childFragmentManager,
                it.toCalendar(viewModel.format)
            ) { calendar ->
                if (viewModel.isValidRangeDate(false, calendar)) {
                    viewModel.changeDateTo(calendar)
                } else {
                    Toast.makeText(
                        context,
                        R.string.LFD_START_DATE_SHOULD_BE_SAME_OR_EARLIER_THAN_END_DATE,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun handleWhenDateFromClick() {
        viewModel.dateFrom.value?.let {
            BottomSheetDialogHandler.showCalendarDialog(
                childFragmentManager,
                it.toCalendar(viewModel.format)
            ) { calendar ->
                if (viewModel.isValidRangeDate(true, calendar)) {
                    viewModel.changeDateFrom(calendar)
                } else {
                    Toast.makeText(
                        context,
                        R.string.LFD_START_DATE_SHOULD_BE_SAME_OR_EARLIER_THAN_END_DATE,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * An inner class, so it can pass the owning fragment to the Permission helper.
     */
    inner class ExportLogFile : ExportTemplateMethod() {
        override suspend fun exportData(path: String, context: Context) {}

        /**
         * The callback runs at once only if permission is already held. Otherwise it is not called
         * here, and export later depends on onRequestPermissionsResult.
         */
        fun checkPermission(taskOnGranted: () -> Unit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (Permission.checkNotifyPermission(this@LogBackupFragment))
                    taskOnGranted.invoke()
                else
                    Permission.requestNotifyPermission(this@LogBackupFragment)
            } else {
                if (Permission.checkStoragePermission(this@LogBackupFragment))
                    taskOnGranted.invoke()
                else
                    Permission.requestStoragePermission(this@LogBackupFragment)
            }
        }
    }
}
