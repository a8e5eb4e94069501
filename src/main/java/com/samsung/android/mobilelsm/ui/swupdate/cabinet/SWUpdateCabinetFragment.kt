/*
 * Lists the selected sbox's cabinet groups for a firmware update, lets the user pick a firmware
 * file, starts the update, and then reconnects the hardware. Data flows from
 * SWUpdateCabinetViewModel LiveData into this fragment, which redraws rows through SWSBoxAdapter.
 * Loading state is pushed to MasterViewModel, which is shared with the master fragment. listSbox
 * mirrors the latest sbox list so the reconnect job can walk it. onViewCreated must build the
 * adapter before observers run, because every observer and button handler touches the lateinit
 * adapter.
 */
package com.samsung.android.mobilelsm.ui.swupdate.cabinet

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.FragmentSWUpdateCabinetBinding
import com.samsung.android.mobilelsm.ui.devicescreen.HomeContentViewModel
import com.samsung.android.mobilelsm.ui.master.MasterViewModel
import com.samsung.android.mobilelsm.ui.swupdate.cabinet.adapter.SWSBoxAdapter
import com.samsung.android.mobilelsm.ui.swupdate.cabinet.factory.SWCabinetViewModelFactory
import com.samsung.android.mobilelsm.ui.swupdate.sbox.model.SWUpdateModel
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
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

class SWUpdateCabinetFragment : Fragment(R.layout.fragment_s_w_update_cabinet), LauncherPermission {
    private lateinit var binding: FragmentSWUpdateCabinetBinding
    /**
     * Chooses which nav controller handleBackPress goes up through. It is read from the "Cabinet
     * SW Update" argument and is false when there are no arguments or the key is absent.
     */
    private var insideMasterNav: Boolean = false
    private val homeContentViewModel: HomeContentViewModel by viewModels()
    /**
     * Created lazily by the factory, so the first access must come after the fragment is attached,
     * because requireActivity throws before that.
     */
    internal val swUpdateCabinetViewModel: SWUpdateCabinetViewModel by viewModels {
        SWCabinetViewModelFactory(homeContentViewModel, requireActivity().application)
    }

    companion object {
        private const val FILE_CHOOSE = "FileChoose"
        private const val BROWSE_FILE_REQUEST_CODE = 123
        private const val REQUEST_MANAGER_STORAGE_PERMISSION = 555
    }

