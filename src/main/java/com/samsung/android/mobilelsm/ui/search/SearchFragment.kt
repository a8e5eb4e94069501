/*
 * Hosts a searchable list of settings parameters and sends each tapped item to a dialog, another
 * screen, calibration export or import, or LCD calibration. When the view is created, a loading
 * dialog is shown and the binding is made. Parameters load through the view model when the screen
 * is opened from the master screen or has loaded before; then the search view, observers and list
 * are set up. Each query is stored in the view model and run through the adapter filter, whose
 * callback, action, switches between the result list and the recent-search chips. Export progress
 * comes back through the export view model's state, file picks come back through
 * filePickerLauncher, and permission results start export, import or LCD calibration again.
 */
package com.samsung.android.mobilelsm.ui.search

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.FragmentSearchBinding
import com.samsung.android.mobilelsm.ui.calibration.export.ExportCalibrationViewModel
import com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter
import com.samsung.android.mobilelsm.ui.common.viewmodel.SharingViewModel
import com.samsung.android.mobilelsm.ui.master.MasterViewModel
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.initAdapterWithoutAnimate
import com.samsung.android.mobilelsm.utils.ext.showToast
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.notification.NotificationUtils
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.permission.LauncherPermission
import com.samsung.android.mobilelsm.utils.permission.Permission
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler
import java.io.File
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import vd.samsung.mobilecalibration.control.DataManager

/**
 * Implements LauncherPermission by exposing filePickerLauncher as launcher, so permission helpers
 * can start the system file picker and have its result come back here.
 */
class SearchFragment : Fragment(R.layout.fragment_search), LauncherPermission {

    /**
     * Assigned in onViewCreated; every later use of the views goes through it, so none may run
     * before the view exists.
     */
    private lateinit var binding: FragmentSearchBinding
    /**
     * viewModels() scopes these instances to this fragment, while activityViewModels() shares
     * mSharingViewModel with every fragment of the same activity, which is how the selected
     * parameter reaches the full-list screen.
     */
    internal val mViewModel: SearchViewModel by viewModels()
    private val mSharingViewModel: SharingViewModel by activityViewModels()
    private val mExportViewModel: ExportCalibrationViewModel by viewModels()
    private val mMasterViewModel: MasterViewModel by viewModels()

    /**
     * Null only when the fragment has no arguments, because Bundle.getBoolean returns false for a
     * missing key; every check uses == true, so null acts like false.
     */
    private var isFromMaster: Boolean? = null
    internal lateinit var applyingDialog: BottomSheetDialog
    /**
     * Stays true until getData first runs. On the first view creation with isFromMaster not true,
     * nothing is loaded here; once getData has run, every later view creation reloads.
     */
    private var isGetDataInit = true
    /**
     * Tells the pre-Tiramisu permission result for codes 1 and 8 to resume import rather than
     * export.
     */
    private var isImport = false

