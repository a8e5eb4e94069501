/*
 * This fragment lists S-boxes that can get a software update, lets the user pick a firmware file,
 * and starts the update through SWUpdateViewModel. onViewCreated binds the layout and then runs
 * the init steps in a fixed order. The view model's deviceList fills swUpdateModelList, which the
 * adapter is built over, so the code changes that list in place and then notifies the adapter. Row
 * selection lives in each model's isChecked, and the checkbox listeners keep the select-all box,
 * the update button and the count in step with it. When the view model reports that an update
 * finished or failed, updateSbox waits, reconnects the matching S-boxes and their cabinet groups,
 * writes log entries, and then refreshes that row and the buttons on the main thread.
 */
package com.samsung.android.mobilelsm.ui.swupdate.sbox

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.FragmentSWUpdateBinding
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentViewModel
import com.samsung.android.mobilelsm.ui.master.MasterViewModel
import com.samsung.android.mobilelsm.ui.swupdate.sbox.adapter.SWUpdateAdapter
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateStatus
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.ext.handleTouchable
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.permission.LauncherPermission
import com.samsung.android.mobilelsm.utils.permission.Permission
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements LauncherPermission by exposing filePickerLauncher, so the permission flow can return
 * the picked file to this fragment.
 */
class SWUpdateFragment : Fragment(R.layout.fragment_s_w_update), LauncherPermission  {

    private lateinit var binding: FragmentSWUpdateBinding
    private val homeContentViewModel by activityViewModels<HomeContentViewModel>()
    private val swUpdateViewModel: SWUpdateViewModel by viewModels()
    /**
     * Scoped to the master fragment, so the loading state set here is shared with the master
     * screen and not kept per fragment.
     */
    internal val masterViewModel by viewModels<MasterViewModel>(ownerProducer = { getMasterFragment() })
    private val swUpdateModelList = mutableListOf<SWUpdateModel>()
    private lateinit var swUpdateAdapter: SWUpdateAdapter
    /**
     * Holds standalone S-boxes plus every S-box inside a group, with no de-duplication by ip, so
     * updateSbox reconnects each entry whose ip matches.
     */
    private val listSbox = mutableListOf<Sbox>()
    /**
     * Chooses which nav controller handles back; it is false when the "SW Update" argument is
     * missing.
     */
    private var insideMasterNav = false
    companion object {
        private const val FILE_CHOOSE = "FileChoose"
        private const val BROWSE_FILE_REQUEST_CODE = 123
        private const val REQUEST_MANAGER_STORAGE_PERMISSION = 555
    }

