/*
 * Runs the manual cabinet layout editing screen. It copies the sbox list from the activity-scoped
 * NewDisplayViewModel into its own ManualSetLayoutViewModel, picks the selected cabinet group and
 * asks the view model to load it. cabinetGroupObserver then passes that group to the custom layout
 * view. Toolbar buttons, popups, the XY bottom sheet and the layout view callbacks all update the
 * view model first, and then layoutCabinetGroup is redrawn from viewModel.listCabinet. Saving
 * calls sendNewPosition while a loading dialog with a timeout is shown, and hideDialogLoadingData
 * cancels that timeout.
 */
package com.samsung.android.mobilelsm.ui.manuallayout

import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.listAlignItem
import com.samsung.android.mobilelsm.data.listAutoItem
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.editlayout.TypePopup
import com.samsung.android.mobilelsm.databinding.FragmentManualSetLayoutBinding
import com.samsung.android.mobilelsm.listener.LayoutViewCallback
import com.samsung.android.mobilelsm.ui.dashboard.listener.MenuCallback
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import com.samsung.android.mobilelsm.utils.ext.setWidthHeight
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.view.PopupMenu
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManualSetLayoutFragment :
    Fragment(R.layout.fragment_manual_set_layout) {
    companion object {
        private val TAG = ManualSetLayoutFragment::class.simpleName

        /**
         * Bundle key set to true when opening the edit-connection screen from this fragment's
         * menu, so the target can tell where it was opened from.
         */
        const val MANUAL_LAYOUT_SETTING_KEY = "ManualLayoutSetting"
    }

    private val newDisplayViewModel: NewDisplayViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it outlives view recreation such as a rotation, while
     * newDisplayViewModel is shared with the activity.
     */
    private val viewModel: ManualSetLayoutViewModel by viewModels()


    /**
     * Parent job for the dialog-timeout coroutines. Because it is passed in the launch context, it
     * replaces lifecycleScope's job as parent, so those coroutines are stopped only by cancelling
     * this job.
     */
    private var job: CompletableJob = Job()
    /**
     * A cancelled Job cannot take new children, so a fresh one replaces it. The next timeout after
     * a hideDialogLoadingData call therefore still runs.
     */
    private fun getJob(): CompletableJob {
        if (job.isCancelled){
            job = Job()
        }
        return job
    }

    private var _binding: FragmentManualSetLayoutBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView. Any access outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!


    var dialog: Dialog? = null

    /**
     * Builds the dialog once and reuses it for the fragment's view lifetime. onDestroyView clears
     * it so the next view gets a new one.
     */
    fun createDialogLoading(){
        if (dialog == null){
            dialog = PopupMenu.createLoadingDialog(requireActivity())
        }

    }

    /**
     * Cancelling the job also stops every pending timeout coroutine started by
     * showDialogLoadingData. This only happens while the dialog is showing.
     */
    fun hideDialogLoadingData(){
        if (dialog != null && dialog?.isShowing == true) {
            getJob().cancel()
            dialog?.dismiss()
        }
    }

    /**
     * A timeout is scheduled on every call, even when the dialog is already visible. For example,
     * showDialogLoadingData(40000L) dismisses the dialog after 40 s unless hideDialogLoadingData
     * runs first.
     */
    fun showDialogLoadingData(timeout: Long = 20000L){
        Log.d("eeee", "showDialogLoadingData")
        setDialogTimeout(timeout)
        if(dialog != null && !dialog?.isShowing!!){
            dialog?.show()
        }
    }

    private fun setDialogTimeout(timeout: Long){
        // Waits off the main thread, then switches to Main because a Dialog must be dismissed on
        // the UI thread.
        lifecycleScope.launch(Dispatchers.IO + getJob()) {
            delay(timeout)
            withContext(Dispatchers.Main){
                dialog?.dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Lets the screen rotate while this fragment is attached, and onDetach locks it back to
        // portrait.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: Entry")
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, which shows the dialog right away.
        createDialogLoading()
        _binding = FragmentManualSetLayoutBinding.bind(view).apply {
            lifecycleOwner = this@ManualSetLayoutFragment.viewLifecycleOwner
            vm = viewModel
        }
        initView()
        initObserver()
        initListener()
        // When a previously edited cabinet group is being reloaded, Save and Done start enabled.
        // postValue applies the values later on the main thread.
        if (newDisplayViewModel.isNeedLoadPreviousCabinetGroup) {
            viewModel.enableSave.postValue(true)
            viewModel.enableSaveDone.postValue(true)
        }
    }

    private fun initView() {
        showDialogLoadingData()
        binding.layoutToolbar?.findViewById<TextView>(R.id.tvTitle)?.text =
            getString(R.string.LFD_SID_B2BMO_CBAUG_MANUAL_LAYOUT_SETTING)
        binding.layoutToolbar?.findViewById<ImageButton>(R.id.btnMenu)?.visible()
        // On a recreated view with the view model already filled, the sbox data is not fetched
        // again. A finished auto layout still forces a reload.
        if (viewModel.hasInitializedData && !newDisplayViewModel.hasAutoLayoutDone) { // Data is already initialized, so it is not loaded again
            hideDialogLoadingData()
            // Leave the page after save-and-done unless the screen is in landscape
            if (viewModel.isSaveDoneProcessing && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
                findNavController().navigateUp()
            }
        } else {
            // Copies the shared sbox list into a mutable list owned by this screen's view model. A
            // null list leaves the view model's own list unchanged.
            newDisplayViewModel.listSbox.value.let { listSbox ->
                if (listSbox != null) {
                    viewModel.setListSboxData(listSbox.toMutableList())
                }
            }
            // At least one selected sbox, and one selected cabinet group inside it, must exist.
            // Otherwise first throws NoSuchElementException.
            val sbox = viewModel.listSbox.first {
                it.isSelected
            }
            val group = sbox.cabinetGroups.first {
                it.isSelected
            }
            viewModel.setCurrentCabinetGroup(group.ip)
            // The loading dialog shown at the start of initView is hidden only when this load
            // reports back.
            viewModel.sendToInitData {
                hideDialogLoadingData()
            }
            // Clearing the flag and marking data as initialized makes the next view recreation
            // take the no-reload branch above.
            newDisplayViewModel.hasAutoLayoutDone = false
            viewModel.hasInitializedData = true
        }
    }

    private fun initListener() {
        binding.layoutToolbar?.findViewById<ImageButton>(R.id.btnMenu)?.setOnClickListener {
            openMenu()
        }
        binding.layoutToolbar?.findViewById<AppCompatImageView>(R.id.imgBack)?.setOnClickListener {
            onBackPress()
        }
        binding.btnMenu?.setOnClickListener {
            openMenu()
        }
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

        // Bound to viewLifecycleOwner, so the back callback is removed with the view and not
        // registered twice after recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPress()
        }
        binding.btnBack?.setOnClickListener {
            handleBackPress()
        }
    }

    private fun openMenu() {
        PopupMenu.showManualSetLayoutPopupMenu(
            requireView(),
            false,
            menuCallback = object : MenuCallback {
                override fun onEditConnection() {
                    directTo(
                        R.id.action_manualSetLayoutFragment_to_masterFragment,
                        bundleOf(
                            "fragmentName" to getString(R.string.COM_LFD_EDIT_CONNECTION),
                            MANUAL_LAYOUT_SETTING_KEY to true
                        )
                    )
                }

                override fun onAutoLayoutSetting() {}
            })
    }

    private fun handleBackPress() {
        onBackPress()
    }

    private fun onBackPress() {
        // Reset first so that, on return to this screen, initView loads the data again.
        viewModel.hasInitializedData = false
        // With unsaved changes, the user picks save-and-done or leaves without saving. If
        // enableSave holds no value, neither the dialog nor navigation happens, but align items
        // are still reset.
        viewModel.enableSave.value?.let {
            if (it) {
                DialogHandler.showTwoButtonDialog(requireContext(), resources.getString(R.string.COM_ID_SCENEEDITOR_SAVE_CHANGE_KR_DEL), resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE)) { isOk ->
                    if (isOk) {
                        onSaveAndDone()
                    } else {
                        findNavController().navigateUp()
                    }
                }
            } else {
                findNavController().navigateUp()
            }
        }
        viewModel.resetStatusAlignItem()
    }

    private fun onSaveAndDone() {
        Log.d(TAG, "onSaveAndDone: Done")
        // The flag lets initView leave the screen if the view is recreated in portrait while the
        // save is pending.
        viewModel.isSaveDoneProcessing = true
        newDisplayViewModel.isNeedLoadPreviousCabinetGroup = false
        // Sending positions may take longer, so the dialog timeout is 40 s instead of the default
        // 20 s.
        showDialogLoadingData(40000L)
        viewModel.saveAndResetStatus()
        newDisplayViewModel.checkWasSetLayoutForSbox()
        viewModel.sendNewPosition {
            hideDialogLoadingData()
            // repeatOnLifecycle holds navigation until the fragment is RESUMED, so a reply that
            // arrives while the app is paused navigates only after it returns.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun onSavePosition() {
        newDisplayViewModel.isNeedLoadPreviousCabinetGroup = false
        showDialogLoadingData(40000L)
        viewModel.saveAndResetStatus()
        newDisplayViewModel.checkWasSetLayoutForSbox()
        // Redraws the cabinets without sorting by status before the new positions are sent.
        binding.layoutCabinetGroup.updateListData(viewModel.listCabinet, false)
        viewModel.saveAndResetStatus()
        viewModel.sendNewPosition {
            hideDialogLoadingData()
            // The time of the change is stored only after the send callback fires, together with
            // hiding the dialog.
            MdcDataStore.setChangeCabinetLayoutAt(System.currentTimeMillis())
            // The success toast waits for the RESUMED state, like the navigation in onSaveAndDone.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    Toast.makeText(requireContext(), "Saved successfully !", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Each popup gets a method reference as its selection callback, so choices come back into
     * onChangeTarget, updateUIWhenAlignItemClick or updateUIWhenAutoAlignClick.
     */
    private fun handleShowPopup(type: TypePopup) {
        when (type) {
            TypePopup.TARGET -> {
                PopupMenu.showTargetDisplayPopupInManualLayout(
                    viewModel.listSbox,
                    binding.layoutTarget,
                    onSelectGroup = ::onChangeTarget,
                    orient = resources.configuration.orientation
                )
            }

            TypePopup.ALIGN -> {
                PopupMenu.showAlignPopup(
                    listAlignItem,
                    binding.btnAlign,
                    ::updateUIWhenAlignItemClick
                )
            }

            TypePopup.AUTO -> {
                PopupMenu.showAutoAlignPopup(
                    listAutoItem,
                    binding.btnAuto,
                    ::updateUIWhenAutoAlignClick
                )
            }

            else -> {

            }
        }
    }

    /**
     * Switches the edited cabinet group. With unsaved edits, the switch happens only after the
     * dialog answer, once the edits are either saved or reset, so the old group's edits are
     * settled first.
     */
    internal fun onChangeTarget(sboxIp: String, cabinetGroupIP: String) {
        viewModel.enableSave.value?.let {
            if (it) {
                DialogHandler.showTwoButtonDialog(requireContext(), resources.getString(R.string.COM_ID_SCENEEDITOR_SAVE_CHANGE_KR_DEL), resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE)) { isOk ->
                    if (isOk) {
                        onSavePosition()
                    } else {
                        viewModel.resetPosition()
                    }
                    viewModel.changeTarget(sboxIp, cabinetGroupIP)
                    viewModel.postValueCurrentCabinetGroup()
                }
            } else {
                viewModel.changeTarget(sboxIp, cabinetGroupIP)
                viewModel.postValueCurrentCabinetGroup()
            }
        }
        viewModel.resetStatusAlignItem()
    }

    /**
     * Receives events from the custom layout view that setInitData registers it with. Each event
     * updates the view model, then redraws from viewModel.listCabinet.
     */
    private val customViewCallback = object : LayoutViewCallback {
        // Called once the layout view has measured the grid. It stores the child size, grid size
        // and view ratios in the view model, then resizes the zoom container to match.
        override fun onDrawFinish(
            listCabinet: List<Cabinet>,
            heightChild: Float,
            widthChild: Float,
            rowNumber: Int,
            colNumber: Int,
        ) {
            viewModel.apply {
                Log.d(TAG, "onDrawFinish: Entry")
                setDataLayout(
                    widthChild,
                    heightChild,
                    rowNumber,
                    colNumber,
                    binding.layoutCabinetGroup.ratioWidth,
                    binding.layoutCabinetGroup.ratioHeight
                )
                Log.d(TAG, "onDrawFinish: width $widthChild height $heightChild")
                binding.zoomLayout.apply {
                    // Register the layout listener before resizing
                    viewTreeObserver.addOnGlobalLayoutListener(this)
                    setWidthHeight(heightChild, widthChild)
                    requestLayout()
                }
                // The drawn cabinets become the view model's list, and the view is refreshed from
                // that list.
                setDataListCabinet(listCabinet.toMutableList())
                binding.layoutCabinetGroup.updateListData(listCabinet = viewModel.listCabinet)
            }
        }

        // Turns the zoom container's scrolling on or off, for example so a cabinet drag is not
        // taken as a scroll.
        override fun setScrollState(status: Boolean) {
            binding.zoomLayout.apply {
                setScrollEnabled(status)
                setOneFingerScrollEnabled(status)
            }
        }

        // Toggles the tapped cabinet's status in the view model, then redraws sorted by status.
        override fun onItemClick(groupIP: String, cabinetID: Int) {
            viewModel.updateDataStatus(cabinetID)
            viewModel.handleOtherData()
            binding.layoutCabinetGroup.updateListData(listCabinet = viewModel.listCabinet, needToSortByStatus = true)
        }

        override fun onDeselectAll() {
            deselectAll()
        }

        // Order matters: the auto-align and XY state are updated before the dragged positions are
        // written, and the redraw comes last.
        override fun onDragItem(listCabinet: List<Cabinet>) {
            viewModel.apply {
                handleStatusAutoAlign()
                handleSetPositionXY()
                updatePositionCabinets(listCabinet)
                updateViewAfterSetPosition(true)
            }
        }
    }

    /**
     * Opens the XY picker with the selected cabinet's current position and the largest allowed X
     * and Y. onSetPosition receives the chosen pair.
     */
    private fun onLayoutPositionClicked() {
        Log.d(TAG, "onLayoutPositionClicked MaxXY ${viewModel.getMaxXYPosition()}")
        BottomSheetDialogHandler.showDoubleSpinXYDialog(
            childFragmentManager, ::onSetPosition, viewModel.getCurrentXY(),
            viewModel.getMaxXYPosition()
        )
    }

    /**
     * Applies the (x, y) pair from the bottom sheet to the selected cabinet and redraws, sorted by
     * status.
     */
    internal fun onSetPosition(value: Pair<Int, Int>) {
        viewModel.setNewPositionForSelectedCabinet(value)
        updateViewAfterSetPosition(true)
    }

    /**
     * Auto align clears the selection before applying the chosen mode, and redraws without sorting
     * by status.
     */
    internal fun updateUIWhenAutoAlignClick(position: Int, id: Int) {
        viewModel.updateItemAutoAlignStatus(position)
        viewModel.deselectAll()
        viewModel.handleOtherData()
        viewModel.handleSelectedAutoAlign(id)
        updateViewAfterSetPosition(false)
    }

    /**
     * Unlike auto align, this keeps the selection and recomputes XY positions before redrawing
     * sorted.
     */
    internal fun updateUIWhenAlignItemClick(position: Int, name: String) {
        viewModel.updateItemAlignStatus(position)
        viewModel.handleSelectedAlign(name)
        viewModel.handleSetPositionXY()
        updateViewAfterSetPosition(true)
    }

    private fun changeStatusShowID(status: Boolean) {
        // The view model may return null, in which case the view is left as it is.
        viewModel.buttonShowIDClick(status)?.let { res ->
            binding.layoutCabinetGroup.showID(res)
        }
    }

    private fun initObserver() {
        viewModel.enableShowID.observe(viewLifecycleOwner) { res ->
            binding.layoutCabinetGroup.showID(res)
        }
        viewModel.cabinetGroup.observe(viewLifecycleOwner, cabinetGroupObserver)
    }

    /**
     * Created with the fragment instance, so it exists before initObserver registers it. Each
     * emission reloads the view with the view model's current group and sbox and the current
     * orientation.
     */
    private val cabinetGroupObserver = Observer<CabinetGroup> {
        binding.layoutCabinetGroup.apply {
            setInitData(
                customViewCallback,
                viewModel.currentCabinetGroup,
                viewModel.currSbox.modelType,
                true,
                resources.configuration.orientation,
                sbox = viewModel.currSbox
            )
            invalidate()
        }
    }

    /**
     * Clears the selection in the view model and redraws without sorting by status.
     */
    private fun deselectAll() {
        viewModel.deselectAll()
        viewModel.handleOtherData()
        binding.layoutCabinetGroup.updateListData(viewModel.listCabinet, false)
    }

    // Refreshes the edited state and redraws the cabinets
    private fun updateViewAfterSetPosition(needToSorted: Boolean) {
        // Updates the edited state in the view model before the redraw.
        viewModel.checkingWasEdited()
        binding.layoutCabinetGroup.updateListData(
            listCabinet = viewModel.listCabinet, needToSortByStatus = needToSorted
        )
    }

    private fun directTo(id: Int, bundle: Bundle? = null) {
        findNavController().navigate(id, bundle)
    }

    /**
     * The binding and dialog are cleared because they belong to the destroyed view. Cancelling the
     * job stops any pending timeout that would otherwise dismiss a dialog after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        getJob().cancel()
        dialog = null
    }
}
