/*
 * Runs automatic cabinet layout detection over a live camera preview shown in a texture view.
 * Pressing start sets the fragment-scoped view model's step index to 0 and opens a non-cancelable
 * progress sheet; the observer in initObserver then maps each step value from 0 to 10 to one
 * view-model call, with some steps also drawing or clearing the overlay frame. The sbox list and
 * current device come from MdcDataStore when opened from the edit-layout screen, and otherwise
 * from the activity-scoped NewDisplayViewModel. Outcomes go back to the previous destination as
 * navigation results keyed GROUP_IP or BACK_PRESS, followed by navigateUp. prepare must run before
 * the camera callbacks, because it assigns the shared InstallCamera instance that they read.
 */
package com.samsung.android.mobilelsm.ui.autolayout

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageButton

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.core.camera2.callback.SurfaceTextureListener
import com.samsung.android.mobilelsm.core.camera2.utils.InstallCamera
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.databinding.FragmentAutoSetLayoutBinding
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import com.samsung.android.mobilelsm.utils.ext.setNavigationResult
import com.samsung.android.mobilelsm.utils.permission.Permission
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltip
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltipUtils
import com.samsung.android.mobilelsm.utils.view.bottomSheet.ProgressBottomSheetDialogFragment
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler

class AutoSetLayoutFragment : Fragment(R.layout.fragment_auto_set_layout), SurfaceTextureListener {
    private var _binding: FragmentAutoSetLayoutBinding? = null
    /**
     * Non-null only between onViewCreated and onDestroyView; any read outside that window throws
     * through the !! operator.
     */
    val binding get() = _binding!!

    /**
     * Activity-scoped, so it is shared with other fragments of the same activity: it supplies the
     * sbox data when not opened from the edit screen and receives the layout-done flag.
     */
    private val newDisplayVm: NewDisplayViewModel by activityViewModels()
    private val viewModel: AutoLayoutSettingViewModel by viewModels()
    private lateinit var installCamera: InstallCamera
    private var tooltip: SimpleTooltip? = null
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * Stays null when no arguments were passed. Both null and false mean "not from the edit
     * screen" in getData and onDetach.
     */
    private var isFromEditLayoutFragment: Boolean? = null
    /**
     * Read on every access, so it always reflects the current configuration rather than the one at
     * creation.
     */
    private val orientation
        get() = resources.configuration.orientation

    private var progressDialog: ProgressBottomSheetDialogFragment? = null

