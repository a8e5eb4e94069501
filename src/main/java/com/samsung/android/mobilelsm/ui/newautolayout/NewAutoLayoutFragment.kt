/*
 * Runs the automatic layout screen by binding the fragment's views to NewAutoLayoutViewModel and
 * starting the camera view once camera permission is granted. Start locks the controls and asks
 * the view model to process; each time the view model raises takePicture, the camera captures a
 * bitmap, which is turned into an OpenCV Mat and passed back to processImage. Progress, status
 * messages, group rectangles and a done status return through LiveData observers that drive the
 * progress panel and the drawing overlay. The "EditLayoutFragment" argument read in onCreate
 * decides where the data comes from and how Back behaves. Pausing stops any run, and the guide
 * tooltip's showing flag is kept in the view model so onResume can reopen it.
 */
package com.samsung.android.mobilelsm.ui.newautolayout

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.databinding.FragmentNewAutoLayoutBinding
import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.CameraError
import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import com.samsung.android.mobilelsm.utils.ext.disable
import com.samsung.android.mobilelsm.utils.ext.enable
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.hasPermission
import com.samsung.android.mobilelsm.utils.ext.invisible
import com.samsung.android.mobilelsm.utils.ext.isPortraitOrientation
import com.samsung.android.mobilelsm.utils.ext.setOnSingleClickListener
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltip
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltipUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.opencv.android.Utils
import org.opencv.core.Mat
import vd.samsung.mce.Log

