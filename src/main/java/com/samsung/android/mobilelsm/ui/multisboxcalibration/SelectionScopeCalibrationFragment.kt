/*
 * Lets the user choose whether calibration covers one Sbox or several. onCreate builds the
 * candidate Sbox list from MdcDataStore and loads it into CalibrationDataStore before the view
 * exists, and onViewCreated reads that list to route the single-Sbox button and to enable or
 * disable it. The multiple-Sbox button needs the camera permission: it navigates to the scan
 * screen at once when the permission is held, or asks for it and navigates only when it is
 * granted. The favorite icon is delegated to the view model, and onAttach locks the activity to
 * portrait.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration

import android.Manifest
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.FragmentCalibrationScopeSelectionBinding
import com.samsung.android.mobilelsm.utils.ext.hasPermission
import com.samsung.android.mobilelsm.utils.ext.showToast

/**
 * Fragment to handle selection scope of Calibration.
 * 1. Single Sbox: if there is exactly one Sbox skip to the SMC screen, else proceed to single Sbox selection.
 * 2. Multiple Sbox: proceed to the multi Sbox scan once the camera permission is granted.
 */
class SelectionScopeCalibrationFragment : Fragment(R.layout.fragment_calibration_scope_selection) {

    companion object {
        /**
         * While this is true the multiple-Sbox button goes through the camera check to the scan
         * screen; if false, the button does nothing.
         */
        private const val SKIP_MULTI_SBOX_SELECTION = true
    }

    private var _binding: FragmentCalibrationScopeSelectionBinding? = null
    /**
     * Throws if used before onViewCreated assigns _binding.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel: SelectionScopeCalibrationViewModel by viewModels()

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts. A
     * denied request leaves the user on this screen.
     */
    private val permReqLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
            if (it) {
                findNavController().navigate(
                    R.id.action_select_scope_to_multi_sbox_scan_fragment
                )
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Standalone Sboxes come first, then each group's Sboxes in group order. For example, 2
        // standalone plus a group of 3 gives 5 candidates before LCD types and Sboxes with no
        // cabinet groups are dropped. Duplicates are not removed.
        val listSbox = mutableListOf<Sbox>().apply {
            addAll(MdcDataStore.listSbox.dataSboxes)
            MdcDataStore.listGroupSbox.dataGroups.forEach {
                this.addAll(it.listSbox)
            }
        }.filter { !it.isLCDType && it.cabinetGroups.size > 0 }.toList()
        CalibrationDataStore.init(listSbox, MdcDataStore.selectedSbox)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentCalibrationScopeSelectionBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        binding.btSingleSbox.setOnClickListener {
            // With exactly one candidate it is preselected and the selection screen is skipped.
            // With zero candidates this handler never runs, because the button is disabled below.
            if (CalibrationDataStore.listSbox.size == 1) {
                CalibrationDataStore.selectedSbox = CalibrationDataStore.listSbox[0]
                findNavController().navigate(R.id.action_select_scope_to_smc_fragment)
            } else {
                findNavController().navigate(R.id.action_select_scope_to_single_selection_sbox_fragment)
            }
        }
        binding.btMultipleSbox.setOnClickListener {
            if (SKIP_MULTI_SBOX_SELECTION) {
                val isPermissionGranted =
                    context?.hasPermission(Manifest.permission.CAMERA) ?: true
                if (isPermissionGranted) {
                    findNavController().navigate(R.id.action_select_scope_to_multi_sbox_scan_fragment)
                } else {
                    permReqLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.imgSelect.setOnClickListener {
            viewModel.onClickFavoriteIcon {
                it.showToast(requireContext())
            }
        }

        // An empty candidate list disables the single-Sbox button and dims it to half opacity.
        // Otherwise it is re-enabled at full opacity.
        if (CalibrationDataStore.listSbox.size == 0) {
            binding.btSingleSbox.apply {
                isEnabled = false
                alpha = 0.5f
            }
        } else {
            binding.btSingleSbox.apply {
                isEnabled = true
                alpha = 1f
            }
        }

        viewModel.setStatusFavorite()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before the view is created, so the screen is portrait from the start.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
