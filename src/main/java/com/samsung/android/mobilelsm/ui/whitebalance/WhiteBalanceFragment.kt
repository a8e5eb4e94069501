/*
 * Shows a list of white balance items and forwards each edited value to WhiteBalanceViewModel,
 * which owns the data and its loading state. onViewCreated binds the layout, reads the navigation
 * argument, sets up the list and toolbar, then starts observers. The view model's state is
 * mirrored into the master fragment's MasterViewModel, which drives the shared loading indicator.
 * Data loading is triggered by the view model's isLoadData flag rather than directly by the
 * fragment.
 */
package com.samsung.android.mobilelsm.ui.whitebalance

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentWhiteBalanceBinding
import com.samsung.android.mobilelsm.ui.master.MasterViewModel
import com.samsung.android.mobilelsm.ui.whitebalance.adapter.WhiteBalanceAdapter
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.findNavFromMaster
import com.samsung.android.mobilelsm.utils.ext.getMasterFragment
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.observer.State

class WhiteBalanceFragment : Fragment(R.layout.fragment_white_balance) {

    private val viewModel: WhiteBalanceViewModel by viewModels()
    /**
     * Scoped to the master fragment, so both fragments share one instance and its loading state.
     */
    private val masterViewModel: MasterViewModel by viewModels( { getMasterFragment() } )

    private lateinit var binding: FragmentWhiteBalanceBinding
    private lateinit var adapter: WhiteBalanceAdapter
    /**
     * Decides which navigation controller handleBackPress uses.
     */
    private var insideMasterNav = false

    /**
     * Lazy and uses requireContext, so it is first computed on a reset click while the fragment is
     * attached.
     */
    private val listModelSupportLCDVW by lazy { Utils.getListModelNameWithModelType(requireContext(), 7) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentWhiteBalanceBinding.bind(view).apply {
            fragment = this@WhiteBalanceFragment
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        // The loading state is set before setup; initViews later sets it to DONE, and the state
        // observer then replaces it with the view model's own state.
        masterViewModel.setLoadingState(State.LOADING)
        getDataFromNavigator()
        initViews()
        initObservers()
    }

    private val whiteBalanceItemChangeListener = object :
        WhiteBalanceAdapter.WhiteBalanceItemChangeListener {
        override fun onItemChangeValue(
            item: Triple<String, Int, Int>,
            position: Int,
            newValue: Int
        ) {
            viewModel.onItemChange(item, position, newValue)
        }
    }

    fun getWhiteBalanceValue() {
        viewModel.initData()
    }

    private fun getDataFromNavigator() {
        // A missing argument or bundle leaves this false, so back navigation goes through the
        // master controller.
        insideMasterNav = arguments?.getBoolean("White Balance") ?: false
    }

    private fun initViews() {
        adapter = WhiteBalanceAdapter(whiteBalanceItemChangeListener)
        binding.rcvWhiteBalance.apply {
            layoutManager = LinearLayoutManager(this@WhiteBalanceFragment.context)
            adapter = this@WhiteBalanceFragment.adapter
        }
        // Block touches on the list while the view model is still busy
        binding.rcvWhiteBalance.addOnItemTouchListener(object :
            RecyclerView.SimpleOnItemTouchListener() {
            // Returning true intercepts every touch, so item controls get no events until the
            // state is DONE, including while the state is still null.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) =
                viewModel.state.value != State.DONE
        })
        viewModel
        masterViewModel.setLoadingState(State.DONE)
        getMasterFragment().apply {
            setupToolbar(
                isShowIconBack = true,
                title = resources.getString(R.string.COM_TV_SID_2_POINT)
            )
            showToolBar(true)
            showStatusBar(true)
        }
    }

    private fun initObservers() = with(viewModel) {
        state.observe(viewLifecycleOwner) { masterViewModel.setLoadingState(it) }
        // The flag is reset to false after loading, so the load does not run again when the
        // observer receives the same value later.
        isLoadData.observe(viewLifecycleOwner) {
            if (it) {
                getWhiteBalanceValue()
                setIsLoadData(false)
            }
        }
        listWhiteBalance.observe(viewLifecycleOwner) {
            adapter.setData(it)
            // The reset action is hidden when there are no items to reset.
            if (it.isEmpty()) {
                binding.tvReset.gone()
            } else {
                binding.tvReset.visible()
            }
        }
    }

    fun onClickListener(view: View) {
        when (view) {
            binding.tvReset -> {
                // Passes the model list to the view model's reset.
                viewModel.resetWhiteBalanceValue(listModelSupportLCDVW)
            }
        }
    }

    fun handleBackPress() {
        if (insideMasterNav) findNavController().navigateUp()
        else findNavFromMaster().navigateUp()
    }

    companion object {
        private const val TAG = "WhiteBalanceFragment"
    }
}
