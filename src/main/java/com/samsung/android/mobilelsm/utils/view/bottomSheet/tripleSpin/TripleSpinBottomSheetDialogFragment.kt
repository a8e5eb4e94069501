/*
 * Shows a bottom sheet with three number pickers for a Param, backed by
 * TripleSpinBottomSheetViewModel. The fragment hands the param and send flag to the view model,
 * styles the pickers and binds the layout. It then chains two observers: a param value triggers
 * initDataMaxMin, and once initializationIsFinished is true getDataHighLow runs. OK passes the
 * start and end picker values to updateData, whose callback forwards the new Param to
 * updateListener and dismisses; Cancel only dismisses.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.tripleSpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.LayoutTripleSpinModalBottomSheetBinding
import com.samsung.android.mobilelsm.utils.ext.changeNumberPickerTextColor

/**
 * selectedParam and shouldSend are copied into the view model in initView, while updateListener
 * receives the Param produced when OK is pressed.
 */
class TripleSpinBottomSheetDialogFragment(
    private var selectedParam: Param? = null,
    private var updateListener: ((Param) -> Unit)? = null,
    private var shouldSend: Boolean = true
) : BottomSheetDialogFragment() {

    private val viewModel: TripleSpinBottomSheetViewModel by viewModels()
    private lateinit var binding: LayoutTripleSpinModalBottomSheetBinding

    companion object {
        val TAG = TripleSpinBottomSheetDialogFragment::class.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_triple_spin_modal_bottom_sheet,
            container,
            false
        )
        return binding.root
    }


    /**
     * initView runs before initObservers, so the param is already in the view model when the
     * observers attach, and LiveData hands that current value to the new observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObservers()
    }


    private fun initObservers() {
        viewModel.param.observe(viewLifecycleOwner) {
            viewModel.initDataMaxMin()
        }
        viewModel.initializationIsFinished.observe(viewLifecycleOwner) {
            if (it) viewModel.getDataHighLow()
        }
    }


    private fun initView() {
        // With a null selectedParam nothing is set here, so the param observer has no value from
        // this fragment.
        selectedParam?.let { viewModel.setParamData(it) }
        viewModel.shouldSend = shouldSend
        binding.pickerStart.apply {
            wrapSelectorWheel = false
            changeNumberPickerTextColor(
                resources.getColor(R.color.background_blue_opacity_0_8, null)
            )
        }

        binding.pickerCenter.apply {
            wrapSelectorWheel = false
            changeNumberPickerTextColor(
                resources.getColor(R.color.background_blue_opacity_0_8, null)
            )
        }

        binding.pickerEnd.apply {
            wrapSelectorWheel = false
            changeNumberPickerTextColor(
                resources.getColor(R.color.background_blue_opacity_0_8, null)
            )
        }
        // Setting the lifecycle owner lets LiveData used in the layout expressions update the
        // views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
    }


    /**
     * Only the outer pickers are read, for example start 3 and end 7 give Pair(3, 7) as low and
     * high.
     */
    private fun getPickerValue(): Pair<Int, Int> {
        val low = binding.pickerStart.value
        val high = binding.pickerEnd.value
        return Pair(low, high)
    }


    private fun initListener() {
        binding.layoutBottomComponent.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        binding.layoutBottomComponent.findViewById<View>(R.id.btnOK).setOnClickListener {
            // dismiss sits inside the callback, so the sheet stays open until updateData calls
            // back.
            viewModel.updateData(getPickerValue()) {
                this.updateListener?.invoke(it)
                dismiss()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }
}
