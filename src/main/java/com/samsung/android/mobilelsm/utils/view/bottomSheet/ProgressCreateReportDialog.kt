/*
 * Shows a non-cancelable dialog, 90% of the screen wide, that tracks report creation through a
 * CreateReportViewModel shared with the parent fragment. It reads the total file count once when
 * the view is created. Each change in the reported-file count then moves a 0–100 progress bar and
 * its percent text. The dialog closes itself when the state becomes DONE or ERROR. The cancel
 * button closes it and runs the optional callback passed to getInstance.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.DialogProgressCreateReportBinding
import com.samsung.android.mobilelsm.ui.createreport.data.CreateReportState
import com.samsung.android.mobilelsm.ui.createreport.viewmodel.CreateReportViewModel
import kotlin.math.roundToInt

class ProgressCreateReportDialog : DialogFragment() {
    private lateinit var binding: DialogProgressCreateReportBinding
    /**
     * Scoped to the parent fragment, so this dialog must be shown as that fragment's child and
     * reads the same counts and state the fragment drives.
     */
    private val viewModel: CreateReportViewModel by viewModels(ownerProducer = {requireParentFragment()})
    var mCallback: (() -> Unit)? = null
    /**
     * Step added per reported file, from integer division; for example, 3 files give 33.
     */
    private var increaseProgress: Int = 0
    private var numOfFilesReport: Int = 0

    override fun getTheme() = R.style.CustomBottomSheetDialog_4RoundedCorner

    override fun onStart() {
        super.onStart()
        val width = (resources.displayMetrics.widthPixels * 0.9).roundToInt()
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    init {
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogProgressCreateReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
        initListener()
    }

    private fun initViews() {
        numOfFilesReport = viewModel.numOfFileReport.value!!
        Log.d(TAG, "initViews --> numOfFilesReport = ${numOfFilesReport}")
        increaseProgress = 100 / numOfFilesReport

        binding.progressBar.apply {
            progress = 0
            max = 100
        }

        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun initObservers() {
        viewModel.countFileReport.observe(viewLifecycleOwner) { countFileReported ->
            Log.d(
                TAG,
                "initObservers file count $countFileReported numberOfFilesReport $numOfFilesReport increaseProgress $increaseProgress"
            )
            // The last file snaps the bar to 100 so the division remainder is not lost: with 3
            // files, counts 1 and 2 show 33 and 66, and count 3 shows 100. Every other non-zero
            // update adds one step, so the count is expected to rise by one each time.
            if (countFileReported == numOfFilesReport) {
                binding.progressBar.progress = 100
            } else if (countFileReported != 0) {
                binding.progressBar.incrementProgressBy(increaseProgress)
            } else {
                binding.progressBar.progress = 0
            }

            // Shows the bar's resulting value, not a value worked out from the count.
            binding.tvProgress.text =
                getString(R.string.create_report_progress, binding.progressBar.progress)
        }

        viewModel.state.observe(viewLifecycleOwner, stateObserver)
    }

    private val stateObserver = Observer<CreateReportState> { state ->
        when (state) {
            CreateReportState.DONE -> {
                dismiss()
                // The state LiveData replays its last value, so resetting to START stops a later
                // dialog on the same view model from seeing DONE and closing at once.
                viewModel.setState(CreateReportState.START)
            }
            CreateReportState.ERROR -> {
                dismiss()
                viewModel.setState(CreateReportState.START)
            }
            else -> {}
        }
    }

    private fun initListener() {
        binding.tvCancel.setOnClickListener {
            dismiss()
            // The dialog changes no view-model state on cancel; the callback is how the caller
            // learns of it.
            mCallback?.invoke()
        }
    }


    companion object {
        val TAG = ProgressCreateReportDialog::class.simpleName
        /**
         * Builds the dialog with the cancel callback already set.
         */
        fun getInstance(callBack: (() -> Unit)? = null): ProgressCreateReportDialog {
            return ProgressCreateReportDialog().apply {
                mCallback = callBack
            }
        }
    }
}
