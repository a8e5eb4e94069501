/*
 * Displays the sbox list held by the activity-scoped NewDisplayViewModel, with Step4ViewModel's
 * load state deciding when it appears. On each resume the fragment locks the screen to portrait,
 * asks Step4ViewModel to load only when a shared list exists, and starts observing its state.
 * LOADING shows the main activity's loading dialog and hides the list. Any other state builds an
 * AddedSboxAdapter from the shared list, then hides the dialog and shows the list. The dialog is
 * created under the lifecycle scope plus a job that is cancelled in onDestroyView.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step4

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentStep4Binding
import com.samsung.android.mobilelsm.ui.common.LoadDataState
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import com.samsung.android.mobilelsm.ui.newdisplay.step4.adapter.AddedSboxAdapter
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
import com.samsung.android.mobilelsm.utils.ext.getScreenWidthHeightPixel
import com.samsung.android.mobilelsm.utils.ext.init
import com.samsung.android.mobilelsm.utils.ext.invisible
import com.samsung.android.mobilelsm.utils.ext.visible
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus

class Step4Fragment : Fragment() {

  companion object {
    private const val TAG = "Step4Fragment"
  }

  private val viewModel: Step4ViewModel by viewModels()
  private val newDisplayViewModel: NewDisplayViewModel by activityViewModels()
  private lateinit var binding: FragmentStep4Binding
  /**
   * Parent job for the loading-dialog coroutines, cancelled when the view is destroyed.
   */
  private var job: CompletableJob = Job()

  // Recreates the job once it has been cancelled
  private val currentJob: CompletableJob
    get() {
      // A cancelled Job cancels any child launched under it at once, so a fresh one is needed for
      // a view created again later.
      if (job.isCancelled) {
        job = Job()
      }
      return job
    }

  private var addedSboxAdapter: AddedSboxAdapter? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_step4, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // To create the loading dialog
    getMainActivity().createDialogLoading(lifecycleScope + currentJob)
  }

  override fun onStart() {
    super.onStart()
    Log.d(TAG, "onStart")
  }

  override fun onResume() {
    super.onResume()
    Log.d(TAG, "onResume")
    // Portrait is requested again on every resume, not only on first creation.
    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    initViews()
    initObserver()
  }

  private fun initViews() {
    // With no shared list, initData is not called, so the state keeps its initial LOADING value
    // and the observer shows the loading dialog with the list hidden.
    if (newDisplayViewModel.listSbox.value != null) {
      viewModel.initData()
    }
  }

  private fun initObserver() {
    // Bound to viewLifecycleOwner, so the observer is removed when this view is destroyed.
    viewModel.state.observe(viewLifecycleOwner) {
      if (it == LoadDataState.LOADING) {
        // To show loading dialog
        getMainActivity().showDialogLoadingData()
        binding.listAddedSbox.invisible()
      } else {
        // Any state other than LOADING rebuilds the adapter from the current shared list. If that
        // list is null, the adapter stays as it was, but the dialog is still hidden and the list
        // shown.
        newDisplayViewModel.listSbox.value?.let { listSBox ->
          Log.d(TAG, "initObserver: listSbox = $listSBox")
          // The screen width is the first value of the pair and is null when the fragment has no
          // activity.
          addedSboxAdapter =
              AddedSboxAdapter(
                  requireContext(),
                  listSBox,
                  false,
                  screenWidthPixel = activity?.getScreenWidthHeightPixel()?.first,
                  onCompleted = {})

          binding.listAddedSbox.init(1, addedSboxAdapter!!)
        }
        // To hide loading dialog
        getMainActivity().hideDialogLoadingData()
        binding.listAddedSbox.visible()
      }
    }
  }

  /**
   * Only asks the shared view model to post its result; this fragment's list refreshes through the
   * state observer.
   */
  fun updateList() {
    newDisplayViewModel.postResultList()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Goes through currentJob, so a job that is already cancelled is replaced and then cancelled.
    currentJob.cancel()
  }
}