class NewAutoLayoutFragment : Fragment(R.layout.fragment_new_auto_layout) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; the binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentNewAutoLayoutBinding? = null
    /**
     * Taken from binding.sfCamera the first time views are set up and cleared with the binding, so
     * the camera view never outlives its layout.
     */
    private var _gCameraView: GCameraView? = null
    /**
     * Scoped to the activity, so it is shared with the display screens and holds the sbox list and
     * selection used when this screen is not opened from layout editing.
     */
    private val newDisplayVm: NewDisplayViewModel by activityViewModels()
    private val viewModel: NewAutoLayoutViewModel by viewModels { NewAutoLayoutViewModel.factory }
    /**
     * Stays null when there are no arguments; getBoolean gives false when the key is missing, so
     * null and false both mean the non-edit path.
     */
    private var isFromEditLayoutFragment: Boolean? = null
    private var tooltip: SimpleTooltip? = null
    /**
     * Registered in initViews against viewLifecycleOwner and created disabled; the dispatcher
     * skips a disabled callback, so system Back only goes through it once it is enabled.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    private val binding get() = _binding!!
    private val gCameraView get() = _gCameraView!!

    companion object {
        private val TAG: String = NewAutoLayoutFragment::class.java.simpleName
        private const val DEBUG: Boolean = false

        const val FEATURE_ENABLED = true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Read in onCreate so the flag is known before getData and handleBackPress use it.
            isFromEditLayoutFragment = getBoolean("EditLayoutFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(TAG, "onViewCreated entry")
        // The binding must exist before initViews, getData and initObserver, because each of them
        // reads views through it.
        _binding = FragmentNewAutoLayoutBinding.bind(view).apply {
            vm = viewModel
            lifecycleOwner = this@NewAutoLayoutFragment
        }

        // Views are set up first so the camera view reference is set before initObserver attaches
        // its event listener.
        initViews()
        getData()
        initObserver()
    }

    private fun initViews() {
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, false
        ) {
            // The back button is disabled while a run is in progress, so this check ignores Back
            // during processing.
            if (binding.btBack.isEnabled) {
                handleBackPress()
            }
        }
        if (_gCameraView == null)
            _gCameraView = binding.sfCamera

        initGuide()
        // Starts the screen in the idle state: controls enabled, progress hidden and rotation
        // unlocked.
        handleStopProcess()

        binding.btBack.setOnSingleClickListener {
            handleBackPress()
        }
        // The UI is switched to the busy state before startProcess runs, so the start button is
        // already disabled when takePicture first fires.
        binding.btStart.setOnSingleClickListener {
            handleStartProcess()
            lifecycleScope.launch {
                viewModel.startProcess()
            }
        }
        binding.btGuide.setOnSingleClickListener {
            showGuide()
        }
        binding.btDone.setOnSingleClickListener {
            Log.e(TAG, "btDone clicked")
            handleBackPress()
        }
        // If the permission is missing, the launcher's result either starts the camera or leaves
        // the screen.
        context?.apply {
            if (!hasPermission(Manifest.permission.CAMERA)) permReqLauncher.launch(Manifest.permission.CAMERA)
        }
        // The same button reads Stop during a run and Retry after completion; in both cases it
        // stops the view model and returns the UI to idle.
        binding.progressView.tvCancel.setOnSingleClickListener {
            lifecycleScope.launch {
                viewModel.stopProcess()
                handleStopProcess()
            }
        }
    }

    // Shows the result image while checked, hides it otherwise
    private fun onShowResultCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (isChecked) binding.ivResult.visible()
        else binding.ivResult.gone()
    }

    private fun getData() {
        // The condition holds only when the flag is true; null and false both take the else
        // branch.
        if (isFromEditLayoutFragment != null && isFromEditLayoutFragment == true) {
            // On the edit path the view model is seeded from the global MdcDataStore instead of
            // the shared activity view model.
            viewModel.initData(MdcDataStore.listSbox.dataSboxes, MdcDataStore.selectedSbox)
        } else {
            newDisplayVm.listSbox.value?.let {
                viewModel.setListSboxData(it)
            }
            newDisplayVm.sboxsSelected.value?.let {
                // Only the first selected sbox becomes the current device, and first() throws if
                // the selected list is empty.
                viewModel.setCurrentDevice(it.first())
            }
        }
    }

    /**
     * Declared as a property initializer so the registration happens before the fragment reaches
     * STARTED, which the result API requires.
     */
    private val permReqLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        lifecycleScope.launch {
            // A denied permission leaves the screen, because the run cannot work without the
            // camera.
            if (granted) {
                _gCameraView?.start()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    private fun initObserver() {
        viewModel.canStart.observe(viewLifecycleOwner) {
            // The start button follows canStart only between runs; handleStartProcess and
            // handleStopProcess also set it directly.
            if (it) binding.btStart.enable()
            else binding.btStart.disable()
        }
        viewModel.takePicture.observe(viewLifecycleOwner) { takePic ->
            if (takePic) {
                // A capture goes ahead only while the start button is disabled, which is the busy
                // state set by handleStartProcess; an enabled button means the UI is idle, so the
                // run is stopped instead.
                if (!binding.btStart.isEnabled)   // an enabled start button means earlier jobs should have been stopped
                    gCameraView.takePicture()
                else {
                    Log.e(TAG, "Old jobs still run, so stop it again")
                    viewModel.stopProcess()
                }
            }
        }
        gCameraView.setOnEventListener(object : GCameraView.OnEventListener {
            override fun onBitmapReady(bitmap: Bitmap) {
                lifecycleScope.launch(Dispatchers.Main) {
                    val img = Mat()
                    // The bitmap is copied as mutable ARGB_8888 because OpenCV's bitmapToMat
                    // accepts only ARGB_8888 or RGB_565 input; the result is a four-channel RGBA
                    // Mat.
                    Utils.bitmapToMat(bitmap.copy(Bitmap.Config.ARGB_8888, true), img)
                    viewModel.processImage(img)
                }
            }

            override fun onError(error: CameraError) {
                super.onError(error)
                // A camera failure stops the processing in the view model; the UI state is not
                // reset here.
                lifecycleScope.launch { viewModel.stopProcess() }
            }

        })

        viewModel.currentProgress.observe(viewLifecycleOwner){ progress ->
            binding.progressView.progressBar.progress = progress
            // The integer progress is shown as-is with a percent sign, so 42 is shown as "42%".
            binding.progressView.tvPercent.text = "$progress%"
        }
        viewModel.infoState.observe(viewLifecycleOwner) { infoState ->
            when(infoState){
                is NewAutoLayoutViewModel.MessageInfoState.OtherInfo -> {
                    with(binding.progressView){
                        tvProceeding.text = infoState.data
                        tvProceeding.visible()
                    }
                }
                is NewAutoLayoutViewModel.MessageInfoState.GroupInfo -> {
                    with(binding.progressView){
                        // Group messages name the group by its connection IP, while cabinet
                        // messages use a string resource filled with the cabinet id.
                        tvProceeding.text = "Cabinet Group ${infoState.data.connection.ip} : In progress"
                        tvProceeding.visible()
                    }
                }
                is NewAutoLayoutViewModel.MessageInfoState.CabinetInfo -> {
                    with(binding.progressView){
                        tvProceeding.text = getString(R.string.LFD_SID_B2BMO_MIX_CBAUG_CABINET_NUM, infoState.data.id)
                        tvProceeding.visible()
                    }
                }
            }
        }

        // Each new group clears the overlay and draws its rectangle scaled against the full
        // captured image size; the two colsRows values are passed second first, in the order
        // drawFrame expects.
        viewModel.currentGroupProcessing.observe(this) { group ->
            lifecycleScope.launch(Dispatchers.Main) {
                with(binding.drawScreen) {
                    clearFrame()
                    drawFrame(group.imageRect.x,
                        group.imageRect.y,
                        group.imageRect.width,
                        group.imageRect.height,
                        viewModel.getImageWidthAndHeight().first.toInt(),
                        viewModel.getImageWidthAndHeight().second.toInt(),
                        group.colsRows.second.toInt(),
                        group.colsRows.first.toInt())
                }
            }
        }

        viewModel.doneStatus.observe(viewLifecycleOwner) { flag->
            flag.contentIfNotHandled?.apply {
                with(binding.drawScreen){
                    clearFrame()
                }
                // The shared view model is told the run finished, whatever the outcome, before the
                // status-specific UI is shown.
                newDisplayVm.checkWasSetLayoutForSbox()
                newDisplayVm.hasAutoLayoutDone = true
                when(this){
                    // Success and failure both show the completion text and switch the cancel
                    // button to Retry while the other controls stay disabled; only ERROR returns
                    // the screen to idle and shows the view model's error in a toast.
                    NewAutoLayoutViewModel.DoneStatus.SUCCESS, NewAutoLayoutViewModel.DoneStatus.FAIL -> {
                        lifecycleScope.launch {
                            with(binding.progressView){
                                tvContent.text = getString(R.string.LFD_SID_B2BMO_CBAUG_AUTO_LAYOUT_IS_COMPLETE)
                                tvProceeding.invisible()
                                progressBar.invisible()
                                tvPercent.invisible()
                                tvCancel.text = getString(R.string.COM_COMMONCTRL_RETRY)
                            }
                        }

                    }
                    NewAutoLayoutViewModel.DoneStatus.ERROR -> {
                        lifecycleScope.launch {
                            handleStopProcess()
                            Toast.makeText(requireContext(), viewModel.error, Toast.LENGTH_SHORT).show()
                        }
                    }
                    NewAutoLayoutViewModel.DoneStatus.IDLE -> {}
                }
            }
        }

        viewModel.clearDraw.observe(viewLifecycleOwner) { clear ->
            if (clear) {
                lifecycleScope.launch {
                    with(binding.drawScreen){
                        clearFrame()
                    }
                }
            }
        }
    }

    /**
     * Puts the screen into the busy state: progress panel shown, every control disabled and
     * rotation locked.
     */
    private fun handleStartProcess() {
        lifecycleScope.launch {
            with(binding){
                with(progressView){
                    // Update content
                    tvContent.text = getString(R.string.LFD_SID_B2BMO_CBAUG_AUTO_LAYOUT_IS_IN_PROGRESS_PLEASE_WAIT)
                    tvProceeding.invisible()
                    progressBar.visible()
                    tvPercent.visible()
                    tvCancel.text = getString(R.string.COM_TEXT_STOP_P)
                }

                // Disable all button
                toolbar.isEnabled = false
                btBack.isEnabled = false
                btGuide.isEnabled = false
                btStart.disable()
                btDone.isEnabled = false

                // Lock screen rotation and show progress
                dimView.visible()
                pgContainer.alpha = 1F
                // Locking rotation keeps the activity from being recreated while camera capture
                // and processing are running.
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            }
        }
    }

    /**
     * Puts the screen back into the idle state; disablePortrait set to true skips unlocking
     * rotation, which onPause uses so the orientation request stays as it was.
     */
    private fun handleStopProcess(disablePortrait: Boolean = false) {
        lifecycleScope.launch {
            with(binding){
                // Enable all btt
                toolbar.isEnabled = true
                btBack.isEnabled = true
                btGuide.isEnabled = true
                btStart.enable()
                btDone.isEnabled = true

                // Hide progress
                dimView.gone()
                pgContainer.alpha = 0F
            }

            // Allow rotation again unless it should stay locked
            if (!disablePortrait) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    /**
     * Chooses the exit path: from the edit screen it navigates up directly; in landscape it only
     * notifies the view model and requests portrait, leaving the navigation to onAttach's
     * forceNavigateUp check; in portrait it locks the orientation and navigates up.
     */
    private fun handleBackPress() {
        // True only when the flag is true.
        if (isFromEditLayoutFragment != null && isFromEditLayoutFragment != false) {
            findNavController().navigateUp()
        } else if (!isPortraitOrientation()) {
            viewModel.onNavigateUp(true)
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            findNavController().navigateUp()
        }
    }

    /**
     * Writes the showing flag to the view model so it outlives the fragment's views and can be
     * restored in onResume.
     */
    private val onTooltipDismissListener = object : SimpleTooltip.OnDismissListener {
        override fun onDismiss(tooltip: SimpleTooltip) {
            viewModel.setTooltipRestoreShowing(false)
        }
    }

    private val onTooltipShowListener = object : SimpleTooltip.OnShowListener {
        override fun onShow(tooltip: SimpleTooltip) {
            viewModel.setTooltipRestoreShowing(true)
        }
    }

    /**
     * Builds the guide tooltip without showing it, so dismissTooltip has an instance to dismiss
     * before showGuide builds a new one.
     */
    private fun initGuide() {
        val tooltip = SimpleTooltip.Builder(requireContext())
            .anchorView(binding.btGuide)
            .gravity(Gravity.BOTTOM)
            .dismissOnOutsideTouch(true)
            .showArrow(false)
            .dismissOnInsideTouch(false)
            .animated(true)
            .animationDuration(2000L)
            .animationPadding(SimpleTooltipUtils.pxFromDp(5F))
            .contentView(R.layout.tooltip_guide_layout)
            .focusable(true)
            .setOrientation(orientation)
            .onDismissListener(onTooltipDismissListener)
            .onShowListener(onTooltipShowListener)
            .setGuideContent(getString(R.string.LFD_SID_B2BMO_CBAUG_CONTENT_OF_HOW_TO_USE_MSG))
            .build()

        tooltip.findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
            if (tooltip.isShowing) tooltip.dismiss()
        }
        // The qualified name is needed because the local val hides the property of the same name.
        this@NewAutoLayoutFragment.tooltip = tooltip
    }

    private fun dismissTooltip() {
        tooltip?.apply {
            dismiss()
            tooltip = null
        }
    }

    /**
     * Dismisses any current tooltip and builds a new one, so it is laid out for the current
     * orientation and anchor position.
     */
    private fun showGuide() {
        dismissTooltip()
        val tooltip = SimpleTooltip.Builder(requireContext())
            .anchorView(binding.btGuide)
            .gravity(Gravity.BOTTOM)
            .dismissOnOutsideTouch(true)
            .showArrow(false)
            .dismissOnInsideTouch(false)
            .animated(true)
            .animationDuration(2000L)
            .animationPadding(SimpleTooltipUtils.pxFromDp(5F))
            .contentView(R.layout.tooltip_guide_layout)
            .focusable(true)
            .setOrientation(orientation)
            .onDismissListener(onTooltipDismissListener)
            .onShowListener(onTooltipShowListener)
            .setGuideContent(getString(R.string.LFD_SID_B2BMO_CBAUG_CONTENT_OF_HOW_TO_USE_MSG))
            .build()

        tooltip.findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
            if (tooltip.isShowing) tooltip.dismiss()
        }

        // Showing calls onTooltipShowListener, which sets the restore flag back to true after the
        // earlier dismiss cleared it.
        tooltip.show()
        this@NewAutoLayoutFragment.tooltip = tooltip
    }

    private fun resumeTooltip() {
        if (viewModel.isTooltipRestoreShowing) {
            showGuide()
        }
    }

    /**
     * Read fresh on each access so every new tooltip uses the current configuration.
     */
    private val orientation get() = resources.configuration.orientation
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A shown tooltip is dismissed because its layout is tied to the old configuration.
        tooltip?.apply {
            if (isShowing) dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        resumeTooltip()
    }

    override fun onPause() {
        // Clears the overlay and stops any run whenever the fragment pauses, so no capture
        // continues in the background.
        with(binding.drawScreen) {
            clearFrame()
        }
        handleStopProcess(true)
        viewModel.stopProcess()
        super.onPause()
    }

    override fun onDestroyView() {
        Log.e(TAG, "DestroyView ran")
        _binding = null
        _gCameraView = null
        // The view model is asked to restore brightness when the views go away.
        viewModel.revertBrightness()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the view model has forceNavigateUp set, it clears the flag and leaves the screen at
        // once; otherwise rotation is left free.
        if (viewModel.forceNavigateUp.value == true) {
            viewModel.onNavigateUp(false)
            findNavController().navigateUp()
        } else requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
}
