/*
 * Shows the picture clarity settings as a list of parameters plus a judder reduction seek bar,
 * both driven by PictureClaritySettingsViewModel. onViewCreated binds the layout, builds the list,
 * starts loading data, then observes view-model state and wires seek bar events. The list adapter
 * is rebuilt when data finishes loading and whenever the clarity mode changes. The shared master
 * view model shows a loading state until the data callback runs. Back press sets a refresh flag in
 * MdcDataStore, then navigates up through this fragment's own nav controller or the master
 * fragment's, chosen by a launch argument.
 */
package com.samsung.android.mobilelsm.ui.clarity

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.FragmentPictureClaritySettingsBinding
import com.samsung.android.mobilelsm.listener.SettingsListener
import com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter
import com.samsung.android.mobilelsm.ui.master.MasterViewModel
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.ext.initAdapterWithoutAnimate
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator

class PictureClaritySettingsFragment : Fragment(R.layout.fragment_picture_clarity_settings) {
    private lateinit var binding: FragmentPictureClaritySettingsBinding
    private val viewModel: PictureClaritySettingsViewModel by viewModels()
    /**
     * Scoped to the master fragment rather than this one, so the loading state set here is seen by
     * the master fragment's view model instance.
     */
    private val masterViewModel: MasterViewModel by viewModels(ownerProducer = { getMasterFragment() })
    private lateinit var paramAdapter: ParamAdapter
    /**
     * Overwritten in getData; if the argument is absent it becomes false, so the default true is
     * only seen before getData runs.
     */
    private var insideMasterNav: Boolean = true
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    companion object {
        private const val STATE_SEEK_BAR_ACTIVE = 1.0f
        private const val STATE_SEEK_BAR_INACTIVE = 0.4f
        /**
         * The judder seek bar's progress therefore runs from 0 to 10.
         */
        private const val MAX_VALUE_JUDDER_SEEK_BAR = 10
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before getData so an adapter exists at once; it starts from the view
        // model's list or an empty one and is rebuilt after loading.
        binding = FragmentPictureClaritySettingsBinding.bind(view)
        binding.viewModel = viewModel
        initView()
        getData()
        initObserve()
        initEvent()
    }

    private fun initView() {
        setToolbar()
        initSeekbar()
        initAdapterParams()
    }

    private fun initSeekbar() {
        binding.judderSeekBar.tvColor.text = getString(R.string.judder_reduction)
        binding.judderSeekBar.sbColor.max = MAX_VALUE_JUDDER_SEEK_BAR
    }

    private fun setToolbar() {
        with(getMasterFragment()) {
            setupToolbar(
                title = resources.getString(R.string.picture_clarity_settings)
            )
            showToolBar(show = true)
            showStatusBar(show = true)
        }
    }

    private fun initAdapterParams() {
        // The list is bound even when the divider drawable is missing, just without a decoration
        val decorator = ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
            DividerItemForParamDecorator(it)
        }
        // Each call replaces the adapter with a new one over the view model's current list, with a
        // null list becoming an empty one.
        paramAdapter = ParamAdapter(
            listItem = viewModel.listParamInGroup ?: arrayListOf(),
            settingsCallback = settingsCallback
        )
        binding.functionList.initAdapterWithoutAnimate(
            paramAdapter,
            decorator
        )
    }

    private val settingsCallback = object : SettingsListener {
        override fun onClickItem(
            paramType: Int,
            groupFunctionType: String,
            param: Param,
            groupPosition: Int,
            itemPosition: Int
        ) {
            // The trailing lambda sends the param's value through sendMode; when it runs is
            // decided by BottomSheetDialogHandler.
            BottomSheetDialogHandler.showSubListDialog(
                childFragmentManager, param, false
            ) {
                viewModel.sendMode(param.value)
            }
        }

        override fun onButtonClickEvent(param: Param, index: Int) {
            viewModel.onButtonEvent(param, index)
        }
    }

    private fun initObserve() {
        viewModel.run {
            // A toast is shown only when the state is true; false does nothing.
            featureDisableState.observe(viewLifecycleOwner) { isDisable ->
                if (isDisable) {
                    Toast.makeText(context, R.string.function_is_not_available, Toast.LENGTH_LONG)
                        .show()
                }
            }
            modePictureClarity.observe(viewLifecycleOwner) {
                initAdapterParams()
            }
            judderReduction.observe(viewLifecycleOwner) {
                binding.judderSeekBar.sbColor.progress = it
                binding.judderSeekBar.edtColorValue.setText(it.toString())
            }
            // True means the seek bar is locked: it is disabled and dimmed to 0.4 alpha, while
            // false enables it at full opacity.
            stateSeekBar.observe(viewLifecycleOwner) {
                binding.judderSeekBar.sbColor.isEnabled = !it
                if (it) binding.judderSeekBar.sbColor.alpha = STATE_SEEK_BAR_INACTIVE
                else binding.judderSeekBar.sbColor.alpha = STATE_SEEK_BAR_ACTIVE
            }
        }
        // Bound to viewLifecycleOwner, so the callback stops receiving back presses when the view
        // is destroyed.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPress()
        }
    }

    private fun initEvent() {
        binding.judderSeekBar.sbColor.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, fromUser: Boolean) {
                // Skips progress changes made in code, such as the judderReduction observer
                // setting progress, so those are not fed back into setJudder.
                if (fromUser) {
                    p0?.let { viewModel.setJudder(p0.progress) }
                }
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
                // The value is sent only on release: dragging from 3 to 7 calls setJudder at each
                // user step but sendJudder(7) once.
                p0?.let { viewModel.sendJudder(p0.progress) }
            }
        })
    }

    fun getData() {
        // Reads the "Picture Clarity" boolean argument to choose which nav controller handles back
        // navigation.
        insideMasterNav = arguments?.getBoolean("Picture Clarity") ?: false
        masterViewModel.setLoadingState(State.LOADING)
        viewModel.initData {
            initAdapterParams()
            masterViewModel.setLoadingState(State.DONE)
        }
    }

    fun handleBackPress() {
        // The flag is set before navigating, so the refresh request is recorded on either path.
        MdcDataStore.requireRefreshSboxData = true
        if (insideMasterNav) findNavController().navigateUp()
        else findNavFromMaster().navigateUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in initObserve from the activity's dispatcher.
        onBackPressedCallback.remove()
    }
}
