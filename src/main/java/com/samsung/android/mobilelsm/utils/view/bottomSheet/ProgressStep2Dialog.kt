/*
 * Shows a bottom sheet with a progress bar and percentage text for a step driven by a
 * Step2ViewModel shared with the parent fragment. The parent's cabinet count LiveData feeds the
 * bar. When a value of exactly 100 arrives, the dialog posts finish to the same view model, and
 * the finish observer then calls onDone. The cancel text resets the shared progress to 0, calls
 * onCancel and dismisses. onCreateView must inflate the binding before onViewCreated runs
 * initViews and then initObservers, since both read it.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.DialogProgressStep2Binding
import com.samsung.android.mobilelsm.ui.newdisplay.step2.Step2ViewModel
import com.samsung.android.mobilelsm.utils.animation.ProgressBarAnimation
import kotlinx.coroutines.launch

class ProgressStep2Dialog(
    private val onDone: (() -> Unit)? = null,
    private val onCancel: (() -> Unit)? = null
) : BottomSheetDialogFragment() {

    companion object {
        val TAG = ProgressStep2Dialog::class.simpleName
    }

    private lateinit var binding: DialogProgressStep2Binding
    /**
     * Scoped to the parent fragment, so the dialog has to be shown as a child fragment; otherwise
     * requireParentFragment throws IllegalStateException.
     */
    val viewModel: Step2ViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogProgressStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    private fun initViews() {
        val progressBar = binding.progressBar
        progressBar.progress = 0   // Main Progress
        progressBar.max = 100 // Maximum Progress
        binding.tvCancel.setOnClickListener {
            viewModel.setProgressCabinet(0)
            onCancel?.invoke()
            dismiss()
        }
        binding.lifecycleOwner = viewLifecycleOwner

        // Show the whole sheet by using its full height as the peek height
        dialog?.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = d.behavior
                behavior.peekHeight = sheet.height
                // Requests a layout pass on the sheet's grandparent so the changed peek height is
                // applied.
                sheet.parent.parent.requestLayout()
            }
        }
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers: Entry")
        viewModel.liveDataCabinetCount.observe(viewLifecycleOwner, countItemObserver)
        viewModel.finish.observe(viewLifecycleOwner, finishObserver)
    }

    override fun getTheme() = R.style.CustomBottomSheetDialog_4RoundedCorner

    private val countItemObserver = Observer<Int> { progress ->
        Log.d(TAG, "initObservers: progress $progress")
        lifecycleScope.launch {
            binding.progressBar.apply {
                val anim = ProgressBarAnimation(context, this, null, 0, progress, "Step2", 0)
                anim.duration = 100
                startAnimation(anim)
            }

            // Only an exact 100 ends the step: it posts true to finish, whose observer then calls
            // onDone. A value past 100 never does.
            if(progress==100) {
                viewModel.postFinish(true)
            }

            // A 0, such as the one set on cancel, leaves the previous percentage text in place; 42
            // shows as 42%.
            if(progress > 0) {
                binding.tvCount.text = "${progress}%"
            }
        }
    }

    private val finishObserver = Observer<Boolean> {
        if(it) {
            onDone?.invoke()
        }
    }
}
