/*
 * Shows a settings screen with up to three expandable sections (S-Box or LCD settings, cabinet
 * settings, calibration), each backed by an adapter over lists held in AllSettingsViewModel, and
 * routes taps on items to bottom-sheet dialogs, navigation actions or view-model commands. Data
 * comes from view-model fetch calls (initQuickControl, getAllDataCommand and the per-section
 * getters), whose completion callbacks trigger targeted adapter notifications; LiveData observers
 * drive toasts, loading dialogs and export notifications. MdcDataStore holds state shared with
 * other screens: the selected S-box decides which sections exist, one-shot flags request reloads
 * when the view is created, and expand states persist there. The binding, adapters and applying
 * dialog are created in onViewCreated and nulled in onDestroyView, so their non-null accessors
 * only work between those two calls.
 */
package com.samsung.android.mobilelsm.ui.allsettings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.PowerMode
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.FragmentAllSettingsBinding
import com.samsung.android.mobilelsm.listener.ExpandCollapseListener
import com.samsung.android.mobilelsm.listener.SettingsListener
import com.samsung.android.mobilelsm.ui.calibration.export.ExportCalibrationViewModel
import com.samsung.android.mobilelsm.ui.common.adapter.AllSettingAdapter
import com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter
import com.samsung.android.mobilelsm.ui.common.viewmodel.SharingViewModel
import com.samsung.android.mobilelsm.ui.master.MasterFragment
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import vd.samsung.mobilecalibration.control.DataManager
import vd.samsung.mobilecalibration.control.Item

/**
 * Implements LauncherPermission by exposing filePickerLauncher as launcher, so permission and
 * file-selection helpers can start the picker and have its result come back to this fragment.
 */
class AllSettingsFragment : Fragment(R.layout.fragment_all_settings), LauncherPermission {

    companion object {
        val TAG = AllSettingsFragment::class.simpleName
        /**
         * Bundle key set to true when navigating to the full list screen from the type 1 branch of
         * onFunctionClick.
         */
        const val FROM_ALL_SETTINGS = "FROM_ALL_SETTINGS"
    }

    /**
     * Backing field for the view binding; it is non-null only between onViewCreated and
     * onDestroyView.
     */
    private var _binding: FragmentAllSettingsBinding? = null
    /**
     * Throws NullPointerException if read after onDestroyView, for example from a view-model
     * callback that completes after the view is gone.
     */
    internal val binding get() = _binding!!
    /**
     * Fragment-scoped view-model; the adapters are built directly over its lists, so a change it
     * makes shows up once the matching adapter is notified.
     */
    internal val mViewModel: AllSettingsViewModel by viewModels()

    /**
     * Activity-scoped, so the param stored here before navigation is visible to the destination
     * fragment in the same activity.
     */
    private val mSharingViewModel: SharingViewModel by activityViewModels()
    /**
     * Fragment-scoped export view-model; its state LiveData is consumed in initObservers to report
     * export success or failure.
     */
    private val mExportViewModel: ExportCalibrationViewModel by viewModels()


    /**
     * Scoped to the master fragment returned by getMasterFragment, so this screen shares that
     * instance for loading state and LCD reconnects.
     */
    private val mMasterViewModel: MasterViewModel by viewModels(
        ownerProducer = { getMasterFragment() }
    )

    /**
     * Set when an import is requested (type 22) and read in the pre-TIRAMISU permission result for
     * codes 1 and 8 to choose between retrying the import and running an export; cleared once
     * used.
     */
    private var isImport: Boolean = false

    private var _sboxSettingAdapter: AllSettingAdapter? = null
    /**
     * Rebuilt by initListView on every list setup; throws if read before the first setup or after
     * onDestroyView.
     */
    internal val sboxSettingAdapter: AllSettingAdapter get() = _sboxSettingAdapter!!

    private var _cabinetSettingAdapter: ParamAdapter? = null
    /**
     * Assigned only on the non-LCD path of initListView, so reading it while an LCD-type S-box is
     * selected throws unless an earlier non-LCD setup left an instance behind.
     */
    private val cabinetSettingAdapter: ParamAdapter get() = _cabinetSettingAdapter!!

    private var _calibrationAdapter: ParamAdapter? = null
    /**
     * Assigned on the non-LCD path and, on the LCD path, only when the S-box is an LCD video wall.
     */
    private val calibrationAdapter: ParamAdapter get() = _calibrationAdapter!!

    private var _applyingDialog: BottomSheetDialog? = null
    /**
     * Shown by onButtonClickEvent while a button command runs and dismissed in that command's
     * completion.
     */
    internal val applyingDialog: BottomSheetDialog get() = _applyingDialog!!

