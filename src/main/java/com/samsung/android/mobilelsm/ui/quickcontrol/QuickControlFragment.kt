/*
 * Lets the user edit the quick-control list: a drag-reorderable list of quick-control params and a
 * grouped list of all S-box settings, where clicking an item opens an editing dialog, navigates to
 * another screen or starts a calibration export, import or LCD calibration. onViewCreated waits
 * for the view model's initData, and for an LCD reconnect on LCD_VW boxes, before binding views,
 * listeners and observers. Adapters are only built once initDataFunctions reports its data. Drags
 * mutate the view model's temporary list, and save, revert and back-press handling decide whether
 * those edits reach the database. State is shared through MdcDataStore, DataManager and an
 * activity-scoped SharingViewModel.
 */
package com.samsung.android.mobilelsm.ui.quickcontrol

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.FragmentQuickControlBinding
import com.samsung.android.mobilelsm.ui.calibration.export.ExportCalibrationViewModel
import com.samsung.android.mobilelsm.ui.common.adapter.AllSettingAdapter
import com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter
import com.samsung.android.mobilelsm.ui.common.viewmodel.SharingViewModel
import com.samsung.android.mobilelsm.ui.master.MasterViewModel
import com.samsung.android.mobilelsm.ui.quickcontrol.callback.MoveItemCallback
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import vd.samsung.mobilecalibration.control.DataManager
import vd.samsung.mobilecalibration.control.Item
import java.io.File
import java.util.Collections

/**
 * Implements LauncherPermission so that Permission.startSelectFile can open the system file picker
 * through this fragment's filePickerLauncher.
 */
