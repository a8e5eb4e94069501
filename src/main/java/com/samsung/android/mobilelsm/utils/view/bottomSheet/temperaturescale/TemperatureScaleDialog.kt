/*
 * Shows a bottom sheet for switching the alert temperature between the two scales, where scale 0
 * is Celsius and scale 1 is Fahrenheit. It shares OptionsViewModel with its parent fragment and
 * binds it into the layout. Pressing OK compares the checkbox with the stored scale. On a change,
 * it converts the stored alert value, writes the new scale and value back, and passes the value to
 * onDone.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.temperaturescale

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.DialogTemperatureScaleBinding
import com.samsung.android.mobilelsm.ui.navigationdrawer.options.OptionsViewModel
import com.samsung.android.mobilelsm.utils.Utils

/**
 * onDone receives the converted alert value, and only when the OK press actually changes the
 * scale.
 */
class TemperatureScaleDialog(
    private val onDone: (Int) -> Unit
) :
    BottomSheetDialogFragment() {
    companion object {
        val TAG = TemperatureScaleDialog::class.simpleName
        fun newInstance(
            onDone: (Int) -> Unit,
            retrieveString: String? = null,
        ): TemperatureScaleDialog {
            return TemperatureScaleDialog(onDone).apply {
                // When retrieveString is null, arguments stay unset; otherwise it is stored under
                // the "getString" key.
                retrieveString?.let {
                    val bundle = Bundle()
                    bundle.putString("getString", it)
                    arguments = bundle
                }
            }
        }
    }

    /**
     * Scoped to the parent fragment, so the dialog must be shown as a child fragment or
     * requireParentFragment throws.
     */
    private val viewModel: OptionsViewModel by viewModels({ requireParentFragment() })

    private lateinit var binding: DialogTemperatureScaleBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding= DialogTemperatureScaleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = viewModel
        // A lifecycle owner is needed for the layout's LiveData bindings to refresh.
        binding.lifecycleOwner = viewLifecycleOwner
        initListener()

    }

    private fun initListener() {
        binding.llAction.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }

        binding.llAction.findViewById<View>(R.id.btnOK).setOnClickListener {
            // Convert the stored alert temperature only when the selected scale differs from the current one
            if (binding.chbCelsius.isChecked && viewModel.temperatureScale.value==1) {
                // If no alert value is stored, nothing is changed or reported, but the dialog
                // still closes.
                viewModel.temperatureAlert.value?.let {
                    Log.d(TAG, "initListener --> temperature = " + it)
                    val temperatureValue = Utils.convertFahrenheitToCelcius(it)
                    viewModel.setTemperatureScale(0)
                    viewModel.setTemperatureAlert(temperatureValue)
                    onDone.invoke(temperatureValue)
                }
            } else if (!binding.chbCelsius.isChecked && viewModel.temperatureScale.value == 0) {
                    viewModel.temperatureAlert.value?.let {
                        Log.d(TAG, "initListener --> temperature = " + it)
                        val temperatureValue = Utils.convertCelciusToFahrenheit(it)
                        viewModel.setTemperatureScale(1)
                        viewModel.setTemperatureAlert(temperatureValue)
                        onDone.invoke(temperatureValue)
                    }
                }

                // Runs on every OK press, including when the scale is unchanged.
                dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog_4RoundedCorner
    }
}
