/*
 * Lets the user pick which display modules to calibrate and then starts calibration. A zoomable
 * MultiSboxView shows the cabinets, and a grid shows the modules of the chosen cabinet.
 * onViewCreated first loads the view model's data. It then fills the widgets, attaches LiveData
 * observers and listeners, and draws the cabinets. All selection state lives in
 * SboxLayoutDisplayViewModel. Every click handler first updates the view model, then calls
 * refreshLayout, while the observers push the view model's flags back into the two checkboxes and
 * the start button. The init/read mode is kept in CalibrationDataStore, and whether the guide
 * tooltip is showing is saved across recreation.
 */
package com.samsung.android.mobilelsm.ui.multisboxcalibration.display

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.activity.addCallback
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentSboxLayoutDisplayBinding
import com.samsung.android.mobilelsm.ui.multisboxcalibration.CalibrationDataStore
import com.samsung.android.mobilelsm.ui.multisboxcalibration.model.CCabinet
import com.samsung.android.mobilelsm.ui.multisboxcalibration.view.MultiSboxView
import com.samsung.android.mobilelsm.utils.ext.disable
import com.samsung.android.mobilelsm.utils.ext.enable
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.invisible
import com.samsung.android.mobilelsm.utils.ext.setMargin
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltip
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltipUtils

class SboxLayoutDisplayFragment : Fragment(R.layout.fragment_sbox_layout_display) {
    private var _binding: FragmentSboxLayoutDisplayBinding? = null
    /**
     * Throws until onViewCreated assigns _binding, so it may only be read from that point on.
     */
    private val binding get() = _binding!!

    private val viewModel: SboxLayoutDisplayViewModel by viewModels()
    /**
     * Rebuilt for each cabinet that becomes current; it stays null until one is chosen, and
     * refreshLayout allows for that.
     */
    private var moduleAdapter: ModuleMSCAdapter? = null
    private var onBackPressedCallback: OnBackPressedCallback? = null

    private var tooltip: SimpleTooltip? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Clears any fixed orientation on the activity so this screen follows the device;
        // marginForNormal and the tooltip read the resulting orientation.
        requireActivity().requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSboxLayoutDisplayBinding.bind(view)
        // Runs before the init steps because initViews already asks the view model about the
        // selection.
        viewModel.initData()

