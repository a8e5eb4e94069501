/*
 * Runs a four-step wizard for adding devices inside a ViewPager, where page index equals the step
 * number minus one. Two counters move together: the pager position and viewModel.step. handleNext
 * and handlePreviousButton move both, and may skip a page when isAllLCD() holds. Each page change
 * posts position + 1 to currentStep, and stepObserver then relabels the buttons and description
 * and switches the back-press handling. A shared Job lets hideDialogLoadingData and onDestroyView
 * cancel any pending loading-dialog timeouts.
 */
package com.samsung.android.mobilelsm.ui.newdisplay

import android.app.Dialog
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.ModelType
import com.samsung.android.mobilelsm.databinding.FragmentNewDisplayBinding
import com.samsung.android.mobilelsm.listener.PageChangeListener
import com.samsung.android.mobilelsm.ui.newdisplay.step1.Step1Fragment
import com.samsung.android.mobilelsm.ui.newdisplay.step2.Step2Fragment
import com.samsung.android.mobilelsm.ui.newdisplay.step3.Step3Fragment
import com.samsung.android.mobilelsm.ui.newdisplay.step4.Step4Fragment
import com.samsung.android.mobilelsm.ui.newdisplay.utils.StepPagerAdapter
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.gone
import com.samsung.android.mobilelsm.utils.ext.mainActivity
import com.samsung.android.mobilelsm.utils.ext.visible
import com.samsung.android.mobilelsm.utils.view.PopupMenu
import com.samsung.android.mobilelsm.utils.view.dialog.DialogHandler
import com.samsung.android.mobilelsm.utils.view.stepindicator.PageStepIndicator
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

class NewDisplayFragment : Fragment(R.layout.fragment_new_display) {
    /**
     * Step numbers are 1-based; the pager page for a step is the step value minus one.
     */
    companion object {
        val TAG = NewDisplayFragment::class.simpleName
        const val STEP_ADD_DEVICE = 1
        const val STEP_DEVICE_SETUP = 2
        const val STEP_LAYOUT_SETUP = 3
        const val STEP_FINISH = 4
    }

    private lateinit var binding: FragmentNewDisplayBinding
    private val viewModel: NewDisplayViewModel by activityViewModels()
    private lateinit var stepAdapter: StepPagerAdapter
    private lateinit var pageStepper: PageStepIndicator
    private var onBackPressedCallback: OnBackPressedCallback? = null
    var dialog: Dialog? = null
    /**
     * Set once the finish step has hidden the Previous button, so that a later step shows the
     * button again.
     */
    private var isRestorePreviousBtnState = false
    /**
     * Parent of the dialog timeout coroutines; cancelling it cancels every pending timeout at
     * once.
     */
    private var job = Job()

    /**
     * A cancelled Job cannot take new children, so a fresh one replaces it before it is handed out
     * again.
     */
    private fun getJob(): CompletableJob {
        if(job.isCancelled) job = Job()
        return job
    }


    /**
     * Binding must be set before initView and initObserver, and initView must run first because it
     * assigns pageStepper, which stepObserver uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding the Job to the scope replaces the scope's own Job, so coroutines started in that
        // context are children of job.
        mainActivity.createDialogLoading(lifecycleScope + getJob())
        createDialogLoading()
        binding = FragmentNewDisplayBinding.bind(view)
        initView()
        initObserver()

    }


    /**
     * Any change to the sbox list re-evaluates whether Next is enabled.
     */
    private fun initObserver() {
        viewModel.listSbox.observe(viewLifecycleOwner) {
            viewModel.checkEnableNext()
        }
        viewModel.currentStep.observe(viewLifecycleOwner, stepObserver)

    }

    private fun showStepIndicator() {
        binding.layoutPageIndicator.imgFinish.gone()
        pageStepper.visible()
    }

