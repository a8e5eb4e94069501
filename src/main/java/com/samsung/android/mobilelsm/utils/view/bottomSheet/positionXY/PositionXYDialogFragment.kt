/*
 * Shows a bottom sheet with two number pickers for an X/Y pair and hands the picked pair to the
 * caller's callback. onViewCreated seeds the fragment-scoped PositionXYViewModel with the starting
 * values and maxima, binds it to the layout, and waits for its isFinished flag before pushing the
 * current values into the pickers. The pickers get their ranges and values from the view model
 * through data binding. The OK handler reads the values back directly from the picker views.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.positionXY

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentPositionXYDialogBinding
import com.samsung.android.mobilelsm.utils.ext.changeNumberPickerTextColor

/**
 * The OK button passes the picked pair to updateListener. If updateListener is null, OK only
 * closes the sheet. When the system re-creates this fragment through the default constructor the
 * caller's values and listener are gone, so it closes.
 */
class PositionXYDialogFragment(
    private var valueXY: Pair<Int, Int> = Pair(0, 0),
    private var maxXY: Pair<Int, Int> = Pair(0, 0),
    private var updateListener: ((value: Pair<Int, Int>) -> Unit)? = null
) : BottomSheetDialogFragment() {
    companion object {
        val TAG: String = PositionXYDialogFragment::class.java.simpleName
    }

    private lateinit var binding: FragmentPositionXYDialogBinding

    /**
     * Scoped to this fragment, so the LiveData survives a view re-creation but starts fresh for
     * each new fragment instance.
     */
    private val viewModel by viewModels<PositionXYViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FragmentPositionXYDialogBinding>(
            inflater,
            R.layout.fragment_position_x_y_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, the sheet no longer has the caller's values and listener, so
        // it closes.
        if (savedInstanceState != null) return dismiss()

        initView()

        initListener()

        // Current values are posted only after initDataMaxMin has posted the maxima, so each
        // picker has its range before its value; a NumberPicker clamps a value that lies outside
        // its range.
        viewModel.isFinished.observe(viewLifecycleOwner) { isFinished ->
            if (isFinished) {
                viewModel.setValuePicker()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Show the whole sheet at once by peeking at its full measured height
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.samsung.android.mobilelsm.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.peekHeight = bottomSheet.measuredHeight
            }
        }
        return dialog
    }

    private fun initView() {
        binding.pickerX.apply {
            // The wheel stops at min and max instead of cycling from one end to the other.
            wrapSelectorWheel = false
            changeNumberPickerTextColor(
                binding.pickerX.resources.getColor(
                    R.color.background_blue_opacity_0_8,
                    null
                )
            )

        }

        binding.pickerY.apply {
            wrapSelectorWheel = false
            changeNumberPickerTextColor(
                binding.pickerY.resources.getColor(
                    R.color.background_blue_opacity_0_8,
                    null
                )
            )
        }

        // Starts the posting chain that ends in the isFinished observer; the values come from the
        // constructor.
        viewModel.initDataMaxMin(valueXY, maxXY)

        // Without a lifecycle owner, the binding would not observe the view model's LiveData, and
        // the pickers would never get their ranges or values.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
    }

    /**
     * Returns (x, y) in the order updateListener receives it, taken from what the user scrolled
     * to.
     */
    private fun getPickerValue(): Pair<Int, Int> {
        val valueX = binding.pickerX.value
        val valueY = binding.pickerY.value
        return Pair(valueX, valueY)
    }

    private fun initListener() {
        binding.layoutBottomComponent.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        binding.layoutBottomComponent.findViewById<View>(R.id.btnOK).setOnClickListener {
            // The listener runs before dismiss, while the sheet is still attached. The safe call
            // skips a null listener.
            updateListener?.invoke(getPickerValue())
            dismiss()
        }
    }
}
