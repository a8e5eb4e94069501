/*
 * Shows a grid of test patterns and lets the user apply one. On view creation it opens the
 * activity's loading dialog in a scope built from the lifecycle scope plus a resettable job, binds
 * the layout to the view model, builds the adapter from the view model's current pattern list, and
 * observes that list to hide the loading dialog and refresh the adapter. Tapping a pattern shows a
 * bottom sheet, hands the pattern to the view model on the IO dispatcher, waits 500 ms, then
 * dismisses the sheet. Destroying the view cancels the job.
 */
package com.samsung.android.mobilelsm.ui.homecontent.testpattern

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.Pattern
import com.samsung.android.mobilelsm.databinding.FragmentTestPatternBinding
import com.samsung.android.mobilelsm.ui.homecontent.adapter.PatternAdapter
import com.samsung.android.mobilelsm.utils.ext.mainActivity
import com.samsung.android.mobilelsm.utils.ext.masterFragment
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

class TestPatternFragment : Fragment(R.layout.fragment_test_pattern) {
    companion object {
        private val TAG = TestPatternFragment::class.simpleName
        private const val DELAY_FOR_UX = 500L
    }
    private lateinit var patternAdapter: PatternAdapter
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private lateinit var binding: FragmentTestPatternBinding
    private val viewModel: TestPatternViewModel by viewModels()

    // A cancelled job is replaced by a fresh one on next access
    private var job: CompletableJob = Job()
        get() {
            if (field.isCancelled) {
                // A cancelled Job cannot take new children, so after onDestroyView this hands back
                // a new Job and a recreated view gets a working scope.
                field = Job()
            }
            return field
        }

    /**
     * Each read calls getPatternDisplay on the view model and returns the Job it gives back;
     * initViews reads it only to trigger that call.
     */
    val patternDisplay: Job
        get() = viewModel.getPatternDisplay()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainActivity
            .run {
                // Adding job to lifecycleScope means cancelling job in onDestroyView also cancels
                // work launched in this scope, even while the fragment itself is still alive.
                createDialogLoading(lifecycleScope + job)
                showDialogLoadingData()
            }
        FragmentTestPatternBinding.bind(view).run {
            setFragment(this@TestPatternFragment)
            lifecycleOwner = viewLifecycleOwner
            viewmodel = viewModel
            binding = this
        }

        initViews()
        initObservers()
    }

    private fun initViews() {
        Log.d(TAG, "initViews: Entry")

        bottomSheetDialog = getBottomSheetDialog()

        initRecyclerViewPattern()
        patternDisplay

        binding.recyclerViewPattern.addItemDecoration(
            MarginItemDecoration(
                dimen = resources.getDimensionPixelSize(R.dimen.space_pattern_items),
                spanCount = 4,
                orientation = RecyclerView.VERTICAL
            )
        )

        masterFragment.run {
            showToolBar(true)
            showStatusBar(true)
        }
    }

    private fun initRecyclerViewPattern() {
        Log.d(TAG, "initRecyclerViewPattern: Entry")
        // The non-null assertion needs patternsData to already hold a value when the view is
        // created; if it is null this throws before the observers are set up.
        patternAdapter = PatternAdapter(
            patterns = viewModel.patternsData.value!!
        ) {
            onClickPatternItem(it)
        }
        binding.recyclerViewPattern.adapter = patternAdapter
    }

    private fun onClickPatternItem(item: Pattern) {
        lifecycleScope.launch {
            bottomSheetDialog.show()

            withContext(Dispatchers.IO) {
                viewModel.setPatternType(item)

                // Keeps the sheet visible for at least 500 ms, even if setPatternType returns at
                // once.
                delay(DELAY_FOR_UX)

                // The dialog is a view, so dismissing it has to switch back from the IO dispatcher
                // to the main thread.
                withContext(Dispatchers.Main) {
                    bottomSheetDialog.dismiss()
                }
            }
        }
    }

    private fun initObservers() {
        viewModel.patternsData.observe(viewLifecycleOwner) { listPattern ->
            mainActivity.hideDialogLoadingData()
            Log.d(TAG, "initObservers --> listPattern = $listPattern")
            patternAdapter.updatePatterns(listPattern)
        }
    }

    private fun getBottomSheetDialog(): BottomSheetDialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.AppBottomSheetDialogTheme
        ).apply {
            setContentView(R.layout.dialog_bottom_apply_info)
            // The sheet can then be closed only by the dismiss in onClickPatternItem, not by an
            // outside tap.
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, the next read of job goes through the getter and yields a fresh Job.
        job.cancel()
    }
}
