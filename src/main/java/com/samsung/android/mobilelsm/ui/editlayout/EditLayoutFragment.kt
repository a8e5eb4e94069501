/*
 * Drives the screen where cabinets in a cabinet group are moved, aligned and saved; the fragment
 * forwards touch, menu and popup events to EditLayoutViewModel and redraws
 * binding.layoutCabinetGroup with the list the view model returns. Initial data comes from
 * MdcDataStore in initView, and the drawn layout reports its size and cabinets back through
 * layoutViewCallback. Saves lock the screen orientation, show a loading dialog with a timeout
 * coroutine, and unlock or navigate when sendNewPosition calls back. The dialog, its timeout job
 * and the orientation requests are shared state, so the dialog must be created before any show or
 * hide call.
 */
package com.samsung.android.mobilelsm.ui.editlayout

import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.listAlignItem
import com.samsung.android.mobilelsm.data.listAutoItem
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.editlayout.TypePopup
import com.samsung.android.mobilelsm.databinding.FragmentEditLayoutBinding
import com.samsung.android.mobilelsm.listener.LayoutViewCallback
import com.samsung.android.mobilelsm.ui.dashboard.listener.MenuCallback
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import com.samsung.android.mobilelsm.utils.ext.changeRotation
import com.samsung.android.mobilelsm.utils.ext.setWidthHeight
import com.samsung.android.mobilelsm.utils.view.PopupMenu
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditLayoutFragment : Fragment(R.layout.fragment_edit_layout) {
    companion object {
        private val TAG = EditLayoutFragment::class.simpleName
    }

    /**
     * Assigned in onViewCreated; the observers and callbacks read it, so they must not run before
     * the view is bound.
     */
    private lateinit var binding: FragmentEditLayoutBinding
    private val viewModel: EditLayoutViewModel by viewModels()

    /**
     * Shared with the activity so that hasAutoLayoutDone, set by the auto layout flow, can be read
     * here when this screen is shown again.
     */
    private val newDisplayVm: NewDisplayViewModel by activityViewModels()

    /**
     * Created in onViewCreated and cleared in onDestroyView, so it is null whenever no view
     * exists.
     */
    private var _dialog: Dialog? = null
    /**
     * Parent of the timeout coroutines; cancelling it stops any pending dismissal.
     */
    private var job: CompletableJob = Job()

    /**
     * A cancelled Job cannot start new children, so a fresh one replaces it; otherwise a timeout
     * launched after hideDialogLoadingData would never run.
     */
    private fun getJob(): CompletableJob {
        if (job.isCancelled) {
            job = Job()
        }
        return job
    }

    /**
     * Throws IllegalStateException when read while _dialog is null, for example after
     * onDestroyView.
     */
    internal val dialog: Dialog
        get() {
            return checkNotNull(_dialog)
        }

    /**
     * Keeps an existing dialog, so a repeated call does not build a second one.
     */
    fun createDialogLoading() {
        if (_dialog == null) {
            _dialog = PopupMenu.createLoadingDialog(requireActivity())
        }
    }

    /**
     * Cancelling the job first stops the pending timeout from dismissing a dialog that is shown
     * again later.
     */
    fun hideDialogLoadingData() {
        if (dialog.isShowing) {
            getJob().cancel()
            dialog.dismiss()
        }
    }

    /**
     * The timeout is scheduled on every call, even when the dialog is already showing. Its unit is
     * milliseconds: the default 60000 is 60 seconds and the saves pass 40000, which is 40 seconds.
     */
    fun showDialogLoadingData(timeout: Long = 60000L) {
        Log.d("eeee", "showDialogLoadingData")
        setDialogTimeout(timeout)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    // Dismisses the loading dialog once the timeout elapses, unless the job is cancelled first
    private fun setDialogTimeout(timeout: Long) {
        lifecycleScope.launch(Dispatchers.IO + getJob()) {
            delay(timeout)
            // The delay runs on the IO dispatcher, but the dismiss switches to Main because dialog
            // views may only be changed on the main thread.
            withContext(Dispatchers.Main) {
                dialog.dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is created before any listener can call showDialogLoadingData, since the
        // dialog getter throws while _dialog is null.
        createDialogLoading()
        binding = FragmentEditLayoutBinding.bind(view)
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
        initObserver()
        initListener()
    }

    /**
     * Free rotation is allowed only while this fragment is attached; onDetach forces portrait
     * again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initListener() {
        binding.btnMenu.setOnClickListener { openMenu() }
        binding.btnOn.setOnClickListener {
            changeStatusShowID(true)
        }
        binding.btnOff.setOnClickListener {
            changeStatusShowID(false)
        }
        binding.btnSave.setOnClickListener {
            onSavePosition()
        }
        binding.btnDone.setOnClickListener {
            onSaveAndDone()
        }
        binding.layoutTarget.setOnClickListener {
            handleShowPopup(TypePopup.TARGET)
        }
        binding.layoutPosition.setOnClickListener {
            onLayoutPositionClicked()
        }
        binding.btnAlign.setOnClickListener {
            handleShowPopup(TypePopup.ALIGN)
        }
        binding.btnAuto.setOnClickListener {
            handleShowPopup(TypePopup.AUTO)
        }
        binding.btnRotate.setOnClickListener { changeRotation() }
        binding.toolbar.setNavigationOnClickListener {
            onBackPress()
        }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and is not added twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleBackPress() }
        binding.btnBack?.setOnClickListener {
            handleBackPress()
        }
    }

    private fun openMenu() {
        PopupMenu.showManualSetLayoutPopupMenu(requireView(), true, menuCallback)
    }

    private fun changeRotation() {
        requireActivity().changeRotation()
    }

    private fun handleBackPress() {
        onBackPress()
    }

    /**
     * If enableSave holds true, the user picks between saving and leaving; false navigates
     * straight up; null does neither, and only the alignment reset below runs.
     */
    private fun onBackPress() {
        viewModel.enableSave.value?.let {
            if (it) {
                DialogHandler.showTwoButtonDialog(
                    requireContext(),
                    resources.getString(R.string.COM_ID_SCENEEDITOR_SAVE_CHANGE_KR_DEL),
                    resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE)
                ) { isOk ->
                    if (isOk) onSaveAndDone() else findNavController().navigateUp()
                }
            } else {
                findNavController().navigateUp()
            }
        }
        // Runs at once, before the dialog is answered.
        viewModel.resetStatusAlignItem()
    }

    /**
     * Save then leave: orientation is locked so no rotation recreates the view mid-save, and it is
     * unlocked in the sendNewPosition callback.
     */
    private fun onSaveAndDone() {
        Log.d(TAG, "onSaveAndDone: Done")
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        // initView reads this flag when the view is recreated during the save; outside landscape
        // it navigates up instead of reloading.
        viewModel.isSaveDoneProcessing = true
        showDialogLoadingData(40000L)
        viewModel.resetStatusAlignItem()
        viewModel.saveAndResetStatus()
        viewModel.sendNewPosition {
            // The null check avoids the throwing dialog getter when the view was destroyed before
            // the callback arrived.
            if (_dialog != null) hideDialogLoadingData()
            findNavController().navigateUp()
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Save and stay: the list is redrawn before sending and again in the callback, unsorted both
     * times so cabinets keep their order.
     */
    private fun onSavePosition() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        showDialogLoadingData(40000L)
        viewModel.saveAndResetStatus()
        binding.layoutCabinetGroup.updateListData(viewModel.getListCabinet(), false)
        viewModel.sendNewPosition {
            // Records the save time as epoch milliseconds in MdcDataStore.
            MdcDataStore.setChangeCabinetLayoutAt(System.currentTimeMillis())
            binding.layoutCabinetGroup.updateListData(viewModel.getListCabinet(), needToSortByStatus = false)
            // The hide and the toast wait until the fragment is resumed, so they do not run while
            // it is in the background.
            lifecycleScope.launchWhenResumed {
                hideDialogLoadingData()
                Toast.makeText(requireContext(), "Saved successfully !", Toast.LENGTH_SHORT).show()
            }
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Each popup reports the user's choice back through a function reference to one of the
     * internal handlers below.
     */
    private fun handleShowPopup(type: TypePopup) {
        when (type) {
            TypePopup.TARGET -> {
                PopupMenu.showTargetDisplayPopupInEditLayout(
                    viewModel.listSbox,
                    viewModel.listSboxGroup,
                    binding.layoutTarget,
                    ::onChangeTarget,
                    resources.configuration.orientation
                )
            }

            TypePopup.ALIGN -> {
                PopupMenu.showAlignPopup(listAlignItem, binding.btnAlign, ::updateUIWhenAlignItemClick)
            }

            TypePopup.AUTO -> {
                PopupMenu.showAutoAlignPopup(listAutoItem, binding.btnAuto, ::updateUIWhenAutoAlignClick)
            }

            else -> {}
        }
    }

    /**
     * With unsaved edits the user chooses to save (onSavePosition) or discard (resetPosition); in
     * both cases the target switch follows in the same dialog callback. Without edits the target
     * switches at once.
     */
    internal fun onChangeTarget(sboxIp: String, cabinetGroupIP: String) {
        viewModel.enableSave.value?.let {
            if (it) {
                DialogHandler.showTwoButtonDialog(
                    requireContext(),
                    resources.getString(R.string.COM_ID_SCENEEDITOR_SAVE_CHANGE_KR_DEL),
                    resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE)
                ) { isOk ->
                    if (isOk) onSavePosition() else viewModel.resetPosition()
                    viewModel.changeTarget(sboxIp, cabinetGroupIP)
                    viewModel.postValueCurrentCabinetGroup()
                }
            } else {
                // postValueCurrentCabinetGroup is expected to trigger cabinetGroupObserver, which
                // redraws the layout for the new target.
                viewModel.changeTarget(sboxIp, cabinetGroupIP)
                viewModel.postValueCurrentCabinetGroup()
            }
        }
        // Like onBackPress, this reset runs before the dialog is answered.
        viewModel.resetStatusAlignItem()
    }

    /**
     * The bottom sheet opens on the current X and Y and receives the maximum X and Y as its
     * bounds; the chosen pair returns through onSetPosition.
     */
    private fun onLayoutPositionClicked() {
        BottomSheetDialogHandler.showDoubleSpinXYDialog(
            childFragmentManager,
            ::onSetPosition,
            viewModel.getCurrentXY(),
            viewModel.getMaxXYPosition()
        )
    }

    /**
     * The new position is applied to the selected cabinet, then the list is redrawn sorted.
     */
    internal fun onSetPosition(value: Pair<Int, Int>) {
        viewModel.setNewPositionForSelectedCabinet(value)
        updateViewAfterSetPosition(true)
    }

    /**
     * Clears the selection before applying the auto alignment with the given id; the redraw is not
     * sorted.
     */
    internal fun updateUIWhenAutoAlignClick(position: Int, id: Int) {
        viewModel.updateItemAutoAlignStatus(position)
        viewModel.deselectAll()
        viewModel.handleOtherData()
        viewModel.handleSelectedAutoAlign(id)
        updateViewAfterSetPosition(false)
    }

    /**
     * Applies the named alignment, refreshes the X and Y values, then redraws sorted.
     */
    internal fun updateUIWhenAlignItemClick(position: Int, name: String) {
        viewModel.updateItemAlignStatus(position)
        viewModel.handleSelectedAlign(name)
        viewModel.handleSetPositionXY()
        updateViewAfterSetPosition(true)
    }

    /**
     * A null result from buttonShowIDClick leaves the layout unchanged.
     */
    private fun changeStatusShowID(status: Boolean) {
        viewModel.buttonShowIDClick(status)?.let {
            binding.layoutCabinetGroup.showID(it)
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed and bind to
     * the new view after recreation.
     */
    private fun initObserver() {
        viewModel.enableShowID.observe(viewLifecycleOwner) {
            binding.layoutCabinetGroup.showID(it)
        }
        viewModel.cabinetGroup.observe(viewLifecycleOwner, cabinetGroupObserver)
    }

    /**
     * The emitted group is not used: setInitData reads currentCabinetGroup and currentSbox from
     * the view model. Only invalidate() forces the redraw; its result later comes back through
     * onDrawFinish.
     */
    private val cabinetGroupObserver = Observer<CabinetGroup> { cabinetGroup ->
        with(binding.layoutCabinetGroup) {
            setInitData(
                layoutViewCallback,
                viewModel.currentCabinetGroup,
                viewModel.currentSbox.modelType,
                true,
                resources.configuration.orientation,
                viewModel.currentSbox
            )
            invalidate()
        }
    }

    /**
     * Data is loaded from MdcDataStore on the first visit and again after the auto layout flow
     * finishes; otherwise the view model already holds the state, for example after a rotation.
     */
    private fun initView() {
        if (!viewModel.hasInitializedData ||
            newDisplayVm.hasAutoLayoutDone
        ) {
            viewModel.setListData(
                MdcDataStore.listSbox.dataSboxes,
                MdcDataStore.listGroupSbox.dataGroups
            )
            viewModel.setCurrentCabinetGroup(MdcDataStore.selectedCabinetGroup.ip)
            viewModel.sendToInitData {}
            // Cleared so that a later return to this screen does not reload again.
            newDisplayVm.hasAutoLayoutDone = false
            viewModel.hasInitializedData = true
        } else {
            // Keeps the current view model positions instead of reloading them from MdcDataStore.
            viewModel.saveLatestSboxPositionData()
            if (viewModel.isSaveDoneProcessing && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Called from the layout's onDeselectAll; clears the selection in the view model, then redraws
     * unsorted.
     */
    private fun deselectAll() {
        viewModel.deselectAll()
        viewModel.handleOtherData()
        binding.layoutCabinetGroup.updateListData(viewModel.getListCabinet(), false)
    }

    /**
     * Lazy, so the object is first built when the observer passes it to setInitData, after binding
     * exists.
     */
    private val layoutViewCallback by lazy {
        object : LayoutViewCallback {
            override fun onDrawFinish(
                listCabinet: List<Cabinet>,
                heightChild: Float,
                widthChild: Float,
                rowNumber: Int,
                colNumber: Int,
            ) {
                super.onDrawFinish(listCabinet, heightChild, widthChild, rowNumber, colNumber)
                Log.d(TAG, "onDrawFinish: Entry")
                // Stores the cell size, grid size and the layout's width and height ratios in the
                // view model before the cabinet list is stored below.
                viewModel.setDataLayout(
                    widthChild,
                    heightChild,
                    rowNumber,
                    colNumber,
                    binding.layoutCabinetGroup.ratioWidth,
                    binding.layoutCabinetGroup.ratioHeight,
                )
                Log.d(TAG, "onDrawFinish: width $widthChild height $heightChild")
                // Inside run, this@run is zoomLayout itself, registered as its own global layout
                // listener, then resized to the drawn child size.
                binding.zoomLayout.run {
                    viewTreeObserver.addOnGlobalLayoutListener(this@run)
                    setWidthHeight(height = heightChild, width = widthChild)
                    requestLayout()
                }
                // Passes a mutable copy to the view model, which then supplies the list for the
                // redraw.
                viewModel.setDataListCabinet(listCabinet.toMutableList())
                binding.layoutCabinetGroup.updateListData(viewModel.getListCabinet())
            }

            /**
             * Turns normal scrolling and one-finger scrolling on or off together.
             */
            override fun setScrollState(scrollable: Boolean) {
                binding.zoomLayout.setScrollEnabled(scrollable)
                binding.zoomLayout.setOneFingerScrollEnabled(scrollable)
            }

            /**
             * Toggles the tapped cabinet's selection by its id; groupIP is not used here, and the
             * redraw is sorted.
             */
            override fun onItemClick(groupIP: String, cabinetID: Int) {
                super.onItemClick(groupIP, cabinetID)
                viewModel.updateDataStatus(cabinetID)
                viewModel.handleOtherData()
                binding.layoutCabinetGroup.updateListData(viewModel.getListCabinet(), true)
            }

            override fun onDeselectAll() {
                super.onDeselectAll()
                deselectAll()
            }

            /**
             * After a drag the auto alignment state and X and Y values are updated first, then the
             * dragged positions are stored and edits are checked.
             */
            override fun onDragItem(listCabinet: List<Cabinet>) {
                super.onDragItem(listCabinet)
                viewModel.handleStatusAutoAlign()
                viewModel.handleSetPositionXY()
                viewModel.updatePositionCabinets(listCabinet)
                updateViewAfterSetPosition(true)
            }
        }
    }

    private val menuCallback by lazy {
        object : MenuCallback {
            override fun onEditConnection() {
                // Passes the edit connection title as the "fragmentName" argument to the
                // destination.
                directTo(
                    R.id.action_editLayoutFragment_to_masterFragment, bundleOf(
                        Pair(
                            "fragmentName",
                            getString(R.string.COM_LFD_EDIT_CONNECTION)
                        )
                    )
                )
            }

            /**
             * The "EditLayoutFragment" flag tells the auto layout screen it was opened from here.
             */
            override fun onAutoLayoutSetting() {
                directTo(
                    R.id.action_editLayoutFragment_to_newAutoLayoutFragment,
                    bundleOf("EditLayoutFragment" to true)
                )
            }
        }
    }

    /**
     * checkingWasEdited runs before the redraw so the edit state reflects the new positions;
     * needToSorted is forwarded to updateListData.
     */
    private fun updateViewAfterSetPosition(needToSorted: Boolean) {
        viewModel.checkingWasEdited()
        binding.layoutCabinetGroup.updateListData(viewModel.getListCabinet(), needToSorted)
    }

    /**
     * The bundle defaults to null when no arguments are needed.
     */
    private fun directTo(id: Int, bundle: Bundle? = null) {
        findNavController().navigate(id, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending timeout from dismissing the dialog after the view is gone.
        getJob().cancel()
        // Dropping the dialog lets onViewCreated build a new one for the next view.
        _dialog = null
    }
}
