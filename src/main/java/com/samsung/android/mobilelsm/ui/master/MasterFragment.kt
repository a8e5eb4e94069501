/*
 * Hosts a nested navigation graph for one settings screen, chosen by name, above a collapsible
 * header that lists the sboxes and sbox groups the user can target. onViewCreated binds the view,
 * reads the arguments, observes loading state, wires listeners and builds the graph, then asks
 * MasterViewModel.initDataList to load devices. Its callback fills mSBoxList and mGroupSBoxList,
 * narrows them to what the current child screen supports, updates the header and creates the two
 * target adapters. When the user picks a device, updateDataWhenSelectDevice looks up the child by
 * fragmentName and tells it to reload. The current selection lives in the global MdcDataStore.
 * initGraph must run before anything that reads nestedNavHostFragment.
 */
package com.samsung.android.mobilelsm.ui.master

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.databinding.FragmentMasterBinding
import com.samsung.android.mobilelsm.listener.ExpandCollapseListener
import com.samsung.android.mobilelsm.listener.ViewCallback
import com.samsung.android.mobilelsm.ui.allsettings.AllSettingsFragment
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.CabinetCalibrationFragment
import com.samsung.android.mobilelsm.ui.calibration.edgecorrection.EdgeCorrectionFragment
import com.samsung.android.mobilelsm.ui.clarity.PictureClaritySettingsFragment
import com.samsung.android.mobilelsm.ui.colorSpace.ColorSpaceFragment
import com.samsung.android.mobilelsm.ui.colorSpace.ColorSpaceViewModel
import com.samsung.android.mobilelsm.ui.common.adapter.device.GroupSboxTargetAdapter
import com.samsung.android.mobilelsm.ui.common.adapter.device.SboxTargetAdapter
import com.samsung.android.mobilelsm.ui.editconnection.EditConnectionFragment
import com.samsung.android.mobilelsm.ui.fulllist.FullListFragment
import com.samsung.android.mobilelsm.ui.homecontent.testpattern.TestPatternFragment
import com.samsung.android.mobilelsm.ui.inputsignalplus.InputSignalPlusFragment
import com.samsung.android.mobilelsm.ui.ledframerate.LEDFrameRateFragment
import com.samsung.android.mobilelsm.ui.ledpicturesize.LedPictureSizeFragment
import com.samsung.android.mobilelsm.ui.master.data.FragmentDestination
import com.samsung.android.mobilelsm.ui.messagedisplay.MessageDisplayFragment
import com.samsung.android.mobilelsm.ui.multilink.MultiLinkHDRFragment
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetFragment
import com.samsung.android.mobilelsm.ui.resetsbox.ResetSboxFragment
import com.samsung.android.mobilelsm.ui.search.SearchFragment
import com.samsung.android.mobilelsm.ui.swupdate.cabinet.SWUpdateCabinetFragment
import com.samsung.android.mobilelsm.ui.swupdate.sbox.SWUpdateFragment
import com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalFragment
import com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalViewModel
import com.samsung.android.mobilelsm.ui.whitebalance.WhiteBalanceFragment
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
import com.samsung.android.mobilelsm.utils.ext.showToast
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

/**
 * Container screen with a toolbar, a header showing the selected device, and expandable target
 * lists over a child NavHostFragment; the child screen reaches back into it through the internal
 * and public members.
 */
