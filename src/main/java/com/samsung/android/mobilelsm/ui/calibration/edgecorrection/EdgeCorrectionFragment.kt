/*
 * Runs the edge correction screen. It binds the layout to EdgeCorrectionViewModel, turns button
 * taps, offset text, menu picks and back presses into EdgeCorrectionUiEvent calls on the view
 * model, and renders whatever uiState and uiEvent it emits. onViewCreated shows the activity's
 * loading dialog, binds the views, reads the navigation argument, builds the views, asks for data,
 * then wires listeners and observers. A Success state hands the sbox to the detail layout, whose
 * callback reports the drawn cabinets back to the view model. The loading dialog's scope runs on a
 * Job that is cancelled when the view is destroyed.
 */
package com.samsung.android.mobilelsm.ui.calibration.edgecorrection

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.TouchingItemDetail
import com.samsung.android.mobilelsm.data.model.state.EdgeCorrectionUiEvent
import com.samsung.android.mobilelsm.data.model.state.EdgeCorrectionUiState
import com.samsung.android.mobilelsm.databinding.FragmentEdgeCorrectionBinding
import com.samsung.android.mobilelsm.listener.LayoutViewCallback
import com.samsung.android.mobilelsm.listener.TextWatcherListener
import com.samsung.android.mobilelsm.ui.calibration.edgecorrection.menu.EdgeCorrectionMenuEvent
import com.samsung.android.mobilelsm.ui.calibration.edgecorrection.menu.EdgeCorrectionMenuImpl
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.ext.setWidthHeight
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler

import kotlinx.coroutines.Job
import kotlinx.coroutines.plus

class EdgeCorrectionFragment : Fragment(R.layout.fragment_edge_correction) {
    companion object {
        private val TAG = EdgeCorrectionFragment::class.simpleName
        /**
         * Update-type codes passed to updateValue and longClick; the only requirement is that the
         * two values differ.
         */
        const val INCREASE = 0
        const val DECREASE = 1
    }

    /**
     * Built in initView and shown or hidden only in response to uiEvent; observers are registered
     * after initView, so it is set before any event arrives.
     */
    private lateinit var applyingDialog: BottomSheetDialog
    private val viewModel: EdgeCorrectionViewModel by viewModels()
    private lateinit var binding: FragmentEdgeCorrectionBinding

    /**
     * Stays null until initView, so every use goes through a safe call.
     */
    private var edgeCorrectionMenu: EdgeCorrectionMenuEvent? = null

    /**
     * Picks which navigation controller handleBackPress uses; it stays false when no argument was
     * passed.
     */
    private var insideMasterNav = false
    /**
     * Assigned in initListener and removed again in onDestroy.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    // Recreated on access once the previous job has been cancelled
    private var job = Job()
        get() {
            // A scope built on a cancelled Job starts no coroutines, so a view created again after
            // onDestroyView needs a fresh Job.
            if (field.isCancelled) field = Job()
            return field
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = getMainActivity()
        // Adding job replaces the lifecycle scope's own Job, so coroutines in this scope are
        // children of job and stop when onDestroyView cancels it.
        val coroutineScope = mainActivity.lifecycleScope + job
        // The loading dialog is shown before any data request and is hidden by the Success or
        // Error state.
        mainActivity.createDialogLoading(coroutineScope)
        mainActivity.showDialogLoadingData()
        // Bind layout
        binding = FragmentEdgeCorrectionBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@EdgeCorrectionFragment
            vm = viewModel
        }
        // Data
        getDataFromNavigator()
        // Init View
        initView()
        // Init Data
        initData()
        // Init Listener
        initListener()
        // Init Observers
        initObservers()
    }

    /**
     * Get data from the data passed through the navigator
     * */
    private fun getDataFromNavigator() {
        // Becomes false when arguments are null or the key is missing.
        insideMasterNav = arguments?.getBoolean("Edge Correction") ?: false
    }

