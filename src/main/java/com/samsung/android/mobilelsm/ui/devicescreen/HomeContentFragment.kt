/*
 * Runs the home screen for the selected device. It shows a device list, the full cabinet layout of
 * one Sbox, and a zoomable detail view of one cabinet group, along with a bottom sheet of tabbed
 * info pages and a list of quick-control functions. The integer `current` records which level is
 * open: 0 after a group is opened, 1 after backing out of it, and 2 on the device list. Cabinet
 * selection is shared with other screens through MdcDataStore fields such as listCabinetId,
 * selectedCabinetGroup and listIpCabinetGroup. onViewCreated binds the view and then builds
 * dialogs, data, views, listeners and observers in that order. The flags isReport, isImport and
 * typeFileFillter decide which export, report or import flow reacts to state changes and to
 * storage-permission results.
 */
package com.samsung.android.mobilelsm.ui.devicescreen

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.CabinetDetailView
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.CabinetGroupDetailView
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.FragmentHomeContentBinding
import com.samsung.android.mobilelsm.listener.BottomSheetCallback
import com.samsung.android.mobilelsm.listener.LayoutViewCallback
import com.samsung.android.mobilelsm.listener.TabSelected
import com.samsung.android.mobilelsm.ui.calibration.export.ExportCalibrationViewModel
import com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter
import com.samsung.android.mobilelsm.ui.common.viewmodel.SharingViewModel
import com.samsung.android.mobilelsm.ui.creategroup.export.ExportVersionViewModel
import com.samsung.android.mobilelsm.ui.createreport.data.CreateReportState
import com.samsung.android.mobilelsm.ui.createreport.viewmodel.CreateReportViewModel
import com.samsung.android.mobilelsm.ui.dashboard.listener.MenuCallback
import com.samsung.android.mobilelsm.ui.homecontent.adapter.PagerAdapter
import com.samsung.android.mobilelsm.ui.homecontent.export.ExportDeviceViewModel
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import com.samsung.android.mobilelsm.ui.newdisplay.step4.adapter.AddedSboxAdapter
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.binding.ViewBinding
import com.samsung.android.mobilelsm.utils.ext.getActualHeight
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
import com.samsung.android.mobilelsm.utils.ext.getScreenWidthHeightPixel
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.setMargin
import com.samsung.android.mobilelsm.utils.ext.showToast
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.notification.NotificationUtils
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.permission.LauncherPermission
import com.samsung.android.mobilelsm.utils.permission.Permission
import com.samsung.android.mobilelsm.utils.view.PopupMenu
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator
import com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView
import com.otaliastudios.zoom.ZoomEngine
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import vd.samsung.mobilecalibration.control.DataManager

/**
 * Implements LauncherPermission by exposing filePickerLauncher as `launcher`, so permission
 * helpers given this fragment can start the file picker and have the result arrive in the handler
 * at the end of the class.
 */
class HomeContentFragment : Fragment(R.layout.fragment_home_content), LauncherPermission {

    companion object {
        // Tab positions in the bottom sheet
        private const val CABINET_INFO_TAB_POSITION = 1
        private const val SBOX_INFO_TAB_POSITION = 2

        internal val TAG = HomeContentFragment::class.simpleName
    }

    // Variables to store groupId and groupIndex
    private var groupId = 0
    /**
     * groupIndex is zero-based: onGroupClick stores the clicked view's groupIndex minus one.
     * handlePivot passes it back to handleGroupClick to redraw the same group after rotation.
     */
    private var groupIndex = 0

    // Define a boolean flag `isImport` to track if import is in progress.
    private var isImport = false
    /**
     * Read from the "openViaSbox" argument in onCreate, and null only when the fragment has no
     * arguments. With several devices, updateView opens the full layout only when this is true.
     * Backing out of the full layout to a multi-device list sets it to false.
     */
    private var openSboxViaGroup: Boolean? = null
    /**
     * Set from MdcDataStore.selectedSbox in onCreate, then replaced in updateView by the device at
     * the current list position. Its rotation and modelType choose the layouts, tabs and selection
     * rules used below.
     */
    internal lateinit var sboxSelected: Sbox

    // Initializes and manages the state of various ViewModels used in the application.
    internal val mViewModel: HomeContentViewModel by activityViewModels()
    /**
     * The viewModels() ones live and die with this fragment. The activityViewModels() ones are
     * shared with other fragments of the same activity, which lets devices, currentSboxPosition
     * and stateOfBottomSheet outlast this fragment's view.
     */
    private val mViewModelCreateReport: CreateReportViewModel by viewModels()
    private val mSharingViewModel: SharingViewModel by activityViewModels()
    private val mExportVersionViewModel: ExportVersionViewModel by viewModels()
    private val mExportCalibrationViewModel: ExportCalibrationViewModel by viewModels()
    private val mNewDisplayViewModel: NewDisplayViewModel by activityViewModels()
    private val mExportDevicesViewModel: ExportDeviceViewModel by viewModels()

    /**
     * The group last opened by onGroupClick. onShowCabinetID passes it to the view model and
     * prints it in the toast when current is 0.
     */
    private var cabinetGroup: CabinetGroup = CabinetGroup()
    /**
     * Screen level: handleGroupClick sets 0, handleBackPress steps 0 to 1 to 2 and then navigates
     * up, and onStop resets the value to 2. The popup menu and onShowCabinetID also branch on it.
     */
    internal var current: Int = 2
    /**
     * When true only the report observer reacts to state changes; when false only the
     * export-calibration observer does. onResume and onRequestPermissionsResult use it to decide
     * which flow a permission result belongs to.
     */
    private var isReport = true
    // Define a file type filter for importing files.
    private var typeFileFillter: String = "xml"
    /**
     * These backing fields are filled during onViewCreated and set back to null in onDestroyView,
     * so no views of a destroyed layout are kept.
     */
    private var _binding: FragmentHomeContentBinding? = null
    private var _quickControlAdapter: ParamAdapter? = null
    private var _deviceAdapter: AddedSboxAdapter? = null
    private var _applyingDialog: BottomSheetDialog? = null


    // get value
    internal val binding get() = _binding!!
    /**
     * Like `binding`, these getters assert non-null, so reading them before setup or after
     * onDestroyView throws a NullPointerException.
     */
    internal val quickControlAdapter get() = _quickControlAdapter!!
    private val deviceAdapter get() = _deviceAdapter!!
    internal val applyingDialog get() = _applyingDialog!!
    /**
     * The getter returns the launcher registered when the fragment is constructed (see
     * filePickerLauncher).
     */
    override val launcher: ActivityResultLauncher<Intent> get() = filePickerLauncher

