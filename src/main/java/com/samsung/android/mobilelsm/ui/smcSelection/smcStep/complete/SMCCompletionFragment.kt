/*
 * Runs the final screen of a calibration flow: it binds the layout, wires the buttons to view
 * model calls and observes the view model's state to show toasts, a loading dialog owned by the
 * main activity, and the check button's label. Send and export results arrive as wrapped events
 * and are opened through getContentIfNotHandled, so a null result skips the handler. Leaving the
 * screen is driven by needCheckToBack: in portrait it pops straight back, otherwise it sets
 * needBackLater, asks for a rotation and finishes the pop in onAttach.
 */
package com.samsung.android.mobilelsm.ui.smcSelection.smcStep.complete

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
import vd.samsung.mce.Log

class SMCCompletionFragment :
    Fragment(R.layout.fragment_calibration_complete_v2) {
    /**
     * Set in onViewCreated, so binding throws a NullPointerException through its non-null
     * assertion if read before the view exists.
     */
    private var _binding: FragmentCalibrationCompleteV2Binding? = null

    private val binding get() = _binding!!

    /**
     * The view model is scoped to this fragment and outlives a configuration change, which lets
     * needBackLater carry over a rotation to the recreated fragment.
     */
    private val viewModel: SMCCompletionViewModel by viewModels { SMCCompletionViewModel.Factory }

    companion object {
        private val TAG = SMCCompletionFragment::class.simpleName
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setActions and setObserver, since both read binding.
        _binding = FragmentCalibrationCompleteV2Binding.bind(view)
        setActions()
        setObserver()
    }

    private fun setObserver() {
        viewModel.sendCCState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { state ->
                when (state) {
                    State.DONE
                    -> {
                        // The message follows isAppliedCalibration: true names the current result,
                        // while false or a still-null value names the original one.
                        Toast
                            .makeText(
                                context,
                                when (viewModel.isAppliedCalibration.value) {
                                    true
                                    -> getString(R.string.LFD_SID_SSA_CEJAN_THE_CURRENT_CALIBRATION_RESULT_HAS_BEEN_APPLIED)

                                    else
                                    -> getString(
                                        R.string.LFD_SID_SSA_CEJAN_THE_ORIGINAL_CALIBRATION_RESULT_HAS_BEEN_APPLIED,
                                    )
                                },
                                Toast.LENGTH_SHORT,
                            ).show()
                        getMainActivity().hideDialogLoadingData()
                    }

                    State.LOADING
                    -> getMainActivity().showDialogLoading()

                    // A send error only closes the loading dialog and shows no message.
                    State.ERROR
                    -> getMainActivity().hideDialogLoadingData()

                    else -> {}
                }
            }
        }

        viewModel.exportState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { state ->
                when (state) {
                    State.DONE -> {
                        Toast.makeText(context, getString(R.string.LFD_SID_SSA_CEJAN_THE_DATA_HAS_BEEN_EXPORTED_SUCCESSFULLY), Toast.LENGTH_SHORT).show()
                        // After a successful export the file is refreshed, and a notification
                        // carries the path of the file from getLSMFile, the same one passed to
                        // export.
                        Utils.refreshFile(requireContext())
                        NotificationUtils.sendNotification(
                            requireContext(),
                            Uri.fromFile(
                                Utils.getLSMFile(requireContext()),
                            ).path.toString(),
                            getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED),
                            R.drawable.ic_download_notification,
                        )
                        getMainActivity().hideDialogLoadingData()
                    }

                    State.LOADING
                    -> {
                        getMainActivity().showDialogLoading()
                    }

                    State.ERROR
                    -> {
                        getMainActivity().hideDialogLoadingData()
                        // The failure message depends on the storage permission check: with
                        // permission the export itself failed, without it the user is told
                        // permission was denied.
                        if (Permission.checkStoragePermission(this)) {
                            Toast
                                .makeText(
                                    context,
                                    getString(R.string.COM_EBD_TSC_EXPORT_FAILED),
                                    Toast.LENGTH_SHORT,
                                ).show()
                        } else {
                            Toast.makeText(requireContext(), context?.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {}
                }
            }
        }

        // When the calibration is applied, the button offers the "before" view, and when it isn't,
        // the "after" view, so the label always points to the other state.
        viewModel.isAppliedCalibration.observe(viewLifecycleOwner) { isCalibrated ->
            if (isCalibrated) {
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

    private fun backToAnchorScreen() {
        // Popping with inclusive true also removes the calibration scope screen, so the user lands
        // on whatever lies beneath it.
        resources.configuration?.let { configuration ->
            if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                // Rotate first; the navigation is done in onAttach once the fragment is recreated.
                viewModel.needBackLater = true
                rotateToPortrait()
            } else {
                // The orientation is locked before popping, so that the screen shown next is not
                // rotated again on the way back.
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_LOCKED
                findNavController().popBackStack(R.id.fragment_select_calibration_scope, true)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag is cleared before navigating, so the pop happens only once even if the fragment
        // is attached again.
        if (viewModel.needBackLater) {
            viewModel.needBackLater = false
            findNavController().popBackStack(R.id.fragment_select_calibration_scope, true)
        }
    }

    private fun setActions() =
        binding.apply {
            // The toolbar back arrow only navigates up and changes no calibration state.
            toolbar.setNavigationOnClickListener {
                Log.e(TAG, "Click back on smc complete")
                findNavController().navigateUp()
            }

            btDone.setOnSingleClickListener {
                // Keeps the current result (original = false) and asks the view model to leave the
                // screen once sending is done.
                viewModel.setGradationSbox(original = false, forceToBack = true)
            }

            btRestore.setOnSingleClickListener {
                // Same path as Done but with original = true, which restores the original result
                // before leaving.
                viewModel.setGradationSbox(original = true, forceToBack = true)
            }
            // Retry goes back one step and raises isRetry in the shared CalibrationDataStore for
            // the screen that is shown next.
            btRetry.setOnSingleClickListener {
                findNavController().navigateUp()
                CalibrationDataStore.isRetry = true
            }

            btExportCc.setOnSingleClickListener {
                // The export runs in lifecycleScope, so it is cancelled if the fragment's
                // lifecycle is destroyed before it finishes.
                lifecycleScope.launch {
                    viewModel.export(
                        this@SMCCompletionFragment,
                        Utils.getLSMFile(requireContext()).toString(),
                        nonCheckNotifyPermission = false,
                    )
                }
            }

            // Toggling isAppliedCalibration updates the check button through its observer.
            btCheck.setOnSingleClickListener {
                viewModel.toggleCalibrationApplied()
            }
        }

    private fun rotateToPortrait() {
        // changeRotation is called only when the current orientation is not portrait, so a second
        // call has no effect once portrait is reached.
        resources.configuration?.let { configuration ->
            if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
                requireActivity().changeRotation()
            }
        }
    }
}
