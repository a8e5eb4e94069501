/*
 * Shows device groups and individual devices as checkable lists and deletes the chosen ones after
 * a confirmation. On view creation it binds the layout, hands the stored device to the view model,
 * and the deviceData observer then builds both adapters. The select-all checkbox, the item
 * callbacks and the device adapter each report a check change through the same pair of view model
 * calls. The delete button opens a confirmation sheet whose callback asks the view model to
 * delete, then shows a toast and pops back. Both adapters are lateinit, so the checkbox listener
 * depends on deviceData having emitted first.
 */
package com.samsung.android.mobilelsm.ui.deletedevices

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.databinding.FragmentDeleteDevicesBinding
import com.samsung.android.mobilelsm.listener.ViewCallback
import com.samsung.android.mobilelsm.ui.createreport.adapter.SboxChoiceAdapter
import com.samsung.android.mobilelsm.ui.createreport.adapter.SboxGroupChoiceAdapter
import com.samsung.android.mobilelsm.utils.ext.showToast
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler

class DeleteDevicesFragment : Fragment(R.layout.fragment_delete_devices) {

    companion object {
        private const val TAG = "DeleteDevicesFragment"
    }

    private val viewModel: DeleteDevicesViewModel by viewModels()

    private lateinit var binding: FragmentDeleteDevicesBinding
    private lateinit var groupSboxAdapter: SboxGroupChoiceAdapter
    private lateinit var sboxAdapter: SboxChoiceAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding receives this fragment and the view model as layout variables, and
        // lifecycleOwner is needed for bound LiveData to update.
        binding = FragmentDeleteDevicesBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@DeleteDevicesFragment
            vm = viewModel
        }

        viewModel.setDeviceData(MdcDataStore.device)

        initObservers()
        initListeners()
    }

    private fun initObservers() {
        with(binding) {
            // Each emission rebuilds both adapters from the new device and attaches them again.
            viewModel.deviceData.observe(viewLifecycleOwner) { device ->
                groupSboxAdapter =
                    SboxGroupChoiceAdapter(device.sboxGroupsData, 2, viewCallback).also { adapter ->
                        rcvGroupSbox.adapter = adapter
                    }

                sboxAdapter = SboxChoiceAdapter(device.sboxsData) {
                    viewModel.observerCheckChangedListener()
                    viewModel.observerDeleteListener()
                }.also { adapter ->
                    rcvSboxs.adapter = adapter
                }
            }

            // This only sets the checkbox, and a programmatic change does not fire its click
            // listener.
            viewModel.isSelectedAll.observe(viewLifecycleOwner) { isCheckedAll ->
                Log.d(TAG, "initObservers --> isCheckedAll = $isCheckedAll ")
                chbAll.isChecked = isCheckedAll
            }
        }
    }

    private fun initListeners() {
        binding.apply {
            chbAll.setOnClickListener {
                // isChecked is read after the click has toggled it, and that value is then applied
                // to every device and every group.
                sboxAdapter.checkAllSboxs(value = chbAll.isChecked)
                groupSboxAdapter.checkAllGroups(value = chbAll.isChecked)
                viewModel.observerCheckChangedListener()
                viewModel.observerDeleteListener()
            }

            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private val viewCallback: ViewCallback = object : ViewCallback {
        override fun onExpandChild(type: String, position: Int) {
            super.onExpandChild(type, position)
            viewModel.apply {
                // Only group rows expand or collapse; any other type is ignored.
                if (type == "Sbox Group") {
                    groupSboxAdapter.handleCollapseItem(position)
                }
            }
        }

        override fun checkAllItems() {
            super.checkAllItems()
            viewModel.observerCheckChangedListener()
            viewModel.observerDeleteListener()
        }
    }

    fun onClick(view: View) {
        binding.apply {
            when (view) {
                tvDelete -> {
                    // Deletion runs only from the dialog's confirm callback.
                    BottomSheetDialogHandler.showDeleteDevicesDialog(childFragmentManager) {
                        deleteAction()
                    }
                }
            }
        }
    }

    private fun deleteAction() {
        viewModel.deleteSbox {
            // The callback may arrive after the fragment is detached, when requireContext and
            // findNavController would throw.
            if (!isAdded) return@deleteSbox
            getString(R.string.COM_SUCCESSFULLY_DELETED).showToast(requireContext())
            findNavController().popBackStack()
        }
    }
}
