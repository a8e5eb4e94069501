/*
 * Runs the second step of an SMC calibration screen: it shows the camera preview, lets the user
 * start an adjustment run through the view model, and mirrors the run in a progress overlay.
 * MainProcess and the colour-matrix reader/writer post messages to onMessageHandler, which turns
 * work-state changes, transfer progress and error text into view model updates. The LiveData
 * observers in initObservers then turn those updates into dialogs, progress animation and
 * navigation. onResume starts the camera process and onPause stops it; both skip this while the
 * loading dialog is up. On the Finish state the work parameters are saved as a timestamped JSON
 * file, and the screen moves on to scan-complete.
 */
package com.samsung.android.mobilelsm.ui.smcSelection.smcStep.step2

import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageButton
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentSmcStep2Binding
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.converter.gson.GsonConverter
import com.samsung.android.mobilelsm.utils.ext.setOnSingleClickListener
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltip
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltipUtils
import com.samsung.android.mobilelsm.utils.view.PopupMenu
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import vd.samsung.mce.Log
import vd.samsung.mce.Process.CCReadWrite
import vd.samsung.mce.Process.MainProcess
import vd.samsung.mce.Process.WorkParameter
import vd.samsung.mce.ui.CameraView

/**
 * The Fragment constructor inflates the layout, and binding is attached to that view only in
 * onViewCreated, so no binding access may happen before then.
 */
class SMCStep2Fragment : Fragment(R.layout.fragment_smc_step2) {

    /**
     * Assigned in onViewCreated; onDestroyView checks isInitialized before using it.
     */
    private lateinit var binding: FragmentSmcStep2Binding
    /**
     * Scoped to this fragment by viewModels(), so it outlives view recreation on rotation; it owns
     * mMainProcess and mCCMatrixReadWriter.
     */
    private val viewModel: SMCStep2ViewModel by viewModels()

    private lateinit var cameraView: CameraView
    /**
     * Loading dialog, created lazily by showLoadingDialog and reused until onDestroyView drops it.
     */
    private var dialog: Dialog? = null
    /**
     * Guide tooltip currently built by showGuide; dismissTooltip clears it so only one exists at a
     * time.
     */
    private var tooltip: SimpleTooltip? = null

