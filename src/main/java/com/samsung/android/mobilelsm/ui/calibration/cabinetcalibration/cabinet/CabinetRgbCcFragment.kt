/*
 * Lets the user set one red, green and blue level for the selected cabinet, each by a seek bar or
 * a number field kept to 0..16383. Typing moves the bar, and every bar change, whether dragged or
 * set in code, is stored both in this tab's view model and on the parent's selected cabinet.
 * Releasing a bar or finishing an edit sends the values through the parent view model, which is
 * handed a block that calls the callback's resetCabinet. With combine mode on, dragging one bar
 * moves the other two by the same amount. Without setCallBack, those blocks reach no caller.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.cabinet

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentCabinetRgbCcBinding
import com.samsung.android.mobilelsm.databinding.LayoutColorControlBinding
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.CabinetCalibrationViewModel
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.listener.Callback
import com.samsung.android.mobilelsm.utils.ext.afterTextChanged
import com.samsung.android.mobilelsm.utils.view.bottomSheet.sliderBar.MaxMinFilter

/**
 * Cabinet tab of the cabinet calibration pager: one red, green and blue value for the selected
 * cabinet, sent with CABINET_RGB_COLOR_CONTROL when a bar is released.
 */
class CabinetRgbCcFragment : Fragment(R.layout.fragment_cabinet_rgb_cc) {

    companion object {
        private const val TAG = "CabinetRgbCcFragment"
        /**
         * Bounds given to each number field's MaxMinFilter, max first, then min.
         */
        private const val MIN_COLOR = 0
        private const val MAX_COLOR = 16383
    }

    private val viewModel: CabinetRgbCcViewModel by viewModels()
    // Shared with the parent fragment, which owns the selected cabinet and cabinet group.
    private val cabinetCalibrationVM: CabinetCalibrationViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private lateinit var binding: FragmentCabinetRgbCcBinding
    /**
     * Toggled by the combine button in onClick; it starts off, so each bar moves alone until the
     * first tap.
     */
    private var enableCombineColor = false
    /**
     * Null until setCallBack is called; the apply and reset blocks then reach no caller.
     */
    private var callBack: Callback? = null

    fun setCallBack(callBack: Callback) {
        this.callBack = callBack
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the variables the layout's binding expressions read; lifecycleOwner lets its
        // LiveData bindings follow the view's lifecycle.
        binding = FragmentCabinetRgbCcBinding.bind(view).apply {
            fragment = this@CabinetRgbCcFragment
            lifecycleOwner = viewLifecycleOwner
            this.cabinetCalibrationVM = this@CabinetRgbCcFragment.cabinetCalibrationVM
            cabinetVM = viewModel
        }
        // The fields take their first text from the bars before any listener exists, so this first
        // setText triggers no store and no apply.
        initColorValues()
        initEventListeners()
    }

    private fun initColorValues() {
        binding.layoutRedControl.tvColor.text = getString(R.string.r)
        binding.layoutGreenControl.tvColor.text = getString(R.string.g)
        binding.layoutBlueControl.tvColor.text = getString(R.string.b)
        listOf(binding.layoutRedControl, binding.layoutGreenControl, binding.layoutBlueControl).forEach {
            it.edtColorValue.filters = arrayOf(MaxMinFilter(MAX_COLOR, MIN_COLOR))
            it.edtColorValue.setText(it.sbColor.progress.toString())
        }
    }

    private fun initEventListeners() {
        // colorType: 1 red, 2 green, 3 blue
        listenColorControl(binding.layoutRedControl, 1)
        listenColorControl(binding.layoutGreenControl, 2)
        listenColorControl(binding.layoutBlueControl, 3)
    }

    private fun listenColorControl(control: LayoutColorControlBinding, colorType: Int) {
        control.sbColor.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // In combine mode a drag moves the other two bars by the same delta; programmatic
                // changes (fromUser false) never shift the others.
                if (enableCombineColor && fromUser) {
                    // The delta comes from the last stored value. With red stored at 100 and
                    // dragged to 150, green and blue each move by +50, clamped to their bar's
                    // range. Their own callbacks then run with fromUser false, so they store the
                    // new values without shifting anything further. A null stored value moves
                    // nothing.
                    storedValue(colorType)?.let { last ->
                        otherControls(colorType).forEach { it.sbColor.incrementProgressBy(progress - last) }
                    }
                }
                // This runs for every change, including typed values and combine shifts, so the
                // stored values follow the bars.
                storeValue(colorType, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Values are sent only on release, not on each progress step of a drag.
                applyCabinetColor()
            }
        })

        // Setting progress here is not a user change, so a typed value never shifts the other
        // bars. Blank text leaves the bar as it is.
        control.edtColorValue.afterTextChanged {
            if (it.isNotBlank()) {
                control.sbColor.progress = it.toInt()
            }
        }
        // Any editor action sends the current values; returning false leaves the action's default
        // handling in place.
        control.edtColorValue.setOnEditorActionListener { _, _, _ ->
            applyCabinetColor()
            false
        }
    }

    /**
     * Reads this tab's last stored level for a color type. Any type other than 1 or 2 counts as
     * blue, as in storeValue and otherControls.
     */
    private fun storedValue(colorType: Int): Int? = when (colorType) {
        1 -> viewModel.redValue.value
        2 -> viewModel.greenValue.value
        else -> viewModel.blueValue.value
    }

    /**
     * Keeps this tab's values and the selected cabinet in step, so the next apply sends what the
     * bars show.
     */
    private fun storeValue(colorType: Int, progress: Int) {
        // With no cabinet selected, only this tab's values change.
        val cabinet = cabinetCalibrationVM.cabinetItem.value
        when (colorType) {
            1 -> {
                viewModel.setRedValue(progress)
                cabinet?.red = progress
            }
            2 -> {
                viewModel.setGreenValue(progress)
                cabinet?.green = progress
            }
            else -> {
                viewModel.setBlueValue(progress)
                cabinet?.blue = progress
            }
        }
    }

    /**
     * The two bars a combined drag shifts: every color except colorType.
     */
    private fun otherControls(colorType: Int): List<LayoutColorControlBinding> = when (colorType) {
        1 -> listOf(binding.layoutGreenControl, binding.layoutBlueControl)
        2 -> listOf(binding.layoutRedControl, binding.layoutBlueControl)
        else -> listOf(binding.layoutRedControl, binding.layoutGreenControl)
    }

    private fun applyCabinetColor() {
        // Nothing is sent while no cabinet is selected.
        if (cabinetCalibrationVM.cabinetItem.value == null) return
        Log.d(TAG, "applyCabinetColor: ${cabinetCalibrationVM.cabinetItem.value?.id}")
        // The block handed to the view model calls the callback's resetCabinet, so the caller can
        // refresh.
        cabinetCalibrationVM.applyDataForCabinetTab {
            callBack?.resetCabinet()
        }
    }

    fun onClick(view: View) {
        when (view) {
            binding.imvCombine -> {
                // Each tap flips the mode and swaps the icon to match.
                enableCombineColor = !enableCombineColor
                binding.imvCombine.setImageResource(
                    if (enableCombineColor) R.drawable.button_combine_rgb_enable
                    else R.drawable.button_combine_rgb_disable
                )
            }

            // Reset acts on the selected cabinet and Reset All on every cabinet; each reports back
            // through its own callback method.
            binding.tvReset -> {
                cabinetCalibrationVM.resetCabinetColor {
                    callBack?.resetCabinet()
                }
            }

            binding.tvResetAll -> {
                cabinetCalibrationVM.resetAllCabinetColor {
                    callBack?.resetAllCabinet()
                }
            }
        }
    }
}
