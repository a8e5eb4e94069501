/*
 * Lets the user pick which categories of settings from an imported XML file get sent to the
 * selected box, then triggers the import. onViewCreated binds the layout and has the view model
 * load the box data and check its parameters. It then reads the XML from the navigation argument.
 * Only when that read calls back does it build the visible checkbox rows and attach their
 * listeners. Each checkbox change pushes a per-category flag into the view model and recomputes
 * the select-all and import-enabled states. Two LiveData statuses drive the progress dialog, and a
 * finished import closes the screen.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.databinding.FragmentImportDeviceBinding
import com.samsung.android.mobilelsm.ui.homecontent.ExportUtil
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
import com.samsung.android.mobilelsm.utils.observer.State

class ImportDeviceFragment : Fragment(R.layout.fragment_import_device) {
    /**
     * Scoped to this fragment, so the view model lives as long as this fragment instance and not
     * beyond it.
     */
    private val viewModel by viewModels<ImportDeviceViewModel>()
    private lateinit var binding: FragmentImportDeviceBinding
    /**
     * Supplies xmlUri, the location of the file to import.
     */
    private val args by navArgs<ImportDeviceFragmentArgs>()

    /**
     * Index-aligned with listOptionsViewBinding: entry i of both lists is the same option row, and
     * the row click handler in initListeners depends on that. Both lists are only ever appended to
     * here, so each fill adds new entries.
     */
    private val listOptionsCheckbox = arrayListOf<MaterialCheckBox>()
    private val listOptionsViewBinding = arrayListOf<ViewBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit, so it has to be assigned here before any observer or callback below
        // touches it.
        binding = FragmentImportDeviceBinding.bind(view).apply {
            // Exposing the fragment to the layout lets bound click handlers in the XML reach
            // onClick.
            fragment = this@ImportDeviceFragment
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        // Box data is set first because addCheckBoxList later reads viewModel.sbox for the icon
        // and the option flags.
        getDataSboxSelected()
        viewModel.checkAvailableParam()
        getDataFromXml()
        // Observing after the read has started is still fine, because LiveData delivers its latest
        // value to a newly active observer.
        initObserve()

    }

    private fun initObserve() {
        // LOADING shows the progress dialog. DONE shows a success toast, hides the dialog and
        // leaves the screen. Any other state is ignored.
        viewModel.importStatus.observe(viewLifecycleOwner) { status ->
            if (status == State.LOADING) {
                getMainActivity().showDialogProcess(text = getString(R.string.import_loading))
            }
            if (status == State.DONE) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.COM_SID_SIGNAGE_LED_DATA_SUCCESFULLY_IMPORTED),
                    Toast.LENGTH_SHORT
                ).show()
                getMainActivity().hideDialogProcess()
                findNavController().navigateUp()
            }
        }
        // Unlike importStatus, this status only shows and hides the dialog and never navigates.
        viewModel.loadStatus.observe(viewLifecycleOwner) { status ->
            if (status == State.LOADING) {
                getMainActivity().showDialogProcess(text = getString(R.string.LFD_SID_B2BMO_CBAUG_UPDATING_THE_DATA_PLEASE_WAIT))
            }
            if (status == State.DONE) {
                getMainActivity().hideDialogProcess()
            }
        }
    }

    private fun getDataSboxSelected() {
        viewModel.setSboxData()
    }

    private fun getDataFromXml() {
        // The literal text "null" is treated as "no file", and the fragment removes itself from
        // the back stack instead of reading anything.
        if (args.xmlUri == "null") {
            findNavController().popBackStack()
        } else {
            viewModel.setUriData(args.xmlUri)
            val context = requireContext()

            // The lists are filled and listeners attached only inside this callback, so listeners
            // are never wired to an empty list by this path.
            viewModel.readDataFromXml(context) {
                addCheckBoxList()
                initListeners()
            }
        }
    }

    /**
     * Connection info is always added first. Every other category is added only when ExportUtil
     * reports it available and its dimmed flag is exactly false. For example, if basic is
     * available with basicDimmed false and everything else is dimmed, the list becomes [connection
     * info, basic], and index 1 maps to the basic row.
     */
    private fun addCheckBoxList() {

        viewModel.sbox.value?.let { sbox ->
            binding.layoutSbox.imgLeft.setImageResource(sbox.activeIcon)
        }

        binding.chbAllItem.root.visibility = View.VISIBLE
        // The inner box ignores taps, so a tap on the row falls through to the root listener set
        // in initListeners.
        binding.chbAllItem.chbItem.isClickable = false
        binding.chbConnectionInfo.root.visibility = View.VISIBLE
        listOptionsCheckbox.add(binding.chbConnectionInfo.chbItem)
        listOptionsViewBinding.add(binding.chbConnectionInfo)

        if (ExportUtil.isBasicAvailable()) {
            // A null flag counts the same as true here, so an unset value keeps the option hidden.
            if (viewModel.basicDimmed.value != null && viewModel.basicDimmed.value == false) {
                binding.chbBasic.root.visibility = View.VISIBLE
                listOptionsCheckbox.add(binding.chbBasic.chbItem)
                listOptionsViewBinding.add(binding.chbBasic)
            }
        }
        if (ExportUtil.isPictureAvailable()) {
            if (viewModel.pictureDimmed.value != null && viewModel.pictureDimmed.value == false) {
                binding.chbPicture.root.visibility = View.VISIBLE
                listOptionsCheckbox.add(binding.chbPicture.chbItem)
                listOptionsViewBinding.add(binding.chbPicture)
            }
        }
        if (ExportUtil.isPictureOptionsAvailable()) {
            if (viewModel.pictureOptionsDimmed.value != null && viewModel.pictureOptionsDimmed.value == false) {
                binding.chbPictureOptions.root.visibility = View.VISIBLE
                listOptionsCheckbox.add(binding.chbPictureOptions.chbItem)
                listOptionsViewBinding.add(binding.chbPictureOptions)
            }
        }

        if (ExportUtil.isAdvancedSettingsAvailable()) {
            if (viewModel.advancedSettingsDimmed.value != null && viewModel.advancedSettingsDimmed.value == false) {
                binding.chbAdvancedSetting.root.visibility = View.VISIBLE
                listOptionsCheckbox.add(binding.chbAdvancedSetting.chbItem)
                listOptionsViewBinding.add(binding.chbAdvancedSetting)
            }
        }

        if (ExportUtil.isSystemAvailable()) {
            if (viewModel.systemDimmed.value != null && viewModel.systemDimmed.value == false) {
                binding.chbSystem.root.visibility = View.VISIBLE
                listOptionsCheckbox.add(binding.chbSystem.chbItem)
                listOptionsViewBinding.add(binding.chbSystem)
            }
        }

        if (ExportUtil.isCabinetAvailable()) {
            if (viewModel.cabinetDimmed.value != null && viewModel.cabinetDimmed.value == false) {
                binding.chbCabinet.root.visibility = View.VISIBLE
                listOptionsCheckbox.add(binding.chbCabinet.chbItem)
                listOptionsViewBinding.add(binding.chbCabinet)
            }
        }

        if (ExportUtil.isSoundAvailable()) {
            if (viewModel.soundDimmed.value != null && viewModel.soundDimmed.value == false) {
                binding.chbSound.root.visibility = View.VISIBLE
                listOptionsCheckbox.add(binding.chbSound.chbItem)
                listOptionsViewBinding.add(binding.chbSound)
            }
        }
    }

    /**
     * Picks the options from the box type instead of ExportUtil. With isSignage it shows only
     * sound. With isLcdVw it shows picture options, system and advanced settings. Any other type
     * also gets cabinet. Connection info, basic and picture then follow for every type, each still
     * gated on its dimmed flag being false.
     */
    private fun initViews() {
        viewModel.sbox.value?.let { sbox ->
            binding.layoutSbox.imgLeft.setImageResource(sbox.activeIcon)
        }

        binding.chbAllItem.root.visibility = View.VISIBLE
        binding.chbAllItem.chbItem.isClickable = false

        // Options are only shown when a device is selected
        viewModel.sbox.value?.let { sbox ->
            when {
                sbox.isSignage -> {
                    if (viewModel.soundDimmed.value != null && viewModel.soundDimmed.value == false) {
                        binding.chbSound.root.visibility = View.VISIBLE
                        listOptionsCheckbox.add(binding.chbSound.chbItem)
                        listOptionsViewBinding.add(binding.chbSound)
                    }
                }
                sbox.isLcdVw -> {
                    if (viewModel.pictureOptionsDimmed.value != null && viewModel.pictureOptionsDimmed.value == false) {
                        binding.chbPictureOptions.root.visibility = View.VISIBLE
                        listOptionsCheckbox.add(binding.chbPictureOptions.chbItem)
                        listOptionsViewBinding.add(binding.chbPictureOptions)
                    }
                    if (viewModel.systemDimmed.value != null && viewModel.systemDimmed.value == false) {
                        binding.chbSystem.root.visibility = View.VISIBLE
                        listOptionsCheckbox.add(binding.chbSystem.chbItem)
                        listOptionsViewBinding.add(binding.chbSystem)
                    }
                    if (viewModel.advancedSettingsDimmed.value != null && viewModel.advancedSettingsDimmed.value == false) {
                        binding.chbAdvancedSetting.root.visibility = View.VISIBLE
                        listOptionsCheckbox.add(binding.chbAdvancedSetting.chbItem)
                        listOptionsViewBinding.add(binding.chbAdvancedSetting)
                    }
                }
                else -> {
                    if (viewModel.pictureOptionsDimmed.value != null && viewModel.pictureOptionsDimmed.value == false) {
                        binding.chbPictureOptions.root.visibility = View.VISIBLE
                        listOptionsCheckbox.add(binding.chbPictureOptions.chbItem)
                        listOptionsViewBinding.add(binding.chbPictureOptions)
                    }
                    if (viewModel.systemDimmed.value != null && viewModel.systemDimmed.value == false) {
                        binding.chbSystem.root.visibility = View.VISIBLE
                        listOptionsCheckbox.add(binding.chbSystem.chbItem)
                        listOptionsViewBinding.add(binding.chbSystem)
                    }
                    if (viewModel.advancedSettingsDimmed.value != null && viewModel.advancedSettingsDimmed.value == false) {
                        binding.chbAdvancedSetting.root.visibility = View.VISIBLE
                        listOptionsCheckbox.add(binding.chbAdvancedSetting.chbItem)
                        listOptionsViewBinding.add(binding.chbAdvancedSetting)
                    }
                    if (viewModel.cabinetDimmed.value != null && viewModel.cabinetDimmed.value == false) {
                        binding.chbCabinet.root.visibility = View.VISIBLE
                        listOptionsCheckbox.add(binding.chbCabinet.chbItem)
                        listOptionsViewBinding.add(binding.chbCabinet)
                    }
                }
            }

            // These three sit outside the when, so they are added after the type-specific rows
            // whatever the box type. Their list order therefore differs from addCheckBoxList.
            if (viewModel.connectionInfoDimmed.value != null && viewModel.connectionInfoDimmed.value == false) {
                binding.chbConnectionInfo.root.visibility = View.VISIBLE
                listOptionsCheckbox.add(binding.chbConnectionInfo.chbItem)
                listOptionsViewBinding.add(binding.chbConnectionInfo)
            }
            if (viewModel.basicDimmed.value != null && viewModel.basicDimmed.value == false) {
                binding.chbBasic.root.visibility = View.VISIBLE
                listOptionsCheckbox.add(binding.chbBasic.chbItem)
                listOptionsViewBinding.add(binding.chbBasic)
            }
            if (viewModel.pictureDimmed.value != null && viewModel.pictureDimmed.value == false) {
                binding.chbPicture.root.visibility = View.VISIBLE
                listOptionsCheckbox.add(binding.chbPicture.chbItem)
                listOptionsViewBinding.add(binding.chbPicture)
            }
        }
    }

    private fun initListeners() {
        // Flips the view model's select-all flag and sets every listed box to the inverted value.
        // Each programmatic isChecked change fires the per-box listener below, so the category
        // flags follow. If enableSelectAllOptions holds null, nothing changes.
        binding.chbAllItem.root.setOnClickListener {
            listOptionsCheckbox.forEach {
                viewModel.enableSelectAllOptions.value?.let { isChecked ->
                    viewModel.setEnableCheckAllOptions(!isChecked)
                    it.isChecked = !isChecked
                }
            }
        }

        listOptionsCheckbox.forEach { chb ->
            chb.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setEnableCheckAllOptions(isCheckedAllOptions())
                viewModel.setEnableImport(isAnyOptionsIsChecked())

                // Maps the changed box to its category setter by comparing it with each binding's
                // box. Boxes that match none of them only update the aggregate states.
                when (chb) {
                    binding.chbConnectionInfo.chbItem -> {
                        viewModel.setConnectionInfoChecked(isChecked)
                    }
                    binding.chbBasic.chbItem -> {
                        viewModel.setBasicChecked(isChecked)
                    }
                    binding.chbPicture.chbItem -> {
                        viewModel.setPictureChecked(isChecked)
                    }
                    binding.chbSound.chbItem -> {
                        viewModel.setSoundChecked(isChecked)
                    }
                    binding.chbPictureOptions.chbItem -> {
                        viewModel.setPictureOptionsChecked(isChecked)
                    }
                    binding.chbAdvancedSetting.chbItem -> {
                        viewModel.setAdvancedSettingsChecked(isChecked)
                    }
                    binding.chbSystem.chbItem -> {
                        viewModel.setSystemChecked(isChecked)
                    }
                    binding.chbCabinet.chbItem -> {
                        viewModel.setCabinetChecked(isChecked)
                    }
                }
                // Called after every box change, whichever category it belongs to.
                viewModel.resetCommand()
            }
        }
        // Tapping anywhere on a row toggles the box at the same index, which in turn fires that
        // box's change listener.
        listOptionsViewBinding.forEachIndexed { index: Int, viewBinding: ViewBinding ->
            viewBinding.root.setOnClickListener {
                listOptionsCheckbox[index].isChecked = !listOptionsCheckbox[index].isChecked
            }
        }

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    /**
     * Reached through the layout's data binding. For the import button it writes a start log entry
     * per box in MdcDataStore and calls sendCommandToSBox. It then writes the success entry per
     * box straight after that call returns. The end entry sits outside the if, so it is written
     * for whatever view is passed. With an empty box list, no entries are written at all.
     */
    fun onClick(view: View) {
        if (view == binding.tvImport) {
            MdcDataStore.getListSbox().dataSboxes.forEach {
                SLog.addLogMonitoring("Communications", resources.getString(R.string.import_settings_start), it.ip)
            }

            viewModel.sendCommandToSBox()

            MdcDataStore.getListSbox().dataSboxes.forEach {
                SLog.addLogMonitoring("Communications", resources.getString(R.string.COM_SID_SIGNAGE_LED_DATA_SUCCESFULLY_IMPORTED), it.ip)
            }
        }
        MdcDataStore.getListSbox().dataSboxes.forEach {
            SLog.addLogMonitoring("Communications", resources.getString(R.string.import_settings_end), it.ip)
        }
    }

    private fun isCheckedAllOptions(): Boolean {
        // On an empty list, all returns true.
        return listOptionsCheckbox.all { it.isChecked }
    }

    private fun isAnyOptionsIsChecked(): Boolean {
        // On an empty list, any returns false, so import stays disabled when no options were
        // added.
        return listOptionsCheckbox.any { it.isChecked }
    }

}
