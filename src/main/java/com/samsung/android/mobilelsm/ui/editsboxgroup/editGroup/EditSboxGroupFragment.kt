/*
 * Shows a screen for editing a group of sboxes. On view creation it reads the group index and name
 * from the arguments and asks the view model to load that group. It then fills a vertical list,
 * with dividers, with the sboxes the view model offers for grouping. Row selections, the
 * selection-count warning and name edits are all passed back to the view model. Saving goes
 * through the view model, which then calls back to open the dashboard. getData must run before
 * initView, because initView reads groupName and the loaded sbox list.
 */
package com.samsung.android.mobilelsm.ui.editsboxgroup.editGroup

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.FragmentEditSboxGroupBinding
import com.samsung.android.mobilelsm.listener.TextWatcherListener
import com.samsung.android.mobilelsm.ui.common.adapter.EditSboxGroupAdapter
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator

class EditSboxGroupFragment : Fragment(R.layout.fragment_edit_sbox_group) {

    companion object {
        val TAG = EditSboxGroupFragment::class.simpleName
    }

    private lateinit var binding: FragmentEditSboxGroupBinding

    private val viewModel: EditSboxGroupViewModel by viewModels()

    private lateinit var editGroupAdapter: EditSboxGroupAdapter

    /**
     * Stays empty unless the arguments carry "name". It fills both the toolbar title and the
     * editable name field.
     */
    private var groupName = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentEditSboxGroupBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }

        getData()
        initView()
        initListener()
        initObserver()
    }

    private fun getData() {
        arguments?.let {
            // Bundle.getInt returns 0 when "index" is missing, so a missing key loads index 0.
            val index = it.getInt("index")
            Log.d(TAG, "initObserver: check index $index")
            viewModel.initData(index)
        }
        arguments?.getString("name")?.let {
            groupName = it
        }
    }

    /**
     * Kept as a field so one observer instance is registered. Each update replaces all of the
     * adapter's items.
     */
    private val listSboxObserver = Observer<List<Sbox>> {
        editGroupAdapter.setItems(it)
    }

    private fun initObserver() {
        // Registered after initView, because the lateinit adapter must exist before the first
        // value arrives. Tying it to viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.listSbox.observe(viewLifecycleOwner, listSboxObserver)
    }

    private fun initView() {
        binding.layoutToolbar.findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.LFD_SID_B2BMO_MIX_CBAUG_EDIT_GROUP, groupName)
        binding.tvCurrentName.setText(groupName)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.run {
            val divider = DividerItemForParamDecorator(this, 4)
            binding.rcvSbox.run {
                // Adds the divider only when the list has no decoration yet, so it is never added
                // twice.
                if (itemDecorationCount == 0) {
                    addItemDecoration(divider)
                }

                // The `!!` throws unless viewModel.initData has already set a value for listSbox.
                editGroupAdapter = EditSboxGroupAdapter(viewModel.getListSboxCanGroup(viewModel.listSbox.value!!),
                    ::onSelectedSbox,
                    ::onCheckCount)
                adapter = editGroupAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }

        }
    }

    /**
     * The adapter calls this to show the minimum-selection guide as a short toast.
     */
    private fun onCheckCount() {
        Toast.makeText(context,
            getString(R.string.edit_sboxes_minimum_group_selected_guide),
            Toast.LENGTH_SHORT).show()
    }

    private fun onSelectedSbox() {
        viewModel.handleOnSelectedSbox()
    }

    private fun initListener() {
        binding.btnSave.apply {
            setOnClickListener {
                // Navigation runs only if the view model invokes the callback passed to
                // onSaveDatabase.
                viewModel.onSaveDatabase {
                    findNavController().navigate(R.id.action_editSboxGroupFragment_to_dashboardFragment)
                }
            }
        }

        binding.layoutToolbar.findViewById<AppCompatImageView>(R.id.imgBack).apply {
            setOnClickListener {
                findNavController().popBackStack()
            }
        }

        // Each text change sends the whole current name to the view model.
        binding.tvCurrentName.addTextChangedListener(object : TextWatcherListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.handleOnEditGroupName(s.toString())
            }
        })
    }
}
