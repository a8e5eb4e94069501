/*
 * Drives the S-Box reset screen, where the user ticks reset options, confirms in a two-button
 * dialog, and the view model then runs the reset. The data-bound layout routes clicks through
 * onEvents, and each checkbox click posts a derived option to the view model. The view model's
 * finish state is copied into the master fragment's shared loading state. While it is loading a
 * bottom sheet is shown, and when it is done the sheet is dismissed and the screen navigates up by
 * the route chosen in onCreate.
 */
package com.samsung.android.mobilelsm.ui.resetsbox

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.databinding.FragmentResetSboxBinding
import com.samsung.android.mobilelsm.ui.master.MasterViewModel
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler

class ResetSboxFragment : Fragment(R.layout.fragment_reset_sbox) {
    private lateinit var binding: FragmentResetSboxBinding
    /**
     * Scoped to the master fragment, so the loading state set here is shared with it and its other
     * children.
     */
    private val masterViewModel: MasterViewModel by viewModels(ownerProducer = {
        getMasterFragment()
    })
    private val viewModel: ResetSboxViewModel by viewModels()

    private var insideMasterNav = false

    private lateinit var applyingDialog: BottomSheetDialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is true only when the caller passed the flag under this key; missing arguments fall
        // back to navigating through the master's controller.
        insideMasterNav = arguments?.getBoolean("Reset S-Box") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentResetSboxBinding.bind(view)

        // initView must run before initObserve because the observer can fire at once with LOADING
        // and call show on applyingDialog, a lateinit that only initView assigns.
        initView()

        initObserve()

    }

    private fun initObserve() {
        viewModel.finish.observe(viewLifecycleOwner) {
            Log.d(TAG, "initObserve $it")
            masterViewModel.setLoadingState(it)
            if (it == State.LOADING) {
                applyingDialog.show()
            }

            if (it == State.DONE) {
                applyingDialog.dismiss()
                backToPreviousFragment()
            }
        }
    }

    private fun initView() {

        applyingDialog = DialogHandler.getCustomBottomSheetDialog(
            requireContext(),
            "Resetting ..."
        )

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@ResetSboxFragment
            vm = this@ResetSboxFragment.viewModel
        }

        getMasterFragment().apply {
            setupToolbar(
                title = resources.getString(R.string.COM_SID_SIGNAGE_RESET_S_BOX)
            )
            showToolBar(true)
            showStatusBar(true)
        }
    }


    fun backToPreviousFragment() {

        // Inside the master graph, S-Box data is marked for refresh only when no S-Box or
        // cabinet-group change is pending; for example, a pending S-Box change leaves the flag
        // false.
        if(insideMasterNav) {
            MdcDataStore.requireRefreshSboxData =
                MdcDataStore.requireChangeSbox.not() &&
                        MdcDataStore.requireChangeCabinetGroup.not()
            findNavController().navigateUp()
        }
        else {
            findNavFromMaster().navigateUp()
        }

    }

    fun onEvents(view: View) {
        when (view) {
            binding.layoutControl.btnRight -> {
                onBtnOkClick()
            }
            binding.chbAll, binding.chbPicture, binding.chbSystem -> {
                handleSelectOption(view)
            }
            else -> {}
        }
    }

    private fun onBtnOkClick() {
        val title =
            resources.getString(R.string.LFD_SID_SSA_MIX_CEJAN_ARE_YOU_SURE_YOU_WANT_TO_RESET) + " ${MdcDataStore.selectedSbox.info.modelName}?"
        val message =
            resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE)
        DialogHandler.showTwoButtonDialog(requireContext(), title, message) {
            if (it) {
                viewModel.handleResetSbox()
            }
        }
    }

    /**
     * Unticking System or Picture while All stays ticked keeps the other option: clearing System
     * with All checked yields RESET_PICTURE, while clearing it with All unchecked yields DEFAULT.
     */
    private fun handleSelectOption(view: View) {
        val option =
            when (view) {
                binding.chbAll -> {
                    if (binding.chbAll.isChecked) viewModel.RESET_ALL else viewModel.DEFAULT
                }
                binding.chbSystem -> {
                    if (binding.chbSystem.isChecked) viewModel.RESET_SYSTEM else {
                        if (binding.chbAll.isChecked) viewModel.RESET_PICTURE else viewModel.DEFAULT
                    }
                }
                else -> {
                    if (binding.chbPicture.isChecked) viewModel.RESET_PICTURE else {
                        if (binding.chbAll.isChecked) viewModel.RESET_SYSTEM else viewModel.DEFAULT
                    }
                }
            }
        // postValue hands the value to the main thread asynchronously, so selectedOption may still
        // hold the old option when this returns.
        viewModel.selectedOption.postValue(option)
    }


    companion object {
        private val TAG = ResetSboxFragment::class.simpleName
    }
}
