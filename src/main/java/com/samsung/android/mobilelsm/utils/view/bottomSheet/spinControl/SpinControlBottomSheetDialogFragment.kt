/*
 * Lets the user pick a number for one Param in a bottom sheet. On view creation the caller's Param
 * and send flag go to the view model, the layout is bound, and the buttons and observers are
 * wired. Each emission of the view model's param triggers initDataMaxMin. Once
 * initializationIsFinished turns true, getDataHighLow is called. OK hands the picker value to
 * updateData, whose callback passes the resulting Param to the listener and closes the sheet,
 * while Cancel only closes it.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.spinControl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.LayoutSpinControlModalBottomSheetBinding
import com.samsung.android.mobilelsm.utils.ext.changeNumberPickerTextColor

class SpinControlBottomSheetDialogFragment(
    private val selectedParam: Param? = null,
    private val updateListener: ((Param) -> Unit)? = null,
    private val shouldSend: Boolean = true,
) : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment by viewModels(), so each sheet gets its own view model state.
     */
    private val viewModel: SpinControlBottomSheetViewModel by viewModels()

    private lateinit var binding: LayoutSpinControlModalBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.layout_spin_control_modal_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, the sheet has lost the caller's parameter, send flag and
        // listener, so it closes instead of sending on defaults.
        if (savedInstanceState != null) return dismiss()

        initView()
        initListener()
        initObservers()
    }

    private fun initView() {
        selectedParam?.run {
            viewModel.setParamData(this)
        }
        viewModel.shouldSend = shouldSend

        binding.run {
            pickerStart.run {
                // With wrapping off, scrolling past the last value stops there instead of jumping
                // back to the first.
                wrapSelectorWheel = false

                // set picker text color
                changeNumberPickerTextColor(
                    resources.getColor(R.color.background_blue_opacity_0_8, null)
                )
            }

            // Without a lifecycle owner, the LiveData expressions in the layout would not refresh.
            lifecycleOwner = viewLifecycleOwner
            spinControlVM = viewModel
        }
    }

    private fun initObservers() {
        viewModel.param.observe(viewLifecycleOwner) {
            viewModel.initDataMaxMin()
        }
        // Limits are read only after the view model reports that setup is done, and a false
        // emission is ignored.
        viewModel.initializationIsFinished.observe(viewLifecycleOwner) { flag ->
            if (flag) {
                viewModel.getDataHighLow()
            }
        }
    }

    private fun initListener() {
        binding.layoutBottomComponent.run {
            findViewById<View>(R.id.btnCancel).setOnClickListener {
                dismiss()
            }
            findViewById<View>(R.id.btnOK).setOnClickListener {
                // The sheet closes only from inside updateData's callback, so the listener
                // receives the updated Param before dismissal.
                viewModel.updateData(getPickerValue()) { param ->
                    updateListener?.invoke(param)
                    dismiss()
                }
            }
        }
    }

    private fun getPickerValue(): Int {
        return binding.pickerStart.value
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }


    companion object {
        val TAG = SpinControlBottomSheetDialogFragment::class.simpleName
    }
}