        initViews()
        initObservers()
        initListeners()
        layoutCabinet()
    }


    private fun layoutCabinet() {
        // A grid is built up front only if the view model already has a current cabinet; otherwise
        // the user must press one first.
        viewModel.getCabinetItem()?.let {
            initModuleAdapter(it)
        }
        val listSbox = viewModel.listSbox
        binding.layoutCabinetGroupZoom.setData(
            listSbox,
            viewModel.getCabinetItem(),
            object : MultiSboxView.MultiSboxListener {
                // Makes the pressed cabinet current, rebuilds its grid and syncs the cabinet
                // checkbox before deciding whether this press was on the cabinet's own checkbox.
                override fun onPress(c: CCabinet, isPressCheckBox: Boolean) {
                    viewModel.setCabinetItem(c)
                    initModuleAdapter(c)
                    viewModel.setCheckedAllModulesInCabinet(
                        viewModel.isAllModuleInCabinetSelected()
                    )
                    binding.checkboxAllModulesInCabinet.isEnabled = true
                    binding.guideMessage.gone()
                    binding.recyclerviewModuleSmc.visible()
                    if (isPressCheckBox && moduleAdapter != null) {
                        // Inverts the cabinet checkbox: if it reads checked (all modules
                        // selected), every module in the cabinet is cleared; otherwise all of them
                        // are selected. The radios, master checkbox and start button are then
                        // recomputed in that order.
                        viewModel.checkAllModulesInCabinet(!binding.checkboxAllModulesInCabinet.isChecked)
                        enableCheckBoxCC(!viewModel.isAllModuleUnSelected())
                        viewModel.checkAllModuleSelected()
                        viewModel.checkEnableNextButton()
                        refreshLayout()
                    } else {
                        // A plain press changes no selection, so a redraw is enough and no adapter
                        // refresh or layout pass is needed.
                        binding.layoutCabinetGroupZoom.invalidate()
                    }
                }
            })
    }

    private fun initViews() {
        // Bound to viewLifecycleOwner; system back does the same navigateUp as the toolbar icon.
        onBackPressedCallback =
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                findNavController().navigateUp()
            }

        binding.apply {
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            toolbar.inflateMenu(R.menu.menu_smc_screen)
            toolbar.menu.findItem(R.id.item_info).isVisible = true

            zoomLayout.visible()
            // CalibrationDataStore.isInitCC outlives this fragment. The rgMode listener is
            // attached only later, so restoring the radio here does not write the value back.
            if (CalibrationDataStore.isInitCC) rbInitCC.isChecked = true
            else rbReadCC.isChecked = true
            // The mode radios are usable only while at least one module anywhere is selected.
            enableCheckBoxCC(!viewModel.isAllModuleUnSelected())
            checkboxAll.isChecked = viewModel.isAllModulesSelected()
            checkboxAllModulesInCabinet.isChecked = viewModel.isAllModuleInCabinetSelected()
        }
    }


    private fun initObservers() {
        viewModel.checkAllModules.observe(viewLifecycleOwner) {
            binding.checkboxAll.isChecked = it
        }
        viewModel.checkAllModulesInCabinet.observe(viewLifecycleOwner) {
            binding.checkboxAllModulesInCabinet.isChecked = it
        }
        // A true value disables btStart, and false enables it.
        viewModel.dimButton.observe(viewLifecycleOwner) {
            binding.btStart.apply {
                if (it) disable() else enable()
            }
        }
    }


    private fun initListeners() {
        binding.apply {

            rgMode.setOnCheckedChangeListener { _, checkedId ->
                if (checkedId == rbInitCC.id) {
                    CalibrationDataStore.isInitCC = true
                } else if (checkedId == rbReadCC.id) {
                    CalibrationDataStore.isInitCC = false
                }
            }
            // By the time onClick runs, the CheckBox has already toggled, so isChecked is the new
            // state. When checked, the first cabinet becomes current and its grid is shown, but
            // only if setFirstCabinet returns one. When unchecked, the guide message replaces the
            // grid and the controls are disabled.
            checkboxAll.setOnClickListener {
                if (binding.checkboxAll.isChecked) {
                    binding.layoutCabinetGroupZoom.setDefaultSelected()
                    viewModel.setFirstCabinet()?.let {
                        initModuleAdapter(it)
                        binding.guideMessage.gone()
                        binding.recyclerviewModuleSmc.visible()
                        enableCheckBoxCC(true)
                        viewModel.dimButton(false)
                        binding.checkboxAllModulesInCabinet.isEnabled = true
                    }
                } else {
                    binding.guideMessage.visible()
                    binding.recyclerviewModuleSmc.invisible()
                    binding.layoutCabinetGroupZoom.setDefaultSelected()
                    binding.layoutCabinetGroupZoom.clearFocusState()
                    enableCheckBoxCC(false)
                    viewModel.dimButton(true)
                    binding.checkboxAllModulesInCabinet.isEnabled = false
                }
                // Both branches end by applying the master state to every module in the view
                // model.
                viewModel.checkAllModules(binding.checkboxAll.isChecked)
                refreshLayout()
            }
            checkboxAllModulesInCabinet.setOnClickListener {
                // The cabinet's modules are updated first, so the next button, master checkbox and
                // radios are computed from the new selection.
                viewModel.checkAllModulesInCabinet(checkboxAllModulesInCabinet.isChecked)
                viewModel.checkEnableNextButton()
                viewModel.checkAllModuleSelected()
                enableCheckBoxCC(!viewModel.isAllModuleUnSelected())
                refreshLayout()
            }

            // Every menu click is consumed; only item_info has an action.
            toolbar.setOnMenuItemClickListener { item: MenuItem? ->
                if (item!!.itemId == R.id.item_info) {
                    showGuide()
                }
                return@setOnMenuItemClickListener true
            }
            btStart.setOnClickListener {
                // Marks this as a fresh run, not a retry, before the calibration screen opens.
                CalibrationDataStore.isRetry = false
                findNavController()
                    .navigate(R.id.action_fragment_multi_sbox_layout_display_to_fragment_calibration_sbox)

            }
        }
    }

    private fun refreshLayout() {
        // A single checkbox can change many modules at once, so every grid cell is rebound.
        moduleAdapter?.notifyDataSetChanged()
        binding.layoutCabinetGroupZoom.requestLayout()
    }

    override fun onDestroyView() {
        // The tooltip is closed and the back callback removed before the view goes away.
        dismissTooltip()
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
        super.onDestroyView()
    }


    @SuppressLint("InflateParams")
    private fun showGuide() {
        // Closes any open tooltip first, so at most one is shown.
        dismissTooltip()
        val builder = SimpleTooltip.Builder(requireContext())
            .anchorView(binding.toolbar.findViewById(R.id.item_info))
            .gravity(Gravity.BOTTOM)
            .dismissOnOutsideTouch(true).showArrow(false)
            .dismissOnInsideTouch(false)
            .animated(true)
            .animationDuration(2000)
            .animationPadding(SimpleTooltipUtils.pxFromDp(5f))
            .contentView(R.layout.tooltip_guide_mutil_sbox_scan)
            .focusable(true)
            .setOrientation(orientation)
            .onDismissListener(onTooltipDismissListener)
            .onShowListener(onTooltipShowListener)

        val tooltip = builder
            .setGuideContent(getString(R.string.multi_layout_scan_tips_cc))
            .build()
        tooltip.findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
            if (tooltip.isShowing) {
                tooltip.dismiss()
            }
        }
        tooltip.show()
        // Kept so dismissTooltip and onSaveInstanceState can reach the tooltip that is showing.
        this.tooltip = tooltip
    }

    private val orientation: Int
        get() = resources.configuration.orientation

    private fun dismissTooltip() {
        tooltip?.let {
            it.dismiss()
            tooltip = null
        }
    }

    private val onTooltipDismissListener: SimpleTooltip.OnDismissListener =
        object : SimpleTooltip.OnDismissListener {
            override fun onDismiss(tooltip: SimpleTooltip) {

            }
        }

    private val onTooltipShowListener: SimpleTooltip.OnShowListener =
        object : SimpleTooltip.OnShowListener {
            override fun onShow(tooltip: SimpleTooltip) {

            }
        }

    private fun initModuleAdapter(cabinet: CCabinet) {
        Log.d(TAG, "initModuleAdapter " + cabinet.modules.size)
        // Each time the adapter calls back, the cabinet checkbox is synced. If the cabinet now has
        // no selected module, both checkboxes are cleared. The radios and master checkbox are then
        // recomputed over all modules. The next button and cabinet view are refreshed only when
        // isHadAModuleSInCabinetSelected is false or isHadOneModuleSInCabinetSelected is true.
        moduleAdapter = ModuleMSCAdapter(cabinet) {

            viewModel.setCheckedAllModulesInCabinet(viewModel.isAllModuleInCabinetSelected())
            if (viewModel.isAllModuleInCabinetUnSelected()) {
                viewModel.setCheckedAllModulesInCabinet(false)
                viewModel.setCheckedAllModules(false)
                enableCheckBoxCC(false)
            }
            enableCheckBoxCC(!viewModel.isAllModuleUnSelected())
            viewModel.setCheckedAllModules(viewModel.isAllModulesSelected())
            if(!viewModel.isHadAModuleSInCabinetSelected() ||
                viewModel.isHadOneModuleSInCabinetSelected())
            {
                viewModel.checkEnableNextButton()
                binding.layoutCabinetGroupZoom.requestLayout()
            }

        }

        // productInfo!! throws if the cabinet has none. moduleColumn values 1 to 3 use the normal
        // margins, 4 uses marginFor4x12, and any other value uses marginFor8x6. The same value is
        // the grid's span count; for example, 4 gives a four-column grid. GridLayoutManager
        // rejects span counts below 1.
        cabinet.productInfo!!.let { productInfo ->
            // Grid margins depend on the number of module columns
            when (productInfo.moduleColumn) {
                1,
                2,
                3,
                -> {
                    marginForNormal()
                }

                4 -> {
                    marginFor4x12()
                }

                else -> {
                    marginFor8x6()
                }
            }

            binding.recyclerviewModuleSmc.apply {
                layoutManager = GridLayoutManager(
                    context,
                    productInfo.moduleColumn
                )
                adapter = moduleAdapter
            }
        }

    }

    /**
     * dimen_20dp is passed as the first and third arguments, and dimen_10dp as the second and
     * fourth.
     */
    private fun marginFor4x12() {
        binding.recyclerviewModuleSmc.setMargin(
            resources.getDimensionPixelOffset(R.dimen.dimen_20dp),
            resources.getDimensionPixelOffset(R.dimen.dimen_10dp),
            resources.getDimensionPixelOffset(R.dimen.dimen_20dp),
            resources.getDimensionPixelOffset(R.dimen.dimen_10dp)
        )
    }

    /**
     * The same dp_4 margin is used on all four sides.
     */
    private fun marginFor8x6() {
        binding.recyclerviewModuleSmc.setMargin(
            resources.getDimensionPixelOffset(R.dimen.dp_4),
            resources.getDimensionPixelOffset(R.dimen.dp_4),
            resources.getDimensionPixelOffset(R.dimen.dp_4),
            resources.getDimensionPixelOffset(R.dimen.dp_4)
        )
    }

    /**
     * Both mode radios are always enabled or disabled together.
     */
    private fun enableCheckBoxCC(b: Boolean) {
        binding.rbInitCC.isEnabled = b
        binding.rbReadCC.isEnabled = b
    }

    /**
     * Margins are chosen once, when the grid is built. Landscape uses dp_68/dp_2, and portrait
     * uses dp_108/dimen_20dp.
     */
    private fun marginForNormal() {
        if (isLandScape()) {
            binding.recyclerviewModuleSmc.setMargin(
                resources.getDimensionPixelOffset(R.dimen.dp_68),
                resources.getDimensionPixelOffset(R.dimen.dp_2),
                resources.getDimensionPixelOffset(R.dimen.dp_68),
                resources.getDimensionPixelOffset(R.dimen.dp_2),
            )
        } else {
            binding.recyclerviewModuleSmc.setMargin(
                resources.getDimensionPixelOffset(R.dimen.dp_108),
                resources.getDimensionPixelOffset(R.dimen.dimen_20dp),
                resources.getDimensionPixelOffset(R.dimen.dp_108),
                resources.getDimensionPixelOffset(R.dimen.dimen_20dp)
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves whether the guide is currently visible, so onViewStateRestored can open it again
        // after recreation.
        outState.putBoolean(IS_SHOWING_TOOLTIP, tooltip != null && tooltip!!.isShowing)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null &&
            savedInstanceState.getBoolean(IS_SHOWING_TOOLTIP, false)
        ) {
            // Safe to show here because onViewCreated has already set up binding and the toolbar.
            showGuide()
        }
    }

    private fun isLandScape(): Boolean {
        val config = resources.configuration
        // A null configuration counts as portrait.
        return config != null && config.orientation == ORIENTATION_LANDSCAPE
    }

    companion object {
        private const val TAG = "SboxLayoutDisplayFragment"
        private const val IS_SHOWING_TOOLTIP = "IS_SHOWING_TOOLTIP"
    }
}
