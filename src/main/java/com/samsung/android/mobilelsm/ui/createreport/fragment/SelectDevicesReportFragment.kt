/*
 * Runs the device-selection step of report creation: it binds the layout to a
 * CreateReportViewModel shared with the parent fragment, then fills one list with sbox groups and
 * another with single sboxs from that view model. Any check change in either list calls the view
 * model's observerCheckChangedListener and observerNextListener so its state is worked out again.
 * A select-all checkbox both follows and drives the two lists.
 */
package com.samsung.android.mobilelsm.ui.createreport.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentSelectDevicesReportBinding
import com.samsung.android.mobilelsm.listener.ViewCallback
import com.samsung.android.mobilelsm.ui.createreport.adapter.SboxChoiceAdapter
import com.samsung.android.mobilelsm.ui.createreport.adapter.SboxGroupChoiceAdapter
import com.samsung.android.mobilelsm.ui.createreport.viewmodel.CreateReportViewModel

class SelectDevicesReportFragment :
    Fragment(R.layout.fragment_select_devices_report) {

    companion object {
        private val TAG = SelectDevicesReportFragment::class.java.simpleName

        const val SBOXS_SELECTED_KEY = "sboxsSelected"
        fun newInstance() = SelectDevicesReportFragment()
    }

    private lateinit var binding: FragmentSelectDevicesReportBinding
    private lateinit var groupSboxAdapter: SboxGroupChoiceAdapter
    private lateinit var sboxAdapter: SboxChoiceAdapter
    /**
     * Scoped to the parent fragment, so the selection state is shared with it;
     * requireParentFragment throws if this fragment is not nested in another.
     */
    private val viewModel: CreateReportViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private val viewCallback = object : ViewCallback {
        override fun onExpandChild(type: String, position: Int) {
            super.onExpandChild(type, position)
            viewModel.let {
                // Only the "Sbox Group" type collapses an item; any other type does nothing here.
                if (type == "Sbox Group") {
                    groupSboxAdapter.handleCollapseItem(position)
                }
            }
        }

        override fun checkAllItems() {
            super.checkAllItems()
            viewModel.let {
                it.observerCheckChangedListener()
                it.observerNextListener()
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must be set before initObservers runs, because that method puts adapters on
        // the binding's recycler views.
        binding = FragmentSelectDevicesReportBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        initObservers()
        initListeners()
    }

    private fun initObservers() {
        viewModel.let {
            it.observerNextListener()
            it.observerCheckChangedListener()
        }

        groupSboxAdapter = SboxGroupChoiceAdapter(
            viewModel.sboxGroups,
            1,
            viewCallback
        )
        binding.rcvGroupSbox.adapter = groupSboxAdapter

        sboxAdapter = SboxChoiceAdapter(viewModel.sboxs) {
            viewModel.let {
                it.observerCheckChangedListener()
                it.observerNextListener()
            }
        }
        binding.rcvSboxs.adapter = sboxAdapter

        viewModel.let {
            // Setting isChecked from code does not fire the click listener below, so this observer
            // cannot set off another select-all pass.
            it.isSelectedAll.observe(viewLifecycleOwner) { isCheckedAll ->
                binding.chbAll.isChecked = isCheckedAll
            }
        }
    }

    private fun initListeners() {
        // Reads isChecked after the click has toggled it, and applies that value to both lists.
        binding.chbAll.setOnClickListener {
            sboxAdapter.checkAllSboxs(binding.chbAll.isChecked)
            groupSboxAdapter.checkAllGroups(binding.chbAll.isChecked)
            viewModel.observerNextListener()
        }
    }

}
