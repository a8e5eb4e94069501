/*
 * Shows a slider and a number field for one Param, both bound to SliderBarBottomSheetViewModel
 * through data binding. onViewCreated first hands the param and the send flag to the view model,
 * then wires the slider, text field and close button to it, then observes the range and the
 * availability flag. Slider releases and confirmed typed values set isChanged, and onDismiss then
 * hands the view model's current param to updateListener. The fragment itself holds no value; it
 * reads each one from the view model.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.sliderBar

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.LayoutSliderBarModalBottomSheetBinding

/**
 * Slider sheet of a ranged setting. Each release of the slider, and each value typed and confirmed,
 * stores the value and (with shouldSend) sends it; when the sheet closes after such a change,
 * updateListener gets the edited Param. Constructor arguments are not kept across a recreation of
 * the fragment.
 */
class SliderBarBottomSheetDialogFragment(
    private val selectedParam: Param? = null,
    private val updateListener: ((Param) -> Unit)? = null,
    private val shouldSend: Boolean = true
) : BottomSheetDialogFragment() {

    companion object {
        val TAG: String? = SliderBarBottomSheetDialogFragment::class.simpleName
    }

    /**
     * Scoped to this fragment, so it outlives a recreated view, but initView hands it the
     * constructor values again on each view creation.
     */
    private val viewModel: SliderBarBottomSheetViewModel by viewModels()
    private lateinit var binding: LayoutSliderBarModalBottomSheetBinding
    /**
     * Set by notifyChanged and never cleared, so once a value is applied every later dismissal of
     * this instance reports the param.
     */
    private var isChanged = false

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
            R.layout.layout_slider_bar_modal_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initListener, so the view model has the param before the listener
        // reads the text bounds from it.
        initView()
        initListener()
        initObservers()
    }

    private fun initView() {
        viewModel.shouldSend = shouldSend
        selectedParam?.let { viewModel.setParamData(it) }
        // Without a lifecycle owner the LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        showMiddleValue()
    }

    /**
     * The middle mark: the centre entry of the colour temperature list, placed at its share of the
     * slider, or the middle of the shown range for the other settings.
     */
    private fun showMiddleValue() {
        val isColorTemp = viewModel.commandDetail == CommandDetail.COLOR_TEMP
        binding.txtMiddle.text =
            (if (isColorTemp) viewModel.getMiddleItemInList() else viewModel.getMiddleValue()).toString()
        (binding.txtMiddle.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // A bias of 0.5 centres the label under the slider; colour temperature places it at
            // the bias the view model computes for the centre entry.
            it.horizontalBias = if (isColorTemp) viewModel.getBias() else 0.5f
            // The params are assigned back so the changed bias is applied in the next layout pass.
            binding.txtMiddle.layoutParams = it
        }
    }

    private fun initListener() {
        binding.sbFunction.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every progress change goes to the view model, and fromUser lets it tell drags
                // apart from progress set in code.
                viewModel.onSeekBarChanged(progress, fromUser)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                viewModel.onStartSeekBar()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.onStopSeekbar()
                // Only the end of a drag marks a change, so intermediate positions do not make
                // onDismiss report.
                notifyChanged()
            }
        })

        binding.txtCurrentValue.run {
            // Only values inside the shown range can be typed.
            val min = viewModel.textMinValue.value
            val max = viewModel.textMaxValue.value
            if (min != null && max != null) filters = arrayOf(MaxMinFilter(max, min))
            setOnEditorActionListener { _, actionId, event ->
                val isDone = actionId == EditorInfo.IME_ACTION_DONE ||
                    (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)
                if (isDone) applyTypedValue(isFocused = true)
                // Returning true consumes the action, so Done does not also run its default
                // handling.
                isDone
            }
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) applyTypedValue(isFocused = false)
            }
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun applyTypedValue(isFocused: Boolean) {
        // Blank or non-numeric text returns before the view model is called; for example " 42 " is
        // trimmed to 42, while "" or "4a" is ignored.
        val typed = binding.txtCurrentValue.text?.toString()?.trim()?.toIntOrNull() ?: return
        viewModel.onInputValue(typed, isFocused)
        if (isFocused) notifyChanged()
    }

    private fun notifyChanged() {
        isChanged = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The param is read at dismissal, so the listener gets the latest value even after several
        // edits; a null param reports nothing.
        if (isChanged) viewModel.param.value?.let { updateListener?.invoke(it) }
    }

    private fun initObservers() {
        viewModel.pairMaxMin.observe(viewLifecycleOwner) {
            // Each new range recomputes the middle label, since its value and position depend on
            // the bounds.
            showMiddleValue()
        }
        viewModel.dataNotAvailable.observe(viewLifecycleOwner) { notAvailable ->
            if (notAvailable == true) {
                Toast.makeText(requireContext(), R.string.function_is_not_available, Toast.LENGTH_SHORT)
                    .show()
                // Reset so the toast is not shown again when the observer re-attaches and gets the
                // last value.
                viewModel.dataNotAvailable.value = false
            }
        }
    }
}
