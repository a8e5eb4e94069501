/*
 * Lets the user choose which calibration data sets (cabinet, module, gradation, edge) to import
 * from the file whose URI arrives as a navigation argument, then starts the import. onViewCreated
 * binds the layout, starts observing import status to show or hide the loading dialog, asks the
 * view model for LED support and reads the file. Only a successful read builds the option lists
 * and wires their listeners, and a failed read shows an invalid-format dialog and navigates back.
 * Checkbox changes flow into the view model, and the first selection can require confirmation,
 * gated by the view model's cc flags. Tapping the import view sends the command, and each of its
 * three outcomes shows a dialog and then navigates back.
 */
package com.samsung.android.mobilelsm.ui.calibration.import_calibration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import com.google.android.material.checkbox.MaterialCheckBox
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentImportCalibrationBinding
import com.samsung.android.mobilelsm.ui.master.MasterFragment
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler

import vd.samsung.mce.Log

class ImportCalibrationFragment : Fragment(R.layout.fragment_import_calibration) {

    private lateinit var binding: FragmentImportCalibrationBinding
    private val args: ImportCalibrationFragmentArgs by navArgs()
    val viewModel: ImportCalibrationViewModel by viewModels()
    /**
     * Holds only the checkboxes of options that are not dimmed, in the order cabinet, module,
     * gradation, edge. Index i always matches listOptionsViewBinding[i], because both lists are
     * filled together. Both stay empty until the file has been read successfully.
     */
    val listOptionsCheckbox = arrayListOf<MaterialCheckBox>()
    private val listOptionsViewBinding = arrayListOf<ViewBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar and status bar are hidden only when the grandparent is a MasterFragment. The
        // null check stops requireParentFragment() from throwing when the parent has no parent of
        // its own.
        if (requireParentFragment().parentFragment != null
            && requireParentFragment().requireParentFragment() is MasterFragment
        ) {
            getMasterFragment().run {
                showToolBar(false)
                showStatusBar(false)
            }
        }

        binding = FragmentImportCalibrationBinding.bind(view).apply {
            fragment = this@ImportCalibrationFragment
            // Setting the lifecycle owner lets LiveData bound in the layout update while the view
            // is alive.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        initObserver()
        // initViews later reads isGradationSupport with !!, so that value must be set by the time
        // the file read succeeds, or it throws.
        viewModel.getSupportedLED()
        readFileFromPath()
    }

    private fun readFileFromPath() {
        val uri = args.xmlUri
        viewModel.setUriData(uri)
        // initViews must run before initListeners, because initListeners walks the lists that
        // initViews fills. In the other order, no listeners would be attached.
        viewModel.readDataFromFile(requireContext(), {
            initViews()
            initListeners()
        }, {
            // On an unreadable file, the user sees the invalid-format notice, and closing it
            // leaves the screen.
            DialogHandler.showDialogNotify(
                requireContext(),
                getString(R.string.COM_SID_SIGNAGE_FILE_FORMAT_INVALID_CHECK_TRY),
                getString(R.string.import_calibration)
            ) {
                findNavController().navigateUp()
            }
        })
    }