    // Set up callbacks to handle events from the views included in the layout and create corresponding event handlers.
    private val layoutViewCallback = object: LayoutViewCallback {
        // Toggles one cabinet's selection inside the group that owns it and keeps
        // MdcDataStore.listCabinetId in step with the isSelected flags. It then refreshes the
        // select-all checkbox and redraws the cabinet views. The group becomes
        // MdcDataStore.selectedCabinetGroup even when the cabinet id is not found in it.
        override fun onItemClick(
            cabinetDetailView: CabinetDetailView,
            sbox: Sbox
        ) {
            super.onItemClick(cabinetDetailView, sbox)
            sbox.cabinetGroups.find { it.id == cabinetDetailView.groupID }?.let { group ->
                MdcDataStore.selectedCabinetGroup =
                    group
                group.listCabinet?.find { it.id == cabinetDetailView.cabinetID }?.let { cabinet ->
                    val listCabinetStringSelected =
                        MdcDataStore.listCabinetId
                    // 254 is removed before the toggle and added back only if the list ends up
                    // empty, so the list holds either 254 alone or the ids of selected cabinets.
                    // Example: [254], click cabinet 5 gives [5]; click 5 again gives [] and then
                    // [254].
                    listCabinetStringSelected.remove(254)
                    if (cabinet.isSelected) {
                        listCabinetStringSelected.remove(
                            cabinetDetailView.cabinetID
                        )
                        cabinet.isSelected =
                            false
                    }
                    else {
                        listCabinetStringSelected.add(
                            cabinetDetailView.cabinetID
                        )
                        cabinet.isSelected =
                            true
                    }
                    if (listCabinetStringSelected.isEmpty()) {
                        listCabinetStringSelected.add(
                            254
                        )
                    }
                    // Only the first entry is passed on: with [7, 3] the view model gets 7, and
                    // with nothing selected it gets 254.
                    mViewModel.handleCabinetInfo(
                        if (listCabinetStringSelected.isNotEmpty()) listCabinetStringSelected[0] else 2
                    )
                    Log.d(
                        TAG,
                        "onItemClick: >>>>> listCabinetId = ${MdcDataStore.selectedCabinetGroup}"
                    )
                }
            }
            // Runs after the toggle so the checkbox count reflects the new flags. It uses the
            // clicked view's groupID, not the stored groupId.
            handleCheckAllCabinet(
                sbox,
                cabinetDetailView.groupID
            )
            // Both orientations' detail and group views are invalidated, so whichever pair is
            // showing redraws with the new selection.
            binding.layoutSboxFull.layoutGroupDetailLandscape.invalidate()
            binding.layoutSboxFull.layoutGroupDetailPortrait.invalidate()
            binding.layoutSboxFull.layoutCabinetGroupLandscape.invalidate()
            binding.layoutSboxFull.layoutCabinetGroupPortrait.invalidate()
        }
        // Opens one cabinet group. It stores the group's index, id and object, shows the
        // select-all checkbox and rebuilds the selection list from the group's own flags. It then
        // narrows listIpCabinetGroup to the clicked group and switches to the zoomable detail
        // view. Groups are matched by IP, not by id.
        override fun onGroupClick(
            cabinetGroupDetailView: CabinetGroupDetailView,
            sbox: Sbox
        ) {
            super.onGroupClick(cabinetGroupDetailView, sbox)
            // For example, a view reporting groupIndex 1 is stored as 0.
            groupIndex = cabinetGroupDetailView.groupIndex - 1
            showHideCheckboxAll(true)
            // handleCheckAllCabinet runs here with the new id, so the checkbox shows the count of
            // the clicked group.
            sbox.cabinetGroups.find { it.ip == cabinetGroupDetailView.groupIp }?.let {
                groupId = it.id
                handleCheckAllCabinet(sbox, groupId)
                cabinetGroup = it
                MdcDataStore.selectedCabinetGroup = it
            }

            binding.apply {
                txtDeviceIP.text = cabinetGroupDetailView.groupIp
                txtDeviceName.text = sbox.cabinetGroups.find {
                    it.ip == cabinetGroupDetailView.groupIp
                }?.name ?: ""
                val listCabinetStringSelected = MdcDataStore.listCabinetId
                var isAnySelected = false
                // listCabinet is asserted non-null. With cabinets 2 and 4 selected the list
                // becomes [2, 4]; with none selected it becomes [254], the same form onItemClick
                // keeps.
                sbox.cabinetGroups.find { it.ip == cabinetGroupDetailView.groupIp }?.let { item ->
                    isAnySelected = item.listCabinet!!.any { it.isSelected }
                    listCabinetStringSelected.clear()
                    if (!isAnySelected) listCabinetStringSelected.add(
                        254) else item.listCabinet!!.filter { it.isSelected }
                        .forEach { listCabinetStringSelected.add(it.id) }

                }
                Log.d(
                    TAG,
                    "onGroupClick: listCabinet = ${MdcDataStore.listCabinetId} $current"
                )
                // The list is emptied first, so it stays empty if no connected group has this IP.
                MdcDataStore.listIpCabinetGroup.clear()
                sbox.listCabinetGroupConnected.find { it.ip == cabinetGroupDetailView.groupIp }
                    ?.let {
                        MdcDataStore.listIpCabinetGroup.add(it)
                    }
                // handleGroupClick sets current to 0, which the back press and the menu read as
                // "group detail open".
                handleGroupClick(groupIndex, sbox)
                Log.d(
                    TAG,
                    "onItemClikc: >>>>> 2 = ${MdcDataStore.selectedCabinetGroup}"
                )
            }
        }
    }

    /**
     * Handles the popup menu opened from btnMenu. Most entries navigate to the master fragment
     * with a "fragmentName" argument taken from a string resource. Dehumidifying and apply-to-all
     * first ask for confirmation in a two-button dialog.
     */
    private val menuCallback = object: MenuCallback {
        override fun onTestPattern() {
            directTo(
                R.id.action_homeFragment_to_masterFragment,
                bundleOf("fragmentName" to resources.getString(R.string.COM_SID_TEST_PATTERN))
            )
        }

        // The toast prefix depends on the level: at 0 it prints the opened group, at 1 or 2 the IP
        // of the device at currentSboxPosition, and otherwise nothing. For example, at level 2
        // with showing on, it reads "Sbox: <ip> ON".
        override fun onShowCabinetID(isShown: Boolean) {
            mViewModel.showCabinetId(isShown, current, cabinetGroup, mViewModel.currentSboxPosition)
            val prefix = when (current) {
                0 -> {
                    "Group: $cabinetGroup"
                }

                1, 2 -> "Sbox: ${mViewModel.devices[mViewModel.currentSboxPosition].ip}"
                else -> ""
            }
            if (isShown) {
                "$prefix ON".showToast(requireContext())
            } else {
                "$prefix OFF".showToast(requireContext())
            }
        }

        override fun onEditLayout() {
            directTo(R.id.action_homeFragment_to_editLayoutFragment)
        }

        override fun onEditConnection() {
            directTo(
                R.id.action_homeFragment_to_masterFragment,
                bundleOf("fragmentName" to resources.getString(R.string.COM_LFD_EDIT_CONNECTION))
            )
        }

        override fun onPivot() {
            handlePivot()
        }

        // The confirm action belongs to DehumidifyingConfirmed, which is given this fragment;
        // ApplyToAllConfirmed below works the same way.
        override fun onDehumidifying() {
            DialogHandler.showTwoButtonDialog(
                context = requireContext(),
                content = resources.getString(R.string.LFD_SID_PCSW_CCAPR_RUN_DEHUMIDIFICATION_ON_ALL_CABINETS_CONNECTED_S_BOX_LFD_SID_PCSW_CCAPR_IT_TAKES_24_HOURS_TO_COMPLETE_DEHUMIDIFICATION_MSG),
                title = resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE),
                callback = DehumidifyingConfirmed(this@HomeContentFragment),
            )
        }

