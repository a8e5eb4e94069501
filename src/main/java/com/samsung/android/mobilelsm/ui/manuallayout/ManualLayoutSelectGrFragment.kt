/*
 * Lists the cabinet groups of the sbox marked as selected in the activity-scoped
 * NewDisplayViewModel and lets the user pick one for manual layout setting. On first display it
 * defaults the current group to the sbox's first group and records the sbox in MdcDataStore. A
 * pick is stored both in MdcDataStore and in the fragment-scoped view model. Navigation then goes
 * either to the set-layout screen or, through the popup menu, to the connection editor. The
 * binding must exist before initView and initListener run.
 */
package com.samsung.android.mobilelsm.ui.manuallayout

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.databinding.FragmentManualLayoutSelectGrBinding
import com.samsung.android.mobilelsm.ui.dashboard.listener.MenuCallback
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import com.samsung.android.mobilelsm.ui.newdisplay.step3.adapter.SettingCabinetGroupAdapter
import com.samsung.android.mobilelsm.utils.ext.setOnSingleClickListener
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.view.PopupMenu

class ManualLayoutSelectGrFragment : Fragment(R.layout.fragment_manual_layout_select_gr) {

    private var _binding: FragmentManualLayoutSelectGrBinding? = null
    /**
     * Throws if read before onViewCreated assigns the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private val mViewModel: ManualLayoutSelectGrViewModel by viewModels()
    private val mNewDisplayViewModel: NewDisplayViewModel by activityViewModels()
    private lateinit var groupCabinetAdapter: SettingCabinetGroupAdapter

    /**
     * The menu's edit-connection item opens the master fragment with a flag marking that it came
     * from manual layout setting.
     */
    private val menuCallback = object : MenuCallback {
        override fun onEditConnection() {
            directTo(
                R.id.action_selectGrFragment_to_masterFragment,
                bundleOf(
                    "fragmentName" to getString(R.string.COM_LFD_EDIT_CONNECTION),
                    "ManualLayoutSetting" to true
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: Entry")
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentManualLayoutSelectGrBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            vm = mViewModel
        }

        initView()
        initListener()
    }

    private fun initListener() {
        // Initialize Toolbar
        binding.layoutToolbar.findViewById<View>(R.id.btnMenu).setOnSingleClickListener {
            openMenu()
        }
        binding.layoutToolbar.findViewById<AppCompatImageView>(R.id.imgBack)
            .setOnClickListener {
                onBackPress()
            }
        binding.tvNext.setOnClickListener {
            directTo(R.id.action_selectGrFragment_to_manualSetLayoutFragment)
        }
        // Tied to viewLifecycleOwner, so the callback is dropped with the view; system back then
        // behaves like the toolbar back arrow.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            handleBackPress()
        }
    }

    private fun openMenu() {
        PopupMenu.showManualSetLayoutPopupMenu(requireView(), false, menuCallback)
    }

    private fun handleBackPress() {
        onBackPress()
    }


    private fun onBackPress() {
        findNavController().navigateUp()
    }

    private fun initView() {
        // The view model keeps its own copy of the list, but the sbox entries are the same objects
        // as in the activity-scoped view model.
        mViewModel.setListSboxData(mNewDisplayViewModel._listSbox)
        // The flag lives in the fragment-scoped view model, so when the view is recreated on
        // return from the back stack, the defaults are not applied again and the user's earlier
        // pick is kept. Both first calls throw if no sbox is selected or it has no cabinet groups.
        if (!mViewModel.hasInitializedData) {
            mViewModel.setCurrentCabinetGroup(
                mNewDisplayViewModel._listSbox.first { it.isSelected }.cabinetGroups.first().ip)
            MdcDataStore.setSelectedSbox(mNewDisplayViewModel._listSbox.first { it.isSelected })
            mViewModel.hasInitializedData = true
        }
        binding.layoutToolbar.findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.LFD_SID_B2BMO_CBAUG_MANUAL_LAYOUT_SETTING)
        binding.layoutToolbar.findViewById<View>(R.id.btnMenu).visible()

        binding.tvSelectGrGuide.text = getString(
            R.string.select_cabinet_gr_guide, mNewDisplayViewModel._listSbox.first { it.isSelected }.name
        )
        // Either of the two model types counts as an RGB controller for the adapter.
        val isRgbController =
            mNewDisplayViewModel._listSbox.first { it.isSelected }.modelType == ModelType.IP_8K || mNewDisplayViewModel._listSbox.first { it.isSelected }.modelType == ModelType.IP_4K_PILLAR
        // Only groups with a valid IP address are shown.
        val listCabinetGroup =
            mNewDisplayViewModel._listSbox.first { it.isSelected }.cabinetGroups.filter { it.isValidIPAddress() }
        groupCabinetAdapter = SettingCabinetGroupAdapter(
            isRgbController,
            listCabinetGroup
        ) {
            // Tapping a group records it globally and by IP in the view model, then rebinds every
            // row.
            MdcDataStore.setSelectedCabinetGroup(it)
            mViewModel.setCurrentCabinetGroup(it.ip)
            groupCabinetAdapter.notifyDataSetChanged()
        }
        binding.rcvCabinetGroups.adapter = groupCabinetAdapter
        // Next is enabled only if at least one group has a valid IP; for example, a sbox whose
        // groups all have invalid IPs gives false. postValue applies the value asynchronously on
        // the main thread.
        mViewModel.enableNext.postValue(mNewDisplayViewModel._listSbox.first { it.isSelected }.cabinetGroups.any { it.isValidIPAddress() })

    }

    companion object {
        private val TAG = ManualLayoutSelectGrFragment::class.simpleName
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view hierarchy while the fragment instance
        // lives on.
        _binding = null
    }

    private fun directTo(id: Int, bundle: Bundle? = null) {
        findNavController().navigate(
            id, bundle
        )
    }
}