    private fun initObserver() {
        viewModel.importStatus.observe(viewLifecycleOwner) {
            it.let {
                Log.d(ImportCalibrationFragment::class.java.name, "initObserver $it")
                // DONE and ERROR both only hide the loading dialog, and any other state is
                // ignored.
                when (it) {
                    State.LOADING -> {
                        getMainActivity().showDialogLoading()
                    }

                    State.DONE -> {
                        getMainActivity().hideDialogLoadingData()
                    }

                    State.ERROR -> {
                        getMainActivity().hideDialogLoadingData()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun initViews() = binding.run {
        // The select-all box itself ignores taps. Its whole row handles them in initListeners.
        chbAllItem.chbItem.isClickable = false
        // Comparing with false means a null dimmed value leaves the option out, just as true does.
        if (viewModel.cabinetDimmed.value == false) {
            listOptionsCheckbox.add(chbCabinet.chbItem)
            listOptionsViewBinding.add(chbCabinet)
        }

        if (viewModel.moduleDimmed.value == false) {
            listOptionsCheckbox.add(chbModule.chbItem)
            listOptionsViewBinding.add(chbModule)
        }

        // Gradation also needs isGradationSupport, and the !! throws if that value is null.
        if (viewModel.gradationDimmed.value == false && viewModel.isGradationSupport.value!!) {
            listOptionsCheckbox.add(chbGradation.chbItem)
            listOptionsViewBinding.add(chbGradation)
        }

        if (viewModel.edgeDimmed.value == false) {
            listOptionsCheckbox.add(chbEdge.chbItem)
            listOptionsViewBinding.add(chbEdge)
        }
    }

    private fun initListeners() = binding.run {
        chbAllItem.root.setOnClickListener {
            // Without the select-all cc flag set, a confirmation dialog comes first, and
            // confirming sets the flag so later taps skip the dialog.
            if (viewModel.ccSelectAllOptions) {
                listOptionsCheckbox.forEach { option ->
                    viewModel.enableSelectAllOptions.value?.let {
                        chbAllItem.chbItem.isChecked = !it
                    }

                    option.isChecked = chbAllItem.chbItem.isChecked
                }
            } else {
                showConfirmCcDialog {
                    viewModel.ccSelectAllOptions = true

                    listOptionsCheckbox.forEach { option ->
                        viewModel.enableSelectAllOptions.value?.let {
                            chbAllItem.chbItem.isChecked = !it
                        }

                        option.isChecked = chbAllItem.chbItem.isChecked
                    }
                }
            }
        }

        // This fires for user toggles and for the isChecked assignments in this file alike. It
        // recomputes the all and any flags before forwarding the single option's state.
        listOptionsCheckbox.forEach { options ->
            options.setOnCheckedChangeListener { _, isChecked ->
                viewModel.setEnableCheckAllOptions(isCheckedAllOptions())
                viewModel.setEnableImport(isAnyOptionsIsChecked())

                when (options) {
                    chbCabinet.chbItem -> viewModel.setCabinetChecked(isChecked)
                    chbModule.chbItem -> viewModel.setModuleChecked(isChecked)
                    chbEdge.chbItem -> viewModel.setEdgeChecked(isChecked)
                    chbGradation.chbItem -> viewModel.setGradationChecked(isChecked)
                }
            }
        }

        // Row clicks look up the checkbox by index, which depends on the two lists being parallel.
        listOptionsViewBinding.forEachIndexed { index, optionsViewBinding ->
            optionsViewBinding.root.setOnClickListener {
                when (listOptionsCheckbox[index]) {
                    chbCabinet.chbItem -> {
                        // The dialog appears only if neither this option's flag nor the select-all
                        // flag is set, and confirming sets both. Example: the first tap on Module
                        // shows the dialog, and after confirming, a tap on Edge toggles at once
                        // because ccSelectAllOptions is now true.
                        if (!viewModel.ccCabinet && !viewModel.ccSelectAllOptions) {
                            showConfirmCcDialog {
                                viewModel.ccSelectAllOptions = true
                                viewModel.ccCabinet = true
                                listOptionsCheckbox[index].run {
                                    isChecked = !listOptionsCheckbox[index].isChecked
                                }
                            }
                        } else {
                            listOptionsCheckbox[index].run {
                                isChecked = !listOptionsCheckbox[index].isChecked
                            }
                        }
                    }

                    chbModule.chbItem -> {
                        if (!viewModel.ccModule && !viewModel.ccSelectAllOptions) {
                            showConfirmCcDialog {
                                viewModel.ccSelectAllOptions = true
                                viewModel.ccModule = true
                                listOptionsCheckbox[index].run {
                                    isChecked = !listOptionsCheckbox[index].isChecked
                                }
                            }
                        } else {
                            listOptionsCheckbox[index].run {
                                isChecked = !listOptionsCheckbox[index].isChecked
                            }
                        }
                    }

                    chbEdge.chbItem -> {
                        if (!viewModel.ccEdge && !viewModel.ccSelectAllOptions) {
                            showConfirmCcDialog {
                                viewModel.ccSelectAllOptions = true
                                viewModel.ccEdge = true
                                listOptionsCheckbox[index].run {
                                    isChecked = !listOptionsCheckbox[index].isChecked
                                }
                            }
                        } else {
                            listOptionsCheckbox[index].run {
                                isChecked = !listOptionsCheckbox[index].isChecked
                            }
                        }
                    }

                    chbGradation.chbItem -> {
                        if (!viewModel.ccGradation && !viewModel.ccSelectAllOptions) {
                            showConfirmCcDialog {
                                viewModel.ccSelectAllOptions = true
                                viewModel.ccGradation = true
                                listOptionsCheckbox[index].run {
                                    isChecked = !listOptionsCheckbox[index].isChecked
                                }
                            }
                        } else {
                            listOptionsCheckbox[index].run {
                                isChecked = !listOptionsCheckbox[index].isChecked
                            }
                        }
                    }
                }
            }
        }

        // The toolbar's back arrow leaves the screen without importing.
        toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Only the import view reacts. The three callbacks passed to sendCommand cover success, data
     * not found and data not sent, and each one navigates back once its dialog is closed.
     */
    fun onClick(view: View) {
        if (view == binding.tvImport) {
            viewModel.sendCommand({
                DialogHandler.showDialogNotify(
                    requireContext(),
                    getString(R.string.COM_SID_SIGNAGE_LED_DATA_SUCCESFULLY_IMPORTED),
                    getString(R.string.import_calibration)
                ) {
                    findNavController().navigateUp()
                }
            }, {
                DialogHandler.showDialogNotify(
                    requireContext(),
                    getString(R.string.LFD_SID_B2B_MMOBILE_CBDEC_CABINET_IMPORTING_DATA_NOT_FOUND),
                    getString(R.string.import_calibration)
                ) {
                    findNavController().navigateUp()
                }
            }, {
                DialogHandler.showDialogNotify(
                    requireContext(),
                    getString(R.string.import_not_send_data),
                    getString(R.string.import_calibration)
                ) {
                    findNavController().navigateUp()
                }
            })
        }
    }

    // Runs the listener only when the user confirms the dialog
    private fun showConfirmCcDialog(listener: () -> Unit) {
        DialogHandler.showTwoButtonDialog(
            context = requireContext(),
            content = getString(R.string.import_cc_is_off),
            title = getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE),
        ) {
            // A refusal changes no cc flag and no checkbox, so the next tap shows the dialog
            // again.
            if (it) {
                listener.invoke()
            }
        }
    }

    /**
     * On an empty list, as when every option is dimmed, all returns true while
     * isAnyOptionsIsChecked returns false.
     */
    private fun isCheckedAllOptions() = listOptionsCheckbox.all { it.isChecked }

    private fun isAnyOptionsIsChecked() = listOptionsCheckbox.any { it.isChecked }

}
