/*
 * Edits the connection settings of the device held in MdcDataStore.selectedSbox. The device is
 * copied into currentSbox, and the screen shows either the cabinet-group list (for Sbox, signage
 * and the other LED model types) or the LCD video-wall panel with RJ45 and RS232 cable options.
 * Each edit of name, IPs, ids, matrix size or I/G options re-runs isAbleNext, which compares the
 * working copy with the stored device, checks input validity and pushes the result to
 * setEnableNextButton. OK runs handleEditConnection, and the editConnectSuccess observer then
 * calls applyNewConnection, which writes the copy back to MdcDataStore and the database and
 * navigates up. onViewCreated must bind the views before initDeviceList and initListener use them,
 * and the video-wall adapters exist only after initDataLCDVWModel has run.
 */
package com.samsung.android.mobilelsm.ui.editconnection

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CableType
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.FragmentEditConnectionBinding
import com.samsung.android.mobilelsm.listener.TextWatcherListener
import com.samsung.android.mobilelsm.ui.editconnection.adapter.CabinetGroupAdapter
import com.samsung.android.mobilelsm.ui.editconnection.model.CabinetGroupType
import com.samsung.android.mobilelsm.ui.master.MasterFragment
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import com.samsung.android.mobilelsm.ui.newdisplay.step2.Step2ViewModel
import com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter.LanCableAdapter
import com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter.Rs232CableAdapter
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.data.model.device.TypeForB
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.init
import com.samsung.android.mobilelsm.utils.ext.mainActivity
import com.samsung.android.mobilelsm.utils.ext.masterFragment
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.customview.ConstrainLayoutCustomView
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler

import java.util.Locale

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * Inflated from fragment_edit_connection. The binding is set in onViewCreated and cleared in
 * onDestroyView.
 */
class EditConnectionFragment : Fragment(R.layout.fragment_edit_connection) {

    companion object {
        private const val TAG = "EditConnectionFragment"
    }

    private var _binding: FragmentEditConnectionBinding? = null

    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null then.
     */
    internal val binding get() = _binding!!

    internal lateinit var adapter: CabinetGroupAdapter
    lateinit var lanCableAdapter: LanCableAdapter
    lateinit var rs232CableAdapter: Rs232CableAdapter
    internal lateinit var popupIGResolutionView: View
    internal lateinit var popupIGOrderView: View
    internal lateinit var cbAutoSetID: CheckBox
    private lateinit var rgSelectCable: RadioGroup
    private lateinit var layoutLCDVW: View
    private lateinit var layoutLanRJ45: View
    private lateinit var layoutSbox: View
    private lateinit var cabinetGrTitle: TextView
    private lateinit var expandAllTitle: TextView
    /**
     * Mirrors the adapter's last expand report through updateExpandTitle. The expand-all click
     * reads it to choose between opening and closing every row.
     */
    private var isExpandAll = false
    internal lateinit var popupIGOrderWindow: PopupWindow
    internal lateinit var popupIGResolutionWindow: PopupWindow
    /**
     * Row positions registered for expand and collapse all; initDeviceList adds 0 to n-1 for n
     * cabinet groups, e.g. 0..7 for eight groups.
     */
    private val listIdItemExpand = mutableListOf<Int>()
    /**
     * Rows shown by CabinetGroupAdapter, cleared and rebuilt by initDeviceList. On reload,
     * handleEditConnection copies the rows' cabinetGroup objects back into the sbox.
     */
    private val cabinetGroupTypeList = mutableListOf<CabinetGroupType>()
    private val step2ViewModel by viewModels<Step2ViewModel>()
    internal val viewModel by viewModels<EditConnectViewModel>()
    /**
     * This fragment-scoped instance receives the edited device in applyNewConnection. The
     * activity-scoped instance below is handed that list only when the edit came from the manual
     * layout setting.
     */
    private val newDisplayViewModel: NewDisplayViewModel by viewModels()
    private val newDisplayViewModelByActivityScope: NewDisplayViewModel by activityViewModels()
    /**
     * Working copy of MdcDataStore.selectedSbox made by copySelectedDevice. Edits land here so
     * isAbleNext can compare them with the stored original. It is non-null after initDeviceList,
     * and the many !! reads depend on that.
     */
    internal var currentSbox: Sbox? = null
    private lateinit var rbRJ45: RadioButton
    private lateinit var rbRS232: RadioButton
    /**
     * Null until it is read from the arguments or set by setManualLayoutSettings. Only true routes
     * applyNewConnection to the activity-scoped list update instead of the database writes.
     */
    private var isManualLayoutSetting: Boolean? = null
    /**
     * Video-wall state edited by the LCD panel. setTempData points it at currentSbox itself rather
     * than at a copy, so for video walls both names refer to one object.
     */
    internal var vwDeviceAsSbox = Sbox()
    private var job: CompletableJob = Job()

    private lateinit var deviceTypeTitle: TextView
    private lateinit var deviceNameTitle: TextView
    internal lateinit var etStartingId: EditText
    private lateinit var layoutRS232: LinearLayout
    private lateinit var rvLanRJ45: RecyclerView
    private lateinit var rvRangeId: RecyclerView
    private lateinit var etRows: TextInputEditText
    private lateinit var etCols: TextInputEditText

    private var listVWDevices: MutableList<CabinetGroup> = mutableListOf()
    private var listIds: MutableList<String> = mutableListOf("1", "2", "3", "4")
    internal var matrixSize = 0

    /**
     * Replaces a cancelled job with a fresh one on each read. Work started after resetDataConnect
     * or onDestroyView has cancelled the old job therefore gets a live parent.
     */
    private val currentJob: CompletableJob
        get() {
            if (job.isCancelled)
                job = Job()
            return job
        }

