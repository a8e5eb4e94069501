/*
 * Shows the "LED Picture Size" parameter group as a list, lets the user edit entries through
 * bottom-sheet dialogs, and sends the result to the device. After the view is bound, getData marks
 * the master as loading and asks the view model to load. Its callback sets current values and
 * builds the adapter, so anything that touches paramAdapter before then hits an uninitialized
 * lateinit. Edits go from the adapter through settingsCallback into onFunctionClick. The dialog
 * callbacks then refresh the affected rows and recheck the OK button. The right button sends the
 * data and navigates back.
 */
package com.samsung.android.mobilelsm.ui.ledpicturesize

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
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.FragmentLedPictureSizeBinding
import com.samsung.android.mobilelsm.listener.SettingsListener
import com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter
import com.samsung.android.mobilelsm.ui.master.MasterViewModel
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.ext.initAdapterWithoutAnimate
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LedPictureSizeFragment : Fragment(R.layout.fragment_led_picture_size) {
    private lateinit var binding: FragmentLedPictureSizeBinding

    /**
     * Scoped to this fragment, so its state lives and dies with this screen.
     */
    private val viewModel: LEDPictureSizeViewModel by viewModels()

    /* UI properties */
    lateinit var applyingDialog: BottomSheetDialog
    private lateinit var paramAdapter: ParamAdapter
    /**
     * Owned by the master fragment rather than this one, so the loading state set here is seen by
     * the master screen.
     */
    private val masterViewModel: MasterViewModel by viewModels(ownerProducer = { getMasterFragment() })
    /* End */

    // read from the "LED Picture Size" argument; picks the nav controller used by backFragment
    private var insideMasterNav = true

    /**
     * Item clicks use only the type and param, and the group name and positions are dropped.
     * Button events pass the index straight on.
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

    fun onChangeSbox(sbox: Sbox) {
        Log.d(TAG, "onChangeSbox: ${sbox.ip}")
        viewModel.apply {
            // distinctBy keeps the first param of each name, then a stable sort by sequence runs.
            // For example, A(seq 2), B(seq 1), A(seq 3) becomes A(2), B(1), then B, A.
            listLedPictureSize = MdcDataStore.listParam.getParamOfGroup("LED Picture Size")
                .distinctBy { it.name }
                .sortedBy { it.sequence }
                .toMutableList()
            resetData {
                viewModel.setCurrentValue()
                // The list is replaced wholesale, so every row is rebound.
                paramAdapter.setItems(listLedPictureSize)
                paramAdapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        private val TAG = LedPictureSizeFragment::class.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLedPictureSizeBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@LedPictureSizeFragment
            vm = viewModel
        }
        initView()
        getData()
    }

    private fun getData() {
        // A missing argument bundle gives false, which overrides the field's initial true.
        insideMasterNav = arguments?.getBoolean("LED Picture Size") ?: false
        masterViewModel.setLoadingState(State.LOADING)
        // The adapter is only created in this callback, after the view model has its list and
        // current values.
        viewModel.initData {
            viewModel.setCurrentValue()
            setupRecyclerView()
            masterViewModel.setLoadingState(State.DONE)
        }
    }

    private fun initView() {
        // Created once per view and reused by both send paths, so show and dismiss always act on
        // the same sheet.
        applyingDialog = DialogHandler.getBottomSheetDialog(requireContext())
        getMasterFragment().apply {
            setupToolbar(
                title = resources.getString(R.string.LFD_SID_SIGNAGE_LED_PICTURE_SIZE_ABBR_14)
            )
            showToolBar(true)
            showStatusBar(true)
        }
    }

    private fun setupRecyclerView() {
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        val dividerItemDecoration = drawable?.let { DividerItemForParamDecorator(it) }
        paramAdapter = ParamAdapter(
            listItem = viewModel.listLedPictureSize,
            settingsCallback = settingsCallback
        )
        binding.functionList.initAdapterWithoutAnimate(paramAdapter, dividerItemDecoration)
    }

    fun onClickEvent(view: View) {
        when (view) {
            binding.layoutBottom.btnRight -> {
                // When the comparison is false, data is sent at once. When it is true, the
                // two-button dialog asks first and data is sent only on confirm.
                if (!viewModel.isEqualDataOutputResolution()) {
                    applyingDialog.show()
                    viewModel.sendData {
                        // Dismissal and navigation are posted to the main dispatcher, so they run
                        // on the UI thread whichever thread sendData calls back on.
                        lifecycleScope.launch(Dispatchers.Main) {
                            applyingDialog.dismiss()
                            backFragment()
                        }
                    }
                } else
                    showAlertDialog()
            }
        }
    }

    fun backFragment() {
        Log.d(TAG, "backFragment --> from home = $insideMasterNav")
        // True means this screen sits in its own nav graph, so its own controller pops it.
        // Otherwise the master's controller is used.
        if (insideMasterNav) {
            findNavController().navigateUp()
        } else {
            findNavFromMaster().navigateUp()
        }
    }

    private fun onFunctionClick(type: Int, param: Param) {
        when (type) {
            // Only types 6 and 5 open a dialog, and any other type does nothing. Type 6 refreshes
            // just the edited row, while type 5 also refreshes related rows.
            6 -> BottomSheetDialogHandler.showDoubleSpinDialog(
                manager = childFragmentManager,
                param = param,
                callback = ::refreshDataParamItem
            )

            5 -> BottomSheetDialogHandler.showSubListDialog(
                manager = childFragmentManager,
                param = param,
                callback = ::refreshDataRelativeParam
            )
        }
    }

    /* Get the list of relativeParam position then notify for those elements */
    private fun refreshDataRelativeParam(param: Param) {
        val list = viewModel.getListRelativeParamPos(param)
        list.forEach { i: Int ->
            Log.d(TAG, "updateSpecificIndexOfList: relativeParamPos = $i")
            paramAdapter.notifyItemChanged(i)
        }
        // Related rows are notified first, then the edited row and the OK button state.
        refreshDataParamItem(param)
    }

    private fun refreshDataParamItem(param: Param) {
        // -1 means the param is not in the list, so no row is notified.
        viewModel.getPositionItem(param).also { if (it != -1) paramAdapter.notifyItemChanged(it) }
        // Every edit rechecks whether the OK button should be enabled.
        viewModel.checkStatusButtonOk()
    }

    private fun showAlertDialog() {
        DialogHandler.showTwoButtonDialog(
            context = requireContext(),
            title = resources.getString(R.string.COM_SID_SIGNAGE_LED_SET_MODE_DEVICE_MUST_RESTARTED_COM_SID_LEDSIGNAGE_UHD_COLOR_SETTINGS_TURN_OFF_MODE),
            content = resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE)
        ) { isConfirmed ->
            if (isConfirmed) {
                applyingDialog.show()
                viewModel.sendData {
                    lifecycleScope.launch(Dispatchers.Main) {
                        applyingDialog.dismiss()
                        backFragment()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on fragment destruction, not view destruction, so param values survive a view
        // recreation but are reset when the screen is finally left.
        viewModel.resetValueForParams()
    }
}
