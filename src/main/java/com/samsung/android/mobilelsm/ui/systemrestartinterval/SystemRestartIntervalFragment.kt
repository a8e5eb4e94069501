/*
 * Shows and edits a system restart interval (repeat day and repeat time) inside the master
 * fragment. When the view is created it sets up the master toolbar, loads data through the view
 * model, rewrites the display fields of the repeat-day and repeat-time params and binds the list
 * to a recycler view through ParamAdapter. Adapter clicks open either an hour/minute/second picker
 * or a full option list, and a picked time updates the view model and reloads the list. The
 * companion's tempDay holds the chosen day across instances and is compared with the loaded values
 * to decide whether OK is dimmed. The view model's finish state drives the master's loading
 * indicator and the navigation back.
 */
package com.samsung.android.mobilelsm.ui.systemrestartinterval

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.FragmentSystemRestartIntervalBinding
import com.samsung.android.mobilelsm.listener.SettingsListener
import com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter
import com.samsung.android.mobilelsm.ui.common.viewmodel.SharingViewModel
import com.samsung.android.mobilelsm.ui.master.MasterViewModel
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.ext.initAdapterWithoutAnimate
import com.samsung.android.mobilelsm.utils.ext.isNumber
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator

class SystemRestartIntervalFragment :
    Fragment(R.layout.fragment_system_restart_interval) {

    companion object {
        private val TAG = SystemRestartIntervalFragment::class.simpleName
        /**
         * Lives in the companion, so every instance shares it and it outlasts a single fragment;
         * -1 means no day has been chosen or loaded yet.
         */
        private var tempDay: Int = -1

        @JvmStatic
        fun newInstance(setDay: Int): SystemRestartIntervalFragment {
            val fragment = SystemRestartIntervalFragment()
            val bundle = Bundle()
            bundle.putInt("day", setDay)
            Log.d(TAG, "setDay: $setDay")
            // The day is stored both in the arguments bundle and in the shared tempDay; the "day"
            // argument is read back in onCreate on first creation.
            tempDay = setDay

            fragment.arguments = bundle

            return fragment
        }
    }

    private lateinit var binding: FragmentSystemRestartIntervalBinding
    /**
     * Set from the "System Restart Interval" argument in getData, false when absent; it picks
     * which nav controller backToPreviousFragment uses.
     */
    private var insideMasterNav = false
    private val viewModel by viewModels<SystemRestartIntervalViewModel>()
    /**
     * Scoped to the master fragment, so the loading state set here drives the master's indicator.
     */
    private val masterViewModel by viewModels<MasterViewModel>({ getMasterFragment() })
    private val mSharingViewModel by activityViewModels<SharingViewModel>()

    private lateinit var paramAdapter: ParamAdapter

    /**
     * These must match Param.name exactly, because convertValue finds the entries by these names.
     */
    private val REPEAT_DAY = "Repeat Day"
    private val REPEAT_TIME = "Repeat Time"

    /**
     * Handed to ParamAdapter: item clicks go through onFunctionClick, and button events go
     * straight to the view model.
     */
    private val settingsCallback = object : SettingsListener {
        override fun onClickItem(
            type: Int,
            groupFunctionType: String,
            param: Param,
            positionGroup: Int,
            positionChild: Int,
        ) {
            onFunctionClick(type, param)
        }

        override fun onButtonClickEvent(param: Param, currentBtnIndex: Int) {
            viewModel.onButtonEvent(param, currentBtnIndex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new visit starts from the day handed in through newInstance, or else from the device's
        // day, not from the day picked on an earlier visit.
        if (savedInstanceState == null) tempDay = arguments?.getInt("day", -1) ?: -1
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSystemRestartIntervalBinding.bind(view)
        initView()
        getData()
        initObserve()
    }

    private fun initView() {
        //init toolbars
        getMasterFragment().let {
            it.setupToolbar(
                isShowIconSearch = false, false, false,
                it.resources.getString(
                    R.string.COM_TEXT_SYSTEM_RESTART_INTERVAL_P
                )
            )
            it.showToolBar(true)
            it.showStatusBar(true)
        }
        // A day passed through newInstance takes priority over the loaded value; otherwise getData
        // sets tempDay to the initial day once loaded, so the OK-button comparison starts out equal.
        if (tempDay != -1) {
            viewModel.updateDay(tempDay)
        }

        binding.run {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@SystemRestartIntervalFragment
            vm = viewModel
        }
    }

    /**
     * Runs when the view is created, after a time is picked and after an sbox change; each call
     * shows loading and rebuilds the list once initData calls back.
     */
    fun getData() {
        insideMasterNav = arguments?.getBoolean("System Restart Interval") ?: false
        masterViewModel.setLoadingState(State.LOADING)
        viewModel.initData {
            viewModel.apply {
                if (tempDay == -1) tempDay = initDay
                // OK is dimmed only when day, hour, minute and type all equal their loaded values.
                // For example, tempDay 3 and initDay 3 but newHour 5 and initHour 4 gives false,
                // so OK is enabled.
                postDimBtnOK(
                    tempDay == initDay
                            && newHour == initHour
                            && newMinute == initMinute
                            && newType == initType
                )
            }
            // A new adapter is built on every load, so the list always shows the latest converted
            // values.
            setupRecyclerView()
            masterViewModel.setLoadingState(State.DONE)
        }
    }

    private fun setupRecyclerView() {
        val dividerItemDecoration =
            ContextCompat.getDrawable(
                requireContext(), R.drawable.divider
            )?.let {
                DividerItemForParamDecorator(it)
              }

        // The view model's list is updated first, then convertValue rewrites its display fields,
        // and only then does the adapter take a copy through toMutableList.
        viewModel.updateParam()
        convertValue(viewModel.listSystemRestartInterval)
        paramAdapter =
            ParamAdapter(viewModel.listSystemRestartInterval.toMutableList(), settingsCallback = settingsCallback)

        binding.functionList.initAdapterWithoutAnimate(
            paramAdapter, dividerItemDecoration
        )
    }

    /**
     * Changes the Param objects in place. For Repeat Day the value becomes newDay, or 0 if it is
     * null. txtRepeatDay is split on commas, each numeric piece is used as a string resource id
     * for getString, and any other piece becomes "-". For example, "abc" splits to ["abc"] and
     * shows "-".
     */
    private fun convertValue(list: List<Param>) {
        list.find { it.name.equals(REPEAT_DAY) }?.apply {
            try {
                this.value = viewModel.newDay.value ?: 0

                Log.e(TAG, "it.value: " + this.value)

                val valueString = viewModel.txtRepeatDay.value.toString()

                Log.e(TAG, "txtRepeatDayNumber: ${viewModel.txtRepeatDay.value}")

                val days = valueString.split(",")
                Log.e(TAG, "txtRepeatDay: ${days.joinToString(", ")}")
                if (days.isNotEmpty()) {
                    this.showValue = days.joinToString(", ") { day ->
                        if (day.isNumber()) {
                            getString(day.toInt())
                        } else {
                            "-"
                        }
                    }
                } else {
                    this.showValue = valueString
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error: system restart interval convert: ${e.message}")
            }
        }

        // Repeat Time always gets value 1 and takes its display text from txtRepeatTime.
        list.find { it.name.equals(REPEAT_TIME) }?.apply {
            this.value = 1
            this.showValue = viewModel.txtRepeatTime.value.toString()
        }
    }

    /**
     * The type codes come from the adapter, and any type other than 28 or 1 is ignored.
     */
    private fun onFunctionClick(type: Int, param: Param) {
        Log.d(TAG, "onFunctionClick $type")
        when (type) {
            // hour/minute/second picker
            28 -> {
                BottomSheetDialogHandler.showTripleSpinHMSDialog(
                    childFragmentManager, ::onSetPosition, viewModel.getCurrentHMS(), viewModel.getMaxHMS()
                )
            }

            // option list
            1 -> {
                // Stored in the activity-scoped SharingViewModel so the full list screen can read
                // the selected param after navigation.
                mSharingViewModel.setSelectedParam(param)
                directTo(
                    R.id.action_systemRestartIntervalFragment_to_fullListFragment,
                    bundleOf("showStatusBar" to true, "multipleOption" to true, "FROM_ALL_SETTINGS" to true)
                )
            }
        }
    }

    private fun initObserve() {
        // Every state is forwarded to the master's loading indicator, and only DONE also navigates
        // back.
        viewModel.finish.observe(viewLifecycleOwner) {
            Log.d(TAG, "initObserve $it")
            masterViewModel.setLoadingState(it)
            if (it == State.DONE) {
                backToPreviousFragment()
            }
        }
    }

    fun backToPreviousFragment() {
        if (insideMasterNav) {
            findNavController().navigateUp()
        } else {
            findNavFromMaster().navigateUp()
        }
    }

    /**
     * Bound to the layout through the fragment variable, and only the right button of
     * layoutControl is handled.
     */
    fun onEvents(view: View) {
        when (view) {
            binding.layoutControl.btnRight -> {
                viewModel.setSystemRestartInterval()
            }
        }
    }

    /**
     * The triple is hour, minute, second. getData then reloads, so the OK dimming and the list
     * reflect the new time.
     */
    private fun onSetPosition(valueHMS: Triple<Int, Int, Int>) {
        Log.d(TAG, "onSetPosition: ${valueHMS.first}h${valueHMS.second}m${valueHMS.third}")
        viewModel.updateTime(valueHMS.first, valueHMS.second, valueHMS.third)
        getData()
    }

    fun onChangeSbox(sbox: Sbox) {
        Log.d(TAG, "onChangeSbox: ${sbox.ip}")

        // tempDay is replaced with the loaded day before getData, so a day chosen earlier is
        // dropped and getData does not see -1.
        viewModel.initDataHourMinute()
        tempDay = viewModel.initDay
        getData()
    }

    private fun directTo(id: Int, bundle: Bundle? = null) {
        // Always uses this fragment's own nav controller, whereas backToPreviousFragment may use
        // the master's.
        findNavController().navigate(id, bundle)
    }
}
