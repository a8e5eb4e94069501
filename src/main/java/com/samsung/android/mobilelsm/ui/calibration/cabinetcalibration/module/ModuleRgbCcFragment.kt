/*
 * Shows the modules of the current cabinet as a grid, with a red, green and blue seek bar and text
 * field for the selected module. The parent-scoped CabinetCalibrationViewModel feeds the flow:
 * each cabinetItem emission rebuilds the grid, selects the first module and asks for its colors,
 * which come back through updateColorControlUI into the seek bars. Seek bar moves are written into
 * the local view model and into the parent's moduleItem. Releasing a bar calls
 * applyDataForModuleTab with a channel code. The combine toggle makes a user drag on one bar move
 * the other two by the same delta.
 */
package com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.module

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.databinding.FragmentModuleRgbCcBinding
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.CabinetCalibrationViewModel
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.adapter.ModuleAdapter
import com.samsung.android.mobilelsm.ui.calibration.cabinetcalibration.model.ModuleItem
import com.samsung.android.mobilelsm.utils.ext.afterTextChanged
import com.samsung.android.mobilelsm.utils.ext.setMargin
import com.samsung.android.mobilelsm.utils.view.bottomSheet.sliderBar.MaxMinFilter

class ModuleRgbCcFragment : Fragment(R.layout.fragment_module_rgb_cc) {

    private val viewModel: ModuleRgbCcViewModel by viewModels()
    /**
     * Scoped to the parent fragment through requireParentFragment, so this fragment must be hosted
     * as a child fragment; otherwise creating the view model throws IllegalStateException.
     */
    private val cabinetCalibrationVM: CabinetCalibrationViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private lateinit var binding: FragmentModuleRgbCcBinding
    /**
     * Flipped only in onClick; it is read on each user drag and passed to applyDataForModuleTab.
     */
    private var enableCombineColor = false

