/*
 * Shows a list of Sbox entries in a RecyclerView, lets the user select them one by one or all at
 * once, and hands the choice to the view model when OK is pressed. onViewCreated binds the view,
 * reads the navigation flag, builds the adapter from the view model's current list and then
 * observes that list, so initView must run before initObserver. Row changes come back through
 * onChangeStatusSbox, and the view model decides whether one row or the whole list is redrawn. A
 * bottom-sheet dialog stays up while the OK action runs, until its completion callback fires.
 */
package com.samsung.android.mobilelsm.ui.multilink

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.model.device.CabinetGroup
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.FragmentMultiLinkHDRBinding
import com.samsung.android.mobilelsm.ui.multilink.adapter.ChooseSboxMultiLinkAdapter
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler

class MultiLinkHDRFragment : Fragment(R.layout.fragment_multi_link_h_d_r) {
    companion object {
        private val TAG = MultiLinkHDRFragment::class.simpleName
    }

    private val viewModel: MultiLinkHDRViewModel by viewModels()
    private lateinit var binding: FragmentMultiLinkHDRBinding
    private lateinit var applyingDialog: BottomSheetDialog // Dialog when change setting
    /**
     * Chooses the navigation controller used by handleBackPress; it stays false when no arguments
     * were passed.
     */
    private var insideMasterNav = false
    private lateinit var sboxAdapter: ChooseSboxMultiLinkAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMultiLinkHDRBinding.bind(view)
        getDataFromNavigator()
        initView()
        initObserver()
        initListener()
    }

    private fun getDataFromNavigator() {
        insideMasterNav = arguments?.getBoolean("Multi-Link HDR Settings") ?: false
    }
    fun onChangeSbox(sbox: Sbox) {
        viewModel.onChangeSbox()
        sboxAdapter.notifyDataSetChanged()
    }

    fun onChangeCabinetGroup(
        cabinetGroup: CabinetGroup,
        sbox: Sbox,
        isChangeSbox: Boolean
    ) {
        // Leaves the shared store holding exactly one group, the one just chosen.
        MdcDataStore.listIpCabinetGroup.run {
            clear()
            add(cabinetGroup)
        }
        // The Sbox list is reloaded and redrawn only when the Sbox itself changed, not just the
        // group.
        if (isChangeSbox)  {
            viewModel.onChangeSbox()
            sboxAdapter.notifyDataSetChanged()
        }
    }

    private fun initListener() {
        binding.chbAll.setOnClickListener {
            viewModel.onClickSelectedAll().let {
                sboxAdapter.setStatusForSbox(it)
            }
            // Kotlin's all returns true on an empty list, so with no Sbox entries the select-all
            // box is set checked, while a null list value gives false.
            val flag = viewModel.listSbox.value?.all { it.isSelected } ?: false
            viewModel.setAllChecked(flag)
        }

        binding.btnOk.setOnClickListener {
            applyingDialog.show()
            viewModel.onButtonOkClick {
                // The callback can arrive after the fragment is detached or its view destroyed,
                // and findNavController would then throw, so those cases are dropped.
                if (!isAdded || view == null) return@onButtonOkClick
                applyingDialog.dismiss()
                findNavController().navigateUp()
                Log.d(TAG, "initListener: onDone")
            }
        }
    }

    fun handleBackPress() {
        if (insideMasterNav) findNavController().navigateUp()
        else findNavFromMaster().navigateUp()
    }

    private val listSboxObserver = Observer<List<Sbox>> {
        sboxAdapter.setItems(it)
    }

    /**
     * Bound to the view lifecycle, so the observer stops with the view and is registered again,
     * and gets the current list, when the view is recreated.
     */
    private fun initObserver() {
        viewModel.listSbox.observe(
            viewLifecycleOwner,
            listSboxObserver
        )
    }


    private fun initView() {
        viewModel.setIsRunning(true)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        viewModel.initDataList()
        viewModel.setIsRunning(false)
        
        // SBox recycle view
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let { drawable ->
            val divider = DividerItemForParamDecorator(drawable, 6)
            binding.rcvSbox.run {
                // Avoids stacking a second divider when the view is set up again on a RecyclerView
                // that already has one.
                if (itemDecorationCount == 0) {
                    addItemDecoration(divider)
                }
                val adapter =
                    ChooseSboxMultiLinkAdapter(
                        viewModel.listSbox.value!!,
                        ::onChangeStatusSbox
                    )
                this.adapter = adapter
                sboxAdapter = adapter
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }
        }

        getMasterFragment().apply {
            setupToolbar(title = resources.getString(R.string.LFD_SID_PCSW_MULTILINK_HDR_SETTINGS))
            showToolBar(show = true)
            showStatusBar(show = true)
        }

        // Created here, before initListener, so the OK handler always finds it initialised.
        applyingDialog = DialogHandler.getBottomSheetDialog(requireContext())
    }

    /**
     * Called by the adapter after a row's selection changes, with the change count and the row
     * position.
     */
    internal fun onChangeStatusSbox(updateCount: Int, position: Int) {
        viewModel.run {
            val flag = listSbox.value?.all { it.isSelected }?: false
            setAllChecked(flag)
            // A true result redraws every row, false redraws only the row at position, and null
            // redraws nothing.
            handleWhenChangeStatusSbox(
                changeCount = updateCount,
                position = position
            )?.let {
                if (it) sboxAdapter.notifyDataSetChanged()
                else sboxAdapter.notifyItemChanged(position)
            }
        }
    }
}