class MasterFragment : Fragment(R.layout.fragment_master) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; the non-null binding getter throws if it
     * is read outside that window, for example from a late callback.
     */
    private var _binding: FragmentMasterBinding? = null
    private val binding get() = _binding!!
    /**
     * Both adapters are created in initView and nulled in onDestroyView. Code that can run before
     * initView uses the nullable fields with safe calls, not the throwing getters.
     */
    private var _groupSboxTargetAdapter: GroupSboxTargetAdapter? = null
    internal val groupSboxTargetAdapter get() = _groupSboxTargetAdapter!!

    private var _sboxTargetAdapter: SboxTargetAdapter? = null
    internal val sboxTargetAdapter get() = _sboxTargetAdapter!!

    /**
     * Activity-scoped, so the device lists and expand state are shared with other fragments of the
     * same activity; the two viewModels() below live only as long as this fragment.
     */
    internal val viewModel: MasterViewModel by activityViewModels()
    private val newDisplayViewModel: NewDisplayViewModel by activityViewModels()
    private val colorSpaceViewModel: ColorSpaceViewModel by viewModels()
    private val systemRestartIntervalViewModel: SystemRestartIntervalViewModel by viewModels()

    /**
     * Chooses the start destination in initGraph and the branch in updateDataWhenSelectDevice. It
     * is overwritten by setupToolbar, updateToolBarName, handleSearch and setFragmentName, so it
     * follows the child screen currently shown.
     */
    private var fragmentName = ""
    private var isFromManualSetLayout = false
    private lateinit var fragmentNavController: NavController
    /**
     * A single job whose children are the loading-dialog coroutines started from onViewCreated.
     */
    private var _job: CompletableJob = Job()

    /**
     * A cancelled Job cannot accept new children, so a fresh one replaces it before it is handed
     * out again.
     */
    private fun getJob(): CompletableJob {
        if (_job.isCancelled) {
            _job = Job()
        }
        return _job
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentMasterBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@MasterFragment
            vm = viewModel
        }
        val mainActivity = getMainActivity()
        // The dialog scope ends when either the activity lifecycle ends or the job is cancelled.
        mainActivity.createDialogLoading(mainActivity.lifecycleScope + getJob())
        Log.d(TAG, "onViewCreated")
        // Arguments must be read before initGraph, which needs fragmentName. initGraph must come
        // before initDeviceData, whose callback reads the child fragment manager of
        // nestedNavHostFragment.
        getArgumentsData()
        initObserver()
        initEventListener()
        initGraph()
        initDeviceData()
    }

    /**
     * Header listener: expanding shows a "select device" prompt, and collapsing restores the name
     * and icons of the current selection.
     */
    private var expandCallback = object : ExpandCollapseListener {

        override fun onExpandCollapse(status: Boolean, type: String) {
            super.onExpandCollapse(status, type)
            viewModel.setExpandTarget(status)
            binding.headerStatus.run {
                if (status) {
                    setTitle(getString(R.string.LFD_SID_PCSW_CCAPR_SELECT_DEVICE))
                } else {
                    // isStatusCabinetGroup decides whether the cabinet group or the sbox is shown,
                    // so it must be set before the header collapses.
                    setTitle(
                        if (MdcDataStore.isStatusCabinetGroup)
                            MdcDataStore.selectedCabinetGroup.nameForDisplay
                        else MdcDataStore.selectedSbox.nameForDisplay
                    )
                    setImgLeft(
                        if (MdcDataStore.isStatusCabinetGroup)
                            MdcDataStore.selectedCabinetGroup.iconCabinetGroup
                        else MdcDataStore.selectedSbox.iconSbox
                    )
                    setImgSubLeft(
                        if (MdcDataStore.isStatusCabinetGroup)
                            MdcDataStore.selectedCabinetGroup.iconStatus
                        else MdcDataStore.selectedSbox.iconStatus
                    )
                }
            }
        }
    }
    /**
     * Receives item events from both target adapters.
     */
    private val viewCallback: ViewCallback = MasterFragmentViewCallback(this)

    private fun initGraph() {
        // The host is declared in fragment_master, so it already exists as a child fragment by
        // onViewCreated.
        nestedNavHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fragmentNavController = nestedNavHostFragment.navController
        binding.title.text = fragmentName
        Log.d(TAG, "navToSubGraph $fragmentName")
        val inflater = fragmentNavController.navInflater
        val navGraphSub = inflater.inflate(R.navigation.nav_sub_graph)
        // Looks up the enum entry whose string resource equals fragmentName. If the argument was
        // that entry's title, the sub graph starts at its fragmentDesId. With no match, the
        // inflated sub graph is never installed on the controller.
        val fragment = FragmentDestination.values().find {
            getString(it.fragmentNameId) == fragmentName
        }
        fragment?.let {
            navGraphSub.setStartDestination(it.fragmentDesId)
            fragmentNavController.graph = navGraphSub
        }
        // Every child navigation collapses the header, so a list opened on one screen never stays
        // open over the next.
        fragmentNavController.addOnDestinationChangedListener { _, _, _ ->
            if (binding.headerStatus.isExpanded()) {
                binding.headerStatus.run {
                    setExpandStatus(false, false)
                    setTitle(
                        if (MdcDataStore.isStatusCabinetGroup)
                            MdcDataStore.selectedCabinetGroup.nameForDisplay
                        else MdcDataStore.selectedSbox.nameForDisplay
                    )
                    setImgLeft(
                        if (MdcDataStore.isStatusCabinetGroup)
                            MdcDataStore.selectedCabinetGroup.iconCabinetGroup
                        else MdcDataStore.selectedSbox.iconSbox
                    )
                    setImgSubLeft(
                        if (MdcDataStore.isStatusCabinetGroup)
                            MdcDataStore.selectedCabinetGroup.iconStatus
                        else MdcDataStore.selectedSbox.iconStatus
                    )
                    showLeftIcon(true)
                    showSubLeftIcon(true)
                    viewModel.setExpandTarget(false)
                }
            } else {
                // When the list was already closed, this branch shows the selected sbox's details,
                // whatever isStatusCabinetGroup holds.
                binding.headerStatus.run {
                    updateSelectedDisplay(
                        MdcDataStore.selectedSbox.iconSbox,
                        MdcDataStore.selectedSbox.iconStatus,
                        MdcDataStore.selectedSbox.nameForDisplay,
                        MdcDataStore.selectedSbox.ip,
                    )
                }
                binding.headerStatus.setExpandStatus(false, true)
                viewModel.setExpandTarget(false)
            }
        }
    }

    /**
     * Switches the global selection mode to cabinet group, so later header refreshes from
     * expandCallback and the destination listener show the group.
     */
    fun updateShowCabinetGroupInTargetDisplay() {
        binding.headerStatus.run {
            MdcDataStore.isStatusCabinetGroup = true
            updateSelectedDisplay(
                MdcDataStore.selectedCabinetGroup.iconCabinetGroup,
                MdcDataStore.selectedCabinetGroup.iconStatus,
                MdcDataStore.selectedCabinetGroup.nameForDisplay,
                MdcDataStore.selectedCabinetGroup.ip,
            )
        }
    }

    /**
     * Forwards the expand state of the target area to the shared view model.
     */
    fun setExpandStatus(status: Boolean) {
        viewModel.setExpandTarget(status)
    }

    /**
     * Without arguments, fragmentName stays empty and the manual-layout flag stays false.
     * Bundle.getBoolean also returns false when the key is absent.
     */
    private fun getArgumentsData() {
        arguments?.let {
            fragmentName = it.getString(FRAGMENT_NAME_KEY).orEmpty()
            isFromManualSetLayout = it.getBoolean("ManualLayoutSetting")
        }
    }

    /**
     * Assigned in initGraph; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var nestedNavHostFragment: NavHostFragment
    /**
     * These exact list instances are handed to the adapters in initView, so changes in place
     * become visible after a notifyDataSetChanged.
     */
    internal val mSBoxList = mutableListOf<Sbox>()
    internal val mGroupSBoxList = mutableListOf<SboxGroup>()
    private var onBackPressedCallback: OnBackPressedCallback? = null

    /**
     * Rebuilds both local lists from the view model. It runs after each load in initDeviceData and
     * each showStatusBar call.
     */
    private fun initSboxListData() {
        mSBoxList.clear()
        mGroupSBoxList.clear()
        // Manual-layout path: the current child must be an EditConnectionFragment, or the cast
        // throws. The view model's sbox list is replaced by the one from NewDisplayViewModel, and
        // both local lists stay empty.
        if (isFromManualSetLayout) {
            val childFragmentManager = nestedNavHostFragment.childFragmentManager
            (childFragmentManager.primaryNavigationFragment as EditConnectionFragment).apply {
                setManualLayoutSettings(isFromManualSetLayout)
            }
            viewModel.sboxList = newDisplayViewModel._listSbox
        } else {
            mSBoxList.apply {
                addAll(viewModel.sboxList)
                forEach { sbox ->
                    sbox.isExpanded = false
                    sbox.isTarget =
                        sbox.ip == MdcDataStore.selectedSbox.ip
                }
            }
            mGroupSBoxList.apply {
                addAll(viewModel.sboxGroupList)
                forEach { group ->
                    group.listSbox.forEach { sbox ->
                        sbox.isExpanded = false
                        sbox.isTarget =
                            sbox.ip == MdcDataStore.selectedSbox.ip
                    }
                }
            }
            // Cabinet groups are hidden by default. Only the edge correction branch of the filter
            // turns them back on. On the first load the adapter does not exist yet, so the safe
            // call skips.
            _sboxTargetAdapter?.showCabinetGroup(false)
            filterDeviceInTargetArea()
        }
    }

    /**
     * Narrows the target lists to what the current child screen can work with, then keeps each
     * grouped sbox out of the flat list.
     */
    private fun filterDeviceInTargetArea() {
        Log.d(TAG, "filterDeviceInTargetArea: Entry")
        val childFragmentManager = nestedNavHostFragment.childFragmentManager
        when (childFragmentManager.primaryNavigationFragment) {
            is EdgeCorrectionFragment -> {
                // When the flat list has no non-LCD sbox, the selected sbox is searched inside the
                // groups. Otherwise it is searched in the flat list. Either way
                // MdcDataStore.selectedSbox is the fallback.
                val sbox = if (mSBoxList.isEmpty() || mSBoxList.all { sbox -> sbox.isLCDType }) {
                    mGroupSBoxList.find { it.listSbox.any { it.ip == MdcDataStore.selectedSbox.ip } }?.listSbox?.find { it.ip == MdcDataStore.selectedSbox.ip }
                        ?: MdcDataStore.selectedSbox
                } else mSBoxList.find { it.ip == MdcDataStore.selectedSbox.ip }
                    ?: MdcDataStore.selectedSbox
                // The list is reduced to this one sbox, expanded, with only the cabinet group
                // whose ip matches the selected group marked as target. The group list is emptied.
                sbox.isTarget = false
                sbox.isExpanded = true
                sbox.cabinetGroups.forEach { group ->
                    group.isTarget = group.ip == MdcDataStore.selectedCabinetGroup.ip
                }
                mGroupSBoxList.clear()
                mSBoxList.clear()
                mSBoxList.add(sbox)
                _sboxTargetAdapter?.showCabinetGroup(true)
            }

            is LedPictureSizeFragment,
            is CabinetCalibrationFragment,
            is MultiLinkHDRFragment -> {
                Log.d(TAG, "CabinetCalibrationFragment: Entry")
                // LED-only screens: LCD sboxes are dropped, and so is any group holding at least
                // one LCD sbox. Example: a group of one LED and one LCD sbox is removed whole.
                mSBoxList.filter { sbox -> !sbox.isLCDType }.let {
                    mSBoxList.clear()
                    mSBoxList.addAll(it)
                }

                mGroupSBoxList.filter { group -> group.listSbox.any { sbox -> sbox.isLCDType }
                    .not() }.let {
                    mGroupSBoxList.clear()
                    mGroupSBoxList.addAll(it)
                }
                Log.d(TAG, "CabinetCalibrationFragment: Entry ${mSBoxList.size} $mGroupSBoxList")
            }

            // These screens keep the device list unchanged
            is SearchFragment,
            is TestPatternFragment,
            is EditConnectionFragment,
            is AllSettingsFragment -> {}

            else -> {
                // Model names load on the IO dispatcher, then the lists are filtered and both
                // adapters refreshed on Main. The group de-duplication below runs right away,
                // before this coroutine finishes.
                lifecycleScope.launch(Dispatchers.IO) {
                    val models = async {
                        loadModelNames()
                    }.await()
                    withContext(Dispatchers.Main) {
                        filterSboxesByModels(models)
                        _sboxTargetAdapter?.notifyDataSetChanged()
                        _groupSboxTargetAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        // Devices that belong to a group are shown only inside their group
        mGroupSBoxList.forEach { group ->
            group.listSbox.forEach { sbox ->
                mSBoxList.removeIf { it.ip == sbox.ip }
            }
        }
        Log.d(TAG, "filterDeviceInTargetArea: End")
    }

    /**
     * The back callback is tied to the view lifecycle, so system back goes through handleBackPress
     * only while this view exists.
     */
    private fun initEventListener() {
        binding.run {
            refreshLayout.setOnRefreshListener {
                onRefresh()
            }
            llTargetDevicesCover.setOnClickListener {
                // Tapping anywhere on the cover expands the header, as a tap on its expand image
                // would.
                binding.headerStatus.expandingView(binding.headerStatus.imgExpand)
            }
        }
        // The callback starts enabled (true), so the system back button is routed through
        // handleBackPress. It is removed automatically with the view lifecycle.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            true
        ) {
            handleBackPress()
        }
    }

    /**
     * Bound from the layout through binding.fragment. Toolbar back first goes to the current
     * child's own back method, so that screen can close its inner state before leaving.
     */
    fun onClickListener(view: View) {
        when (view) {
            binding.btnBack -> {
                val childFragmentManager = nestedNavHostFragment.childFragmentManager
                when (val currentFragment =
                    childFragmentManager.primaryNavigationFragment) {
                    is CabinetCalibrationFragment -> {
                        currentFragment.handleBackPress()
                    }

                    is EdgeCorrectionFragment -> {
                        currentFragment.handleBackPress()
                    }

                    is FullListFragment -> {
                        currentFragment.handleBackPress()
                    }

                    is AllSettingsFragment -> {
                        // All settings is treated as the root of the sub graph, so back leaves
                        // this fragment through the outer nav controller.
                        findNavController().navigateUp()
                    }

                    is WhiteBalanceFragment -> {
                        currentFragment.handleBackPress()
                    }

                    is SystemRestartIntervalFragment -> {
                        currentFragment.backToPreviousFragment()
                    }

                    is SWUpdateFragment -> {
                        currentFragment.handleLeftButtonClick()
                    }

                    is SWUpdateCabinetFragment -> {
                        currentFragment.handleBackPress()
                    }

                    is ColorSpaceFragment -> {
                        currentFragment.handleBackPress()
                    }

                    is ResetSboxFragment -> {
                        currentFragment.backToPreviousFragment()
                    }

                    is ResetCabinetFragment -> {
                        currentFragment.handleBackPress()
                    }

                    is MultiLinkHDRFragment -> {
                        currentFragment.handleBackPress()
                    }

                    is LedPictureSizeFragment -> {
                        currentFragment.backFragment()
                    }

                    is LEDFrameRateFragment -> {
                        currentFragment.backToPreviousFragment()
                    }

                    is InputSignalPlusFragment -> {
                        currentFragment.backFragment()
                    }

                    is MessageDisplayFragment -> {
                        currentFragment.backFragment()
                    }

                    is PictureClaritySettingsFragment -> {
                        currentFragment.handleBackPress()
                    }

                    else -> {
                        // Screens without their own back method fall back to the shared
                        // pop-or-navigate-up behavior.
                        handleBackPress()
                    }
                }
            }

            binding.imgSelect -> {
                handleClickFavorite()
            }

            binding.icSearch -> {
                handleSearch()
            }
        }
    }

    /**
     * The view model passes back a message, and it is shown as a toast.
     */
    fun handleClickFavorite() {
        viewModel.onClickFavoriteIcon {
            it.showToast(requireContext())
        }
    }

    /**
     * fragmentName is set to the search title first, so a later device change reaches
     * SearchFragment.getData. The navigate call needs the current destination to offer this
     * action, or the Navigation library throws IllegalArgumentException.
     */
    private fun handleSearch() {
        fragmentName = getString(R.string.COM_TV_SID_SEARCH)
        MdcDataStore.run {
            // Flags MdcDataStore.requireRefreshSboxData so the sbox data is refreshed.
            requireRefreshSboxData = true
        }
        fragmentNavController.navigate(
            R.id.action_allSettingsFragment_to_searchFragment,
            bundleOf(NAVIGATE_KEY to true)
        )
    }

    /**
     * Pops the child fragment manager if its back stack has entries. Otherwise the outer
     * controller navigates up, leaving this fragment.
     */
    private fun handleBackPress() {
        Log.d(TAG, "handleBackPress ${viewModel.specFromSMC}")
        val childFragmentManager = nestedNavHostFragment.childFragmentManager
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else if (childFragmentManager.backStackEntryCount == 0) {
            findNavController().navigateUp()
        }
    }

    fun showToolBar(show: Boolean) {
        if (show) binding.toolbar.visible() else binding.toolbar.gone()
    }

    /**
     * Called by child screens to set up the toolbar. Showing the favorite icon also loads
     * MdcDataStore.selectedParam into the view model, and the star state is taken from its
     * isSelected.
     */
    fun setupToolbar(
        isShowIconSearch: Boolean = false,
        isShowIconFavorite: Boolean = true,
        isShowIconBack: Boolean = true,
        title: String,
    ) {
        this.fragmentName = title
        binding.title.text = title
        binding.run {
            if (isShowIconSearch) icSearch.visible() else icSearch.gone()
            if (isShowIconFavorite) {
                viewModel.param = MdcDataStore.selectedParam
                viewModel.selectStar = viewModel.param.isSelected
                    imgSelect.visible()
            } else imgSelect.gone()
            if (isShowIconBack) btnBack.visible() else btnBack.gone()
        }
    }

    fun updateToolBarName(fragmentName: String) {
        this.fragmentName = fragmentName
        binding.title.text = fragmentName
    }

    /**
     * Rebuilds and filters the lists before handing them to the adapters, then sets the view
     * model's showTarget.
     */
    fun showStatusBar(show: Boolean) {
        initSboxListData()
        _sboxTargetAdapter?.setItems(mSBoxList)
        _groupSboxTargetAdapter?.setItems(mGroupSBoxList)
        viewModel.showTarget = show
    }

    /**
     * Runs after the device list loads. The lists are built before initView because the adapters
     * wrap them. updateDataWhenSelectDevice is then called with no change flags, so the child
     * reloads without switching device.
     */
    private fun initDeviceData() {
        viewModel.initDataList {
            initSboxListData()
            binding.headerStatus.setExpandStatus(value = false, needInvalidate = false)
            if (MdcDataStore.isStatusCabinetGroup) {
                updateTargetDetailByCabinetGroup(MdcDataStore.selectedCabinetGroup)
            } else updateTargetDetail(MdcDataStore.selectedSbox)

            initObserveSboxStatus(MdcDataStore.selectedSbox)
            initView()
            updateDataWhenSelectDevice()
        }
    }

    /**
     * Both observers set the same status icon, so the later of a lost-connection or canSendCmd
     * update decides what the header shows.
     */
    internal fun initObserveSboxStatus(sbox: Sbox) {
        sbox.run {
            isDeviceLostConnect.observe(viewLifecycleOwner) {
                if (it) {
                    Log.d(TAG, "Device disconnect!!!!")
                    binding.headerStatus.setImgSubLeft(R.drawable.ic_baseline_status_disconnect)
                } else {
                    binding.headerStatus.setImgSubLeft(R.drawable.ic_baseline_status_on)
                }

            }
        }

        viewModel.run {
            canSendCmd.observe(viewLifecycleOwner) {
                if (it) {
                    binding.headerStatus.setImgSubLeft(R.drawable.ic_baseline_status_on)
                } else {
                    binding.headerStatus.setImgSubLeft(R.drawable.ic_baseline_status_disconnect)
                }
            }
        }
    }

    /**
     * Only content not yet handled is acted on. A LOADING state with a non-zero second value
     * passes that value to the dialog. Any other state hides the dialog.
     */
    private fun initObserver() {
        viewModel.dataState.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { state ->
                if (state.first == State.LOADING) {
                    Log.d(TAG, "viewModel.dataState LoadDataState.LOADING")
                    val mainActivity = getMainActivity()
                    if (state.second != 0L) {
                        mainActivity.showDialogLoadingData(state.second)
                    } else {
                        mainActivity.showDialogLoadingData()
                    }
                } else {
                    Log.d(TAG, "viewModel.dataState LoadDataState.DONE")
                    getMainActivity().hideDialogLoadingData()
                }
            }
        }
    }

    /**
     * Pull-to-refresh: the spinner is shown and the connection status reset before the forced
     * reload. Afterwards the header is updated and the adapters notified over the existing lists,
     * without calling initSboxListData again.
     */
    private fun onRefresh() {
        Log.d(TAG, "checkStatus: Entry")
        handleRunning(true)
        viewModel.initDataList(true) {
            if (MdcDataStore.isStatusCabinetGroup) {
                updateTargetDetailByCabinetGroup(MdcDataStore.selectedCabinetGroup)
            } else updateTargetDetail(MdcDataStore.selectedSbox)
            updateListAdapters()
            handleRunning(false)
        }
    }

    /**
     * true starts the refresh spinner and resets the connection status, and false only stops the
     * spinner.
     */
    private fun handleRunning(status: Boolean) {
        Log.d(TAG, "handleRunning: Entry")
        binding.refreshLayout.isRefreshing = status
        if (status) {
            viewModel.resetStatusConnection()
        }
    }

    /**
     * Tells the current child screen that the target changed. The change flags are first stored in
     * MdcDataStore for the child to read. Each branch casts primaryNavigationFragment to the
     * screen that fragmentName names, so the two must agree, and branches that use sbox or
     * cabinetGroup need them non-null.
     */
    internal fun updateDataWhenSelectDevice(
        changeSbox: Boolean = false,
        changeCabinetGroup: Boolean = false,
        sbox: Sbox? = null,
        cabinetGroup: CabinetGroup? = null,
        callRegisterCallBack: Boolean = false
    ) {
        val childFragmentManager = nestedNavHostFragment.childFragmentManager
        MdcDataStore.run {
            requireChangeSbox = changeSbox
            requireChangeCabinetGroup = changeCabinetGroup
        }
        viewModel.setStatusFavoriteWhenChangeDevice()
        Log.d(TAG, "updateDataWhenSelectDevice fragmentName: $fragmentName")
        // The match compares against localized resource strings, so fragmentName must hold exactly
        // a title from getString.
        when (fragmentName) {
            getString(R.string.COM_SID_TEST_PATTERN) -> {
                val patternDisplay = childFragmentManager.primaryNavigationFragment as TestPatternFragment
                patternDisplay.patternDisplay
            }
            getString(R.string.COM_LFD_EDIT_CONNECTION)->{
                if(changeSbox){
                    val  fragment = childFragmentManager.primaryNavigationFragment as EditConnectionFragment
                    fragment.reInitDeviceList()
                }
            }
            getString(R.string.LFD_SID_KIOSK_CBMAR_QUICK_ALL_SETTINGS) -> {
                val fragment = childFragmentManager.primaryNavigationFragment as AllSettingsFragment
                if (changeSbox) {
                    callRegisterCallBack.let {
                        fragment.onChangeSbox(sbox!!, callRegisterCallBack)
                    }
                }
                else if (changeCabinetGroup) {
                    // The group change is passed together with its sbox. changeSbox is always
                    // false here, because this branch runs only when it was false.
                    fragment.onChangeCabinetGroup(cabinetGroup!!, sbox!!, changeSbox)
                }
                // All settings consumes the change flags, so they are cleared after the hand-off.
                if(MdcDataStore.requireChangeSbox) {
                    MdcDataStore.requireChangeSbox = false
                }
                if(MdcDataStore.requireChangeCabinetGroup) {
                    MdcDataStore.requireChangeCabinetGroup = false
                }
            }

            getString(R.string.LFD_SID_SIGNAGE_LED_PICTURE_SIZE_ABBR_14) -> {
                if (changeSbox) {
                    val fragment = childFragmentManager.primaryNavigationFragment as LedPictureSizeFragment
                    fragment.onChangeSbox(sbox!!)
                }
            }

            getString(R.string.COM_TV_SID_SETTINGS_INPUT_SIGNAL_PLUS) -> {
                if (changeSbox) {
                    val fragment = childFragmentManager.primaryNavigationFragment as InputSignalPlusFragment
                    fragment.changeSbox()
                }
            }

            getString(R.string.COM_TEXT_SYSTEM_RESTART_INTERVAL_P) -> {
                if (changeSbox) {
                    val fragment = childFragmentManager.primaryNavigationFragment as SystemRestartIntervalFragment
                    fragment.onChangeSbox(sbox!!)
                }
            }

            // Repeat-day title: if the full list is showing, restart-interval data reloads into
            // it. Otherwise the restart-interval screen reloads its own data.
            getString(R.string.COM_TEXT_REPEAT_DAY_P) -> {
                val fragment = childFragmentManager.primaryNavigationFragment
                if (fragment is FullListFragment) {
                    systemRestartIntervalViewModel.initData {
                        systemRestartIntervalViewModel.updateParam()
                        fragment.refreshData(
                            systemRestartIntervalViewModel.listSystemRestartInterval
                        )
                    }
                } else (fragment as SystemRestartIntervalFragment).getData()
            }

            getString(R.string.COM_TV_SID_2_POINT) -> {
                if (changeSbox) {
                    val fragment = childFragmentManager.primaryNavigationFragment as WhiteBalanceFragment
                    fragment.getWhiteBalanceValue()
                }
            }

            getString(R.string.LFD_SID_PCSW_MULTILINK_HDR_SETTINGS) -> {
                val fragment = childFragmentManager.primaryNavigationFragment as MultiLinkHDRFragment
                if (changeSbox) {
                    fragment.onChangeSbox(sbox!!)
                } else if (changeCabinetGroup) {
                    fragment.onChangeCabinetGroup(cabinetGroup!!, sbox!!, changeSbox)
                }
            }

            getString(R.string.COM_SID_SIGNAGE_CABINET_SW_UPDATE) -> {
                if (changeSbox) {
                    val fragment = childFragmentManager.primaryNavigationFragment as SWUpdateCabinetFragment
                    fragment.reinitCabinet()
                }
            }

            getString(R.string.COM_SOFTWARE_UPDATE_ABBR_23) -> {
                if (changeSbox) {
                    val fragment = childFragmentManager.primaryNavigationFragment as SWUpdateFragment
                    fragment.reinitSbox()
                }
            }

            getString(R.string.COM_TV_SID_SEARCH) -> {
                val fragment = childFragmentManager.primaryNavigationFragment as SearchFragment
                fragment.getData()
            }

            // Both titles lead to color space. A full list gets data reloaded for fragmentName,
            // and the color space screen reloads itself.
            getString(R.string.COM_SID_COLOR_SPACE),
            getString(R.string.COM_COLORDLG_TITLE) -> {
                val fragment = childFragmentManager.primaryNavigationFragment
                if (fragment is FullListFragment) {
                    colorSpaceViewModel.initDataForChild(fragmentName) {
                        colorSpaceViewModel.updateParam()
                        fragment.refreshData(colorSpaceViewModel.listColorSpace)
                    }
                } else {
                    (fragment as ColorSpaceFragment).getData()
                }
            }

            getString(R.string.LFD_SID_SETTINGS_CBMAR_LED_FRAME_RATE) -> {
                if (changeSbox) {
                    val fragment = childFragmentManager.primaryNavigationFragment as LEDFrameRateFragment
                    fragment.onChangeSbox()
                }
            }

            // Edge correction, cabinet calibration and message display reload on any call, with or
            // without a change flag.
            getString(R.string.LFD_SID_EDGE_CORRECTION_ABBR_15) -> {
                val fragment = childFragmentManager.primaryNavigationFragment as EdgeCorrectionFragment
                fragment.onChangeDevice()
            }

            getString(R.string.LFD_SID_CABINET_CALIBRATION) -> {
                val fragment = childFragmentManager.primaryNavigationFragment as CabinetCalibrationFragment
                fragment.initCabinetLayout()
            }

            getString(R.string.message_display) -> {
                val fragment = childFragmentManager.primaryNavigationFragment as MessageDisplayFragment
                fragment.changeDevice()
            }

            else -> {
                // For any other title, only a visible full list is refreshed.
                val fragment = childFragmentManager.primaryNavigationFragment
                if (fragment is FullListFragment) fragment.refreshData()
            }
        }
    }

    /**
     * The adapters wrap mSBoxList and mGroupSBoxList by reference. Cabinet groups are shown only
     * when edge correction is the current child, matching filterDeviceInTargetArea.
     */
    private fun initView() {
        Log.d(TAG, "initView: Entry")
        binding.run {
            refreshLayout
        }
        Log.d(TAG, "initView: ${viewModel.sboxList.map { "status: ${it.status}" }}")
        binding.run {
            listSbox.apply {
                adapter = SboxTargetAdapter(mSBoxList, callback = viewCallback).apply {
                    val childFragmentManager = nestedNavHostFragment.childFragmentManager
                    if (childFragmentManager.primaryNavigationFragment is EdgeCorrectionFragment) showCabinetGroup(
                        true
                    ) else showCabinetGroup(false)
                    _sboxTargetAdapter = this
                }
            }

            listGroup.apply {
                // Item animations are turned off for the group list.
                itemAnimator = null
                adapter = GroupSboxTargetAdapter(mGroupSBoxList, callback = viewCallback).apply {
                    _groupSboxTargetAdapter = this
                }
            }
            headerStatus.setListener(expandCallback, "Header")
        }
    }

    /**
     * Uses the throwing getters, so it must run after initView and before onDestroyView.
     */
    internal fun updateListAdapters() {
        sboxTargetAdapter.notifyDataSetChanged()
        groupSboxTargetAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the sbox in the collapsed header. MdcDataStore.listIpCabinetGroup is rebuilt from
     * MdcDataStore.selectedSbox, not from the sbox parameter.
     */
    internal fun updateTargetDetail(sbox: Sbox) {
        binding.headerStatus.updateSelectedDisplay(
            iconDeviceRes = sbox.iconSbox,
            resSubLeft = sbox.iconStatus,
            deviceName = sbox.nameForDisplay,
            subTitle = sbox.ip
        )
        binding.headerStatus.setExpandStatus(value = false, needInvalidate = true)
        MdcDataStore.listIpCabinetGroup.clear()
        MdcDataStore.selectedSbox.listCabinetGroupConnected.forEach { cabinetGroup ->
            MdcDataStore.listIpCabinetGroup.add(cabinetGroup)
        }
        viewModel.setExpandTarget(status = false)
    }

    /**
     * Same header update as updateTargetDetail, for a cabinet group; the cabinet group ip list is
     * left as it is.
     */
    internal fun updateTargetDetailByCabinetGroup(cabinetGroup: CabinetGroup) {
        binding.headerStatus.updateSelectedDisplay(
            iconDeviceRes = cabinetGroup.iconCabinetGroup,
            resSubLeft = cabinetGroup.iconStatus,
            deviceName = cabinetGroup.nameForDisplay,
            subTitle = cabinetGroup.ip
        )
        binding.headerStatus.setExpandStatus(value = false, needInvalidate = true)
        viewModel.setExpandTarget(status = false)
    }

    /**
     * The view and adapters are released here, while the fragment and its activity-scoped view
     * model may stay alive.
     */
    override fun onDestroyView() {
        _binding = null
        _groupSboxTargetAdapter = null
        _sboxTargetAdapter = null
        super.onDestroyView()
        Log.d(TAG, "onDestroyView")
    }

    /**
     * Changes only the dispatch key, without updating the toolbar title.
     */
    fun setFragmentName(fragmentName: String) {
        this.fragmentName = fragmentName
    }

    companion object {
        internal val TAG = MasterFragment::class.java.simpleName
        /**
         * Argument key read in getArgumentsData; NAVIGATE_KEY is sent with true when navigating to
         * search.
         */
        const val FRAGMENT_NAME_KEY = "fragmentName"
        const val NAVIGATE_KEY = "navigateFromMaster"
        const val FROM_MASTER = "FROM_MASTER"
    }
}
