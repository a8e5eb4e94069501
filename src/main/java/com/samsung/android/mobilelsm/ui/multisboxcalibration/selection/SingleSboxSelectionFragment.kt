/*
 * Lets the user pick one S-Box from CalibrationDataStore.listSbox before calibration. The first
 * S-Box whose isSelected flag is set starts as the checked row. The adapter holds that same list,
 * so its positions match the store's. Pressing Start rewrites every isSelected flag to match the
 * chosen S-Box. It then stores that S-Box in CalibrationDataStore.selectedSbox and navigates to
 * the calibration screen. The toolbar's navigation button goes back.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.selection

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentSingleSboxSelectionBinding
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator

class SingleSboxSelectionFragment : Fragment(R.layout.fragment_single_sbox_selection) {
    private var _binding: FragmentSingleSboxSelectionBinding? = null
    /**
     * Valid only between onViewCreated and the end of the view; any other access throws on the
     * null check.
     */
    private val binding: FragmentSingleSboxSelectionBinding get() = _binding!!
    private lateinit var selectionAdapter: SingleSboxSelectionAdapter

    private var onBackPressedCallback: OnBackPressedCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSingleSboxSelectionBinding.bind(view)
        initViews()
    }

    private fun initViews() {
        // Stays -1 when no S-Box is flagged, so no radio starts checked and Start does nothing until
        // one is tapped.
        var selectedPosition = -1
        // Only the first flagged entry counts, so if several are flagged, the later ones start
        // unchecked.
        for ((i, sbox) in CalibrationDataStore.listSbox.withIndex()) {
            if (sbox.isSelected) {
                selectedPosition = i
                break
            }
        }
        selectionAdapter =
            SingleSboxSelectionAdapter(CalibrationDataStore.listSbox, selectedPosition)

        binding.rvSBoxes.apply {
            ContextCompat.getDrawable(context, R.drawable.divider)?.let {
                addItemDecoration(DividerItemForParamDecorator(it))
            }
            layoutManager = LinearLayoutManager(requireContext())
            adapter = selectionAdapter
            itemAnimator = null
        }

        binding.btStart.setOnClickListener {
            // getSelected throws when the position is -1. runCatching turns that into null, so the
            // tap is ignored.
            val selectedSbox = runCatching { selectionAdapter.getSelected() }.getOrNull()
                ?: return@setOnClickListener
            for (sbox in CalibrationDataStore.listSbox) {
                // Matches by ip, not by identity, so every entry sharing the chosen ip ends up
                // flagged.
                sbox.isSelected = sbox.ip == selectedSbox.ip
            }

            // Save the selected S-Box and move to the calibration screen
            CalibrationDataStore.selectedSbox = selectionAdapter.getSelected()
            findNavController().navigate(R.id.action_select_single_to_smc_fragment)
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onDestroyView() {
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            findNavController().navigateUp()
        }
        super.onDestroyView()
    }
}
