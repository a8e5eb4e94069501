/*
 * Options screen that shows the temperature scale, the alert temperature and the alert toggle. On
 * view creation it binds the layout, first fills the labels straight from DataStore, then wires
 * events, then observes the view model's LiveData so later value changes rewrite the same labels.
 * onClick opens bottom-sheet dialogs. Values held in the view model are written back to DataStore
 * only when the view is destroyed.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.options

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.TemperatureScale
import com.samsung.android.mobilelsm.databinding.FragmentOptionsBinding
import com.samsung.android.mobilelsm.utils.storage.datastore.DataStore
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler

class OptionsFragment : Fragment(R.layout.fragment_options) {

    private val viewModel: OptionsViewModel by viewModels()
    private lateinit var binding: FragmentOptionsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposing the fragment lets the layout call onClick. Using viewLifecycleOwner stops
        // binding updates once the view is gone.
        binding = FragmentOptionsBinding.bind(view).apply {
            fragment = this@OptionsFragment
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // The labels are set from stored settings before any observer is attached, so they show
        // values even if the LiveData is still unset.
        initViews()
        initEvents()
        initObserve()
    }

    private fun initViews() {
        loadTemperatureScale()
        loadTemperatureAlert(DataStore.temperatureAlert)
        loadSwitchStatus()
    }

    private fun initEvents() {
        with(binding) {
            // The switch only reports to the view model; the value reaches DataStore in
            // onDestroyView.
            binding.switchButton.setOnCheckedChangeListener { _, checked ->
                viewModel.setTempAlertToggle(checked)
            }
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun initObserve() {
        viewModel.temperatureAlert.observe(viewLifecycleOwner) {
            Log.d(TAG, "initObserve temperatureAlert ${viewModel.temperatureAlert.value}")
            // Scale 0 is Celsius, anything else (or unset) is Fahrenheit
            binding.tvTemperatureAlert.text =
                if (viewModel.temperatureScale.value == 0) {
                    // The alert label is formatted with the alert value, using the scale the view
                    // model currently holds. It is not reformatted when only the scale changes.
                    getString(R.string.LFD_SID_PCSW_MIX_CCAUG_C, it)
                } else {
                    getString(R.string.fahrenheit_value, it)
                }
        }

        viewModel.temperatureScale.observe(viewLifecycleOwner) {
            Log.d(TAG, "initObserve temperatureSale ${viewModel.temperatureScale.value}")
            binding.tvTemperatureScale.text =
                if (it == 0) {
                    getString(R.string.LFD_SID_B2BMO_CBAUG_CELSIUS_SYMBOL)
                } else {
                    getString(R.string.LFD_SID_B2BMO_CBAUG_FAHRENHEIT_SYMBOL)
                }
        }
    }

    fun onClick(view: View) {
        // Views are matched against the bound layout views by equality; any other view does
        // nothing.
        when (view) {
            binding.llTemperatureScale -> {
                // Both dialogs get empty callbacks, so this screen handles no result from them.
                BottomSheetDialogHandler.showTemperatureScaleDialog(childFragmentManager) {}
            }
            binding.llTemperatureAlert -> {
                BottomSheetDialogHandler.showTemperatureAlertDialog(childFragmentManager) {}
            }
        }
    }

    private fun loadTemperatureAlert(temperature: Int) {
        binding.tvTemperatureAlert.text =
            if (DataStore.temperatureScale == TemperatureScale.CELSIUS) {
                getString(R.string.LFD_SID_PCSW_MIX_CCAUG_C, temperature)
            } else {
                getString(R.string.fahrenheit_value, temperature)
            }
    }

    private fun loadTemperatureScale() {
        binding.tvTemperatureScale.text =
            if (DataStore.temperatureScale == TemperatureScale.CELSIUS) {
                getString(R.string.LFD_SID_B2BMO_CBAUG_CELSIUS_SYMBOL)
            } else {
                getString(R.string.LFD_SID_B2BMO_CBAUG_FAHRENHEIT_SYMBOL)
            }
    }

    private fun loadSwitchStatus() {
        binding.switchButton.isChecked = DataStore.tempAlertToggle
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only non-null values are written, so a LiveData that was never set leaves the stored
        // setting unchanged.
        if (viewModel.temperatureScale.value != null) {
            DataStore.temperatureScale = viewModel.temperatureScale.value!!
        }
        // seekbarProgress is saved here even though this screen never displays it.
        if (viewModel.seekbarProgress.value != null) {
            DataStore.seekbarProgress = viewModel.seekbarProgress.value!!
        }
        if (viewModel.temperatureAlert.value != null) {
            DataStore.temperatureAlert = viewModel.temperatureAlert.value!!
        }
        if (viewModel.tempAlertToggle.value != null) {
            DataStore.tempAlertToggle = viewModel.tempAlertToggle.value!!
        }
    }

    companion object {
        private const val TAG = "OptionsFragment"
    }
}