    /**
     * Initialize Ui
     * */
    private fun initView() {
        applyingDialog = DialogHandler.getBottomSheetDialog(requireContext())
        binding.layoutBottom.btnLeft.text = getString(R.string.COM_SID_TEST)
        binding.layoutBottom.btnRight.text = getString(R.string.IDS_TXT_HOLIDAY_APPLY)
        getMasterFragment().apply {
            setupToolbar(
                title = resources.getString(R.string.edge_correction)
            )
            showToolBar(false)
            updateShowCabinetGroupInTargetDisplay()
            showStatusBar(true)
        }
        viewModel.setStatusFavorite()
        // Menu choices go to onRestoreBackupDataEvent and onBackupEdgeDataEvent.
        edgeCorrectionMenu = EdgeCorrectionMenuImpl(view = binding.btnMenu,
            onRestoreBackupData = {
                onRestoreBackupDataEvent()
            },
            onBackupEdgeData = {
                onBackupEdgeDataEvent()
            })
    }

    /**
     * ResetDataDevice is sent before LoadingData, so the reload starts from cleared device data.
     */
    fun onChangeDevice() {
        Log.d(TAG, "onChangeDevice Entry")
        viewModel.handleEvent(EdgeCorrectionUiEvent.ResetDataDevice)
        initData()
    }

    /**
     * Initialize data
     * */
    private fun initData() {
        viewModel.handleEvent(EdgeCorrectionUiEvent.LoadingData)
    }

    /**
     * Init Observers
     * */
    private fun initObservers() {
        // LiveData passes its latest value to a new observer, so a state set by initData before
        // this call still arrives here.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is EdgeCorrectionUiState.Loading -> {
                    Log.d(TAG, "initObservers Loading")
                    // message holds a string resource id, which is why it goes through getString.
                    state.message?.let {
                        Toast.makeText(requireContext(), getString(it), Toast.LENGTH_SHORT).show()
                    }
                    getMainActivity().showDialogLoading()
                }

                is EdgeCorrectionUiState.Success -> {
                    Log.d(TAG, "initObservers Success")
                    state.message?.let {
                        Toast.makeText(requireContext(), getString(it), Toast.LENGTH_SHORT).show()
                    }
                    binding.layoutDetail.apply {
                        // The detail view gets new data only when sbox is present, but it is
                        // redrawn either way.
                        state.sbox?.also {
                            setData(
                                listener = customViewCallback, cabinetGroup = viewModel.cabinetGroup,
                                sbox = it, isInit = state.isInnit
                            )
                        }
                        invalidate()
                    }
                    // Backup is enabled only when both sbox and timestamp are present; otherwise
                    // it is disabled and the last-backup time is cleared. Both branches hide the
                    // loading dialog.
                    if (state.sbox != null && state.timestamp != null) {
                        edgeCorrectionMenu?.enableBackupEdgeData(true)
                        edgeCorrectionMenu?.updateLastTime(state.timestamp)
                        getMainActivity().hideDialogLoadingData()
                    } else {
                        edgeCorrectionMenu?.enableBackupEdgeData(false)
                        edgeCorrectionMenu?.updateLastTime(null)
                        getMainActivity().hideDialogLoadingData()
                    }
                }

                is EdgeCorrectionUiState.Error -> {
                    Log.d(TAG, "initObservers Stored")
                    // Falls back to the generic error text when the exception carries no message.
                    var message = state.message.message
                    if (message == null) message = getString(R.string.unknown_error)
                    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
                    getMainActivity().hideDialogLoadingData()
                }