    /**
     * These two listeners record tooltip visibility in the view model, which lets resumeTooltip
     * show the guide again after the fragment resumes.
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

    private var mRollingEnable: Boolean = false
    /**
     * Shared WorkParameter singleton; updateCameraValue reads its colorType.
     */
    private val parameter = WorkParameter.getInstance()
    /**
     * Bound to the current thread's looper, or the main looper if there is none; onViewCreated
     * hands it to MainProcess and CCReadWrite, so its what codes are the message protocol those
     * classes post: 1 preview image, 2 camera values, 4 work state, 5 error text, 1050 transfer
     * progress.
     */
    private val onMessageHandler = object :
        Handler(Looper.myLooper() ?: Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // new preview image
                1 -> {
                    val bundle = msg.data
                    updateImage(bundle)
                }
                // camera values changed
                2 -> {
                    updateCameraValue()
                }
                // work state changed
                4 -> {
                    updateUIState()
                }
                // colour matrix transfer state changed
                1050 -> {
                    val bundle = msg.data
                    // Missing keys fall back to 0 for both progress and state.
                    val progress = bundle.getInt("Progress", 0)
                    val state = bundle.getInt("WorkState", 0)
                    Log.i(TAG, "MSG_CHANGE_STATE progress: $progress")
                    // Feeds ccProgress, whose observer shows the percentage capped at 99.
                    viewModel.setCcProcess(progress)
                    val workState = CCReadWrite.WorkState.valueOf(state)
                    when (workState) {
                        CCReadWrite.WorkState.OK -> {
                            // Both OK and Error close the loading dialog; peekContent reads the
                            // event without consuming it, so the check does not swallow a pending
                            // show/hide for the observer.
                            if (viewModel.showLoadingDialog.value!!.peekContent()) {
                                viewModel.setShowLoadingDialog(false)
                            }
                        }
                        CCReadWrite.WorkState.Error -> {
                            // On Error the view model is told first through onSendGradationNAck,
                            // then the dialog closes.
                            viewModel.onSendGradationNAck()
                            if (viewModel.showLoadingDialog.value!!.peekContent()) {
                                viewModel.setShowLoadingDialog(false)
                            }
                        }
                        else -> {}
                    }
                }
                MSG_ROLLING_RANDOM -> {
                    // Queues the pattern-on message 5000 ms later, but only while rolling is
                    // enabled; onResume sets the flag to false.
                    if (mRollingEnable) {
                        val delayMsg = obtainMessage(MSG_ROLLING_PATTERN_ON)
                        delayMsg.what =
                            MSG_ROLLING_PATTERN_ON
                        this.sendMessageDelayed(delayMsg, 5000)
                    }
                }
                // error message
                5 -> {
                    // A missing message becomes empty text; with no context (fragment detached)
                    // nothing is shown. Closing the dialog calls handleBackButton, which leaves
                    // only if the progress overlay is hidden.
                    val message = msg.data.getString("message").orEmpty()
                    context?.let { ctx ->
                        DialogHandler.showDialogNotify(
                            ctx,
                            message,
                            getString(R.string.LFD_SID_SSA_CEJAN_SUB_MODULE_CALIBRATION),
                            {
                                handleBackButton()
                            }
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Zoom state for the debug preview path in updateImage, set up once there when the scale is
     * still 0.
     */
    private var zoomMatrix: Matrix = Matrix()
    private var zoomRectInit: Rect? = null
    private var maximumZoomLevel: Float = 0f
    private var zoomScale: Float = 0f
    /**
     * Gates updateImage; while false, every preview-image message is ignored.
     */
    private var debug = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "onViewCreated entry")
        binding = FragmentSmcStep2Binding.bind(view)
        cameraView = binding.viewCameraView
        initViews()
        initObservers()

        // Connects the process objects to this view's texture and handler; a null process is
        // skipped by the safe calls, and then no messages reach this screen from it.
        lifecycleScope.launch {
            viewModel.mMainProcess?.mTextureView = cameraView.textureView
            viewModel.mMainProcess?.SetUIMessageHandler(onMessageHandler)
            viewModel.mCCMatrixReadWriter?.SetUIMessageHandler(onMessageHandler)
        }
    }

    private fun initViews() {
        // Tied to viewLifecycleOwner, so the callback goes away with the view; back presses go
        // through handleBackButton and are ignored while the overlay is visible.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackButton()
        }
        // Redraws the plus lines after each layout pass of the texture view; onDestroyView removes
        // this same listener instance.
        binding.viewCameraView.textureView.viewTreeObserver.addOnGlobalLayoutListener(
            mGlobalLayoutListener
        )
        binding.toolbar.inflateMenu(R.menu.menu_smc_screen)
        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_24)
        binding.toolbar.menu.findItem(R.id.item_info).isVisible = true
        setUpActions()

        // Resets the panel for a new run: bar at 0, and the status line hidden until the first
        // work state arrives.
        binding.progressView.apply {
            progressBar.progress = 0
            tvProceeding.isVisible = false

            // Re-anchors tvContent's end edge to the glRight guideline inside clStop.
            ConstraintSet().apply {
                clone(clStop)
                connect(R.id.tvContent, ConstraintSet.END, R.id.glRight, ConstraintSet.END, 0)
                applyTo(clStop)
            }
            tvStop.text = getString(R.string.LFD_RECOVERY_CANCEL)
            tvContent.text = getString(R.string.LFD_SID_SSA_CEJAN_CALIBRATION_IS_IN_PROGRESS_PLEASE_WAIT)
            // Stops the run and zeroes the bar; if stopAdjust throws, handleBackButton is tried,
            // though it only navigates when the overlay is hidden.
            tvStop.setOnSingleClickListener {
                try {
                    viewModel.stopAdjust()
                    progressBar.progress = 0
                } catch (e: Exception) {
                    Log.e(TAG, "Loi roi: ${e.message}")
                    handleBackButton()
                }

            }
        }
    }