    internal lateinit var adapter: SWSBoxAdapter
    /**
     * Scoped to the master fragment, so loading states set here show in the master's UI.
     */
    internal val masterViewModel: MasterViewModel by viewModels(ownerProducer = { this.getMasterFragment() })
    /**
     * Cleared and refilled on each sboxListResult emission. reconnectCabinetGroup iterates it, so
     * a reconnect that runs before any list arrives does nothing.
     */
    private val listSbox: MutableList<Sbox> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        insideMasterNav = arguments?.getBoolean("Cabinet SW Update") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_s_w_update_cabinet,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays LOADING until sboxListResult delivers the first list.
        masterViewModel.setLoadingState(State.LOADING)
        // Registered disabled, with an empty handler
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            false
        ) {
        }

        binding.viewmodel = swUpdateCabinetViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // The order matters: initAdapter assigns the adapter before initEvents and observerData
        // register code that uses it.
        initSboxData()
        initViews()
        initAdapter()
        initEvents()
        observerData()
    }

    private fun initSboxData() {
        // A null browseFileName means no firmware file is held yet, so the sbox info is fetched.
        // When a file name is already present, the fetch is skipped and the view model's current
        // data is kept.
        if (swUpdateCabinetViewModel.browseFileName.value == null) {
            homeContentViewModel.getInfoBySbox(MdcDataStore.selectedSbox)
        }
    }

    private fun initViews() {
        getMasterFragment().let { masterFragmentContainerView ->
            val title: String = masterFragmentContainerView.resources.getString(R.string.COM_SID_SIGNAGE_CABINET_SW_UPDATE)
            masterFragmentContainerView.setupToolbar(
                title = title
            )
            masterFragmentContainerView.showToolBar(true)
            masterFragmentContainerView.showStatusBar(true)
        }

    }

    override fun onResume() {
        super.onResume()
        // Re-evaluates the update button each time the fragment returns to the foreground.
        handleEnableButton()
    }

    /**
     * Each async is awaited straight away, so the steps run strictly in sequence per sbox:
     * disconnect the sbox, disconnect its groups 300 ms apart, connect the sbox, then connect its
     * groups. For 2 sboxes with 3 groups each, the minimum wait is 30 s + 6 × 300 ms = 31.8 s
     * before any I/O time. The job runs in lifecycleScope, so it is cancelled if the fragment is
     * destroyed.
     */
    private fun reconnectCabinetGroup(): Job {
        // After a delay, reconnect each sbox and its cabinet groups
        return lifecycleScope.launch(Dispatchers.IO) {
            delay(30000)
            listSbox.forEach { sbox ->
                async {
                    sbox.disconnect()
                }.await()
                async {
                    sbox.cabinetGroups.forEach { cabinetGroup ->
                        cabinetGroup.disconnect()
                        delay(300)
                    }
                }.await()
                async {
                    sbox.connect()
                }.await()

                async {
                    sbox.cabinetGroups.forEach { cabinetGroup ->
                        cabinetGroup.connect()
                    }
                }.await()
            }
            // Loading state and button updates touch LiveData and views, so they switch back to
            // the main thread.
            withContext(Dispatchers.Main) {
                masterViewModel.setLoadingState(State.DONE)
                swUpdateCabinetViewModel.activeUpdateButton(adapter)
            }
        }
    }

    private fun observerData() {
        swUpdateCabinetViewModel.progressUpdateCabinet.observe(viewLifecycleOwner) {
            updateCabinetGroup(it)
        }
        swUpdateCabinetViewModel.updateCompletedCabinet.observe(viewLifecycleOwner) {
            // The list is redrawn only the first time the event is read, but reconnectCabinetGroup
            // below is launched on every emission.
            masterViewModel.setLoadingState(State.LOADING, 45000)
            it.contentIfNotHandled?.let { listCabinetGroup ->
                updateCabinetGroup(listCabinetGroup)
            }
            reconnectCabinetGroup()
        }
        swUpdateCabinetViewModel.updateErrorCabinet.observe(viewLifecycleOwner) {
            // Mirrors the completion branch: an error still triggers the same redraw and full
            // reconnect.
            masterViewModel.setLoadingState(State.LOADING, 45000)
            it.contentIfNotHandled?.let { listCabinetGroup ->
                updateCabinetGroup(listCabinetGroup)
            }
            reconnectCabinetGroup()
        }
        // A new list ends the loading started in onViewCreated or reinitCabinet.
        swUpdateCabinetViewModel.sboxListResult.observe(viewLifecycleOwner) {
            masterViewModel.setLoadingState(State.DONE)
            listSbox.clear()
            listSbox.addAll(it)
            adapter.setSbox(it)
        }
        swUpdateCabinetViewModel.isFirmwareFolderInvalid
            .observe(viewLifecycleOwner) { result ->
                result?.let {
                    // The first value of the pair flags an invalid folder, and the second is the
                    // message shown.
                    if (it.first) {
                        Toast.makeText(requireContext(), it.second, Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }

    /**
     * Rebuilds the adapter after reloading data. Observers read the adapter property at call time,
     * so they switch to the new instance.
     */
    fun reinitCabinet() {
        masterViewModel.setLoadingState(State.LOADING)
        swUpdateCabinetViewModel.reinitData()
        initAdapter()
    }

    private fun updateCabinetGroup(data: List<CabinetGroup>) {
        // -1 means no row matches the reported groups, so nothing is redrawn.
        val position: Int = swUpdateCabinetViewModel.findSboxPosition(data)
        if (position != -1) {
            adapter.notifyItemChanged(position)
        }
    }

    private fun handleEnableButton() {
        swUpdateCabinetViewModel.enableUpdateButton()
    }

    private fun initAdapter() {
        adapter = SWSBoxAdapter(
            { sbox, cabinetGroup -> onSboxListener(sbox, cabinetGroup) },
            { onCheckedListener() })
        binding.rvSWUpdate.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // With animations off, the frequent notifyItemChanged progress refreshes redraw in
            // place.
            itemAnimator = null
            adapter = this@SWUpdateCabinetFragment.adapter
        }
        // Rows stay disabled until a firmware file is chosen; onSelectFileComplete re-enables
        // them.
        if (swUpdateCabinetViewModel.browseFileName.value == null) {
            adapter.setDisableItem(true)
        }

    }

    internal fun onSboxListener(sbox: Sbox, cabinetGroup: CabinetGroup) {
        // For CALIBRATION upgrades, tapping a row does nothing instead of opening the detail
        // screen.
        if (swUpdateCabinetViewModel.upgradeType != SWUpdateModel.UpgradeType.CALIBRATION) {
            findNavController().navigate(
                R.id.action_SWCabinetUpdateFragment_to_SWCabinetUpdateDetailFragment,
                bundleOf("sboxKey" to sbox, "cabinetGroup" to cabinetGroup),
            )
        }
    }


    internal fun onCheckedListener() {
        handleEnableButton()
    }

    private fun initEvents() {
        binding.btnBrowse.setOnClickListener {
            handleFile()
        }

        binding.btnRemoveFile.setOnClickListener {
            swUpdateCabinetViewModel.removeFirmware(adapter)
        }

        binding.btnUpdate.setOnClickListener {
            // The button state is refreshed from the adapter before the upgrade starts.
            swUpdateCabinetViewModel.activeUpdateButton(adapter)
            swUpdateCabinetViewModel.upgradeFirmwareCabinet()
        }
    }

    fun handleBackPress() {
        // Inside the master graph, the fragment's own controller is used; otherwise the master's
        // controller is used.
        if (insideMasterNav) findNavController().navigateUp() else findNavFromMaster().navigateUp()
    }

    /**
     * If the picker reports that permission is needed, Permission.startSelectFile is given this
     * fragment as the LauncherPermission. That path goes through launcher to filePickerLauncher,
     * and the choice returns via onSelectFileComplete as a URI string.
     */
    private fun handleFile() {
        BottomSheetDialogHandler.showFilePicker(
            this,
            type = "txt, bem, img, bin, json, zip"
        ) { path, isURI, needPermission ->
            if (needPermission) {
                Permission.startSelectFile(
                    this,
                    "txt, bem, img, bin, json, zip",
                    false,
                    this
                )
            } else onSelectFileComplete(path, isURI)
        }
    }

    private fun onSelectFileComplete(path: String, isUri: Boolean) {
        // URI strings are parsed directly, and plain paths are wrapped as file URIs, so the view
        // model always receives a Uri.
        if (isUri) {
            val uri = path.toUri()
            swUpdateCabinetViewModel.handleFileResult(uri, adapter)
        } else {
            val uri = Uri.fromFile(File(path))
            swUpdateCabinetViewModel.handleFileResult(uri, adapter)
        }
        // Enabled even if the view model rejects the file; invalid folders are reported separately
        // through isFirmwareFolderInvalid.
        adapter.setDisableItem(false)
    }

    /**
     * Registered as a property initializer, so registration happens at construction, before the
     * fragment is created as registerForActivityResult requires. Cancelled results or results
     * without data are ignored.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let {
                onSelectFileComplete(it.toString(), true)
            }
        }
    }

    /**
     * Exposes the picker launcher to Permission through the LauncherPermission interface.
     */
    override val launcher: ActivityResultLauncher<Intent>
        get() = filePickerLauncher
}
