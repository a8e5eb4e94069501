/*
 * Shows the cabinets and modules of the selected sbox so the user can pick which to process, then
 * saves the parameters to a JSON file and moves to the next step. The view model holds all
 * selection state, and the fragment only mirrors it: checkboxes and cabinet taps call view-model
 * setters, then redraw the grid and cabinet layout. LiveData observers drive the loading dialog,
 * the error dialog and the start button. Going back from landscape sets the exits flag and rotates
 * the screen, and the recreated fragment's onCreate then finishes the back navigation. Whether the
 * tooltip is showing is kept in the view model so it can be shown again after recreation.
 */
package com.samsung.android.mobilelsm.ui.smcSelection.smcStep

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Matrix
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.data.model.device.Cabinet
import com.samsung.android.mobilelsm.data.model.device.CabinetDetailView
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.FragmentNewSmcBinding
import com.samsung.android.mobilelsm.listener.LayoutViewCallback
import com.samsung.android.mobilelsm.ui.smcSelection.customView.LayoutCabinetViewSMC
import com.samsung.android.mobilelsm.ui.smcSelection.smcStep.adapter.ModuleSMCAdapter
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.binding.ViewBinding
import com.samsung.android.mobilelsm.utils.converter.gson.GsonConverter
import com.samsung.android.mobilelsm.utils.ext.changeRotation
import com.samsung.android.mobilelsm.utils.ext.disable
import com.samsung.android.mobilelsm.utils.ext.enable
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.invisible
import com.samsung.android.mobilelsm.utils.ext.setMargin
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.permission.Permission
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltip
import com.samsung.android.mobilelsm.utils.tooltip.SimpleTooltipUtils
import com.samsung.android.mobilelsm.utils.view.PopupMenu
import com.otaliastudios.zoom.ZoomEngine
import com.samsung.android.mobilelsm.utils.view.customview.zoomlayout.ZoomLayout
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vd.samsung.mce.Log

class SMCFragment : Fragment(R.layout.fragment_new_smc) {

    /**
     * Set in onViewCreated; binding throws if read before that, so every view access must happen
     * after the view exists.
     */
    private var _binding: FragmentNewSmcBinding? = null
    private val binding get() = _binding!!
    /**
     * Replaced each time initModuleAdapter runs and null until a cabinet is chosen, which is why
     * refreshLayout uses a safe call.
     */
    private var moduleAdapter: ModuleSMCAdapter? = null

    /**
     * Fragment-scoped, so it outlives configuration changes; the exits flag and tooltip flag
     * depend on this to survive rotation.
     */
    internal val viewModel: SMCViewModel by viewModels()
    private var onBackPressedCallback: OnBackPressedCallback? = null
    /**
     * Created in onCreate, then dismissed and nulled in onDestroyView; onViewCreated creates it
     * again when the view returns without a new onCreate.
     */
    private var dialog: Dialog? = null
    private var tooltip: SimpleTooltip? = null

    companion object {
        internal const val TAG = "SMCFragment"
    }

