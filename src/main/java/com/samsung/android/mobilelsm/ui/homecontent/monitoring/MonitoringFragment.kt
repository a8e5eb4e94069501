/*
 * Shows the log entries in the "Communications" category from the activity-scoped
 * HomeContentViewModel, and lets the user filter them by device IP, clear them or export them to
 * an .xls file. onViewCreated binds the layout, then initView seeds the view model's IP selection
 * and attaches the adapter, and initObserver wires up the IP-filter navigation result and the
 * incoming log events. Export goes through ExportLogFile.checkPermission: it runs export at once
 * when permission is held, and otherwise onRequestPermissionsResult runs export after a matching
 * grant. The shared state is MonitoringViewModel's listLogMonitoring, listLogFilter and
 * listIpItemFirst, plus the fragment's isFilter flag.
 */
package com.samsung.android.mobilelsm.ui.homecontent.monitoring

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.databinding.FragmentMonitoringBinding
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentViewModel
import com.samsung.android.mobilelsm.ui.homecontent.adapter.LogItemAdapter
import com.samsung.android.mobilelsm.ui.ipfilter.model.IPItem
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.converter.gson.GsonConverter
import com.samsung.android.mobilelsm.utils.exporter.ExcelExporter
import com.samsung.android.mobilelsm.utils.exporter.ExportTemplateMethod
import com.samsung.android.mobilelsm.utils.ext.formatDateTime
import com.samsung.android.mobilelsm.utils.ext.getNavigationResult
import com.samsung.android.mobilelsm.utils.ext.init
import com.samsung.android.mobilelsm.utils.ext.setDebounceOnClickListener
import com.samsung.android.mobilelsm.utils.notification.NotificationUtils
import com.samsung.android.mobilelsm.utils.permission.Permission
import com.samsung.android.mobilelsm.utils.storage.datastore.DataStore
import com.samsung.android.mobilelsm.utils.view.PopupMenu
import java.util.Calendar

class MonitoringFragment : Fragment(R.layout.fragment_monitoring) {
    companion object {
        val TAG = MonitoringFragment::class.simpleName
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so every use goes through ?. and does
     * nothing once the view is gone.
     */
    private var binding: FragmentMonitoringBinding? = null
    /**
     * Becomes true when the first IP_FILTER result arrives and is never reset here; it decides
     * whether new log events are filtered again by the selected IPs.
     */
    var isFilter = false
    private var logItemAdapter: LogItemAdapter? = null
    private val MANDATORY_PERMISSIONS = arrayOf(
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_EXTERNAL_STORAGE"
    )

    private val viewModel: MonitoringViewModel by viewModels()
    private val homeViewModel: HomeContentViewModel by activityViewModels()

    /**
     * Mirrors the communications switch and starts as true; postValue delivers changes to
     * observers asynchronously on the main thread.
     */
    private val _isChecked = MutableLiveData(true)
    val isChecked: LiveData<Boolean> = _isChecked

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMonitoringBinding.bind(view)
        initView()
        initObserver()
    }

    private fun initView() {
        // Runs while listLogFilter is empty. The assignment makes listLogFilter the same list
        // object as listLogMonitoring, not a copy, and marks every known device IP as selected. If
        // the filter list is empty again on a later view creation, the selections are reset to all
        // selected.
        if (viewModel.listLogFilter.isEmpty()) {
            viewModel.listLogFilter = viewModel.listLogMonitoring
            viewModel.listIpItemFirst.clear()
            MdcDataStore.listAllIpDevice.forEach {
                viewModel.listIpItemFirst.add(IPItem(it, true))
            }
        }

        // Get the binding in a local value to prevent NPE
        binding?.apply {
            //set fragment value from xml
            fragment = this@MonitoringFragment
            lifecycleOwner = viewLifecycleOwner

            // set listener for view linked with local value and set initial
            switchCommunications.apply {
                setOnCheckedChangeListener { _, b ->
                    _isChecked.postValue(b)
                }

                // Inside apply the innermost receiver is the switch, so this sets the switch's own
                // isChecked, not the fragment's LiveData; because the listener is already
                // attached, a change here is also posted to _isChecked.
                isChecked = true
            }
        }

        logItemAdapter = LogItemAdapter().apply {
            // The adapter gets a copy, so later in-place changes to listLogMonitoring do not alter
            // the list it already holds.
            submitList(viewModel.listLogMonitoring.toMutableList())
        }

        binding?.apply {

            // Set listener for view.
            // The adapter is only attached when it is present
            logItemAdapter?.let { rvLog.init(1, it) }
            // Clicks within 600 ms of each other are ignored. The third argument is true only when
            // no filter narrows the list; for example, 10 monitoring entries and 4 filtered
            // entries give false.
            buttonMore.setDebounceOnClickListener(600L) {
                PopupMenu.showPopupMoreOptions(
                    it,
                    ::handleMenuClickItem,
                    viewModel.listLogFilter.size == viewModel.listLogMonitoring.size
                )
            }
        }
    }

