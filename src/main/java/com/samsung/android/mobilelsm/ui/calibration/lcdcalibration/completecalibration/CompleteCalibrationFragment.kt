/*
 * Runs the final screen of the LCD calibration, where the user can compare before and after values
 * on the connected items, restore the first values, retry, switch to manual calibration or save.
 * Each device action first copies rGain, gGain, bGain and backLight from a snapshot list
 * (itemFirstArr or itemMinResultArr) into dManager.itemArr, matched by itemId. It then shows the
 * loading dialog, locks the orientation and sends a cloned array to dManager. Replies arrive as
 * Message codes on two main-looper handlers, and each reply triggers the next send, so the chains
 * are restore/check 11→13 (→10) and save 17→11→10. A successful pattern-off (10) sets a view-model
 * flag, and backToHost plus the recreated view act on it to tear down dManager and leave the flow.
 */
package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.completecalibration

import android.app.Activity
import android.content.ContextWrapper
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentCompleteCalibrationBinding
import com.samsung.android.mobilelsm.ui.calibration.lcdcalibration.LCDBaseFragment
import com.samsung.android.mobilelsm.utils.ext.changeRotation
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import vd.samsung.mobilecalibration.control.Item
import vd.samsung.mobilecalibration.util.Logger

class CompleteCalibrationFragment : LCDBaseFragment() {
    private var _binding: FragmentCompleteCalibrationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Fragment-scoped view model, so its flags (isBackToHost, isResetCalibrationProcess,
     * isCheckingCalibrationResult) survive the recreation that a rotation causes, which backToHost
     * relies on.
     */
    private val completeCalibrationVM: CompleteCalibrationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Set by backToHost before it forces a rotation to portrait; the recreated instance pops
        // itself here and still inflates its layout.
        if (completeCalibrationVM.isBackToHost) {
            popBackToHost()
        }
        _binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_complete_calibration,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the default dialog before any button or handler can show or close it.
        createDialogLoading()
        initView()
        initListener()
        initObserver()
    }

    private fun initView() {
        // After a successful save the reset flag is set, so a recreated view tears down the
        // manager here; repeat calls do nothing once dManager is null.
        checkResetCalibration()
    }

    private fun initListener() {
        binding.apply {
            // The label picks the snapshot: while it reads check_before, isForBefore is true and
            // itemFirstArr is written, and then the label flips to check_after.
            btnCheck.setOnClickListener {
                // Tells the 13 branch of callbackHandlerMdc to end the chain by only releasing the
                // orientation, instead of showing the restore toast and turning the pattern off.
                completeCalibrationVM.isCheckingCalibrationResult = true
                handleCheckButton(tvCheckResult.text == getString(R.string.check_before))
            }

            completeRetryButton.setOnClickListener {
                retryCalibrationProcess()
            }

            completeManualCalibrationButton.setOnClickListener {
                // Loads the minimum results into itemArr before the manual screen works on them.
                setMinResult()
                findNavController().navigate(R.id.action_completeCalibrationFragment_to_manualCalibrationFragmentView)
            }

            completeRestoreButton.setOnClickListener {
                // Cleared so that a successful backlight write (13) takes the restore path and
                // goes on to pattern-off.
                completeCalibrationVM.isCheckingCalibrationResult = false
                handleRestoreButton()
            }

            completeDoneButton.setOnClickListener {
                handleDoneButton()
            }
        }
    }

    /**
     * Dismisses only while the dialog's host activity is neither finishing nor destroyed, since
     * dismissing a dialog whose window is gone can throw; a non-Activity base context is dismissed
     * directly.
     */
    override fun closeDialog() {
        if (this.asyncDialog?.isShowing == true) {
            val context = this.asyncDialog?.context
            val baseContext = (context as ContextWrapper).baseContext
            if (baseContext is Activity) {
                if (baseContext.isFinishing.not() && baseContext.isDestroyed.not()) {
                    this.asyncDialog?.dismiss()
                }
            } else {
                this.asyncDialog?.dismiss()
            }
        }
    }

    private fun initObserver() {

    }

    /**
     * For each minimum result, finds the item with the same itemId in itemArr and copies its three
     * gains and backlight; ids with no match are left unchanged.
     */
    private fun setMinResult() {
        val itemArr = dManager!!.itemArr
        val itemMinResultArr = dManager!!.itemMinResultArr
        for (i in itemMinResultArr.indices) {
            val minItem = itemMinResultArr[i]

            // The default item is skipped only when there are several results; for ids [defaultId,
            // 3] only item 3 is copied, while a lone [defaultId] is still copied.
            if (itemMinResultArr.size > 1 && dManager!!.defaultId == minItem.itemId) {
                continue
            }

            Log.d(TAG, "minItem $i --- $minItem")
            val item = dManager!!.getItemCheckID(itemArr, minItem.itemId)
            Log.d(TAG, "item $i --- $item")
            if (item != null) {
                item.rGain = minItem.rGain
                item.gGain = minItem.gGain
                item.bGain = minItem.bGain
                item.backLight = minItem.backLight
            }
        }
    }

    private fun handleDoneButton() {
        // When manual calibration is completed, the manual values already in itemArr are saved as
        // they are.
        if (!dManager!!.isManualCompleted) {
            setMinResult()
        }
        val contentDialog = getString(R.string.dialog_content_save_calibration)
        createDialogLoading(contentDialog)
        showDialogLoadingData()

        // Locked for the duration of the device exchange; the save chain's own handler branches
        // never set it back.
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LOCKED
        // Starts the save chain, and the reply comes back to callbackHandlerMDCDone as code 17.
        dManager!!.sendVMRNU(
            dManager!!.cloneArray(dManager!!.itemArr),
            weakRefCallbackHandlerMDCDone,
            2
        )
    }

    /**
     * Writes the first snapshot back to the items by itemId, then runs gain write (11), backlight
     * write (13) and pattern-off (10).
     */
    private fun handleRestoreButton() {
        val contentDialog = getString(R.string.dialog_content_reset_calibration)
        createDialogLoading(contentDialog)
        val itemArr: ArrayList<Item> = dManager!!.itemArr
        val itemFirstArr = dManager!!.itemFirstArr
        for (i in itemArr.indices) {
            val itemLeftTop = itemArr[i]
            val item = dManager!!.getItemCheckID(itemFirstArr, itemLeftTop.itemId)
            Log.d(TAG, "First Item $item")
            if (item != null) {
                itemLeftTop.rGain = item.rGain
                itemLeftTop.gGain = item.gGain
                itemLeftTop.bGain = item.bGain
                itemLeftTop.backLight = item.backLight
            }
        }
        showDialogLoadingData()
        requireActivity().requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LOCKED
        // The clone is sent, so later edits to itemArr do not change the data already queued.
        dManager!!.sendWriteGain(
            dManager!!.cloneArray(dManager!!.itemArr),
            weakRefCallbackHandlerMdc,
            false, 0
        )
    }

    private fun handleCheckButton(isForBefore: Boolean) {
        val contentDialog = getString(R.string.dialog_content_loading)
        createDialogLoading(contentDialog)

        val itemArr: ArrayList<Item> = dManager!!.itemArr

        // isForBefore true selects the first snapshot, and false selects the minimum results.
        val targetMinItem = if (!isForBefore) dManager!!.itemMinResultArr else dManager!!.itemFirstArr
        for (i in itemArr.indices) {
            val itemLeftTop = itemArr[i]
            val item = dManager!!.getItemCheckID(targetMinItem, itemLeftTop.itemId)
            Log.d(TAG, "First Item $item")
            if (item != null) {
                itemLeftTop.rGain = item.rGain
                itemLeftTop.gGain = item.gGain
                itemLeftTop.bGain = item.bGain
                itemLeftTop.backLight = item.backLight
            }
        }
        showDialogLoadingData()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        dManager!!.sendWriteGain(dManager!!.cloneArray(dManager!!.itemArr), weakRefCallbackHandlerMdc, false, 0)

        // The label and icon flip as soon as the write is queued, not when the reply arrives, so
        // they flip even when the write later fails.
        if (isForBefore) {
            binding.tvCheckResult.text = getString(R.string.check_after)
            binding.btnCheck.setImageResource(R.drawable.i_check_after)
        } else {
            binding.tvCheckResult.text = getString(R.string.check_before)
            binding.btnCheck.setImageResource(R.drawable.i_check_before)
        }
    }

    /**
     * Requires non-null dManager and caliProcess. It sets the step to 5 before resetting both,
     * then navigates up to the previous calibration screen.
     */
    private fun retryCalibrationProcess() {
        Logger.addDebug(TAG, "retryCalibration ++")
        dManager!!.currentStep = 5
        caliProcess!!.reset()
        dManager!!.reset()
        findNavController().navigateUp()
    }

    /**
     * Returns early when dManager is already null, which makes repeat calls harmless; afterwards
     * any dManager!! use in this fragment would throw.
     */
    private fun resetCalibrationProcess() {
        if (dManager == null) {
            return
        } else {
            // Clears the connection, pin and secure-server state on every item, not only the
            // calibrated ones.
            for (i in 0 until dManager!!.itemTotalArr.size) {
                val item = dManager!!.itemTotalArr[i]
                item.isConnected = false
                item.pinNumber = ""
                item.isSecureItem = false
                item.secureServerID = 0
            }
            dManager!!.currentStep = 0
            dManager!!.reset()
            // Drops the first snapshot, so restore and check have nothing to copy from after a
            // reset.
            dManager!!.itemFirstArr = null
            dManager!!.isSync = false

            for (i in 0 until dManager!!.itemTotalArr.size) {
                dManager!!.itemTotalArr[i].isDisplayVisible = false
            }

            if (caliProcess != null) {
                caliProcess!!.allReset()
                caliProcess!!.onDestroy()
            }
            dManager!!.socketAllReset()
            // Nulled last because all the steps above still need the manager.
            dManager = null
        }
    }

    /**
     * In landscape it only sets the flag and rotates; the rotation recreates the fragment, and
     * onCreateView then pops it while initView runs the reset. In portrait it resets and pops
     * straight away.
     */
    fun backToHost() {
        if (isLandScape()) {
            completeCalibrationVM.isBackToHost = true
            checkToRotateCurrentFragment()
        } else {
            completeCalibrationVM.isBackToHost = false
            checkResetCalibration()
            popBackToHost()
        }
    }

    private fun checkToRotateCurrentFragment() {
        getResources().configuration?.let {
            // Tests "not portrait", while isLandScape tests "equals landscape", so an undefined
            // orientation rotates here but does not count as landscape.
            if (it.orientation != Configuration.ORIENTATION_PORTRAIT) {
                Log.i(TAG, "Rotation is in Landscape mode")
                requireActivity().changeRotation()
            }
        }
    }

    private fun isLandScape(): Boolean {
        getResources().configuration?.let {
            return it.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
        return false
    }

    /**
     * Pops up to and including the destination just below this one, leaving both screens; this
     * throws if no previous entry exists.
     */
    private fun popBackToHost() {
        val funcListId =
            findNavController().previousBackStackEntry!!.destination.id
        findNavController().popBackStack(funcListId, true)
    }

    private fun checkResetCalibration() {
        if (completeCalibrationVM.isResetCalibrationProcess) {
            resetCalibrationProcess()
        }
    }

    companion object {
        private val TAG = CompleteCalibrationFragment::class.java.simpleName
    }

    /**
     * Restore and check chain: gain write (11), then backlight write (13). A result of 0 means
     * failure. A failed gain write closes the dialog and releases the orientation, while a failed
     * backlight write or read (12) closes it.
     */
    private val callbackHandlerMdc: Handler = object : Handler(Looper.getMainLooper()) {
        // obj is cast to Int, so a reply carrying any other type throws a ClassCastException.
        override fun handleMessage(msgMdc: Message) {
            // 12: read complete
            if (msgMdc.what == 12) {
                val resultRead = msgMdc.obj as Int
                if (resultRead == 0) {
                    closeDialog()
                    Logger.addDebug(TAG, "Handler_PCLess_Read_Complete_Handler_Connect_FAIL")
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            Toast.makeText(
                                context,
                                "Reset Fail",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // A successful read restarts the chain with a gain write, whose reply
                    // re-enters the 11 branch.
                    dManager!!.sendWriteGain(
                        dManager!!.cloneArray(dManager!!.itemArr),
                        weakRefCallbackHandlerMdc, false, 0
                    )
                    Logger.addDebug(TAG, "Handler_PCLess_Read_Complete_Handler_Connect_SUCCESS")
                }
            // 13: backlight write complete
            } else if (msgMdc.what == 13) {
                val resultWriteFirmware = msgMdc.obj as Int
                if (resultWriteFirmware == 0) {
                    closeDialog()
                    Logger.addDebug(
                        TAG,
                        "Handler_PCLess_Write_BackLight_Complete_Handler_Connect_FAIL"
                    )
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            Toast.makeText(
                                context,
                                "Reset Fail",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    closeDialog()
                    // In check mode the chain ends here by only unlocking the orientation; restore
                    // mode continues to pattern-off.
                    if (completeCalibrationVM.isCheckingCalibrationResult) {
                        completeCalibrationVM.isCheckingCalibrationResult = false
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_USER
                    } else {
                        if (isAdded) {
                            requireActivity().runOnUiThread {
                                Toast.makeText(
                                    context,
                                    getString(R.string.restore_message),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        Logger.addDebug(
                            TAG,
                            "Handler_PCLess_Write_BackLight_Complete_Handler_Connect_SUCCESS"
                        )

                        // Pattern-off goes to every item in itemTotalArr, and its reply (10) lands
                        // in callbackHandlerMDCDone, which leaves the screen.
                        dManager!!.sendPatternOff(
                            dManager!!.cloneArray(dManager!!.itemTotalArr),
                            weakRefCallbackHandlerMDCDone
                        )
                    }
                }
            // 11: gain write complete
            } else if (msgMdc.what == 11) {
                val resultWriteCalibration = msgMdc.obj as Int
                if (resultWriteCalibration == 0) {
                    Logger.addDebug(TAG, "Handler_PCLess_Write_Complete_Handler_Connect_FAIL")
                    closeDialog()
                    if (isAdded) {
                        // Runs directly because this handler is on the main looper; it is skipped
                        // when the fragment is detached.
                        requireActivity().requestedOrientation =
                            ActivityInfo.SCREEN_ORIENTATION_USER
                        Toast.makeText(
                            context,
                            "Reset Fail",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    Logger.addDebug(TAG, "Handler_PCLess_Write_Complete_Handler_Connect_SUCCESS")
                    // The backlight write replies as 13 to this same handler.
                    dManager!!.sendWriteBackLight(
                        dManager!!.cloneArray(dManager!!.itemArr),
                        weakRefCallbackHandlerMdc, false, 0
                    )
                }
            }
        }
    }

    /**
     * Declared after the handler because Kotlin runs property initializers in order, and wrapping
     * it earlier would wrap null. The strong field keeps the handler alive as long as the
     * fragment.
     */
    private val weakRefCallbackHandlerMdc = WeakReference<Handler>(callbackHandlerMdc)

    /**
     * Handles the save chain (17 → 11 → 10) and the final pattern-off reply for restore.
     */
    private val callbackHandlerMDCDone: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msgMdc: Message) {
            // 17: VMRNU check complete
            if (msgMdc.what == 17) {
                val resultCheckVMCal = msgMdc.obj as Int
                if (resultCheckVMCal == 0) {
                    Logger.addDebug(
                        TAG,
                        "Handler_PCLess_VMRNUCheck_Complete_Handler_Connect_FAIL"
                    )
                    closeDialog()
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            Logger.addDebug(TAG, "Save Fail = ")
                            Toast.makeText(
                                context,
                                "Save Fail",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    Logger.addDebug(
                        TAG,
                        "Handler_PCLess_VMRNUCheck_Complete_Handler_Connect_SUCCESS"
                    )
                    // This gain write passes an extra true and replies to this handler as 11, not
                    // to callbackHandlerMdc.
                    dManager!!.sendWriteGain(
                        dManager!!.cloneArray(dManager!!.itemArr),
                        weakRefCallbackHandlerMDCDone, false, 0
                        , true
                    )
                }
            // 11: gain write complete
            } else if (msgMdc.what == 11) {
                val resultWriteCalibration = msgMdc.obj as Int
                if (resultWriteCalibration == 0) {
                    Logger.addDebug(TAG, "Handler_PCLess_Write_Complete_Handler_Connect_FAIL")
                    closeDialog()
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            Log.d(TAG, "Save fail")
                            Toast.makeText(
                                context,
                                "Save Fail",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // On a successful save it shows done_message and then turns the pattern off on
                    // all items.
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            Toast.makeText(context, getString(R.string.done_message), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    Logger.addDebug(TAG, "Done Handler_PCLess_Write_Complete_Handler_Connect_SUCCESS")
                    dManager!!.sendPatternOff(
                        dManager!!.cloneArray(dManager!!.itemTotalArr),
                        weakRefCallbackHandlerMDCDone
                    )
                }
            // 10: pattern display off complete
            } else if (msgMdc.what == 10) {
                val resultPatternDisplayOFF = msgMdc.obj as Int
                if (resultPatternDisplayOFF == 0) {
                    Logger.addDebug(
                        TAG,
                        "Handler_PCLess_PatternDisplay_OFF_Complete_FAIL"
                    )
                    closeDialog()
                    if (isAdded) {
                        requireActivity().runOnUiThread {
                            Logger.addDebug(
                                TAG,
                                "PatternDisplay_OFF Failed"
                            )
                            Toast.makeText(
                                context,
                                "PatternDisplay_OFF Failed",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    Logger.addDebug(
                        TAG,
                        "Handler_PCLess_PatternDisplay_OFF_Complete_SUCCESS"
                    )

                    closeDialog()
                    // Set before backToHost, so the reset runs either inside it (portrait) or in
                    // the recreated view's initView (landscape).
                    completeCalibrationVM.isResetCalibrationProcess = true
                    // Dispatchers.Main posts the call, so backToHost runs after this message has
                    // been handled rather than inside handleMessage.
                    CoroutineScope(Dispatchers.Main).launch {
                        backToHost()
                    }
                }
            }
        }
    }

    /**
     * Must follow callbackHandlerMDCDone for the same initialization-order reason as
     * weakRefCallbackHandlerMdc.
     */
    private val weakRefCallbackHandlerMDCDone = WeakReference<Handler>(callbackHandlerMDCDone)

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; only handleCheckButton reads binding, and the handlers never
        // touch it.
        _binding = null
    }

}
