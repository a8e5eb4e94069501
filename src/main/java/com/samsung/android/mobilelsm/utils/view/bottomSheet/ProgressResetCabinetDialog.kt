/*
 * A bottom sheet that shows reset progress as an animated bar, reading from the
 * ResetCabinetViewModel of its parent fragment. After the view is inflated, the bar is sized to
 * the cabinet total, and then two observers are attached. Each new count animates the bar one step
 * forward. A true finish value closes the sheet and runs the optional onDone callback.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.DialogProgressResetCabinetBinding
import com.samsung.android.mobilelsm.ui.resetcabinet.ResetCabinetViewModel
import com.samsung.android.mobilelsm.utils.animation.ProgressBarAnimation
import kotlinx.coroutines.launch

class ProgressResetCabinetDialog(private val onDone: (() -> Unit)? = null) :
    BottomSheetDialogFragment() {
    /**
     * The owner is the parent fragment, so the sheet shares its view model; shown without a parent
     * fragment, requireParentFragment throws IllegalStateException.
     */
    private val viewModel by viewModels<ResetCabinetViewModel>({ requireParentFragment() })

    companion object {
        val TAG = ProgressResetCabinetDialog::class.simpleName
    }

    lateinit var binding: DialogProgressResetCabinetBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_progress_reset_cabinet, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views go first so that max is set before observing starts, because LiveData delivers
        // its current value as soon as it is observed.
        initViews()
        initObservers()
    }

    private fun initViews() {
        binding.progressBar.apply {
            progress = 0
            // totalCabinet is read only once here, so later changes to it do not resize the bar.
            max = viewModel.totalCabinet
        }
        // This lets layout binding expressions follow the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers: Entry")
        viewModel.countCabinet.observe(viewLifecycleOwner, countItemObserver)
        viewModel.finish.observe(viewLifecycleOwner, finishObserver)
    }

    private val countItemObserver = Observer<Int>() {
        Log.d(TAG, "initObservers: progress $it - total ${viewModel.totalCabinet}")
        val binding = binding
        lifecycleScope.launch {
            // Each count animates one step, so a count of 3 moves from 2 to 3 over 100 ms.
            binding.progressBar.startAnimation(
                ProgressBarAnimation(
                    binding.progressBar.context,
                    binding.progressBar,
                    binding.tvCount,
                    from = it - 1,
                    to = it,
                    type = "ResetCabinet",
                    total = viewModel.totalCabinet
                ).apply {
                    duration = 100
                }
            )
        }
    }

    private val finishObserver = Observer<Boolean>() {
        if (it) {
            // The dismiss is skipped when the sheet is hidden, but onDone still runs.
            if (isVisible) {
                dismiss()
            }
            onDone?.invoke()
        }
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog_4RoundedCorner

}
