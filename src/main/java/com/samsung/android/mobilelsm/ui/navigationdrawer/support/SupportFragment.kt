/*
 * Shows the log support screen and binds its layout to SupportViewModel. Each time the view is
 * created, the view model is loaded with the saved day limit and keep-log flag from DataStore.
 * User changes are written to both DataStore and the view model. The backup, delete and toolbar
 * taps move through the navigation graph.
 */
package com.samsung.android.mobilelsm.ui.navigationdrawer.support

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentSupportBinding
import com.samsung.android.mobilelsm.utils.storage.datastore.DataStore
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler

class SupportFragment : Fragment(R.layout.fragment_support) {

    private val viewModel:SupportViewModel by viewModels()
    private lateinit var binding:FragmentSupportBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit and must be set before initView and initListener run, since both use
        // it.
        binding = FragmentSupportBinding.bind(view)
        initView()
        initListener()
    }

    private fun initView() {
        binding.apply {
            // With a lifecycle owner the layout can observe vm's LiveData, and tying it to the
            // view lifecycle ends observation when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        viewModel.apply {
            // Refilling from DataStore on every view creation makes the screen show saved values
            // after returning to it.
            limitDayLog.postValue(DataStore.limitDayLog)
            isKeepLog.postValue(DataStore.isKeepLog)
        }
    }
    private fun initListener() {
        binding.apply {
            layoutKeepLog.setOnClickListener {
                BottomSheetDialogHandler.showLogDayDialog(childFragmentManager){day ->
                    Log.d(TAG, "initListener: selected day log $day")
                    // The chosen day is stored for later sessions and also posted so the bound
                    // view shows it.
                    DataStore.limitDayLog = day
                    viewModel.limitDayLog.postValue(day)
                }
            }
            swicthButtonKeepLog.setOnClickListener {
                // A null flag leaves the tap without effect; otherwise the one value read here is
                // negated for both the view model and DataStore, so true becomes false in each.
                viewModel.isKeepLog.value?.let {
                    viewModel.isKeepLog.postValue(!it)
                    DataStore.isKeepLog = !it
                }
            }

            txtLogBackup.setOnClickListener {
                findNavController().navigate(R.id.action_supportFragment_to_logBackupFragment)
            }
            txtDeleteLog.setOnClickListener {
                findNavController().navigate(R.id.action_supportFragment_to_deleteLogFragment)
            }

            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    companion object{
        internal val TAG = SupportFragment::class.simpleName
    }
}