    // A cancelled job is replaced by a fresh one on the next access
    private var job: CompletableJob = Job()
        get() {
            // onDestroyView cancels this job, and the next read, in onViewCreated, creates a new
            // one, so the loading dialog never gets a scope with a dead job.
            if (field.isCancelled) {
                field = Job()
            }
            return field
        }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. Only RESULT_OK with a non-null URI is used, and the URI string is
     * passed with isFileUri true so it is not wrapped again as a file URI.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let { uri ->
                val fileUriString = uri.toString()
                moveToImportCalibration(fileUriString, true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance; the navigation in initView and the loading decision in
        // onViewCreated both depend on it.
        isFromMaster = arguments?.getBoolean("navigateFromMaster")
    }

    override fun onResume() {
        super.onResume()
        // Only the LCD_VW model reconnects, and it does so on every resume, including return from
        // a pushed destination; the completion lambda is empty.
        if (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW) {
            mMasterViewModel.reconnectLCDDevices {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading dialog gets lifecycleScope plus job as its scope, so cancelling job in
        // onDestroyView reaches that dialog's work. It stays visible until getData's completion
        // lambda or an export state hides it.
        getMainActivity().apply {
            createDialogLoading(lifecycleScope + job)
            showDialogLoadingData()
        }

        binding = FragmentSearchBinding.bind(view)

        // Loads when opened from the master screen or when data has loaded before, for example
        // when the view is rebuilt after returning from the back stack.
        if (isFromMaster == true || !isGetDataInit) getData()
        initView()
        initObservers()
        setupRecyclerView()
    }

    /**
     * Clears the store's refresh flag and marks data as loaded before the request starts. The
     * trailing lambda hides the loading dialog shown in onViewCreated.
     */
    fun getData() {
        Log.d(TAG, "getData entry")

        MdcDataStore.requireRefreshSboxData = false
        isGetDataInit = false

        mViewModel.initDataFunctions(SearchFragmentGetDataCallback(this)) {
            getMainActivity().hideDialogLoadingData()
        }
    }

    private fun initView() {

        // Made again for each view; it is internal so other classes in the module can show it.
        applyingDialog = DialogHandler.getBottomSheetDialog(requireContext())
        binding.searchView.apply {
            // Keeps the search field expanded. The result list stays hidden until a query yields
            // items.
            onActionViewExpanded()
            setOnQueryTextListener(searchListener)
        }
        binding.listFeature.gone()

        // When opened from the master screen, this fragment's own controller pops it and the
        // master title is restored. Otherwise the master fragment's controller goes up.
        binding.toolbar.setNavigationOnClickListener {
            if (isFromMaster == true) {
                findNavController().navigateUp()
                getMasterFragment().setFragmentName(getString(R.string.LFD_SID_KIOSK_CBMAR_QUICK_ALL_SETTINGS))
            } else {
                findNavFromMaster().navigateUp()
            }
        }

        getMasterFragment().apply {
            showStatusBar(true)
            showToolBar(false)
        }
    }

    private fun initObservers() {
        // Handles each state event only once: only non-null content is used, so events already
        // handled are skipped.
        mExportViewModel.state.observe(viewLifecycleOwner) {
            val content = it.contentIfNotHandled
            if (content != null) {

                Log.d(TAG, "initializeView: state $content")
                when (content) {
                    // On success the file is refreshed, and a notification points at the same path
                    // built by Utils.getLSMFile that the export used.
                    State.DONE -> {
                        getMainActivity().hideDialogLoadingData()
                        val string =
                            context?.resources?.getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED)
                        Toast.makeText(
                            context,
                            string.toString(),
                            Toast.LENGTH_SHORT
                        ).show()

                        Utils.refreshFile(requireContext())
                        val uriFile: Uri = Uri.fromFile(Utils.getLSMFile(requireContext()))
                        NotificationUtils.sendNotification(
                            requireContext(),
                            uriFile.path.toString(),
                            getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED),
                            R.drawable.ic_download_notification
                        )
                        // Resetting to START falls into the empty else branch, so nothing is shown
                        // again until the next export.
                        mExportViewModel.setState(State.START)

                    }
                    State.ERROR -> {
                        getMainActivity().hideDialogLoadingData()
                        // A failure with storage permission granted is reported as an export
                        // failure; without it, the toast says permission was denied.
                        if (Permission.checkStoragePermission(this@SearchFragment)) {
                            Toast.makeText(
                                requireContext(),
                                context?.getString(R.string.export_failed),
                                Toast.LENGTH_SHORT
                            ).show()

                            NotificationUtils.sendNotification(
                                requireContext(),
                                Utils.getLSMFile(requireContext()).toString(),
                                context?.getString(R.string.export_failed).toString(),
                                R.drawable.ic_download_notification
                            )
                        } else {
                            Toast.makeText(
                                requireContext(),
                                context?.getString(R.string.permission_denied),
                                Toast.LENGTH_SHORT
                            ).show()

                        }
                        mExportViewModel.setState(State.START)
                    }
                    // LOADING only shows the dialog; DONE or ERROR must follow to hide it.
                    State.LOADING -> {
                        getMainActivity().showDialogLoadingData()
                    }
                    else -> {}
                }
            }
        }

        // The message holds a string resource id, which is resolved here before showing it.
        mViewModel.message.observe(viewLifecycleOwner) {
            val content = it.contentIfNotHandled
            if (content != null) {
                val toastText = getString(content)
                toastText.showToast(requireContext())
            }
        }
    }

    /**
     * Built once per fragment instance and given to the adapter, which sends row actions back
     * through it.
     */
    private val settingsCallback = SearchFragmentSettingsCallback(this)

    private val searchListener: SearchView.OnQueryTextListener =
        object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Stores the query in the view model, then filters. The filter's callback calls
                // action with whether items were found.
                mViewModel.lastStringSearch = query!!
                searchParamsAdapter.getFilter(this@SearchFragment::action).filter(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // An empty query restores the history and title at once. The filter still runs,
                // and its result may call action as well.
                if (newText == "") {
                    binding.listFeature.gone()
                    binding.recentlyHistory.visible()
                    binding.title.visible()
                }
                mViewModel.lastStringSearch = newText!!
                searchParamsAdapter.getFilter(this@SearchFragment::action)
                    .filter(newText)
                return true
            }
        }

