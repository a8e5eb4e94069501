/*
 * Runs a camera-based calibration screen: the camera view hands each captured frame (a Mat) to the
 * fragment, which keeps a copy and passes the frame to the view model for processing. The fragment
 * observes the view model's LiveData to request new captures, reprocess the stored frame, update
 * progress text and enable or disable the start button. Capturing begins in onResume by polling
 * until the camera preview is running. The binding and camera view references are only valid
 * between onViewCreated and onDestroyView, where they are cleared. Screen orientation is locked
 * while a calibration runs and unlocked when it stops or closes.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.calibration

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentSboxsCalibrationBinding
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.CameraError
import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView
import com.samsung.android.mobilelsm.utils.ext.disable
import com.samsung.android.mobilelsm.utils.ext.enable
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.invisible
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltip
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltipUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.opencv.core.Mat
import vd.samsung.mce.Log
import kotlin.math.min

class SboxsCalibrationFragment : Fragment(R.layout.fragment_sboxs_calibration) {
    private val viewModel: SboxsCalibrationViewModel by viewModels { SboxsCalibrationViewModel.Factory }
    /**
     * Throws IllegalStateException whenever _binding is null, which is before onViewCreated and
     * after onDestroyView.
     */
    private val binding: FragmentSboxsCalibrationBinding get() = checkNotNull(_binding)
    private var _binding: FragmentSboxsCalibrationBinding? = null
    /**
     * Throws the same way once _gCameraView is cleared, so delayed coroutines read _gCameraView
     * directly and check it for null instead.
     */
    private val gCameraView get() = checkNotNull(_gCameraView)
    private var _gCameraView: GCameraView? = null
    private val orientation: Int
        get() = this.resources.configuration.orientation
    private var tooltip: SimpleTooltip? = null
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * The capture throttle in the Capture observer uses this field and the next. timePreviousLoop
     * starts at 0, so the first period equals the current epoch time, which is far above 200 ms,
     * and the first capture always goes ahead.
     */
    private var timePeriod: Long = 0
    private var timePreviousLoop: Long = 0
    /**
     * Holds a copy of the last non-empty frame so that an Ignore action can reprocess it without a
     * new capture. A fresh Mat() is 0x0, which the Ignore branch treats as having no frame yet.
     */
    val currentMat = Mat()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSboxsCalibrationBinding.bind(view)
        initViews()
        onClickButton()
        initObserver()
        // On a retry the view model is moved to Ready, and the Ready branch of updateUIState then
        // starts the process automatically instead of waiting for the button.
        if (CalibrationDataStore.isRetry) {
            viewModel.setReadyState()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so each return to this screen triggers a new first capture
        // once the preview is up.
        takePictureAtFirstTime()
    }

    private fun initObserver() {
        viewModel.cameraAction.observe(viewLifecycleOwner) {
            when (it) {
                SboxsCalibrationViewModel.CameraAction.Capture -> {
                    Log.d(TAG, "initObserver CameraAction.Capture")
                    // Example: previous request at 1000 ms, this one at 1150 ms gives a period of
                    // 150, so no picture is taken. timePreviousLoop still moves to 1150, so a
                    // steady burst of requests under 200 ms apart keeps being skipped.
                    timePeriod = System.currentTimeMillis() - timePreviousLoop
                    timePreviousLoop = System.currentTimeMillis()
                    // Skip captures requested less than 200 ms after the previous one
                    if (timePeriod > 200) {
                        gCameraView.takePicture()
                    }
                }

                SboxsCalibrationViewModel.CameraAction.Ignore -> {
                    Log.d(TAG, "initObserver CameraAction.Ignore")

                    // Ignore reprocesses the stored frame against the current camera view. If no
                    // frame has been stored yet, only an error is logged.
                    if (currentMat.width() > 0 && currentMat.height() > 0) {
                        viewModel.processImage(
                            currentMat, gCameraView
                        )
                    } else {
                        Log.e(TAG, "image error")
                    }
                }

                else -> {
                    //ignore
                }
            }
        }

        viewModel.updateUI.observe(viewLifecycleOwner) {
            updateUIState(viewModel.workState)
            // The bitmap is only replaced when the view model has one, so a null processedImage
            // leaves the previous result on screen.
            if (viewModel.processedImage != null) {
                binding.ivResult.setImageBitmap(
                    viewModel.processedImage
                )
            }
        }
        viewModel.ccProgress.observe(viewLifecycleOwner) {
            // Transfer text only changes while the CC read/write is Running. 100 shows "Done", and
            // min caps any other value in the label, so 130 would show "Transfer (100/100)".
            if (viewModel.ccReadWriteStatus == SboxsCalibrationViewModel.CCReadWrite.Running) {
                if (it == 100) {
                    binding.pgView.tvProceeding.text = "Done"
                } else {
                    binding.pgView.tvProceeding.text = "Transfer (${min(it, 100)}/100)"
                }
            }
        }
        viewModel.calibrationProgress.observe(viewLifecycleOwner) {
            binding.pgView.progressBar.progress = it
            binding.pgView.tvPercent.text = "${it}%"
            // The cancel label becomes the literal "Close" at 100%. The tvCancel click handler
            // compares against this same literal to choose between navigating to the completion
            // screen and cancelling, so the two strings must stay identical.
            if (it == 100) {
                binding.pgView.tvCancel.text = "Close"
            }
        }

        viewModel.showDialog.observe(viewLifecycleOwner) {
            if (it) {
                // Orientation stays locked while the loading dialog is shown and is released again
                // when it is hidden.
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                getMainActivity().showDialogLoading()
            } else {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                getMainActivity().hideDialogLoadingData()
            }
        }
    }

    private fun initViews() {
        _gCameraView = binding.sfCamera
        // The start button stays disabled until the view model reports the Ready state.
        binding.btStart.disable()
        binding.toolbar.apply {
            inflateMenu(R.menu.menu_smc_screen)
            menu.findItem(R.id.item_info).isVisible = true
        }
        binding.sfCamera.setOnEventListener(object : GCameraView.OnEventListener {
            override fun onMatReady(mat: Mat) {
                // The frame work runs on the main thread inside the fragment's lifecycleScope, so
                // it is cancelled if the fragment is destroyed first.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (mat.width() > 0 && mat.height() > 0) {
                        Log.d(TAG, "onMatReady")
                        // The previous frame's native memory is released before the new frame is
                        // copied in, so currentMat keeps only the latest frame.
                        currentMat.release()
                        mat.copyTo(currentMat)
                        // The view can be destroyed between the callback and this coroutine
                        // running. In that case the frame is kept but not processed, because
                        // gCameraView would throw.
                        val cameraView = _gCameraView
                        if (cameraView == null) return@launch

                        viewModel.processImage(
                            mat, gCameraView
                        )
                    }
                }
            }

            override fun onDeviceConfigured() {

            }

            override fun onError(error: CameraError) {

            }

            // After a lost buffer, capture is retried once after 1 s. The nullable reference skips
            // the retry if the view is already gone.
            override fun onBufferLost() {
                lifecycleScope.launch(Dispatchers.Main) {
                    Log.e(TAG, "onBufferLost happened and try to take picture")
                    delay(1000)
                    _gCameraView?.takePicture()
                }
            }

        })
        binding.ivResult.gone()
        // The callback is registered with enabled = false, so the dispatcher skips it and system
        // back behaves normally while it stays disabled. It is tied to viewLifecycleOwner and is
        // also removed explicitly in onDestroyView.
        val callback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            viewModel.stopProcess()
            findNavController().navigateUp()
        }
        onBackPressedCallback = callback
    }

    override fun onDestroyView() {
        dismissTooltip()
        // The camera listener is detached before the references are cleared, so later frame
        // callbacks do not reach this fragment.
        binding.sfCamera.setOnEventListener(null)
        onBackPressedCallback?.remove()
        onBackPressedCallback = null

        _gCameraView = null
        _binding = null
        super.onDestroyView()
    }

    private fun updateUIState(workState: SboxsCalibrationViewModel.WorkState) {
        when (workState) {

            SboxsCalibrationViewModel.WorkState.Stop -> binding.btStart.disable()
            SboxsCalibrationViewModel.WorkState.Initialize -> binding.btStart.disable()
            SboxsCalibrationViewModel.WorkState.FocusControl -> binding.btStart.disable()
            SboxsCalibrationViewModel.WorkState.Ready -> {
                // On a retry, Ready starts calibration directly: the start UI is shown and
                // startButton is called, as if the button had been pressed.
                if (CalibrationDataStore.isRetry) {
                    handleStartProcess()
                    viewModel.startButton()
                } else {
                    binding.btStart.enable()
                }

            }

            SboxsCalibrationViewModel.WorkState.InitializeGain -> {
                binding.pgView?.tvContent?.text = "Calibration is in progress. Please wait..."
                binding.pgContainer?.alpha = 1f
                // A "Transfer" label written by the ccProgress observer is kept. If the text is
                // null the comparison is not false, so the label is left unchanged as well.
                if (binding.pgView?.tvProceeding?.text?.contains("Transfer") == false) {
                    binding.pgView?.tvProceeding?.text = "Init Gain"
                }
                binding.btStart.disable()
            }

            SboxsCalibrationViewModel.WorkState.BrightnessCal -> {
                binding.pgView?.tvContent?.text = "Calibration is in progress. Please wait..."
                binding.pgView?.tvProceeding?.text = "Brightness Calibration"
                binding.btStart.disable()
            }

            SboxsCalibrationViewModel.WorkState.BlackLevelCal -> {
                binding.pgView?.tvContent?.text = "Calibration is in progress. Please wait..."
                binding.pgView?.tvProceeding?.text = "Black Calibration"
                binding.btStart.disable()
            }

            SboxsCalibrationViewModel.WorkState.DisplayAdjust -> {
                binding.pgView?.tvContent?.text = "Calibration is in progress. Please wait..."
                if (binding.pgView?.tvProceeding?.text?.contains("Transfer") == false) {
                    binding.pgView?.tvProceeding?.text = "Calculating"
                }
                binding.btStart.disable()
            }

            SboxsCalibrationViewModel.WorkState.DisplayFinish -> {
                binding.pgView?.tvContent?.text = "Calibration is complete."
                binding.pgView?.tvProceeding?.text = "Finished"
                binding.btStart.disable()
            }

            else -> {
                //no-op
            }
        }
    }

    /**
     * Puts the screen into its running state: toolbar and start button disabled, progress labels
     * and dim overlay shown, and orientation locked until stop or close.
     */
    private fun handleStartProcess() {
        lifecycleScope.launch {
            binding.toolbar.isEnabled = false
            binding.btStart.disable()
            binding.pgView?.tvProceeding?.visible()
            binding.pgView?.tvCancel?.visible()
            binding.dimView?.visible()
            binding.pgContainer?.alpha = 1f
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    private fun handleStopProcess() {
        lifecycleScope.launch {
            binding.toolbar.isEnabled = true
            binding.btStart.enable()
            binding.pgView?.tvCancel?.invisible()
            binding.pgView?.tvProceeding?.invisible()
            binding.dimView?.gone()
            binding.pgContainer?.alpha = 0f
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * Does the same as handleStopProcess but also shows the guide text. It is used after a
     * finished calibration before navigating to the completion screen.
     */
    private fun handleCloseDialog() {
        lifecycleScope.launch {
            binding.toolbar.isEnabled = true
            binding.btStart.enable()
            binding.tvGuide.visible()
            binding.pgView?.tvCancel?.invisible()
            binding.pgView?.tvProceeding?.invisible()
            binding.dimView?.gone()
            binding.pgContainer?.alpha = 0f
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    private fun showGuide() {
        // Any open tooltip is dismissed first, so the tooltip field only ever holds the tooltip
        // currently shown.
        dismissTooltip()
        val tip = SimpleTooltip.Builder(requireContext())
            .anchorView(binding.toolbar.findViewById(R.id.item_info))
            .gravity(Gravity.BOTTOM)
            .dismissOnOutsideTouch(true)
            .showArrow(false)
            .dismissOnInsideTouch(false)
            .animated(true)
            .animationDuration(2000L)
            .animationPadding(SimpleTooltipUtils.pxFromDp(5f))
            .contentView(R.layout.tooltip_guide_mutil_sbox_scan)
            .focusable(true)
            .setOrientation(orientation)
            .onDismissListener(onTooltipDismissListener)
            .onShowListener(onTooltipShowListener)
            .setGuideContent(
                getString(R.string.multi_layout_scan_tips_calibration)
            )
            .build()

        // The close button inside the tooltip dismisses it only while it is showing.
        // dismissOnInsideTouch(false) means other touches inside it keep it open.
        tip.findViewById<ImageButton>(R.id.btnClose)
            .setOnClickListener { if (tip.isShowing) tip.dismiss() }

        tip.show()
        tooltip = tip
    }
    private fun dismissTooltip() {
        tooltip?.dismiss()
        tooltip = null
    }

    private val onTooltipShowListener = object : SimpleTooltip.OnShowListener {
        override fun onShow(tooltip: SimpleTooltip) {
        }
    }

    private val onTooltipDismissListener = object : SimpleTooltip.OnDismissListener {
        override fun onDismiss(tooltip: SimpleTooltip) {
        }
    }

    /**
     * Polls every 200 ms until the preview has started, then waits 500 ms and takes a picture.
     * Example: if the preview starts at 450 ms, the checks at 0, 200 and 400 fail, the one at 600
     * passes, and the capture happens around 1100 ms. Each retry launches a new coroutine, and
     * polling stops if the camera view is cleared.
     */
    private fun takePictureAtFirstTime() {
        lifecycleScope.launch(Dispatchers.Main) {
            val cameraView = _gCameraView
            if (cameraView == null) return@launch
            if (!cameraView.isPreviewStarted()) {
                delay(200)
                takePictureAtFirstTime()
                return@launch
            }
            delay(500)
            _gCameraView?.takePicture()
        }
    }

    private fun onClickButton() {
        binding.btStart.setOnClickListener {
            viewModel.startButton()
            handleStartProcess()
        }

        binding.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.item_info) {
                showGuide()
            }
            true
        }
        binding.toolbar.setNavigationOnClickListener {
            viewModel.stopProcess()
            findNavController().navigateUp()
        }

        // resetBeforeGoNext runs in both branches. The "Close" label is only set once calibration
        // progress reaches 100, and any other label cancels and resumes the process.
        binding.pgView?.tvCancel?.setOnClickListener {
            viewModel.resetBeforeGoNext()
            if (binding.pgView.tvCancel.text == "Close") {
                handleCloseDialog()
                findNavController().navigate(R.id.action_fragment_calibration_sbox_to_fragment_calibration_complete)
            } else {
                viewModel.cancelAndResumeProcess()
                handleStopProcess()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any orientation lock the activity still holds is cleared as soon as the fragment
        // attaches.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Whether the guide tooltip was open is saved here. onViewStateRestored reads the flag and
        // calls showGuide again to reopen it.
        outState.putBoolean(IS_SHOWING_TOOLTIP, tooltip?.isShowing ?: false)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            if (it.getBoolean(IS_SHOWING_TOOLTIP, false)) {
                showGuide()
            }
        }
    }

    companion object {
        private const val DEBUG = false
        private const val IS_SHOWING_TOOLTIP = "IS_SHOWING_TOOLTIP"
        const val TAG = "SboxsCalibrationFragment"
    }
}
