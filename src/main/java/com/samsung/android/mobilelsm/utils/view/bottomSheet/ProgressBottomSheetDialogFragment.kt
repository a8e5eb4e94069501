/*
 * Shows auto layout progress in a bottom sheet that shares AutoLayoutSettingViewModel with its
 * parent fragment. Each emission of increase adds its second value to totalProgress, animates the
 * bar from the old total to the new one, and stores the new total. The totalProgress observer then
 * shows the stop panel or, at exactly 100, the retry panel. Stop, retry, OK and onPause all reset
 * or end the run through the view model and the optional reset and onDone callbacks.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.CommandDetail
import com.samsung.android.mobilelsm.databinding.DialogProgressAutoLayoutBinding
import com.samsung.android.mobilelsm.ui.autolayout.AutoLayoutSettingViewModel
import com.samsung.android.mobilelsm.utils.animation.AutoLayoutProgressBarAnimation
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.visible

class ProgressBottomSheetDialogFragment(
        private val onDone: (() -> Unit)? = null,
        private val reset: (() -> Unit)? = null
    ) :
    BottomSheetDialogFragment() {

    private lateinit var binding: DialogProgressAutoLayoutBinding

    /**
     * Scoped to the parent fragment, so progress state is shared with that screen;
     * requireParentFragment throws if this sheet is not shown as a child fragment.
     */
    private val viewModel by viewModels<AutoLayoutSettingViewModel>(ownerProducer = { requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_progress_auto_layout,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        initObservers()
    }

    private fun initViews() {
        binding.progressBar.progress = 0
        // Peek at the full sheet height so the dialog opens fully expanded
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheetInternal != null) {
                bottomSheetDialog.behavior.peekHeight = bottomSheetInternal.height
                // The layout is requested two levels up so the new peek height is applied to the
                // sheet that is already showing.
                bottomSheetInternal.parent.parent.requestLayout()
            }
        }
    }

    private fun initListener() {
        binding.tvStop.setOnClickListener {
            dismiss()
            // Zeroing after dismiss leaves the bar cleared in case the sheet is shown again.
            binding.progressBar.progress = 0
            viewModel.stopAutoLayout()
        }

        binding.tvRetry.setOnClickListener {
            binding.progressBar.progress = 0
            binding.tvContent.text = getString(R.string.LFD_SID_B2BMO_CBAUG_AUTO_LAYOUT_IS_IN_PROGRESS_PLEASE_WAIT)
            reset?.invoke()
            // The bar was just zeroed, so this sets the shared total to 0, which also makes the
            // total observer show the stop panel again.
            viewModel.setTotalProgress(binding.progressBar.progress)
            viewModel.setStepIndex(3)
        }

        binding.tvOK.setOnClickListener {
            dismiss()
            onDone?.invoke()
        }
    }

    override fun onPause() {
        super.onPause()
        // Any pause, including the app going to the background, clears progress, stops the run,
        // sends the pattern display command to the current cabinet group and closes the sheet.
        binding.progressBar.progress = 0
        reset?.invoke()
        viewModel.stopAutoLayout()
        viewModel.currentCabinetGroup.sendCommand(
            arrayListOf(254),
            CommandDetail.PATTERN_DISPLAY.first,
            CommandDetail.PATTERN_DISPLAY.second,
            254,
            true
        )
        dismiss()
    }

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog_4RoundedCorner

    private fun initObservers() {
        viewModel.increase.observe(viewLifecycleOwner) { progress ->
            Log.d(TAG, "initObservers --> progress increase: " + progress.second)

            // The `!!` throws if totalProgress has no value yet. Example: a total of 40 and an
            // increase of 15 animate the bar from 40 to 55, and 55 becomes the new total.
            val currentProgress = viewModel.totalProgress.value!!
            Log.d(TAG, "initObservers --> currentProgress: $currentProgress")

            val newProgress = progress.second + currentProgress
            Log.d(TAG, "initObservers --> real progress: $newProgress")

            Log.d(TAG, " $progress")
            AutoLayoutProgressBarAnimation(
                binding.progressBar.context,
                binding.progressBar,
                binding.tvCabinetGroup,
                binding.tvProceeding,
                binding.tvPercent,
                1,
                progress.first,
                Pair(currentProgress, newProgress)
            ).apply {
                // Each increment animates for 100 ms.
                duration = 100
                binding.progressBar.startAnimation(this)
            }
            // The total is stored after the animation starts, and this update also runs the panel
            // switch below.
            viewModel.setTotalProgress(newProgress)
        }
        viewModel.totalProgress.observe(viewLifecycleOwner) { progress ->
            Log.d(TAG, "initObservers --> totalProgress: $progress")
            binding.apply {
                when (progress) {
                    // Only a total of exactly 100 swaps to the retry panel; any other value,
                    // including one above 100, keeps the stop panel visible.
                    100 -> {
                        clStop.gone()
                        clRetry.visible()
                    }
                    else -> {
                        clStop.visible()
                        clRetry.gone()
                    }
                }
            }
        }
    }

    companion object {
        val TAG = ProgressBottomSheetDialogFragment::class.simpleName
    }

}
