/*
 * Shows the reset-cabinet screen and binds its layout to this fragment and its view model, so
 * clicks in the layout reach onEvents. A checkbox click turns into a reset option that is posted
 * to the view model's selectedOption. The confirm button sets two MdcDataStore flags and then asks
 * for confirmation. A positive answer starts the reset and opens a progress bottom sheet whose
 * completion navigates up. Back navigation picks a nav controller based on the "Reset Cabinet"
 * argument.
 */
package com.samsung.android.mobilelsm.ui.resetcabinet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.databinding.FragmentResetCabinetBinding
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.masterFragment
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler

class ResetCabinetFragment : Fragment(R.layout.fragment_reset_cabinet) {
    /**
     * This is true only when the arguments carry "Reset Cabinet" as true, and it decides which nav
     * controller handleBackPress uses.
     */
    private var insideMasterNav: Boolean = false
    private val viewModel: ResetCabinetViewModel by viewModels()

    private lateinit var binding: FragmentResetCabinetBinding

    companion object {
        private val TAG = ResetCabinetFragment::class.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or a missing key both give false.
        insideMasterNav = arguments?.getBoolean("Reset Cabinet") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentResetCabinetBinding.bind(view)
        initView()
    }

    private fun initView() {
        binding.apply {
            // The view lifecycle owner lets LiveData bound in the layout update and stop together
            // with the view.
            lifecycleOwner = viewLifecycleOwner
            fragment = this@ResetCabinetFragment
            vm = viewModel
        }
        viewModel.initData()

        masterFragment.apply {
            setupToolbar(
                title = resources.getString(R.string.COM_SID_SIGNAGE_RESET_CABINET)
            )
            showToolBar(true)
            showStatusBar(true)
        }
    }

    fun onEvents(view: View) {
        if (view == binding.layoutControl.btnRight) {
            // Both flags are set before the dialog opens, so they stay set whichever button is
            // pressed.
            MdcDataStore.requireRefreshSboxData = true
            MdcDataStore.ignoreRefreshSbox = true
            onBtnOkClick()
        } else if (view == binding.chbAll || view == binding.chbSystem || view == binding.chbRM) {
            handleSelectOption(view)
        }
    }

    fun handleBackPress() {
        if (insideMasterNav) {
            findNavController().navigateUp()
        } else {
            findNavFromMaster().navigateUp()
        }
    }

    private fun onBtnOkClick() {
        DialogHandler.showTwoButtonDialog(
            requireContext(),
            if (viewModel.allCabinetSelectedFlag) {
                resources.getString(R.string.LFD_SID_PCSW_CAJAN_A_U_WANT_RESET_CABINET)
            } else {
                resources.getString(R.string.LFD_SID_PCSW_SURE_RESET_SELECTED_CABINETS)
            },
            resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE),
        ) {
            // The reset and its progress sheet start only when the dialog callback reports true.
            if (it) {
                viewModel.handleResetCabinet()
                // When the progress sheet finishes, onResetDone navigates up through this
                // fragment's own controller, whatever insideMasterNav holds.
                BottomSheetDialogHandler.showProgressDialogResetCabinet(childFragmentManager, ::onResetDone)
            }
        }
    }

    private fun onResetDone() {
        findNavController().navigateUp()
    }

    // Derives the selected reset option from the clicked checkbox and the current check states
    private fun handleSelectOption(view: View) {
        val viewId = when {
            view == binding.chbAll -> {
                if (binding.chbAll.isChecked) viewModel.all else viewModel.default
            }
            view == binding.chbSystem -> {
                // Unchecking System while All is still checked leaves rmData, and the RM branch
                // below does the same for system.
                when {
                    binding.chbSystem.isChecked -> viewModel.system
                    binding.chbAll.isChecked -> viewModel.rmData
                    else -> viewModel.default
                }
            }
            else -> {
                when {
                    binding.chbRM.isChecked -> viewModel.rmData
                    binding.chbAll.isChecked -> viewModel.system
                    else -> viewModel.default
                }
            }
        }
        // postValue delivers the option to observers on the main thread, and quick repeated posts
        // may collapse into the last value.
        viewModel.selectedOption.postValue(viewId)
    }
}
