/*
 * Shows the LED frame rate parameters as a list and lets the user change and apply them through
 * LEDFrameRateViewModel. onViewCreated binds the layout, then initView sets up the toolbar and the
 * applying dialog, getData loads the parameters and builds the list, and initEvent hooks the back
 * button. Item clicks go through settingsCallback to onFunctionClick, which opens a bottom sheet.
 * Picking a sub-list value sends a command, waits, and reloads the multiplier data. The OK button
 * sends all data and then navigates back, and onDestroyView resets the view model's values.
 */
package com.samsung.android.mobilelsm.ui.ledframerate

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.FragmentLedFrameRateBinding
import com.samsung.android.mobilelsm.listener.SettingsListener
import com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.ext.initAdapterWithoutAnimate
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LEDFrameRateFragment : Fragment(R.layout.fragment_led_frame_rate) {
    private var _binding: FragmentLedFrameRateBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var paramAdapter: ParamAdapter
    private val viewModel: LEDFrameRateViewModel by viewModels()
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * Decides which nav controller backToPreviousFragment uses; initView reads it from the "LED
     * Frame Rate" argument and falls back to false when there are no arguments.
     */
    private var insideMasterNav = true
    internal lateinit var applyingDialog: BottomSheetDialog
    /**
     * Read only when a new ParamAdapter is built, so a change shows up only after the next
     * setupRecyclerView call.
     */
    var showInfoIcon = false

    private val settingsCallback: SettingsListener = object : SettingsListener {
        override fun onClickIconItem(param: Param, position: Int) {
            super.onClickIconItem(param, position)
            // The toast stays up while the 2200 ms delay runs, and then the list is rebuilt
            // without the info icon; the job belongs to the view lifecycle, so it is cancelled if
            // the view is destroyed first.
            viewLifecycleOwner.lifecycleScope.launch() {
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, R.string.LFD_SID_PCSW_CBSEP_SETTING_AUTO_CHANGED_OPTIMIZED, Toast.LENGTH_SHORT).show()
                    delay(2200)
                    showInfoIcon = false
                    setupRecyclerView()
                }

            }

        }

        override fun onClickItem(paramType: Int, groupFunctionType: String, param: Param, groupPosition: Int, itemPosition: Int) {
            // Only paramType and param are used; the group and position arguments are ignored.
            onFunctionClick(paramType, param)
        }

        override fun onButtonClickEvent(param: Param, index: Int) {
            Log.d(TAG, "Click $index --- ${param.name}")
            viewModel.onButtonFunctionEvent(param, index)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentLedFrameRateBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.vm = viewModel
        // Must be set before initView and getData run, because setupRecyclerView reads binding.
        _binding = binding
        initView()
        getData()
        initEvent()

    }

    private fun initView() {
        insideMasterNav = arguments?.getBoolean("LED Frame Rate") ?: false
        applyingDialog = DialogHandler.getBottomSheetDialog(requireContext())

        getMasterFragment().apply {
            setupToolbar(
                title = resources.getString(R.string.LFD_SID_SETTINGS_CBMAR_LED_FRAME_RATE),
            )
            showToolBar(true)
            showStatusBar(true)
        }
    }


    private fun initEvent() {
        // Tied to viewLifecycleOwner, so the back handler is removed together with the view.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            backToPreviousFragment()
        }
    }

    private fun getData() {
        viewModel.initData {
            setupRecyclerView()
        }
    }

    private fun getMultiplierParamData(){
        viewModel.initMultiplierParamData {
            setupRecyclerView()
        }
    }


    internal fun setupRecyclerView() {
        val dividerDecorator =
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let { DividerItemForParamDecorator(it) }
        // A new adapter replaces the old one on every call, taking the current showInfoIcon value
        // and viewModel.listLedFrameRate at that moment.
        paramAdapter = ParamAdapter(listItem = viewModel.listLedFrameRate, settingsCallback = settingsCallback, showInfo = showInfoIcon)


        binding.rcvFunctionListLEDFrameRate.apply {
            initAdapterWithoutAnimate(paramAdapter, dividerDecorator)
        }
    }

    fun onChangeSbox() {
        // filter data
        viewModel.listWillBeChecked = MdcDataStore.listParam.getParamOfGroup("LED Frame Rate")
        // An empty group dims every item and enables OK; otherwise the items are shown again,
        // reloaded, OK is disabled and the info icon is hidden.
        if (viewModel.listWillBeChecked.isEmpty()) {
            paramAdapter.dimAllParamItems()
            viewModel.setEnableButtonOK(true)
        } else {
            paramAdapter.showAllParamItems()
            // get data again
            getData()
            viewModel.setEnableButtonOK(false)
            paramAdapter.showInfoIcon(false)

        }

    }

    fun onBottomLayoutClickEvent(view: View) {
        when (view) {
            // Only the right bottom button is handled; any other view passed in does nothing.
            binding.layoutBottomLEDFrameRate.btnRight -> {
                applyingDialog.show()
                viewModel.sendData(callback = {
                    lifecycleScope.launch(Dispatchers.Main) {
                        applyingDialog.dismiss()
                        backToPreviousFragment()
                    }
                })
            }
        }
    }


    private fun sendAndGetData(param: Param) {
       // The coroutine runs sendCMD plus the fixed 1000 ms pause, and only
       // then is the multiplier data requested.
       viewLifecycleOwner.lifecycleScope.launch {
        viewModel.sendCMD(param)
           delay(1000)
           getMultiplierParamData()
      }

    }


    /**
     * Type 1 opens a sub-list dialog and type 29 a spin-control dialog; any other type only logs.
     */
    private fun onFunctionClick(type: Int, param: Param) {
        Log.d(TAG, "onFunctionClick $type")
        when (type) {
            1 -> {
                BottomSheetDialogHandler.showSubListDialog(
                    childFragmentManager, param,
                    shouldSend = false
                ) {
                    // Set before sending so the list rebuilt after the multiplier reload shows the
                    // info icon.
                    showInfoIcon = true
                  sendAndGetData(param = it)
                }
            }

            29 -> {
                BottomSheetDialogHandler.showSpinControlDialog(
                    childFragmentManager, param,
                     shouldSend = false
                ) {
                    // A spin-control change only rebuilds the list from the view model's current
                    // data; no command is sent here.
                    setupRecyclerView()
                }
            }
        }
    }

    fun backToPreviousFragment() {
        // With insideMasterNav true the fragment's own controller goes up; otherwise the master
        // fragment's controller does.
        if (insideMasterNav) findNavController().navigateUp() else findNavFromMaster().navigateUp()
    }

    companion object {
        private val TAG = LEDFrameRateFragment::class.simpleName
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so its parameter values are reset here before the
        // binding is released.
        viewModel.resetValueForParams()
        _binding = null
    }
}
