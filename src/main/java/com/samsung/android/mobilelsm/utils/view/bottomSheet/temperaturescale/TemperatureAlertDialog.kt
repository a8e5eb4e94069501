/*
 * A bottom sheet lets the user pick a temperature alert threshold with a seek bar linked to a text
 * field, in Celsius or Fahrenheit according to the shared view model's scale. The seek bar holds
 * an offset from the scale's minimum, while the text shows the real temperature, and the two
 * listeners convert between them. The isSliding flag keeps the text listener from writing back to
 * the seek bar during a drag. Pressing close saves the value and passes it to onDone, and any
 * dismissal saves the value again.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.temperaturescale

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.DialogTemperatureAlertBinding
import com.samsung.android.mobilelsm.listener.TextWatcherListener
import com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsViewModel
import com.samsung.android.mobilelsm.utils.view.bottomSheet.sliderBar.MaxMinFilter

/**
 * onDone receives the temperature shown in the text field when the close button is pressed.
 */
class TemperatureAlertDialog(private val onDone: (startVal: Int) -> Unit,
) : BottomSheetDialogFragment() {
    private lateinit var binding: DialogTemperatureAlertBinding
    /**
     * Scoping the view model to requireParentFragment shares the alert and scale state with the
     * host fragment, so this sheet must be shown as a child of a fragment or the lookup throws.
     */
    private val viewModel: OptionsViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTemperatureAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        // initViews must run before loadData so the seek bar max is already set: the default max
        // of 100 would clamp a stored 150°F (progress 118) to 100. Listeners are attached
        // afterwards, so loading does not fire them.
        initViews()
        loadData()
        initEvents()
        initObservers()
    }

    private fun initViews() {
        binding.txtCurrentValue.filters =
            if (viewModel.temperatureScale.value != CELSIUS) {
                arrayOf(MaxMinFilter(MAX_FAHRENHEIT, MIN_FAHRENHEIT))
            } else {
                arrayOf(MaxMinFilter(MAX_CELSIUS, MIN_CELSIUS))
            }
        // In Celsius the progress equals the temperature (0..100), while in Fahrenheit it spans
        // 180 steps, so progress 0 means 32°F and progress 180 means 212°F.
        binding.seekbar.max =
            if (viewModel.temperatureScale.value != CELSIUS) {
                MAX_FAHRENHEIT.toInt() - MIN_FAHRENHEIT.toInt()
            } else {
                MAX_CELSIUS.toInt()
            }
    }
    private fun loadData() {
        viewModel.temperatureAlert.value?.let {
            // The stored alert is a real temperature, so Fahrenheit subtracts 32, e.g. 100°F
            // becomes progress 68.
            var progress = it
            if (viewModel.temperatureScale.value != CELSIUS) {
                progress = it.minus(MIN_FAHRENHEIT.toInt())
            }
            binding.seekbar.progress = progress
            binding.txtCurrentValue.setText(it.toString())
        }
    }

    /**
     * This is true only between the start and stop of a touch drag.
     */
    private var isSliding: Boolean = false
    private fun initEvents() {
        binding.seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This fires for both drags and programmatic progress changes and adds the 32 offset
            // back for Fahrenheit, e.g. progress 68 shows "100".
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val progressToShow =
                    if (viewModel.temperatureScale.value != CELSIUS) {
                        progress.plus(MIN_FAHRENHEIT.toInt())
                    } else {
                        progress
                    }
                binding.txtCurrentValue.setText(progressToShow.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isSliding = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isSliding = false
            }
        })
        binding.txtCurrentValue.addTextChangedListener(object : TextWatcherListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Typed text moves the seek bar only when no drag is in progress. Blank text maps
                // to progress 0, the minimum. A non-numeric or overflowing entry is caught and
                // logged, and the seek bar is left unchanged.
                if (!isSliding) {
                    try {
                        val textLine = s.toString()
                        binding.seekbar.progress =
                        if (viewModel.temperatureScale.value != CELSIUS) {
                            if (textLine.isEmpty() || textLine.isBlank()) 0 else textLine.toInt().minus(MIN_FAHRENHEIT.toInt())
                        } else {
                            if (textLine.isEmpty() || textLine.isBlank()) 0 else textLine.toInt()
                        }
                    } catch (e: NumberFormatException) {
                        Log.d(TAG, "onTextChanged: error $e")
                    }
                }
                // The caret is kept at the end, because setText from the seek bar resets the
                // selection.
                if (binding.txtCurrentValue.text != null)
                    binding.txtCurrentValue.setSelection(binding.txtCurrentValue.text!!.length)
            }

            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // A cleared field is refilled with the scale minimum, which keeps the text
                // parseable for the close button and onDismiss.
                s.toString().let {
                    if (it.isEmpty() || it.isBlank()) {
                        viewModel.temperatureScale.value?.let { temperatureScaleItem ->
                            if (temperatureScaleItem != CELSIUS) {
                                binding.txtCurrentValue.setText(MIN_FAHRENHEIT)
                            } else {
                                binding.txtCurrentValue.setText(MIN_CELSIUS)
                            }
                        }
                    }
                }
            }
        })

        // The view model receives the temperature and the raw seek bar offset, then onDone gets
        // the same temperature. The dismiss call also triggers onDismiss, which saves again.
        binding.btnClose.setOnClickListener {
            viewModel.setTemperatureAlert(binding.txtCurrentValue.text.toString().toInt())
            viewModel.setSeekbarProgress(binding.seekbar.progress)
            onDone(binding.txtCurrentValue.text.toString().toInt())
            dismiss()
        }
    }
    private fun initObservers() {
        // The text bounds are updated if the scale changes while the sheet is open.
        viewModel.temperatureScale.observe(viewLifecycleOwner) { temperatureScaleValue ->
            binding.txtCurrentValue.filters =
                if (temperatureScaleValue != CELSIUS) {
                    arrayOf(MaxMinFilter(MAX_FAHRENHEIT, MIN_FAHRENHEIT))
                } else {
                    arrayOf(MaxMinFilter(MAX_CELSIUS, MIN_CELSIUS))
                }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // This runs on every dismissal, including a swipe or an outside tap, so the typed value is
        // saved even without the close button.
        Log.d(TAG, "onDismiss value ${binding.txtCurrentValue.text.toString().toInt()}" )
        viewModel.setTemperatureAlert(binding.txtCurrentValue.text.toString().toInt())
        super.onDismiss(dialog)
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog_4RoundedCorner
    }

    companion object {
        val TAG: String? = TemperatureAlertDialog::class.simpleName
        const val MIN_SEEKBAR_PROGRESS = 0

        // Temperature scale value 0 is Celsius; any other value is treated as Fahrenheit
        private const val CELSIUS = 0
        /**
         * The bounds are strings because MaxMinFilter and setText take them as text, and they are
         * converted with toInt for the seek bar arithmetic.
         */
        private const val MAX_CELSIUS = "100"
        private const val MIN_CELSIUS = "0"
        private const val MAX_FAHRENHEIT = "212"
        private const val MIN_FAHRENHEIT = "32"

        fun newInstance(
            onDone: (startVal: Int) -> Unit,
            retrieveString: String? = null
        ): TemperatureAlertDialog {
            val fragment = TemperatureAlertDialog(onDone)
            // The optional string is put under "getString" in the arguments only when it is
            // non-null.
            retrieveString?.run {
                fragment.arguments = Bundle().apply {
                    putString("getString", retrieveString)
                }
            }
            return fragment
        }
    }
}