    /**
     * Registered during construction because the Activity Result API requires registration before
     * the fragment is started. Only RESULT_OK with a non-null data URI continues, and that URI
     * string goes on with isUri = true, so no file path conversion happens.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedPath = result.data?.data?.toString()
            selectedPath?.let { moveToImportCalibration(it, true) }
        }
    }

    /**
     * Parent job for the scope handed to createDialogPowerLoading; onDestroyView cancels it.
     */
    private var job = Job()

    /**
     * Replaces a cancelled job with a fresh one, so the scope built in the next initDialogPower
     * gets an active parent. Example: after onDestroyView cancels the job, the next onViewCreated
     * reads currentJob, sees isCancelled, and creates a new Job.
     */
    private val currentJob: CompletableJob get() {
        if (job.isCancelled) {
            job = Job()
        }
        return job
    }

    /**
     * Satisfies LauncherPermission by returning the picker registered above.
     */
    override val launcher: ActivityResultLauncher<Intent>
        get() = filePickerLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears both change requests once per fragment instance. A request set later by another
        // screen, while this fragment sits on the back stack, is still handled when onViewCreated
        // runs again without a new onCreate.
        MdcDataStore.requireChangeSbox = false
        MdcDataStore.requireChangeCabinetGroup = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding must be set before the init calls below, because they all go through
        // binding; adapters are built in initializeView before observers can trigger
        // updateAllList.
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated entry")
        _binding = FragmentAllSettingsBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = mViewModel
        }
        initializeView()
        initDialogPower()
        initializeListener()
        initObservers()
        // Each one-shot flag is cleared before its work runs, so a later onViewCreated does not
        // repeat the reload.
        if (MdcDataStore.requireRefreshSboxData) {
            MdcDataStore.requireRefreshSboxData = false
            mViewModel.initDataFunctions()
        }
        if (MdcDataStore.requireChangeSbox) {
            MdcDataStore.requireChangeSbox = false
            // requireUpdateAdapter is true because the newly selected S-box may switch between the
            // LCD and non-LCD section layouts.
            onChangeSbox(
                sbox = MdcDataStore.selectedSbox,
                requireUpdateAdapter = true
            )
        }
        if (MdcDataStore.requireChangeCabinetGroup) {
            MdcDataStore.requireChangeCabinetGroup = false
            // isChangeSbox is false, so only the cabinet and calibration sections are refetched.
            onChangeCabinetGroup(
                cabinetGroup = MdcDataStore.selectedCabinetGroup,
                sbox = MdcDataStore.selectedSbox,
                isChangeSbox = false
            )
        }

        // Registered with viewLifecycleOwner, so the callback is removed with the view and no
        // stale callback survives on the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPress()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume while an LCD video wall is selected: the master view-model
        // reconnects the LCD devices and the adapters are rebuilt in its completion.
        if (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW) {
            mMasterViewModel.reconnectLCDDevices {
                initListView()
            }
        }
    }

    private fun handleBackPress() {
        try {
            // Goes up through the NavHostFragment to the master fragment and navigates up its
            // controller rather than this fragment's own graph. The safe casts make it a no-op if
            // the hierarchy differs, and exceptions are only logged.
            val fragmentNav = parentFragment as? NavHostFragment
            val masterFragment = fragmentNav?.parentFragment as? MasterFragment
            masterFragment?.findNavController()?.navigateUp()
        } catch (e: Exception) {
            Log.e(TAG, "handleBackPress - ${e.message}")
        }
    }

    /**
     * Init observers
     */
    private fun initObservers() {
        // contentIfNotHandled shows each message once, even when the observer is re-attached. The
        // payload is a string resource id formatted with the minimum favorite count for the
        // selected model type.
        mViewModel.message.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.apply {
                getString(
                    this,
                    MdcDataStore.getMinFavorite(MdcDataStore.selectedSbox.modelType)
                ).showToast(requireContext())
            }
        }

        // Loading is marked DONE whatever the value; the sections are redrawn only when the result
        // is true.
        mViewModel.isResultDataCompleted.observe(viewLifecycleOwner) {
            Log.d(TAG, "initializeView: on got all data")
            mMasterViewModel.setLoadingState(State.DONE)
            if (it) updateAllList()
        }

        // Export events: DONE shows a toast, refreshes the exported file, posts a notification
        // with its path and hides the loading dialog; ERROR reports failure or a permission denial
        // depending on the storage permission; any other state shows the loading dialog.
        mExportViewModel.state.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { state ->
                Log.d(TAG, "initializeView: state $state")
                when (state) {
                    State.DONE -> {
                        Toast.makeText(
                            context,
                            context?.resources?.let { res ->
                                res.getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED)
                            }.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                        Utils.refreshFile(requireContext())
                        NotificationUtils.sendNotification(
                            requireContext(),
                            Uri.fromFile(Utils.getLSMFile(requireContext())).path.toString(),
                            getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED),
                            R.drawable.ic_download_notification
                        )
                        getMainActivity().hideDialogLoadingData()
                    }

                    State.ERROR -> {
                        // The storage permission check separates a real export failure, which also
                        // posts a notification, from a missing permission, which only shows a
                        // toast.
                        if (Permission.checkStoragePermission(this)) {
                            Toast.makeText(
                                requireContext(),
                                context?.getString(
                                    R.string.export_failed
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                            NotificationUtils.sendNotification(
                                requireContext(),
                                Utils.getLSMFile(requireContext()).toString(),
                                (context?.getString(R.string.export_failed)).toString(),
                                R.drawable.ic_download_notification
                            )
                        } else {
                            Toast.makeText(
                                requireContext(),
                                context?.getString(R.string.permission_denied),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        getMainActivity().hideDialogLoadingData()
                    }

                    else -> {
                        getMainActivity().showDialogLoadingData()
                    }
                }
            }
        }

        // LOADING shows the shared loading dialog; any other state hides it.
        mViewModel.loading.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { state ->
                when (state) {
                    State.LOADING -> getMainActivity().showDialogLoadingData()
                    else -> getMainActivity().hideDialogLoadingData()
                }
            }
        }
    }

    /**
     * Init listener
     */
    private fun initializeListener() {
        // Pull-to-refresh fetches all data with isRefresh = true, so the spinner is cleared when
        // the fetch completes.
        setListenerForExpandableView()
        binding.refreshLayout.setOnRefreshListener { onRefreshStatus() }
    }

    /**
     * Init Screen view
     */
    private fun initializeView() {
        // init applying dialog
        _applyingDialog = DialogHandler.getBottomSheetDialog(requireContext())

        // display if each settings is expanded or collapsed
        initStatusOfCategory()

        // init list view
        initListView()
        // init toolbar
        getMasterFragment().apply {
            // The toolbar shows the search icon and hides the back icon; back handling goes
            // through the dispatcher callback registered in onViewCreated.
            val title = resources.getString(R.string.LFD_SID_KIOSK_CBMAR_QUICK_ALL_SETTINGS)
            setupToolbar(
                isShowIconSearch = true,
                isShowIconBack = false,
                title = title
            )
            showToolBar(true)
            showStatusBar(true)
        }
    }

    /**
     * call API command set on change cabinet group function
     *
     * @param cabinetGroup Cabinet group data user just changed
     */
    fun onChangeCabinetGroup(
        cabinetGroup: CabinetGroup,
        sbox: Sbox,
        isChangeSbox: Boolean
    ) {
        // The fetches run only after quick control is initialised by the view-model. The S-box
        // section is reloaded first only when isChangeSbox is true, then cabinet and calibration
        // data are requested and each redraws its own list when done.
        mViewModel.initQuickControl {
            if (isChangeSbox) {
                refreshSboxSetting()
            }
            getCabinetData()
            getCalibrationCategoryData()
        }
    }

    /**
     * call API command set on change S-box function
     *
     * @param sbox Sbox data user just changed
     */
    fun onChangeSbox(sbox: Sbox, requireUpdateAdapter: Boolean = false) {
        // When requested, expand states, titles and adapters are rebuilt before getAllData, so the
        // section layout matches the new S-box's LCD or non-LCD type.
        mViewModel.initQuickControl {
            if (requireUpdateAdapter) {
                initStatusOfCategory()
                initListView()
            }
            getAllData()
        }
    }

    /**
     *  Call API getCabinetSettingData of mViewModel
     */
    internal fun getCabinetData() {
        // Completion redraws the whole cabinet list, because updateListCabinet is called without
        // an index.
        mViewModel.getCabinetSettingData {
            // update cabinet list view
            updateListCabinet()
        }
    }

    /**
     *  Call API getCalibrationData of mViewModel
     */
    internal fun getCalibrationCategoryData() {
        // Completion redraws the whole calibration list the same way.
        mViewModel.getCalibrationData {
            // update calibration list view
            updateListCalibration()
        }
    }

    /**
     * Shared by all three expandable sections. The type strings must match the ones passed in
     * setListenerForExpandableView, and a string that matches none is ignored.
     */
    private val callback = object : ExpandCollapseListener {
        override fun onExpandCollapse(status: Boolean, type: String) {
            super.onExpandCollapse(status, type)
            when (type) {
                "Calibration" -> {
                    // Stored expand states are restored by initStatusOfCategory when the view is
                    // rebuilt.
                    MdcDataStore.calibrationIsExpand = status
                }

                "Cabinet Settings" -> {
                    MdcDataStore.cabinetIsExpand = status
                }

                "S-Box Settings" -> {
                    MdcDataStore.sboxIsExpand = status
                }
            }
        }

        // The loading dialog is shown first; the S-Box and Cabinet branches hide it in the
        // completion of their reload.
        override fun onReset(type: String) {
            super.onReset(type)
            Log.d(TAG, "onReset: Entry")
            getMainActivity().showDialogLoadingData()
            if (type == "S-Box Settings") {
                refreshSboxSetting { getMainActivity().hideDialogLoadingData() }
            } else if (type == "Cabinet Settings") {
                refreshCabinetSetting {
                    getMainActivity().hideDialogLoadingData()
                }
            }
        }
    }

    /**
     * set expand/collapse listeners of each category
     */
    private fun setListenerForExpandableView() = binding.layoutContent.apply {
        // These labels are the keys matched in callback's when branches and in onReset.
        expandableSboxSetting.setListener(callback, "S-Box Settings")
        expandableCabinetSetting.setListener(callback, "Cabinet Settings")
        expandableCalibration.setListener(callback, "Calibration")
    }

    /**
     * restore expand status and title of each category
     */
    internal fun initStatusOfCategory() {
        // Restores the expand states saved by callback and titles the first section for LCD or
        // S-box according to the selected S-box's type.
        binding.layoutContent.apply {
            expandableSboxSetting.setExpandStatus(MdcDataStore.sboxIsExpand)
            expandableSboxSetting.setTitle(if (MdcDataStore.selectedSbox.isLCDType) {
                getString(R.string.lcd_settings)
            } else {
                getString(R.string.sbox_settings)
            })
            expandableCabinetSetting.setExpandStatus(MdcDataStore.cabinetIsExpand)
            expandableCalibration.setExpandStatus(MdcDataStore.calibrationIsExpand)
        }
    }

    /**
     * Single listener passed to every adapter; it forwards item taps, favorite toggles, power,
     * button and related-command events to this fragment and its view-model.
     */
    private val settingsCallback: SettingsListener = object : SettingsListener {
        override fun onClickItem(
            paramType: Int,
            groupFunctionType: String,
            param: Param,
            groupPosition: Int,
            itemPosition: Int
        ) {
            // The group label and positions are passed on so dialog results can redraw exactly the
            // tapped row.
            onFunctionClick(paramType, groupFunctionType, param, groupPosition, itemPosition)
        }

        override fun onClickFavoriteIcon(param: Param) {
            // The favorite change is keyed to the selected model type; any resulting message
            // arrives through the message observer.
            mViewModel.onFavoriteEvent(param, MdcDataStore.selectedSbox.modelType)
        }

        override fun onPowerModeEvent(param: Param, powerMode: Int) {
            Log.d(TAG, "onPowerModeEvent $powerMode")
            // The progress dialog text is chosen before the command is sent. updateUIOnPowerEvent
            // runs in the command's completion with an empty follow-up, because nothing waits on
            // it.
            if (powerMode == PowerMode.ON) {
                context?.getString(R.string.powerOn)?.let {
                    getMainActivity().showDialogProcess(text = it)
                }
            } else {
                context?.getString(R.string.powerOff)?.let {
                    getMainActivity().showDialogProcess(text = it)
                }
            }
            mViewModel.onPowerEvent(param, powerMode) {
                updateUIOnPowerEvent(powerMode) {}
            }
        }

        override fun onButtonClickEvent(param: Param, index: Int) {
            // The dialog covers the command; in its completion only that param's row is redrawn,
            // found by name, and a null position (name not in the list) skips the redraw.
            applyingDialog.show()
            mViewModel.onButtonEvent(param, index) {
                applyingDialog.dismiss()
                sboxSettingAdapter.getParamPositionByName(param.name)?.let { position ->
                    sboxSettingAdapter.notifyItemChangedAtChildPosition(position.first, position.second)
                }
            }
        }

        override fun onTriggerRelativeCommand(param: Param) {
            Log.d(TAG, "onTriggerRelativeCommand entry")
            // After related commands are found and applied, only params flagged requireNotifyItem
            // are redrawn by updateListSbox.
            mViewModel.findRelatedCommand(param) {
                updateListSbox()
            }
        }
    }

    /**
     * init power loading dialog
     */
    private fun initDialogPower() {
        getMainActivity().apply {
            // Adding currentJob replaces the Job in lifecycleScope's context, so coroutines
            // started in this scope are children of currentJob and are cancelled when
            // onDestroyView cancels it.
            createDialogPowerLoading(lifecycleScope + currentJob)
        }
    }

    /**
     * init List view of each categories
     */
    internal fun initListView() {
        // If the divider drawable is missing, a null decorator is passed and the lists are set up
        // without it.
        val dividerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.divider, null)
        val newDecoratorForParamDevider = if (dividerDrawable != null) {
            DividerItemForParamDecorator(dividerDrawable)
        } else {
            null
        }
        // LCD path: only the S-box section plus, for an LCD video wall, calibration; the cabinet
        // section is hidden and its adapter is not reassigned.
        if (MdcDataStore.selectedSbox.isLCDType) { // LCD list
            binding.layoutContent.apply {
                _sboxSettingAdapter = AllSettingAdapter(mViewModel.listSboxSetting, settingsCallback, newDecoratorForParamDevider)
                listSboxSetting.initAdapterWithoutAnimate(sboxSettingAdapter)

                // LCD does not have Cabinet Settings
                expandableCabinetSetting.gone()

                if (MdcDataStore.selectedSbox.isLcdVw) {
                    _calibrationAdapter =
                        ParamAdapter(
                            mViewModel.listCalibration,
                            groupFunctionType = "Calibration Settings", settingsCallback = settingsCallback
                        )
                    listFeature.initAdapterWithoutAnimate(calibrationAdapter, newDecoratorForParamDevider)
                    expandableCalibration.visible()
                } else {
                    expandableCalibration.gone()
                }
            }
        } else {
            // Non-LCD path: all three sections are shown, each with a new adapter over the
            // view-model's current lists.
            binding.layoutContent.apply {
                _sboxSettingAdapter = AllSettingAdapter(mViewModel.listSboxSetting, settingsCallback, newDecoratorForParamDevider)
                listSboxSetting.initAdapterWithoutAnimate(sboxSettingAdapter)
                expandableCabinetSetting.visible()
                expandableCalibration.visible()
                _cabinetSettingAdapter =
                    ParamAdapter(
                        mViewModel.listCabinetSetting,
                        groupFunctionType = "Cabinet Settings",
                        settingsCallback = settingsCallback
                    )
                listCabinetSetting.initAdapterWithoutAnimate(cabinetSettingAdapter, newDecoratorForParamDevider)
                _calibrationAdapter =
                    ParamAdapter(
                        mViewModel.listCalibration,
                        groupFunctionType = "Calibration Settings", settingsCallback = settingsCallback
                    )
                listFeature.initAdapterWithoutAnimate(calibrationAdapter, newDecoratorForParamDevider)
            }
        }
    }

    /**
     * get newest S-box data and reload view
     */
    internal fun refreshSboxSetting(isDone: (() -> Unit)? = null) {
        Log.d(TAG, "refreshSboxSetting: Entry")
        // Completion redraws the flagged S-box rows, then runs the optional caller callback, for
        // example hiding the loading dialog from onReset.
        mViewModel.getSboxSettingData {
            updateListSbox()
            isDone?.invoke()
        }
    }

    /**
     * get newest Cabinet data and reload view
     */
    private fun refreshCabinetSetting(isDone: (() -> Unit)? = null) {
        Log.d(TAG, "refreshCabinetSetting: Entry")
        // Same order as the S-box refresh: the list is redrawn first, then the optional callback
        // runs.
        mViewModel.getCabinetSettingData {
            updateListCabinet()
            isDone?.invoke()
        }
    }

    private fun refreshCalibration(isDone: (() -> Unit)? = null) {
        Log.d(TAG, "refreshCabinetSetting: Entry")
        // Calibration counterpart of the two refreshes above; redraws the whole calibration list,
        // then runs the optional callback.
        mViewModel.getCalibrationData {
            updateListCalibration()
            isDone?.invoke()
        }
    }

    /**
     * clear UI on power event and update new one
     *
     * @param powerMode current power status of modal
     * @param isRefreshDone true to continue next action
     */
    internal fun updateUIOnPowerEvent(powerMode: Int, isRefreshDone: (Boolean) -> Unit) {
        // Power on restores all rows and refetches data: everything for non-VW models, only the
        // S-box section for an LCD video wall. Power off only dims rows. Cabinet and calibration
        // adapters are touched only for non-VW, non-signage S-boxes.
        if (powerMode == PowerMode.ON) {
            sboxSettingAdapter.showAllParamItems()
            if (MdcDataStore.selectedSbox.modelType != ModelType.LCD_VW) {
                if (MdcDataStore.selectedSbox.isSignage.not()) {
                    cabinetSettingAdapter.showAllParamItems()
                    calibrationAdapter.showAllParamItems()
                }
                // refresh all if power mode is on
                getAllData()
            } else {
                // only S-box data refresh for lcd
                refreshSboxSetting()
            }
        } else {
            sboxSettingAdapter.dimAllParamItems()
            if (MdcDataStore.selectedSbox.modelType != ModelType.LCD_VW) {
                if (MdcDataStore.selectedSbox.isSignage.not()) {
                    cabinetSettingAdapter.dimAllParamItems()
                    calibrationAdapter.dimAllParamItems()
                }
            }
        }
        // Invoked right away with true, before any fetch started above has completed.
        isRefreshDone(true)
    }

    /**
     * refresh all data on pull to refresh
     */
    private fun onRefreshStatus() {
        Log.d(TAG, "onRefreshStatus: Entry")
        // isRefresh = true makes getAllData stop the pull-to-refresh spinner when the command
        // completes.
        getAllData(true)
    }

    /**
     * Refresh all data & reload view
     */
    internal fun getAllData(isRefresh: Boolean = false) {
        // Results come through the isResultDataCompleted observer, which redraws the lists; this
        // callback only clears the refresh indicator.
        mViewModel.getAllDataCommand {
            if (isRefresh) {
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: Entry")
        // Runs when the fragment is destroyed rather than when its view is, so category status
        // survives while the fragment is on the back stack.
        mViewModel.resetStatusOfCategory()
    }

    /**
     * handle triggered category click event
     *
     * @param type of trigger function
     */
    private fun onFunctionClick(
        type: Int,
        groupFunctionType: String,
        param: Param,
        groupPosition: Int,
        itemPosition: Int
    ) {
        // Dispatches on the param type code: some codes open bottom-sheet editors, some navigate
        // with a bundle holding one true flag, and some start import or export. A code with no
        // branch only records the param below.
        Log.d(TAG, "onFunctionClick: type $type")
        when (type) {
            22 -> {
                // The flag is set before the picker opens, so the pre-TIRAMISU permission result
                // can resume the import rather than export.
                isImport = true
                importCalibration()
            }

            21 -> {
                // Export runs in lifecycleScope; progress and result arrive through
                // mExportViewModel.state, not through this call.
                lifecycleScope.launch {
                    mExportViewModel.exportCalibration(
                        this@AllSettingsFragment,
                        Utils.getLSMFile(requireContext()).toString()
                    )
                }
            }

            31 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_messageDisplayFragment,
                    Bundle().apply {
                        putBoolean("Message Display", true)
                    }
                )
            }

            15 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_whiteBalanceFragment,
                    Bundle().apply {
                        putBoolean("White Balance", true)
                    }
                )
            }

            14 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_edgeCorrectionFragment,
                    Bundle().apply {
                        putBoolean("Edge Correction", true)
                    }
                )
            }

            13 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_cabinetCalibrationFragment,
                    Bundle().apply {
                        putBoolean("Cabinet Calibration", true)
                    }
                )
            }

            16 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_resetCabinetFragment,
                    Bundle().apply {
                        putBoolean("Reset Cabinet", true)
                    }
                )
            }

            23 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_resetSboxFragment,
                    Bundle().apply {
                        putBoolean("Reset S-Box", true)
                    }
                )
            }

            1 -> {
                mSharingViewModel.setSelectedParam(param) // set selected param to navigate to FullListFragment
                directTo(
                    R.id.action_allSettingsFragment_to_fullListFragment,
                    Bundle().apply {
                        putBoolean(FROM_ALL_SETTINGS, true)
                    }
                )
            }

            4 -> {
                // After the slider dialog applies a value, Volume triggers a resend and an S-box
                // refresh, while any other param redraws only its own row. The lambda's param
                // shadows the outer one.
                BottomSheetDialogHandler.showSliderBarDialog(childFragmentManager, param) { param ->
                    if (param.name == "Volume") {
                        mViewModel.refreshAfterResend {
                            updateListSbox()
                        }
                    } else {
                        invalidateGroupFunctionUI(groupFunctionType, groupPosition, itemPosition)
                    }
                }
            }

            5 -> {
                // The sub-list dialog's callback redraws the tapped row.
                BottomSheetDialogHandler.showSubListDialog(childFragmentManager, param) {
                    invalidateGroupFunctionUI(groupFunctionType, groupPosition, itemPosition)

                    // Gamma Mode also refreshes the item following it
                    if (param.name == "Gamma Mode") {
                        invalidateGroupFunctionUI(groupFunctionType, groupPosition, itemPosition + 1)
                    }
                }
            }

            6 -> {
                BottomSheetDialogHandler.showDoubleSpinDialog(childFragmentManager, param) {
                    invalidateGroupFunctionUI(groupFunctionType, groupPosition, itemPosition)
                }
            }

            27 -> {
                // Unsupported phone models see a dialog first; the same navigation is reached
                // through its callback.
                if (!Utils.checkPhoneModelSupport()) {
                    DialogHandler.setupUnsupportedModelDialog(requireContext()) {
                        goToSMC()
                    }
                } else {
                    goToSMC()
                }
            }

            30 -> {
                // Same gate as type 27, but the calibration path also checks storage permission in
                // goToCalibration.
                if (!Utils.checkPhoneModelSupport()) {
                    DialogHandler.setupUnsupportedModelDialog(requireContext()) {
                        goToCalibration()
                    }
                } else {
                    goToCalibration()
                }
            }

            32 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_pictureClaritySettingsFragment,
                    Bundle().apply {
                        putBoolean("Picture Clarity", true)
                    }
                )
            }


            28 -> {
                //Triple Spin
                BottomSheetDialogHandler.showTripleSpinDialog(childFragmentManager, param) {
                    invalidateGroupFunctionUI(groupFunctionType, groupPosition, itemPosition)
                }
            }

            24 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_InputSignalPlusFragment,
                    Bundle().apply {
                        putBoolean("Input Signal Plus", true)
                    }
                )
            }
            // cabinet sw update
            19 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_SWCabinetUpdateFragment,
                    Bundle().apply {
                        putBoolean("Cabinet SW Update", true)
                    }
                )
            }
            18 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_SWUpdateFragment,
                    Bundle().apply {
                        putBoolean("SW Update", true)
                    }
                )
            }
            20 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_ledFrameRateFragment,
                    Bundle().apply {
                        putBoolean("LED Frame Rate", true)
                    }
                )
            }
            12 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_ledPictureSizeFragment,
                    Bundle().apply {
                        putBoolean("LED Picture Size", true)
                    }
                )
            }
            26 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_systemRestartIntervalFragment,
                    Bundle().apply {
                        putBoolean("System Restart Interval", true)
                    }
                )
            }
            17 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_multiLinkHDRFragment,
                    Bundle().apply {
                        putBoolean("Multi-Link HDR Settings", true)
                    }
                )
            }
            25 -> {
                directTo(
                    R.id.action_allSettingsFragment_to_colorSpaceFragment,
                    Bundle().apply {
                        putBoolean("Color Space", true)
                    }
                )
            }
        }
        // Runs after every branch, including unmatched codes, so the last tapped param is always
        // recorded.
        MdcDataStore.selectedParam = param // store last selected param
    }

    /**
     * discard last connect before jump to calibration
     */
    private fun clearLCDConnection() {
        // Every cabinet group of the selected S-box is disconnected, then DataManager is pointed
        // at the stored LCD device and marked disconnected.
        MdcDataStore.selectedSbox.cabinetGroups.forEach { cab ->
            cab.disconnect()
        }
        DataManager.connectionDeviceInfo = MdcDataStore.lcdDevice
        DataManager.connectionDeviceInfo.setDisconnected(true)
    }

    /**
     * go to calibration after clearing the last connection
     */
    private fun gotoCalibration() {
        // Connections are cleared before navigating, using the master fragment's controller
        // because the destination belongs to its graph.
        clearLCDConnection()
        findNavFromMaster().navigate(R.id.action_masterFragment_to_fragment_lcd_calibration)
    }

    /**
     * Assigns row and column in row-major order. Example: rows = 2, cols = 3 gives item 4 row 1,
     * column 1. itemList needs at least matrixRows × matrixCols items or indexing throws.
     */
    private fun setIndex(
        itemList: ArrayList<Item>,
        matrixRows: Int,
        matrixCols: Int
    ) {
        var temp: Int = 0

        for (i in 0 until matrixRows) {
            for (j in 0 until matrixCols) {
                itemList[temp].setRow(i)
                itemList[temp].setColumn(j)
                temp++
            }
        }
    }

    private fun importCalibration() {
        // Import always starts from the folder and file picker.
        chooseFolder()
    }

    private fun chooseFolder() {
        // Picks "txt" files. If the picker asks to go to settings, system file selection is
        // started with this fragment as LauncherPermission, so the chosen URI returns through
        // filePickerLauncher; otherwise the picked path goes straight to the import screen.
        BottomSheetDialogHandler.showFilePicker(this, "txt") { path, isUri, isGoSetting ->
            if (isGoSetting) {
                Permission.startSelectFile(this, "txt", launcherPermission = this)
            } else {
                moveToImportCalibration(path, isUri)
            }
        }
    }

    private fun goToSMC() {
        // Navigates with the master fragment's controller, because the action is defined on the
        // master graph.
        findNavFromMaster().navigate(R.id.action_masterFragment_to_fragment_smc)
    }

    private fun goToCalibration() {
        // Distinct from gotoCalibration: this checks storage permission first. Without it, request
        // code 9 is used, and onRequestPermissionsResult answers it by calling gotoCalibration.
        if (Permission.checkStoragePermission(this)) {
            gotoCalibration()
        } else {
            Permission.requestStoragePermission(
                this,
                request = 9
            )
        }
    }

    /**
     * move to import calibration after selecting a calibration file
     *
     * @param path path of selected calibration file
     * @param isUri true if path is already a uri
     */
    fun moveToImportCalibration(path: String, isUri: Boolean) {
        val finalPath = if (isUri.not()) Uri.fromFile(File(path)).toString() else path
        // Uses the generated directions, so the path travels as a typed navigation argument.
        findNavController().navigate(
            AllSettingsFragmentDirections.actionAllSettingsFragmentToImportCalibrationFragmentSub(
            finalPath
        ))
    }

    /**
     * refresh part of specific item on list view
     */
    internal fun invalidateGroupFunctionUI(groupFunctionType: String, groupPosition: Int, itemPosition: Int) {
        // S-Box rows are addressed by group and child position, cabinet rows by flat item index;
        // any other label, such as "Calibration Settings", redraws nothing.
        if (groupFunctionType == "S-Box Settings") {
            sboxSettingAdapter.notifyItemChangedAtChildPosition(groupPosition, itemPosition)
            return
        }
        if (groupFunctionType == "Cabinet Settings") {
            cabinetSettingAdapter.notifyItemChanged(itemPosition)
            return
        }
    }

    ////// Refresh List View

    /**
     * refresh all categories list view
     */
    internal fun updateAllList() {
        // ignoreRefreshSbox is one-shot: it skips a single S-box redraw and clears itself.
        if (MdcDataStore.ignoreRefreshSbox.not()) {
            updateListSbox()
        } else {
            MdcDataStore.ignoreRefreshSbox = false
        }
        // Cabinet redraw is skipped for LCD types, whose cabinet section and adapter are not set
        // up.
        if (MdcDataStore.selectedSbox.isLCDType.not()) {
            updateListCabinet()
        }
        updateListCalibration()
    }

    /**
     * refresh sbox list view
     */
    internal fun updateListSbox() {
        // Only params flagged requireNotifyItem are redrawn, each located by name; names missing
        // from the adapter are skipped, and nothing happens while the list is hidden.
        if (binding.layoutContent.listSboxSetting.isVisible) {
            val changedParam = MdcDataStore.listParam.dataParams.filter { it.requireNotifyItem }
            changedParam.forEach { param ->
                val position = sboxSettingAdapter.getParamPositionByName(param.name)
                if (position != null) {
                    sboxSettingAdapter.notifyItemChangedAtChildPosition(position.first, position.second)
                }
            }
        }
        Log.d(TAG, "updateListSbox DONE")
    }

    /**
     * refresh cabinet list view
     *
     * @param index param need refresh, including one param or all params
     */
    private fun updateListCabinet(index: Int? = null) = binding.layoutContent.apply {
        // A null index redraws the whole list, otherwise only that row; nothing happens while the
        // list is hidden.
        if (listCabinetSetting.isVisible) {
            index?.let {
                cabinetSettingAdapter.notifyItemChanged(it)
            } ?: cabinetSettingAdapter.notifyDataSetChanged()
        }
        Log.d(TAG, "updateListCabinet DONE")
    }

    /**
     * refresh calibration list view
     *
     * @param index param need refresh, including one param or all params
     */
    private fun updateListCalibration(index: Int? = null) = binding.layoutContent.apply {
        // Same rule as the cabinet list: a null index means the whole dataset.
        if (listFeature.isVisible) {
            index?.let {
                calibrationAdapter.notifyItemChanged(it)
            } ?: calibrationAdapter.notifyDataSetChanged()
        }
        Log.d(TAG, "updateListCalibration DONE")
    }

    /**
     * check permission result
     *
     * @param requestCode request code to mark which type of event
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // check permission result
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From TIRAMISU on, code 4 retries the export with nonCheckNotifyPermission = true and
            // code 9 goes to calibration.
            when (requestCode) {
                4 -> {
                    lifecycleScope.launch {
                        mExportViewModel.exportCalibration(
                            this@AllSettingsFragment,
                            Utils.getLSMFile(requireContext()).toString(),
                            nonCheckNotifyPermission = true
                        )
                    }

                }

                9 -> {
                    gotoCalibration()
                }
            }
        } else {
            // Before TIRAMISU, codes 1 and 8 resume whichever file action was pending according to
            // isImport, and code 9 goes to calibration.
            when (requestCode) {
                1, 8 -> {
                    if (isImport) {
                        isImport = false
                        importCalibration()
                    } else {
                        lifecycleScope.launch {
                            mExportViewModel.exportCalibration(
                                this@AllSettingsFragment,
                                Utils.getLSMFile(requireContext()).toString(),
                                nonCheckNotifyPermission = true
                            )
                        }

                    }
                }

                9 -> {
                    gotoCalibration()
                }
            }
        }
    }


    override fun onDestroyView() {
        // View-bound references are dropped so the fragment does not keep the old view while it
        // sits on the back stack.
        _binding = null
        _sboxSettingAdapter = null
        _cabinetSettingAdapter = null
        _calibrationAdapter = null
        _applyingDialog = null
        super.onDestroyView()

        // Cancels coroutines in the power dialog scope; the next read of currentJob creates a
        // fresh job.
        currentJob.cancel()
    }

    private fun directTo(id: Int, bundle: Bundle? = null) {
        // Uses this fragment's own nav controller, unlike goToSMC and gotoCalibration, which
        // navigate from the master fragment.
        findNavController().navigate(id, bundle)
    }
}