    /**
     * Each call builds a new sheet and overwrites the stored reference. Because it is
     * non-cancelable, only its own callbacks or an explicit dismiss close it.
     */
    private fun showProgressDialog(
        fragmentManager: FragmentManager,
        callbackOnComplete: (() -> Unit)? = null,
        callbackOnReset: (() -> Unit)? = null
    ) {
        Log.d(TAG, "showProgressDialog: Entry")
        progressDialog = ProgressBottomSheetDialogFragment(callbackOnComplete, callbackOnReset)
        progressDialog?.isCancelable = false
        progressDialog?.show(
            fragmentManager,
            ProgressBottomSheetDialogFragment.TAG
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: Entry")
        Permission.checkPermission(this)

        arguments?.let {
            // getBoolean returns false when the key is absent, so an arguments bundle without it
            // counts as not coming from the edit screen.
            isFromEditLayoutFragment = it.getBoolean("EditLayoutFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the existing view and sets the vm and fragment variables, letting the layout route
        // clicks to onClick.
        FragmentAutoSetLayoutBinding.bind(view).apply {
            vm = viewModel
            fragment = this@AutoSetLayoutFragment
            lifecycleOwner = viewLifecycleOwner
        }.also { _binding = it }

        initViews()
        // Installs the surface listener and assigns installCamera, which the touch handler,
        // surface callback and permission result all read.
        prepare()
        initObserver()

        getData()
        // Registered against the view lifecycle, so the callback is removed automatically when the
        // view is destroyed.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPress()
        }
    }

    private fun getData() {
        if (isFromEditLayoutFragment == true) {
            viewModel.setListSboxData(MdcDataStore.listSbox.dataSboxes)
            viewModel.setCurrentDevice(MdcDataStore.selectedSbox)
        } else {
            newDisplayVm.listSbox.value?.let {
                viewModel.setListSboxData(it)
            }
            newDisplayVm.sboxsSelected.value?.let {
                // Only the first selected sbox becomes the current device; first() throws if the
                // selected collection is empty.
                viewModel.setCurrentDevice(it.first())
            }
        }
    }

    private fun handleBackPress() {
        // Both the key and the value are BACK_PRESS, so the caller can recognise a system back
        // press; btnBack in onClick navigates up without setting any result.
        setNavigationResult(BACK_PRESS, BACK_PRESS)
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume")
        tooltip?.changeOrientation(orientation)
        // The view model outlives configuration changes, so its restore flag re-opens the guide
        // when it was showing before the fragment resumed.
        resumeTooltip()
    }

    @Deprecated(message = "Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d(TAG, "onRequestPermissionsResult: Entry $requestCode")
        // Only request code 5 is checked for denials; results for any other code go straight to
        // the camera permission check below.
        if (requestCode == 5) {
            if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        }

        val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        // A value of 0 is PackageManager.PERMISSION_GRANTED; any other result leaves the camera
        // closed.
        if (permission != 0) return

        Log.d(TAG, "onResume --> CameraId: " + installCamera.cameraId)
        // The camera is opened only once a camera id has been chosen, and the state callback runs
        // without a dedicated handler.
        if (installCamera.cameraId.isNotEmpty()) {
            installCamera.cameraManager.openCamera(
                installCamera.cameraId,
                installCamera.mStateCallBack,
                null
            )
        }
    }

    private fun initViews() {
        Log.d(TAG, "initView")
        binding.textureView.requestLayout()
    }

    /**
     * Matches the clicked view by identity against the bound buttons; any other view is ignored.
     * btnBack and btnDone both leave without posting a result.
     */
    fun onClick(view: View) {
        when (view) {
            binding.btnBack -> {
                findNavController().navigateUp()
            }

            binding.btnDone -> {
                findNavController().navigateUp()
            }

            binding.btnGuide -> {
                showGuide()
            }

            binding.btnStart -> {
                // The step index is reset before the sheet is shown, so the observer starts the
                // sequence at stage 0 even if an earlier run left it elsewhere.
                viewModel.setStepIndex(0)
                showProgressDialog(childFragmentManager, ::onSetLayoutDone, ::resetCount)
            }
        }
    }

    internal fun onSetLayoutDone() {
        // GROUP_IP is posted only when a cabinet IP was produced; the layout-done flag on the
        // shared view model is set either way.
        viewModel.cabinetIP.value?.let {
            setNavigationResult(it, GROUP_IP)
        }
        newDisplayVm.checkWasSetLayoutForSbox()
        newDisplayVm.hasAutoLayoutDone = true
        findNavController().navigateUp()
    }

    internal fun resetCount() {
        Log.d(TAG, "resetCount: >>>>>")
        // Clears the camera helper's counter so that a retried run starts from zero.
        installCamera.count = 0
    }

    /**
     * Any step value outside 0 to 10 is only logged.
     */
    private fun initObserver() {
        // Each step index triggers the next stage of the automatic layout detection
        viewModel.stepIndex.observe(viewLifecycleOwner) { stepIndex ->
            when (stepIndex) {
                0 -> viewModel.stepGetPatternInfo()
                1 -> {
                    viewModel.stepSetCabinetInfo()
                }

                2 -> {
                    viewModel.stepSetPatternBlackToAll()
                }

                3 -> {
                    viewModel.stepSetPatternRedToAll()
                }

                4 -> {
                    // Passes showDialogNotify so that the capture step can end the run with the
                    // failure dialog.
                    viewModel.stepTakePicture(::showDialogNotify)
                }

                5 -> {
                    Log.d("Step", "step6")
                    // The cabinet frame is drawn on the overlay at step 5 and cleared again at
                    // step 9.
                    binding.drawScreen.drawCabinetFrame()
                    viewModel.stepSetPatternBlackToGroup()
                }

                6 -> {
                    viewModel.stepSetRealCabinetPosition()
                }

                7 -> {
                    viewModel.stepRecoverPattern()
                }

                8 -> {
                    viewModel.stepOffPattern()
                }

                9 -> {
                    Log.d("Step", "step10SetPatternToAll")
                    viewModel.stepSetPatternToAll()
                    binding.drawScreen.clearFrame()
                }

                10 -> {
                    viewModel.refreshLayout()
                }

                else -> Log.d(TAG, "initObserver: Out of step")
            }
        }

        viewModel.layoutPosition.observe(viewLifecycleOwner, Observer {
            Log.d(TAG, "initObserver --> layoutPosition = $it")
        })

        viewModel.sbox.observe(viewLifecycleOwner, Observer{
            // The safe calls mean nothing happens when the included sbox item layout is not
            // present in the current layout variant.
            binding.layoutSboxItem?.imgSboxGroupIcon?.setImageResource(it.activeIcon)
        })
    }

    /**
     * The show and dismiss listeners keep the view model's restore flag in step with the tooltip's
     * visibility, and resumeTooltip relies on that flag.
     */
    private val onTooltipDismissListener = object : SimpleTooltip.OnDismissListener {
        override fun onDismiss(tooltip: SimpleTooltip) {
            viewModel.isTooltipRestoreShowing = false
        }
    }

    private val onTooltipShowListener = object : SimpleTooltip.OnShowListener {
        override fun onShow(tooltip: SimpleTooltip) {
            viewModel.isTooltipRestoreShowing = true
        }
    }

    private fun showGuide() {
        // Any existing tooltip is dismissed first, so at most one guide tooltip is ever
        // referenced.
        dismissTooltip()
        val context = requireContext()
        val tooltip = SimpleTooltip.Builder(context)
            .anchorView(binding.btnGuide)
            .gravity(Gravity.BOTTOM)
            .dismissOnOutsideTouch(true)
            .showArrow(false)
            .dismissOnInsideTouch(false)
            .animated(true)
            .animationDuration(2000L)
            .animationPadding(SimpleTooltipUtils.pxFromDp(5f))
            .contentView(R.layout.tooltip_guide_layout)
            .focusable(true)
            .setOrientation(orientation)
            .onDismissListener(onTooltipDismissListener)
            .onShowListener(onTooltipShowListener)
            .setGuideContent(getString(R.string.LFD_SID_B2BMO_CBAUG_CONTENT_OF_HOW_TO_USE_MSG))
            .build()

        tooltip.findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
            // The isShowing check avoids dismissing a tooltip that has already closed.
            if (tooltip.isShowing) {
                tooltip.dismiss()
            }
        }
        tooltip.show()
        this.tooltip = tooltip
    }

    private fun resumeTooltip() {
        if (viewModel.isTooltipRestoreShowing) showGuide()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The reference is kept after dismissal, so onResume can still pass the new orientation to
        // it.
        tooltip?.run { if (isShowing) dismiss() }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Log.d(TAG, "onSurfaceTextureAvailable: Entry")
        // The view's aspect ratio is set from the surface size reported by the callback.
        binding.textureView.setAspectRatio(width, height)
        val orientation: Int? = activity?.resources?.configuration?.orientation
        // Landscape rotates the preview by 270 degrees. Portrait, or a null orientation when the
        // activity is gone, leaves it at 0.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.textureView.rotation = 270f
        } else {
            binding.textureView.rotation = 0f
        }
        // The view model's orientation is updated only when one could be read.
        orientation?.let { viewModel.orientation = it }
        installCamera.openCamera(surface)
    }