                else -> {
                    // Any other state only shows a toast and leaves the loading dialog as it is.
                    Toast.makeText(requireContext(), getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
        viewModel.uiEvent.observe(viewLifecycleOwner) {
            when (it) {
                is EdgeCorrectionUiEvent.ShowApplyDialog -> {
                    applyingDialog.show()
                }

                is EdgeCorrectionUiEvent.HideApplyDialog -> {
                    applyingDialog.hide()
                }

                is EdgeCorrectionUiEvent.Done -> {
                    applyingDialog.hide()
                    // Instead of navigating here, a Done with isBack passes a Navigation event to
                    // the view model.
                    if (it.isBack) {
                        viewModel.handleEvent(EdgeCorrectionUiEvent.Navigation)
                    }
                }

                is EdgeCorrectionUiEvent.DeselectAll -> {
                    // The view model clears the selection, the view is redrawn, then isDim is set
                    // through postValue, which applies it later on the main thread.
                    viewModel.handleDeselectClick()
                    updateCustomView()
                    viewModel.isDim.postValue(true)
                }

                is EdgeCorrectionUiEvent.Navigation -> {
                    // The applying dialog is closed before leaving the screen.
                    if (applyingDialog.isShowing) {
                        applyingDialog.hide()
                    }
                    handleBackPress()
                }

                is EdgeCorrectionUiEvent.OpenMenu -> {
                    edgeCorrectionMenu?.showDialog()
                }

                else -> {}
            }
        }
    }

    /**
     * Pushes the view model's current cabinet list into the detail view and redraws it; called
     * after every change to the cabinets.
     */
    private fun updateCustomView() {
        binding.layoutDetail.apply {
            updateData(viewModel.cabinetGroup.listCabinet)
            invalidate()
        }
    }

    private val customViewCallback: LayoutViewCallback = object : LayoutViewCallback {
        override fun onDrawFinish(
            listCabinet: List<Cabinet>,
            heightChild: Float,
            widthChild: Float,
            rowNumber: Int,
            colNumber: Int
        ) {
            super.onDrawFinish(listCabinet, heightChild, widthChild, rowNumber, colNumber)
            // Once drawing ends, the zoom layout is sized from the child height, the drawn
            // cabinets are stored in the view model, and the view is refreshed from that list.
            binding.zoomLayout.setWidthHeight(heightChild)
            viewModel.setListCabinet(listCabinet)
            updateCustomView()
        }

        override fun setScrollState(scrollable: Boolean) {
            binding.zoomLayout.apply {
                // Normal scrolling and one-finger scrolling are always switched together.
                setScrollEnabled(scrollable)
                setOneFingerScrollEnabled(scrollable)
            }
        }

        override fun onItemCabinetClick(listTouchingItem: List<TouchingItemDetail>) {
            super.onItemCabinetClick(listTouchingItem)
            // Touched cabinets update the view model's cabinet group first, so the redraw shows
            // the new selection.
            viewModel.updateDataCabinetGroup(listTouchingItem)
            updateCustomView()
        }
    }

    /**
     * Click listener event
     * */
    fun onEvents(view: View) {
        // Picks the action by matching the clicked view against the binding's views.
        when (view) {
            binding.layoutBottom.btnLeft -> {
                viewModel.handleEvent(EdgeCorrectionUiEvent.Preview())
            }

            binding.layoutBottom.btnRight -> {
                viewModel.handleEvent(EdgeCorrectionUiEvent.Apply())
            }

            binding.buttonMinus -> {
                // A tap on plus or minus reaches onEvents only until these listeners are set; that
                // first tap installs them and also changes the value. Later taps and long presses go to
                // actionClick and actionLongClick.
                view.setOnLongClickListener(actionLongClick)
                view.setOnClickListener(actionClick)
                updateValue(DECREASE)
            }

            binding.buttonPlus -> {
                view.setOnLongClickListener(actionLongClick)
                view.setOnClickListener(actionClick)
                updateValue(INCREASE)
            }

            binding.btnDeselectAll -> {
                viewModel.handleEvent(EdgeCorrectionUiEvent.DeselectAll)
            }

            binding.imgSelect -> {
                getMasterFragment().handleClickFavorite()
                // isSelectedStar must already hold a value, because the !! throws when it is null.
                val value = viewModel.isSelectedStar.value!!
                viewModel.setSelectStar(!value)
            }

            else -> Throwable("Invalid View!")
        }
    }

    // region Button Action
    private val actionLongClick = View.OnLongClickListener { view ->
        when (view) {
            binding.buttonPlus -> {
                longClick(view, INCREASE)
            }

            binding.buttonMinus -> {
                longClick(view, DECREASE)
            }
        }
        // Returning true consumes the long press, so the click listener does not also fire when
        // the finger is lifted.
        true
    }

    /**
     * Handles single taps once onEvents has installed this listener; each tap changes the value by
     * one step.
     */
    private val actionClick = View.OnClickListener { view ->
        when (view) {
            binding.buttonPlus -> {
                updateValue(INCREASE)
            }

            binding.buttonMinus -> {
                updateValue(DECREASE)
            }
        }
    }

    // Repeats the update every 50 ms while the button stays pressed
    private fun longClick(view: View, updateType: Int) {
        // No loop starts if the calling thread has no Looper. The first run is posted at once, and
        // each run posts the next only while the view is still pressed. Holding for one second
        // gives about 21 updates.
        Looper.myLooper()?.let { looper ->
            val handler = Handler(looper)
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // Drops any pending copy of this runnable, so only one repeat is ever queued.
                    handler.removeCallbacks(this)
                    if (view.isPressed) {
                        updateValue(updateType)
                        handler.postDelayed(this, 50)
                    }
                }
            }, 0)
        }
    }

    // Update Edge Data ...
    private fun updateValue(updateType: Int) {
        // Any other updateType is ignored.
        when (updateType) {
            INCREASE -> viewModel.handleEvent(EdgeCorrectionUiEvent.Add)
            DECREASE -> viewModel.handleEvent(EdgeCorrectionUiEvent.Minus)
        }
    }
    // endregion

    /**
     * Initialize Listeners
     * */
    private fun initListener() {
        binding.edtOffset.addTextChangedListener(object : TextWatcherListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank text is skipped, and text that fails to parse raises
                // NumberFormatException, which is caught below.
                try {
                    val updateText = s.toString()
                    if (!TextUtils.isEmpty(updateText)) {
                        viewModel.inputOffset(viewModel.validateEdgeCorrectionValue(updateText).toInt())
                    }
                } catch (e: NumberFormatException) {
                    Log.d(TAG, "onTextChanged: error $e")
                    val enteredText = s.toString()
                    // A doubled minus sign is reduced to one and the cursor is moved to the end.
                    // setText fires this watcher again, so "--5" becomes "-5" and is then parsed.
                    if (enteredText.contains("--")) {
                        binding.edtOffset.setText(enteredText.replace("--", "-"))
                        binding.edtOffset.setSelection(binding.edtOffset.text!!.length)
                    }
                }
            }
        }
        )
        // The toolbar arrow and the system back press both send Clear instead of navigating
        // directly.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.handleEvent(EdgeCorrectionUiEvent.Clear())
        }
        binding.btnMenu.setOnClickListener {
            viewModel.handleEvent(EdgeCorrectionUiEvent.OpenMenu(binding.btnMenu))
        }
        // Tied to viewLifecycleOwner, so the callback is also dropped when the view's lifecycle is
        // destroyed.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.handleEvent(EdgeCorrectionUiEvent.Clear())
        }
    }

    private fun onBackupEdgeDataEvent() {
        // Backup reads the sbox from MdcDataStore, while restore takes it from the current Success
        // state.
        viewModel.handleEvent(EdgeCorrectionUiEvent.BackupEdge(MdcDataStore.selectedSbox))
    }

    private fun onRestoreBackupDataEvent() {
        val uiState = viewModel.uiState.value
        // Restore runs only for a Success state with a non-null sbox. A Success with a null sbox
        // does nothing, and every other state shows the error toast.
        if (uiState is EdgeCorrectionUiState.Success) {
            uiState.sbox?.also {
                viewModel.handleEvent(EdgeCorrectionUiEvent.RestoreBackup(it))
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops coroutines in the loading dialog's scope; the job getter creates a new Job the
        // next time it is read.
        job.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback.remove()
    }

    /**
     * Handle event navigate back
     * */
    internal fun handleBackPress() {
        // Clears the cabinet-group flag and collapses the master fragment before leaving;
        // insideMasterNav decides whether this fragment's own controller or the master's
        // controller navigates up.
        MdcDataStore.isStatusCabinetGroup = false
        getMasterFragment().setExpandStatus(false)
        if (insideMasterNav) {
            findNavController().navigateUp()
        } else {
            findNavFromMaster().navigateUp()
        }
    }
}