    /**
     * Maps the 1-based step to four resource ids: previous label, description, next label and
     * description text size; any value other than 1 to 3 is treated as the finish step.
     */
    private val stepObserver = Observer<Int> {
        Log.d(TAG, "current step checking: $it")
        val content: List<Int> =
            when (it) {
                STEP_ADD_DEVICE -> {
                    showStepIndicator()
                    // Registering here makes the callback the most recent one, so on step 1 the
                    // dispatcher calls it before the handler added in initView.
                    addBackPressedCallBack()
                    listOf(
                        R.string.LFD_RECOVERY_CANCEL,
                        R.string.COM_SID_ADD_DEVICE_KR_DEVICE,
                        R.string.COM_TV_SID_NEXT,
                        R.dimen.dp_13
                    )
                }
                STEP_DEVICE_SETUP -> {
                    if (isRestorePreviousBtnState) restorePreviousButton()
                    showStepIndicator()
                    backPressedCallback.remove()
                    listOf(
                        R.string.COM_SID_PREVIOUS,
                        R.string.LFD_SID_B2BMO_CBAUG_DEVICE_SETUP,
                        R.string.COM_TV_SID_NEXT,
                        R.dimen.dp_13
                    )
                }
                STEP_LAYOUT_SETUP -> {
                    if (isRestorePreviousBtnState) restorePreviousButton()
                    // Enables Next on entering layout setup, whatever the device list holds.
                    viewModel.unableNext.postValue(false)
                    showStepIndicator()
                    backPressedCallback.remove()
                    listOf(
                        R.string.COM_SID_PREVIOUS,
                        R.string.LFD_SID_B2BMO_CBAUG_LAYOUT_SETUP,
                        R.string.COM_TV_SID_NEXT,
                        R.dimen.dp_13

                    )
                }
                else -> {
                    backPressedCallback.remove()
                    binding.layoutPageIndicator.imgFinish.visible()
                    (binding.layoutPageIndicator.imgFinish.drawable as Animatable).start()
                    pageStepper.gone()
                    listOf(
                        R.string.COM_SID_PREVIOUS,
                        R.string.LFD_SID_B2BMO_CBAUG_FINISH,
                        R.string.COM_SID_DONE_ABBR_5,
                        R.dimen.dp_25
                    )
                }
            }
        // Destructuring follows list order, so each branch must list exactly these four ids in
        // this order.
        val (prevButton, description, nextButton, size) = content
        // On the finish step the Previous button is hidden rather than relabelled, and the flag
        // makes steps 2 and 3 restore it later.
        if (it != STEP_FINISH) {
            binding.txtPrevious.text = getString(prevButton)
        } else {
            hidePreviousButton()
            isRestorePreviousBtnState = true
        }
        binding.txtNext.text = getString(nextButton)
        with(binding.layoutPageIndicator.txtDescription) {
            text = getString(description)
            // getDimension returns pixels and textSize is read in sp, so dividing by density
            // gives, for example, 26 px at density 2 → 13.
            textSize = resources.getDimension(size) / resources.displayMetrics.density
        }
    }

    /**
     * Used only on step 1. It leaves the screen at once when the pager is past page 0 or no sbox
     * was added, and otherwise asks the user to confirm cancelling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.viewPagerStep.currentItem != 0 || viewModel._listSbox.size <= 0) {
                findNavController().navigateUp()
            } else {
                showAlertCancelDialog()
            }
        }
    }

    /**
     * Tied to the fragment's own lifecycle rather than the view's, and removed by hand on steps 2
     * to 4.
     */
    private fun addBackPressedCallBack() {
        requireActivity().onBackPressedDispatcher.addCallback(
            this@NewDisplayFragment,
            backPressedCallback
        )
    }