    internal lateinit var searchParamsAdapter: ParamAdapter

    /**
     * If the divider drawable is missing, the decoration is null.
     */
    private fun setupRecyclerView() {
        val divider =
            ResourcesCompat.getDrawable(resources, R.drawable.divider, null)
        val dividerRowDecoration =
            divider?.let { DividerItemForParamDecorator(it) }

        // The adapter starts with the view model's listParams, the same list that updateParams
        // passes as listSent.
        searchParamsAdapter =
            ParamAdapter(
                mViewModel.listParams,
                settingsCallback = settingsCallback
            )
        binding.listFeature.initAdapterWithoutAnimate(
            adapter = searchParamsAdapter,
            itemDecoration = dividerRowDecoration
        )
    }

    internal fun updateParams(listParam: List<Param>) {
        // The completion lambda sets visibility from the item count. For example, 0 items gives
        // action(false), which shows the history and title; 3 items gives action(true), which
        // shows the list.
        searchParamsAdapter.setItems(newData = listParam.toMutableList(), listSent = mViewModel.listParams) {
            lifecycleScope.launch(Dispatchers.Main) {
                action(searchParamsAdapter.itemCount > 0)
            }
        }
    }

    /**
     * Rebuilds all chips on every call. The list is the caller's, and a chip's close icon removes
     * its string from that same list.
     */
    internal fun updateRecentlyHistory(listRecentSearch: MutableList<String>) {
        Log.d(TAG, "updateRecentlyHistory: listRecentSearch = $listRecentSearch")

        binding.recentlyHistory.apply {
            removeAllViews()
            listRecentSearch.forEach { string ->
                val chip = Chip(context)
                chip.text = string
                chip.setChipBackgroundColorResource(R.color.white)
                chip.setTextColor(chip.resources.getColor(R.color.black, null))
                chip.isCloseIconVisible = true
                chip.setCloseIconResource(R.drawable.ic_baseline_close_24)
                // Clears the chips, removes the string, then calls this method again with the
                // shorter list, so the remaining chips are drawn again.
                chip.setOnCloseIconClickListener {
                    removeAllViews()
                    listRecentSearch.remove(string)
                    updateRecentlyHistory(listRecentSearch)
                    Log.d(TAG, "onViewCreated: listRecentSearch = $listRecentSearch")
                }
                chip.setOnClickListener {
                    // Sets the query without submitting; onQueryTextChange still fires and filters
                    // on the chip text.
                    binding.searchView.setQuery(chip.text, false)
                }
                addView(chip)
            }
        }
    }

    fun clearSearchViewFocus() {
        binding.searchView.clearFocus()
    }

    /**
     * Launches on the main dispatcher, so the visibility changes run on the main thread whichever
     * thread calls this. The result list is shown exactly when the title and history are hidden.
     */
    internal fun action(canShow: Boolean) {
        Log.d(TAG, "action: canShow = $canShow")
        lifecycleScope.launch(Dispatchers.Main) {
            if (canShow) {
                binding.listFeature.visible()
                binding.title.gone()
                binding.recentlyHistory.gone()
            } else {
                binding.listFeature.gone()
                binding.title.visible()
                binding.recentlyHistory.visible()
            }
        }
    }

