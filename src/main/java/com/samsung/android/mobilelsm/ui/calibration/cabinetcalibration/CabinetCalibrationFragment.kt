/*
 * Shows an sbox's connected cabinet groups, lets the user tap a group to open it in a zoomable
 * view, and tap a cabinet there to load its colour data, with tab pages below. onViewCreated saves
 * a copy of the shared MdcDataStore.listCabinetId, binds the view model, then sets up views,
 * observers and the back handler. The view model's state LiveData drives the group layout: LOADING
 * hides it and DONE sizes and fills it. Taps reach viewCallback, which calls handleClickGroup or
 * onClickCabinet. currentState records whether the zoom view is open, and back either closes zoom
 * or restores the saved cabinet list and navigates up.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetDetailView
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.CabinetGroupDetailView
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.FragmentCabinetCalibrationBinding
import com.samsung.android.mobilelsm.listener.LayoutViewCallback
import com.samsung.android.mobilelsm.listener.TabSelected
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.listener.Callback
import com.samsung.android.mobilelsm.ui.master.MasterViewModel
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.binding.ViewBinding
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.invisible
import com.samsung.android.mobilelsm.utils.ext.mainActivity
import com.samsung.android.mobilelsm.utils.ext.masterFragment
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.view.customview.LayoutCabinetView
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CabinetCalibrationFragment : Fragment(R.layout.fragment_cabinet_calibration) {

    companion object {
        private const val TAG = "CabinetCalibrationFragment"
    }

    private lateinit var binding: FragmentCabinetCalibrationBinding
    internal val viewModel: CabinetCalibrationViewModel by viewModels()
    /**
     * Scoped to masterFragment, so the loading state set here is shared with the master screen and
     * shown by it.
     */
    private val masterViewModel: MasterViewModel by viewModels(ownerProducer = { masterFragment })

    /**
     * Created in initViews; shown while applyDataState is LOADING and dismissed on DONE or ERROR.
     */
    internal lateinit var bottomSheetDialog: BottomSheetDialog

    /**
     * Set to 0 by handleClickGroup and back to 1 by handleBackPress, which reads it to choose
     * between closing zoom and leaving the screen.
     */
    private var currentState = 1 // 0: Zoom screen , 1 : Tabview screen
    private var lastClickTime = 0L

    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Chooses which nav controller handleBackPress uses; overwritten in getData, so its initial
     * true never reaches a back press.
     */
    private var insideMasterNav = true

    /**
     * Copy of MdcDataStore.listCabinetId taken before the DONE observer strips it, so
     * restorePreviousListCabinet can put the list back.
     */
    private var originalListCabinetSelected = ArrayList<Int>()

    /**
     * Zero-based copy of the tapped group's index: onGroupClick subtracts 1, so group 1 becomes 0.
     */
    private var groupIndex = 0

    //region Init
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initObservers, because the DONE branch removes every id except 254 from
        // the shared list.
        originalListCabinetSelected.addAll(MdcDataStore.listCabinetId)
        binding = FragmentCabinetCalibrationBinding.bind(view).apply{
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        initViews()
        initObservers()
        initListeners()
        getData()
    }

    private fun initViews()
    {
        bottomSheetDialog = getBottomSheetDialog()
        //init SetUp TabLayout
        initTabLayout()

        //init SetUp Cabinet Layout
        initCabinetLayout()

        masterFragment.run{
            setupToolbar(
                isShowIconBack = true,
                title = resources.getString(R.string.LFD_SID_CABINET_CALIBRATION)
            )
            showToolBar(true)
            showStatusBar(true)
        }
    }

    private fun getData()
    {
        // A missing bundle or key gives false, which sends the back press to findNavFromMaster.
        insideMasterNav = arguments?.getBoolean("Cabinet Calibration") ?: false
    }
    /**
     * Waits for the next global layout of the hidden sizing view, so it has real dimensions, then
     * registers zoomLayout as its own layout listener, fills groupDetailView and hides the sizing
     * view.
     */
    private fun updateZoomLayout(
        groupDetailView: LayoutCabinetView,
        layout: View,
        zoomLayout: ZoomLayout,
        groupIndex: Int,
        sbox: Sbox,
        modelType: Int,
        outputRes: String,
        rotation : Int
    ) {
        layout.viewTreeObserver.addOnGlobalLayoutListener (object :ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                zoomLayout.viewTreeObserver.addOnGlobalLayoutListener(zoomLayout)
                Log.d("Hey",layout.width.toFloat().toString() + " " + layout.height.toFloat().toString())
                zoomLayout.invalidate()
                setDataGroupDetail(
                    groupDetailView,
                    groupIndex,
                    sbox,
                    modelType,
                    rotation
                )
                // Removing itself keeps this listener one-shot; otherwise every later layout pass
                // would re-add zoomLayout as a listener and refill the data.
                layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                layout.gone()
            }
        }
        )
    }

    /**
     * Hands the view the whole sbox.cabinetGroups list along with groupIndex rather than a single
     * group, then redraws it.
     */
    internal fun setDataGroupDetail(
        groupDetailView: LayoutCabinetView,
        groupIndex: Int,
        sbox: Sbox,
        modelType: Int,
        rotation: Int
    ) {
        val dataGroupDetail = sbox.cabinetGroups
        groupDetailView.setData(
            sbox,
            viewCallback,
            dataGroupDetail,
            modelType,
            rotation,
            groupIndex
        )
        groupDetailView.invalidate()
    }

    private fun initTabLayout()
    {
        // The page count comes from the tabs declared in the layout, so pages and tabs stay equal
        // in number.
        val numberTabLayout = binding.tabLayout.tabCount
        binding.viewPager.adapter = CabinetCalibrationPagerAdapter(
            childFragmentManager,
            numberTabLayout,
            callback = callBack
        )
        // Paired with the tab listener below, this syncs both ways: swiping moves the tab
        // indicator and selecting a tab changes the page.
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.tabLayout.addOnTabSelectedListener(object : TabSelected{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { binding.viewPager.currentItem = it.position }
            }
        })
    }
    /**
     * Given to the pager adapter; after its reset actions it redraws the layouts so the changes
     * appear on screen.
     */
    private val callBack = object : Callback{
        override fun resetCabinet() {
            super.resetCabinet()
            binding.run{
                layoutCabinetGroupZoom.invalidate()
            }
        }

        override fun resetAllCabinet() {
            super.resetAllCabinet()
            binding.run{
                layoutCabinetGroupZoom.invalidate()
                layoutCabinetGroup.invalidate()
            }
        }
    }

    /**
     * Calls initData, hides the zoom view, then after 500 ms fetches colours for the current
     * cabinet and group. State becomes DONE only when both items are set and the fetch calls back;
     * if either is null, no DONE is set here.
     */
    fun initCabinetLayout() {
        viewModel.initData()
        val zoomLayout = binding.zoomLayout
        zoomLayout.gone()
        lifecycleScope.launch {
            // Launched in lifecycleScope, so the wait and fetch are cancelled if the fragment is
            // destroyed first.
            delay(500)
            if(viewModel.cabinetItem.value != null && viewModel.cabinetGroupItem.value != null) {
                viewModel.getCabinetColor(
                    cabinet = viewModel.cabinetItem.value!!,
                    cabinetGroup = viewModel.cabinetGroupItem.value!!
                ) {
                    viewModel.setState(State.DONE)
                }
            }
        }
    }
    //endregion

    private val viewCallback = object : LayoutViewCallback {
        // Deselects the cabinet from the last click, selects the tapped one, loads its colour
        // through onClickCabinet and redraws both layouts. A click within 300 ms of the previous
        // one is dropped.
        override fun onItemClick(cabinetDetailView: CabinetDetailView, sbox: Sbox) {
            super.onItemClick(cabinetDetailView, sbox)

            // debounce repeated clicks
            if(Utils.isDebounceClick(300L)) return
            //Get Previous cabinet
            viewModel.previousCabinet.value?.run {
                isSelected = false
            }

            // Handle when click on cabinet item
            val currentCabinet = viewModel.getCurrentCabinet(
                groupIp = cabinetDetailView.groupIP,
                cabinetId = cabinetDetailView.cabinetID
            )

            // The previous cabinet was cleared above, so only one cabinet is marked selected at a
            // time.
            currentCabinet.run{
                isSelected = true
            }

            val currentCabinetGroup = viewModel.getCurrentCabinetGroup(
                groupIp = cabinetDetailView.groupIP
            )

            onClickCabinet(
                groupIP = cabinetDetailView.groupIP,
                cabinet = currentCabinet,
                cabinetGroup = currentCabinetGroup
            )
            // Both views draw the same selection flags, so both are redrawn.
            binding.layoutCabinetGroup.invalidate()
            binding.layoutCabinetGroupZoom.invalidate()
        }

        override fun onGroupClick(cabinetGroupDetailView: CabinetGroupDetailView, sbox: Sbox) {
            super.onGroupClick(cabinetGroupDetailView, sbox)
            // The view's groupIndex is one-based.
            groupIndex = cabinetGroupDetailView.groupIndex - 1
            viewModel.setCabinetGroupItem(viewModel.getCurrentCabinetGroup(cabinetGroupDetailView.groupIp))
            handleClickGroup(sbox)
        }

    }
    private fun handleClickGroup(sbox: Sbox) {
        // Only IP_8K and IP_4K_PILLAR count as flat screens for the ratio change below.
        val isFlatScreen = sbox.modelType == ModelType.IP_8K || sbox.modelType == ModelType.IP_4K_PILLAR

        binding.layoutCabinetGroup.gone()
        binding.zoomLayout.visible()
        with(ViewBinding) { binding.layoutCabinetGroupZoomFake.changeRatioForHighResIgMode(isFlatScreen) }
        with(ViewBinding) { binding.zoomLayout.changeRatioForHighResIgMode(isFlatScreen) }
        // Passes a fixed modelType of 2 and rotation of 2 rather than sbox.modelType.
        updateZoomLayout(
            binding.layoutCabinetGroupZoom,
            binding.layoutCabinetGroupZoomFake,
            binding.zoomLayout,
            groupIndex,
            sbox,
            2,
            "FHD",
            2
        )
        // Makes the next back press close the zoom view instead of leaving the screen.
        currentState = 0
    }

    private fun initObservers()
    {
        viewModel.run{
            // Get state when click on cabinet
            state.observe(viewLifecycleOwner){
                // Every state, including ERROR, is forwarded to the master loading indicator
                // before being handled here.
                masterViewModel.setLoadingState(newState = it)
                when (it) {
                    State.LOADING -> {
                        binding.layoutCabinetGroup.invisible()
                    }
                    State.DONE -> {
                        binding.run{
                            layoutCabinetGroup.visible()

                            zoomLayout.let {
                                // All six calls test the same condition. For an IP_4K sbox with
                                // igResolution "1920x2160", the three views get the high-res ratio
                                // and a 0.9 constraint percent; otherwise they get 1f.
                                with(ViewBinding) { it.changeRatioForHighResIgMode(currentSbox.modelType == ModelType.IP_4K && currentSbox.igResolution == "1920x2160") }
                                with(ViewBinding) { layoutCabinetGroup.changeRatioForHighResIgMode(currentSbox.modelType == ModelType.IP_4K && currentSbox.igResolution == "1920x2160") }
                                with(ViewBinding) { layoutCabinetGroupZoomFake.changeRatioForHighResIgMode(currentSbox.modelType == ModelType.IP_4K && currentSbox.igResolution == "1920x2160") }
                                with(ViewBinding) { it.changeLayoutConstraintPercent(if (currentSbox.modelType == ModelType.IP_4K && currentSbox.igResolution == "1920x2160") 0.9f else 1f) }
                                with(ViewBinding) { layoutCabinetGroup.changeLayoutConstraintPercent(if (currentSbox.modelType == ModelType.IP_4K && currentSbox.igResolution == "1920x2160") 0.9f else 1f) }
                                with(ViewBinding) { layoutCabinetGroupZoomFake.changeLayoutConstraintPercent(if (currentSbox.modelType == ModelType.IP_4K && currentSbox.igResolution == "1920x2160") 0.9f else 1f) }
                            }

                            // The overview uses listCabinetGroupConnected, while the zoom view
                            // uses sbox.cabinetGroups.
                            val dataGroupDetail = viewModel.currentSbox.listCabinetGroupConnected

                            binding.layoutCabinetGroup.setData(
                                sbox = viewModel.currentSbox,
                                callback = viewCallback,
                                listCabinetGroup = dataGroupDetail,
                                modelType = viewModel.currentSbox.modelType,
                                rotation = 2
                            )
                            // Keeps only entries equal to 254 in the shared list; an empty list
                            // stays empty. Back press restores the saved copy.
                            MdcDataStore.listCabinetId.removeIf{cabinetId -> cabinetId != 254}
                        }
                    }
                    State.ERROR -> {
                        Toast.makeText(requireContext(), getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
                    }
                    else -> { }
                }
            }

            // Get state after click apply button
            applyDataState.observe(viewLifecycleOwner){
                // The delayed dismiss runs in the activity's lifecycleScope, not the fragment's,
                // so the fragment's lifecycle does not cancel it.
                val mainActivity = this@CabinetCalibrationFragment.mainActivity
                when(it){
                    State.LOADING->{
                        Log.d(TAG,"initObserver LOADING")
                        bottomSheetDialog.show()
                    }
                    State.DONE -> {
                        mainActivity.lifecycleScope.launch {
                            // Keeps the apply dialog visible for one second after DONE.
                            delay(1000)
                            bottomSheetDialog.dismiss()
                        }
                        Log.d(TAG,"initObserver DONE")
                    }
                    State.ERROR -> {
                        bottomSheetDialog.dismiss()
                        Toast.makeText(requireContext(),mainActivity.getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
                    }
                    else -> { }
                }
            }
        }
    }

    private fun onClickCabinet(
        groupIP: String,
        cabinet: Cabinet,
        cabinetGroup: CabinetGroup
    ) {
        Log.d(TAG, "onClickCabinet --> groupIP = $groupIP, cabinetId = ${cabinet.id}")
        // runOnUiThread runs the block at once on the UI thread and posts it otherwise, so the
        // LiveData update happens on the main thread.
        requireActivity().runOnUiThread {
            masterViewModel.setLoadingState(State.LOADING)
        }
        // Recorded so the next onItemClick can deselect this cabinet.
        viewModel.setPreviousCabinet(cabinet)
        viewModel.getCabinetColor(
            cabinet = cabinet,
            cabinetGroup = cabinetGroup
        ) {
            requireActivity().runOnUiThread {
                // cabinetItem changes only after the colour fetch calls back, and the loading
                // indicator clears at the same time.
                viewModel.setCabinetItem(cabinet)
                masterViewModel.setLoadingState(State.DONE)
            }

        }

    }

    private fun initListeners()
    {
        // Tied to viewLifecycleOwner, so the dispatcher drops it when the view is destroyed;
        // onDestroy also removes it.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPress()
        }
    }

    /**
     * In the tab state (1), restores the cabinet list and navigates up with the controller chosen
     * by insideMasterNav. In the zoom state (0), shows the group overview again.
     */
    fun handleBackPress() {
        if (currentState == 1) {
            restorePreviousListCabinet()
            if (insideMasterNav) {
                findNavController().navigateUp()
            } else {
                findNavFromMaster().navigateUp()
            }
        } else {
            currentState = 1
            binding.layoutCabinetGroup.visible()
            binding.zoomLayout.gone()
        }
    }

    private fun restorePreviousListCabinet() {
        // Rebuilds the shared list and selection flags from the copy. For example, a copy of [3,
        // 5] gives [3, 5] with those two cabinets selected, while an empty copy gives [254]. The
        // copy is then cleared, so a second call would leave [254].
        MdcDataStore.listCabinetId.clear()
        MdcDataStore.listCabinetId.addAll(originalListCabinetSelected)
        MdcDataStore.selectedCabinetGroup.listCabinet.forEach {
            it.isSelected = originalListCabinetSelected.contains(it.id)
        }
        // 254 marks an empty selection
        if (MdcDataStore.listCabinetId.isEmpty()) {
            MdcDataStore.listCabinetId.add(254)
        }
        originalListCabinetSelected.clear()
    }

    private fun getBottomSheetDialog() : BottomSheetDialog
    {
        // Outside touches and dragging do not close the sheet, so it stays up until the apply
        // observer dismisses it.
        return BottomSheetDialog(requireContext(),R.style.AppBottomSheetDialogTheme).apply {
            setContentView(R.layout.dialog_bottom_apply_info)
            setCanceledOnTouchOutside(false)
            behavior.isDraggable = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

}