class QuickControlFragment : Fragment(R.layout.fragment_quick_control), LauncherPermission {
    @VisibleForTesting
    val mViewModel: QuickControlViewModel by viewModels()
    /**
     * Activity-scoped, so the param set here by type 1 in onFunctionClick is still visible to the
     * master screen that it navigates to.
     */
    private val mSharingViewModel: SharingViewModel by activityViewModels()
    /**
     * Both view models are fragment-scoped through viewModels(), so their state lasts only as long
     * as this fragment instance.
     */
    private val mExportCalibrationViewModel: ExportCalibrationViewModel by viewModels()
    private val mMasterViewModel: MasterViewModel by viewModels()
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentQuickControlBinding
    /**
     * Both adapters are created in initListView, which runs only after initDataFunctions calls
     * back, so updateParams or updateParamFunctionsUI must not run before that.
     */
    lateinit var quickControlAdapter: ParamAdapter
    lateinit var sboxSettingAdapter: AllSettingAdapter
    lateinit var applyingDialog: BottomSheetDialog
    /**
     * The getter swaps in a fresh Job once the old one is cancelled, so after onDestroyView
     * cancels it, the next onViewCreated still gets a live job for the loading dialog's scope.
     */
    private var job = Job()
        get() {
            // Recreate the job once it has been cancelled
            if (field.isCancelled) {
                field = Job()
            }
            return field
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = getMainActivity()
        // The dialog scope is the activity's lifecycleScope plus this job, so its coroutines end
        // when either the activity is destroyed or this fragment's view is.
        activity.createDialogLoading(activity.lifecycleScope + job)
        activity.showDialogLoadingData()
        binding = FragmentQuickControlBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = mViewModel
        }
        // LCD_VW boxes reconnect their LCD devices first, and only then load data; both branches
        // run the same three init calls once initData completes.
        if (MdcDataStore.selectedSbox.modelType == ModelType.LCD_VW) {
            mMasterViewModel.reconnectLCDDevices {
                // Call initData after reconnecting the LCD devices
                mViewModel.initData {
                    initializeView()
                    initListener()
                    initObservers()
                }
            }
        } else {
            mViewModel.initData {
                Log.d(TAG, "initData Entry")
                initializeView()
                initListener()
                initObservers()
            }
        }
    }

    @VisibleForTesting
    internal fun initObservers() {
        // getContentIfNotHandled hands out each event once, so re-observing after a configuration
        // change does not repeat the toast or notification.
        mExportCalibrationViewModel.state.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { state ->
                Log.d(TAG, "initializeView: state $state")
                when (state) {
                    State.LOADING -> getMainActivity().showDialogLoadingData()
                    State.DONE -> {
                        getMainActivity().hideDialogLoadingData()
                        Toast.makeText(
                            context,
                            context?.resources?.getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED).toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                        Utils.refreshFile(requireContext())
                        NotificationUtils.sendNotification(
                            requireContext(),
                            Uri.fromFile(Utils.getLSMFile(requireContext())).path.toString(),
                            getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED),
                            R.drawable.ic_download_notification
                        )
                        // Resetting to START after DONE or ERROR leaves the next export to start
                        // from a neutral state; START and other states fall through to the empty
                        // branch.
                        mExportCalibrationViewModel.setState(State.START)
                    }

                    State.ERROR -> {
                        getMainActivity().hideDialogLoadingData()
                        Toast.makeText(
                            requireContext(), context?.getString(R.string.export_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                        NotificationUtils.sendNotification(
                            requireContext(),
                            Utils.getLSMFile(requireContext()).toString(),
                            context?.getString(R.string.export_failed).toString(),
                            R.drawable.ic_download_notification
                        )
                        mExportCalibrationViewModel.setState(State.START)
                    }

                    else -> {}
                }
            }
        }

        // The view model emits string resource ids, which are resolved here with getString before
        // being shown as a toast.
        mViewModel.message.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                getString(it).showToast(requireContext())
            }
        }
    }

    @VisibleForTesting
    internal fun initializeView() {
        // select layout view
        val layoutToolBar = binding.layoutToolbar
        layoutToolBar.findViewById<TextView>(R.id.tvTitle)
            .setText(getString(R.string.LFD_SID_B2BMO_CBAUG_EDIT_QUICK_SETTINGS))

        // Shown only on this screen; its click handler in initListener opens the master screen on
        // its search page.
        val imgSearch = layoutToolBar.findViewById<View>(R.id.imgSearch)
        imgSearch.visible()
        // Raises the Save button in its parent's z-order so it is drawn over sibling views.
        binding.btnSave.bringToFront()
        applyingDialog = DialogHandler.getBottomSheetDialog(requireContext())

        // Hidden again only after initDataFunctions calls back and initListView has built both
        // adapters.
        getMainActivity().showDialogLoading()
        mViewModel.initDataFunctions {
            Log.d(TAG, "initializeView: Got all Data")
            initListView()
            getMainActivity().hideDialogLoadingData()
        }
    }

    private fun initListView() {
        // Null when the divider drawable cannot be loaded; both lists then receive a null
        // decorator.
        val decorator: DividerItemForParamDecorator? =
            ResourcesCompat.getDrawable(resources, R.drawable.divider, null)?.let {
                DividerItemForParamDecorator(it)
            }

        // removeIf changes the view model's groupFunctions in place, before the adapter is built,
        // so signage boxes never show the TV group, the Side HDMI EDID group or any group matched
        // by InitListViewFilter.
        if (MdcDataStore.selectedSbox.isSignage) {
            mViewModel.groupFunctions.removeIf { group ->
                group.name == SboxSetting.TV ||
                        group.name == SboxSetting.SIDE_HDMI_EDID || InitListViewFilter(group)
            }
        }
        Log.d(TAG, "initListView: data = ${mViewModel.listQuickControl.map { it.isSelected }}")
        // canMove enables dragging in this list; drags reorder listTempQuickControl rather than
        // listQuickControl.
        quickControlAdapter = ParamAdapter(
            mViewModel.listQuickControl,
            settingsCallback = settingsCallback,
            canMove = true
        )

        binding.movableList.initAdapterWithoutAnimate(quickControlAdapter, decorator)
        // The same settingsCallback instance serves both lists.
        sboxSettingAdapter = AllSettingAdapter(mViewModel.groupFunctions, settingsCallback, decorator)
        binding.listSboxSettingQC.initAdapterWithoutAnimate(sboxSettingAdapter)

        // Attached only to movableList, so only the quick-control list can be reordered.
        val itemTouchHelper = ItemTouchHelper(movableCallback)
        itemTouchHelper.attachToRecyclerView(binding.movableList)
    }

    /**
     * Built during construction and holds a reference to this fragment.
     */
    private val settingsCallback = SettingsCallback(this)

    /**
     * Each onMove call exchanges just the two positions it is given: moving position 2 onto 0
     * swaps items 2 and 0 while item 1 stays put. checkingShouldSave then re-evaluates whether
     * there is something to save.
     */
    private val movableCallback = object : MoveItemCallback() {
        override fun onMove(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            // NO_POSITION (-1) occurs while a holder is between layouts; returning false tells
            // ItemTouchHelper the move did not happen.
            if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) return false

            try {
                Collections.swap(mViewModel.listTempQuickControl, fromPosition, toPosition)
                (recyclerView.adapter as ParamAdapter).swapItems(fromPosition, toPosition)
                mViewModel.checkingShouldSave()
                return true
            } catch (e: Exception) {
                Log.e(TAG, "Error in drag & drop: ${e.message}")
            }
            return false
        }
    }

    // Request code 9 is used when asking storage permission for the LCD calibration
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // On API 33 and later, code 4 re-runs the export and code 9 opens LCD calibration. Below
        // API 33, codes 1 and 8 resume either an import or an export and 9 opens LCD calibration.
        // Any other code is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when (requestCode) {
                4 -> {
                    lifecycleScope.launch {
                        mExportCalibrationViewModel.exportCalibration(
                            this@QuickControlFragment,
                            Utils.getLSMFile(requireContext()).toString(),
                            nonCheckNotifyPermission = true
                        )
                    }
                }

                9 -> {
                    gotoLcdCalibration()
                }
            }
        } else {
            if (requestCode == 1 ||
                requestCode == 8
            ) {
                // The flag is cleared before importing, so a later permission result for an export
                // is not routed to import again.
                if (isImport) {
                    isImport = false
                    importCalibration()
                } else {
                    lifecycleScope.launch {
                        mExportCalibrationViewModel.exportCalibration(
                            this@QuickControlFragment,
                            Utils.getLSMFile(requireContext()).toString(),
                            nonCheckNotifyPermission = true
                        )
                    }
                }
            } else if (requestCode == 9) {
                gotoLcdCalibration()
            }
        }
    }

    @VisibleForTesting
    internal fun updateParams() {
        // Only params flagged requireNotifyItem are refreshed in the settings list, located by
        // name as a (group, child) pair. Names not found are skipped, and the quick-control list
        // is redrawn in full.
        MdcDataStore.listParam.dataParams.filter {
            it.requireNotifyItem
        }.forEach { param ->
            sboxSettingAdapter.getParamPositionByName(param.name)?.let {
                sboxSettingAdapter.notifyItemChangedAtChildPosition(it.first, it.second)
            }
        }
        quickControlAdapter.notifyDataSetChanged()
    }

    @VisibleForTesting
    internal fun onFunctionClick(
        type: Int, param: Param, groupSettingPosition: Int,
        itemPosition: Int
    ) {
        Log.d(TAG, "onFunctionClick: type: $type param: $param")

        // Types without a branch here, such as 2 or 3, do nothing except record the param at the
        // end.
        when (type) {
            1 -> {
                mSharingViewModel.setSelectedParam(param)
                directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.full_list)))
            }

            4 -> {
                BottomSheetDialogHandler.showSliderBarDialog(
                    childFragmentManager,
                    param
                ) { finalParam ->
                    if (finalParam.name == "Volume") {
                        mViewModel.refreshAfterResend { updateParams() }
                    } else {
                        updateParamFunctionsUI(param, groupSettingPosition, itemPosition)
                    }
                }
            }

            5 -> {
                BottomSheetDialogHandler.showSubListDialog(childFragmentManager, param) {
                    updateParamFunctionsUI(param, groupSettingPosition, itemPosition)
                    // A Gamma Mode change also refreshes the gamma param at itemPosition + 1 in
                    // the same group. When groupSettingPosition is -1, updateParamFunctionsUI
                    // ignores these positions and looks the gamma param up itself.
                    if (param.name == "Gamma Mode") {
                        val gammaParam = MdcDataStore.listParam.getGammaParam()
                        if (gammaParam != null) {
                            updateParamFunctionsUI(
                                gammaParam,
                                groupSettingPosition,
                                itemPosition + 1
                            )
                        }
                    }
                }
            }

            6 -> {
                BottomSheetDialogHandler.showDoubleSpinDialog(childFragmentManager, param) {
                    updateParamFunctionsUI(param, groupSettingPosition, itemPosition)
                }
            }

            // These navigation branches differ only in the resource string they pass to the master
            // screen as "fragmentName".
            12 -> {
                directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.LFD_SID_SIGNAGE_LED_PICTURE_SIZE_ABBR_14)))
            }

            13 -> {
                directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.LFD_SID_CABINET_CALIBRATION)))
            }

            14 -> {
                directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.edge_correction)))
            }

            15 -> {
                directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.COM_TV_SID_2_POINT)))
            }

            16 -> {
                directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.COM_SID_SIGNAGE_RESET_CABINET)))
            }

            17 -> {
                directToMasterFragment(
                    bundleOf(
                        "fragmentName" to resources.getString(
                            R.string.LFD_SID_PCSW_MULTILINK_HDR_SETTINGS
                        )
                    )
                )
            }

            18 -> {
                directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.COM_SOFTWARE_UPDATE_ABBR_23)))
            }

            19 -> {
                directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.COM_SID_SIGNAGE_CABINET_SW_UPDATE)))
            }

            20 -> {
                directToMasterFragment(
                    bundleOf(
                        "fragmentName" to resources.getString(R.string.LFD_SID_SETTINGS_CBMAR_LED_FRAME_RATE)
                    )
                )
            }

            // Type 21 exports with nonCheckNotifyPermission false, whereas exports started from a permission
            // result pass true.
            21 -> {
                // Uses nonCheckNotifyPermission false, unlike the exports restarted from
                // onRequestPermissionsResult.
                lifecycleScope.launch {
                    mExportCalibrationViewModel.exportCalibration(
                        this@QuickControlFragment,
                        Utils.getLSMFile(requireContext()).toString(),
                        nonCheckNotifyPermission = false
                    )
                }
            }

            22 -> {
                // Set before picking a file so that, below API 33, a permission result with code 1
                // or 8 resumes the import rather than an export.
                isImport = true
                importCalibration()
            }

            23 -> {
                directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.COM_SID_SIGNAGE_RESET_S_BOX)))
            }

            25 -> {
                directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.COM_SID_COLOR_SPACE)))
            }

            26 -> {
                directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.COM_TEXT_SYSTEM_RESTART_INTERVAL_P)))
            }

            27 -> {
                // On an unsupported phone model, the warning dialog's callback still proceeds to
                // the SMC screen.
                if (!Utils.checkPhoneModelSupport()) {
                    DialogHandler.setupUnsupportedModelDialog(requireContext()) {
                        goToSMC()
                    }
                } else {
                    goToSMC()
                }
            }

            // Without storage permission, the request uses code 9, which
            // onRequestPermissionsResult turns into gotoLcdCalibration.
            30 -> {
                if (!Utils.checkPhoneModelSupport()) {
                    DialogHandler.setupUnsupportedModelDialog(requireContext()) {
                        if (Permission.checkStoragePermission(this@QuickControlFragment)) {
                            gotoLcdCalibration()
                        } else {
                            Permission.requestStoragePermission(
                                this@QuickControlFragment,
                                9
                            )
                        }
                    }
                } else {
                    if (Permission.checkStoragePermission(this@QuickControlFragment)) {
                        gotoLcdCalibration()
                    } else {
                        Permission.requestStoragePermission(
                            this@QuickControlFragment,
                            9
                        )
                    }
                }
            }

            31 -> {
                directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.message_display)))
            }
            32 ->{
                directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.picture_clarity_settings)))
            }
        }
        // Runs after every branch, including dialog branches whose callbacks have not fired yet.
        MdcDataStore.setSelectedParam(param)
    }

    private fun goToSMC() {
        findNavController().navigate(
            R.id.action_quickControlFragment_to_fragment_smc
        )
    }

    private fun gotoLcdCalibration() {
        // Every cabinet group is disconnected before DataManager is pointed at the LCD device,
        // which is then flagged isDisconnected and the LCD screen is opened.
        for (i in MdcDataStore.selectedSbox.cabinetGroups) {
            i.disconnect()
        }
        DataManager.connectionDeviceInfo = MdcDataStore.getLcdDevice()
        DataManager.connectionDeviceInfo.isDisconnected = true
        findNavController().navigate(
            R.id.action_quickControlFragment_to_lcd
        )
    }

    /**
     * Fills row and column in row-major order: with 2 rows and 3 columns, items 0 to 5 get (0,0),
     * (0,1), (0,2), (1,0), (1,1), (1,2). itemList must hold at least matrixRow × matrixColumn
     * items.
     */
    private fun setIndex(itemList: ArrayList<Item>, matrixRow: Int, matrixColumn: Int) {
        var index = 0
        for (i in 0 until matrixRow) {
            for (j in 0 until matrixColumn) {
                itemList[index].row = i
                itemList[index].column = j
                index++
            }
        }
    }

    /**
     * Records whether the pending permission request belongs to an import rather than an export.
     */
    private var isImport = false

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created. A cancelled pick, or a result with no data URI, does
     * nothing.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.data
            if (uri != null) {
                val fileUri = uri.toString()
                moveToImportCalibration(fileUri, true)
            }
        }
    }

    private fun importCalibration() {
        chooseFolder()
    }

    private fun chooseFolder() {
        // Offers only "txt" files. When the picker reports needPermission, selection moves to the
        // system picker through launcher; otherwise the chosen path goes straight to import.
        BottomSheetDialogHandler.showFilePicker(this, "txt") { 
                path, isUri, needPermission ->
            if (needPermission) {
                Permission.startSelectFile(
                    this,
                    "txt",
                    launcherPermission = this@QuickControlFragment
                )
            } else {
                moveToImportCalibration(path, isUri)
            }
        }
    }
    
    /**
     * Exposes filePickerLauncher so that Permission.startSelectFile can deliver its result to the
     * callback above.
     */
    override val launcher: ActivityResultLauncher<Intent>
        get() = filePickerLauncher

    private fun moveToImportCalibration(path: String, isUri: Boolean) {
        val fileUri = if (isUri) {
            path
        } else {
            Uri.fromFile(File(path)).toString()
        }
        val action =
            QuickControlFragmentDirections.actionHomeFragmentToImportCalibrationFragment(
                fileUri
            )
        findNavController().navigate(action)
    }

    private fun updateParamFunctionsUI(
        param: Param, groupSettingPosition: Int,
        itemPosition: Int
    ) {
        // -1 means the caller gave no settings-list position, so the view model works out the
        // group and child indexes from the param.
        if (groupSettingPosition == -1) {
            sboxSettingAdapter.notifyItemChangedAtChildPosition(
                mViewModel.getPositionGroup(param),
                mViewModel.getPositionParam(param)
            )
        } else {
            sboxSettingAdapter.notifyItemChangedAtChildPosition(
                groupSettingPosition,
                itemPosition
            )
        }
        // The matching quick-control row is refreshed as well.
        quickControlAdapter.notifyItemChanged(mViewModel.getPositionInQuickControl(param))
    }

    private fun directToMasterFragment(bundle: Bundle? = null) {
        findNavController().navigate(
            R.id.action_quickControlFragment_to_masterFragment, bundle
        )
    }

    /**
     * If cannotSave is still null, the back press does nothing. If it is true, the screen closes
     * at once; otherwise the user picks between saving and reverting the edits before leaving.
     */
    private fun handleBackPress() {
        mViewModel.cannotSave.value?.let { cannotSave ->
            if (cannotSave) {
                findNavController().navigateUp()
            } else {
                DialogHandler.showTwoButtonDialog(
                    requireContext(),
                    resources.getString(R.string.content_save_quick_control),
                    resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE)
                ) { isSave ->
                    if (isSave) {
                        saveAndShowMessage()
                    } else {
                        mViewModel.revertData()
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    private fun saveAndShowMessage() {
        // The screen is left only inside editDatabase's callback, after the save completes.
        mViewModel.editDatabase {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.save_successfully),
                Toast.LENGTH_LONG
            ).show()
            findNavController().navigateUp()
        }
    }

    @VisibleForTesting
    internal fun initListener() {
        binding.btnSave.setOnClickListener {
            saveAndShowMessage()
        }
        binding.layoutToolbar.findViewById<View>(R.id.imgBack).setOnClickListener {
            handleBackPress()
        }
        binding.layoutToolbar.findViewById<View>(R.id.imgSearch).setOnClickListener {
            directToMasterFragment(bundleOf("fragmentName" to resources.getString(R.string.COM_TV_SID_SEARCH)))
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view; the system back
        // gesture then behaves like the toolbar back button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPress()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: Entry")
        // Runs when the fragment itself is destroyed, not just its view, so category status
        // survives view recreation.
        mViewModel.resetStatusOfCategory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView: Entry")
        // Ends the loading dialog's coroutines started for this view; the job getter supplies a
        // fresh job on the next onViewCreated.
        job.cancel()
    }

    companion object {
        internal val TAG = QuickControlFragment::class.simpleName
    }
}