    /**
     * Chooses a branch by type code; codes with no branch do nothing. Every call, matched or not,
     * ends by storing param in MdcDataStore.
     */
    internal fun onFunctionClick(type: Int, param: Param, position: Int) {

        Log.d(TAG, "onFunctionClick: type $type")

        when (type) {
            // The parameter goes through the activity-scoped view model before navigating, so the
            // full-list screen can read it.
            1 -> {
                mSharingViewModel.setSelectedParam(param)
                directTo(R.id.action_searchFragment_to_fullListFragment)
            }
            4 -> {
                BottomSheetDialogHandler.showSliderBarDialog(
                    manager = childFragmentManager,
                    param = param
                ) {
                    // Volume reloads through the view model and redraws the whole list; any other
                    // slider redraws only the edited row at position.
                    if (it.name == "Volume") {
                        mViewModel.refreshAfterResend { searchParamsAdapter.notifyDataSetChanged() }
                    } else {
                        searchParamsAdapter.notifyItemChanged(position)
                    }
                }
            }
            5 -> {
                BottomSheetDialogHandler.showSubListDialog(
                    manager = childFragmentManager,
                    param = param
                ) {
                    searchParamsAdapter.notifyItemChanged(position)
                }
            }
            6 -> {
                BottomSheetDialogHandler.showDoubleSpinDialog(
                    manager = childFragmentManager,
                    param = param
                ) {
                    searchParamsAdapter.notifyItemChanged(position)
                }
            }
            12 -> {
                // Each screen here gets a bundle holding a single key set to true.
                val bundle = Bundle().apply { putBoolean("LED Picture Size", true) }
                directTo(R.id.action_searchFragment_to_ledPictureSizeFragment, bundle)
            }
            13 -> {
                val bundle = Bundle().apply { putBoolean("Cabinet Calibration", true) }
                directTo(R.id.action_searchFragment_to_cabinetCalibrationFragment, bundle)
            }
            14 -> {
                val bundle = Bundle().apply { putBoolean("Edge Correction", true) }
                directTo(R.id.action_searchFragment_to_edgeCorrectionFragment, bundle)
            }
            15 -> {
                val bundle = Bundle().apply { putBoolean("White Balance", true) }
                directTo(R.id.action_searchFragment_to_whiteBalanceFragment, bundle)
            }
            16 -> {
                val bundle = Bundle().apply { putBoolean("Reset Cabinet", true) }
                directTo(R.id.action_searchFragment_to_resetCabinetFragment, bundle)
            }
            18 -> {
                val bundle = Bundle().apply { putBoolean("SW Update", true) }
                directTo(R.id.action_searchFragment_to_SWUpdateFragment, bundle)
            }
            19 -> {
                val bundle = Bundle().apply { putBoolean(("Cabinet SW Update"), true) }
                directTo(R.id.action_searchFragment_to_SWCabinetUpdateFragment, bundle)
            }
            20 -> {
                val bundle = Bundle().apply { putBoolean("LED Frame Rate", true) }
                directTo(R.id.action_searchFragment_to_ledFrameRateFragment, bundle)
            }
            21 -> {
                // Export first runs without granted permission; the permission result handler
                // calls it again with nonCheckNotifyPermission = true.
                lifecycleScope.launch {
                    // The path built here is the one that the DONE and ERROR branches of the
                    // export observer later use in their notifications.
                    mExportViewModel.exportCalibration(
                        this@SearchFragment, Utils.getLSMFile(
                            requireContext()
                        ).toString(),
                        nonCheckNotifyPermission = false
                    )
                }
            }
            22 -> {
                // Set before import so that a pre-Tiramisu permission result with code 1 or 8
                // resumes import.
                isImport = true
                importCalibration()
            }
            23 -> {
                val bundle = Bundle().apply { putBoolean("Reset S-Box", true) }
                directTo(R.id.action_searchFragment_to_resetSboxFragment, bundle)
            }
            24 -> {
                val bundle = Bundle().apply { putBoolean("Input Signal Plus", true) }
                directTo(R.id.action_searchFragment_to_InputSignalPlusFragment, bundle)
            }
            25 -> {
                val bundle = Bundle().apply { putBoolean("Color Space", true) }
                directTo(R.id.action_searchFragment_to_colorSpaceFragment, bundle)
            }
            26 -> {
                val bundle = Bundle().apply { putBoolean("System Restart Interval", true) }
                directTo(R.id.action_searchFragment_to_systemRestartIntervalFragment, bundle)
            }
            27 -> {
                // On an unsupported phone, the dialog's exit action still goes to SMC; a supported
                // phone goes there directly.
                if (!Utils.checkPhoneModelSupport()) {
                    DialogHandler.setupUnsupportedModelDialog(
                        context = requireContext(),
                        exitApp = { goToSMC() }
                    )
                } else {
                    goToSMC()
                }
            }
            30 -> {
                // Both paths need storage permission for LCD calibration. Request code 9 leads to
                // gotoLcdCalibration in onRequestPermissionsResult.
                if (!Utils.checkPhoneModelSupport()) {
                    DialogHandler.setupUnsupportedModelDialog(
                        context = requireContext(),
                        exitApp = {
                            if (Permission.checkStoragePermission(this)) {
                                gotoLcdCalibration()
                            } else {
                                Permission.requestStoragePermission(this, 9)
                            }
                        }
                    )
                } else {
                    if (Permission.checkStoragePermission(this)) {
                        gotoLcdCalibration()
                    } else {
                        Permission.requestStoragePermission(this, 9)
                    }
                }
            }
            31 -> {
                val bundle = Bundle().apply { putBoolean("Message Display", true) }
                directTo(R.id.action_searchFragment_to_messageDisplayFragment, bundle)
            }
            32 -> {
                val bundle = Bundle().apply { putBoolean("Picture Clarity", true) }
                directTo(R.id.action_searchFragment_to_pictureClaritySettingsFragment, bundle)
            }

        }
        MdcDataStore.selectedParam = param
    }

