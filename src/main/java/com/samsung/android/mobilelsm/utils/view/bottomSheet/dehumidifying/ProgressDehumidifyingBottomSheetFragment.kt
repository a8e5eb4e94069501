/*
 * Shows a bottom sheet that tracks one Sbox's dehumidifying run. A chronometer counts up from the
 * start time the view model derives from currentTime, and a progress bar follows the view model's
 * countTime. Each tick writes hours and minutes to the label and passes minutes to the view model,
 * whose countTime updates animate the bar. The sheet closes and reports through onDone: true when
 * 24 hours have elapsed, false after the user confirms stopping. Setup runs views first, then
 * observers, then listeners.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.dehumidifying

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.DialogProgressDehumidifyBinding
import com.samsung.android.mobilelsm.utils.animation.ProgressBarAnimation
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler
import kotlinx.coroutines.launch

/**
 * onDone gets true when the 24-hour limit ends the run and false when the user stops it; if it is
 * null the sheet only closes.
 */
class ProgressDehumidifyingBottomSheetFragment(
    private val sbox: Sbox = Sbox(),
    private val currentTime: String = "",
    internal val onDone: ((isDoneProgress: Boolean) -> Unit)? = null,
) :
    BottomSheetDialogFragment() {

    companion object {
        val TAG = ProgressDehumidifyingBottomSheetFragment::class.simpleName
    }

    private lateinit var binding: DialogProgressDehumidifyBinding
    internal val viewModel: DehumidifyingViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_progress_dehumidify,
            container, false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, the sheet no longer has the caller's sbox and onDone, so it
        // closes; the device list still shows the time and opens the sheet again.
        if (savedInstanceState != null) return dismiss()

        initViews()
        initObservers()
        initListener()
    }

    /**
     * Animates from the view model's oldCountTime to the new count over 100 ms instead of jumping;
     * both Long values are narrowed to Int.
     */
    private val countItemObserver =
        Observer<Long> { progress ->
            with(binding) {
                lifecycleScope.launch {
                    with(progressBar) {
                        ProgressBarAnimation(
                            this@with.context,
                            this@with,
                            from = viewModel.oldCountTime.toInt(),
                            to = progress.toInt(),
                        )
                            .apply {
                                duration = 100L
                                startAnimation(this@apply)
                            }
                    }
                }
            }
        }

    private fun initObservers() {
        viewModel.apply {
            countTime.observe(viewLifecycleOwner, countItemObserver)
        }
    }

    private fun initListener() {
        binding.apply {
            chronometerDehumidifying.setOnChronometerTickListener {
                val elapsedMillis: Long = SystemClock.elapsedRealtime() - it.base

                // Example: 5,430,000 ms elapsed gives hours 1 and minutes (5,430,000 − 3,600,000)
                // / 60,000 = 30, shown as "01:30". minutes is the remainder within the hour, not
                // the total.
                val hours = elapsedMillis / (3600 * 1000)
                val minutes = (elapsedMillis - hours * (3600 * 1000)) / (60 * 1000)

                val time = "%02d:%02d".format(hours, minutes)
                it.text = time

                // Once 24 hours have run the chronometer stops, so the sheet closes and onDone
                // runs once.
                if (hours >= 24){
                    it.stop()
                    dismiss()
                    onDone?.invoke(true)
                }

                viewModel.updateCount(minutes)
            }

            btnClose.setOnClickListener {
                dismiss()
            }

            // The sheet closes and onDone(false) runs only when the dialog callback gets true and
            // stopProgress then calls back; otherwise the run keeps going.
            btnStop.setOnClickListener {
                DialogHandler.showTwoButtonDialog(
                    requireContext(),
                    resources.getString(R.string.dehumidification_stop_content),
                    resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE),
                    callback = {
                        if (it){
                            viewModel.stopProgress {
                                dismiss()
                                onDone?.invoke(false)
                            }
                        }
                    }
                )
            }
        }
    }

    private fun initViews() {
        // The Sbox is handed to the view model before getStartTime and postCurrentCountTime are
        // called.
        viewModel.currentSBox = sbox

        setDataChronometer(viewModel.getStartTime(currentTime))

        binding.apply {
            progressBar.apply {
                progress = 0
                max = viewModel.totalTime
            }

            lifecycleOwner = viewLifecycleOwner
        }
    }

    /**
     * Set data for chronometer
     * */
    private fun setDataChronometer(startTime: Long) {
        binding.apply {
            chronometerDehumidifying.apply {
                // Backdating base by startTime makes the chronometer show time already elapsed
                // rather than starting at 00:00.
                base = SystemClock.elapsedRealtime() - startTime
                start()
            }
        }
        // This runs before initObservers registers countItemObserver, yet the value still reaches
        // it, because LiveData delivers its latest value on observe.
        viewModel.postCurrentCountTime()
    }


    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog_4RoundedCorner
    }
}
