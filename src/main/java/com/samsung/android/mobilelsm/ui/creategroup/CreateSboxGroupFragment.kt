/*
 * Lets the user choose Sbox items from a list and save them as a named group. The view model's
 * listSbox LiveData feeds the RecyclerView: initView builds the adapter from whatever list is
 * present at that moment and then asks the view model to load data. After that, listSboxObserver
 * passes each later list through getListSboxCanGroup into the adapter. Tapping done opens a name
 * dialog whose result goes to saveOnlick, which asks the view model to save and, on its callback,
 * shows a toast and navigates back.
 */
package com.samsung.android.mobilelsm.ui.creategroup

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.FragmentCreateSboxGroupBinding
import com.samsung.android.mobilelsm.ui.common.adapter.EditSboxGroupAdapter
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator

class CreateSboxGroupFragment : Fragment() {
    private val viewModel: CreateSboxGroupViewModel by viewModels()
    private lateinit var binding: FragmentCreateSboxGroupBinding
    private lateinit var editSboxGroupAdapter: EditSboxGroupAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_sbox_group,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to the view's lifecycle rather than the fragment's stops bound LiveData from
        // updating a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        // initView must run before initObserver because listSboxObserver writes to the lateinit
        // adapter, and LiveData that already holds a value delivers it as soon as it is observed.
        initView()
        initListener()
        initObserver()
    }

    private fun initListener() {
        binding.btnDone.setOnClickListener {
            Log.d(TAG, "initListener: Entry")
            BottomSheetDialogHandler.showEditTextDialog(
                childFragmentManager,
                getString(R.string.LFD_SID_B2BMO_CBAUG_GROUP_NAME),
                getString(R.string.LFD_SID_B2BMO_CBAUG_PROVIDE_A_NAME_FOR_THE_GROUP),
                null,
                ::saveOnlick
            )
        }
        binding.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun initView() {
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
            val decoration = DividerItemForParamDecorator(
                divider = it,
                padding = 4
            )
            binding.rcvSbox.apply {
                // Adding the divider only when none is present keeps it from stacking if this runs
                // again on the same RecyclerView.
                if (itemDecorationCount == 0) {
                    addItemDecoration(decoration)
                }
                val data = viewModel.listSbox.value
                // A null list, or a null result from getListSboxCanGroup, gives an empty adapter,
                // which stays empty until the observer delivers data.
                val listSboxCanGroup = if (data != null) {
                    viewModel.getListSboxCanGroup(data) ?: emptyList()
                } else {
                    emptyList()
                }
                editSboxGroupAdapter =
                    EditSboxGroupAdapter(
                        listOfSbox = listSboxCanGroup,
                        callBack = ::onSelectedSbox
                    )
                adapter = editSboxGroupAdapter
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
        }
        // The load is started only after the adapter exists, and its result reaches the list
        // through listSboxObserver.
        viewModel.initDataList()
    }

    private fun onSelectedSbox() {
        viewModel.handleOnSelectedSbox()
    }

    private val listSboxObserver = Observer<List<Sbox>> { list ->
        val listSboxCanGroup = viewModel.getListSboxCanGroup(list)
        // A null filtered list leaves the adapter's current items as they are rather than clearing
        // them.
        if (listSboxCanGroup != null) {
            editSboxGroupAdapter.setItems(listSboxCanGroup)
        }
    }

    private fun initObserver() {
        viewModel.listSbox.observe(
            viewLifecycleOwner,
            listSboxObserver
        )
    }

    private fun saveOnlick(name: String) {
        // The toast and navigation run only if the view model invokes this lambda, so nothing
        // happens here when it does not.
        viewModel.onSaveSboxGroup(name) {
            Toast.makeText(
                requireContext(),
                "Save successfully !",
                Toast.LENGTH_SHORT
            ).show()
            findNavController().navigateUp()
        }
    }

    companion object {
        val TAG = this::class.simpleName
    }
}
