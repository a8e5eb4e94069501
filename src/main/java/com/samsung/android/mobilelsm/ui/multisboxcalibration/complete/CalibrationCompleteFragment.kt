/*
 * Final screen of the multisboxcalibration flow: the fragment binds its view, wires its buttons to
 * CalibrationCompleteViewModel and reacts to the LiveData the view model exposes. The done and
 * restore buttons call setGradationSbox, and its progress comes back through sendCCState as
 * LOADING, DONE or ERROR, which drives the main activity's loading dialog and a toast. Export
 * follows the same pattern through exportState. isAppliedCalibration switches the check button's
 * label and icon. needCheckToBack pops back to the select-calibration-scope destination; in
 * landscape that pop waits for the view model's needBackLater flag to be consumed in onAttach
 * after the rotation.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.complete

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentCalibrationCompleteV2Binding
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.changeRotation
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
import com.samsung.android.mobilelsm.utils.ext.setOnSingleClickListener
import com.samsung.android.mobilelsm.utils.notification.NotificationUtils
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.permission.Permission
import kotlinx.coroutines.launch

class CalibrationCompleteFragment: Fragment(R.layout.fragment_calibration_complete_v2) {

    /**
     * Set in onViewCreated; the binding getter throws if it is read before then.
     */
    private var _binding: FragmentCalibrationCompleteV2Binding? = null
    private val binding get() = _binding!!

    /**
     * Built by the shared Factory and scoped to this fragment, so its state, including
     * needBackLater, outlives the activity recreation that a rotation causes.
     */
    private val viewModel: CalibrationCompleteViewModel by viewModels {
        CalibrationCompleteViewModel.Factory
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentCalibrationCompleteV2Binding.bind(view)

        setActions()
        setObserver()
    }

    private fun setObserver() {
        viewModel.sendCCState.observe(viewLifecycleOwner) { event ->
            when(event.contentIfNotHandled) {
                State.DONE -> {
                    // The toast reports which result is now active: true means the current
                    // calibration result, anything else (false or null) means the original one.
                    if (viewModel.isAppliedCalibration.value == true) {
                        Toast.makeText(context, getString(R.string.LFD_SID_SSA_CEJAN_THE_CURRENT_CALIBRATION_RESULT_HAS_BEEN_APPLIED), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, getString(R.string.LFD_SID_SSA_CEJAN_THE_ORIGINAL_CALIBRATION_RESULT_HAS_BEEN_APPLIED), Toast.LENGTH_SHORT).show()
                    }

                    // Whatever the outcome, DONE and ERROR both close the dialog that LOADING
                    // opened.
                    getMainActivity().hideDialogLoadingData()
                }
                State.LOADING -> {
                    getMainActivity().showDialogLoading()
                }
                State.ERROR -> {
                    getMainActivity().hideDialogLoadingData()
                }
                else -> {}
            }
        }

        viewModel.exportState.observe(viewLifecycleOwner) { event ->
            when(event.contentIfNotHandled) {
                State.DONE -> {
                    Toast.makeText(context, getString(R.string.LFD_SID_SSA_CEJAN_THE_DATA_HAS_BEEN_EXPORTED_SUCCESSFULLY), Toast.LENGTH_SHORT).show()
                    // After the file is written, the device's file listing is refreshed and a
                    // notification titled with the LSM file path is posted.
                    Utils.refreshFile(requireContext())
                    NotificationUtils.sendNotification(
                        context = requireContext(),
                        title = Uri.fromFile(Utils.getLSMFile(requireContext())).path.toString(),
                        description = getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED),
                        notifyIcon = R.drawable.ic_download_notification
                    )
                    getMainActivity().hideDialogLoadingData()
                }
                State.LOADING -> {
                    getMainActivity().showDialogLoading()
                }
                State.ERROR -> {
                    getMainActivity().hideDialogLoadingData()

                    // The failure message depends on whether storage permission is granted at the
                    // moment the error arrives.
                    if (Permission.checkStoragePermission(this)) {
                        Toast.makeText(context, getString(R.string.COM_EBD_TSC_EXPORT_FAILED), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(requireContext(), context?.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {}
            }
        }

        viewModel.isAppliedCalibration.observe(viewLifecycleOwner) { isCalibrated ->
            if (isCalibrated) {
                // While the calibration is applied, the button offers the before view; otherwise
                // it offers the after view.
                binding.tvCheck.text = getString(R.string.check_before)
                binding.ivCheck.setImageResource(R.drawable.i_check_before)
            } else {
                binding.tvCheck.text = getString(R.string.check_after)
                binding.ivCheck.setImageResource(R.drawable.i_check_after)
            }
        }

        viewModel.needCheckToBack.observe(viewLifecycleOwner) { needToBack ->
            if (needToBack) {
                backToAnchorScreen()
            }
        }
    }

    // Navigates back only in portrait; otherwise rotates first and defers the pop to onAttach
    private fun backToAnchorScreen() {
        val config = resources.configuration

        if (config != null) {
            if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Orientation is locked before the pop so the device cannot rotate during the
                // navigation.
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                // Pops back through fragment_select_calibration_scope, removing that destination
                // as well (inclusive = true).
                findNavController().popBackStack(R.id.fragment_select_calibration_scope, true)
            } else {
                // The flag is kept in the view model so it survives the recreation that
                // rotateToPortrait triggers.
                viewModel.needBackLater = true
                rotateToPortrait()
            }
        }
    }

    private fun setActions() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.btDone.setOnSingleClickListener {
            // Done and restore both call setGradationSbox, differing only in the first argument:
            // false for done, true for restore.
            viewModel.setGradationSbox(false, true)
        }

        binding.btRestore.setOnSingleClickListener {
            viewModel.setGradationSbox(true, true)
        }

        binding.btRetry.setOnSingleClickListener {
            // Navigates up first, then sets the shared retry flag that other screens in the flow
            // can read.
            findNavController().navigateUp()
            CalibrationDataStore.isRetry = true
        }

        binding.btExportCc.setOnSingleClickListener {
            // export runs in lifecycleScope, so it is cancelled if the fragment's lifecycle is
            // destroyed first.
            lifecycleScope.launch {
                viewModel.export(
                    this@CalibrationCompleteFragment,
                    Utils.getLSMFile(requireContext()).toString(),
                    nonCheckNotifyPermission = false
                )
            }
        }

        binding.btCheck.setOnSingleClickListener {
            viewModel.toggleCalibrationApplied()
        }
    }

    private fun rotateToPortrait() {
        val config = resources.configuration

        if (config != null) {
            // changeRotation is only requested when the screen is not already in portrait.
            if (config.orientation != Configuration.ORIENTATION_PORTRAIT) {
                requireActivity().changeRotation()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // After the rotation, the recreated fragment is attached here; clearing the flag before
        // popping makes the deferred pop happen only once.
        if (viewModel.needBackLater) {
            viewModel.needBackLater = false
            findNavController().popBackStack(R.id.fragment_select_calibration_scope, true)
        }
    }
}