    /**
     * An exits value of true means handleBackButton rotated the screen from landscape. The flag is
     * cleared before navigating up so the pending back runs once after recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.exits.value == true) {
            viewModel.setExits(false)
            findNavController().navigateUp()
        }
        dialog = PopupMenu.createLoadingDialog(requireContext())
        Log.initLogFile()
    }

    /**
     * Leaving the fragment forces portrait, so later screens never inherit the landscape or locked
     * orientation set here.
     */
    override fun onDetach() {
        super.onDetach()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    /**
     * Removes the back callback and the dialog before the view goes away so neither keeps the old
     * view alive.
     */
    override fun onDestroyView() {
        onBackPressedCallback?.remove()
        onBackPressedCallback = null
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * Anchors the guide under the info menu item and sizes it with the current orientation. The
     * show and dismiss listeners write isTooltipRestoreShowing, so the view model always knows
     * whether a guide is visible.
     */
    private fun initGuide() {
        val builder: SimpleTooltip.Builder = SimpleTooltip.Builder(requireContext())
            .anchorView(binding.toolbar.findViewById(R.id.item_info))
            .gravity(Gravity.BOTTOM)
            .dismissOnOutsideTouch(true)
            .showArrow(false)
            .dismissOnInsideTouch(false)
            .animated(true)
            .animationDuration(2000)
            .animationPadding(SimpleTooltipUtils.pxFromDp(5f))
            .contentView(R.layout.tooltip_guide_mutil_sbox_scan)
            .focusable(true)
            .setOrientation(orientation)
            .onDismissListener(onTooltipDismissListener)
            .onShowListener(onTooltipShowListener)

        val tooltip = builder.setGuideContent(getString(R.string.multi_layout_scan_tips_cc)).build()
        // The close button dismisses only while the tooltip is still showing, so a second tap does
        // nothing.
        tooltip.findViewById<ImageButton>(R.id.btnClose)
            .setOnClickListener { if (tooltip.isShowing) tooltip.dismiss() }
        tooltip.show()
        this.tooltip = tooltip
    }

    private fun showGuide() {
        // Dismissing first keeps at most one guide referenced; otherwise the older one would stay
        // on screen with no handle to close it.
        dismissTooltip()
        initGuide()
    }

    private fun dismissTooltip() {
        tooltip?.let { this.tooltip?.dismiss() }
        tooltip = null
    }

    private fun resumeTooltip() {
        // Runs from onResume, so a guide that was visible when the fragment was recreated is shown
        // again.
        if (viewModel.isTooltipRestoreShowing) showGuide()
    }

    private val orientation: Int
        get() = requireContext().resources.configuration.orientation

    private val onTooltipShowListener =
        SimpleTooltip.OnShowListener { viewModel.isTooltipRestoreShowing = true }

    private val onTooltipDismissListener =
        SimpleTooltip.OnDismissListener { viewModel.isTooltipRestoreShowing = false }

    override fun onResume() {
        super.onResume()
        resumeTooltip()
    }

    /**
     * The binding must be set before the init methods, since they all use it; layoutCabinet comes
     * last because its observer needs the adapter, checkboxes and callbacks ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentNewSmcBinding.bind(view).also {
            it.lifecycleOwner = viewLifecycleOwner
        }
        if (dialog == null) dialog = PopupMenu.createLoadingDialog(requireContext())
        initViews()
        initListeners()
        initObservers()
        Permission.checkPermission(this@SMCFragment)
        layoutCabinet()
    }

    /**
     * Redraws only when showSboxLayout emits true. When selectedSbox.rotation is 2, an IP_4K box
     * with igResolution "1920x2160" gets the high-resolution ratio and a 0.9f constraint percent;
     * any other model resets the ratio. The previously chosen cabinet, if any, gets its module
     * grid rebuilt.
     */
    private fun layoutCabinet() {
        viewModel.showSboxLayout.observe(viewLifecycleOwner) { show ->
            if (show) {
                enableCheckBoxCC(!viewModel.isAllModuleUnSelected())
                if (viewModel.selectedSbox.rotation == 2) {
                    if (viewModel.selectedSbox.modelType == ModelType.IP_4K && viewModel.selectedSbox.igResolution == "1920x2160") {
                        with(ViewBinding) { binding.cheatLayout.changeRatioForHighResIgModeSMC(true) }
                        with(ViewBinding) { binding.cheatLayout.changeLayoutConstraintPercent(0.9f) }
                    } else {
                        with(ViewBinding) { binding.cheatLayout.changeRatioForHighResIgModeSMC(false) }
                    }
                }
                updateZoomLayout(binding.layoutCabinet, binding.zoomLayout, viewModel.selectedSbox)

                viewModel.cabinetSelected?.let { initModuleAdapter(it) }
            }
        }
    }

    /**
     * The back callback is bound to viewLifecycleOwner so it is removed with the view as well as
     * explicitly in onDestroyView.
     */
    private fun initViews() {
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { handleBackButton() }

        // scrollview is nullable, so this runs only for layouts that have one. While the zoom
        // engine updates, the scroll view may not steal the gesture; the view releases it again
        // when the engine goes idle.
        binding.scrollview?.let { scrView ->
            binding.zoomLayout.engine.addListener(object : ZoomEngine.Listener {
                override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
                    scrView.requestDisallowInterceptTouchEvent(true)
                }

                override fun onIdle(engine: ZoomEngine) {
                    scrView.requestDisallowInterceptTouchEvent(false)
                }
            })
        }

        binding.toolbar.apply {
            inflateMenu(R.menu.menu_smc_screen)
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_24)
            menu.findItem(R.id.item_info).isVisible = true
            setNavigationOnClickListener { handleBackButton() }
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.item_info -> showGuide()
                }
                true
            }
        }
        // Restores both checkboxes from the view model, because a recreated view starts unchecked.
        binding.checkboxAll.isChecked = viewModel.isAllModulesSelected()
        binding.checkboxAllModulesInCabinet.isChecked =
            viewModel.isAllModuleInCabinetSelected()
    }

    private fun initModuleAdapter(cabinetItem: Cabinet) {
        // Runs after each module toggle. If no module in the cabinet is checked, both checkboxes
        // are cleared first; the later enableCheckBoxCC call then sets the final enabled state of
        // the CC options from all modules. The next button and layout are rechecked only when none
        // or exactly one module in the cabinet is selected.
        moduleAdapter = ModuleSMCAdapter(cabinetItem) { moduleInfo ->
            // If all modules in cabinet are selected, then check the Checkbox
            with(viewModel) {
                setCheckedAllModulesInCabinet(viewModel.isAllModuleInCabinetSelected())
                if (isAllModuleInCabinetUnSelected()) { // No module in cabinet is checked
                    setCheckedAllModulesInCabinet(false)
                    setCheckedAllModules(false)
                    enableCheckBoxCC(false)
                }
                enableCheckBoxCC(!isAllModuleUnSelected())
                setCheckedAllModules(isAllModulesSelected())
                if (!isHadAModuleSInCabinetSelected() || isHadOneModuleSInCabinetSelected()) {
                    viewModel.checkEnableNextButton()
                    binding.layoutCabinet.requestLayout()
                }
            }
        }
        // The column count is the text before "x" in moduleType.second: "4x12" gives 4 columns
        // with 4x12 margins, and "8x6" gives 8 columns. Counts of 1 to 3 get the wide normal
        // margins, and any other count gets the 8x6 margins. Text that is not a number makes toInt
        // throw NumberFormatException.
        val numberModulePortrait =
            when (val spanCount = cabinetItem.moduleType.second.split("x").first().toInt()) {
                1, 2, 3 -> {
                    // Add padding for the smallest modules
                    marginForNormal()
                    spanCount
                }
                4 -> {
                    marginFor4x12()
                    spanCount
                }
                8 -> {
                    marginFor8x6()
                    spanCount
                }
                else -> {
                    marginFor8x6()
                    spanCount
                }
            }
        // Landscape uses the same column count as portrait.
        val numberModuleLandscape = numberModulePortrait

        binding.recyclerviewModuleSmc.apply {
            layoutManager = GridLayoutManager(context, numberModuleLandscape)
            adapter = moduleAdapter
        }
    }

    private fun marginFor4x12() {
        binding.recyclerviewModuleSmc.setMargin(
            resources.getDimensionPixelOffset(R.dimen.dimen_20dp),
            resources.getDimensionPixelOffset(R.dimen.dimen_10dp),
            resources.getDimensionPixelOffset(R.dimen.dimen_20dp),
            resources.getDimensionPixelOffset(R.dimen.dimen_10dp)
        )
    }

    private fun marginFor8x6() {
        binding.recyclerviewModuleSmc.setMargin(
            resources.getDimensionPixelOffset(R.dimen.dp_4),
            resources.getDimensionPixelOffset(R.dimen.dp_4),
            resources.getDimensionPixelOffset(R.dimen.dp_4),
            resources.getDimensionPixelOffset(R.dimen.dp_4)
        )
    }

    /**
     * Narrow grids of 1 to 3 columns get large side margins so the cells are not stretched;
     * landscape uses dp_68 and portrait uses dp_108.
     */
    private fun marginForNormal() {
        if (isLandScape) {
            binding.recyclerviewModuleSmc.setMargin(
                resources.getDimensionPixelOffset(R.dimen.dp_68),
                resources.getDimensionPixelOffset(R.dimen.dp_2),
                resources.getDimensionPixelOffset(R.dimen.dp_68),
                resources.getDimensionPixelOffset(R.dimen.dp_2)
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

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 5 is handled. Each result is checked on its own: a denied one
        // navigates up, and a granted one initialises the log file again.
        if (requestCode == 5) {
            grantResults.forEach {
                if (it != PackageManager.PERMISSION_GRANTED) findNavController().navigateUp() else Log.initLogFile()
            }
        }
    }

    private fun initObservers() {
        viewModel.checkAllModules.observe(viewLifecycleOwner) {
            binding.checkboxAll.isChecked = it
        }
        viewModel.checkAllModulesInCabinet.observe(viewLifecycleOwner) {
            binding.checkboxAllModulesInCabinet.isChecked = it
        }
        // The loading dialog, and with it the orientation lock, follows the view model's init
        // state; ERROR closes the dialog just as DONE does.
        viewModel.initState.observe(viewLifecycleOwner) {
            when (it) {
                SMCViewModel.InitState.START -> showLoadingDialog()
                SMCViewModel.InitState.DONE -> hideLoadingDialog()
                SMCViewModel.InitState.ERROR -> hideLoadingDialog()
                else -> {}
            }
        }

        // The value is a string resource id. Confirming the dialog runs handleBackButton, so an
        // init error always leaves this screen.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            Log.d(TAG, "errorMessage $it")
            requireActivity().runOnUiThread {
                DialogHandler.showDialogNotify(
                    requireContext(),
                    requireContext().getString(it),
                    getString(R.string.LFD_SID_SSA_CEJAN_SUB_MODULE_CALIBRATION)
                ) {
                    handleBackButton()
                }
            }
        }

        // A true value disables the start button, so the user cannot go on with nothing selected.
        viewModel.dimButton.observe(viewLifecycleOwner){
            Log.d(TAG, "observe dimButton $it")
            if (it) {
                binding.btStart.disable()
            } else {
                binding.btStart.enable()
            }
        }
    }

    /**
     * Both CC mode options are enabled or disabled together; callers pass whether at least one
     * module is selected anywhere.
     */
    private fun enableCheckBoxCC(enable: Boolean) {
        binding.rbInitCc.isEnabled = enable
        binding.rbReadCc.isEnabled = enable
    }

    /**
     * Both calls are needed: the adapter redraws the module cells, and requestLayout redraws the
     * cabinet view whose selection marks depend on the same data.
     */
    private fun refreshLayout() {
        moduleAdapter?.notifyDataSetChanged()
        binding.layoutCabinet.requestLayout()
    }

    private fun updateZoomLayout(
        layoutCabinetGroupZoom: LayoutCabinetViewSMC,
        zoomLayout: ZoomLayout,
        sbox: Sbox,
    ) {
        // With no cabinet selected, the first cabinet of the first group is marked selected so the
        // layout opens with a default. An empty group list or cabinet list leaves it unselected.
        if (sbox.isAllCabinetUnSelected) {
            sbox.cabinetGroups.getOrNull(0)?.let { group ->
                group.listCabinet.takeIf { it.isNotEmpty() }?.first()?.isSelected = true
            }
        }
        setDataGroupDetail(
            layoutCabinetGroupZoom, sbox
        )
    }

    private fun setDataGroupDetail(
        groupDetailView: LayoutCabinetViewSMC,
        sbox: Sbox
    ) {
        groupDetailView.setData(sbox, cabinetViewCallback, isLandScape)
    }

    /**
     * Taps within 300 ms of each other are ignored. The cabinet is looked up by group IP and
     * cabinet ID; if it is not found, the adapter stays as it was, but the guide is still hidden.
     */
    private val cabinetViewCallback = object : LayoutViewCallback {
        override fun onPressed(
            cabinetDetailView: CabinetDetailView,
            sbox: Sbox,
            isPressCheckBox: Boolean
        ) {
            if (Utils.isDebounceClick(300)) return
            val cabinet = viewModel.getCurrentCabinet(
                cabinetDetailView.groupIP,
                cabinetDetailView.cabinetID
            )
            cabinet?.isSelected = true
            cabinet?.let {
                viewModel.cabinetSelected = it
                initModuleAdapter(it)
                viewModel.setCheckedAllModulesInCabinet(viewModel.isAllModuleInCabinetSelected())
                binding.checkboxAllModulesInCabinet.isEnabled = true
            }
            binding.guideMessage.gone()
            binding.recyclerviewModuleSmc.visible()
            // A tap on the cabinet's checkbox sets all of its modules to the opposite of the
            // current cabinet checkbox, then syncs the global checkbox, the CC options, the next
            // button and the redraw. A plain tap only invalidates the cabinet view.
            if (isPressCheckBox && moduleAdapter != null) {
                //Check or uncheck when press on item
                viewModel.checkAllModulesInCabinet(!binding.checkboxAllModulesInCabinet.isChecked)
                enableCheckBoxCC(!viewModel.isAllModuleUnSelected())
                viewModel.checkAllModuleSelected()
                viewModel.checkEnableNextButton()
                refreshLayout()
            } else {
                binding.layoutCabinet.invalidate()
            }
        }
    }

    private fun showLoadingDialog() {
        // Locking the orientation keeps a rotation from recreating the fragment while loading
        // runs; hideLoadingDialog unlocks it with UNSPECIFIED.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        dialog?.show()

    }

    private fun hideLoadingDialog() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        dialog?.dismiss()
    }

    private fun initListeners() {
        // Init CC sets MDC_ModuleRead to false and Read CC sets it to true; any other id leaves
        // the parameter unchanged.
        binding.rgMode.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == binding.rbInitCc.id) {
                viewModel.parameter.MDC_ModuleRead = false
            } else if (checkedId == binding.rbReadCc.id) {
                viewModel.parameter.MDC_ModuleRead = true
            }
        }

        binding.btStart.setOnClickListener {
            handleNext()
        }

        binding.checkboxAll.setOnClickListener {
            // Checking selects the first cabinet, shows its modules and enables CC and start.
            // Unchecking hides the grid, clears focus and dims start. In both cases all modules
            // then follow the checkbox, and the view redraws.
            if (binding.checkboxAll.isChecked) {
                binding.layoutCabinet.setDefaultSelected()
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
                binding.layoutCabinet.setDefaultSelected()
                binding.layoutCabinet.clearFocusState()
                enableCheckBoxCC(false)
                viewModel.dimButton(true)
                binding.checkboxAllModulesInCabinet.isEnabled = false
            }
            viewModel.checkAllModules(binding.checkboxAll.isChecked)
            refreshLayout()
        }

        binding.checkboxAllModulesInCabinet.setOnClickListener {
            // The cabinet checkbox applies its state to every module in the current cabinet, then
            // the next button, global checkbox and CC options are recomputed from the result.
            viewModel.checkAllModulesInCabinet(binding.checkboxAllModulesInCabinet.isChecked)
            viewModel.checkEnableNextButton()
            viewModel.checkAllModuleSelected()
            enableCheckBoxCC(!viewModel.isAllModuleUnSelected())
            refreshLayout()
        }
    }

    internal fun handleBackButton() {
        // In landscape this only records exits and rotates. The actual navigateUp happens in
        // onCreate of the fragment recreated after rotation.
        if (isLandScape) {
            viewModel.setExits(true)
            rotateToPortrait()
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * handleCabinetSelection runs before serialization so the saved JSON reflects the final
     * selection. The file write runs on Dispatchers.IO, and the dialog then closes and navigation
     * follows on the main thread.
     */
    private fun handleNext() {
        lifecycleScope.launch {
            showLoadingDialog()

            viewModel.handleCabinetSelection()
            withContext(Dispatchers.IO) {
                try {
                    val data = with(GsonConverter) { viewModel.parameter.toStringByGson() }
                    // hh is a 12-hour hour field, so names taken twelve hours apart differ only in
                    // the date part.
                    val formatter = SimpleDateFormat("yyMMdd_hhmmss")
                    val date = formatter.format(Date())
                    val filename = "${date}_ssa_param_before.json"
                    val directory = File(
                        Environment.getExternalStorageDirectory(),
                        Environment.DIRECTORY_DOWNLOADS + File.separator + "ssaParam"
                    )
                    // mkdir creates only the last directory and returns false if it already
                    // exists, which is expected on later runs.
                    if (directory.mkdir()) Log.d(TAG, "Directory created")
                    val file = File(
                        Environment.getExternalStorageDirectory(),
                        Environment.DIRECTORY_DOWNLOADS + File.separator + "ssaParam" + File.separator + filename
                    )
                    // createNewFile returns false when a file with that name exists, so a name
                    // collision skips the write instead of overwriting.
                    if (file.createNewFile() && file.exists()) {
                        val outputStream = FileOutputStream(file)
                        outputStream.write(data.toByteArray())
                        outputStream.close()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Module Param load, exception, $e")
                }
            }
            hideLoadingDialog()
            findNavController().navigate(R.id.action_SMCFragment_to_SMCStep2Fragment)
        }
    }

    private fun rotateToPortrait() {
        // Changes the rotation only when not already portrait, so pressing back in portrait never
        // triggers another rotation.
        val configuration = requireContext().resources.configuration ?: return
        if (configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            Log.i(TAG, "change Rotation to LANDSCAPE")
            with(requireActivity()) { changeRotation() }
        }
    }

    /**
     * Read from the current configuration each time, so it reflects the orientation after any
     * recreation.
     */
    private val isLandScape: Boolean
        get() = requireContext().resources.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
}
