/*
 * Shows a color space settings screen with three RGB seek bars (0 to 100) above a list of
 * parameters, and turns user input into view model calls. After the view is bound, initViews sets
 * up the toolbar and bar ranges, getData loads through ColorSpaceViewModel and then builds the
 * list, initObserve mirrors the view model's LiveData onto the views, and initEvent wires the
 * listeners. Dragging a bar updates the view model as it moves, and releasing it sends the final
 * value with a channel name. A reset sets a loading state first; the stateWait observer shows and
 * hides a progress dialog and reloads the data when the reset is done.
 */
package com.samsung.android.mobilelsm.ui.colorSpace

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.FragmentColorSpaceBinding
import com.samsung.android.mobilelsm.listener.SettingsListener
import com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter
import com.samsung.android.mobilelsm.ui.common.viewmodel.SharingViewModel
import com.samsung.android.mobilelsm.ui.master.MasterViewModel
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.initAdapterWithoutAnimate
import com.samsung.android.mobilelsm.utils.ext.mainActivity
import com.samsung.android.mobilelsm.utils.ext.masterFragment
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator

class ColorSpaceFragment : Fragment(R.layout.fragment_color_space) {
    private lateinit var binding: FragmentColorSpaceBinding
    private val viewModel: ColorSpaceViewModel by viewModels()
    // Scoped to the enclosing master fragment
    private val masterViewModel: MasterViewModel by viewModels<MasterViewModel>({ masterFragment })
    private val mSharingViewModel: SharingViewModel by activityViewModels()
    /**
     * Picks the nav controller used by handleBackPress. It is true until getData runs, then it is
     * read from the "Color Space" argument and becomes false when that argument is missing.
     */
    private var insideMasterNav = true

    /**
     * Passed to every ParamAdapter built in setupRecyclerView. Item clicks are sent to
     * onFunctionClick by paramType, and button events go straight to the view model.
     */
    private val settingsCallback = object : SettingsListener {
        override fun onClickItem(
            paramType: Int,
            groupFunctionType: String,
            param: Param,
            groupPosition: Int,
            itemPosition: Int
        ) {
            onFunctionClick(paramType, param)
        }

        override fun onButtonClickEvent(param: Param, index: Int) {
            viewModel.onButtonEvent(param, index)
        }

    }

    private lateinit var paramAdapter: ParamAdapter
    /**
     * binding must be set before the other init steps, because each of them reads views from it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentColorSpaceBinding.bind(view)
        binding.viewModel = viewModel
        initViews()
        getData()
        initObserve()
        initEvent()
    }

    private fun initEvent() {
        binding.redSeekBar.sbColor.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The observers in initObserve set progress from code, which reports fromUser as
                // false. This check keeps those values from being fed back into setRed, setGreen
                // or setBlue.
                if (fromUser) {
                    seekBar?.let { viewModel.setRed(it.progress) }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // While dragging, only setRed runs. sendColor runs once on release with the bar's
            // final progress and the "RED" label.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let { viewModel.sendColor(it.progress, "RED") }
            }

        })

        binding.greenSeekBar.sbColor.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    seekBar?.let { viewModel.setGreen(it.progress) }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let { viewModel.sendColor(it.progress, "GREEN") }
            }

        })

        binding.blueSeekBar.sbColor.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    seekBar?.let { viewModel.setBlue(it.progress) }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let { viewModel.sendColor(it.progress, "BLUE") }
            }

        })

        binding.buttonReset.setOnClickListener {
            setEventReset()
        }
    }

    /**
     * If insideMasterNav is true, this fragment's own nav controller goes up; otherwise the
     * master's controller does.
     */
    fun handleBackPress() {
        Log.d(TAG, "Inside Master: $insideMasterNav")
        if (insideMasterNav) {
            findNavController().navigateUp()
        } else {
            findNavFromMaster().navigateUp()

        }
    }

    /**
     * LOADING is set before resetDataAll, so the stateWait observer shows the progress dialog
     * before the reset starts.
     */
    private fun setEventReset() {
        viewModel.setStateWait(State.LOADING)
        viewModel.resetDataAll()
    }

