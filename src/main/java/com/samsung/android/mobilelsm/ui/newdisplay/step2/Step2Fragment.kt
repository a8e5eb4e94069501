/*
 * Drives step 2 of a display setup flow: it lists Sbox devices through SboxModelAdapter and, on
 * connectWithSbox, snapshots each device, applies presets or reshapes cabinet groups, and then
 * asks Step2ViewModel to count cabinet groups. LiveData observers carry the rest. A finish flag
 * triggers the shared view model's updateDisplay, then setDefaultCabinetLayout, then
 * updateUIAfterDone, which either reports per-device errors or saves and advances through
 * NewDisplayFragment. Several error flags all lead to one connect-error dialog. Launched
 * coroutines share one Job, which resetDataConnect and onDestroyView cancel, and getJob replaces
 * it with a fresh one once it is cancelled.
 */
package com.samsung.android.mobilelsm.ui.newdisplay.step2

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.databinding.ItemSboxWithModelBinding
import com.samsung.android.mobilelsm.ui.main.MainActivity
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayFragment
import com.samsung.android.mobilelsm.ui.newdisplay.NewDisplayViewModel
import com.samsung.android.mobilelsm.ui.newdisplay.step2.adapter.SboxModelAdapter
import com.samsung.android.mobilelsm.utils.data.model.device.TypeForB
import com.samsung.android.mobilelsm.utils.ext.getMainActivity
import com.samsung.android.mobilelsm.utils.ext.init
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.customview.VerticalSpaceItemDecoration
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

class Step2Fragment : Fragment(R.layout.fragment_step2), SboxModelAdapter.AdapterInterface {
    /**
     * Scoped to the activity, so the device list and step state survive across the step fragments;
     * step2ViewModel below lives only as long as this fragment.
     */
    internal val viewModel: NewDisplayViewModel by activityViewModels()
    internal val step2ViewModel: Step2ViewModel by viewModels()

    private var sboxAdapter: SboxModelAdapter? = null
    /**
     * Set true by the progress dialog's cancel or by a false updateDisplay status;
     * updateUIAfterDone checks it before advancing to the next step.
     */
    private var isCancel = false

    private var job = Job()
    /**
     * After resetDataConnect cancels the job, the next launch gets a new Job, so later coroutines
     * are not started already cancelled.
     */
    private fun getJob(): CompletableJob = if (job.isCancelled) Job().also { job = it } else job

    /**
     * Each read inflates a new binding from the list's context rather than reading a row already
     * shown.
     */
    private val itemSBoxWithModelBinding: ItemSboxWithModelBinding
        get() = ItemSboxWithModelBinding.inflate(LayoutInflater.from(sBoxListRecyclerView.context))

    /**
     * Looked up on every access; the cast fails when the fragment has no view, so use it only
     * between onViewCreated and onDestroyView.
     */
    private val sBoxListRecyclerView: RecyclerView
        get() = view?.findViewById<View>(R.id.s_boxList) as RecyclerView

