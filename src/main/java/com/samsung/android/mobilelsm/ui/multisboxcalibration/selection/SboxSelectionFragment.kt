/*
 * Screen where the user picks Sboxes before going to the calibration screen. onViewCreated binds
 * the view and builds the list. The adapter shows CalibrationDataStore.listSbox, and its selection
 * callback enables the start button only while some entry in MdcDataStore.listSbox.dataSboxes has
 * isSelected set. The start button navigates to the calibration destination, and the toolbar's
 * navigation icon goes up one level.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.selection

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.databinding.FragmentSboxSelectionBinding
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.utils.ext.disable
import com.samsung.android.mobilelsm.utils.ext.enable

class SboxSelectionFragment : Fragment(R.layout.fragment_sbox_selection) {
    private var _binding: FragmentSboxSelectionBinding? = null
    /**
     * Throws if used before onViewCreated has set _binding.
     */
    private val binding get() = _binding!!
    private var onBackPressedCallback: OnBackPressedCallback? = null

    private lateinit var selectionAdapter: SboxSelectionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSboxSelectionBinding.bind(view)
        initViews()
    }

    private fun initViews() {
        // The button starts disabled because the adapter calls the callback only after a checkbox
        // click, so nothing checks the selection when the view is first built.
        binding.btStart.disable()
        selectionAdapter = SboxSelectionAdapter(CalibrationDataStore.listSbox) {
            if (MdcDataStore.listSbox.dataSboxes.firstOrNull { it.isSelected } != null)
                binding.btStart.enable()
            else
                binding.btStart.disable()
        }

        binding.rvSboxs.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = selectionAdapter
            // With no item animator, rows redraw on change without the default change animation.
            itemAnimator = null
        }

        binding.btStart.setOnClickListener {
            findNavController().navigate(R.id.action_fragment_multi_sbox_selection_to_fragment_multi_sbox_calibration)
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