    /**
     * On RESULT_OK the picked Uri string is passed on with isUri = true; a cancelled pick or a
     * result with no data does nothing.
     */
    private val filePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Get the Uri of the selected file
                result.data?.data?.toString()?.let { fileUri ->
                    onSelectFileComplete(fileUri, isUri = true)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        insideMasterNav = arguments?.getBoolean("SW Update") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentSWUpdateBinding.bind(view).apply {
            viewmodel = swUpdateViewModel
            lifecycleOwner = viewLifecycleOwner
            fragment = this@SWUpdateFragment
        }
        this.binding = binding
        // Back presses go through handleLeftButtonClick, so back is ignored while the cancel
        // button is disabled during an update.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleLeftButtonClick()
        }
        // initSWUpdateAdapter must run before initObservers, because the deviceList observer calls
        // notifyDataSetChanged on the lateinit adapter, and LiveData can deliver its latest value
        // as soon as it is observed.
        initViews()
        initSBoxInfo()
        initEvents()
        initSWUpdateAdapter()
        initObservers()
    }

    private fun initViews() {
        getMasterFragment().apply {
            setupToolbar(
                title = this.resources.getString(R.string.COM_SOFTWARE_UPDATE_ABBR_23)
            )
            showToolBar(true)
            showStatusBar(true)
        }
        binding.layoutControl.btnRight.text = getString(R.string.update)
    }

    private fun initSBoxInfo() {
        listSbox.clear()
        // Standalone S-boxes come first, followed by the S-boxes of each group in group order.
        listSbox.addAll(MdcDataStore.getListSbox().dataSboxes)
        val listSboxInGroupSbox = mutableListOf<Sbox>()
        MdcDataStore.getListGroupSbox().dataGroups.forEach { groupSbox ->
            listSboxInGroupSbox.addAll(groupSbox.listSbox)
        }
        listSbox.addAll(listSboxInGroupSbox)
        swUpdateViewModel.getSBoxDataList(requireContext(), homeContentViewModel)
    }

    /**
     * Shows loading, empties the rows, clears the chosen file name and the select-all state, and
     * then rebuilds the adapter; the loading state clears when deviceList emits again.
     */
    fun reinitSbox() {
        masterViewModel.setLoadingState(State.LOADING)
        swUpdateModelList.clear()
        swUpdateViewModel.getSBoxDataList(requireContext(), homeContentViewModel)
        swUpdateViewModel.browseFileName.value = null
        swUpdateViewModel.setChbAllChecked(false)
        swUpdateViewModel.setEnableChbAll(false)
        initSWUpdateAdapter()
    }

    /**
     * After a fixed 35000 ms delay on the IO dispatcher, each matching S-box is disconnected, its
     * connected cabinet groups are disconnected, and then both are reconnected. The start log uses
     * firmwareVersion for a MAIN update and firmwareFpga otherwise, followed by the send and end
     * messages.
     */
    private fun updateSbox(data: SWUpdateModel): Job {
        return lifecycleScope.launch(Dispatchers.IO) {
            delay(35000)
            listSbox.filter { it.ip == data.ip }.forEach { sbox ->
                async { sbox.disconnect() }.await()
                async { sbox.listCabinetGroupConnected.forEach { it.disconnect() } }.await()
                async { sbox.connect() }.await()
                async { sbox.cabinetGroups.forEach { it.connect() } }.await()
                if (swUpdateViewModel.firmwareUpdateType == SWUpdateModel.UpgradeType.MAIN) {
                    resources.getString(
                        R.string.sbox_software_update_start,
                        data.firmwareVersion
                    ).apply {
                        SLog.addLogMonitoring(
                            "Communications",
                            this,
                            sbox.ip
                        )
                    }
                } else {
                    resources.getString(
                        R.string.sbox_software_update_start,
                        data.firmwareFpga
                    ).apply {
                        SLog.addLogMonitoring(
                            "Communications",
                            this,
                            sbox.ip
                        )
                    }
                }
                resources.getString(R.string.send_update_file_to_device).apply {
                    SLog.addLogMonitoring("Communications", this, sbox.ip)
                }
                resources.getString(R.string.sbox_software_update_end).apply {
                    SLog.addLogMonitoring(
                        "Communications",
                        this, sbox.ip
                    )
                }
            }
            // The loading state, the touch lock and the adapter updates are switched back on the
            // main thread once all matches are done.
            withContext(Dispatchers.Main) {
                masterViewModel.setLoadingState(State.DONE)
                requireActivity().handleTouchable(false)
                handleUpdateSbox(data)
                handleEnableButton()
            }
        }
    }

    private fun initObservers() {
        swUpdateViewModel.updateCompletedSbox.observe(viewLifecycleOwner) { data ->
            masterViewModel.setLoadingState(State.LOADING, 45000)
            data.contentIfNotHandled?.let {
                updateSbox(it)
            }
        }
        swUpdateViewModel.progressUpdateSbox.observe(viewLifecycleOwner) {
            handleUpdateSbox(it)
        }
        // A failed update takes the same reconnect-and-refresh path as a completed one.
        swUpdateViewModel.updateErrorSbox.observe(viewLifecycleOwner) { data ->
            masterViewModel.setLoadingState(State.LOADING, 45000)
            data.contentIfNotHandled?.let {
                updateSbox(it)
            }
        }
        // Replaces all rows with the new list and clears the loading state set by reinitSbox.
        swUpdateViewModel.deviceList.observe(viewLifecycleOwner) { list ->
            masterViewModel.setLoadingState(State.DONE)
            swUpdateModelList.clear()
            swUpdateModelList.addAll(list)
            swUpdateAdapter.notifyDataSetChanged()
        }
        swUpdateViewModel.isLastestVersion.observe(viewLifecycleOwner) {
            requireActivity().handleTouchable(false)
        }
        swUpdateViewModel.isLoading.observe(viewLifecycleOwner) {
            masterViewModel.setLoadingState(if (it) State.LOADING else State.DONE)
        }
        // The flag in first decides whether the message in second is shown as a toast.
        swUpdateViewModel.isFirmwareFolderInvalid.observe(viewLifecycleOwner) {
            if (it.first) {
                Toast.makeText(requireContext(), it.second, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Cancel is always re-enabled. Update is enabled only if some row is not at the latest version
     * and has status START.
     */
    internal fun handleEnableButton() {
        val isEnable = swUpdateModelList.any {
            it?.isLastVersion == false && it.status == SWUpdateStatus.START
        }
        setEnableCancelButton(true)
        setEnableUpdateButton(isEnable)
    }

    /**
     * Every row with the same ip as item is replaced and redrawn; if no row matches, nothing
     * changes.
     */
    internal fun handleUpdateSbox(item: SWUpdateModel) {
        for (i in 0 until swUpdateModelList.size) {
            if (item.ip == swUpdateModelList[i]?.ip) {
                swUpdateModelList[i] = item
                swUpdateAdapter.notifyItemChanged(i)
            }
        }
    }

    /**
     * When the picker reports that permission is needed, Permission.startSelectFile takes over
     * using this fragment as the launcher, so the file arrives through filePickerLauncher.
     */
    private fun handleFile() {
        BottomSheetDialogHandler.showFilePicker(
            this,
            "txt, bem, img, bin, json, zip"
        ) { path, isUri, isPermissonNeeded ->
            if (isPermissonNeeded) {
                Permission.startSelectFile(this, "txt, bem, img, bin, json, zip", launcherPermission = this)
            } else {
                onSelectFileComplete(
                    path = path,
                    isUri = isUri
                )
            }
        }
    }

    /**
     * path is a Uri string when isUri is true, and a plain file path otherwise.
     */
    private fun onSelectFileComplete(path: String, isUri: Boolean) {
        val uri = if (isUri) {
            Uri.parse(path)
        } else {
            Uri.fromFile(File(path))
        }

        swUpdateViewModel.handleFileResult(
            uri = uri,
            swUpdateModelList = swUpdateModelList,
            adapter = swUpdateAdapter,
        )
    }

    private fun initEvents() {
        binding.chbAllSbox.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.btnBrowse.setOnClickListener { handleFile() }
        binding.btnRemoveFile.setOnClickListener {
            swUpdateViewModel.removeFirmware(
                adapter = swUpdateAdapter
            )
        }
    }

    /**
     * Dispatches on view identity; any view other than these three is ignored.
     */
    fun onEvents(view: View) {
        if (view == binding.btnRemoveFile) {
            swUpdateViewModel.removeFirmware(
                adapter = swUpdateAdapter
            )
        } else if (view == binding.btnBrowse) {
            handleFile()
        } else if (view == binding.layoutControl.btnRight) {
            handleUpdateFirmware()
        }
    }

    /**
     * Navigates up only while cancel is enabled, using this fragment's controller inside the
     * master nav and the master's controller otherwise.
     */
    fun handleLeftButtonClick() {
        if (swUpdateViewModel.enableCancelButton.value == true) {
            if (insideMasterNav) {
                findNavController().navigateUp()
            } else {
                findNavFromMaster().navigateUp()
            }
        }
    }

    /**
     * Locks touch and both buttons. Select-all is enabled only if some row that is not at the
     * latest version is unchecked. For example, with two such rows and one checked, all() is false
     * and select-all is enabled; with both checked, it is disabled. A null isLastVersion counts as
     * not latest, because the elvis is evaluated before ==.
     */
    private fun handleUpdateFirmware() {
        requireActivity().handleTouchable(true)
        setEnableUpdateButton(false)
        setEnableCancelButton(false)
        //Check for switch
        setEnableChbAll(
            !swUpdateModelList.filter {
                it?.isLastVersion ?: false == false
            }.all { it?.isChecked ?: false == true }
        )

        updateFirmware()
    }

    /**
     * Asks for a folder with ACTION_OPEN_DOCUMENT_TREE under BROWSE_FILE_REQUEST_CODE; the result
     * does not go through filePickerLauncher.
     */
    private fun browseFile() {
        val intent = Intent()
            .setAction(Intent.ACTION_OPEN_DOCUMENT_TREE)
        startActivityForResult(Intent.createChooser(intent, FILE_CHOOSE), BROWSE_FILE_REQUEST_CODE)
    }

    /**
     * The update button follows the box. Every eligible row is set to the same checked state, and
     * then the count is refreshed.
     */
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { checkbox, isChecked ->
        setEnableUpdateButton(checkbox.isChecked)
        selectAllSbox(checkbox.isChecked)
        swUpdateViewModel.setChbAllChecked(checkbox.isChecked)
        countSbox()
    }

    /**
     * Update is enabled if any row that is not at the latest version is checked. Select-all
     * becomes true when every such row with a non-null status is checked, and it is also true when
     * no row qualifies.
     */
    internal fun onItemCheckedListener() {
        setEnableUpdateButton(
            swUpdateModelList.any {
                it?.isLastVersion == false && it.isChecked == true
            }
        )
        val result = swUpdateModelList.filter { it?.isLastVersion == false && it.status != null }
            .all { it?.isChecked == true }
        // The listener is detached while isChecked is set, so the programmatic change does not
        // fire onCheckedChangeListener and overwrite every row.
        binding.chbAllSbox.setOnCheckedChangeListener(null)
        binding.chbAllSbox.isChecked = result
        binding.chbAllSbox.setOnCheckedChangeListener(onCheckedChangeListener)
        // For count sbox
        countSbox()
    }

    private fun updateFirmware() {
        swUpdateViewModel.handleUpdateSbox(swUpdateModelList)
    }

    private fun setEnableUpdateButton(isEnable: Boolean) {
        swUpdateViewModel.setEnableUpdateButton(isEnable)
    }

    private fun setEnableCancelButton(isEnable: Boolean) {
        swUpdateViewModel.setEnableCancelButton(isEnable)
    }

    private fun setEnableChbAll(isEnable: Boolean) {
        swUpdateViewModel.setEnableChbAll(isEnable)
    }

    private fun initSWUpdateAdapter() {
        // Each row's check change calls back into onItemCheckedListener.
        swUpdateAdapter = SWUpdateAdapter(swUpdateModelList) {
            onItemCheckedListener()
        }
        with(binding.rvSWUpdate) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = swUpdateAdapter
            // With no item animator, rows refreshed by handleUpdateSbox during progress redraw
            // without a change animation.
            itemAnimator = null
        }
    }

    private fun selectAllSbox(isChecked: Boolean) {
        // Rows already at the latest version, or with a null status, keep their checked state.
        swUpdateModelList.filter{ it?.isLastVersion == false && it.status != null }.forEach {
            it?.isChecked = isChecked
        }
        swUpdateAdapter.notifyDataSetChanged()
    }

    private fun countSbox() {
        // Only checked rows that are not at the latest version are counted.
        val count = swUpdateModelList.filter { it?.isLastVersion == false && it.isChecked }.size
        swUpdateViewModel.setCountSBox(count)
    }

    override val launcher: ActivityResultLauncher<Intent>
        get() = filePickerLauncher
}
