/*
 * Shows message display settings as a list of parameters and sends a tapped parameter through the
 * view model while a bottom sheet dialog is shown. onViewCreated binds the layout, registers back
 * handling, sets up the shared toolbar and then asks the view model to load data. The list adapter
 * is built only after that load calls back, and only if the view still exists. Back navigation
 * goes up either this fragment's nav controller or the master's, chosen by a boolean argument.
 */
package com.samsung.android.mobilelsm.ui.messagedisplay

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.databinding.FragmentMessageDisplayBinding
import com.samsung.android.mobilelsm.listener.SettingsListener
import com.samsung.android.mobilelsm.ui.common.adapter.ParamAdapter
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.ext.initAdapterWithoutAnimate
import com.samsung.android.mobilelsm.utils.view.customview.DividerItemForParamDecorator
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler

class MessageDisplayFragment : Fragment(R.layout.fragment_message_display) {
    private val viewModel: MessageDisplayViewModel by viewModels()

    private lateinit var binding: FragmentMessageDisplayBinding
    private lateinit var paramAdapter: ParamAdapter
    /**
     * Created lazily on the first tap, so requireContext is called only while attached, and the
     * one dialog is reused for every send.
     */
    private val applyingDialog: BottomSheetDialog by lazy {
        DialogHandler.getBottomSheetDialog(requireContext())
    }
    private var insideMasterNav = true

    private val settingsCallback = object : SettingsListener {
        override fun onButtonClickEvent(item: Param, position: Int) {
            applyingDialog.show()
            // The dialog stays up until sendData runs this callback.
            viewModel.sendData(item, position) {
                applyingDialog.dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentMessageDisplayBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        initOnBackPressed()
        initViews()
        getData()
    }

    private fun initViews() {
        getMasterFragment().apply {
            setupToolbar(title = this.resources.getString(R.string.message_display))
            showToolBar(true)
            showStatusBar(true)
        }
    }

    private fun initOnBackPressed() = requireActivity().onBackPressedDispatcher.apply {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backFragment()
            }
        })
    }

    fun backFragment() {
        Log.d(TAG, "backFragment --> from home = $insideMasterNav")
        // The flag is true by default, but getData overwrites it before any back press can reach
        // here.
        if (insideMasterNav) {
            findNavController().navigateUp()
        } else {
            findNavFromMaster().navigateUp()
        }
    }

    /**
     * Reloads the data and builds a new adapter, the same way getData does, without rereading the
     * arguments.
     */
    fun changeDevice() {
        viewModel.initData {
            // The load can finish after the view is gone, when binding would point at a destroyed
            // layout.
            if (view != null) setUpRecyclerview()
        }
    }

    private fun getData() {
        // Missing arguments or a missing key give false, which sends back navigation through the
        // master's controller.
        insideMasterNav = arguments?.getBoolean("Message Display") ?: false
        viewModel.initData {
            if (view != null) setUpRecyclerview()
        }
    }

    private fun setUpRecyclerview() {
        val decorator = ContextCompat.getDrawable(requireContext(), R.drawable.divider)
            ?.let { DividerItemForParamDecorator(it) }

        // A fresh adapter is built on every load and wraps the view model's list directly.
        paramAdapter = ParamAdapter(
            viewModel.listMessageDisplay,
            settingsCallback = settingsCallback,
            adjustFavorite = false
        )

        binding.rcvMessageDisplay.initAdapterWithoutAnimate(paramAdapter, decorator)
    }

    companion object {
        private val TAG: String = MessageDisplayFragment::class.java.name
    }
}
