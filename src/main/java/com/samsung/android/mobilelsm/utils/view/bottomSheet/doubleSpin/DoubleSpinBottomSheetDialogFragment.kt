/*
 * Shows a bottom sheet with two number pickers that choose a start and an end value for a Param,
 * wired to DoubleSpinBottomSheetViewModel through data binding. initView pushes the constructor
 * values into the view model. Observers then run initDataMaxMin whenever the param changes, and
 * run getDataHighLow once initialization reports true. OK passes the picker pair to updateData,
 * and its callback forwards the resulting Param to updateListener and closes the sheet. Cancel
 * only closes it.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.doubleSpin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.LayoutDoubleSpinModalBottomSheetBinding
import com.samsung.android.mobilelsm.utils.ext.changeNumberPickerTextColor

/**
 * The constructor values live only in fields, not in the arguments bundle, so a fragment recreated
 * by the system starts with the defaults: no param, no listener, and shouldSend true.
 */
class DoubleSpinBottomSheetDialogFragment(
    private var selectedParam: Param? = null,
    internal var updateListener: ((Param) -> Unit)? = null,
    private var shouldSend: Boolean = true
) : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutDoubleSpinModalBottomSheetBinding
    private val viewModel: DoubleSpinBottomSheetViewModel by viewModels()

    companion object {
        val TAG: String? = DoubleSpinBottomSheetDialogFragment::class.simpleName
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_double_spin_modal_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView runs first so the binding and view model data exist before observers attach;
        // LiveData delivers its latest value once an observer becomes active, so a value already
        // set is not missed.
        initView()
        initListener()
        initObservers()
    }


    private fun initObservers() {
        viewModel.param.observe(viewLifecycleOwner, Observer {
            viewModel.initDataMaxMin()
        })

        viewModel.initializationIsFinished.observe(viewLifecycleOwner, Observer {
            // False emissions are ignored; loading high/low data waits for a true value.
            if (it) {
                viewModel.getDataHighLow()
            }
        })
    }


    private fun initView() {
        // set data param
        selectedParam?.let { viewModel.setParamData(it) }
        viewModel.shouldSend = shouldSend

        binding.pickerStart.apply {
            // With wrapping off, scrolling stops at the picker's minimum or maximum instead of
            // cycling around.
            this.wrapSelectorWheel = false
            this.changeNumberPickerTextColor(resources.getColor(R.color.background_blue_opacity_0_8, null))
        }
        binding.pickerEnd.apply {
            this.wrapSelectorWheel = false
            this.changeNumberPickerTextColor(resources.getColor(R.color.background_blue_opacity_0_8, null))
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel

    }

    /**
     * The pair order is (start, end) and reflects what the pickers show at the moment OK is
     * pressed.
     */
    private fun getPickerValue(): Pair<Int, Int> {
        val startValue = binding.pickerStart.value
        val stopValue = binding.pickerEnd.value
        return Pair(startValue, stopValue)
    }

    private fun initListener() {
        binding.layoutBottomComponent.findViewById<View>(R.id.btnCancel)
            .setOnClickListener {
                dismiss()
            }

        binding.layoutBottomComponent.findViewById<View>(R.id.btnOK)
            .setOnClickListener {
                // The sheet closes only inside this callback, so if updateData never invokes it,
                // the sheet stays open and no listener is notified.
                viewModel.updateData(getPickerValue()) {
                    updateListener?.invoke(it)
                    dismiss()
                }
            }

    }
}