    private val edtPin4kTextInput: TextInputEditText
        get() = itemSBoxWithModelBinding.layoutCabinetIP4KOr2K.findViewById(R.id.edtPin4k)

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        getMainActivity().createDialogLoading(lifecycleScope + getJob())
        // Clearing the snapshots here makes initView take the shared view model's list instead of
        // restoring stored copies.
        step2ViewModel.storedSboxes.clear()
        createDialogConnectErr()
        initView()
        initObservers()
    }

    private fun initView() {
        sboxAdapter = null

        // Snapshots exist only after connectWithSbox has run, for example when needToInitFlag
        // re-runs initView.
        if (step2ViewModel.storedSboxes.isNotEmpty()) {
            restoreConnectionInfo()
        } else {
            step2ViewModel.listSbox = viewModel._listSbox
        }

        val verticalSpaceHeight = resources.getDimensionPixelOffset(R.dimen.dimen_15dp)
        val verticalOffsetDecoration = VerticalSpaceItemDecoration(verticalSpaceHeight, true)
        sboxAdapter =
            SboxModelAdapter(
                context = requireContext(),
                sboxList = step2ViewModel.listSbox,
                listener = this@Step2Fragment
            )
        sBoxListRecyclerView.init(LinearLayoutManager.VERTICAL, sboxAdapter!!)

        sBoxListRecyclerView.addItemDecoration(verticalOffsetDecoration)
        // Copies the list into both the view model and the adapter and recomputes percentEachSbox.
        updateList(step2ViewModel.listSbox)
    }

    /**
     * An empty message falls back to the unconnected_popup text. Closing the dialog zeroes the
     * cabinet counters and resets every Sbox.
     */
    private fun createDialogConnectErr(message: String = ""): AlertDialog {
        val errMessage = message.ifEmpty { getString(R.string.unconnected_popup) }

        return AlertDialog
            .Builder(activity)
            .setTitle("Connection Failed")
            .setMessage(errMessage)
            .setPositiveButton(getString(R.string.COM_SID_CLOSE)) { dialog, _ ->
                step2ViewModel.resetNumAndTotalCabinet()
                step2ViewModel.postLiveDataCabinetCount(0)
                step2ViewModel.progressCabinet = 0
                step2ViewModel.postLiveDataCabinetCount(step2ViewModel.progressCabinet)
                closeAllSboxConnection()
                dialog.dismiss()
            }.create()
    }

    /**
     * Showing the dialog also cancels the current job and zeroes the counters through
     * resetDataConnect.
     */
    private fun showDialogConnectErr(errMessage: String = "") {
        val dialogError = createDialogConnectErr(errMessage)
        if (dialogError.isShowing.not()) {
            dialogError.show()
            resetDataConnect()
        }
    }

    fun restoreConnectedDevices() {
        // restore Sboxes list
        step2ViewModel.listSbox = viewModel._listSbox
        sboxAdapter?.notifyDataSetChanged()
    }

    private fun initObservers() {
        viewModel.connectionError.observe(viewLifecycleOwner) { }
        // The loading dialog follows this flag: true shows it, false hides it.
        step2ViewModel.isCheckConnectExistingSetting.observe(viewLifecycleOwner) {
            if (it) {
                getMainActivity().showDialogLoadingData()
            } else {
                getMainActivity().hideDialogLoadingData()
            }
        }
        // observe finish flag to finish all connection
        step2ViewModel.finish.observe(viewLifecycleOwner) { finish ->
            if (finish == false) return@observe
            // Resetting the flag first keeps a redelivered true, for example after the view is
            // recreated, from running the update twice.
            step2ViewModel.postFinish(false)

            val count = step2ViewModel.liveDataCabinetGroupCount.value
            // Proceeds only when every cabinet group has been counted (for example count 3 of
            // total 3), the flow is on step 2 and no command error is flagged.
            if (count != null && count == step2ViewModel.totalCabinetGroups) {
                viewModel.currentStep.value?.let { currentStep ->
                    if (currentStep == 2 && step2ViewModel.hasCommandErr.value == false) {
                        // Launched on the shared job so resetDataConnect or onDestroyView can
                        // cancel the update.
                        lifecycleScope.launch(getJob()) {
                            val updateDisplayFlow = viewModel.updateDisplay()
                            // The first false status marks the step cancelled and ends the
                            // coroutine before the layout and next-step work.
                            updateDisplayFlow.requiredStatus.forEach { isSuccess ->
                                if (isSuccess == false) {
                                    Log.d(TAG, "observe check_isStop: $isSuccess")
                                    isCancel = true
                                    return@launch
                                }
                            }
                            Log.d(TAG, "onViewCreated: updateDisplayFlow:$updateDisplayFlow")
                            viewModel.setNeedToInitFlag(updateDisplayFlow.needToInitFlag)
                            // Runs as a child of this coroutine, so cancelling the job also stops
                            // the layout work.
                            setDefaultCabinetLayout(this) {
                                updateUIAfterDone(parentFragment as NewDisplayFragment)
                            }
                        }
                    }
                }
            }
        }
        step2ViewModel.hasCommandErr.observe(viewLifecycleOwner) {
            if (!it) return@observe
            BottomSheetDialogHandler.dismissStep2Dialog()
            // With one failing device the text uses hasError's second and third values; with
            // several, each device contributes one line. With no devices the message is empty, and
            // the dialog then shows its default text.
            val errorMessage =
                if (step2ViewModel.errorDevices.isNotEmpty()) {
                    if (step2ViewModel.errorDevices.size == 1) {
                        getString(
                            R.string.lcd_vw_error_message_pre_for_one,
                            getString(
                                R.string.lcd_vw_error_message_param,
                                step2ViewModel.hasError.second,
                                step2ViewModel.hasError.third
                            )
                        )
                    } else {
                        var messageParam = ""
                        step2ViewModel.errorDevices.forEach { error ->
                            messageParam +=
                                getString(R.string.lcd_vw_error_message_param, error.second, error.third)
                            // Uses equality, so any entry equal to the last one also gets no
                            // trailing newline.
                            if (error != step2ViewModel.errorDevices.last()) {
                                messageParam += "\n"
                            }
                        }
                        getString(R.string.lcd_vw_error_message_pre_for_many, messageParam)
                    }
                } else {
                    ""
                }
            showDialogConnectErr(errorMessage)
        }
        // A new server-id group copies the step list into the shared view model and republishes
        // it.
        step2ViewModel.vwServerIdGr.observe(viewLifecycleOwner) {
            viewModel._listSbox = step2ViewModel.listSbox
            viewModel.postResultList()
        }
        step2ViewModel.modelTypeDiff.observe(viewLifecycleOwner) { it ->
            if (it.first > 0 && it.second > it.first) {
                BottomSheetDialogHandler.dismissStep2Dialog()
                showDialogConnectErr(getString(R.string.lcd_model_type_warning))
            }
        }
        step2ViewModel.hasConnectedDiffLCD.observe(viewLifecycleOwner) {
            if (it) {
                BottomSheetDialogHandler.dismissStep2Dialog()
                showDialogConnectErr(getString(R.string.connect_diff_lcd_model))
            }
        }
        step2ViewModel.wrongModelConnectLCDVW.observe(viewLifecycleOwner) {
            if (it) {
                BottomSheetDialogHandler.dismissStep2Dialog()
                showDialogConnectErr(getString(R.string.lcd_model_name_warning))
            }
        }
        // A re-init request cancels running work, zeroes the counters and rebuilds the list,
        // restoring from snapshots if any exist.
        viewModel.needToInitFlag.observe(viewLifecycleOwner) {
            if (it) {
                resetDataConnect()
                initView()
            }
        }
    }

    fun updateList(list: List<Sbox>) {
        step2ViewModel.listSbox = list.toMutableList()
        if (step2ViewModel.listSbox.isNotEmpty()) {
            // Integer division: 3 devices give 33 each, so the total reaches 99 rather than 100.
            // An empty list keeps the previous value.
            step2ViewModel.percentEachSbox = 100 / step2ViewModel.listSbox.size
        }
        Log.d(TAG, "updateList: percentEachSbox: ${step2ViewModel.percentEachSbox}")
        sboxAdapter?.let { adapter ->
            adapter.sboxList = list.toMutableList()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * A Gson round trip gives a deep copy, so later changes to cabinetGroups do not reach the
     * stored snapshot.
     */
    private fun Sbox.copyDeviceInfo(): Sbox = Gson().let { gson ->
        gson.fromJson(gson.toJson(this), Sbox::class.java)
    }

    fun connectWithSbox() {
        // The progress sheet is shown before work starts so that its cancel callback can undo the
        // changes below.
        showSetupDialog()
        lifecycleScope.launch(getJob()) {
            step2ViewModel.storedSboxes.clear()
            step2ViewModel.listSbox.forEach { sbox ->
                step2ViewModel.storedSboxes.add(sbox.copyDeviceInfo())

                // Devices with existing settings get a preset instead of having
                // their cabinet groups rewritten; a null serverId skips them without error.
                if (sbox.existSettings) {
                    withContext(Dispatchers.IO) {
                        sbox.serverId?.let { serverId ->
                            if (sbox.info.modelName.contains("VWF")) {
                                // This keeps sourceName unchanged either way; an empty value
                                // stays empty.
                                val source = if (sbox.sourceName.isEmpty()) "" else sbox.sourceName
                                step2ViewModel.setPresetVideoWall(
                                    sbox = sbox,
                                    vwServerID = serverId,
                                    sourceDirect = source,
                                )
                            } else if (sbox.isLCDType) {
                                step2ViewModel.setPreset(sbox = sbox, vwServerID = serverId)
                            }
                        }
                    }
                } else {
                    when (sbox.modelType) {
                        5 -> {
                            // Type 5 keeps the first 8 groups and turns each of their
                            // cabinetGroupForB entries into a group of its own; 8 groups with 2
                            // entries each become 16. subList throws if there are fewer than 8
                            // groups.
                            val cabinetTypeOList =
                                sbox.cabinetGroups
                                    .subList(0, 8)
                                    .flatMap { cabinet -> cabinet.cabinetGroupForB }
                            sbox.cabinetGroups = cabinetTypeOList.map { it.mapper() }.toMutableList()
                        }

                        4 -> {
                            // Type 4 keeps only the entries whose typeIP is "f" across all groups,
                            // each becoming its own group.
                            val cabinetTypeFList =
                                sbox.cabinetGroups.flatMap { cabinet ->
                                    cabinet.cabinetGroupForB.filter { it.typeIP == "f" }
                                }
                            sbox.cabinetGroups = cabinetTypeFList.map { it.mapper() }.toMutableList()
                        }
                    }
                }
            }
            // The reshaped list is pushed to the view model before the cabinet groups are counted.
            step2ViewModel.onDataChange(step2ViewModel.listSbox)
            withContext(Dispatchers.IO) {
                // A failed count resets all devices; a successful one records the full cabinet
                // total.
                step2ViewModel.getNumberOfCabinetGroups(scope = this) { isSuccess ->
                    if (!isSuccess) {
                        closeAllSboxConnection()
                    } else {
                        step2ViewModel.setFullTotalCabinetNumber()
                    }
                }
            }
        }
    }

    /**
     * Sets the default layout only when some device in the shared list has no cabinet groups.
     * onDone runs on the IO dispatcher in both branches, and a thrown exception is shown in the
     * error dialog on the main thread.
     */
    internal fun setDefaultCabinetLayout(
        scope: CoroutineScope,
        onDone: () -> Unit
    ) {
        scope.launch {
            withContext(Dispatchers.IO) {
                if (viewModel._listSbox.any { it.cabinetGroups.isEmpty() }) {
                    try {
                        viewModel.setDefaultCabinetLayout()
                        onDone.invoke()
                    } catch (exception: Exception) {
                        withContext(Dispatchers.Main) {
                            showDialogConnectErr(exception.message.toString())
                        }
                    }
                } else {
                    onDone.invoke()
                }
            }
        }
    }

    /**
     * A non-empty textGuide on any device counts as a failure. Failures scroll the list to the
     * first failing device and list "ip:textGuide" lines for guides not found in error_devicePin.
     * Success skips step 3, saves and advances. The cabinet counters are zeroed after either
     * branch.
     */
    internal fun updateUIAfterDone(newDisplayFragment: NewDisplayFragment) {
        Log.d(TAG, "updateUIAfterDone: Checking list Sbox ${viewModel._listSbox}")
        lifecycleScope.launch {
            sboxAdapter?.let { adapter ->
                if (adapter.sboxList.any { it.textGuide.isNotEmpty() }) {
                    Log.d(TAG, "connectWithSbox: entry false")
                    sboxAdapter?.notifyDataSetChanged()
                    BottomSheetDialogHandler.dismissStep2Dialog()
                    scrollToPosition(position = adapter.getPositionSboxError())
                    val textGuides = adapter.sboxList.map { it.textGuide }
                    if (textGuides.isNotEmpty() &&
                        textGuides.any {
                            !resources
                                .getStringArray(R.array.error_devicePin)
                                .contains(it)
                        }
                    ) {
                        val iPAndTextGuide =
                            adapter.sboxList
                                .map { it.ip to it.textGuide }
                                .filter {
                                    !resources
                                        .getStringArray(R.array.error_devicePin)
                                        .contains(it.second)
                                }.joinToString(separator = "\n") { item -> "${item.first}:${item.second}" }
                        showDialogConnectErr(iPAndTextGuide)
                    }
                } else {
                    newDisplayFragment.ignoreStep3()
                    step2ViewModel.setFullTotalNumberCabinet()
                    withContext(Dispatchers.IO) {
                        step2ViewModel.saveData(position = viewModel.step)
                    }
                    // If the progress sheet is cancelled during this second, isCancel blocks the
                    // advance.
                    delay(1000)
                    if (!isCancel) {
                        BottomSheetDialogHandler.dismissStep2Dialog()
                        newDisplayFragment.handleNext()
                    }
                }
            }
            step2ViewModel.resetNumAndTotalCabinet()
            step2ViewModel.postLiveDataCabinetCount(0)
            step2ViewModel.progressCabinet = 0
            step2ViewModel.postLiveDataCabinetCount(step2ViewModel.progressCabinet)
        }
    }

    /**
     * Cancelling undoes a connection attempt: it zeroes the count, resets devices, puts the
     * snapshot copies back into the list, refreshes the adapter and cancels running work.
     */
    private fun showSetupDialog() {
        BottomSheetDialogHandler.showProgressDialogStep2(
            manager = childFragmentManager,
            onDone = {
                this.isCancel = false
            },
            onCancel = {
                this.isCancel = true
                step2ViewModel.postLiveDataCabinetCount(0)
                step2ViewModel.resetAllSbox()
                restoreConnectionInfo()
                updateList(step2ViewModel.listSbox)
                resetDataConnect()
            },
        )
    }

    /**
     * For types 4 and 5, a group with no cabinetGroupForB entries gets two empty placeholders,
     * matching the flattening in connectWithSbox. A fresh copy then replaces the same index in
     * listSbox, which must be mutable and at least as long as the snapshots.
     */
    private fun restoreConnectionInfo() {
        step2ViewModel.storedSboxes.forEachIndexed { index, sbox ->
            when (sbox.modelType) {
                5, 4 -> {
                    sbox.cabinetGroups.forEach { cabinet ->
                        if (cabinet.cabinetGroupForB.isEmpty()) {
                            cabinet.cabinetGroupForB.add(TypeForB("", "", -1, -1, "", false, 0))
                            cabinet.cabinetGroupForB.add(TypeForB("", "", -1, -1, "", false, 0))
                        }
                    }
                }
            }
            step2ViewModel.listSbox[index] = sbox.copyDeviceInfo()
        }
    }

    /**
     * Indexes the shared list by the adapter position, so both lists must share the same order.
     */
    override fun onBtnEditClick(position: Int) {
        Log.d(TAG, "onBtnEditClick: Entry")
        BottomSheetDialogHandler.showEditTextDialog(
            manager = childFragmentManager,
            title = getString(R.string.COM_SID_EDIT_NAME_KR_EDIT_CH_NAME),
            subTitle = getString(R.string.LFD_SID_B2BMO_CBAUG_ENTER_A_NAME_FOR_THIS_DEVICE),
            name = viewModel._listSbox[position].name,
            saveListener = { nameEdited ->
                viewModel._listSbox[position].name = nameEdited
                viewModel.postResultList()
                sboxAdapter?.notifyItemChanged(position)
            },
        )
    }

    override fun onSelectModelType(
        sbox: Sbox,
        model: Int
    ) {
        step2ViewModel.resetSboxAndCabinetGroup(sbox, model)
    }

    /**
     * Keeps both view models in step with edits made in the adapter.
     */
    override fun onDataChange(listSbox: List<Sbox>) {
        Log.d(TAG, "onDataChange: >>>> $listSbox")
        step2ViewModel.onDataChange(listSbox)
        viewModel.onDataChange(listSbox)
    }

    override fun onSetNumberOfCabinetWithoutIp(item: Sbox) {
        Log.d(TAG, "onSetNumberOfCabinetWithoutIp: >>>> $item")
    }

    override fun onShowLoading() {
        step2ViewModel.setShowingLoading()
    }

    override fun onHideLoading() {
        step2ViewModel.setHiddenLoading()
    }

    /**
     * Scrolls the list toward the failing device reported by the adapter.
     */
    private fun scrollToPosition(position: Int) {
        sBoxListRecyclerView.smoothScrollToPosition(position)
        edtPin4kTextInput.requestFocus(position)
    }

    /**
     * Cancels running work and dismisses the sheet so no callback touches the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // dismiss dialog step2 if exists
        BottomSheetDialogHandler.dismissStep2Dialog()
        resetDataConnect()
        getJob().cancel()
    }

    fun closeAllSboxConnection() {
        step2ViewModel.resetAllSbox()
    }

    /**
     * Cancels the shared job, so any update or connection coroutine running on it stops.
     */
    private fun resetDataConnect() {
        step2ViewModel.resetNumAndTotalCabinet()
        step2ViewModel.postLiveDataCabinetCount(0)
        getJob().cancel()
    }

    companion object {
        private val TAG = Step2Fragment::class.simpleName
    }
}