    /**
     * Keeps every page alive off screen so each step fragment keeps its state. Each page selection
     * is turned into a 1-based step for currentStep.
     */
    private fun initView() {
        pageStepper = binding.layoutPageIndicator.pageStepper
        with(binding.viewPagerStep) {
            stepAdapter = StepPagerAdapter(childFragmentManager)
            offscreenPageLimit = stepAdapter.count
            adapter = stepAdapter
            addOnPageChangeListener(object : PageChangeListener {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // postValue delivers on the main thread later, so stepObserver runs after this
                    // callback returns.
                    viewModel.currentStep.postValue(position + 1)


                }
            })
        }
        pageStepper.setupWithViewPager(binding.viewPagerStep)
        binding.apply {
            fragment = this@NewDisplayFragment
            lifecycleOwner = viewLifecycleOwner
            vm = viewModel
        }
        // Default back handler for the view's lifetime; it behaves like the Previous button.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            handlePreviousButton()
        }
    }

    /**
     * Bound from the layout through the fragment variable. Next is ignored when pressed again
     * within 500 ms.
     */
    fun onClickEvent(view: View) {
        if (view == binding.txtNext) {
            if (!Utils.isDebounceClick(500L)) handleNextButton()
        } else if (view == binding.txtPrevious) {
            // The Previous label means "go back a step"; any other label, which is the cancel
            // label on step 1, means leave the wizard.
            if (binding.txtPrevious.text == getString(R.string.COM_SID_PREVIOUS)) {
                // Leaving layout setup (page 2) first shows a confirmation dialog.
                if (binding.viewPagerStep.currentItem == STEP_LAYOUT_SETUP - 1) showAlertPreviousDialog()
                else handlePreviousButton()
            } else {
                if (binding.viewPagerStep.currentItem != 0 || viewModel._listSbox.size <= 0) {
                    findNavController().navigateUp()
                } else {
                    showAlertCancelDialog()
                }
            }
        }
    }


    /**
     * The same label check as onClickEvent decides between stepping back and leaving. Leaving from
     * Step1Fragment clears the view model data first.
     */
    private fun handlePreviousButton() {
        if (binding.txtPrevious.text == getString(R.string.COM_SID_PREVIOUS)) {
            binding.viewPagerStep.apply {
                if (currentItem < STEP_FINISH) {
                    // currentItem is a 0-based page but is compared with the 1-based step
                    // constants. Page 2 matches STEP_DEVICE_SETUP and sets the reset flags, and
                    // page 3 matches STEP_LAYOUT_SETUP and resets the description.
                    when (currentItem) {
                        STEP_DEVICE_SETUP -> {
                            lifecycleScope.launch {
                                viewModel.isNeedResetStatusSelect = true
                                viewModel.postNeedToInitFlag(true)
                            }
                        }
                        STEP_LAYOUT_SETUP -> {
                            binding.layoutPageIndicator.txtDescription.text =
                                getString(R.string.LFD_SID_B2BMO_CBAUG_LAYOUT_SETUP)
                        }
                        else -> {
                        }
                    }
                    val isAllLCD = viewModel.isAllLCD()
                    // Mirrors the skip in handleNext. With step 4 and all LCD, page 3 goes to page
                    // 1 and step goes 4 → 2; otherwise page 3 → 2 and step 4 → 3.
                    val currentStep = if (viewModel.step == STEP_FINISH && isAllLCD) {
                        currentItem - 2
                    } else {
                        currentItem - 1
                    }
                    setCurrentItem(
                        currentStep,
                        true
                    )
                    viewModel.step -= if (viewModel.step != STEP_FINISH || !isAllLCD) 1 else 2
                    viewModel.postResultList()
                }
            }
        } else {
            getCurrentFragment().apply {
                if (this is Step1Fragment) {
                    viewModel.clearData()
                }
            }
            findNavController().navigateUp()
        }
    }

    /**
     * Dispatches on viewModel.step, not on the pager position.
     */
    private fun handleNextButton() {
        Log.d(TAG,
            "handleNextButton: Step ${viewModel.step} --- sbox ${viewModel.listSbox.value?.flatMap { it.cabinetGroups }?.flatMap { it.listCabinet }}")
        when (viewModel.step) {
            STEP_ADD_DEVICE -> handleOnNextStep1()
            STEP_DEVICE_SETUP -> handleOnNextStep2()
            STEP_LAYOUT_SETUP -> handleOnNextStep3()
            STEP_FINISH -> doneAndSaveToDatabase()
        }
    }

    /**
     * Starts a timeout that dismisses the dialog after timeout ms, 20 s by default. Every call
     * adds another timer under the shared Job.
     */
    fun showDialogLoadingData(timeout:Long = 20000L) {
        Log.d("eeee","showDialogLoadingData")
        setDialogTimeout(timeout)
        dialog?.let {
            if (!it.isShowing) it.show()
        }
    }

    /**
     * Cancelling the Job stops the pending timeouts, but only when the dialog was showing.
     * Otherwise the timers stay scheduled.
     */
    fun hideDialogLoadingData() {
        dialog?.let {
            if (it.isShowing) {
                getJob().cancel()
                it.dismiss()
            }
        }
    }

    /**
     * Creates the dialog only once; later calls keep the existing instance.
     */
    fun createDialogLoading(){
        if(dialog ==null){
            dialog = PopupMenu.createLoadingDialog(requireActivity())
        }
    }


    /**
     * Delays on the IO dispatcher and dismisses on Main, because the dialog must be touched on the
     * main thread.
     */
    private fun setDialogTimeout(timeout: Long) {
        lifecycleScope.launch (Dispatchers.IO + getJob()){
            delay(timeout)
            withContext(Dispatchers.Main){
                dialog?.dismiss()
            }
        }
    }


    /**
     * Uses the activity's loading dialog, not this fragment's. After saving, it unselects devices,
     * closes each sbox connection and clears data before navigating.
     */
    private fun doneAndSaveToDatabase() {
        viewModel.apply {
            Log.d(TAG, "doneAndSaveToDatabase showDialog Entry")
            mainActivity.showDialogLoadingData()
            Log.d(TAG, "doneAndSaveToDatabase showDialog End")
            saveAllDataToDatabase(isInit = true) {
                unselectedDevices()
                for (sbox in _listSbox) {
                    closeSboxConnection(sbox)
                }
                Log.d(TAG, "doneAndSaveToDatabase clearData Entry")
                clearData()
                Log.d(TAG, "doneAndSaveToDatabase clearData End")
                // The save callback can arrive after the fragment is detached. Navigating or using
                // mainActivity then would fail, so both are skipped.
                if (isAdded && activity != null) {
                    Log.d(TAG, "doneAndSaveToDatabase hideDialog Entry")
                    mainActivity.hideDialogLoadingData()
                    Log.d(TAG, "doneAndSaveToDatabase hideDialog End")
                    Log.d(TAG, "doneAndSaveToDatabase navigateUp Entry")

                    findNavController().navigateUp()
                    Log.d(TAG, "doneAndSaveToDatabase navigateUp End")
                }
            }
        }
    }

    private fun handleOnNextStep1() {
        handleNext()
    }

    /**
     * Step 2 advances through Step2Fragment.connectWithSbox instead of calling handleNext here.
     */
    private fun handleOnNextStep2() {
        (getCurrentFragment() as Step2Fragment).connectWithSbox()
    }

    /**
     * Advances at once only when every layout is complete; otherwise the user must confirm going
     * on with incomplete setups.
     */
    private fun handleOnNextStep3() {
        if (viewModel.wasSetLayoutAllCompleted()) {
            handleNext()
        } else {
            showAlertNextDialog()
        }
    }

    /**
     * Advances only when the dialog callback reports true.
     */
    private fun showAlertNextDialog() {
        val bodyText =
            resources.getString(R.string.LFD_SID_B2BMO_CBAUG_DEVICES_WITH_INCOMPLETE_SET_UP_COM_SID_DO_YOU_WANT_TO_CONTINUE_MSG)
        val descriptionText = resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE)
        val buttonRightText = resources.getString(R.string.COM_MIS_BUTTON_CONTINUE_P)
        val buttonLeftText = resources.getString(R.string.LFD_RECOVERY_CANCEL)
        DialogHandler.showTwoButtonDialog(requireContext(),
            bodyText,
            descriptionText,
            buttonLeftText,
            buttonRightText
        ) { result ->
            if (result) {
                handleNext()
            }
        }
    }

    /**
     * When the callback reports false, it steps back. If the page now shown is Step2Fragment, it
     * restores its connected devices and closes all sbox connections.
     */
    private fun showAlertPreviousDialog() {
        val bodyText =
            resources.getString(R.string.LFD_SID_B2BMO_CBAUG_DEVICES_WITH_INCOMPLETE_SET_UP_COM_SID_DO_YOU_WANT_TO_CONTINUE_MSG)
        val descriptionText = resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE)
        val buttonRightText = resources.getString(R.string.COM_MIS_BUTTON_CONTINUE_P)
        val buttonLeftText = resources.getString(R.string.LFD_RECOVERY_CANCEL)
        DialogHandler.showTwoButtonDialog(requireContext(),
            bodyText,
            descriptionText,
            buttonLeftText,
            buttonRightText
        ) { result ->
            if (!result) {
                handlePreviousButton()
                if (getCurrentFragment() is Step2Fragment) {
                    (getCurrentFragment() as Step2Fragment).restoreConnectedDevices()
                    (getCurrentFragment() as Step2Fragment).closeAllSboxConnection()
                }
            }
        }
    }

    /**
     * On confirmation, clears the view model data before leaving, so an abandoned wizard leaves
     * nothing pending.
     */
    private fun showAlertCancelDialog() {
        val bodyText =
            resources.getString(R.string.LFD_SID_B2BMO_CBAUG_DO_YOU_WANT_TO_CANCEL_THE_NEW_CONNECTION)
        val descriptionText = resources.getString(R.string.LFD_SID_EXPERT_CAJUL_NOTE)
        DialogHandler.showTwoButtonDialog(requireContext(),
            bodyText,
            descriptionText
        ) { result ->
            if (result) {
                viewModel.clearData()
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Asks the adapter for the page at the current position; returns null when no adapter is set.
     * Callers cast the result to the step fragment they expect.
     */
    private fun getCurrentFragment(): Any? {
        return binding.viewPagerStep.run {
            adapter?.instantiateItem(this, currentItem)
        }
    }

    /**
     * With all LCD on step 3, the pager jumps two pages; otherwise it moves one. Child data is
     * refreshed after the move, so the page fetched is the destination.
     */
    fun handleNext() {
        val isAllLCD = viewModel.isAllLCD()
        val currentStep = if (isAllLCD && viewModel.step == STEP_LAYOUT_SETUP) {
            binding.viewPagerStep.currentItem + 2
        } else {
            binding.viewPagerStep.currentItem + 1
        }
        binding.viewPagerStep.setCurrentItem(currentStep, true)
        updateDataForChildFragment()
        // All LCD and past step 1 jumps straight to STEP_FINISH; for example, step 2 → 4 while the
        // pager goes from page 1 to 2.
        viewModel.step = if (isAllLCD && viewModel.step != STEP_ADD_DEVICE) {
            STEP_FINISH
        } else {
            viewModel.step + 1
        }

        // Next stays disabled while any sbox is neither SIGNAGE nor LCD_VW.
        viewModel.setUnableNext(
            viewModel._listSbox.any { it.modelType != ModelType.SIGNAGE && it.modelType != ModelType.LCD_VW })

        // When every sbox is of model type 7, drop all connections
        viewModel._listSbox.any { it.modelType != ModelType.LCD_VW }.also {
            // This return leaves handleNext. When the list is empty, any is false and the
            // disconnect loop runs over nothing.
            if (it) return
            else {
                for (sbox in viewModel._listSbox) {
                    sbox.disconnect()
                    for (group in sbox.cabinetGroups) {
                        group.disconnect()
                    }
                }
            }
        }
    }

    /**
     * When every device is LCD, sets the step back to layout setup.
     */
    fun ignoreStep3() {
        if (viewModel.isAllLCD()) viewModel.step = STEP_LAYOUT_SETUP
    }

    /**
     * Reads viewModel.step before handleNext increments it, so each case prepares the page that
     * follows that step.
     */
    private fun updateDataForChildFragment() {
        when (viewModel.step) {
            STEP_ADD_DEVICE -> {
                (getCurrentFragment() as Step2Fragment).updateList(viewModel._listSbox)
            }
            STEP_DEVICE_SETUP -> {
                if (!viewModel.isAllLCD()) {
                    // Only casts the page; it throws ClassCastException when the page is not a
                    // Step3Fragment and does nothing else.
                    getCurrentFragment() as Step3Fragment
                }
            }
            STEP_LAYOUT_SETUP -> {
                if (!viewModel.isAllLCD()) (getCurrentFragment() as Step4Fragment).updateList()
            }
        }
    }

    /**
     * Next takes the full row width and centres its text while Previous is gone.
     */
    private fun hidePreviousButton() {
        binding.txtPrevious.gone()
        binding.txtNext.apply {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
    }

    /**
     * A width of 0 lets the layout size Next again, and its text returns to end alignment.
     */
    private fun restorePreviousButton() {
        binding.txtPrevious.visible()
        binding.txtNext.apply {
            layoutParams.width = 0
            textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        }
    }

    /**
     * Detaches the stepper from the pager and cancels pending dialog timeouts, so none fire after
     * the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        pageStepper.removeListener(binding.viewPagerStep)
        getJob().cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        onBackPressedCallback?.remove()
    }
}