    private fun goToSMC() {
        // Uses the master fragment's controller, because this action starts from masterFragment.
        findNavFromMaster().navigate(R.id.action_masterFragment_to_fragment_smc)
    }

    /**
     * Disconnects every cabinet group of the selected S-Box, then points DataManager at the LCD
     * device and marks it disconnected.
     */
    private fun clearLCDConnection() {
        for (group in MdcDataStore.selectedSbox.cabinetGroups) {
            group.disconnect()
        }
        DataManager.connectionDeviceInfo = MdcDataStore.lcdDevice
        DataManager.connectionDeviceInfo.setDisconnected(true)
    }

    private fun gotoLcdCalibration() {
        // Connections are cleared before navigating, so the calibration screen starts with the
        // device marked disconnected.
        clearLCDConnection()
        findNavFromMaster().navigate(R.id.action_masterFragment_to_fragment_lcd_calibration)
    }

    private fun importCalibration() {
        chooseFolder()
    }

    private fun chooseFolder() {
        // Passed both to the bottom-sheet picker and to the system file manager as the file type.
        val fileExplorer = "txt"
        BottomSheetDialogHandler.showFilePicker(
            fragment = this,
            type = fileExplorer
        ) { selectedFilePath, isShowFile, isShowFileManager ->
            if (isShowFileManager) {
                // The system file manager delivers its result to filePickerLauncher through
                // launcher.
                Permission.startSelectFile(this, fileExplorer, launcherPermission = this)
            } else {
                // isShowFile tells moveToImportCalibration whether the path is already a URI
                // string.
                moveToImportCalibration(selectedFilePath, isShowFile)
            }
        }
    }

    /**
     * Chooses a branch by request code alone, with different code sets for Android 13 and later
     * and for earlier versions. Code 4, or 1 and 8, runs export again with
     * nonCheckNotifyPermission true; code 9 opens LCD calibration.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (requestCode) {
                4 -> {
                    lifecycleScope.launch {
                        mExportViewModel.exportCalibration(
                            this@SearchFragment, Utils.getLSMFile(
                                requireContext()
                            ).toString(),
                            nonCheckNotifyPermission = true
                        )
                    }
                }
                9 -> {
                    gotoLcdCalibration()
                }
            }
        } else {
            when (requestCode) {
                1, 8 -> {
                    // Cleared before import starts again, so the next result with code 1 or 8 goes
                    // to export.
                    if (isImport) {
                        isImport = false
                        importCalibration()
                    } else {
                        lifecycleScope.launch {
                            mExportViewModel.exportCalibration(
                                this@SearchFragment,
                                Utils.getLSMFile(requireContext()).toString(),
                                nonCheckNotifyPermission = true
                            )
                        }
                    }
                }
                9 -> {
                    gotoLcdCalibration()
                }
            }
        }
    }

    private fun moveToImportCalibration(path: String, isFileUri: Boolean) {
        val filePath =
            if (!isFileUri) Uri.fromFile(File(path)).toString()
            else path

        // The URI string is the only argument the import destination receives.
        val action = SearchFragmentDirections
            .actionSearchFragmentToImportCalibrationFragmentSub(
                filePath
            )
        findNavController().navigate(action)
    }

    private fun directTo(id: Int, bundle: Bundle? = null) {
        // Uses this fragment's own controller; bundle is null for destinations that need no
        // arguments.
        findNavController().navigate(id, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the current job; the getter gives a new one at the next onViewCreated.
        job.cancel()
    }

    companion object {
        /**
         * Log tag taken from the class's simple name.
         */
        internal val TAG = SearchFragment::class.simpleName
    }

    /**
     * Read through LauncherPermission by Permission.startSelectFile in chooseFolder; the picked
     * URI returns to filePickerLauncher.
     */
    override val launcher: ActivityResultLauncher<Intent>
        get() = filePickerLauncher
}
