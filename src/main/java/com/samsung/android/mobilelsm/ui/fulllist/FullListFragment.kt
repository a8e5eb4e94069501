/*
 * Shows a selectable option list for one parameter and writes the user's choice back through
 * FullListViewModel. onViewCreated binds the layout, then initViews hands the parameter from the
 * activity-scoped SharingViewModel to the view model and registers back handling, then
 * initObservers builds the RecyclerView adapter from the options and mirrors selection, loading
 * and enabled state onto the screen. The FROM_ALL_SETTINGS argument picks which nav controller is
 * used to go back and sets MdcDataStore.requireRefreshSboxData, which refreshData clears again.
 * Single or multiple selection mode comes from the navArgs flag multipleOption.
 */
package com.samsung.android.mobilelsm.ui.fulllist

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.ColorSpace
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.FragmentFullListBinding
import com.samsung.android.mobilelsm.ui.common.adapter.OptionAdapter
import com.samsung.android.mobilelsm.ui.common.viewmodel.SharingViewModel
import com.samsung.android.mobilelsm.ui.master.MasterViewModel
import com.samsung.android.mobilelsm.ui.systemrestartinterval.RepeatTimeFragment
import com.samsung.android.mobilelsm.ui.systemrestartinterval.SystemRestartIntervalFragment
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.observer.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FullListFragment : Fragment(R.layout.fragment_full_list) {
    companion object {
        private const val TAG = "FullListFragment"
    }

    val args: FullListFragmentArgs by navArgs()
    private var fromAllSettingsFragment = false
    private val viewModel: FullListViewModel by viewModels()
    private val sharingViewModel: SharingViewModel by activityViewModels()
    private lateinit var binding: FragmentFullListBinding
    private lateinit var optionAdapter: OptionAdapter
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Scoped to the master fragment rather than this one, so the loading state set below is seen
     * by the master screen.
     */
    private val masterViewModel: MasterViewModel by viewModels(
        ownerProducer = { getMasterFragment() })
    /**
     * refreshData compares the "Color Space" entry's value with this; any value other than 2
     * yields true.
     */
    private var SHOWCUSTOMER = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFullListBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@FullListFragment
            vm = viewModel
        }
        initViews()
        initObservers()
        // Read after initViews, but the back callback reads this field only when back is pressed,
        // so the order works.
        fromAllSettingsFragment = arguments?.getBoolean("FROM_ALL_SETTINGS") ?: false
        if (fromAllSettingsFragment) MdcDataStore.requireRefreshSboxData = true
    }

    private fun initViews() {
        MdcDataStore.setListCabinetId()
        val paramData = sharingViewModel.param.value
        if (paramData != null) {
            Log.d(TAG, "initViews --> paramData = " + paramData)
            getMasterFragment().apply {
                setupToolbar(false, true, false, paramData.name)
                showToolBar(true)
                showStatusBar(true)
            }
            viewModel.param = paramData
        }
        viewModel.multipleOption = args.multipleOption
        if (viewModel.multipleOption) {
            // In multiple mode no single default exists; -1 is the value the selectedValue
            // observer ignores.
            viewModel.defaultValue = -1
            viewModel.multipleOption = true
        }
        // the options are built from the param once the mode is known
        paramData?.let { viewModel.setParam(it) }
        // Bound to viewLifecycleOwner and also removed in onDestroyView, so a recreated view does
        // not stack callbacks.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            handleBackPress()
        }
    }

    fun handleBackPress() {
        if (fromAllSettingsFragment) findNavController().navigateUp() else findNavFromMaster().navigateUp()
    }

    /**
     * An empty list (the default) reloads the parameter through the view model, which reports back
     * via sharingViewModel::setSelectedParam; otherwise the current parameter is looked up by
     * paramId, and nothing happens if it is absent.
     */
    fun refreshData(listColorSpace: List<Param> = ArrayList()) {
        MdcDataStore.requireRefreshSboxData = false
        if (listColorSpace.isEmpty()) {
            viewModel.reloadParamDataWhenChangeDevice(sharingViewModel::setSelectedParam)
        } else {
            val paramData = sharingViewModel.param.value
            if (paramData != null) {
                Log.d(TAG, "initViews --> paramData = " + paramData)
                val param = listColorSpace.find { it.paramId == paramData.paramId }
                param?.let {
                    lifecycleScope.launch(Dispatchers.Main) {
                        viewModel.param = param
                        // Example: for the color parameter, a "Color Space" entry with value 2
                        // gives state false and value 1 gives true; with no such entry state is
                        // null and the recycler state is left unchanged.
                        if (param.name == ColorSpace.COLOR.first) {
                            val state =
                                listColorSpace.find { it.name == "Color Space" }?.let {
                                    it.value != SHOWCUSTOMER
                                }

                            state?.let { viewModel.setStateRecycler(it) }
                        }
                    }
                }
            }
        }
    }

    private fun initObservers() {
        viewModel.selectedValue.observe(viewLifecycleOwner) {
            // -1 means nothing is selected, so Done enabling and redraw are skipped.
            if (it != -1) {
                viewModel.setEnableDone(it)
                // The guard is needed because a selection can be emitted before the first options
                // emission has created the adapter.
                if (::optionAdapter.isInitialized) optionAdapter.notifyItemChanged(it)
            }

        }
        viewModel.options.observe(viewLifecycleOwner) {
            // A new adapter is made on every options emission, so later notifyItemChanged calls
            // reach the current list.
            optionAdapter = OptionAdapter(it, ::onSelectOption)
            binding.recyclerViewOptions.layoutManager = CustomLinearLayoutManager(requireContext())
            // Without an item animator, the per-item redraws below change in place without
            // animation.
            binding.recyclerViewOptions.itemAnimator = null
            binding.recyclerViewOptions.adapter = optionAdapter
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            masterViewModel.setLoadingState(state)
            if (state == State.LOADING) {
                Log.d(TAG, "initObservers LoadDataState.START")
                getMainActivity().showDialogLoadingData()
            } else {
                Log.d(TAG, "initObservers LoadDataState.DONE")
                getMainActivity().hideDialogLoadingData()
            }
        }
        viewModel.hideRecycler.observe(viewLifecycleOwner) {
            binding.recyclerViewOptions.isEnabled = it
            // A true value dims the list to 0.4 alpha; false restores full opacity.
            if (it) {
                binding.recyclerViewOptions.alpha = STATE_SEEK_BAR_UNACTIVE

            } else {
                binding.recyclerViewOptions.alpha = STATE_SEEK_BAR_ACTIVE
            }
        }
        sharingViewModel.param.observe(viewLifecycleOwner) { paramData ->
            if (paramData.cmdId == 37 && viewModel.needUpdateParam) {
                viewModel.needUpdateParam = false
                getMasterFragment().updateToolBarName(paramData.name)
            }
        }
    }

    fun onClickEvent(view: View) {
        if (view == binding.buttonDone) {
            if (args.multipleOption) {
                // Multiple mode passes the chosen day value to SystemRestartIntervalFragment and
                // goes back without calling updateData.
                SystemRestartIntervalFragment.newInstance(viewModel.newDayValue.value!!)
                findNavController().navigateUp()
            } else
                viewModel.updateData {
                    if (fromAllSettingsFragment) findNavController().navigateUp() else findNavFromMaster().navigateUp()
                }
        }
    }

    /**
     * Both modes return a pair of positions; both rows are redrawn so the old and new selection
     * marks update together.
     */
    internal fun onSelectOption(position: Int) {
        if (!args.multipleOption) {
            val result = viewModel.onSelectItem(position)
            Log.d(TAG, "onSelectOption: viewModel - $result")
            optionAdapter.notifyItemChanged(result.first)
            optionAdapter.notifyItemChanged(result.second)
        } else {
            val result = viewModel.onSelectMultiItem(position)
            Log.d(TAG, "onSelectOption: viewModel - $result")
            optionAdapter.notifyItemChanged(result.first)
            optionAdapter.notifyItemChanged(result.second)
        }
    }

    private val STATE_SEEK_BAR_ACTIVE = 1.0f
    private val STATE_SEEK_BAR_UNACTIVE = 0.4f
    private var setDay = 0
    override fun onDestroyView() {
        onBackPressedCallback.remove()
        super.onDestroyView()
    }
    /**
     * getInt returns 0 when "day" is absent, which is also the field's initial value.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            setDay = it.getInt("day")
            Log.d(RepeatTimeFragment.TAG, "setDay: $setDay")
        }
    }
    // Swallows RecyclerView inconsistency crashes during layout
    class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        /**
         * An IndexOutOfBoundsException from the base layout is logged under this fragment's TAG
         * and that layout pass is skipped instead of crashing.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                Log.e(TAG, "Inconsistency detected")
            }
        }
    }
}
