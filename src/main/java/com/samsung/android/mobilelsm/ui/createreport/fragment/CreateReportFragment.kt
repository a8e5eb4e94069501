/*
 * Runs the report-creation screen: a two-tab pager that the Next and Previous buttons step
 * through, and a Create Report button that starts an export. The inner CreateReport export sets
 * LOADING, runs viewModel.createReport on the IO dispatcher, then reads the states of four export
 * view models to set DONE or ERROR, or START if the run was cancelled. The state observer turns
 * each of these into UI: a progress sheet, toasts, a notification and navigation back. isStop is
 * shared between the progress sheet's cancel callback and the export coroutine.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentCreateReportBinding
import com.samsung.android.mobilelsm.ui.calibration.export.ExportCalibrationViewModel
import com.samsung.android.mobilelsm.ui.creategroup.export.ExportVersionViewModel
import com.samsung.android.mobilelsm.ui.createreport.adapter.CreateReportPagerAdapter
import com.samsung.android.mobilelsm.ui.createreport.data.CreateReportState
import com.samsung.android.mobilelsm.ui.createreport.viewmodel.CreateReportViewModel
import com.samsung.android.mobilelsm.ui.homecontent.export.ExportDeviceViewModel
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.exporter.ExportTemplateMethod
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.notification.NotificationUtils
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.permission.Permission
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreateReportFragment : Fragment(R.layout.fragment_create_report) {

    private lateinit var binding: FragmentCreateReportBinding
    internal val viewModel: CreateReportViewModel by viewModels()
    internal val mExportVersionViewModel: ExportVersionViewModel by viewModels()
    internal val mExportCalibrationViewModel: ExportCalibrationViewModel by viewModels()
    /**
     * Activity-scoped, unlike the other view models, so its state outlives this fragment and must
     * be put back to START by resetStateAll.
     */
    internal val mNewDisplayViewModel: NewDisplayViewModel by activityViewModels()
    internal val mExportDevicesViewModel: ExportDeviceViewModel by viewModels()
    /**
     * Set to true by cancelling the progress sheet and back to false on each Create Report click.
     * It is read after createReport returns, to choose START instead of DONE or ERROR.
     */
    internal var isStop = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // fragment and vm are bound so the layout can reach onClick and the view model.
        binding = FragmentCreateReportBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@CreateReportFragment
            vm = viewModel
        }
        initListeners()
        initObserve()
        initTabsLayout()
    }

    private fun initObserve() {
        viewModel.state.observe(viewLifecycleOwner) {
            Log.d(TAG, "initObserve: state Report $it")

            // Set loading
            if (it == CreateReportState.LOADING && Permission.checkStoragePermission(this)) {
                // The progress sheet appears only when storage permission is already held.
                BottomSheetDialogHandler.showProgressCreateReport(childFragmentManager) {
                    // Cancelling the progress stops the running export
                    isStop = true
                }
            }

            // Set Done
            if (it == CreateReportState.DONE) {
                BottomSheetDialogHandler.dismissProgressCreateReport()
                Toast.makeText(requireContext(), context?.getString(R.string.LFD_SID_PCSW_CBMAR_SUCCESSFULLY_CREATED),
                    Toast.LENGTH_SHORT).show()
                // The notification points at the parent folder of the report file for the first
                // selected sbox. first() throws if sboxsSelected is empty.
                NotificationUtils.sendNotification(
                    requireContext(),
                    Utils.getLSMReportFile(requireContext(), viewModel.sboxsSelected.first()).parent.toString(),
                    context?.getString(R.string.LFD_SID_B2BMO_CBAUG_REPORT_CREATED).toString(),
                    R.drawable.ic_download_notification)
                // States are reset before leaving, so the next visit does not start with DONE left
                // over in the activity-scoped view model.
                resetStateAll()
                findNavController().popBackStack()
            }

            //Set Error
            if (it == CreateReportState.ERROR) {
                BottomSheetDialogHandler.dismissProgressCreateReport()
                // Without storage permission the screen stays open and no state is reset, so the
                // user can grant permission and try again.
                if (Permission.checkStoragePermission(this)) {
                    Toast.makeText(requireContext(),
                        context?.getString(R.string.LFD_SID_PCSW_CBMAR_FAILED_CREATE_PLEASE_TRY_AGAIN),
                        Toast.LENGTH_SHORT).show()
                    resetStateAll()
                    findNavController().popBackStack()
                }else{
                    Toast.makeText(context, context?.getString(R.string.permission_denied),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun initListeners() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun initTabsLayout() {
        val pagerAdapter = CreateReportPagerAdapter(childFragmentManager)
        binding.apply {
            viewPager.apply {
                adapter = pagerAdapter
                // Pager swipes move the tab indicator, and the tab listener below moves the pager,
                // which keeps the two in step in both directions.
                addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { viewPager.currentItem = it.position }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }


    /**
     * Picks the action by matching the clicked view against the binding's views.
     */
    fun onClick(view: View) {

        when (view) {
            binding.tvNext -> {
                binding.llBottom.visible()
                binding.tvNext.gone()
                viewModel.setNumOfSbox()
                // Selecting the tab fires onTabSelected, which moves the pager to page 1.
                binding.tabLayout.getTabAt(1)?.select()
            }

            binding.tvPrevious -> {
                binding.llBottom.gone()
                binding.tvNext.visible()
                binding.tabLayout.getTabAt(0)?.select()

            }

            binding.tvCreateReport -> {
                // Clears any earlier cancellation so it cannot mark this new run as cancelled.
                isStop = false
                viewModel.setNumOfFileReports()
                createFolderSavingData(false)
            }
        }
    }

    /**
     * Returns this fragment's state and all four export states to START, so old ERROR values
     * cannot decide the outcome of a later run.
     */
    private fun resetStateAll() {
        viewModel.setState(CreateReportState.START)
        mNewDisplayViewModel.setState(State.START)
        mExportCalibrationViewModel.setState(State.START)
        mExportDevicesViewModel.setExportStatus(State.START)
        mExportVersionViewModel.setState(State.START)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // requestCode and grantResults are not read; permission is checked directly. When it is
        // granted, the export runs again with fromPermissionsResult set to true.
        if (Permission.checkStoragePermission(this)) {
            createFolderSavingData(fromPermissionsResult = true)
        }else{
            Toast.makeText(requireContext(), context?.getString(R.string.permission_denied),
                Toast.LENGTH_SHORT).show()
        }
    }

    private fun createFolderSavingData(fromPermissionsResult: Boolean) {
        // Runs in the fragment's lifecycleScope, so the export coroutine is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            CreateReport().export("null", this@CreateReportFragment, fromPermissionsResult)
        }
    }

    companion object {
        const val WRITE_EXTERNAL_STORAGE_CODE = 1
        internal const val TAG = "CreateReportFragment"
    }

    /**
     * Declared inner so it can reach the fragment's view models and isStop.
     */
    inner class CreateReport : ExportTemplateMethod() {
        override suspend fun exportData(path: String, context: Context) {
            withContext(Dispatchers.Main) {
                // LOADING is published on the main thread before the long work moves to IO, so the
                // observer can show the progress sheet first.
                viewModel.setState(CreateReportState.LOADING)
            }
            withContext(Dispatchers.IO) {
                viewModel.createReport(this@CreateReportFragment)
            }

            if (!isStop) {
                // Any failed export marks the whole report as failed
                if (mExportVersionViewModel.state.value == State.ERROR){
                    viewModel.setState(CreateReportState.ERROR)
                }else if (mExportCalibrationViewModel.state.value!!.peekContent() == State.ERROR){
                    viewModel.setState(CreateReportState.ERROR)
                }else if (mNewDisplayViewModel.exportState.value == State.ERROR) {
                    viewModel.setState(CreateReportState.ERROR)
                }else if (mExportDevicesViewModel.exportStatus.value == State.ERROR) {
                    viewModel.setState(CreateReportState.ERROR)
                } else {
                    viewModel.setState(CreateReportState.DONE)
                }
            }else{
                // A cancelled run goes back to START, which the observer does not act on, so no
                // toast is shown and the screen does not navigate away.
                viewModel.setState(CreateReportState.START)
            }
        }
    }
}