    /**
     * Reassigned in initModuleAdapter on every cabinetItem emission.
     */
    private lateinit var moduleAdapter: ModuleAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exposes this fragment and both view models to the layout's binding variables;
        // lifecycleOwner lets bound LiveData refresh the views.
        binding = FragmentModuleRgbCcBinding.bind(view).apply {
            fragment = this@ModuleRgbCcFragment
            lifecycleOwner = viewLifecycleOwner
            this.cabinetCalibrationVM = this@ModuleRgbCcFragment.cabinetCalibrationVM
            this.moduleVM = viewModel
        }
        // Event listeners are attached last, so seeding the text fields here does not loop back
        // into the afterTextChanged handlers.
        initColorValues()
        initMinMaxColorEdt()
        initObserver()
        initEventListeners()
    }

    private fun initColorValues() {
        listOf(
            binding.layoutRedControl,
            binding.layoutGreenControl,
            binding.layoutBlueControl
        ).forEach { colorControl ->
            Log.d(TAG,"initColorValues: ${colorControl.sbColor.progress}")
            // Copies each seek bar's current progress into its text field as the starting value.
            colorControl.edtColorValue.setText((colorControl.sbColor.progress).toString())
        }

        binding.layoutRedControl.tvColor.text = getString(R.string.r)
        binding.layoutGreenControl.tvColor.text = getString(R.string.g)
        binding.layoutBlueControl.tvColor.text = getString(R.string.b)
    }

    private fun initMinMaxColorEdt() {
        val min = 0
        // These bounds go to MaxMinFilter, with max passed before min.
        val max = 16383

        listOf(
            binding.layoutRedControl.edtColorValue,
            binding.layoutGreenControl.edtColorValue,
            binding.layoutBlueControl.edtColorValue
        ).forEach { editText ->
            editText.filters = arrayOf(MaxMinFilter(max, min))
        }
    }

    private fun initEventListeners() {
        with(binding.layoutRedControl) {
            sbColor.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only real user drags spread to the other bars. The incrementProgressBy calls
                    // reach those bars' listeners with fromUser false, so they do not spread
                    // again. The delta uses the stored red value before setRedValue below replaces
                    // it: stored 100 and progress 130 give +30 to green and blue.
                    if (enableCombineColor && fromUser) {
                        viewModel.redValue.value?.let {
                            with(binding) {
                                layoutGreenControl.sbColor.incrementProgressBy(progress - it)
                                layoutBlueControl.sbColor.incrementProgressBy(progress - it)
                            }
                        }
                    }

                    // Must run after the delta step above; if it ran first, the delta would always
                    // be zero.
                    viewModel.setRedValue(progress)
                    // Changes a field of the current moduleItem object in place; it does not post
                    // a new LiveData value.
                    cabinetCalibrationVM.moduleItem.value?.red = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    cabinetCalibrationVM.cabinetItem.value?.let {
                        // Sends the cabinet to the device only on finger release, not on each
                        // progress step. Channel code 1 means red here, 2 green and 3 blue.
                        cabinetCalibrationVM.applyDataForModuleTab(it, 1, enableCombineColor)
                    }
                }
            })
        }

        with(binding.layoutGreenControl) {
            sbColor.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (enableCombineColor && fromUser) {
                        viewModel.greenValue.value?.let {
                            with(binding) {
                                layoutRedControl.sbColor.incrementProgressBy(progress - it)
                                layoutBlueControl.sbColor.incrementProgressBy(progress - it)
                            }
                        }
                    }

                    viewModel.setGreenValue(progress)
                    cabinetCalibrationVM.moduleItem.value?.green = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    cabinetCalibrationVM.cabinetItem.value?.let {
                        cabinetCalibrationVM.applyDataForModuleTab(it, 2, enableCombineColor)
                    }
                }
            })
        }

        with(binding.layoutBlueControl) {
            sbColor.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    if (enableCombineColor && fromUser) {
                        viewModel.blueValue.value?.let {
                            with(binding) {
                                layoutRedControl.sbColor.incrementProgressBy(progress - it)
                                layoutGreenControl.sbColor.incrementProgressBy(progress - it)
                            }
                        }
                    }

                    viewModel.setBlueValue(progress)
                    cabinetCalibrationVM.moduleItem.value?.blue = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    cabinetCalibrationVM.cabinetItem.value?.let {
                        cabinetCalibrationVM.applyDataForModuleTab(it, 3, enableCombineColor)
                    }
                }
            })
        }

        // Blank text is skipped because toInt would throw on it. Setting progress from code
        // reaches onProgressChanged with fromUser false, so typed values never trigger the combine
        // shift.
        binding.layoutRedControl.edtColorValue.afterTextChanged {
            if (it.isNotBlank()) {
                binding.layoutRedControl.sbColor.progress = it.toInt()
            }
        }

        binding.layoutGreenControl.edtColorValue.afterTextChanged {
            if (it.isNotBlank()) {
                binding.layoutGreenControl.sbColor.progress = it.toInt()
            }
        }

        binding.layoutBlueControl.edtColorValue.afterTextChanged {
            if (it.isNotBlank()) {
                binding.layoutBlueControl.sbColor.progress = it.toInt()
            }
        }
    }

    /**
     * cabinet.modules.first() throws NoSuchElementException if the cabinet has no modules.
     */
    private fun initModuleAdapter(cabinet: Cabinet) {
        // Marks only modules equal to the first one as selected and clears the flag on all the
        // rest.
        cabinet.modules.forEach { module ->
            module.isSelected = module == cabinet.modules.first()
        }

        // The click callback stores the tapped module on the parent view model before fetching its
        // colors. If cabinetGroupItem is null, the lambda returns early, so the module is stored
        // but no colors are fetched.
        moduleAdapter = ModuleAdapter(cabinet) {
            Log.d(TAG, "ModuleAdapter moduleId:${it.id}")
            cabinetCalibrationVM.setModuleItem(it)
            val cabinetGroup = cabinetCalibrationVM.cabinetGroupItem.value
            cabinetCalibrationVM.getModuleColor(cabinet, it.id, cabinetGroup ?: return@ModuleAdapter, ::updateColorControlUI)
        }

        // Takes the part of moduleType.second before the first "x" as the column count; for
        // example, "4x12" gives 4. Text that is not a number throws NumberFormatException.
        val resolution = cabinet.moduleType.second.split("x").first().toInt()

        with(binding.rcvModules) {
            // Outer margin of the module grid depends on the column count
            when (resolution) {
                // One to three columns get wide side margins, and four columns get medium margins.
                // Every other count falls through to the thin margins, including values below 1,
                // for which GridLayoutManager throws.
                1, 2, 3 -> marginForNormal()
                4 -> marginFor4x12()
                else -> marginFor8x6()
            }
            // Locks the grid to vertical scrolling only.
            layoutManager = object : GridLayoutManager(context, resolution) {
                override fun canScrollVertically(): Boolean {
                    return true
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            adapter = moduleAdapter
        }

        // Fetches colors for the first module only when a cabinet group is already known;
        // otherwise the bars keep their current values.
        cabinetCalibrationVM.cabinetGroupItem.value?.let {
            cabinetCalibrationVM.setModuleItem(cabinet.modules.first())
            cabinetCalibrationVM.getModuleColor(cabinet, cabinet.modules.first().id, it, ::updateColorControlUI)
        }
    }

    /**
     * Sets only left and right margins, so the top and bottom margins are left unchanged.
     */
    private fun marginForNormal() {
        with(binding.rcvModules) {
            setMargin(
                left = resources.getDimensionPixelOffset(R.dimen.dp_108),
                right = resources.getDimensionPixelOffset(R.dimen.dp_108)
            )
        }
    }

    private fun marginFor8x6() {
        with(binding.rcvModules) {
            setMargin(
                top = resources.getDimensionPixelOffset(R.dimen.dp_4),
                left = resources.getDimensionPixelOffset(R.dimen.dp_4),
                right = resources.getDimensionPixelOffset(R.dimen.dp_4),
                bottom = resources.getDimensionPixelOffset(R.dimen.dp_4)
            )
        }
    }

    private fun marginFor4x12() {
        with(binding.rcvModules) {
            setMargin(
                top = resources.getDimensionPixelOffset(R.dimen.dimen_10dp),
                left = resources.getDimensionPixelOffset(R.dimen.dimen_20dp),
                right = resources.getDimensionPixelOffset(R.dimen.dimen_20dp),
                bottom = resources.getDimensionPixelOffset(R.dimen.dimen_10dp)
            )
        }
    }

    /**
     * Passed as the callback to getModuleColor and to both reset calls. Each progress assignment
     * reaches onProgressChanged with fromUser false. That updates the local view model and
     * moduleItem but does not combine colors or call applyDataForModuleTab.
     */
    internal fun updateColorControlUI(module: ModuleItem) {
        Log.d(TAG, "updateColorControlUI moduleId:${module.id}")
        binding.layoutRedControl.sbColor.progress = module.red
        binding.layoutGreenControl.sbColor.progress = module.green
        binding.layoutBlueControl.sbColor.progress = module.blue
    }

    private fun initObserver() {
        // Every emission rebuilds the adapter and resets the selection to the first module,
        // dropping any earlier choice.
        cabinetCalibrationVM.cabinetItem.observe(viewLifecycleOwner) {
            Log.d(TAG, "initObserver: $it")
            initModuleAdapter(it)
        }
    }

    /**
     * Matches the clicked view against the binding's views by equality; any other view does
     * nothing.
     */
    fun onClick(view: View) {
        when (view) {
            binding.imvCombine -> {
                // Changes only the local flag and icon; the new state takes effect on the next
                // drag and the next finger release.
                enableCombineColor = !enableCombineColor
                if (enableCombineColor) {
                    binding.imvCombine.setImageResource(R.drawable.button_combine_rgb_enable)
                } else {
                    binding.imvCombine.setImageResource(R.drawable.button_combine_rgb_disable)
                }
            }

            binding.tvReset -> {
                cabinetCalibrationVM.moduleItem.value?.let {
                    // Does nothing when no module is selected; the reset colors return through
                    // updateColorControlUI.
                    cabinetCalibrationVM.resetModuleColor(moduleId = it.id, updateUI = ::updateColorControlUI)
                }
            }

            binding.tvResetAll -> {
                // Resets every module, and the result comes back through the same UI callback as a
                // single reset.
                cabinetCalibrationVM.resetAllModuleColor(updateUI = ::updateColorControlUI)
            }
        }
    }
}