    private fun setUpActions() {
        binding.toolbar.setNavigationOnClickListener {
            handleBackButton()
        }

        // Every menu click is consumed by returning true; the info item is ignored while the
        // overlay is visible.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.item_rotation -> {
                    if (Utils.isDebounceClick(500)) {
                        return@setOnMenuItemClickListener true
                    }

                }
                R.id.item_info -> {
                    if (binding.progressContainer.isVisible) {
                        return@setOnMenuItemClickListener true
                    }
                    showGuide()
                }
            }

            true
        }

        // The retry flag is passed once and then cleared, so a retry applies to a single start;
        // the button stays disabled until a Stop, Ready or Finish state enables it again.
        binding.btnStart.setOnSingleClickListener {
            viewModel.startAdjust(CalibrationDataStore.isRetry)
            disableStartButton()
            CalibrationDataStore.isRetry = false
        }
    }

    /**
     * Leaving is blocked while the progress overlay is visible; otherwise the processes are
     * released before navigating up.
     */
    internal fun handleBackButton() {
        if (!binding.progressContainer.isVisible) {
            viewModel.releaseProcess()
            findNavController().navigateUp()
        }
    }

    fun initObservers() {
        // Every observer is bound to viewLifecycleOwner, so it detaches when the view is
        // destroyed.
        viewModel.resIdGuide.observe(viewLifecycleOwner) { resId ->
            binding.txtGuideModule.setText(resId)
        }
        // getContentIfNotHandled delivers each event once, so a recreated view does not replay an
        // old show or hide.
        viewModel.showProcessDialog.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { visibility ->
                if (visibility) {
                    showProgressDialog()
                } else {
                    hideProgressDialog()
                }
            }
        }
        viewModel.showLoadingDialog.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { visibility ->
                if (visibility) {
                    showLoadingDialog()
                } else {
                    hideLoadingDialog()
                }
            }
        }
        // Animates the bar over 100 ms from its current value to the new one, for example 10 to
        // 100; at 100 or more the text switches to complete and the stop button reads Close,
        // though its click still calls stopAdjust.
        viewModel.totalProgress.observe(viewLifecycleOwner) { progress ->
            val context = binding.progressView.progressBar.context
            val chartAnimation = SMCProgressBarAnimation(
                context,
                binding.progressView.progressBar,
                binding.progressView.tvPercent,
                binding.progressView.progressBar.progress.to(progress),
            )
            chartAnimation.duration = 100
            binding.progressView.progressBar.startAnimation(chartAnimation)

            if (progress >= 100) {
                binding.progressView.tvContent.setText(R.string.LFD_SID_COLOR_CALIBRATION_IS_COMPLETE)

                binding.progressView.tvStop.setText(R.string.COM_SID_CLOSE)
            }
        }

        viewModel.workState.observe(viewLifecycleOwner) {
            // Runs in the fragment's lifecycleScope; on Finish it sets progress to 100 and waits
            // 500 ms so the full bar can show, then navigates to scan-complete and resets the
            // buttons.
            lifecycleScope.launch {
                binding.progressView.tvProceeding.isVisible = true
                binding.progressView.tvProceeding.setText(viewModel.getWorkStateContent())
                if (it == MainProcess.WORK_STATE.Finish) {
                    viewModel.setProgress(100)
                    delay(500)
                    findNavController().navigate(R.id.action_fragment_smc_step2_to_fragment_scan_complete)
                    viewModel.resetButtonState()
                }
            }
        }

        viewModel.ccProgress.observe(viewLifecycleOwner) {
            // Caps the shown value, so progress 100 displays as 99%.
            val text = "Transferring ${Math.min(it, 99)}%"
            binding.progressView.tvProceeding.setText(text)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // Shows the error in a notify dialog whose close leads back through handleBackButton,
            // and zeroes the bar.
            lifecycleScope.launch {
                DialogHandler.showDialogNotify(
                    requireContext(),
                    it,
                    getString(R.string.LFD_SID_SSA_CEJAN_SUB_MODULE_CALIBRATION),
                    {
                        handleBackButton()
                    }
                )
                binding.progressView.progressBar.progress = 0
            }
        }
    }

    private fun showGuide() {
        // Dismisses any existing tooltip first, so repeated info clicks never stack tooltips; the
        // new one sits under the info item, closes on outside touches or its close button, and is
        // built for the current orientation.
        dismissTooltip()
        val tooltipBuilder = SimpleTooltip.Builder(requireContext())
            .anchorView(binding.toolbar.findViewById<View>(R.id.item_info))
            .gravity(Gravity.BOTTOM)
            .dismissOnOutsideTouch(true)
            .showArrow(false)
            .dismissOnInsideTouch(false)
            .animated(true)
            .animationDuration(2000)
            .animationPadding(SimpleTooltipUtils.pxFromDp(5f))
            .contentView(R.layout.tooltip_guide_layout)
            .focusable(true)
            .setOrientation(orientation)
            .onDismissListener(onTooltipDismissListener)
            .onShowListener(onTooltipShowListener)

        val contentString =
            getString(R.string.LFD_SID_SSA_CEJAN_1_FOR_BEST_RESULTS_THE_MOBILE_DEVICE_SHOULD_BE_FIXED_AND_STEADY_DURING_THE_OPERATION_LFD_SID_SSA_CEJAN_2_PLACE_THE_WHOLE_DISPLAY_IN_THE_BLUE_GUIDE_BOX_IN_THE_CENTER_OF_THE_SCREEN_LFD_SID_SSA_CEJAN_3_SELECT_THE_START_BUTTON)
        tooltip = tooltipBuilder.setGuideContent(contentString).build()

        tooltip?.also {
            it.findViewById<ImageButton>(R.id.btnClose)
                .setOnClickListener { _ ->
                    if (it.isShowing)
                        it.dismiss()
                }

            it.show()
        }
    }

    /**
     * Kept as one property instance so onDestroyView can remove exactly the listener that
     * initViews added.
     */
    private val mGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.viewCameraView.drawPlusLines()
    }

    /**
     * Resets progress and locks the current screen orientation while the overlay is up; the
     * overlay's visibility is what handleBackButton and the info item check.
     */
    private fun showProgressDialog() {
        Log.e(TAG, "showProgressDialog entry")
        viewModel.setProgress(0)
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LOCKED
        binding.apply {
            progressContainer.isVisible = true
            progressContainer.alpha = 1F
            dimView.isVisible = true
        }
    }

    /**
     * INVISIBLE still reads as not visible through isVisible, so back and info work again; the
     * orientation lock is released.
     */
    private fun hideProgressDialog() {
        Log.e(TAG, "hideProgressDialog entry")
        binding.apply {
            progressContainer.visibility = View.INVISIBLE
            progressContainer.alpha = 0F
            dimView.isVisible = false
        }
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Clears any orientation lock left from an earlier run when the fragment attaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * The dialog is created once and reused; orientation stays locked until hideLoadingDialog.
     */
    private fun showLoadingDialog() {
        Log.e(TAG, "showLoadingDialog entry")
        if (dialog == null)
            dialog = PopupMenu.createLoadingDialog(requireContext())
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LOCKED
        dialog?.show()
    }

    private fun hideLoadingDialog() {
        Log.e(TAG, "hideLoadingDialog entry")
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        dialog?.dismiss()
    }

    /**
     * Works only when a main process exists and no loading dialog is up. A false StartProcess
     * stops the process and leaves the screen, and a true one resumes it. An exception is sent as
     * a code-5 message after 1000 ms, which the handler shows as a dialog.
     */
    override fun onResume() {
        Log.i(TAG, "onResume entry")
        super.onResume()
        if (viewModel.mMainProcess != null) {
            if (!viewModel.showLoadingDialog.value!!.peekContent()) {
                try {
                    mRollingEnable = false
                    if (viewModel.mMainProcess?.StartProcess() == false) {
                        viewModel.mMainProcess?.StopProcess()

                        findNavController().navigateUp()
                    } else {
                        viewModel.mMainProcess?.onResume()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Error --> ${e.message}}")
                    // 5: error message for the handler
                    val msgToSend: Message = onMessageHandler.obtainMessage(5)
                    msgToSend.what = 5

                    val bundle = Bundle()
                    bundle.putString("message", e.message)
                    msgToSend.data = bundle
                    onMessageHandler.sendMessageDelayed(
                        msgToSend, 1000
                    )
                }
            }
        }

        // Shows the guide again if it was visible before the pause, then updates it to the current
        // orientation.
        resumeTooltip()
        tooltip?.also {
            it.changeOrientation(orientation)
        }
    }

    /**
     * Read fresh from the configuration on each access, so it follows rotation.
     */
    private val orientation: Int
        get() = resources.configuration.orientation

    private fun resumeTooltip() {
        if (viewModel.isTooltipRestoreShowing) {
            showGuide()
        }
    }

    /**
     * Hides the overlay through a view model event; it stops the main process and colour-matrix
     * transfer unless the loading dialog is up; the dialog is dismissed in every case. Failures go
     * to the handler the same way as in onResume.
     */
    override fun onPause() {
        Log.i(TAG, "onPause entry")
        viewModel.setShowProcessDialog(false)
        if (viewModel.mMainProcess != null) {
            if (!viewModel.showLoadingDialog.value!!.peekContent()) {
                try {
                    viewModel.mMainProcess?.StopProcess()
                    viewModel.mCCMatrixReadWriter?.Stop()
                } catch (e: Exception) {
                    Log.e(TAG, "Error --> ${e.message}")
                    // 5: error message for the handler
                    val msgToSend: Message = onMessageHandler.obtainMessage(5)
                    msgToSend.what = 5

                    val bundle = Bundle()
                    bundle.putString("message", e.message)
                    msgToSend.data = bundle
                    onMessageHandler.sendMessageDelayed(
                        msgToSend, 1000
                    )
                }
            }
        }
        dialog?.dismiss()
        super.onPause()
    }

    override fun onStop() {
        Log.i(TAG, "onStop entry")
        super.onStop()
    }

    private fun dismissTooltip() {
        tooltip?.also {
            it.dismiss()
            tooltip = null
        }
    }

    /**
     * A null observer is skipped instead of dereferenced.
     */
    private fun removeOnGlobalLayoutListener(
        obs: ViewTreeObserver?,
        listener: ViewTreeObserver.OnGlobalLayoutListener
    ) {
        if (obs == null) {
            return
        }
        obs.removeOnGlobalLayoutListener(listener)
    }

    /**
     * The layout listener is removed only if binding was ever set; the dialog reference is dropped
     * so the next view builds a new one, and the view model's processes are released and its state
     * reset.
     */
    override fun onDestroyView() {
        Log.i(TAG, "onDestroy")
        if (::binding.isInitialized)
            removeOnGlobalLayoutListener(
                binding.viewCameraView.textureView.viewTreeObserver,
                mGlobalLayoutListener,
            )
        dialog = null
        viewModel.releaseProcess()
        viewModel.reset()
        super.onDestroyView()
    }

    private fun updateImage(bundle: Bundle) {
        Log.d(TAG, "updateImage entry")
        if (!debug) {
            return
        }
        // From API 33 the typed getParcelable overload is used, and below that the older untyped
        // one.
        val image: Bitmap? = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(
                "image",
                Bitmap::class.java,
            )
        } else {
            bundle.getParcelable("image")
        }
        with(binding.debugImageView) {
            if (debug) {
                isVisible = true
            }
            setImageBitmap(image)
            with(viewModel) {
                if (zoomScale == 0f) {
                    // Scale fits the image height to the view height: a 1080-pixel-high view and a
                    // 540-pixel-high image give 2.0; a null image divides by 1.
                    zoomScale = measuredHeight / (image?.height ?: 1).toFloat()
                    val matrix = Matrix()
                    matrix.setScale(zoomScale, zoomScale)
                    zoomMatrix.set(matrix)
                    imageMatrix = zoomMatrix
                    zoomRectInit = viewModel.mMainProcess?.GetCamera()?.GetSensorRect()
                    // Camera max zoom is capped at 10, and 3.2 is used when there is no camera or
                    // value.
                    maximumZoomLevel = viewModel.mMainProcess?.GetCamera()
                        ?.GetCameraMaxZoom()?.coerceAtMost(10f) ?: 3.2f
                }
            }
        }
    }

    /**
     * Each code-2 message launches a coroutine that maps colorType while RESUMED: 0 White, 1 Red,
     * 2 Green, 3 Blue, anything else OFF; repeatOnLifecycle reruns it on every return to RESUMED.
     */
    private fun updateCameraValue() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.mMainProcess?.strColorType = when (parameter.colorType) {
                    1 -> "Red"
                    2 -> "Green"
                    3 -> "Blue"
                    0 -> "White"
                    else -> {
                        "OFF"
                    }
                }
            }
        }
    }

    /**
     * Disables the button and swaps in the gray background; the background changes only while a
     * context is attached.
     */
    private fun disableStartButton() {
        binding.btnStart.isEnabled = false
        context?.also {
            binding.btnStart.background =
                ContextCompat.getDrawable(
                    it,
                    R.drawable.background_corcer_radius_gray,
                )
        }
    }

    /**
     * Re-enables the button with the blue background, under the same context condition as
     * disableStartButton.
     */
    private fun enableStartButton() {
        binding.btnStart.isEnabled = true
        context?.also {
            binding.btnStart.background =
                ContextCompat.getDrawable(
                    it,
                    R.drawable.background_corner_smc_radius_20_blue,
                )
        }
    }

    private fun updateUIState() {
        with(binding) {
            // Falls back to Stop when there is no main process; each state is published to
            // workState and logged with the selected sbox IP.
            val state = viewModel.mMainProcess?.GetWorkState() ?: MainProcess.WORK_STATE.Stop
            Log.i(TAG, "state: $state")
            viewModel.setWorkState(state)
            // Running states disable Start, and Stop, Ready and Finish enable it; calibration
            // phases set progress to 10 and Ready resets it to 0.
            when (state) {
                MainProcess.WORK_STATE.Initialize -> {
                    SLog.addLogMonitoring("Communications", "Initialize", CalibrationDataStore.selectedSbox.ip)
                    viewModel.resetButtonState()
                    disableStartButton()
                }

                MainProcess.WORK_STATE.Stop -> {
                    SLog.addLogMonitoring("Communications", "Stop", CalibrationDataStore.selectedSbox.ip)
                    enableStartButton()
                }

                MainProcess.WORK_STATE.FocusControl -> {
                    SLog.addLogMonitoring("Communications", "FocusControl", CalibrationDataStore.selectedSbox.ip)
                    disableStartButton()
                }
                MainProcess.WORK_STATE.BrightnessCal -> {
                    SLog.addLogMonitoring("Communications", "BrightnessCal", CalibrationDataStore.selectedSbox.ip)
                    disableStartButton()
                    viewModel.setProgress(10)

                }

                MainProcess.WORK_STATE.DisplayAdjust -> {
                    SLog.addLogMonitoring("Communications", "DisplayAdjust", CalibrationDataStore.selectedSbox.ip)
                    disableStartButton()
                    viewModel.setProgress(10)

                }

                MainProcess.WORK_STATE.DisplayFinish -> {
                    SLog.addLogMonitoring("Communications", "DisplayFinish", CalibrationDataStore.selectedSbox.ip)
                    disableStartButton()
                    viewModel.setProgress(10)

                }

                MainProcess.WORK_STATE.Ready -> {
                    SLog.addLogMonitoring("Communications", "Ready", CalibrationDataStore.selectedSbox.ip)
                    enableStartButton()
                    viewModel.setProgress(0)
                    viewModel.setWorkState(MainProcess.WORK_STATE.Ready)
                    // An automatic click through the coroutine runs startAdjust(true) and clears
                    // the flag, so auto-start happens once per retry.
                    if (CalibrationDataStore.isRetry) {
                        lifecycleScope.launch {
                            binding.btnStart.performClick()
                        }
                    }
                }

                MainProcess.WORK_STATE.Finish -> {
                    SLog.addLogMonitoring("Communications", "Finish", CalibrationDataStore.selectedSbox.ip)
                    viewModel.setDoneButtonState()
                    // Writing the file runs on the IO dispatcher, off the main thread.
                    lifecycleScope.launch(Dispatchers.IO) {
                        saveFileParam()
                    }
                    enableStartButton()

                }

                MainProcess.WORK_STATE.InitializeGain -> {
                    SLog.addLogMonitoring("Communications", "InitializeGain", CalibrationDataStore.selectedSbox.ip)
                    disableStartButton()
                    viewModel.setProgress(10)

                }

                MainProcess.WORK_STATE.BlackLevelCal -> {
                    SLog.addLogMonitoring("Communications", "BlackLevelCal", CalibrationDataStore.selectedSbox.ip)
                    disableStartButton()
                    viewModel.setProgress(10)

                }

                else -> {}
            }
        }
    }

    /**
     * Serializes the current WorkParameter to JSON and writes it to Downloads/ssaParam as
     * "<timestamp>_ssa_param_result.json"; any exception is logged and swallowed.
     */
    private fun saveFileParam() {
        try {
            val currentParameter = WorkParameter.getInstance()
            val json = with(GsonConverter) { currentParameter.toStringByGson() }

            // hh is the 12-hour clock hour, so morning and afternoon runs at the same clock time
            // produce the same time part.
            val timeStamp = SimpleDateFormat("yyMMdd_hhmmss").format(Date())
            val fileNameReportResult = timeStamp + "_ssa_param_result.json"
            val directory = File(
                Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DOWNLOADS + File.separator + "ssaParam",
            )
            // mkdir creates only the last folder and returns false when it already exists; that
            // case is not an error.
            if (directory.mkdir()) {
                Log.d(TAG, "Directory created")
            }

            val mFileResultReport = File(
                Environment.getExternalStorageDirectory(),
                Environment.DIRECTORY_DOWNLOADS + File.separator + "ssaParam" + File.separator + fileNameReportResult,
            )

            // createNewFile returns false for an existing file, so an earlier report with the same
            // name is never overwritten.
            if (mFileResultReport.createNewFile()) {
                if (mFileResultReport.exists()) {
                    val mWriterResultReport =
                        FileOutputStream(mFileResultReport)

                    mWriterResultReport.write(json.toByteArray())

                    mWriterResultReport.close()
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "Module Param load, exception, $e")
        }
    }

    companion object {
        private const val TAG = "SMCStep2Fragment"

        /**
         * Message codes for the rolling pattern; MSG_ROLLING_RANDOM makes the handler queue
         * MSG_ROLLING_PATTERN_ON after 5000 ms.
         */
        private const val MSG_ROLLING_PATTERN_ON = 1001
        private const val MSG_ROLLING_RANDOM = 1002
    }
}
