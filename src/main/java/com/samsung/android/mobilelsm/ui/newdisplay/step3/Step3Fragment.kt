/*
 * Hosts the third step of a new-display setup, where the user checks one Sbox and then picks auto
 * layout, manual layout, CSV import or export. The activity-scoped NewDisplayViewModel holds the
 * shared Sbox list and the export state, and the fragment-scoped ImportLayoutViewModel reads CSV
 * files. Export outcomes are observed from onViewCreated, while adapters and the selection and
 * import observers are rebuilt in every onResume. An import either reads the path chosen in the
 * file picker directly or comes back through launcher after a file selection activity, and both
 * routes end in readLayoutData.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step3

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.FragmentStep3Binding
import com.samsung.android.mobilelsm.listener.ViewCallback
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import com.samsung.android.mobilelsm.ui.newdisplay.import_data.ImportLayoutViewModel
import com.samsung.android.mobilelsm.ui.newdisplay.step3.adapter.SetSboxLayoutAdapter
import com.samsung.android.mobilelsm.ui.newdisplay.step3.adapter.SettingSboxAdapter
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.hasPermission
import com.samsung.android.mobilelsm.utils.ext.init
import com.samsung.android.mobilelsm.utils.ext.mainActivity
import com.samsung.android.mobilelsm.utils.notification.NotificationUtils
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.permission.LauncherPermission
import com.samsung.android.mobilelsm.utils.permission.Permission
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator

import java.io.File

import kotlinx.coroutines.launch

class Step3Fragment : Fragment(R.layout.fragment_step3), LauncherPermission {

    private lateinit var binding : FragmentStep3Binding
    private val viewModel : NewDisplayViewModel by activityViewModels()
    private val importViewModel : ImportLayoutViewModel by viewModels()

    private lateinit var layoutSettingAdapter : SetSboxLayoutAdapter
    private lateinit var sboxAdapter : SettingSboxAdapter

    /**
     * Permission.startSelectFile is handed this fragment as its LauncherPermission, so a file
     * picked there arrives here and is read as a Uri string; a cancelled result does nothing.
     */
    override val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ){
        if (it.resultCode == RESULT_OK) {
            // Leaves the callback without importing when the result carries no data Uri.
            val uri = it.data?.data?.toString() ?: return@registerForActivityResult
            readLayoutData(uri, true)
        }
    }

    /**
     * Asks for camera access before auto layout. If access is granted it navigates at once, and a
     * denial keeps the user on this screen.
     */
    private val permReqLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted->
        if(isGranted) {
            directTo(R.id.action_newDisplayFragment_to_newAutoLayoutFragment)
        }
    }

    /**
     * Keeps a single Sbox selected: the adapter clears every entry except the checked position,
     * and then the view model refreshes its selection.
     */
    private val viewCallback = object : ViewCallback {
        override fun onCheckedSbox(sbox : Sbox, position : Int) {
            super.onCheckedSbox(sbox, position)
            sboxAdapter.unselectedRemainSboxs(position)
            viewModel.setSboxSelected()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set only when the fragment is created, not on each resume.
        viewModel.isNeedResetStatusSelect = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserverJustToast()
    }

    private fun initObserverJustToast() {
        // Both DONE and ERROR put the state back to START, so an outcome is not shown again when a
        // new observer attaches to this activity-scoped LiveData and receives its latest value.
        viewModel.exportState.observe(viewLifecycleOwner) { state ->
            when (state) {
                State.DONE -> {
                    mainActivity.hideDialogLoadingData()
                    Toast.makeText(
                        context,
                        context?.resources?.getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED)
                            .toString(), Toast.LENGTH_SHORT
                    ).show()
                    // Refreshes the file before the notification, which carries the path of the
                    // LSM file from Utils.getLSMFile.
                    Utils.refreshFile(requireContext())
                    NotificationUtils.sendNotification(
                        requireContext(),
                        Uri.fromFile(Utils.getLSMFile(requireContext())).path.toString(),
                        getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED),
                        R.drawable.ic_download_notification
                    )
                    viewModel.setState(State.START)
                }

                State.LOADING -> {
                    mainActivity.showDialogLoadingData()
                }

                State.ERROR -> {
                    mainActivity.hideDialogLoadingData()
                    // If storage permission is missing, the user only sees a permission toast. Any
                    // other failure shows a toast and also posts a notification.
                    if (!Permission.checkStoragePermission(this)) {
                        Toast.makeText(
                            requireContext(),
                            getContext()?.getString(R.string.permission_denied),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getContext()?.getString(R.string.export_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                        NotificationUtils.sendNotification(
                            requireContext(),
                            Utils.getLSMFile(requireContext()).toString(),
                            getContext()?.getString(R.string.export_failed).toString(),
                            R.drawable.ic_download_notification
                        )
                    }
                    viewModel.setState(State.START)
                }

                else -> {}
            }
        }
    }

    private fun initObserver() {
        viewModel.sboxsSelected.observe(viewLifecycleOwner) {
            layoutSettingAdapter.listSboxSelected(it.toMutableList(), viewModel.tryToGetModelTypeAllInOne())
        }

        // A status is acted on only when contentIfNotHandled yields a value, because the observer
        // is registered again on every resume.
        importViewModel.importStatus.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {  state ->
                when (state) {
                    State.LOADING -> {
                        mainActivity.showDialogLoading()
                    }
                    State.DONE -> {
                        mainActivity.hideDialogLoadingData()
                        Toast.makeText(context, getString(R.string.import_successfully), Toast.LENGTH_SHORT).show()
                        // Read and cleared on the next onResume, which then calls
                        // restorePreviousCabinetGroup.
                        viewModel.isNeedLoadPreviousCabinetGroup = true
                    }
                    State.ERROR -> {
                        mainActivity.hideDialogLoadingData()
                        Toast.makeText(context, getString(R.string.import_failed), Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun initView() {
        binding.layoutStep3Root.setHandleTouchInside(true)
        with(binding.layoutTypeSetLayout) {
            // Before adding the divider, scans the existing decorations for a
            // DividerItemForParamDecorator. The divider uses two columns and a spacing of 40
            // converted by Utils.convertDimen.
            ContextCompat.getDrawable(rvFunction.context, R.drawable.divider)?.takeIf { (0 until rvFunction.itemDecorationCount).none { i -> rvFunction.getItemDecorationAt(i) is DividerItemForParamDecorator } }?.let {
                rvFunction.addItemDecoration(
                    DividerItemForParamDecorator(
                        it,
                        amountColumn = 2,
                        Utils.convertDimen(40f, rvFunction.context)
                    )
                )
            }
            // Links the four layout actions to this fragment's methods through function
            // references.
            layoutSettingAdapter = SetSboxLayoutAdapter(
                SetSboxLayoutAdapter.FULL_LAYOUT_SETTING
            ).apply {
                setActionFunction(
                    autoLayout = ::actionAutoLayout,
                    manualLayout = ::actionManualLayout,
                    importLayout = ::actionImportLayout,
                    exportLayout = ::actionExportLayout
                )
            }
            rvFunction.init(1, layoutSettingAdapter)
            // Runs before the shared _listSbox is handed to the Sbox adapter.
            viewModel.makeCompleteAllInOne()
            Log.d(TAG, "initView: Checking list ${viewModel._listSbox}")
            // The adapter works on the view model's list itself, and its RecyclerView is looked up
            // by id inside layoutChoosing.
            sboxAdapter = SettingSboxAdapter(viewModel._listSbox, viewCallback).apply {
                binding.layoutChoosing.findViewById<RecyclerView>(R.id.settingSboxList).adapter =
                    this
            }
            // The selection status is reset first, so setSboxSelected works from the reset state.
            viewModel.resetStatusSelect()
            viewModel.setSboxSelected()
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the cabinet group before initView rebuilds the adapters, and clears the flag so
        // the restore happens once per completed import.
        if (viewModel.isNeedLoadPreviousCabinetGroup) {
            importViewModel.restorePreviousCabinetGroup()
            viewModel.isNeedLoadPreviousCabinetGroup = false
        }
        // initView and initObserver run on every resume, so each return to this screen builds new
        // adapters; the divider decoration is added to rvFunction only once.
        initView()
        initObserver()
    }


    private fun actionAutoLayout() {
        // With a null context the comparison gives null rather than false, so no permission
        // request is made and navigation goes ahead.
        if(context?.hasPermission(Manifest.permission.CAMERA) == false) {
            permReqLauncher.launch(Manifest.permission.CAMERA)
            return
        }

        directTo(R.id.action_newDisplayFragment_to_newAutoLayoutFragment)
    }

    private fun actionManualLayout() {
        directTo(R.id.action_newDisplayFragment_to_manualLayoutSelectGrFragment)
    }

    private fun actionImportLayout() {
        // Writes a start entry for each cabinet group IP before the picker opens.
        MdcDataStore.listIpCabinetGroup.forEach { item ->
            SLog.addLogMonitoring(
                categoryType = "Communications",
                data = getResources().getString(R.string.import_layout_start),
                item.ip
            )
        }
        BottomSheetDialogHandler.showFilePicker(
            fragment = this,
            type = "csv",
            path = { path, isUri, needPermission ->
                if (needPermission) {
                    // Selection then continues through launcher instead of this callback.
                    Permission.startSelectFile(this, "csv", launcherPermission = this)
                } else {
                    readLayoutData(path, isUri)
                }
            }
        )
    }
    private fun readLayoutData(path: String, isUri: Boolean) {
        val filePath = if (isUri) path else Uri.fromFile(File(path)).toString()
        Log.d(TAG, "onActivityResult: filePath = $filePath")
        viewModel.run {
            importViewModel.apply {
                // Gives the importer the file, the selected cabinet groups and the selected
                // Sboxes, then starts the CSV read; importStatus reports the outcome.
                setUriData(filePath)
                setCabinetGroup(getListCabinetGroupsSelected())
                setSboxList(getListSboxSelected())
                readDataFromCsv(requireContext())
            }
        }
        // Success and end entries for each IP are written right after readDataFromCsv is called.
        MdcDataStore.listIpCabinetGroup.forEach { item ->
            SLog.addLogMonitoring(
                categoryType = "Communications",
                data = getResources().getString(R.string.COM_SID_SIGNAGE_LED_DATA_SUCCESFULLY_IMPORTED),
                item.ip
            )
            SLog.addLogMonitoring(
                categoryType = "Communications",
                data = getResources().getString(R.string.import_layout_end),
                item.ip
            )
        }
    }

    private fun actionExportLayout() {
        // Export writes start, success and end entries for each cabinet group IP around the save
        // call.
        MdcDataStore.listIpCabinetGroup.forEach { item ->
            SLog.addLogMonitoring(
                categoryType = "Communications",
                data = getResources().getString(R.string.export_layout_start),
                item.ip
            )
        }
        with(viewModel) {
            // Inside with(viewModel), this call goes to the view model's method when it declares a
            // matching one, and otherwise to this fragment's private method.
            saveDataAtSpecificLocation(isCheck = false)
        }
        MdcDataStore.listIpCabinetGroup.forEach { item ->
            SLog.addLogMonitoring(
                categoryType = "Communications",
                data = getResources().getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED),
                item.ip
            )
            SLog.addLogMonitoring(
                categoryType = "Communications",
                data = getResources().getString(R.string.export_layout_end),
                item.ip
            )
        }
    }

    /**
     * Navigates with the current NavController, and bundle defaults to null.
     */
    private fun directTo(id : Int, bundle : Bundle? = null) {
        findNavController().navigate(id, bundle)
    }

    /**
     * Changes every Sbox in the shared list in place, back to its unset state: igOrderType 1,
     * modelType 0, no settings, and no layout. Each cabinet group gets its default type list, is
     * unselected and is marked as not laid out. No adapter is notified here.
     */
    fun resetCabinetGroup() {
        viewModel._listSbox.forEach { sbox ->
            sbox.igOrderType = 1
            sbox.modelType = 0
            sbox.existSettings = false
            sbox.run {
                cabinetGroups.forEach { cg ->
                    cg.cabinetGroupForB = cg.getTypeListDefaults()
                    cg.isSelected = false
                    cg.wasSetLayout = false
                }
                wasSetLayout = false
            }
        }
    }

    companion object {
        private val TAG = Step3Fragment::class.simpleName
    }

    /**
     * Turns export mode on before starting the coroutine. Because the coroutine runs in the
     * fragment's lifecycleScope, it is cancelled if the fragment is destroyed.
     */
    private fun saveDataAtSpecificLocation(isCheck: Boolean) {
        Log.d(TAG, "saveDataAtSpecificLocation entry")
        viewModel.run {
            // Export mode is set synchronously, before the export work runs.
            setModeExport(true)
            lifecycleScope.launch {
                createExportLayoutCabinetData(Utils.getDocumentDirPath(requireContext(), rootFolder).toString(), this@Step3Fragment, isCheck)
            }
        }
    }

    /**
     * Ignores requestCode and the grant results and checks the storage permission again. If it is
     * held, the save is retried with isCheck set to true. Otherwise the state becomes ERROR, and
     * the exportState observer shows the permission-denied toast because the permission check
     * still fails.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        Log.d(TAG, "onRequestPermissionsResult $requestCode")
        if (Permission.checkStoragePermission(this)) {
            saveDataAtSpecificLocation(isCheck = true)
        } else {
            viewModel.setState(State.ERROR)
        }
    }
}
