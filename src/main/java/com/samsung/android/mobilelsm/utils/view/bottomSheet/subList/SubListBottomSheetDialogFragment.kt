/*
 * Shows the options of one Param as a list and applies a tap through SubListBottomSheetViewModel.
 * The view model gets the param in initView; its param LiveData then triggers setDetail, whose
 * listItem output builds a fresh OptionAdapter. A tap asks the view model for the old and new
 * selected positions, redraws both rows, and only for a different option calls updateData, whose
 * callback reports to updateListener and closes the sheet.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.subList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.LayoutSubListModalBottomSheetBinding
import com.samsung.android.mobilelsm.ui.common.adapter.OptionAdapter

/**
 * Option list sheet of a setting: picking another option stores it, sends it when shouldSend is
 * set, hands the edited Param to updateListener and closes the sheet. Picking the current option
 * changes nothing. Constructor arguments are not kept across a recreation of the fragment.
 */
class SubListBottomSheetDialogFragment(
    private val selectedParam: Param? = null,
    private val updateListener: ((Param) -> Unit)? = null,
    private val shouldSend: Boolean = true
) : BottomSheetDialogFragment() {

    companion object {
        val TAG: String? = SubListBottomSheetDialogFragment::class.simpleName
    }

    private val viewModel: SubListBottomSheetViewModel by viewModels()
    private lateinit var binding: LayoutSubListModalBottomSheetBinding
    /**
     * Replaced on every listItem emission; it stays null until the first list arrives, so the
     * early notify calls are skipped then.
     */
    private var optionAdapter: OptionAdapter? = null

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_sub_list_modal_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObservers()
    }

    private fun initView() {
        viewModel.shouldSend = shouldSend
        // A null selectedParam leaves the view model without data, so no options are shown.
        selectedParam?.let { viewModel.setParamData(it) }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        binding.recyclerViewOptions.layoutManager = LinearLayoutManager(requireContext())
        // This button only closes the sheet; nothing is reported to updateListener.
        binding.btnSubList.setOnClickListener { dismiss() }
    }

    private fun initObservers() {
        // The param is posted by setParamData, so the options are built once it has arrived.
        viewModel.param.observe(viewLifecycleOwner) {
            viewModel.setDetail()
        }
        viewModel.listItem.observe(viewLifecycleOwner) { options ->
            optionAdapter = OptionAdapter(options, ::onSelectOption)
            // A new adapter per list resets the rows rather than diffing them.
            binding.recyclerViewOptions.adapter = optionAdapter
        }
        viewModel.message.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onSelectOption(position: Int) {
        // For example, moving from option 2 to option 5 gives (2, 5), and both rows are redrawn to
        // move the mark.
        val (previous, current) = viewModel.onSelectItem(position)
        optionAdapter?.notifyItemChanged(previous)
        optionAdapter?.notifyItemChanged(current)
        // Tapping the already selected option gives equal positions, so the row is redrawn but
        // nothing is updated or sent.
        if (previous == current) return
        viewModel.updateData { param ->
            updateListener?.invoke(param)
            // Dismiss is called only while the fragment is still added to its manager.
            if (isAdded) dismiss()
        }
    }
}