    private fun initObserver() {
        // The result is cast unchecked to the list of selected IP strings. Logs whose
        // deviceAddress is in that list are kept, so a selection of A out of logs from A, B and A
        // keeps two entries.
        getNavigationResult("IP_FILTER")?.observe(viewLifecycleOwner) { result ->
            val listTemp = result as MutableList<String>
            isFilter = true
            Log.d(TAG, "initObserver: listTemp = $listTemp")
            val listFilter = viewModel.listLogMonitoring.filter { l ->
                listTemp.contains(l.deviceAddress)
            }

            // this will create a copy;
            // now we can update data;
            viewModel.listLogFilter = listFilter.map { k ->
                k.copy()
            }

            // keep track of current selected ip;
            viewModel.listIpItemFirst.forEach { ipItem ->
                ipItem.isSelected = listTemp.contains(ipItem.ip)
            }

            // notify;
            logItemAdapter?.apply {
                // notifyDataSetChanged after submitList forces a full redraw of the rows.
                submitList(viewModel.listLogFilter)
                notifyDataSetChanged()
            }
        }

        // Only a non-null contentIfNotHandled payload is processed; a null result skips the event.
        homeViewModel.logMonitoringObserver.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                try {
                    // The category match is exact and case-sensitive, and every other category is
                    // dropped.
                    val listlog = it.filter {
                        it.category == "Communications"
                    }.toMutableList()
                    // This replaces the list object, so listLogFilter no longer shares it with
                    // listLogMonitoring from this point on.
                    viewModel.listLogMonitoring = listlog
                    // While a filter is active the new logs are filtered again by the currently
                    // selected IPs, and the adapter shows that filtered copy.
                    if (isFilter) {
                        // A log is kept only if its address belongs to an IPItem that is selected;
                        // addresses that are not in listIpItemFirst are always dropped.
                        viewModel.listLogFilter = listlog.filter { l ->
                            viewModel.listIpItemFirst.any { ipItem ->
                                ipItem.isSelected && ipItem.ip == l.deviceAddress
                            }
                        }.map { k ->
                            k.copy()
                        }
                        logItemAdapter?.submitList(viewModel.listLogFilter)
                    } else {
                        // With no filter, the adapter receives the same list object now stored as
                        // listLogMonitoring, which the Clear action later empties in place.
                        logItemAdapter?.submitList(listlog)
                    }
                } catch (e: Exception) {
                    // Any exception while filtering is logged and swallowed, and the adapter keeps
                    // the list it showed before.
                    Log.d("xxxx", "error: ${e.message}")
                }
            }
        }
    }

    private fun handleMenuClickItem(id: Int) {
        when (id) {
            R.id.export -> {
                // The expected type () -> Unit makes ::export resolve to the no-argument overload.
                ExportLogFile().checkPermission(::export)
            }
            R.id.ip_filter -> {
                // Sends the current IP selection, serialized with Gson, under the key
                // "listIpFilter".
                directTo(
                    R.id.action_homeFragment_to_IPFilterFragment,
                    bundleOf("listIpFilter" to with(GsonConverter) { viewModel.listIpItemFirst.toStringByGson() })
                )
            }
            R.id.clear -> {
                // Stores the current time in milliseconds in DataStore, then empties the
                // monitoring list in place. While listLogFilter still shares that list, the
                // filtered view is emptied as well.
                val listLogMonitoring = viewModel.listLogMonitoring
                DataStore.clearTime = Calendar.getInstance().timeInMillis
                listLogMonitoring.clear()
                logItemAdapter?.apply {
                    // The same list instance is submitted again, and notifyDataSetChanged makes
                    // sure the now-empty list is drawn.
                    submitList(listLogMonitoring)
                    notifyDataSetChanged()
                }
            }
        }
    }


    private val permissionCallback = object : Permission.VerifyPermissionsCallback {
        override fun onPermissionAllGranted(requestCode: Int) {
            Log.d(TAG, "onPermissionAllGranted: Entry")
            // Once every permission is granted, the system directory picker opens.
            browseFile()
        }

        override fun onPermissionDeny(permissions: Array<String>) {
            Toast.makeText(
                context,
                getString(R.string.COM_SID_LED_SHOW_CABINET_ID),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Hands the request to the fragment, so the answer comes back through this fragment's
        // onRequestPermissionsResult.
        override fun requestPermissionsCallback(permissions: Array<String>, requestCode: Int) {
            Log.d(TAG, "requestPermissionsCallback: Entry $requestCode")
            // call fragment request;
            requestFragmentPermission(
                permissions = permissions,
                requestCode = requestCode
            )
        }
    }

    /**
     * If permissions is null, nothing is requested.
     */
    fun requestFragmentPermission(permissions: Array<out String>?, requestCode: Int) {
        permissions?.let {
            requestPermissions(it, requestCode)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked: on API 33 and above with request code 4, and
        // below that with request code 1. Whatever this branch does, the result is then always
        // forwarded to Permission as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requestCode == 4) {
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                        export()
                    }
                }
            }
        } else {
            if (requestCode == 1) {
                when {
                    grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                        export()
                    }
                }
            }
        }

        Permission.onRequestPermissionsResult(
            requestCode = requestCode,
            permissions = permissions,
            grantResults = grantResults
        )
    }


    inner class ExportLogFile : ExportTemplateMethod() {
        override suspend fun exportData(path: String, context: Context) {

        }

        /**
         * On API 33 and above the notification permission is checked, and on lower levels the
         * storage permission. When it is missing, the permission is requested and the task is not
         * run here; a grant leads to export through onRequestPermissionsResult.
         */
        fun checkPermission(taskOnGranted: () -> Unit) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (Permission.checkNotifyPermission(this@MonitoringFragment)) {
                    taskOnGranted()
                } else {
                    Permission.requestNotifyPermission(this@MonitoringFragment)
                }
            } else {
                if (Permission.checkStoragePermission(this@MonitoringFragment)) {
                    taskOnGranted()
                } else {
                    Permission.requestStoragePermission(this@MonitoringFragment)
                }
            }

        }
    }

    /**
     * Writes the current filtered list under the given path as monitoring_ followed by the date in
     * yyyy-MM-dd form and .xls, with five header columns, and reports the outcome in a toast.
     */
    private fun export(path: String?) {
        if (ExcelExporter.export(
                requireContext(),
                viewModel.listLogFilter,
                arrayOf("S.No.", "Category", "Time Stamp", "Device Address", "Data"),
                "Log",
                path,
                "monitoring_${
                    Calendar.getInstance().formatDateTime("yyyy-MM-dd")
                }.xls"
            )
        ) {
            Toast.makeText(context, "Exported successfully!", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "Exported failed!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun browseFile() {
        val dirIntent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
        // The directory picker is wrapped in a chooser and started with request code 5.
        startActivityForResult(Intent.createChooser(dirIntent, "Choose Dir"), 5)
    }

    override fun onDestroyView() {
        // Drops the adapter and the binding before super, so nothing keeps views from the
        // destroyed layout.
        logItemAdapter = null
        binding = null
        super.onDestroyView()
    }

    private fun export() {
        // The view model supplies the current day's logs to this lambda, which writes them to the
        // LSM log folder in a file named with SSA_Log_ and a yyyyMMdd_HHmmss timestamp.
        viewModel.getListLogByCurrentDay {
            val pathSave = Utils.getLSMLogFolderPath(requireContext())
            if (ExcelExporter.export(
                    requireContext(),
                    it,
                    arrayOf("S.No.", "Category", "Time Stamp", "Device Address", "Data"),
                    "Log",
                    pathSave,
                    " SSA_Log_" +
                            "${
                                Calendar.getInstance()
                                    .formatDateTime("yyyyMMdd_HHmmss", false)
                            }.xls"
                )
            ) {
                // After a successful write, a notification that refers to the save folder is
                // posted, followed by a toast.
                NotificationUtils.sendNotification(
                    requireContext(),
                    pathSave,
                    getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED),
                    R.drawable.ic_download_notification
                )
                Toast.makeText(context, "Exported successfully!", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "Exported failed!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Navigates with the given action id, passing the bundle as the arguments when one is given.
     */
    private fun directTo(@IdRes desId: Int, bundle: Bundle? = null) =
        findNavController().navigate(desId, bundle)
}