        override fun onApplyToAll() {
            DialogHandler.showTwoButtonDialog(
                context = requireContext(),
                content = resources.getString(R.string.LFD_SID_B2BMO_CBAUG_CABINET_SETTINGS__APPLIED_TO_ALL_CABINET_GROUPS_OF),
                title = resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE),
                callback = ApplyToAllConfirmed(this@HomeContentFragment)
            )
        }

        // Marks an XML device import as pending before showing the picker. If storage access is
        // later granted on request code 1 or 8 with no export loading, onRequestPermissionsResult
        // reopens the XML picker and sends the choice to moveToImportDevice.
        override fun onImport() {
            isImport = true
            typeFileFillter = "xml"
            BottomSheetDialogHandler.showFilePicker(
                this@HomeContentFragment,
                type = "xml",
                path = ImportFileCallback(this@HomeContentFragment),
            )
        }

        override fun onExport() {
            super.onExport()
            // Clearing isReport makes the report observer ignore state changes, so only the
            // export-calibration observer reacts.
            isReport = false
            findNavController().navigate(R.id.action_homeFragment_to_exportDeviceFragment)
        }
        override fun onCreateReport() {
            super.onCreateReport()
            directTo(
                R.id.action_homeFragment_to_createReportFragment
            )
        }
    }

    private fun directTo(id: Int, bundle: Bundle? = null) {
        findNavController().navigate(id, bundle)
    }

    /**
     * Built once per fragment instance and handed to the quick-control ParamAdapter each time the
     * view is created.
     */
    private val settingsCallback = HomeContentFragmentSettingsCallback(this@HomeContentFragment)

    /**
     * Runs before the view exists. It reads the argument, takes the selected Sbox from
     * MdcDataStore, and creates the activity's loading dialog with a scope of lifecycleScope plus
     * job.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getBoolean returns false for a missing key, so the result is null only when
        // arguments itself is null.
        openSboxViaGroup = arguments?.getBoolean("openViaSbox")
        Log.d(TAG, "onCreate: openViaSbox = ${openSboxViaGroup}")
        sboxSelected = MdcDataStore.selectedSbox
        getMainActivity().createDialogLoading(lifecycleScope + job)
    }

    /**
     * Re-derives isReport from whichever flow is loading; if both are, the report wins because its
     * check runs second. A report still loading without storage permission is moved to ERROR, and
     * its observer then hides the dialog and shows a permission toast.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        // state.value is asserted non-null, so the export view model must already hold a state
        // when this fragment resumes.
        if (mExportCalibrationViewModel.state.value!!.peekContent() == State.LOADING) {
            isReport = false
        }
        if (mViewModelCreateReport.state.value == CreateReportState.LOADING) {
            isReport = true
            if (!Permission.checkStoragePermission(this@HomeContentFragment)) {
                mViewModelCreateReport.setState(CreateReportState.ERROR)
            }
        }
    }

    /**
     * Every init step reads `binding`, so it is set first. Observers are attached last, after the
     * views they update exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated")

        // lifecycleOwner and vm feed data binding, so layout expressions follow mViewModel for the
        // lifetime of this view.
        _binding = FragmentHomeContentBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = mViewModel
        }

        // This loading dialog is hidden later by updateView or by the export and report observers.
        getMainActivity().showDialogLoadingData()
        initDialogPower()
        initData()
        initializeView()
        initListener()
        initObservers()
        // lcdDevice is built only when selectedSbox.isLcdVw is true; gotoLcdCalibration later
        // hands it to DataManager.
        if (MdcDataStore.selectedSbox.isLcdVw) {
            MdcDataStore.lcdDevice = MdcDataStore.initLCDDevice(MdcDataStore.selectedSbox)
        }
    }



    /**
     * Returns both report and export-calibration view models to START after a finished run, so
     * onResume and permission results do not see a stale LOADING state.
     */
    private fun resetState() {
        mViewModelCreateReport.setState(CreateReportState.START)
        mExportCalibrationViewModel.setState(State.START)
    }

    private fun initDialogPower() {
        getMainActivity().apply {
            createDialogPowerLoading(lifecycleScope + job)
        }
    }

    /**
     * Registers view-lifetime observers for export calibration, report creation, device
     * connection, command availability and one-shot messages. The export and report observers each
     * ignore updates unless isReport points to their flow, because both share one loading dialog.
     */
    private fun initObservers() {
        // Each wrapped state is taken through getContentIfNotHandled here, while onResume, the
        // error count and the permission result only peek at it.
        mExportCalibrationViewModel.state.observe(
            viewLifecycleOwner
        ) { event ->
            event.getContentIfNotHandled()?.let { state ->
                if (!isReport) {
                    Log.d(TAG, "initializeView: state $state")
                    when (state) {
                        State.LOADING -> {
                            getMainActivity().showDialogLoadingData()
                        }

                        State.DONE -> {
                            getMainActivity().hideDialogLoadingData()
                            Toast.makeText(
                                context,
                                context?.resources?.getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED)
                                    .toString(),
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            // After a successful export the file is refreshed and a notification
                            // carries the LSM file's path. resetState then clears both flows.
                            Utils.refreshFile(requireContext())
                            NotificationUtils.sendNotification(
                                requireContext(),
                                Uri.fromFile(Utils.getLSMFile(requireContext())).path.toString(),
                                getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED),
                                R.drawable.ic_download_notification
                            )
                            resetState()
                        }

                        State.ERROR -> {
                            getMainActivity().hideDialogLoadingData()
                            // The message depends on storage permission at the time of the error:
                            // with access it reports a failed export, without it a permission
                            // denial.
                            if (Permission.checkStoragePermission(this@HomeContentFragment)) {
                                Toast.makeText(
                                    requireContext(),
                                    context?.getString(R.string.export_failed),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                                NotificationUtils.sendNotification(
                                    requireContext(),
                                    Utils.getLSMFile(requireContext()).toString(),
                                    context?.getString(R.string.export_failed)
                                        .toString(),
                                    R.drawable.ic_download_notification
                                )
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    context?.getString(R.string.permission_denied),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        // Report state is read as a plain value, so an observer attached to a new view receives
        // the current state at once. Only DONE calls resetState, so an ERROR stays in place.
        mViewModelCreateReport.state.observe(
            viewLifecycleOwner
        ) { state ->
            if (isReport) {
                Log.d(TAG, "initObserve: state Report $state")
                if (state == CreateReportState.LOADING) {
                    getMainActivity().showDialogLoadingData()
                }
                if (state == CreateReportState.DONE) {
                    getMainActivity().hideDialogLoadingData()
                    Toast.makeText(
                        requireContext(),
                        context?.getString(
                            R.string.LFD_SID_PCSW_CBMAR_SUCCESSFULLY_CREATED
                        ),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    NotificationUtils.sendNotification(
                        requireContext(),
                        Utils.getLSMReportFile(requireContext(), sboxSelected).parent.toString(),
                        context?.getString(R.string.LFD_SID_PCSW_CBMAR_SUCCESSFULLY_CREATED)
                            .toString(),
                        R.drawable.ic_download_notification
                    )
                    resetState()
                }
                if (state == CreateReportState.ERROR) {
                    getMainActivity().hideDialogLoadingData()
                    if (Permission.checkStoragePermission(this@HomeContentFragment)) {
                        // enableExport counts the export parts that did not fail: it starts at 4
                        // and drops by one for each of the four ERROR states. For example, if
                        // device and version export failed, it is 2 and the notification ends in
                        // "2/4".
                        var enableExport = 4
                        if (mExportDevicesViewModel.exportStatus.value == State.ERROR) enableExport -= 1
                        if (mExportVersionViewModel.state.value == State.ERROR) enableExport -= 1
                        if (mNewDisplayViewModel.exportState.value == State.ERROR) enableExport -= 1
                        if (mExportCalibrationViewModel.state.value!!.peekContent() == State.ERROR) enableExport -= 1

                        Toast.makeText(
                            requireContext(),
                            context?.getString(
                                R.string.LFD_SID_PCSW_CBMAR_FAILED_CREATE_PLEASE_TRY_AGAIN
                            ),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                        // This path uses the first Sbox in the report view model's selection, so
                        // sboxsSelected must not be empty when a report fails. The DONE branch
                        // uses sboxSelected instead.
                        NotificationUtils.sendNotification(
                            requireContext(),
                            Utils.getLSMReportFile(
                                requireContext(),
                                mViewModelCreateReport.sboxsSelected.first()
                            ).parent.toString(),
                            context?.getString(R.string.LFD_SID_PCSW_CBMAR_FAILED_CREATE_PLEASE_TRY_AGAIN) + " $enableExport/4",
                            R.drawable.ic_download_notification
                        )
                    } else {
                        Toast.makeText(
                            requireContext(),
                            context?.getString(R.string.permission_denied),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
            }
        }

        // Connection loss switches the status icon and sets the device image background to the dim
        // or active icon. canSendCmd below sets the same status icon, so whichever fires last
        // decides it.
        MdcDataStore.selectedSbox.isDeviceLostConnect.observe(viewLifecycleOwner) {
            if (it) {
                Log.d(TAG, "Device disconnect!!!!")
                binding.imgDeviceStatus.setImageResource(R.drawable.ic_baseline_status_disconnect)
            } else {
                Log.d(TAG, "Device connect!!!!")
                binding.imgDeviceStatus.setImageResource(R.drawable.ic_baseline_status_on)
            }
            val deviceImage = if (it) MdcDataStore.selectedSbox.dimIcon else MdcDataStore.selectedSbox.activeIcon
            binding.imgDevice.setBackgroundResource(deviceImage)
        }

        // Unlike the observer above, this sets the device image resource, not its background.
        mViewModel.canSendCmd.observe(viewLifecycleOwner) {
            if (it) {
                binding.imgDeviceStatus.setImageResource(R.drawable.ic_baseline_status_on)
                binding.imgDevice.setImageResource(MdcDataStore.selectedSbox.activeIcon)

            } else {
                binding.imgDeviceStatus.setImageResource(R.drawable.ic_baseline_status_disconnect)
                binding.imgDevice.setImageResource(MdcDataStore.selectedSbox.dimIcon)
            }
        }

        // Messages are string resource ids shown as a toast once each.
        mViewModel.message.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { text -> getString(text).showToast(requireContext()) }
        }
    }

    private fun initData() {
        mViewModel.initData()
    }

    /**
     * Always clears the count text and check before showing or hiding, so a group opened
     * afterwards starts unchecked until handleCheckAllCabinet fills it in.
     */
    private fun showHideCheckboxAll(isShow: Boolean) {
        val binding = binding.layoutSboxFull
        binding.chbAllSbox.text = ""
        binding.chbAllSbox.isChecked = false
        if (isShow) {
            binding.chbAllSbox.visible()
            binding.tvStatusChoose.visible()
        } else {
            binding.chbAllSbox.gone()
            binding.tvStatusChoose.gone()
        }
    }

    /**
     * Steps back one level. From 0 it closes the zoomed group, restores the full layout for the
     * current rotation, shows the Sbox's IP and name, and refills listIpCabinetGroup with all
     * groups. From 1 it returns to the device list. From 2 it navigates up.
     */
    private fun handleBackPress() {
        Log.d(TAG, "handleBackPress Entry")
        when (current) {
            0 -> {
                showHideCheckboxAll(false)
                if (sboxSelected.rotation == 2) {
                    binding.layoutSboxFull.zoomLayout.gone()
                    binding.layoutSboxFull.layoutCabinetGroupLandscape.visible()
                } else {
                    binding.layoutSboxFull.zoomLayoutSecond.gone()
                    binding.layoutSboxFull.layoutCabinetGroupPortrait.visible()
                }
                binding.txtDeviceIP.text = sboxSelected.ip
                binding.txtDeviceName.text = sboxSelected.name
                binding.imgDeviceStatus.visible()
                MdcDataStore.listIpCabinetGroup.clear()
                MdcDataStore.listIpCabinetGroup.addAll(mViewModel.listIpCabinetString)
                current = 1
            }
            1 -> {
                binding.layoutSboxFull.root.gone()
                binding.layoutDeviceList.root.visible()
                // With several devices the header hides status and IP and shows the list. With one
                // device there is no list to return to, so it navigates up once the fragment is
                // resumed, though current is still set to 2.
                if (deviceAdapter.itemCount > 1) {
                    binding.imgDeviceStatus.gone()
                    binding.txtDeviceIP.gone()
                    binding.imgDevice.setImageResource(MdcDataStore.selectedSbox.activeIcon)
                    openSboxViaGroup = false
                } else {
                    binding.imgDeviceStatus.visible()
                    lifecycleScope.launchWhenResumed {
                        findNavController().navigateUp()
                    }
                }
                binding.txtDeviceName.text = MdcDataStore.deviceNameSelected
                current = 2
            }
            2 -> {
                lifecycleScope.launchWhenResumed {
                    findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * Sets isSelected on every cabinet of one group. Model types 1 and 2 use the first group; 3 to
     * 6 use the group whose id is groupId, which must exist and have a list or the !! throws.
     * Other types change nothing.
     */
    private fun handleCabinetGroupSelectAll(isCheckAll: Boolean) {
        when (sboxSelected.modelType) {
            1, 2 -> {
                sboxSelected.cabinetGroups.firstOrNull()?.listCabinet?.forEach { it.isSelected = isCheckAll }
            }
            3 -> {
                sboxSelected.cabinetGroups.find { it.id == groupId }!!.listCabinet!!.forEach { it.isSelected = isCheckAll }
            }
            4,
            5,
            6 -> {
                sboxSelected.cabinetGroups.find { it.id == groupId }!!.listCabinet!!.forEach { it.isSelected = isCheckAll }
            }
        }
    }

    /**
     * Updates the select-all checkbox: checked when all cabinets are selected, labelled with the
     * selected count. For example, 3 of 5 gives unchecked and "3"; 5 of 5 gives checked and "5";
     * none gives empty text. An empty list counts as all selected, since `all` is true on an empty
     * collection.
     */
    private fun handleCheckAllCabinet(sbox: Sbox, groupID: Int) {
        var dataCountSelect = 0
        var isDataAll = false
        when (sbox.modelType) {
            1, 2 -> {
                dataCountSelect = sbox.cabinetGroups.firstOrNull()?.listCabinet?.count { it.isSelected } ?: 0
                isDataAll = sbox.cabinetGroups.firstOrNull()?.listCabinet?.all { it.isSelected } ?: false
            }
            3 -> {
                dataCountSelect = sbox.cabinetGroups.find { it.id == groupID }!!.listCabinet!!.count { it.isSelected }
                isDataAll = sbox.cabinetGroups.find { it.id == groupID }!!.listCabinet!!.all { it.isSelected }
            }
            4,
            5,
            6 -> {
                dataCountSelect = sbox.cabinetGroups.find { it.id == groupID }!!.listCabinet!!.count { it.isSelected }
                isDataAll = sbox.cabinetGroups.find { it.id == groupID }!!.listCabinet!!.all { it.isSelected }
            }
        }
        binding.layoutSboxFull.chbAllSbox.isChecked = isDataAll
        if (dataCountSelect > 0) binding.layoutSboxFull.chbAllSbox.text = "$dataCountSelect" else binding.layoutSboxFull.chbAllSbox.text = ""
    }
    /**
     * Defers drawing until `layout` finishes a layout pass. A ZoomLayoutListener holding the zoom
     * layout, the target view and the drawing arguments is added to layout's view tree observer.
     */
    private fun updateZoomLayout(groupDetailView: LayoutCabinetView, layout: View, zoomLayout: ZoomLayout, groupIndex: Int,
                                 sbox: Sbox, modeType: Int, rotation: Int) {
        layout.viewTreeObserver.addOnGlobalLayoutListener(
            ZoomLayoutListener(
                zoomLayout,
                layout,
                this@HomeContentFragment,
                groupDetailView,
                groupIndex,
                sbox,
                modeType,
                rotation
            )
        )
    }

    /**
     * Passes the Sbox, the cabinet click callback, the connected groups, mode, rotation and group
     * index to the cabinet view, then invalidates it so it redraws.
     */
    internal fun setDataGroupDetail(groupDetailView: LayoutCabinetView, groupIndex: Int, sbox: Sbox, modeType: Int, rotation: Int){
        Log.d(TAG, "setDataGroupDetail Entry")

        groupDetailView.setData(
            sbox,
            layoutViewCallback,
            sbox.listCabinetGroupConnected,
            modeType,
            rotation,
            groupIndex
        )
        groupDetailView.invalidate()
    }

    /**
     * Shows the zoomable detail of one group for the current rotation and sizes the zoom layout
     * and its companion view by model. Drawing is scheduled through updateZoomLayout with mode 2
     * and rotation 2 (landscape branch) or 1 (portrait branch), and current becomes 0.
     */
    private fun handleGroupClick(groupIndex: Int, sbox: Sbox) {
        Log.d(TAG, "handleGroupClick: Entry")
        // IP_8K and IP_4K_PILLAR share one ratio. In landscape, IP_4K with igResolution
        // "1920x2160" takes the high-resolution ratio instead.
        val isModelDecon = sbox.modelType == ModelType.IP_8K || sbox.modelType == ModelType.IP_4K_PILLAR
        if (sboxSelected.rotation == 2) {
            binding.layoutSboxFull.zoomLayout.visible()
            binding.layoutSboxFull.homeLayoutPortrait.gone()

            binding.layoutSboxFull.layoutCabinetGroupLandscape.gone()
            binding.layoutSboxFull.homeLayoutLandscape.visible()

            if (sbox.modelType == ModelType.IP_4K && sbox.igResolution == "1920x2160") {
                with(ViewBinding) { binding.layoutSboxFull.zoomLayout.changeRatioForHighResIgMode(true) }
                with(ViewBinding) { binding.layoutSboxFull.layoutGroupDetailLandscapefake.changeRatioForHighResIgMode(true) }
            } else {
                with(ViewBinding) { binding.layoutSboxFull.zoomLayout.changeRatioByModelType(isModelDecon) }
                with(ViewBinding) { binding.layoutSboxFull.layoutGroupDetailLandscapefake.changeRatioByModelType(isModelDecon) }
            }
            updateZoomLayout(binding.layoutSboxFull.layoutGroupDetailLandscape,
                binding.layoutSboxFull.layoutGroupDetailLandscapefake,
                binding.layoutSboxFull.zoomLayout,
                groupIndex,
                sbox,
                2,
                2
            )
        } else {
            binding.layoutSboxFull.zoomLayoutSecond.visible()
            with(ViewBinding) { binding.layoutSboxFull.zoomLayoutSecond.changeRatioByModelType(isModelDecon) }
            with(ViewBinding) { binding.layoutSboxFull.layoutGroupDetailPortraitfake.changeRatioByModelType(isModelDecon) }

            binding.layoutSboxFull.layoutCabinetGroupPortrait.gone()
            binding.layoutSboxFull.homeLayoutLandscape.gone()
            binding.layoutSboxFull.homeLayoutPortrait.visible()
            updateZoomLayout(binding.layoutSboxFull.layoutGroupDetailPortrait,
                binding.layoutSboxFull.layoutGroupDetailPortraitfake,
                binding.layoutSboxFull.zoomLayoutSecond,
                groupIndex,
                sbox,
                2,
                1
            )
        }
        current = 0
    }


    /**
     * Used for model types 1 and 7, which show the layout without the select-all checkbox and its
     * status text.
     */
    private fun hideEmptyCabinets() {
        val binding = binding.layoutSboxFull
        binding.chbAllSbox.gone()
        binding.tvStatusChoose.gone()
    }


    /**
     * Shows the whole layout in the zoomable container; a null groupIndex is passed on as -1. It
     * first shows the select-all checkbox, which displayCabinetGroupView hides again for types 1
     * and 7.
     */
    private fun setDataByModel2k(sbox: Sbox, modelType: Int, groupIndex: Int?) {
        Log.d(TAG, "setDataByModel2k Entry")
        showHideCheckboxAll(true)
        if (sboxSelected.rotation == 2) {
            //visible
            binding.layoutSboxFull.zoomLayout.visible()

            binding.layoutSboxFull.layoutCabinetGroupLandscape.gone()
            binding.layoutSboxFull.homeLayoutLandscape.visible()
            binding.layoutSboxFull.homeLayoutPortrait.gone()
            binding.layoutSboxFull.layoutGroupDetailLandscape.visible()

            updateZoomLayout(binding.layoutSboxFull.layoutGroupDetailLandscape,
                binding.layoutSboxFull.layoutGroupDetailLandscapefake,
                binding.layoutSboxFull.zoomLayout,
                groupIndex ?: -1,
                sbox,
                modelType,
                2
            )

        } else {
            //visible
            binding.layoutSboxFull.zoomLayoutSecond.visible()

            binding.layoutSboxFull.layoutCabinetGroupPortrait.gone()
            binding.layoutSboxFull.homeLayoutLandscape.gone()
            binding.layoutSboxFull.homeLayoutPortrait.visible()
            binding.layoutSboxFull.layoutCabinetGroupPortrait.visible()

            updateZoomLayout(binding.layoutSboxFull.layoutGroupDetailPortrait,
                binding.layoutSboxFull.layoutGroupDetailPortraitfake,
                binding.layoutSboxFull.zoomLayoutSecond,
                groupIndex ?: -1,
                sbox,
                modelType,
                1
            )

        }
    }


    /**
     * Draws the group overview directly into the cabinet group layout and hides the zoom
     * container. In landscape, IP_4K at "1920x2160" gives the three views the high-resolution
     * ratio and a constraint percent of 0.9; other landscape cases switch the ratio back.
     */
    private fun setDataByMultiGroup(sbox: Sbox, modelType: Int, groupIndex: Int?) {
        Log.d(TAG, "setDataByMultiGroup Entry")
        if (sboxSelected.rotation == 2) {
            if (modelType == ModelType.IP_4K && sbox.igResolution == "1920x2160") {
                with(ViewBinding) { binding.layoutSboxFull.zoomLayout.changeRatioForHighResIgMode(true) }
                with(ViewBinding) { binding.layoutSboxFull.layoutGroupDetailLandscapefake.changeRatioForHighResIgMode(true) }
                with(ViewBinding) { binding.layoutSboxFull.layoutCabinetGroupLandscape.changeRatioForHighResIgMode(true) }

                // Change layoutConstraintPercent
                with(ViewBinding) { binding.layoutSboxFull.zoomLayout.changeLayoutConstraintPercent(0.9F) }
                with(ViewBinding) { binding.layoutSboxFull.layoutGroupDetailLandscapefake.changeLayoutConstraintPercent(0.9F) }
                with(ViewBinding) { binding.layoutSboxFull.layoutCabinetGroupLandscape.changeLayoutConstraintPercent(0.9F) }
            } else {
                with(ViewBinding) { binding.layoutSboxFull.zoomLayout.changeRatioForHighResIgMode(false) }
                with(ViewBinding) { binding.layoutSboxFull.layoutGroupDetailLandscapefake.changeRatioForHighResIgMode(false) }
                with(ViewBinding) { binding.layoutSboxFull.layoutCabinetGroupLandscape.changeRatioForHighResIgMode(false) }
            }

            binding.layoutSboxFull.layoutCabinetGroupLandscape.setData(
                sbox,
                layoutViewCallback,
                sbox.listCabinetGroupConnected,
                modelType,
                2,
                groupIndex
            )
            binding.layoutSboxFull.layoutCabinetGroupLandscape.visible()
            binding.layoutSboxFull.zoomLayout.gone()

            binding.layoutSboxFull.homeLayoutLandscape.visible()
            binding.layoutSboxFull.homeLayoutPortrait.gone()
        } else {
            binding.layoutSboxFull.layoutCabinetGroupPortrait.setData(
                sbox,
                layoutViewCallback,
                sbox.listCabinetGroupConnected,
                modelType,
                1,
                groupIndex
            )
            binding.layoutSboxFull.layoutCabinetGroupPortrait.visible()
            binding.layoutSboxFull.zoomLayoutSecond.gone()

            binding.layoutSboxFull.homeLayoutLandscape.gone()
            binding.layoutSboxFull.homeLayoutPortrait.visible()

        }
    }

    /**
     * Chooses the layout by model type: 1 and 7 use the single layout without a checkbox, 2 with a
     * checkbox, and 3 to 6 the multi-group overview. Any other type leaves the views as they are.
     */
    internal fun displayCabinetGroupView(sbox: Sbox, modelType: Int, groupIndex: Int? = null) {
        Log.d(TAG, "displayCabinetGroupView: ${sbox.cabinetGroups.size}")
        when (modelType) {
            1, 7 -> {
                setDataByModel2k(sbox, modelType, groupIndex)
                hideEmptyCabinets()
            }

            2 -> {
                setDataByModel2k(sbox, modelType, groupIndex)
            }

            3,
            4,
            5,
            6 -> {
                setDataByMultiGroup(sbox, modelType, groupIndex)
            }
        }
    }


    /**
     * Marks the device adapter as having data and refreshes it. With one device it fills the
     * header and opens that device's full layout. With several it scrolls the list to
     * currentSboxPosition and opens the full layout only when openSboxViaGroup is true.
     */
    internal fun updateView() {
        getMainActivity().hideDialogLoadingData()
        getMainActivity().hideDialogProcess()
        deviceAdapter.apply {
            wasGotData = true
            notifyDataSetChanged()
        }
        if (deviceAdapter.itemCount == 1) {
            Log.d(TAG, "initializeView: Single device")
            binding.txtTitle.gone()
            binding.imgDevice.visible()
            binding.txtDeviceName.visible()
            binding.imgDeviceStatus.visible()
            // devices must hold at least one entry: index 0 is read here and currentSboxPosition
            // in the other branch.
            binding.txtDeviceIP.text = mViewModel.devices[0].ip
            binding.txtDeviceIP.visible()
            binding.txtDeviceName.text = MdcDataStore.deviceNameSelected
            binding.imgDevice.setImageResource(MdcDataStore.selectedSbox.activeIcon)
            sboxSelected = mViewModel.devices[0]
            onOpenSboxFullCallback(null, sboxSelected)
        } else {
            Log.d(TAG, "initializeView: Group device openSboxViaGroup:$openSboxViaGroup")
            binding.txtTitle.gone()
            binding.imgDevice.visible()
            binding.txtDeviceName.visible()
            binding.txtDeviceIP.gone()
            binding.imgDeviceStatus.gone()
            binding.txtDeviceName.text = MdcDataStore.deviceNameSelected
            binding.imgDevice.setImageResource(MdcDataStore.selectedSbox.activeIcon)
            sboxSelected = mViewModel.devices[mViewModel.currentSboxPosition]
            binding.layoutDeviceList.deviceList.setSmoothScroll(mViewModel.currentSboxPosition)
            if (openSboxViaGroup == true) {
                onOpenSboxFullCallback(null, sboxSelected)
            }
        }
        // The menu is hidden for a disconnected Sbox, one with status 0, or one that is
        // dehumidifying.
        binding.btnMenu.visibility = if (!sboxSelected.isConnected || sboxSelected.status == 0 || sboxSelected.isDehumidifying) View.GONE else View.VISIBLE
    }

    private fun initListener() {
        // While a zoom or pan updates, the root is told not to intercept touches so the gesture
        // stays with the zoom layout; at idle interception is allowed again. The same pair is
        // attached to both orientations' zoom layouts.
        binding.layoutSboxFull.zoomLayoutSecond.engine.addListener(object : ZoomEngine.Listener {
            override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
                binding.layoutHomeRoot.requestDisallowInterceptTouchEvent(true)
            }
            override fun onIdle(engine: ZoomEngine) {
                binding.layoutHomeRoot.requestDisallowInterceptTouchEvent(false)
            }
        })
        binding.layoutSboxFull.zoomLayout.engine.addListener(object : ZoomEngine.Listener {
            override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
                binding.layoutHomeRoot.requestDisallowInterceptTouchEvent(true)
            }
            override fun onIdle(engine: ZoomEngine) {
                binding.layoutHomeRoot.requestDisallowInterceptTouchEvent(false)
            }
        })
        binding.btnAllSettings.setOnClickListener {
            directTo(R.id.action_homeFragment_to_masterFragment, bundleOf("fragmentName" to resources.getString(
                R.string.LFD_SID_KIOSK_CBMAR_QUICK_ALL_SETTINGS)))
        }
        binding.btnMenu.setOnClickListener {
            // The menu receives the current level and the negated isEnableEditLayout and isLCDType
            // flags of the selected Sbox.
            PopupMenu.showHomeContentPopupMenu(requireView(), menuCallback, current, !sboxSelected.isEnableEditLayout, !sboxSelected.isLCDType)
        }
        binding.toolbar.setNavigationOnClickListener {
            handleBackPress()
        }
        binding.btnEdit.setOnClickListener {
            directTo(R.id.action_home_to_quick_control)
        }

        // The checkbox has already toggled when its click listener runs, so isChecked is the value
        // to apply to every cabinet. The recount then fixes the label.
        binding.layoutSboxFull.chbAllSbox.setOnClickListener {
            handleCabinetGroupSelectAll(binding.layoutSboxFull.chbAllSbox.isChecked)
            handleCheckAllCabinet(sboxSelected, groupId)
            binding.layoutSboxFull.layoutGroupDetailLandscape.invalidate()
            binding.layoutSboxFull.layoutGroupDetailPortrait.invalidate()
        }

        // Set a touch listener on the overlayView to handle touch events.
        binding.overlayView.setOnTouchListener { v, event ->
            // Get the BottomSheetBehavior for the bottom sheet.
            val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
            when (event.action) {
                // A press on the overlay collapses the sheet and consumes the event, so it does
                // not reach the content behind the overlay.
                MotionEvent.ACTION_DOWN -> {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    Log.d(TAG, "Tag ${binding.overlayView.tag} clicked!")
                    return@setOnTouchListener true
                }
            }
            false // Return false to allow other touch events to be handled.
        }
    }

    // Clean up resources when the view is destroyed
    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView")
        getMainActivity().hideDialogLoadingData()
        // setUpSboxInfoBottomSheet restores the sheet from this value, so a rebuilt view always
        // starts with the sheet collapsed.
        mViewModel.stateOfBottomSheet = BottomSheetBehavior.STATE_COLLAPSED
        _binding = null
        _quickControlAdapter = null
        _deviceAdapter = null
        _applyingDialog = null
        // Cancel any ongoing asynchronous operations
        job.cancel()
    }

    /**
     * Flips rotation between 2 and 1 on the adapter and the Sbox; for example, 2 becomes 1. The
     * adapter call must stay first, since both read the old rotation. At level 0 for IP_4K or
     * IP_8K the open group is redrawn; otherwise the whole layout is redrawn without a group
     * index.
     */
    private fun handlePivot() {
        Log.d(TAG, "handlePivot: $current")
        deviceAdapter.apply {
            setRotation(if (sboxSelected.rotation == 2) 1 else 2)
        }
        sboxSelected.rotation = if (sboxSelected.rotation == 2) 1 else 2

        if (current == 0 && (sboxSelected.modelType == ModelType.IP_4K || sboxSelected.modelType == ModelType.IP_8K)) {
            handleGroupClick(groupIndex, sboxSelected)
        } else displayCabinetGroupView(sboxSelected, sboxSelected.modelType)
    }


    /**
     * Sizes the overlay from the sheet's top edge to the bottom of the screen and fades it with
     * the slide. For example, a 2000 px screen with the sheet top at 1200 gives an 800 px overlay,
     * and slideOffset 0.5 gives alpha 0.5.
     */
    private fun adjustOverlayViewHeight(bottomSheet: View, slideOffset: Float) {
        val bottomSheetTop = bottomSheet.top
        val screenHeight = resources.displayMetrics.heightPixels
        val overlayHeight = screenHeight - bottomSheetTop

        val layoutParams = binding.overlayView.layoutParams
        layoutParams.height = overlayHeight
        binding.overlayView.layoutParams = layoutParams
        binding.overlayView.alpha = slideOffset * 1f
    }

    /**
     * Created once per view and reached through the asserting applyingDialog getter.
     */
    private fun setUpApplyingDialog() {
        _applyingDialog = DialogHandler.getBottomSheetDialog(requireContext())
    }

    // Code for setting up bottom sheet behavior.
    private fun setUpSboxInfoBottomSheet() {
        // Get the bottom sheet behavior associated with the binding view of SboxInfoBottomSheet
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // Collapsed height just above the drag handle
        bottomSheetBehavior.peekHeight = binding.buttonDrag.getActualHeight() + 40
        // Offset of the expanded state below the tab layout
        bottomSheetBehavior.expandedOffset = binding.tabLayout.getActualHeight() + 10
        // Required for expandedOffset and halfExpandedRatio to take effect
        bottomSheetBehavior.isFitToContents = false
        // Height ratio of the HALF_EXPANDED state
        bottomSheetBehavior.halfExpandedRatio = 0.65F

        // Configure a callback for the bottom sheet to respond to slide events and state changes.
        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Save state of the bottom sheet.
                    mViewModel.apply { stateOfBottomSheet = newState }
                    // The overlay shows while the sheet is dragged, half-expanded or expanded, and
                    // hides only on COLLAPSED; settling and hidden states leave it unchanged.
                    if (
                        newState == BottomSheetBehavior.STATE_DRAGGING ||
                        newState == BottomSheetBehavior.STATE_HALF_EXPANDED ||
                        newState == BottomSheetBehavior.STATE_EXPANDED
                    )
                        binding.overlayView.visibility = View.VISIBLE
                    else if (newState == BottomSheetBehavior.STATE_COLLAPSED)
                        binding.overlayView.visibility = View.GONE
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    adjustOverlayViewHeight(bottomSheet, slideOffset)
                }
            }
        )
        // Set the initial state of the bottom sheet for the fragment.
        bottomSheetBehavior.state = mViewModel.stateOfBottomSheet
    }

    // Code for setting up the adapter for the ViewPager.
    private fun setUpPagerAdapter() {
        // Add tabs depending on the model type.
        if (sboxSelected.modelType == ModelType.SIGNAGE || sboxSelected.modelType == ModelType.LCD_VW) {
            // SIGNAGE and LCD_VW get two tabs. Other models get three, with cabinet info at index
            // 1 (CABINET_INFO_TAB_POSITION) and Sbox info at index 2.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.LFD_SID_B2BMO_CBAUG_MONITORING))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.LFD_SID_B2BMO_CBAUG_LCD_INFO))
        } else {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.LFD_SID_B2BMO_CBAUG_MONITORING))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.LFD_SID_B2BMO_CBAUG_CABINET_INFO))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.LFD_SID_B2BMO_CBAUG_S_BOX_INFO))
        }
        // Retrieve the number of tabs.
        val tabCount = binding.tabLayout.tabCount
        // Create a PagerAdapter instance and set it as the adapter for the ViewPager.
        val adapter = PagerAdapter(childFragmentManager, tabCount)
        binding.pager.adapter = adapter
        // Set the offscreen page limit to 2 to keep adjacent pages in memory.
        binding.pager.offscreenPageLimit = 2
        // Attach a TabLayoutOnPageChangeListener to synchronize TabLayout with ViewPager.
        binding.pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))

        // Set up a tab selection listener to update the current item in ViewPager.
        binding.tabLayout.addOnTabSelectedListener(
            object : TabSelected {
                // Together with the page-change listener above, this keeps tab and page in step in
                // both directions.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    binding.pager.currentItem = tab!!.position
                }
            }
        )
    }

    private fun initializeView() {
        setUpApplyingDialog()
        setUpSboxInfoBottomSheet()
        // The pager tabs must exist before setUpDeviceListAdapter, which may remove the cabinet
        // info tab. setUpViewSboxOrGroup runs last because its coroutine uses the finished views.
        setUpPagerAdapter()

        // Function List
        setUpFunctionListAdapter()
        // Device List
        setUpDeviceListAdapter()
        setUpViewSboxOrGroup()
    }

    /**
     * Waits until 5 seconds have passed since MdcDataStore.changeCabinetLayoutAt, loads quick
     * settings on the IO dispatcher under job, then sets the root's bottom margin to the drag
     * handle's height. For example, a change 2000 ms ago gives a 3000 ms delay and resets the
     * timestamp to 0; a timestamp of 0 gives no delay.
     */
    internal fun setUpViewSboxOrGroup() {
        lifecycleScope.launch {
            val timeDelayAfterChangePosition =
                System.currentTimeMillis() - MdcDataStore.changeCabinetLayoutAt
            Log.d(
                TAG,
                "timeDelayAfterChangePosition $timeDelayAfterChangePosition"
            )
            if (timeDelayAfterChangePosition < 5000L) {
                delay(5000L - timeDelayAfterChangePosition)
                MdcDataStore.changeCabinetLayoutAt = 0
            }
            // withContext suspends until initQuickSettings returns, so the margin is set only
            // afterwards; cancelling job cancels this block.
            withContext(Dispatchers.IO + job) {
                initQuickSettings(this)
            }

            binding.layoutHomeRoot.setMargin(
                bottom = binding.buttonDrag.getActualHeight()
            )
        }
    }

    /**
     * Dispatches a quick-control item by type code. Code 1 opens the full list, 4 to 6 show
     * dialogs that refresh the tapped row, 21 and 22 export and import calibration, and 27 and 30
     * open the SMC and LCD calibration screens. The remaining codes navigate to the master
     * fragment with a matching "fragmentName".
     */
    internal fun onFunctionClick(type: Int, param: Param, position: Int) {
        // Before any action the target groups are reset to every entry of listIpCabinetString,
        // undoing the narrowing done by onGroupClick.
        MdcDataStore.listIpCabinetGroup.clear()
        MdcDataStore.listIpCabinetGroup.addAll(mViewModel.listIpCabinetString)
        Log.d(TAG, "onFunctionClick: type $type")
        when (type) {
            1 -> {
                mSharingViewModel.setSelectedParam(param)
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.full_list))
                )
            }

            4 -> {
                BottomSheetDialogHandler.showSliderBarDialog(
                    childFragmentManager,
                    param,
                    callback = {
                        if (it.name == "Volume") {
                            // A "Volume" change refreshes the list through the view model after
                            // resending; any other param redraws only the row at `position`.
                            mViewModel.refreshAfterResend(NotifyQuickControlChanged(this@HomeContentFragment))
                        } else quickControlAdapter.notifyItemChanged(position)
                    }
                )
            }

            5 -> {
                BottomSheetDialogHandler.showSubListDialog(
                    childFragmentManager,
                    param,
                    callback = { quickControlAdapter.notifyItemChanged(position) }
                )
            }

            6 -> {
                BottomSheetDialogHandler.showDoubleSpinDialog(
                    childFragmentManager,
                    param,
                    callback = { quickControlAdapter.notifyItemChanged(position) }
                )
            }

            12 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.LFD_SID_SIGNAGE_LED_PICTURE_SIZE_ABBR_14))
                )
            }

            13 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.LFD_SID_CABINET_CALIBRATION))
                )
            }

            14 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.edge_correction))
                )
            }

            15 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.COM_TV_SID_2_POINT))
                )
            }

            16 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.COM_SID_SIGNAGE_RESET_CABINET))
                )
            }

            17 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.LFD_SID_PCSW_MULTILINK_HDR_SETTINGS))
                )
            }

            18 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.COM_SOFTWARE_UPDATE_ABBR_23))
                )
            }

            19 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.COM_SID_SIGNAGE_CABINET_SW_UPDATE))
                )
            }

            20 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.LFD_SID_SETTINGS_CBMAR_LED_FRAME_RATE))
                )
            }

            // isReport is cleared so the export-calibration observer shows progress. The retry
            // after a storage grant calls the same export with nonCheckNotifyPermission = true.
            21 -> {
                isReport = false
                lifecycleScope.launch {
                    mExportCalibrationViewModel.exportCalibration(
                        this@HomeContentFragment,
                        Utils.getLSMFile(requireContext()).toString(),
                        nonCheckNotifyPermission = false
                    )
                }
            }

            // isImport and typeFileFillter "txt" are kept so a storage grant on code 1 or 8
            // reopens importCalibration.
            22 -> {
                isImport = true
                typeFileFillter = "txt"
                importCalibration(typeFileFillter)
            }

            23 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.COM_SID_SIGNAGE_RESET_S_BOX))
                )
            }

            24 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.COM_TV_SID_SETTINGS_INPUT_SIGNAL_PLUS))
                )
            }

            25 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.COM_SID_COLOR_SPACE))
                )
            }

            26 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.COM_TEXT_SYSTEM_RESTART_INTERVAL_P))
                )
            }

            // When checkPhoneModelSupport is false, the same navigation runs from the
            // unsupported-model dialog's callback.
            27 -> {
                if (!Utils.checkPhoneModelSupport()) {
                    DialogHandler.setupUnsupportedModelDialog(requireContext()) {
                        findNavController()
                            .navigate(R.id.action_homeFragment_to_fragment_smc)
                    }
                } else {
                    findNavController()
                        .navigate(R.id.action_homeFragment_to_fragment_smc)
                }
            }
            // With storage permission it goes straight to gotoLcdCalibration; otherwise it
            // requests permission with code 9, and onRequestPermissionsResult opens LCD
            // calibration for that code.
            30 -> {
                if (!Utils.checkPhoneModelSupport()) {
                    DialogHandler.setupUnsupportedModelDialog(requireContext()) {
                        if (Permission.checkStoragePermission(this@HomeContentFragment)) gotoLcdCalibration()
                        else Permission.requestStoragePermission(this, 9)
                    }
                } else {
                    if (Permission.checkStoragePermission(this@HomeContentFragment)) gotoLcdCalibration()
                    else Permission.requestStoragePermission(this, 9)
                }
            }

            31 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.message_display))
                )
            }
            32 -> {
                directTo(
                    R.id.action_homeFragment_to_masterFragment,
                    bundleOf("fragmentName" to resources.getString(R.string.picture_clarity_settings))
                )
            }
        }
        // Recorded after the dispatch for every type, including codes with no branch.
        MdcDataStore.selectedParam = param
    }

    /**
     * Disconnects every cabinet group of the selected Sbox, points DataManager at lcdDevice and
     * marks it disconnected before navigating. lcdDevice is set only in onViewCreated for isLcdVw
     * Sboxes.
     */
    private fun gotoLcdCalibration() {
        MdcDataStore.selectedSbox.cabinetGroups.forEach { it.disconnect() }
        DataManager.connectionDeviceInfo = MdcDataStore.lcdDevice
        DataManager.connectionDeviceInfo.isDisconnected = true
        findNavController().navigate(R.id.action_homeFragment_to_fragment_lcd_calibration)
    }

    /**
     * The picker callback gives a path, whether it is a URI, and a flag. When the flag is true,
     * Permission.startSelectFile runs with this fragment as LauncherPermission and the result
     * returns through filePickerLauncher; otherwise the path goes straight to the import screen.
     */
    private fun importCalibration(extensionFilePicker: String) {
        BottomSheetDialogHandler.showFilePicker(
            this@HomeContentFragment,
            extensionFilePicker,
            path = { path, isUri, permission ->
                if (permission) Permission.startSelectFile(
                    this@HomeContentFragment,
                    extensionFilePicker,
                    launcherPermission = this@HomeContentFragment
                ) else moveToImportCalibration(path, isUri)
            }
        )
    }

    private fun moveToImportCalibration(path: String, isUri: Boolean) {
        findNavController()
            .navigate(
                HomeContentFragmentDirections.actionHomeFragmentToImportCalibrationFragment(
                    if (!isUri) Uri.fromFile(File(path)).toString() else path
                )
            )
    }

    internal fun moveToImportDevice(path: String, isUri: Boolean) {
        findNavController()
            .navigate(
                HomeContentFragmentDirections.actionHomeFragmentToImportDeviceFragment(
                    if (!isUri) Uri.fromFile(File(path)).toString() else path
                )
            )
    }

    /**
     * The quick-control list is rebuilt from MdcDataStore.listParam each time the view is created.
     * The view model's list is cleared first so rows are not duplicated, and canMove false keeps
     * rows in a fixed order.
     */
    private fun setUpFunctionListAdapter() {
        binding.functionList.apply {
            // Add a divider item decoration to the function list.
            ContextCompat.getDrawable(context, R.drawable.divider)?.let {
                addItemDecoration(DividerItemForParamDecorator(it))
            }
            // Clear the existing data set
            mViewModel.listQuickControl.clear()
            // Retrieve list param quick control and add it to the data set
            mViewModel.listQuickControl.addAll(MdcDataStore.listParam.listQuickControlParam)
            _quickControlAdapter = ParamAdapter(
                mViewModel.listQuickControl,
                settingsCallback = settingsCallback,
                canMove = false
            )
            adapter = quickControlAdapter
            // Set the layout manager for the function list to a linear layout manager.
            layoutManager = LinearLayoutManager(
                context, // Set the context from which the linear layout manager will be created.
                RecyclerView.VERTICAL, // Specifies the orientation of the linear layout, which is vertical in this case.
                false // Indicates whether to reverse the order of items in the layout. In this case, it's not reversed.
            )
        }
    }

    /**
     * Builds the device list, hidden when there is only one device. The adapter takes the selected
     * Sbox's rotation and routes its open-full callback to onOpenSboxFullCallback. It also drops
     * the cabinet info tab when needed and follows scrolling through DeviceListListener.
     */
    private fun setUpDeviceListAdapter() {
        Log.d(TAG, "setUpDeviceListAdapter Entry")
        binding.layoutDeviceList.deviceList.apply {
            if (mViewModel.devices.size == 1) binding.layoutDeviceList.deviceList.gone()
            _deviceAdapter = AddedSboxAdapter(
                context = context,
                listSbox = mViewModel.devices,
                isHomeScreen = true,
                screenWidthPixel = activity?.getScreenWidthHeightPixel()?.first,
                wasGotData = false,
                onCompleted = HomeContentFragmentDeviceListNoOp
            ).apply {
                setRotation(sboxSelected.rotation)
                setOpenSboxFullCallback { sbox, position ->
                    onOpenSboxFullCallback(position, sbox)
                }
            }
            adapter = deviceAdapter
            handelArrow(mViewModel.currentSboxPosition)
            // The negated conjunction is true if any of the four checks hits SIGNAGE or LCD_VW.
            // For example, a SIGNAGE first device removes tab 1 even when the selected Sbox is
            // another type.
            if (!(sboxSelected.modelType != ModelType.SIGNAGE &&
                mViewModel.devices[0].modelType != ModelType.SIGNAGE &&
                sboxSelected.modelType != ModelType.LCD_VW &&
                mViewModel.devices[0].modelType != ModelType.LCD_VW)
            ) {
                // Removing only when three tabs exist keeps a repeated call from dropping a second
                // tab.
                if (binding.tabLayout.tabCount == 3) binding.tabLayout.removeTabAt(1)
            }
            addOnScrollListener(DeviceListListener(this@HomeContentFragment))
        }
    }

    /**
     * Acts only when the list settles on a new position: it stores the position, shows loading,
     * reloads that device and adjusts the tabs. Settling on the same position does nothing.
     */
    internal fun onScrollStateChange(newPosition: Int) {
        Log.d(TAG, "onScrollStateChange: Entry")
        if (mViewModel.currentSboxPosition != newPosition) {
            mViewModel.currentSboxPosition = newPosition
            getMainActivity().showDialogLoadingData()
            refreshSboxData(OnScrollStateNoOp)
            goneTabCabinetInfo(newPosition)
        }
    }

    /**
     * Keeps the cabinet info tab in step with the device at the position: re-added at index 1 when
     * missing for other types, removed when present for SIGNAGE or LCD_VW. For example, scrolling
     * from a SIGNAGE device (2 tabs) to another type inserts it between the two tabs.
     */
    private fun goneTabCabinetInfo(currentSboxPosition: Int) {
        Log.d(TAG, "goneTabCabinetInfo Entry")
        if (mViewModel.devices[currentSboxPosition].modelType != ModelType.SIGNAGE &&
            mViewModel.devices[currentSboxPosition].modelType != ModelType.LCD_VW
        ) {
            if (binding.tabLayout.tabCount == 2)
                binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setText(R.string.LFD_SID_B2BMO_CBAUG_CABINET_INFO),
                    CABINET_INFO_TAB_POSITION
                )
        } else {
            if (binding.tabLayout.tabCount == 3) binding.tabLayout.removeTabAt(1)
        }
    }

    /**
     * Adding job to the context makes job, not the view model's own job, the parent of this IO
     * coroutine, so cancelling job in onDestroyView cancels the reload.
     */
    internal fun refreshSboxData(onRefreshSboxDataComplete: () -> Unit) {
        mViewModel.viewModelScope.launch(Dispatchers.IO + job) {
            RefreshSboxDataLoader(mViewModel, this@HomeContentFragment, onRefreshSboxDataComplete)(this)
        }
    }

    /**
     * The open action changes views, so it runs on the main dispatcher; position is null when
     * called from updateView.
     */
    private fun onOpenSboxFullCallback(position: Int? = null, sbox: Sbox) {
        lifecycleScope.launch(Dispatchers.Main) {
            OpenSboxFullAction(position, this@HomeContentFragment, sbox)()
        }
    }

    // Override function to handle the results of permission requests.
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Codes 1 and 8 resume storage-dependent work. With access granted, a loading export
        // calibration is restarted when isReport is false, or a pending import reopens its picker.
        // With access denied, the pending flow is failed or logged. Code 9 opens LCD calibration.
        when (requestCode) {
            1,
            8
            -> {
                if (Permission.checkStoragePermission(this@HomeContentFragment)) {
                    // When a report is loading and isReport is true, nothing is started here.
                    if (mViewModelCreateReport.state.value == CreateReportState.LOADING || mExportCalibrationViewModel.state.value!!.peekContent() == State.LOADING) {
                        if (!isReport) {
                            lifecycleScope.launch {
                                mExportCalibrationViewModel.exportCalibration(
                                    this@HomeContentFragment,
                                    Utils.getLSMFile(requireContext()).toString(),
                                    nonCheckNotifyPermission = true
                                )
                            }
                        }
                    } else if (isImport) {
                        // isImport is cleared before reopening, so one grant reopens the picker
                        // once. "txt" goes to the calibration picker; anything else goes to the
                        // XML device picker.
                        isImport = false
                        if (typeFileFillter == "txt") importCalibration(typeFileFillter)
                        else {
                            BottomSheetDialogHandler.showFilePicker(
                                this@HomeContentFragment,
                                "xml",
                                path = { path, isUri, permission ->
                                    if (permission) Permission.startSelectFile(
                                        this@HomeContentFragment,
                                        "xml",
                                        launcherPermission = this@HomeContentFragment
                                    ) else moveToImportDevice(path, isUri)
                                }
                            )
                        }
                    }
                } else {
                    // A denial is routed by the same flags: an import logs an error, a report goes
                    // to ERROR, and otherwise export calibration goes to ERROR, letting its
                    // observer hide the loading dialog.
                    if (isImport) Log.e(TAG, getString(R.string.error_message))
                    else if (isReport) mViewModelCreateReport.setState(CreateReportState.ERROR)
                    else mExportCalibrationViewModel.setState(State.ERROR)
                }
            }

            9 -> {
                gotoLcdCalibration()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
        // Every stop resets the level to 2; until something sets it again, a back press navigates
        // up and the menu sees level 2.
        current = 2
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy")
    }

    /**
     * Parent job for coroutines tied to this view. The getter below swaps in a fresh Job after
     * onDestroyView cancels this one, so later launches are not born cancelled.
     */
    private var _job: CompletableJob = Job()
    // A cancelled job is replaced so that coroutines can be started again
    private val job: CompletableJob
        get() {
            if (_job.isCancelled) {
                _job = Job()
            }
            return _job
        }

    /**
     * Reads the whole stream as UTF-8 and joins lines without separators, so "a\nb\n" gives "ab".
     * The reader, and the stream it wraps, is closed in finally even if reading throws.
     */
    private fun readFileInputStream(inputStream: InputStream): String =
        BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).run {
            StringBuilder().apply {
                try {
                    var line = readLine()
                    while (line != null) {
                        append(line)
                        line = readLine()
                    }
                } finally { close() }
            }.toString()
        }

    /**
     * Registered in a property initializer, before the fragment is created, as
     * registerForActivityResult requires. On RESULT_OK with a URI it reads the file and sends it
     * to device import if the URI contains ".xml" or the text starts with "<?xml"; otherwise it
     * goes to calibration import.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        val stream: InputStream? =
                            requireActivity().contentResolver.openInputStream(uri)
                        // If openInputStream returns null, content is null and content.toString()
                        // is "null", so only the URI test can choose device import.
                        val content = if (stream != null) readFileInputStream(stream) else null
                        if (uri.toString()
                                .contains(".xml") || content.toString().startsWith("<?xml")
                        ) {
                            moveToImportDevice(uri.toString(), isUri = true)
                        } else {
                            moveToImportCalibration(uri.toString(), isUri = true)
                        }
                    }
                }
            }
        }

}
