/*
 * Runs the camera screen that detects a multi-box layout, or imports the layout from a JSON file.
 * The start button asks the view model to begin processing. The view model then signals through
 * takePicture, the camera returns a bitmap, and that bitmap goes back to the view model as an
 * OpenCV Mat; progress and a one-shot done status come back as LiveData. Imported files reach
 * readJsonFile from the bottom-sheet picker, the system picker launcher or onActivityResult. While
 * a scan or picker is active the screen orientation is locked, and it is unlocked again when the
 * work finishes or is dismissed.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.detection

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentSboxLayoutDetectionBinding
import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.CameraError
import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.GCameraView
import com.samsung.android.mobilelsm.utils.ext.changeRotation
import com.samsung.android.mobilelsm.utils.ext.disable
import com.samsung.android.mobilelsm.utils.ext.enable
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.hasPermission
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.permission.LauncherPermission
import com.samsung.android.mobilelsm.utils.permission.Permission
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltip
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltipUtils
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.opencv.android.Utils
import org.opencv.core.Mat
import vd.samsung.mce.Log

class SboxLayoutDetectionFragment : Fragment(R.layout.fragment_sbox_layout_detection),
    LauncherPermission {

    private var _binding: FragmentSboxLayoutDetectionBinding? = null
    /**
     * Only valid between onViewCreated and the end of the view lifecycle; reading it while
     * _binding is null throws.
     */
    private val binding get() = _binding!!

    private var _gCameraView: GCameraView? = null
    /**
     * Cleared in onDestroyView, so it is re-read from the new binding each time the view is
     * recreated.
     */
    private val gCameraView get() = _gCameraView!!

    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private var tooltip: SimpleTooltip? = null

    /**
     * Current configuration orientation, passed to the tooltip builder so the guide lays out for
     * portrait or landscape.
     */
    private val orientation: Int
        get() = resources.configuration.orientation

    private val onTooltipShowListener = object : SimpleTooltip.OnShowListener {
        override fun onShow(tooltip: SimpleTooltip) {
        }
    }

    private val onTooltipDismissListener = object : SimpleTooltip.OnDismissListener {
        override fun onDismiss(tooltip: SimpleTooltip) {
        }
    }

    private val viewModel: SboxLayoutDetectionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSboxLayoutDetectionBinding.bind(view)
        initViews()
    }

    private fun initViews() {
        // Created with enabled = false and tied to viewLifecycleOwner; it is removed explicitly in
        // onDestroyView.
        onBackPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
                findNavController().navigateUp()
            }

        if (_gCameraView == null) {
            _gCameraView = binding.sfCamera
        }

        binding.toolbar.inflateMenu(R.menu.menu_smc_screen)
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_24)
            menu.findItem(R.id.item_info).isVisible = true
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            setOnMenuItemClickListener { thisMenu ->
                if (thisMenu.itemId == R.id.item_rotation) {
                    requireActivity().changeRotation()
                }
                true
            }
        }

        binding.toolbar.setOnMenuItemClickListener { thisMenu ->
            if (thisMenu.itemId == R.id.item_info) showGuide()
            true
        }

        binding.pgView.tvCancel.setOnClickListener {
            viewModel.stopProcess()
        }

        binding.btStart.setOnClickListener {
            // The same button serves two roles: once its text reads the Next string it navigates
            // to the layout display, otherwise it starts a new detection run.
            if (binding.btStart.text == getText(R.string.COM_TV_SID_NEXT)) {
                findNavController().navigate(
                    R.id.action_fragment_multi_sbox_calibration_to_fragment_multi_sbox_layout_display
                )
            } else {
                // Controls are locked before the view model starts, so the user can't rotate or
                // start again while the process runs.
                handleStartProcess()
                viewModel.startProcess()
            }
        }

        // Each true emission captures one frame; the result returns asynchronously through
        // onBitmapReady.
        viewModel.takePicture.observe(viewLifecycleOwner) {
            if (it) {
                gCameraView.takePicture()
            }
        }

        viewModel.canStart.observe(viewLifecycleOwner) {
            if (it) {
                binding.btStart.enable()
            } else binding.btStart.disable()
        }

        // handleStopProcess runs on every emission, so controls are re-enabled even for an
        // already-consumed event; navigation or the toast only happen when contentIfNotHandled
        // returns a status.
        viewModel.doneStatus.observe(viewLifecycleOwner) { event ->
            handleStopProcess()
            event.contentIfNotHandled?.let { status ->
                if (status == SboxLayoutDetectionViewModel.DoneStatus.SUCCESS) {
                    lifecycleScope.launch {
                        // Leaves the final progress visible for half a second before moving to the
                        // scan-complete screen.
                        delay(500)
                        findNavController().navigate(R.id.action_fragment_multi_sbox_calibration_to_fragment_scan_complete)
                    }
                } else if (status == SboxLayoutDetectionViewModel.DoneStatus.FAIL) {
                    lifecycleScope.launch {
                        Toast.makeText(requireContext(), viewModel.error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        binding.tvImportLayout.setOnClickListener {
            chooseFolder()
        }

        gCameraView.setOnEventListener(object : GCameraView.OnEventListener {
            override fun onError(error: CameraError) {
            }

            override fun onDeviceConfigured() {
            }

            override fun onBitmapReady(bitmap: Bitmap) {
                lifecycleScope.launch(Dispatchers.Main) {
                    val src = Mat()
                    // The bitmap is first copied to a mutable ARGB_8888 bitmap, a format OpenCV's
                    // bitmapToMat accepts, and then converted into src for the view model.
                    Utils.bitmapToMat(bitmap.copy(Bitmap.Config.ARGB_8888, true), src)
                    viewModel.processImage(src)
                }
            }
        })

        // With no camera permission the request is launched here; permReqLauncher starts the
        // camera on grant and leaves the screen on denial.
        if (context?.hasPermission(Manifest.permission.CAMERA) == false) {
            permReqLauncher.launch(Manifest.permission.CAMERA)
        }

        viewModel.currentProgress.observe(this) {
            binding.pgView.progressBar.progress = it
            binding.pgView.tvPercent.text = "$it%"
        }
    }

    private fun toggleResultImage(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.ivResult.visible()
        } else {
            binding.ivResult.gone()
        }
    }

    /**
     * Disables the toolbar, its menu items, import and start, shows the dim overlay and progress
     * container, and locks orientation so a rotation can't recreate the view mid-run;
     * handleStopProcess undoes each step.
     */
    private fun handleStartProcess() {
        lifecycleScope.launch {
            binding.toolbar.isEnabled = false
            binding.toolbar.menu.run {
                forEach { item ->
                    item.isEnabled = false
                }
            }
            binding.tvImportLayout.isEnabled = false
            binding.btStart.isEnabled = false
            binding.dimView.visible()
            binding.pgContainer.alpha = 1f
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    private fun handleStopProcess() {
        lifecycleScope.launch {
            binding.toolbar.isEnabled = true
            binding.toolbar.menu.run {
                forEach { item ->
                    item.isEnabled = true
                }
            }
            binding.tvImportLayout.isEnabled = true
            binding.btStart.isEnabled = true
            binding.dimView.gone()
            binding.pgContainer.alpha = 0f
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    private fun showGuide() {
        // Any tooltip already shown is dismissed first, so at most one guide is open and the
        // stored reference always matches the visible one.
        dismissTooltip()

        val builder = SimpleTooltip.Builder(requireContext())
            .anchorView(
                binding.toolbar.findViewById(
                    R.id.item_info
                )
            )
            .gravity(Gravity.BOTTOM)
            .dismissOnOutsideTouch(true)
            .showArrow(false)
            .dismissOnInsideTouch(false)
            .animated(true)
            .animationDuration(2000L)
            .animationPadding(
                SimpleTooltipUtils.pxFromDp(5f)
            )
            .contentView(R.layout.tooltip_guide_mutil_sbox_scan)
            .focusable(true)
            .setOrientation(orientation)
            .onDismissListener(
                onTooltipDismissListener
            )
            .onShowListener(onTooltipShowListener)

        // The reference is kept in the field so onDestroyView can dismiss it and
        // onSaveInstanceState can record whether it was showing.
        val tooltip = builder.setGuideContent(
            getString(R.string.multi_layout_scan_tips)
        ).build()

        tooltip.findViewById<ImageButton>(R.id.btnClose)
            .setOnClickListener {
                if (tooltip.isShowing) tooltip.dismiss()
            }

        tooltip.show()
        this.tooltip = tooltip
    }

    private fun dismissTooltip() {
        tooltip?.dismiss()
        tooltip = null
    }

    /**
     * The tooltip is dismissed before the view goes away because it is anchored to a toolbar view
     * inside it.
     */
    override fun onDestroyView() {
        dismissTooltip()
        _gCameraView = null
        onBackPressedCallback.remove()
        super.onDestroyView()
    }

    private fun chooseFolder() {
        Log.d(TAG,"chooseFolder entry")
        // Orientation stays locked while the bottom sheet is open; both the result callback and
        // the dismiss callback unlock it.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        // When the callback reports isPermissionsGranted, the system picker opens with this
        // fragment as the LauncherPermission, so its result arrives in filePickerLauncher.
        // Otherwise the bottom sheet's own selection is read directly.
        BottomSheetDialogHandler.showFilePickerWithDismissCallback(this,
            "json",
            // Result callback
            { selectedPathOrUri, isUri, isPermissionsGranted ->
                if(isPermissionsGranted) {
                    // Use system file picker
                    Permission.startSelectFile( this, "json", true, this )
                }else {
                    Log.d(TAG, "path $selectedPathOrUri")
                    readJsonFile(selectedPathOrUri, isUri)
                }
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            },
            // Dismiss callback
            {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            })
    }

    private fun readJsonFile(selectedPathOrUri: String, isUri: Boolean) {
        Log.d(TAG,"readJsonFile entry")
        val uriString = if (isUri) selectedPathOrUri else {
            Uri.fromFile(File(selectedPathOrUri)).toString()
        }
        val context = requireContext()
        // The first callback runs on a successful read and opens the layout display; the second
        // shows the error message as a toast.
        viewModel.readDataFromFile(uriString, context, {
            findNavController().navigate(
                R.id.action_fragment_multi_sbox_calibration_to_fragment_multi_sbox_layout_display
            )
        }, {
            Toast.makeText(getContext(), it, Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Exposes filePickerLauncher through the LauncherPermission interface, so picker results
     * started through Permission land in this fragment.
     */
    override val launcher: ActivityResultLauncher<Intent>
        get() = filePickerLauncher

    /**
     * Registered as a property initializer, so it is in place before the fragment is started, as
     * the Activity Result API requires.
     */
    private val permReqLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            _gCameraView?.start()
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Only RESULT_OK with a non-null data URI is handled; the path is logged, but the full URI
     * string is what gets read.
     */
    private val filePickerLauncher  = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intentData: Intent? = result.data

            intentData?.let {
                val uri = it.data
                uri?.let {
                    val path = it.path
                    Log.d(TAG,"path $path")
                    readJsonFile(it.toString(), true)
                }
            }
        }
    }
    /**
     * Handles results delivered by request code with non-null data; the result code itself isn't
     * checked here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5 && data != null) {
            val intentData: Intent? = data

            intentData?.let {
                val uri = it.data
                uri?.let {
                    val path = it.path
                    Log.d(TAG,"path $path")
                    readJsonFile(it.toString(), true)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Orientation is free while this fragment is attached; onDetach forces portrait again.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        // Stops any running detection when the fragment leaves the foreground, so processing
        // doesn't continue in the background.
        viewModel.stopProcess()
        super.onPause()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Records whether the guide was open so that onViewStateRestored can reopen it after
        // recreation, such as a rotation.
        outState.putBoolean(IS_SHOWING_TOOLTIP, tooltip?.isShowing == true)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The guide reopens after the view is restored, because showGuide needs the toolbar's info
        // item as its anchor.
        if (savedInstanceState?.getBoolean(IS_SHOWING_TOOLTIP, false) == true) {
            showGuide()
        }
    }

    companion object {
        private const val IS_SHOWING_TOOLTIP = "IS_SHOWING_TOOLTIP"
        private val TAG = SboxLayoutDetectionFragment::class.simpleName
        private const val DEBUG = false
    }
}