    private fun prepare() {
        binding.textureView.surfaceTextureListener = this
        // Taken from the application context, so the shared instance does not keep this fragment's
        // context alive.
        installCamera = InstallCamera.getInstance(requireContext().applicationContext)
        binding.textureView.setOnTouchListener(View.OnTouchListener { _, event ->
            installCamera.setScaleGestureDetectorTouchEvent(event)
            // Returning true consumes every touch, so the texture view only forwards events to the
            // scale gesture detector.
            true
        })
        // The fragment and the view model work on the same camera instance.
        viewModel.installCamera = installCamera
    }

    /**
     * Closes the progress sheet and clears the overlay before showing the notice. Confirming it
     * resets the counter, restores data, turns off all patterns and sends a PATTERN_DISPLAY
     * command with 0xFE both in the list and as the fourth argument.
     */
    internal fun showDialogNotify() {
        progressDialog?.dismiss()
        binding.drawScreen.clearFrame()
        DialogHandler.showDialogNotify(
            requireContext(),
            resources.getString(R.string.cannot_find_guide_line),
            resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE)
        ) {
            resetCount()
            viewModel.restoreData()
            viewModel.turnOffAllPattern()
            viewModel.currentCabinetGroup.sendCommand(
                arrayListOf(0xFE),
                CommandDetail.PATTERN_DISPLAY.first,
                CommandDetail.PATTERN_DISPLAY.second,
                0xFE,
                true
            )
        }
    }

    private fun dismissTooltip() {
        this.tooltip?.let {
            it.dismiss()
            this.tooltip = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the overlay so that no stale cabinet frame remains when the fragment comes back.
        binding.drawScreen.clearFrame()
    }

    override fun onStop() {
        super.onStop()
        // dismissAllowingStateLoss avoids an IllegalStateException if the sheet is dismissed after
        // the state has already been saved.
        progressDialog?.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressDialog = null
        // The sheet reference and the binding are dropped with the view; after this point, reading
        // binding throws.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The orientation is left unlocked while this screen is attached.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onDetach() {
        super.onDetach()
        // Unless the screen was opened from the edit-layout screen, the activity is locked back to
        // portrait when leaving.
        when (isFromEditLayoutFragment) {
            null, false -> {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

            else -> {}
        }
        progressDialog = null
    }

    companion object {
        private val TAG = AutoSetLayoutFragment::class.simpleName
        /**
         * These are the keys and values used for the navigation results posted to the previous
         * destination.
         */
        const val GROUP_IP = "groupIp"
        const val BACK_PRESS = "backPress"
        const val LAYOUT_POSITION = "layoutPosition"
    }
}
