/*
 * Lets the user pick which items go into a report and mirrors each choice into a view model shared
 * with the parent fragment. Choices flow from the row checkboxes into the view model's export
 * flags. After each change, the check-all and create-report enable states are recomputed from the
 * visible checkboxes. initViews must run before initListeners on every resume, because the
 * listeners iterate the lists it builds. A state observer set up once per view shows or hides the
 * main activity's loading dialog.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.checkbox.MaterialCheckBox
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.databinding.FragmentSelectReportItemsBinding
import com.samsung.android.mobilelsm.databinding.ItemCheckboxWithTextBinding
import com.samsung.android.mobilelsm.ui.createreport.data.CreateReportState
import com.samsung.android.mobilelsm.ui.createreport.viewmodel.CreateReportViewModel
import com.samsung.android.mobilelsm.utils.ext.mainActivity
import com.samsung.android.mobilelsm.utils.permission.Permission

class SelectReportItemsFragment : Fragment(R.layout.fragment_select_report_items) {
    /**
     * Scoped to the parent fragment, so other fragments under the same parent read and write the
     * same selections and export flags.
     */
    private val viewModel: CreateReportViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private lateinit var binding: FragmentSelectReportItemsBinding
    /**
     * Holds only the checkboxes of the options currently shown; it is rebuilt on every resume and
     * is what the all/any checks read.
     */
    private var listOptionsCheckbox: List<MaterialCheckBox> = listOf()
    /**
     * Row roots in the same order as listOptionsCheckbox; the click listeners that toggle options
     * are attached to these rows.
     */
    private var listOptionsViewRoot: List<View> = listOf()

    companion object {
        private const val TAG: String = "SelectReportItemsFragment"
        fun newInstance(): SelectReportItemsFragment {
            return SelectReportItemsFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSelectReportItemsBinding.bind(view).apply {
            setFragment(this@SelectReportItemsFragment)
            setLifecycleOwner(viewLifecycleOwner)
            setVm(viewModel)
        }
        initObserve()
    }

    override fun onResume() {
        super.onResume()
        // Order matters here: initListeners attaches to the rows collected by initViews, so
        // calling it first would bind to the previous or empty list.
        initViews()
        initListeners()
    }

    private fun initViews() {
        //if every selected sbox is model type 1 or 7, only the setting option is shown
        val listViewItemBinding: List<ItemCheckboxWithTextBinding>
        // Example: if both selected sboxes are SIGNAGE, no element passes this test, so only the
        // setting row stays and check-all then follows that single box.
        if (viewModel.sboxsSelected.any { it.modelType != ModelType.SIGNAGE && it.modelType != ModelType.LCD_VW }) {
            binding.chbCalibrationItem.root.visibility = View.VISIBLE
            binding.chbSNItem.root.visibility = View.VISIBLE
            binding.chbLayoutItem.root.visibility = View.VISIBLE
            listViewItemBinding = listOf(
                binding.chbLayoutItem,
                binding.chbCalibrationItem,
                binding.chbSNItem,
                binding.chbSettingItem
            )
        } else {
            binding.chbCalibrationItem.root.visibility = View.GONE
            binding.chbSNItem.root.visibility = View.GONE
            binding.chbLayoutItem.root.visibility = View.GONE
            listViewItemBinding = listOf(binding.chbSettingItem)
        }
        listOptionsViewRoot = listViewItemBinding.map { it.root }
        listOptionsCheckbox = listViewItemBinding.map { it.chbItem }
        // Enable states are derived from the new list right away, so they match the boxes even
        // before any click.
        viewModel.setEnableCheckAllOptions(isCheckedAllOptions())
        viewModel.setEnableCreateReport(isAnyOptionsIsChecked())
    }

    private fun initListeners() {
        // Copies the check-all box state to every listed checkbox and to all four export flags,
        // including flags whose rows are hidden.
        binding.chbAllItem.chbItem.setOnClickListener {
            listOptionsCheckbox.forEach {
                it.isChecked = binding.chbAllItem.chbItem.isChecked
                viewModel.enableExportLayout = binding.chbAllItem.chbItem.isChecked
                viewModel.enableExportSettings = binding.chbAllItem.chbItem.isChecked
                viewModel.enableExportVersions = binding.chbAllItem.chbItem.isChecked
                viewModel.enableExportCalibration = binding.chbAllItem.chbItem.isChecked
            }
            viewModel.setEnableCheckAllOptions(isCheckedAllOptions())
            viewModel.setEnableCreateReport(isAnyOptionsIsChecked())
        }
        // Each row toggles its own checkbox in code and then copies the new state to the export
        // flag that row stands for.
        listOptionsViewRoot.forEach { item ->
            item.setOnClickListener { view ->
                if (view == binding.chbLayoutItem.root) {
                    val chb = binding.chbLayoutItem.chbItem
                    changeCheckData(chb)
                    viewModel.enableExportLayout = chb.isChecked
                } else if (view == binding.chbCalibrationItem.root) {
                    val chb = binding.chbCalibrationItem.chbItem
                    changeCheckData(chb)
                    viewModel.enableExportCalibration = chb.isChecked

                } else if (view == binding.chbSNItem.root) {
                    val chb = binding.chbSNItem.chbItem
                    changeCheckData(chb)
                    viewModel.enableExportVersions = chb.isChecked

                } else if (view == binding.chbSettingItem.root) {
                    val chb = binding.chbSettingItem.chbItem
                    changeCheckData(chb)
                    viewModel.enableExportSettings = chb.isChecked
                }
                // Example: checking the last unchecked box of four makes all() true and enables
                // check-all; unchecking every box makes any() false and disables report creation.
                viewModel.setEnableCheckAllOptions(isCheckedAllOptions())
                viewModel.setEnableCreateReport(isAnyOptionsIsChecked())
            }
        }
    }

    private fun initObserve() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            Log.d(TAG, "initializeView: state $state")
            // When this permission check returns false, the dialog is neither shown nor hidden for
            // this state change.
            if (Permission.checkStoragePermission(this)) {
                if (state == CreateReportState.LOADING) mainActivity.showDialogLoadingData()
                if (state == CreateReportState.DONE) mainActivity.hideDialogLoadingData()
                if (state == CreateReportState.ERROR) mainActivity.hideDialogLoadingData()
            }
        }
    }

    /**
     * On an empty list all() returns true and any() false; initViews always puts at least the
     * setting box in the list before these results are used.
     */
    private fun isCheckedAllOptions(): Boolean = listOptionsCheckbox.all { it.isChecked }
    private fun isAnyOptionsIsChecked(): Boolean = listOptionsCheckbox.any { it.isChecked }
    /**
     * Flips the box directly; the caller then reads isChecked to update the matching view-model
     * flag.
     */
    private fun changeCheckData(chbCustom: MaterialCheckBox) {
        chbCustom.isChecked = !chbCustom.isChecked
    }


}