    /**
     * Only non-empty text is applied. Text that is not a valid int is ignored, and the RS232 ids
     * are regenerated from the starting id.
     */
    private val startingIdTextWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            if (s.toString().isNotEmpty()) {
                vwDeviceAsSbox.startingId = s.toString().toIntOrNull() ?: return
                // With auto id checked, a starting id of 5 and a 2x2 RS232 wall, the rebuilt
                // entries are 5, 6, 7 and 8.
                initIpListByMatrixSize(vwDeviceAsSbox.ip, matrixSize)
                rs232CableAdapter.notifyDataSetChanged()
                viewModel.setEnableNextButton(isAbleNext)
            }
        }
    }

    /**
     * A non-empty edit of rows re-clamps the matrix, rebuilds the device list and redraws both
     * cable adapters. The cols watcher below does the same.
     */
    private val rowsTextWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            if (s.toString().isNotEmpty()) {
                checkMatrixSize()
                updateVWView()
            }
        }
    }

    private val colsTextWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            if (s.toString().isNotEmpty()) {
                checkMatrixSize()
                updateVWView()
            }
        }
    }

    /**
     * Runs when the rows field loses focus. An empty field becomes 2 if cols is 1 and 1 otherwise.
     * A 1x1 wall becomes 2x1, and rows above 15 drop to 15. For example, emptying rows while cols
     * is 1 leaves a 2x1 wall.
     */
    private val rowsOnFocusChange = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            if (etRows.text.toString().isEmpty()) {
                if (etCols.text.toString().toInt() == 1)
                    etRows.setText("2")
                else
                    etRows.setText("1")
            }

            if (etRows.text.toString().toInt() == 1)
                if (etCols.text.toString().toInt() == 1)
                    etRows.setText("2")
            if (etRows.text.toString().toInt() > 15)
                etRows.setText("15")
        }
    }

    /**
     * Mirrors the rows handler for cols. On blur, empty cols becomes 2 when rows is 1 and 1
     * otherwise, a 1x1 wall becomes 1x2, and values above 15 drop to 15. The hasFocus checks skip
     * this work if cols has focus again when the callback runs.
     */
    private val colsOnFocusChange = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            if (!etCols.hasFocus()) {
                if (etCols.text.toString().isEmpty()) {
                    if (etRows.text.toString().toInt() == 1)
                        etCols.setText("2")
                    else
                        etCols.setText("1")
                }
            }
            if (!etCols.hasFocus()) {
                if (etRows.text.toString().toInt() == 1)
                    if (etCols.text.toString().toInt() == 1)
                        etCols.setText("2")
                if (etCols.text.toString().toInt() > 15)
                    etCols.setText("15")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getBoolean returns false for a missing key, so any arguments bundle makes the flag
            // non-null.
            isManualLayoutSetting = it.getBoolean("ManualLayoutSetting")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading dialog is tied to the activity scope plus the current job and is shown
        // before anything else. The video-wall path of initDeviceList hides it; after that, the
        // isLoading observer and applyNewConnection drive it.
        mainActivity.createDialogLoading(
            mainActivity.lifecycleScope + currentJob
        )
        mainActivity.showDialogLoadingData()

        _binding = FragmentEditConnectionBinding.bind(view).also {
            it.viewmodel = viewModel
            it.lifecycleOwner = viewLifecycleOwner
        }
        val layoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupIGOrderView =
            layoutInflater.inflate(R.layout.popup_ig_order_view, null)
        popupIGResolutionView =
            layoutInflater.inflate(R.layout.popup_list_ig_resolution, null)
        // Both popups are full width, focusable and created without a parent. The click listeners
        // in initListener show them as drop-downs under the tapped row.
        popupIGOrderWindow = PopupWindow(
            popupIGOrderView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popupIGResolutionWindow = PopupWindow(
            popupIGResolutionView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        // The order matters. Views must be looked up before initDeviceList touches them, and
        // initListener reads currentSbox, which initDeviceList sets.
        initViewsIds()
        initDeviceList()
        initListener()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Step2ViewModel is marked as editing only while this fragment is resumed; onPause clears
        // the flag.
        step2ViewModel.setEditing(true)
    }

    override fun onPause() {
        super.onPause()
        step2ViewModel.setEditing(false)
    }

    private fun initViewsIds() {
        layoutSbox = binding.layoutRv
        cabinetGrTitle = binding.layoutEditConnectionContent.titleCabinetGroup
        expandAllTitle = binding.layoutEditConnectionContent.expandAll

        layoutLCDVW = binding.layoutCabinetLCDVW
        rgSelectCable = layoutLCDVW.findViewById(R.id.rgSelectCable)
        rbRJ45 = rgSelectCable.findViewById(R.id.rbRJ45)
        rbRS232 = rgSelectCable.findViewById(R.id.rbRS232)
        layoutRS232 = layoutLCDVW.findViewById(R.id.layoutRS232)
        layoutLanRJ45 = layoutLCDVW.findViewById(R.id.layoutLanRJ45)
        cbAutoSetID = layoutLCDVW.findViewById(R.id.cbAutoSetID)
        rvLanRJ45 = layoutLCDVW.findViewById(R.id.rvLanRJ45)
        rvRangeId = layoutLCDVW.findViewById(R.id.rvRangeId)
        etRows = layoutLCDVW.findViewById(R.id.etRows)
        etCols = layoutLCDVW.findViewById(R.id.etCols)

        etStartingId = layoutRS232.findViewById(R.id.etStartingId)
        deviceTypeTitle = binding.layoutEditConnectionContent.tvDeviceType
        deviceNameTitle = binding.layoutEditConnectionContent.layoutSBox.tvTitleDeviceName
    }

    fun reInitDeviceList() {
        // Rebuilds lists and visibility from the current MdcDataStore.selectedSbox, which discards
        // unsaved edits in currentSbox.
        initDeviceList()
    }

    fun setManualLayoutSettings(isFromManualSetLayout: Boolean) {
        // Takes effect on the next applyNewConnection and overrides the value read in onCreate.
        isManualLayoutSetting = isFromManualSetLayout
    }

    private fun initDeviceList() {
        cabinetGroupTypeList.clear()
        // A fresh copy is made on each call, so edits stay off the stored device until
        // applyNewConnection writes them back.
        currentSbox = MdcDataStore.selectedSbox.copySelectedDevice()
        setDeviceInfo()
        // Video walls get only the matrix and cable panel. Other devices get the cabinet-group
        // list, and the reload-or-new radio row is shown only for non-signage devices.
        if (currentSbox!!.isLcdVw) {
            setTempData()
            layoutSbox.gone()
            cabinetGrTitle.gone()
            expandAllTitle.gone()
            binding.layoutEditConnectionContent.connectExisting.gone()
            binding.layoutEditConnectionContent.rgLayout.gone()
            layoutLCDVW.visible()
        } else {
            layoutSbox.visible()
            if (currentSbox!!.isSignage) {
                binding.layoutEditConnectionContent.connectExisting.gone()
                binding.layoutEditConnectionContent.rgLayout.gone()
            } else {
                binding.layoutEditConnectionContent.connectExisting.visible()
                binding.layoutEditConnectionContent.rgLayout.visible()
            }
            cabinetGrTitle.visible()
            expandAllTitle.visible()
            layoutLCDVW.gone()
        }

        currentSbox?.apply {
            viewModel.tempIsConnectIsExistSetting = existSettings
            binding.layoutEditConnectionContent.layoutSBox.layoutIGIP.visible()
            binding.sbox = this

            // modelType sets how many group rows initDataByModelType builds: 1 for type 2, 4 for
            // types 3 and 6, and 8 for types 4 and 5. Type 1 hides the group list and the I/G IP
            // row, and type 7 fills the video-wall panel instead.
            when (modelType) {
                1 -> {
                    binding.layoutEditConnectionContent.titleCabinetGroup.gone()
                    binding.layoutEditConnectionContent.expandAll.gone()
                    binding.layoutEditConnectionContent.layoutSBox.layoutIGIP.gone()
                    layoutLCDVW.gone()
                }

                2 -> {
                    setUpIgFor2k()
                    initDataByModelType(this, cabinetGroupTypeList, 1)
                }

                3 -> {
                    setUpIgFor4k()
                    initDataByModelType(this, cabinetGroupTypeList, 4)
                }

                4, 5 -> {
                    // For types 4 and 5, the I/G order label shows the Z-order text for
                    // igOrderType 1, the reversed-N text for 2, and a prompt otherwise.
                    binding.layoutEditConnectionContent.layoutSBox.iGOrder.text =
                        when (igOrderType) {
                            1 -> requireContext().getString(R.string.LFD_SID_PCSW_CBMAR_Z_ORDER)
                            2 -> requireContext().getString(R.string.LFD_SID_PCSW_CBMAR_REVERSED_N_ORDER)
                            else -> requireContext().getString(R.string.LFD_SID_PCSW_CBMAR_SELECT_IG_ORDE)
                        }
                    binding.layoutEditConnectionContent.layoutSBox.layoutIGOrder.visible()
                    initDataByModelType(this, cabinetGroupTypeList, 8)
                    binding.layoutEditConnectionContent.layoutSBox.layoutIGIP.gone()
                }

                6 -> {
                    initDataByModelType(this, cabinetGroupTypeList, 4)
                    binding.layoutEditConnectionContent.layoutSBox.layoutIGIP.gone()
                }

                7 -> {
                    binding.layoutEditConnectionContent.layoutSBox.layoutIGIP.gone()
                    initDataLCDVWModel(this)
                }

            }
            // Cable type 0 restores the saved auto-id state and dims either the id list or the
            // starting id. Other cable types reset the starting id to 1 without auto id.
            // setStartingId writes etStartingId, which fires startingIdTextWatcher once it is
            // attached and rebuilds the id list.
            if (isLcdVw) {
                when (cableType) {
                    0 -> {
                        if (isAutoId) {
                            setStartingId(true, startingId.toString())
                        } else {
                            setStartingId(false, "1")
                        }
                        handleDimRs232(cbAutoSetID.isChecked)
                    }

                    else -> {
                        setStartingId(false, "1")
                    }
                }
                mainActivity.hideDialogLoadingData()
                masterFragment.let { master ->
                    master.showToolBar(true)
                    master.showStatusBar(true)
                }
            } else {
                // The adapter gets ipWatcherListener so each IP edit re-evaluates OK, and
                // updateExpandTitle so its expand state drives the expand-all label.
                adapter = CabinetGroupAdapter(this@EditConnectionFragment, cabinetGroupTypeList, ::ipWatcherListener)
                handleDimWithConnectExistSetting(existSettings)
                adapter.setAction(::updateExpandTitle)
                binding.recyclerList.apply {
                    adapter = this@EditConnectionFragment.adapter
                    init(1, this@EditConnectionFragment.adapter)
                    isNestedScrollingEnabled = false
                    itemAnimator = null
                    adapter = this@EditConnectionFragment.adapter
                }
                cabinetGroupTypeList.forEachIndexed { index, _ ->
                    listIdItemExpand.add(index)
                }
                adapter.setListItemId(listIdItemExpand)
                // Row heights are refreshed after the rows are bound; see resetHeightRecyclerView.
                resetHeightRecyclerView(cabinetGroupTypeList)
                masterFragment.let { master ->
                    master.showToolBar(true)
                    master.showStatusBar(true)
                }
                adapter.notifyDataSetChanged()
            }
        }
        // The initial radio choice follows existSettings. The first time this runs, the rgLayout
        // listener is not yet attached; on reInitDeviceList the check also fires it.
        binding.layoutEditConnectionContent.rgLayout.check(if (currentSbox!!.existSettings) R.id.rbReload else R.id.rbNew)
    }

    /**
     * Deep copy by a Gson JSON round trip. Only fields Gson serializes survive, and the result
     * shares no lists with the source, so edits to the copy's cabinetGroups leave the original
     * untouched.
     */
    private fun Sbox.copySelectedDevice(): Sbox {
        val gson = Gson()
        val jsonDevice = gson.toJson(this)
        return gson.fromJson(jsonDevice, Sbox::class.java)
    }

    private fun setDeviceInfo() {
        when {
            // The video-wall flag is checked before signage, and anything else gets the Sbox
            // labels.
            currentSbox!!.isLcdVw -> {
                deviceTypeTitle.text = getString(R.string.LFD_SID_SSA_CEJAN_LCD_V_M)
                deviceNameTitle.text = getString(R.string.LFD_SID_PCSW_LCD_NAME)
            }

            currentSbox!!.isSignage -> {
                deviceTypeTitle.text = getString(R.string.withoutIP)
                deviceNameTitle.text = getString(R.string.LFD_SID_PCSW_SIGNAGE_NAME)
            }

            else -> {
                deviceTypeTitle.text = getString(R.string.LFD_SID_B2BMO_CBAUG_S_BOX)
                deviceNameTitle.text = getString(R.string.LFD_SID_PCSW_SBOX_NAME)
            }
        }
    }

    private fun setTempData() {
        vwDeviceAsSbox = currentSbox!!
        // matrixSize comes from the stored rows and cols, e.g. 2 rows by 3 cols gives 6, before
        // the row and col fields are filled.
        matrixSize = vwDeviceAsSbox.matrixRows * vwDeviceAsSbox.matrixCols
    }

    private fun setUpIgFor2k() {
        binding.layoutEditConnectionContent.layoutSBox.layoutIGIP.visible()
        // Unlike setUpIgFor4k, this hides the resolution selector entirely. Both methods copy
        // enableIgIP into the checkbox and show the stored resolution when it is on.
        binding.layoutEditConnectionContent.layoutSBox.rlSelectIGResolution.gone()
        binding.layoutEditConnectionContent.layoutSBox.cbUseIGIP.isChecked =
            currentSbox!!.enableIgIP
        if (currentSbox!!.enableIgIP)
            binding.layoutEditConnectionContent.layoutSBox.tvResolution.text =
                currentSbox!!.igResolution
        igEnableChecking()
    }

    private fun setUpIgFor4k() {
        binding.layoutEditConnectionContent.layoutSBox.layoutIGIP.visible()
        binding.layoutEditConnectionContent.layoutSBox.cbUseIGIP.isChecked =
            currentSbox!!.enableIgIP
        if (currentSbox!!.enableIgIP)
            binding.layoutEditConnectionContent.layoutSBox.tvResolution.text =
                currentSbox!!.igResolution
        igEnableChecking()
    }

    /**
     * Enables OK only when some setting differs from MdcDataStore.selectedSbox and the input is
     * valid. The branch is chosen by the stored device's flags, not the copy's. Signage returns
     * early and needs only a rename.
     */
    internal val isAbleNext: Boolean
        get() {
            var isEnableNext: Boolean
            val isValidInput: Boolean
            if (MdcDataStore.selectedSbox.isLcdVw) {
                // For video walls, a new name or a new matrix size counts as a change.
                isEnableNext =
                    MdcDataStore.selectedSbox.name != currentSbox!!.name ||
                            MdcDataStore.selectedSbox.matrixCols != vwDeviceAsSbox.matrixCols ||
                            MdcDataStore.selectedSbox.matrixRows != vwDeviceAsSbox.matrixRows
                // Cable type 1 compares the id list and then the IP list across every group. For
                // example, equal ids [0, 1] with one differing IP enable OK, and a size or id
                // mismatch enables it immediately.
                when (MdcDataStore.selectedSbox.cableType) {
                    1 -> {
                        if (MdcDataStore.selectedSbox.cabinetGroups.size == vwDeviceAsSbox.cabinetGroups.size) {
                            val currentListId = MdcDataStore.selectedSbox.cabinetGroups.map {
                                it.id
                            }
                            val nextListId = vwDeviceAsSbox.cabinetGroups.map {
                                it.id
                            }

                            if (currentListId == nextListId) {
                                val currentListIp = MdcDataStore.selectedSbox.cabinetGroups.map {
                                    it.ip
                                }

                                val nextListIp = vwDeviceAsSbox.cabinetGroups.map {
                                    it.ip
                                }

                                if (currentListIp != nextListIp)
                                    isEnableNext = true
                            } else
                                isEnableNext = true
                        } else
                            isEnableNext = true
                    }

                    else -> {
                        // Other cable types compare the auto-id flag and the id list of the first
                        // group only. Both devices must have at least one group here, since
                        // first() throws on an empty list.
                        if (MdcDataStore.selectedSbox.isAutoId != vwDeviceAsSbox.isAutoId || MdcDataStore.selectedSbox.cabinetGroups.first().listVWDeviceIds != vwDeviceAsSbox.cabinetGroups.first().listVWDeviceIds)
                            isEnableNext = true
                    }
                }
                isValidInput = isValidVWModelInput
            } else {
                if (MdcDataStore.selectedSbox.isSignage)
                    return MdcDataStore.selectedSbox.name != currentSbox!!.name
                isValidInput = isValidLedModelInput(
                    currentSbox!!,
                    cabinetGroupTypeList
                )
                // For LED devices, a rename or a changed existSettings counts as a change.
                isEnableNext = MdcDataStore.selectedSbox.name != currentSbox!!.name
                if (MdcDataStore.selectedSbox.existSettings != currentSbox!!.existSettings)
                    isEnableNext = true
                val cabinetGroups = currentSbox?.cabinetGroups
                if (cabinetGroups != null && MdcDataStore.selectedSbox.cabinetGroups.size == cabinetGroups.size) {
                    // If the number of rows with a valid IP differs from the stored group count,
                    // e.g. 4 stored groups but 3 valid rows, the result is marked changed and
                    // validity is left to isValidLedModelInput.
                    if (MdcDataStore.selectedSbox.cabinetGroups.size == cabinetGroupTypeList.filter { it.cabinetGroup.isValidIPAddress() }.size) {
                        if (MdcDataStore.selectedSbox.cabinetGroups.map { it.ip } != currentSbox?.cabinetGroups?.map { it.ip })
                            isEnableNext = true
                    } else
                        isEnableNext = true
                } else
                    isEnableNext = true
                // When the I/G IP flag differs, it replaces any earlier result. Turning I/G IP off
                // gives true. Turning it on gives true only if a resolution other than empty or
                // the prompt text is set.
                if (MdcDataStore.selectedSbox.enableIgIP != currentSbox!!.enableIgIP) {
                    isEnableNext = if (currentSbox!!.enableIgIP)
                        currentSbox!!.igResolution != "" &&
                                currentSbox!!.igResolution != "Select I/G Resolution"
                    else
                        true
                } else if (MdcDataStore.selectedSbox.igResolution != currentSbox?.igResolution &&
                    currentSbox!!.igResolution != "" &&
                    currentSbox!!.igResolution != "Select I/G Resolution"
                )
                    isEnableNext = true
            }
            // Both parts must hold. A change with an invalid input, or valid input with no change,
            // leaves OK disabled.
            return isEnableNext && isValidInput
        }

    /**
     * RS232 with auto id always passes. Otherwise, RS232 needs exactly rows times cols ids in the
     * first group, e.g. 4 for a 2x2 wall. Both cable types then need Utils.hasDuplicates to report
     * none for the IPs and the ids, and every group IP must pass isValidIPAddress.
     */
    private val isValidVWModelInput: Boolean
        get() {
            if (vwDeviceAsSbox.cableType == CableType.RS232 && vwDeviceAsSbox.isAutoId)
                return true
            if (vwDeviceAsSbox.cableType == CableType.RS232 && vwDeviceAsSbox.matrixRows * vwDeviceAsSbox.matrixCols != vwDeviceAsSbox.cabinetGroups.first().listVWDeviceIds.size)
                return false
            val listIp = vwDeviceAsSbox.cabinetGroups.map { it.ip }.toMutableList()
            val listId = if (vwDeviceAsSbox.cableType == CableType.RS232)
                vwDeviceAsSbox.cabinetGroups[0].listVWDeviceIds
            else
                vwDeviceAsSbox.cabinetGroups.map { it.id }.toMutableList()
            if (!Utils.hasDuplicates(listIp) && !Utils.hasDuplicates(listId)) {
                for (cabinetGroup in vwDeviceAsSbox.cabinetGroups) {
                    if (!cabinetGroup.isValidIPAddress())
                        return false
                }
                return true
            }
            return false
        }

    /**
     * Video walls and reload-existing-settings skip these checks. The result is false if the first
     * valid row's IP repeats, or if two forward/backward entries share an IP for IP_8K. It is also
     * false for IP_8K when no row has a valid forward or backward IP; for other model types that
     * test is forced to pass.
     */
    private fun isValidLedModelInput(
        sbox: Sbox,
        groupTypeList: MutableList<CabinetGroupType>
    ): Boolean {
        if (sbox.isLcdVw)
            return true
        if (sbox.existSettings)
            return true
        val listCabinetGroupValid = groupTypeList.filter { it.cabinetGroup.isValidIPAddress() }
        var isForwardOrBackIpIsEmpty =
            groupTypeList.any { it.cabinetGroup.isForwardIPValid() || it.cabinetGroup.isBackwardIPValid() }
        if (sbox.modelType != ModelType.IP_8K)
            isForwardOrBackIpIsEmpty = true

        val listForB = mutableListOf<TypeForB>()
        groupTypeList.onEach { cabinetGroupType ->
            listForB.addAll(cabinetGroupType.cabinetGroup.cabinetGroupForB)
        }

        var isForwardForBIpDup = false

        // Only entries with a valid IP are grouped, so repeated blank or invalid IPs do not count
        // as duplicates.
        val listForBIpValid = listForB.filter { it.isValidIPAddress() }
        val listForBGroupByIp = listForBIpValid.groupBy { it.ip }

        val isDupIp = isCheckIpDup(listCabinetGroupValid)
        if (sbox.modelType == ModelType.IP_8K) {
            isForwardForBIpDup = isCheckIpForBDup(listForBGroupByIp)
        }
        return !(isDupIp || !isForwardOrBackIpIsEmpty || isForwardForBIpDup)
    }

    private fun isCheckIpForBDup(listForBGroupByIp: Map<String, List<TypeForB>>): Boolean {
        // Returns true as soon as one IP maps to two or more entries.
        listForBGroupByIp.forEach { (_, listIp) ->
            if (listIp.size > 1)
                return true
        }
        return false
    }

    /**
     * Each later group's IP is compared only with the first group's IP. An empty list returns
     * true, so with no valid rows the LED input is invalid.
     */
    private fun isCheckIpDup(cabinetGroupTypes: List<CabinetGroupType>): Boolean {
        if (cabinetGroupTypes.isEmpty())
            return true
        val compareIP = cabinetGroupTypes.first().cabinetGroup.ip
        for (index in 1 until cabinetGroupTypes.size) {
            if (compareIP == cabinetGroupTypes[index].cabinetGroup.ip)
                return true
        }
        return false
    }

    /**
     * Callback from LanCableAdapter. Type 1 stores an edited IP and type 5 an edited id for the
     * panel at position; other types only re-check OK. For type 5, src must parse as an int.
     */
    internal fun updateVWDevices(position: Int, type: Int, src: String) {
        with(vwDeviceAsSbox) {
            when (type) {
                1 -> cabinetGroups[position].ip = src
                5 -> {
                    cabinetGroups[position].id = src.toInt()
                }
            }
        }
        viewModel.setEnableNextButton(isAbleNext)
    }

    /**
     * Callback from Rs232CableAdapter. Type 6 rebuilds the first group's ids from listIds. Type 7
     * removes the entry at position and clears the device ids only once no entries remain. Type 8
     * appends an empty entry for the user to fill.
     */
    internal fun updateListIds(type: Int, position: Int) {
        with(vwDeviceAsSbox) {
            when (type) {
                6 -> {
                    updateIdRangeRs232(vwDeviceAsSbox.ip)
                }
                7 -> {
                    listIds.removeAt(position)
                    rs232CableAdapter.notifyDataSetChanged()
                    if (listIds.isEmpty())
                        cabinetGroups.first().listVWDeviceIds.clear()
                }
                8 -> {
                    listIds.add("")
                    rs232CableAdapter.notifyItemInserted(listIds.size)
                }
            }

        }
        viewModel.setEnableNextButton(isAbleNext)
    }

    /**
     * The radio handlers store cable type 1 for RJ45 and 0 for RS232.
     */
    internal fun initIpListByMatrixSize(masterIp: String, matrixSize: Int) {
        when (vwDeviceAsSbox.cableType) {
            1 -> {
                // RJ45 gets one group per panel with ids 0 to n-1, all set to masterIp, e.g.
                // matrixSize 3 gives ids 0, 1 and 2. A matrixSize of 0 leaves the groups
                // unchanged. Refilling listVWDevices in place keeps LanCableAdapter's list
                // current.
                if (matrixSize != 0) {
                    listVWDevices.clear()
                    repeat(matrixSize) { index ->
                        val cabinetGroup = CabinetGroup(
                            id = index,
                            ip = masterIp
                        )
                        listVWDevices.add(cabinetGroup)
                    }
                    vwDeviceAsSbox.cabinetGroups = listVWDevices
                }
            }

            else -> {
                // The first id comes from the starting-id field when auto id is checked, else from
                // the first entry's start. For example, a first entry "4-7" with matrixSize 3
                // becomes entries 4, 5 and 6, so ranges are flattened into consecutive single ids
                // in one group.
                var firstId = 1
                if (cbAutoSetID.isChecked) {
                    if (etStartingId.text.toString().isNotEmpty())
                        firstId = etStartingId.text.toString().toIntOrNull() ?: 1
                } else if (listIds.isNotEmpty() && listIds[0].isNotEmpty())
                    firstId = getStartId(listIds[0])
                listIds.clear()
                listIds.addAll(createAutoIdList(firstId, matrixSize))
                val cabinetGroup = CabinetGroup(id = firstId, ip = masterIp)
                with(vwDeviceAsSbox) {
                    cabinetGroups.clear()
                    cabinetGroups.add(cabinetGroup)
                    cabinetGroups.first().listVWDeviceIds =
                        createVWVWDeviceIds(listIds)
                }
            }
        }
    }

    /**
     * Unlike initIpListByMatrixSize, this keeps listIds as typed, so ranges survive. For example,
     * entries "1-3" and "7" give device ids 1, 2, 3 and 7, with group id 1.
     */
    private fun updateIdRangeRs232(masterIp: String) {
        val startId = if (listIds.isNotEmpty() && listIds[0].isNotEmpty())
            getStartId(listIds[0])
        else
            1
        val cabinetGroup = CabinetGroup(id = startId, ip = masterIp)
        with(vwDeviceAsSbox) {
            cabinetGroups.clear()
            cabinetGroups.add(cabinetGroup)
            cabinetGroups.first().listVWDeviceIds.clear()
            cabinetGroups.first().listVWDeviceIds =
                createVWVWDeviceIds(listIds)
        }
    }

    /**
     * Returns the text before the first hyphen, e.g. "12-20" gives 12. A start that is not a
     * number throws NumberFormatException.
     */
    private fun getStartId(idRange: String): Int {
        return if (idRange.contains("-"))
            idRange.split("-").toTypedArray()[0].toInt()
        else
            idRange.toInt()
    }

    /**
     * Builds consecutive ids as strings, e.g. start 3 and size 4 give "3", "4", "5" and "6"; size
     * 0 gives an empty list.
     */
    private fun createAutoIdList(startId: Int, matrixSize: Int): MutableList<String> {
        val listData = mutableListOf<String>()
        repeat(matrixSize) {
            listData.add((startId + it).toString())
        }
        return listData
    }

    /**
     * Expands entries into ints, e.g. "2-4" gives 2, 3 and 4. A range with an empty side such as
     * "5-" is dropped, and empty entries are skipped. A range whose end is below its start, like
     * "6-2", adds nothing because the Kotlin range is empty.
     */
    private fun createVWVWDeviceIds(listData: MutableList<String>): MutableList<Int> {
        val listIds = mutableListOf<Int>()
        listData.indices.forEach { index ->
            if (listData[index].contains("-")) {
                val twoIdInRange = listData[index].split("-").toTypedArray()
                if (twoIdInRange[0].isNotEmpty() && twoIdInRange[1].isNotEmpty())
                    for (i in twoIdInRange[0].toInt()..twoIdInRange[1].toInt()) {
                        listIds.add(i)
                    }
            } else {
                if (listData[index].isNotEmpty())
                    listIds.add(listData[index].toInt())
            }
        }
        return listIds
    }

    private fun initObservers() {
        // Connection errors reported by the fragment-scoped NewDisplayViewModel are shown as a
        // short toast.
        newDisplayViewModel.connectionError.observe(
            viewLifecycleOwner
        ) {
            it.getContentIfNotHandled()?.let { isError ->
                if (isError)
                    Toast.makeText(
                        requireContext(),
                        "Something went wrong!. Please try again!",
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }

        // Drives the shared loading dialog from the edit view model's loading state.
        viewModel.isLoading.observe(
            viewLifecycleOwner
        ) {
            if (it)
                mainActivity.showDialogLoadingData()
            else
                mainActivity.hideDialogLoadingData()
        }

        viewModel.prepareSaveData.observe(
            viewLifecycleOwner
        ) {
            // Only shows the loading dialog. Hiding it is left to isLoading or to
            // applyNewConnection.
            mainActivity.showDialogLoadingData()
        }

        viewModel.editConnectSuccess.observe(viewLifecycleOwner) {
            if (it) {
                // Passing currentJob as the context makes it the coroutine's parent. The apply is
                // therefore cancelled by currentJob.cancel() in resetDataConnect or onDestroyView,
                // not by the lifecycle scope's own job.
                lifecycleScope.launch(currentJob) {
                    applyNewConnection(currentSbox!!)
                }
            }
        }

        viewModel.editConnectError.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }

        // On a command error, the progress sheet is dismissed and the failed devices are listed.
        // One device is described from hasError; several are formatted from errorDevices and
        // joined with newlines. An empty errorDevices list yields an empty message, which
        // createDialogConnectErr replaces with the generic unconnected text.
        step2ViewModel.hasCommandErr.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                BottomSheetDialogHandler.dismissStep2Dialog()
                var stringErrDevices = ""
                if (step2ViewModel.errorDevices.isNotEmpty()) {
                    if (step2ViewModel.errorDevices.size == 1) {
                        stringErrDevices += getString(
                            R.string.lcd_vw_error_message_pre_for_one,
                            getString(
                                R.string.lcd_vw_error_message_param,
                                step2ViewModel.hasError.second,
                                step2ViewModel.hasError.third
                            )
                        )
                    } else {
                        step2ViewModel.errorDevices.forEach { triple ->
                            stringErrDevices += getString(
                                R.string.lcd_vw_error_message_param,
                                triple.second,
                                triple.third
                            )
                            if (triple != step2ViewModel.errorDevices.last())
                                stringErrDevices += "\n"
                        }
                        stringErrDevices = getString(
                            R.string.lcd_vw_error_message_pre_for_many,
                            stringErrDevices
                        )
                    }
                }
                showDialogConnectErr(stringErrDevices)
            }
        }

    }

    internal fun applyNewConnection(currentSbox: Sbox) {
        // Stores a fresh copy, but for non-signage devices then points its cabinetGroups at the
        // working copy's own list, so both devices share those group objects.
        MdcDataStore.selectedSbox = currentSbox.copySelectedDevice()
        if (!currentSbox.isSignage)
            MdcDataStore.selectedSbox.cabinetGroups = currentSbox.cabinetGroups
        newDisplayViewModel._listSbox.let {
            it.clear()
            it.add(currentSbox)
        }
        mainActivity.showDialogLoadingData()
        // The manual-layout path hands the list to the activity-scoped view model instead of
        // writing video-wall or group IPs to the database. The existSettings write (non-LCD only),
        // the name update and syncConnectedDevices run on both paths before navigating up.
        if (isManualLayoutSetting == true) {
            updateSboxDataAfterEditInManualSettingLayout()
        } else {
            if (currentSbox.isLcdVw)
                viewModel.updateVWDeviceToDB(currentSbox)
            else
                currentSbox.cabinetGroups.forEach {
                    viewModel.updateCabinetGroupIpToDB(it)
                }
        }

        //update exist setting
        if (!currentSbox.isLCDType)
            viewModel.updateSboxExistSettings(currentSbox.id, currentSbox.existSettings)

        //update name
        viewModel.updateSboxName(currentSbox.id, currentSbox.name)
        MdcDataStore.syncConnectedDevices(currentSbox)
        mainActivity.hideDialogLoadingData()
        backListener()
    }

    private fun showDialogConnectErr(errMessage: String = "") {
        // A new dialog is built on every call, so isShowing is false and it is always shown.
        // Counters are reset and currentJob is cancelled right away, not when Close is pressed.
        createDialogConnectErr(errMessage).let {
            if (!it.isShowing) {
                it.show()
                resetDataConnect()
            }
        }
    }

    internal fun setDefaultCabinetLayout(
        scope: CoroutineScope,
        sbox: Sbox,
        onDoneArrangement: () -> Unit
    ) {
        // Runs the layout setup on Dispatchers.IO inside the caller's scope, and onDoneArrangement
        // is passed straight through to NewDisplayViewModel.
        scope.launch {
            val model = newDisplayViewModel
            withContext(Dispatchers.IO) {
                model.setDefaultCabinetLayout(sbox, onDoneArrangement)
            }
        }
    }

    private fun resetDataConnect() {
        step2ViewModel.run {
            resetNumAndTotalCabinet()
            postLiveDataCabinetCount(0)
        }
        // Stops work under the current job; the next read of currentJob creates a new job.
        currentJob.cancel()
    }

    private fun createDialogConnectErr(message: String = ""): AlertDialog {
        var actualMessage = message
        if (message.isEmpty())
            actualMessage = getString(R.string.unconnected_popup)
        // Close zeroes the cabinet counters and progressCabinet, posts 0, and asks step2ViewModel
        // to reset every Sbox before dismissing.
        return AlertDialog.Builder(activity)
            .setTitle("Connection Failed")
            .setMessage(actualMessage)
            .setPositiveButton(getString(R.string.COM_SID_CLOSE)) { dialog, _ ->
                step2ViewModel.run {
                    resetNumAndTotalCabinet()
                    postLiveDataCabinetCount(0)
                    progressCabinet = 0
                    postLiveDataCabinetCount(progressCabinet)
                }
                resetConnection()
                dialog.dismiss()
            }
            .create()
    }

    private fun resetConnection() {
        step2ViewModel.resetAllSbox()

    }

    private fun updateSboxDataAfterEditInManualSettingLayout() {
        // Assigns the fragment-scoped list by reference, so both view models hold the same list,
        // then asks the activity-scoped one to post it.
        newDisplayViewModelByActivityScope._listSbox = newDisplayViewModel._listSbox
        newDisplayViewModelByActivityScope.postResultList()
    }

    internal fun ipWatcherListener() {
        // Passed to CabinetGroupAdapter so each IP edit re-evaluates the OK button.
        viewModel.setEnableNextButton(isAbleNext)
    }

    private fun showSetupDialog() {
        // Shows the step-2 progress sheet. Its first callback does nothing, and the second zeroes
        // the cabinet counters and calls viewModel.cancel.
        BottomSheetDialogHandler.showProgressDialogStep2(childFragmentManager, {

        }) {
            step2ViewModel.run {
                resetNumAndTotalCabinet()
                postLiveDataCabinetCount(0)
            }
            viewModel.cancel()
        }
    }

    private fun editSboxName() {
        // The new name goes into currentSbox and the header text, and isAbleNext then compares it
        // with the stored name.
        currentSbox?.let { sbox ->
            BottomSheetDialogHandler.showEditTextDialog(
                childFragmentManager,
                getString(R.string.COM_SID_EDIT_NAME_KR_EDIT_CH_NAME),
                getString(R.string.LFD_SID_B2BMO_CBAUG_ENTER_A_NAME_FOR_THIS_DEVICE),
                sbox.name
            ) { newName ->
                binding.layoutEditConnectionContent.layoutSBox.tvTitleDeviceName.text =
                    newName
                sbox.name = newName
                viewModel.setEnableNextButton(isAbleNext)
            }
        }
    }

    private fun initDataByModelType(
        sbox: Sbox,
        currentList: MutableList<CabinetGroupType>,
        indexOfGroup: Int
    ) {

        val groupList: MutableList<CabinetGroup> = mutableListOf()

        val orderList: MutableList<CabinetGroup> = mutableListOf()
        // For IP_8K and IP_4K_PILLAR, stored groups can repeat an idOf8kModel. Only the first
        // group per id is kept, e.g. ids 1, 1, 2, 2 reduce to 1 and 2.
        if (sbox.modelType == ModelType.IP_8K || sbox.modelType == ModelType.IP_4K_PILLAR) {
            val uniqueList = mutableListOf<CabinetGroup>()
            val seen = mutableSetOf<Int>()
            sbox.cabinetGroups.forEach { cabinet ->
                if (seen.add(cabinet.idOf8kModel)) {
                    uniqueList.add(cabinet)
                }
            }
            orderList.addAll(uniqueList)
        } else {
            orderList.addAll(sbox.cabinetGroups)
        }
        // The prefix is the device IP up to and including its last dot, e.g. a.b.c.d gives
        // "a.b.c.", and prefills new rows. An IP with no dot gives an empty prefix.
        val subNetMask = sbox.ip.substring(
            0,
            sbox.ip.lastIndexOf(".") + 1
        )
        // Builds exactly indexOfGroup rows. If isIndexExist matches, the first group in
        // sbox.cabinetGroups whose index equals the row index is reused. Otherwise a placeholder
        // is named from cabinet_group_format with number index+1.
        for (index in 0 until indexOfGroup) {
            if (isIndexExist(index, orderList, sbox.modelType)) {
                val existCabinetGroup =
                    sbox.cabinetGroups.first { it.index == index }
                groupList.add(existCabinetGroup)
            } else {
                val cabinetGroup = CabinetGroup(
                    name = String.format(
                        Locale.getDefault(),
                        getString(R.string.cabinet_group_format),
                        index + 1
                    ),
                    ip = subNetMask,
                    index = index
                )
                groupList.add(cabinetGroup)
            }
        }

        createGroupTypeList(
            cabinetGroupTypes = currentList, cabinetGroups = groupList,
            modelType = sbox.modelType
        )
        // The renumbering checks currentSbox, not the sbox argument; from initDeviceList both are
        // the same object.
        if (currentSbox?.modelType == ModelType.IP_8K || currentSbox?.modelType == ModelType.IP_4K_PILLAR)
            updateDataFor8kModel(currentList)
    }

    private fun createGroupTypeList(
        cabinetGroupTypes: MutableList<CabinetGroupType>,
        cabinetGroups: MutableList<CabinetGroup>,
        modelType: Int
    ) {
        cabinetGroups.forEach { cabinetGroup ->
            val index = cabinetGroup.index
            // Each row keys on its group's index and carries the shared modelType.
            cabinetGroupTypes.add(
                CabinetGroupType(index, modelType, cabinetGroup)
            )
        }
    }

    private fun initDataLCDVWModel(sbox: Sbox) {

        // closeVWDeviceConnection runs before any panel setup.
        viewModel.closeVWDeviceConnection(sbox)
        // Cable 1 selects RJ45 and adopts the device's groups as listVWDevices. Other cables
        // select RS232, turn the first group's ids into strings, e.g. [5, 6, 7] gives "5", "6" and
        // "7", and restore the auto-id checkbox.
        when (sbox.cableType) {
            1 -> {
                rbRJ45.isChecked = true
                rbRS232.isChecked = false
                layoutLanRJ45.visible()
                layoutRS232.gone()
                listVWDevices = sbox.cabinetGroups
            }

            else -> {
                rbRS232.isChecked = true
                rbRJ45.isChecked = false
                layoutLanRJ45.gone()
                layoutRS232.visible()
                listIds =
                    sbox.cabinetGroups[0].listVWDeviceIds.map { it.toString() }.toMutableList()
                cbAutoSetID.isChecked = sbox.isAutoId
            }
        }
        // Both adapters are created for either cable, so a later radio switch can notify either
        // one.
        lanCableAdapter =
            LanCableAdapter(listVWDevices, requireContext(), ::updateVWDevices)
        rvLanRJ45.init(1, lanCableAdapter)

        rs232CableAdapter =
            Rs232CableAdapter(listIds, matrixSize, ::updateListIds)

        rvRangeId.init(1, rs232CableAdapter)
        // Once initListener has attached the watchers, setting this text runs checkMatrixSize and
        // rebuilds the list for the current cable type.
        etRows.setText(sbox.matrixRows.toString())
        etCols.setText(sbox.matrixCols.toString())
    }

    private fun updateDataFor8kModel(currentList: MutableList<CabinetGroupType>) {
        // The first pass renumbers rows 0 to n-1, renames them from cabinet_group_format and
        // empties their forward/backward lists.
        var cabinetIndex = 0

        currentList.onEach {
            it.cabinetGroup.let { cabinetGroup ->
                cabinetGroup.index = cabinetIndex
                cabinetGroup.name =
                    String.format(
                        Locale.getDefault(),
                        getString(R.string.cabinet_group_format),
                        cabinetIndex + 1
                    )
                cabinetGroup.cabinetGroupForB.clear()
                cabinetIndex++
            }
        }
        // Stored groups are bucketed by name, and each row takes the stored groups whose name
        // equals its new name, converted to TypeForB entries.
        val cabinetMap =
            currentSbox?.cabinetGroups?.groupBy { it.name }

        currentList.forEach { cabinetGroupType ->
            val data =
                cabinetMap?.entries?.filter { it.key == cabinetGroupType.cabinetGroup.name }
                    ?.flatMap { it.value }?.toMutableList()
            val listTypeForBValid =
                data?.toMutableList()?.takeIf { it.isNotEmpty() }
                    ?.map {
                        TypeForB(
                            it.name,
                            it.ip,
                            it.index,
                            it.idOf8kModel,
                            it.typeIp ?: "",
                            it.autoIdAndPosition,
                            it.listCabinet.size
                        )
                    }?.toMutableList()
            // A single stored entry is padded with the first default entry. sortBy orders by
            // typeIP text ascending, so a "b" entry goes before an "f" one. A row with no stored
            // entries gets getTypeListDefaults.
            val finalList = if (!listTypeForBValid.isNullOrEmpty()) {
                if (listTypeForBValid.size == 1) {
                    listTypeForBValid.add(
                        cabinetGroupType.cabinetGroup.getTypeListDefaults().first()
                    )
                    if (listTypeForBValid[0].typeIP == "b" && listTypeForBValid.size > 1)
                        listTypeForBValid.sortBy { it.typeIP }
                } else if (listTypeForBValid.size > 1) {
                    listTypeForBValid.sortBy { it.typeIP }
                }
                listTypeForBValid
            } else {
                cabinetGroupType.cabinetGroup.getTypeListDefaults()
            }
            cabinetGroupType.cabinetGroup.cabinetGroupForB.addAll(finalList)
        }
        val listCabinets: MutableList<CabinetGroup> =
            currentList.map { it.cabinetGroup }.toMutableList()

        // The second pass numbers every forward/backward entry across all rows from 0 to m-1. For
        // two entries per row, row 1 holds positions 0 and 1 and row 2 holds 2 and 3.
        val listTypeForB = listCabinets.flatMap { it.cabinetGroupForB }
        listTypeForB.onEachIndexed { index, typeForB ->
            typeForB.index = index
        }

        val listCabinet = currentList.map { it.cabinetGroup }
        // Each row gets idOf8kModel equal to its position plus 1. Its entries take that id and the
        // row name, and are relabelled "f" at even positions and "b" at odd positions, whatever
        // typeIP they had before.
        listCabinet.onEachIndexed { index, cabinetGroup ->
            cabinetGroup.idOf8kModel = index + 1
            cabinetGroup.cabinetGroupForB.forEach {
                it.typeIP = if (it.index % 2 == 0) "f" else "b"
                it.id = cabinetGroup.idOf8kModel
                it.name = cabinetGroup.name
            }
        }
    }

    /**
     * Types 4 and 5 match the row index against idOf8kModel; other types match it against the
     * group's index. For example, row 2 matches a type-4 group with idOf8kModel 2 or another
     * type's group with index 2.
     */
    private fun isIndexExist(
        index: Int,
        groupList: MutableList<CabinetGroup>,
        modelType: Int
    ): Boolean {
        var isExisted = false

        for (item in groupList) {
            when (modelType) {
                4, 5 -> {
                    if (index == item.idOf8kModel) {
                        isExisted = true
                        break
                    }
                }

                else -> {
                    if (index == item.index) {
                        isExisted = true
                        break
                    }
                }
            }
        }
        return isExisted
    }

    private fun resetHeightRecyclerView(currentList: MutableList<CabinetGroupType>) {
        // Dispatchers.Main posts the loop as a later main-thread message, so the change notices
        // for every row arrive after the adapter has been attached.
        lifecycleScope.launch(Dispatchers.Main) {
            repeat(currentList.size) {
                adapter.notifyItemChanged(it)
            }
        }
    }

    private fun initListener() {
        binding.layoutEditConnectionContent.layoutSBox.layoutSBox.setOnClickListener {
            editSboxName()
        }
        // Reload writes existSettings into the copy and dims the group list and I/G controls; new
        // restores them.
        binding.layoutEditConnectionContent.rgLayout.setOnCheckedChangeListener { group, checkedId ->
            currentSbox!!.existSettings = checkedId == R.id.rbReload
            handleDimWithConnectExistSetting(checkedId == R.id.rbReload)
        }

        // Video walls get their first OK state here. Other devices get it from
        // handleDimWithConnectExistSetting in initDeviceList.
        if (currentSbox!!.modelType == ModelType.LCD_VW)
            viewModel.setEnableNextButton(
                isAbleNext
            )

        // Expand all puts every registered row into selectedItems as expanded, or removes every
        // row when isExpandAll reports all are open.
        binding.layoutEditConnectionContent.expandAll.setOnClickListener {
            if (!isExpandAll) {
                listIdItemExpand.forEach {
                    adapter.selectedItems?.put(it, true)
                }
            } else {
                listIdItemExpand.forEach {
                    adapter.selectedItems?.delete(it)
                }
            }
            adapter.notifyDataSetChanged()
        }

        binding.bottomButton.buttonCancel.setOnClickListener {
            backListener()
        }

        binding.bottomButton.buttonOk.setOnClickListener {
            handleEditConnection()
        }

        // Switching cable type rebuilds the device list for the new type from the current
        // matrixSize before redrawing and re-checking OK.
        rbRJ45.setOnClickListener {
            layoutLanRJ45.visible()
            layoutRS232.gone()
            vwDeviceAsSbox.cableType = 1
            initIpListByMatrixSize(
                vwDeviceAsSbox.ip,
                matrixSize
            )
            lanCableAdapter.notifyDataSetChanged()
            viewModel.setEnableNextButton(isAbleNext)
        }

        rbRS232.setOnClickListener {
            layoutLanRJ45.gone()
            layoutRS232.visible()
            vwDeviceAsSbox.cableType = 0
            initIpListByMatrixSize(
                vwDeviceAsSbox.ip,
                matrixSize
            )
            rs232CableAdapter.notifyDataSetChanged()
            handleDimRs232(cbAutoSetID.isChecked)
            viewModel.setEnableNextButton(isAbleNext)
        }

        // matrixSize is recomputed from the fields first. Checking asks for confirmation because
        // all current ids will be reset: Continue keeps auto id and Cancel unchecks it. In both
        // cases the starting-id text (or "1" if empty) is stored, the id controls are dimmed, the
        // list is rebuilt and OK is re-checked. Unchecking does the same without a dialog.
        cbAutoSetID.setOnClickListener {
            Log.d(TAG, "cbAutoSetID: isChecked = ${cbAutoSetID.isChecked}")
            matrixSize = etRows.text.toString().toInt() * etCols.text.toString().toInt()
            if (cbAutoSetID.isChecked) {
                DialogHandler.showTwoButtonDialog(
                    requireActivity(),
                    requireActivity().resources.getString(R.string.LFD_SID_SSA_CEJAN_IF_YOU_SELECT_AUTO_SET_IDS_ALL_CURRENT_IDS_ON_THE_VIDEO_WALL_WILL_BE_RESET),
                    requireActivity().resources.getString(R.string.COM_DID_MAIN_NOTICE_KR_POPUP),
                    requireActivity().resources.getString(R.string.LFD_RECOVERY_CANCEL),
                    requireActivity().resources.getString(R.string.COM_MIS_BUTTON_CONTINUE_P)
                ) { isPositive ->
                    if (isPositive) {
                        setStartingId(
                            true,
                            startId = etStartingId.text.toString().ifEmpty { "1" })
                    } else {
                        cbAutoSetID.isChecked = false
                        setStartingId(
                            false,
                            startId = etStartingId.text.toString().ifEmpty { "1" })
                    }
                    handleDimRs232(cbAutoSetID.isChecked)
                    initIpListByMatrixSize(
                        vwDeviceAsSbox.ip,
                        matrixSize
                    )
                    rs232CableAdapter.notifyDataSetChanged()
                    viewModel.setEnableNextButton(isAbleNext)
                }
            } else {
                setStartingId(
                    false,
                    startId = etStartingId.text.toString().ifEmpty { "1" })
                handleDimRs232(cbAutoSetID.isChecked)
                initIpListByMatrixSize(
                    vwDeviceAsSbox.ip,
                    matrixSize
                )
                rs232CableAdapter.notifyDataSetChanged()
                viewModel.setEnableNextButton(isAbleNext)
            }
        }

        // Removing first means each watcher is attached at most once to its field.
        etStartingId.removeTextChangedListener(startingIdTextWatcher)
        etStartingId.addTextChangedListener(startingIdTextWatcher)

        etRows.removeTextChangedListener(rowsTextWatcher)
        etRows.addTextChangedListener(rowsTextWatcher)

        etCols.removeTextChangedListener(colsTextWatcher)
        etCols.addTextChangedListener(colsTextWatcher)
        etCols.onFocusChangeListener = colsOnFocusChange
        etRows.onFocusChangeListener = rowsOnFocusChange

        // Each tap launches a main-thread coroutine that shows the popup under the tapped row.
        binding.layoutEditConnectionContent.layoutSBox.rlSelectIGResolution.setOnClickListener { view ->
            CoroutineScope(Dispatchers.Main).launch {
                popupIGResolutionWindow.showAsDropDown(view)
            }
        }

        binding.layoutEditConnectionContent.layoutSBox.layoutIGOrder.setOnClickListener { view ->
            CoroutineScope(Dispatchers.Main).launch {
                popupIGOrderWindow.showAsDropDown(view)
            }
        }

        // Toggling I/G IP updates the copy, enables the resolution selector only if the checkbox
        // is also enabled, re-checks OK and redraws the rows.
        binding.layoutEditConnectionContent.layoutSBox.cbUseIGIP.setOnCheckedChangeListener { _, isChecked ->
            currentSbox?.enableIgIP = isChecked
            igEnableChecking()
            viewModel.setEnableNextButton(isAbleNext)
            adapter.notifyDataSetChanged()
        }
    }

    private fun igEnableChecking() {
        // The selector is usable only when I/G IP is both checked and enabled, so the reload
        // dimming, which disables the checkbox, also locks it.
        if (binding.layoutEditConnectionContent.layoutSBox.cbUseIGIP.isChecked && binding.layoutEditConnectionContent.layoutSBox.cbUseIGIP.isEnabled) {
            binding.layoutEditConnectionContent.layoutSBox.rlSelectIGResolution.apply {
                isEnabled = true
                alpha = 1f
            }
        } else
            binding.layoutEditConnectionContent.layoutSBox.rlSelectIGResolution.apply {
                alpha = 0.3f
                isEnabled = false
            }
    }

    private fun updateVWView() {
        // The RS232 adapter gets the new panel count before both adapters redraw.
        rs232CableAdapter.setMatrix(matrixSize)
        lanCableAdapter.notifyDataSetChanged()
        rs232CableAdapter.notifyDataSetChanged()
    }

    private fun checkMatrixSize() {
        // A 1x1 entry is left as typed and the device is not updated. Otherwise each side is
        // capped at 15 and 0 becomes 1, then rows, cols and matrixSize are stored and the list
        // rebuilt. For example, 20 rows by 3 cols becomes 15x3 with matrixSize 45.
        if (etCols.text.toString()
                .toInt() == 1 && etRows.text.toString().toInt() == 1
        ) return
        // Each setText here fires the row or col watcher again, which re-enters this method with
        // the corrected text.
        if (etCols.text.toString().toInt() > 15) etCols.setText(String.format("%d", 15))
        if (etRows.text.toString().toInt() > 15) etRows.setText(String.format("%d", 15))
        if (etCols.text.toString().toInt() == 0 || etCols.text.toString().isEmpty()) {
            etCols.setText(String.format("%d", 1))
        }
        if (etRows.text.toString().toInt() == 0 || etRows.text.toString().isEmpty()) {
            etRows.setText(String.format("%d", 1))
        }
        vwDeviceAsSbox.matrixRows = etRows.text.toString().toInt()
        vwDeviceAsSbox.matrixCols = etCols.text.toString().toInt()
        matrixSize = etRows.text.toString().toInt() * etCols.text.toString().toInt()
        initIpListByMatrixSize(vwDeviceAsSbox.ip, matrixSize)
    }

    /**
     * Auto id dims the id-range list and blocks its touches while enabling the starting-id field;
     * manual ids do the reverse. The flag is also stored in vwDeviceAsSbox.isAutoId.
     */
    internal fun handleDimRs232(isChecked: Boolean) {
        val getDelayView =
            layoutRS232.findViewById<ConstrainLayoutCustomView>(R.id.clLayoutRangeId)

        if (isChecked) {
            getDelayView.apply {
                alpha = 0.3f
                isEnabled = false
                setCancelInterceptEvent(true)
            }
            etStartingId.isEnabled = true
            etStartingId.alpha = 1f

        } else {
            getDelayView.apply {
                alpha = 1f
                isEnabled = true
                setCancelInterceptEvent(false)
            }
            etStartingId.isEnabled = false
            etStartingId.alpha = 0.3f
        }
        vwDeviceAsSbox.isAutoId = isChecked
    }

    internal fun setStartingId(isAutoId: Boolean, startId: String) {
        // The field is written first, which fires startingIdTextWatcher once it is attached.
        // startId must be numeric, because toInt throws otherwise.
        etStartingId.setText(startId)
        when (isAutoId) {
            true -> {
                vwDeviceAsSbox.startingId = startId.toInt()
                vwDeviceAsSbox.isAutoId = true
            }

            else -> {
                vwDeviceAsSbox.startingId = startId.toInt()
                vwDeviceAsSbox.isAutoId = false
            }
        }
    }

    private fun handleEditConnection() {
        // Shows the progress sheet before connecting. Results come back through the observers set
        // in initObservers.
        showSetupDialog()

        currentSbox?.let { sbox ->
            sbox.existSettings = binding.layoutEditConnectionContent.rbReload.isChecked

            // The start log names the connection kind for each modelType; any other type logs no
            // start line.
            when (sbox.modelType) {
                1 -> {
                    SLog.addLogMonitoring("Communications", resources.getString(R.string.edit_connection_start, resources.getString(R.string.withoutIP)), sbox.ip)
                }
                2 -> {
                    SLog.addLogMonitoring("Communications", resources.getString(R.string.edit_connection_start, resources.getString(R.string.LFD_SID_PCSW_CBMAR_WITH_CABINET_IP_2K)), sbox.ip)
                }
                3 -> {
                    SLog.addLogMonitoring("Communications", resources.getString(R.string.edit_connection_start, resources.getString(R.string.LFD_SID_PCSW_CBMAR_WITH_CABINET_IP_4K)), sbox.ip)
                }
                4 -> {
                    SLog.addLogMonitoring("Communications", resources.getString(R.string.edit_connection_start, resources.getString(R.string.withIP8K)), sbox.ip)
                }
                5 -> {
                    SLog.addLogMonitoring("Communications", resources.getString(R.string.edit_connection_start, resources.getString(R.string.withIP4KPillar)), sbox.ip)
                }
                6 -> {
                    SLog.addLogMonitoring("Communications", resources.getString(R.string.edit_connection_start, resources.getString(R.string.LFD_SID_PCSW_CCAPR_ALL_IN_ONE)), sbox.ip)
                }
                7 -> {
                    SLog.addLogMonitoring("Communications", resources.getString(R.string.edit_connection_start, resources.getString(R.string.LFD_SID_SSA_CEJAN_LCD_V_M)), sbox.ip)
                }
            }

            // Reload rebuilds cabinetGroups from the rows and connects only after
            // getMasterCabinetIP calls back. New uses connectWithVWDevice for video walls, applies
            // signage directly and otherwise uses connectWithSbox.
            if (binding.layoutEditConnectionContent.rbReload.isChecked) {
                sbox.existSettings = true
                sbox.cabinetGroups = cabinetGroupTypeList.map { it.cabinetGroup }.toMutableList()
                step2ViewModel.getMasterCabinetIP(
                    sbox.existSettings,
                    sbox
                ) {
                    viewModel.connectWithSbox(
                        step2ViewModel,
                        sbox,
                        cabinetGroupTypeList
                    )
                }
            } else {
                sbox.existSettings = false
                if (sbox.isLcdVw)
                    viewModel.connectWithVWDevice(
                        step2ViewModel,
                        sbox,
                        vwDeviceAsSbox
                    )
                else
                    if (sbox.isSignage)
                        applyNewConnection(currentSbox!!)
                    else
                        viewModel.connectWithSbox(
                            step2ViewModel,
                            sbox,
                            cabinetGroupTypeList
                        )
            }

            // The end line is logged once the branch above returns.
            SLog.addLogMonitoring("Communications", resources.getString(R.string.edit_connection_end), sbox.ip)
        }
    }

    private fun backListener() {
        // Navigates up through the master fragment's controller when this fragment sits two levels
        // below a MasterFragment, otherwise through its own. requireParentFragment throws if
        // either parent is missing.
        if (requireParentFragment().requireParentFragment() is MasterFragment)
            findNavFromMaster().navigateUp()
        else
            findNavController().navigateUp()
    }

    private fun handleDimWithConnectExistSetting(isChecked: Boolean) {
        // Reload dims the group list, blocks its touches and locks the I/G IP controls. New
        // restores them and enables the resolution selector only while I/G IP is checked.
        if (isChecked) {
            binding.layoutRv.apply {
                alpha = 0.3f
                setCancelInterceptEvent(true)
            }
            binding.layoutEditConnectionContent.layoutSBox.layoutIGIP.apply {
                isEnabled = false
            }
            binding.layoutEditConnectionContent.layoutSBox.cbUseIGIP.apply {
                alpha = 0.3f
                isEnabled = false
            }
            binding.layoutEditConnectionContent.layoutSBox.rlSelectIGResolution.apply {
                alpha = 0.3f
                isEnabled = false
            }
        } else {
            binding.layoutRv.apply {
                alpha = 1f
                setCancelInterceptEvent(false)
            }
            binding.layoutEditConnectionContent.layoutSBox.layoutIGIP.apply {
                alpha = 1f
                isEnabled = true
            }
            binding.layoutEditConnectionContent.layoutSBox.cbUseIGIP.apply {
                alpha = 1f
                isEnabled = true
            }
            if (binding.layoutEditConnectionContent.layoutSBox.cbUseIGIP.isChecked) {
                binding.layoutEditConnectionContent.layoutSBox.rlSelectIGResolution.apply {
                    alpha = 1f
                    isEnabled =
                        binding.layoutEditConnectionContent.layoutSBox.cbUseIGIP.isChecked
                }
            } else {
                binding.layoutEditConnectionContent.layoutSBox.rlSelectIGResolution.apply {
                    alpha = 0.3f
                    isEnabled = false
                }
            }
        }
        // Every dim change re-checks OK, and initDeviceList relies on this for the first OK state
        // of non-video-wall devices.
        viewModel.setEnableNextButton(isAbleNext)
    }

    internal fun updateExpandTitle(isExpand: Boolean) {
        // Called by the adapter. The label offers the opposite action, e.g. Collapse all while
        // every row is expanded.
        isExpandAll = if (isExpand) {
            binding.layoutEditConnectionContent.expandAll.text =
                getString(R.string.LFD_SID_B2BMO_CBAUG_COLLAPSE_ALL)
            true
        } else {
            binding.layoutEditConnectionContent.expandAll.text =
                getString(R.string.LFD_SID_B2BMO_CBAUG_EXPAND_ALL)
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Cancels the current job and every coroutine launched under it, such as a pending
        // applyNewConnection.
        currentJob.cancel()
    }
}