    fun initObserve() {
        viewModel.red.observe(viewLifecycleOwner) {
            binding.redSeekBar.sbColor.progress = it
            binding.redSeekBar.edtColorValue.setText(it.toString())

        }
        viewModel.blue.observe(viewLifecycleOwner) {
            binding.blueSeekBar.sbColor.progress = it
            binding.blueSeekBar.edtColorValue.setText(it.toString())
        }
        viewModel.green.observe(viewLifecycleOwner) {
            binding.greenSeekBar.sbColor.progress = it
            binding.greenSeekBar.edtColorValue.setText(it.toString())
        }
        // LOADING shows the dialog. ERROR and DONE hide it and set the state back to START, so a
        // later observation of the same value does not repeat the toast. DONE also reloads through
        // getData. START causes no action.
        viewModel.stateWait.observe(viewLifecycleOwner) {
            Log.d(TAG, "stateWait $it")
            if (it == State.LOADING) {
                mainActivity.showDialogProcess(
                    text = getString(R.string.COM_TV_SID_HOTEL_HOMEUI_RESETTINGS_DOT)
                )
            }

            if (it == State.ERROR) {
                mainActivity.hideDialogProcess()
                viewModel.setStateWait(State.START)
                Toast.makeText(requireContext(), getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
            }
            if (it == State.DONE) {
                mainActivity.hideDialogProcess()
                viewModel.setStateWait(State.START)
                Toast.makeText(requireContext(), getString(R.string.reset_color_all), Toast.LENGTH_SHORT).show()
                getData()
            }

        }

        // true means the controls are locked: the bars are disabled and dimmed to 0.4, and the
        // reset button stays clickable but gets a listener that does nothing. false restores alpha
        // 1 and the reset listener, replacing the one set in initEvent.
        viewModel.stateSeekBar.observe(viewLifecycleOwner) {
            binding.blueSeekBar.sbColor.isEnabled = !it
            binding.greenSeekBar.sbColor.isEnabled = !it
            binding.redSeekBar.sbColor.isEnabled = !it
            Log.d(TAG, "stateSeekBar ${!it}")
            if (it == true) {
                binding.blueSeekBar.sbColor.alpha = STATE_SEEK_BAR_INACTIVE
                binding.greenSeekBar.sbColor.alpha = STATE_SEEK_BAR_INACTIVE
                binding.redSeekBar.sbColor.alpha = STATE_SEEK_BAR_INACTIVE
                binding.buttonReset.alpha = STATE_SEEK_BAR_INACTIVE
                binding.buttonReset.setOnClickListener {

                }
            } else {
                binding.blueSeekBar.sbColor.alpha = STATE_SEEK_BAR_ACTIVE
                binding.greenSeekBar.sbColor.alpha = STATE_SEEK_BAR_ACTIVE
                binding.redSeekBar.sbColor.alpha = STATE_SEEK_BAR_ACTIVE
                binding.buttonReset.alpha = STATE_SEEK_BAR_ACTIVE
                binding.buttonReset.setOnClickListener {
                    setEventReset()
                }
            }
        }
    }

    private fun initViews() {
        masterFragment.apply {
            setupToolbar(
                title = resources.getString(
                    R.string.COM_SID_COLOR_SPACE
                )
            )
            showToolBar(show = true)
            showStatusBar(show = true)
        }
        binding.redSeekBar.tvColor.text = getString(R.string.r)
        binding.greenSeekBar.tvColor.text = getString(R.string.g)
        binding.blueSeekBar.tvColor.text = getString(R.string.b)
        // Limits each bar's progress to 0 to 100, so sendColor and the edit fields only ever get
        // values in that range.
        binding.redSeekBar.sbColor.max = MAX_VALUE_SEEK_BAR
        binding.greenSeekBar.sbColor.max = MAX_VALUE_SEEK_BAR
        binding.blueSeekBar.sbColor.max = MAX_VALUE_SEEK_BAR
    }


    /**
     * Runs on view creation, after a finished reset, and after each dialog command. The master's
     * loading state stays LOADING until initData calls back, and only then is the list built and
     * DONE set.
     */
    fun getData() {
        insideMasterNav = arguments?.getBoolean("Color Space") ?: false

        masterViewModel.setLoadingState(State.LOADING)
        viewModel.initData {
            setupRecyclerView()
            masterViewModel.setLoadingState(State.DONE)
        }
    }


    private fun setupRecyclerView() {
        val dividerItemDecorator = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
            ?.let { drawable ->
                DividerItemForParamDecorator(drawable)
            }
        // The params are updated and dimmed before they are renamed and handed to a new adapter,
        // so each reload replaces the adapter with one built on the current listColorSpace.
        viewModel.updateParam()
        viewModel.dimParams()
        convertName(viewModel.listColorSpace)
        paramAdapter = ParamAdapter(
            viewModel.listColorSpace, settingsCallback = settingsCallback
        )
        binding.functionList.initAdapterWithoutAnimate(paramAdapter, dividerItemDecorator)
    }

    /**
     * Only the first param whose name equals COLOR_CONTROL is renamed to the localized title, and
     * the Param is changed in place. If no name matches, nothing happens.
     */
    private fun convertName(params: MutableList<Param>) {
        params.find { it.name == COLOR_CONTROL }?.let {
            it.name = getString(R.string.COM_COLORDLG_TITLE)
        }
    }


    private fun onFunctionClick(settingType: Int, param: Param) {
        Log.d(TAG, "onFunctionClick $settingType")
        // Type 1 stores the param in the activity-scoped SharingViewModel for the full-list screen
        // and then navigates there. Types 5 and 6 open dialogs whose result goes to sendCMD,
        // followed by a reload. Any other type is ignored.
        when (settingType) {
            1 -> {
                mSharingViewModel.setSelectedParam(param)
                directTo(
                    R.id.action_colorSpaceFragment_to_fullListFragment, bundleOf(
                        "showStatusBar" to true,
                        "FROM_ALL_SETTINGS" to true
                    )
                )
            }

            5 -> {
                BottomSheetDialogHandler.showSubListDialog(childFragmentManager, param, false) {
                    viewModel.sendCMD(it)
                    getData()
                }
            }

            6 -> {
                BottomSheetDialogHandler.showDoubleSpinDialog(childFragmentManager, param, false) {
                    viewModel.sendCMD(it)
                    getData()
                }
            }
        }
    }

    companion object {
        private val TAG = ColorSpaceFragment::class.simpleName
        const val COLOR_CONTROL = "Color Space Color Control"
        /**
         * Alpha for enabled controls; STATE_SEEK_BAR_INACTIVE dims the bars and reset button while
         * stateSeekBar is true.
         */
        const val STATE_SEEK_BAR_ACTIVE = 1f
        const val STATE_SEEK_BAR_INACTIVE = 0.4f
        const val MAX_VALUE_SEEK_BAR = 100

    }

    /**
     * Navigates with this fragment's own controller, not the master's, whatever the value of
     * insideMasterNav.
     */
    private fun directTo(idResource: Int, argument: Bundle? = null) {
        findNavController().navigate(idResource, argument)
    }
}
