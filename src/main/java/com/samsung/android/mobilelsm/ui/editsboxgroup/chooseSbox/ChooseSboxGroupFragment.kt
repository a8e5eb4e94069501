/*
 * Shows the sbox groups in a RecyclerView and lets the user pick one. The pick can be passed on to
 * the edit screen, or the group can be deleted after a confirmation dialog. The view model holds
 * the list and the selected position as LiveData, and the fragment copies both into the adapter
 * through two observers. A tapped row's position goes to the view model through onSelectedSbox.
 */
package com.samsung.android.mobilelsm.ui.editsboxgroup.chooseSbox

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.SboxGroup
import com.samsung.android.mobilelsm.databinding.FragmentChooseSboxGroupBinding
import com.samsung.android.mobilelsm.ui.editsboxgroup.ChooseSboxGroupAdapter
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler

class ChooseSboxGroupFragment :
    Fragment(R.layout.fragment_choose_sbox_group) {

    private val viewModel: ChooseSboxGroupViewModel by viewModels()

    private lateinit var binding: FragmentChooseSboxGroupBinding

    private lateinit var chooseGroupAdapter: ChooseSboxGroupAdapter

    /**
     * Replaces the adapter's items each time the view model's list changes, starting with the
     * current value when observation begins.
     */
    private val sboxGroupObserver = Observer<List<SboxGroup>> { group ->
        chooseGroupAdapter.setItems(group)
    }

    private val selectedPosition = Observer<Int> { position ->
        // -2 marks that there is no selection to apply
        if (position != -2) {
            chooseGroupAdapter.updateSelectedPosition(position)
        }

    }

    companion object {
        private val TAG = ChooseSboxGroupFragment::class.simpleName
        const val SELECTED_INDEX = "index"
        const val SELECTED_NAME = "name"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle owner ties the data-bound vm expressions to the view's lifetime
        // instead of the fragment's.
        binding = FragmentChooseSboxGroupBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        // Keep this order: initView assigns chooseGroupAdapter, which both observers registered in
        // initObserver dereference.
        initView()
        initListener()
        initObserver()
    }
    private fun initView() {
        binding.layoutToolbar.findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.COM_LFD_EDIT_GROUP)

        val size = 5
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
            val divider = DividerItemForParamDecorator(it, size)
            binding.rcvSboxGroup.apply {
                // Prevents stacking a second divider decoration if this setup runs again on the
                // same RecyclerView.
                if (itemDecorationCount == 0) {
                    addItemDecoration(divider)
                }
                // The adapter starts with the list's current value, which the !! requires to be
                // non-null here. Later lists arrive through sboxGroupObserver.
                adapter = ChooseSboxGroupAdapter(viewModel.listData.value!!, onSelectedGroup = {
                    onSelectedSbox(it)
                }).also {
                    chooseGroupAdapter = it
                }
                layoutManager = LinearLayoutManager(context)
                // With no animator, the full refresh in onSelectedSbox redraws rows without change
                // animations.
                itemAnimator = null
            }
        }
    }

    private fun initObserver() {
        viewModel.listData.observe(viewLifecycleOwner, sboxGroupObserver)
        viewModel.selectedPosition.observe(viewLifecycleOwner, selectedPosition)
    }

    private fun onSelectedSbox(position: Int) {
        viewModel.handleSelectedPosition(position)
        // Refreshes every row, not only the tapped one, so the earlier selection is redrawn as
        // well.
        chooseGroupAdapter.notifyDataSetChanged()
    }
    private fun initListener() {
        binding.btnRight.setOnClickListener {
            // The edit screen receives the selected position and name under the SELECTED_INDEX and
            // SELECTED_NAME keys.
            val bundle = bundleOf(
                SELECTED_INDEX to viewModel.getSelectedSboxGroupPosition(),
                SELECTED_NAME to viewModel.getSelectedSboxGroupName()
            )
            findNavController().navigate(
                R.id.action_chooseSboxGroupFragment_to_editSboxGroupFragment,
                bundle
            )
        }

        binding.layoutToolbar.findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnLeft.setOnClickListener{
            onDeleteGroup()
        }

    }


    private fun onDeleteGroup() {
        Log.d(TAG, "onDeleteGroup: Entry")
        DialogHandler.showTwoButtonDialog(
            requireContext(),
            getString(R.string.LFD_SID_B2BMO_CBAUG_WANT_TO_DELETE_THIS_S_BOX_GROUP),
            getString(R.string.LFD_SID_B2BMO_CBAUG_DELETE_GROUP)
        ) {
            // Deletes only when the dialog reports true, and leaves the screen only once the view
            // model invokes its completion callback.
            if (it) {
                viewModel.onDeleteSboxGroup {
                    findNavController().navigateUp()
                }
            }
        }
    }
}
