/*
 * Shows the calibrated cabinet layout and offers two actions: exporting it to the file given by
 * Utils.getLSMFile, or moving on to the layout display screen. The export click hands the fragment
 * and file path to the view model. The view model's state LiveData then drives the rest: a loading
 * dialog, a toast, a file refresh and a notification, or an error message. The binding exists from
 * onViewCreated until onDestroy, and the init steps need it.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.scanComplete

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentScanCompleteBinding
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
import com.samsung.android.mobilelsm.utils.notification.NotificationUtils
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.permission.Permission

class ScanCompleteFragment : Fragment(R.layout.fragment_scan_complete) {
    private val viewModel: ScanCompleteViewModel by viewModels()
    private var _binding: FragmentScanCompleteBinding? = null
    /**
     * Throws if read while _binding is null, which is before onViewCreated or after onDestroy.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding is assigned first because initView, initObserver and initListener all read
        // binding.
        _binding = FragmentScanCompleteBinding.bind(view)
        initView()
        initObserver()
        initListener()
    }

    private fun initListener() {
        binding.tvExportLayout.setOnClickListener {
            // The path is taken fresh on each click and passed to the view model as a string.
            val file = Utils.getLSMFile(requireContext())
            // The notification permission is checked before the layout file is written.
            viewModel.exportLayout(this, file.toString(), nonCheckNotifyPermission = false)
        }

        binding.btStart.setOnClickListener {
            findNavController().navigate(R.id.action_fragment_scan_complete_to_fragment_multi_sbox_layout_display)
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets the activity's orientation to unspecified on attach, so this screen is not held to
        // a fixed orientation.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

    }

    override fun onDetach() {
        super.onDetach()
    }

    private fun initObserver() {
        viewModel.state.observe(viewLifecycleOwner) {
            // Only a non-null content reaches the when. Any State other than the three handled
            // falls into the empty else branch.
            it.contentIfNotHandled?.let { state ->
                when (state) {
                    State.LOADING -> {
                        getMainActivity().showDialogLoading()
                    }

                    // The notification path is rebuilt from Utils.getLSMFile instead of reusing
                    // the clicked value. The loading dialog is hidden only after the toast,
                    // refresh and notification.
                    State.DONE -> {
                        Toast.makeText(context, "The layout has been exported successfully.", Toast.LENGTH_SHORT)
                            .show()
                        Utils.refreshFile(requireContext())
                        NotificationUtils.sendNotification(
                            requireContext(), Uri.fromFile(
                                Utils.getLSMFile(requireContext())
                            ).path.toString(),
                            getString(R.string.LFD_SID_SSA_CEJAN_THE_LAYOUT_HAS_BEEN_EXPORTED_SUCCESSFULLY),
                            R.drawable.ic_download_notification
                        )
                        getMainActivity().hideDialogLoadingData()
                    }

                    State.ERROR -> {
                        // The storage permission is checked when the error arrives. If it is held,
                        // a generic failure toast is shown. Otherwise the permission-denied string
                        // is shown.
                        if (Permission.checkStoragePermission(this)) {
                            Toast.makeText(context, "Failed to export. Please try again.", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                this.context?.getString(R.string.permission_denied),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Runs after either toast, so the loading dialog is closed on every error.
                        getMainActivity().hideDialogLoadingData()

                    }

                    else -> {}
                }
            }
        }
    }

    private fun initView() {
        // The box list is read from the view model once per view creation and handed to the
        // cabinet group view.
        val listSbox = viewModel.listSbox
        binding.layoutCabinetGroupZoom.setData(listSbox)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once _binding is cleared here, any later read of binding throws.
        _binding = null

    }

}
