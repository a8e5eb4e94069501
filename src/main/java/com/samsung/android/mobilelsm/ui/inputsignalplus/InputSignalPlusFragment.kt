/*
 * Shows the "Input Signal Plus" parameters in a list, forwards item clicks to the view model, and
 * on the confirm button sends the values, shows a bottom-sheet dialog while applying, then
 * navigates back. onViewCreated binds the layout, then calls getData and initView in that order.
 * getData reads the navigation argument and asks the view model to load data, building the
 * RecyclerView only once loading reports back. changeSbox rebuilds the list from MdcDataStore and
 * reruns the same two steps.
 */
package com.samsung.android.mobilelsm.ui.inputsignalplus

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.FragmentInputSingalPlusBinding
import com.samsung.android.mobilelsm.listener.SettingsListener
import com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.ext.initAdapterWithoutAnimate
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InputSignalPlusFragment : Fragment(R.layout.fragment_input_singal_plus) {
    companion object {
        private const val TAG = "InputSignalPlusFragment"
    }

    private val viewModel: InputSignalPlusViewModel by viewModels()

    lateinit var applyingDialog: BottomSheetDialog

    private var _binding: FragmentInputSingalPlusBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, so asynchronous callbacks must
     * check _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Picks which NavController backFragment uses; getData overwrites this default from the
     * fragment arguments.
     */
    private var insideMasterNav = true
    private lateinit var paramAdapter: ParamAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentInputSingalPlusBinding.bind(view)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@InputSignalPlusFragment
            vm = viewModel
        }
        getData()
        initView()
    }

    /**
     * Function for getting data input signal plus
     */
    fun getData() {
        // Falls back to false when there are no arguments, or when the key is absent, since
        // getBoolean then returns false.
        insideMasterNav = arguments?.getBoolean("Input Signal Plus") ?: false
        // The load callback may arrive after the view is destroyed; the null check skips building
        // the list then, rather than crashing through binding.
        viewModel.initData { if (_binding != null) setupRecyclerView() }
    }

    /**
     *  Function for changing layout when there is changing data in MdcSbox
     */
    fun changeSbox() {
        viewModel.apply {
            // Filter out params with duplicate names
            listWillBeChecked =
                MdcDataStore.listParam.getParamOfGroup("Input Signal Plus")
            // distinctBy keeps the first param for each name, so names A, B, A give A, B;
            // listWillBeChecked still holds all three.
            listInputSignalPlus =
                listWillBeChecked.distinctBy { it.name }.toMutableList()
            postDimButtonOK(listInputSignalPlus.isEmpty())
        }
        getData()
        initView()
    }

    /**
     * Function for initializing other view
     */
    private fun initView() {
        // A new dialog is created on each call, so after changeSbox the button works with the
        // latest instance.
        applyingDialog = DialogHandler.getBottomSheetDialog(requireContext())
        val masterFragment = getMasterFragment()
        masterFragment.setupToolbar(
            title = masterFragment.resources.getString(R.string.COM_TV_SID_SETTINGS_INPUT_SIGNAL_PLUS)
        )
        masterFragment.showToolBar(true)
        masterFragment.showStatusBar(true)
        viewModel.postDimButtonOK(true)
    }

    /**
     * Function for setup recyclerview of layout
     */
    private fun setupRecyclerView() {
        val divider = ContextCompat.getDrawable(
            /* context = */ requireContext(),
            /* id = */ R.drawable.divider
        )?.let { DividerItemForParamDecorator(it) }
        // setting up function list for recyclerView
        paramAdapter =
            ParamAdapter(listItem = viewModel.listInputSignalPlus, settingsCallback = settingsCallback, adjustFavorite = false)
        binding.rcvFunctionListInputSignalPlus.initAdapterWithoutAnimate(
            adapter = paramAdapter,
            itemDecoration = divider
        )
        // copy the current values into the temp list
        viewModel.apply {
            // Clearing first keeps repeated setups, such as those run through changeSbox, from
            // appending a second copy.
            if (tempListInputSignalPlus.size != 0) tempListInputSignalPlus.clear()
            // The temp list ends up with one Param per shown item, in the same order, holding only
            // its value; three items give three entries.
            listInputSignalPlus.forEach { this.tempListInputSignalPlus.add(Param().apply { value = it.value }) }
        }
    }

    /**
     * Passes the clicked param and its index to the view model, which handles the change.
     */
    private val settingsCallback = object : SettingsListener {
        override fun onButtonClickEvent(param: Param, index: Int) {
            Log.d(TAG, "Click $index --- ${param.name}")
            viewModel.onButtonEvent(param, index)
        }
    }

    /**
     *  Function for handling click event of other view
     */
    fun onClickEvent(view: View) {
        when (view) {
            binding.layoutBottomInputSignal.btnRight -> {
                applyingDialog.show()
                viewModel.sendData {
                    // Switches to the main thread before dismissing the dialog and navigating,
                    // since sendData's callback thread is not fixed here.
                    lifecycleScope.launch(Dispatchers.Main) {
                        applyingDialog.dismiss()
                        backFragment()
                    }
                }
            }
        }
    }

    /**
     *  Function for handling going back when click other view
     */
    fun backFragment() {
        Log.d(TAG, "backFragment --> from home = $insideMasterNav")
        // When true, navigates up on this fragment's own controller; otherwise it navigates up on
        // the master fragment's controller.
        if (insideMasterNav) {
            findNavController().navigateUp()
        } else {
            findNavFromMaster().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }
}
