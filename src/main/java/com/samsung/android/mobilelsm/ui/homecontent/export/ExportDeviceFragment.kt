/*
 * Lets the user choose which groups of device settings to export and runs the export through
 * ExportDeviceViewModel. When the view is created, the fragment binds the layout and asks the view
 * model to load the device data and check which parameters are available. Once
 * readyCheckAvailableParam reports true, it builds the list of visible option rows and wires their
 * listeners. Each checkbox change is pushed into the view model, which also gets recomputed "all
 * selected" and "export enabled" flags. exportStatus then drives the loading dialog, toasts, a
 * notification and navigation back, while the job field scopes dialog work to the current view.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.checkbox.MaterialCheckBox
import com.samsung.android.log.SLog
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.data.MdcDataStore
import com.samsung.android.mobilelsm.databinding.FragmentExportDeviceBinding
import com.samsung.android.mobilelsm.ui.homecontent.ExportUtil
import com.samsung.android.mobilelsm.utils.Utils
import com.samsung.android.mobilelsm.utils.ext.mainActivity
import com.samsung.android.mobilelsm.utils.notification.NotificationUtils
import com.samsung.android.mobilelsm.utils.observer.State
import com.samsung.android.mobilelsm.utils.permission.Permission
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class ExportDeviceFragment : Fragment(R.layout.fragment_export_device) {

    private lateinit var binding: FragmentExportDeviceBinding
    private val viewModel: ExportDeviceViewModel by viewModels()
    /**
     * Parallel to listOptionsViewBinding: entry i here is the checkbox inside row i there, and
     * initListeners relies on that pairing for row clicks. Both stay empty until the availability
     * check reports true.
     */
    private var listOptionsCheckbox: ArrayList<MaterialCheckBox> = arrayListOf()
    private var listOptionsViewBinding: ArrayList<ViewBinding> = arrayListOf()

    /**
     * We will always return a valid job by creating a new job if it is canceled
     */
    private var job: CompletableJob = Job()
        get() {
            // A cancelled job cannot be reused, so the first read after onDestroyView cancels it
            // swaps in a fresh Job for the next view.
            if (field.isCancelled) {
                field = Job()
            }
            return field
        }

    @SuppressLint("NotifyDataSetChanged", "UpdateColors")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adding job to lifecycleScope makes job the Job of the resulting scope, so cancelling it
        // in onDestroyView stops coroutines started in that scope without ending lifecycleScope
        // itself.
        mainActivity.createDialogLoading(lifecycleScope + job)
        binding = FragmentExportDeviceBinding.bind(view)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@ExportDeviceFragment
            vm = viewModel
        }
        // The option list and the listeners are not built here; they are created only when the
        // availability observer registered by addCheckBoxList sees true.
        getDataSboxSelected()
        viewModel.checkAvailableParam()
        addCheckBoxList()
        initObservers()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getDataSboxSelected() {
        viewModel.setSboxData()
    }

    private fun initViews() {
        binding.apply {
            // Chooses rows by device type. A signage device gets sound, a LcdVw device gets
            // picture options, system, advanced settings and connection info, and any other device
            // also gets cabinet. Basic and picture are always appended, so a signage device ends
            // up with three rows: sound, basic, picture.
            viewModel.sbox.value?.activeIcon?.let {
                layoutSbox.imgLeft.setImageResource(it)
            }

            chbAllItem.chbItem.isClickable = false
            chbAllItem.root.visibility = View.VISIBLE

            // Local lists are filled and then assigned to the fields, so the field lists are
            // replaced as a whole rather than appended to.
            val listOptionsCheckbox = arrayListOf<MaterialCheckBox>()
            val listOptionsViewBinding = arrayListOf<ViewBinding>()

            //add param for signage
            if (viewModel.sbox.value?.isSignage == true) {
                listOptionsCheckbox.add(chbSound.chbItem)
                listOptionsViewBinding.add(chbSound)
            } else if (viewModel.sbox.value?.isLcdVw == true) {
                //add param for VW
                listOptionsCheckbox.add(chbPictureOptions.chbItem)
                listOptionsViewBinding.add(chbPictureOptions)
                listOptionsCheckbox.add(chbSystem.chbItem)
                listOptionsViewBinding.add(chbSystem)
                listOptionsCheckbox.add(chbAdvancedSetting.chbItem)
                listOptionsViewBinding.add(chbAdvancedSetting)
                listOptionsCheckbox.add(chbConnectionInfo.chbItem)
                listOptionsViewBinding.add(chbConnectionInfo)
            } else {
                listOptionsCheckbox.add(chbPictureOptions.chbItem)
                listOptionsViewBinding.add(chbPictureOptions)
                listOptionsCheckbox.add(chbSystem.chbItem)
                listOptionsViewBinding.add(chbSystem)
                listOptionsCheckbox.add(chbAdvancedSetting.chbItem)
                listOptionsViewBinding.add(chbAdvancedSetting)
                listOptionsCheckbox.add(chbCabinet.chbItem)
                listOptionsViewBinding.add(chbCabinet)
                listOptionsCheckbox.add(chbConnectionInfo.chbItem)
                listOptionsViewBinding.add(chbConnectionInfo)
            }

            listOptionsCheckbox.add(chbBasic.chbItem)
            listOptionsViewBinding.add(chbBasic)

            listOptionsCheckbox.add(chbPicture.chbItem)
            listOptionsViewBinding.add(chbPicture)

            listOptionsViewBinding.forEach {
                it.root.visibility = View.VISIBLE
            }

            this@ExportDeviceFragment.listOptionsCheckbox = listOptionsCheckbox
            this@ExportDeviceFragment.listOptionsViewBinding = listOptionsViewBinding
        }
    }

    private fun addCheckBoxList() {
        // A false value does nothing. Each true value rebuilds both lists and calls initListeners
        // again, whose set-listener calls replace the earlier listeners on the same views.
        viewModel.readyCheckAvailableParam.observe(viewLifecycleOwner) {
            if(it){
                binding.apply {
                    viewModel.sbox.value?.activeIcon?.let {
                        layoutSbox.imgLeft.setImageResource(it)
                    }

                    chbAllItem.chbItem.isClickable = false
                    chbAllItem.root.visibility = View.VISIBLE

                    val listOptionsCheckbox = arrayListOf<MaterialCheckBox>()
                    val listOptionsViewBinding = arrayListOf<ViewBinding>()

                    // Connection info is always present and first. For example, if only basic and
                    // sound are available, the list is connection info, basic, sound.
                    listOptionsCheckbox.add(chbConnectionInfo.chbItem)
                    listOptionsViewBinding.add(chbConnectionInfo)

                    if(ExportUtil.isBasicAvailable()) {
                        listOptionsCheckbox.add(chbBasic.chbItem)
                        listOptionsViewBinding.add(chbBasic)
                    }

                    if(ExportUtil.isPictureAvailable()) {
                        listOptionsCheckbox.add(chbPicture.chbItem)
                        listOptionsViewBinding.add(chbPicture)
                    }
                    if(ExportUtil.isPictureOptionsAvailable()) {
                        listOptionsCheckbox.add(chbPictureOptions.chbItem)
                        listOptionsViewBinding.add(chbPictureOptions)
                    }
                    if(ExportUtil.isAdvancedSettingsAvailable()) {
                        listOptionsCheckbox.add(chbAdvancedSetting.chbItem)
                        listOptionsViewBinding.add(chbAdvancedSetting)
                    }
                    if(ExportUtil.isSystemAvailable()) {
                        listOptionsCheckbox.add(chbSystem.chbItem)
                        listOptionsViewBinding.add(chbSystem)
                    }
                    if(ExportUtil.isCabinetAvailable()) {
                        listOptionsCheckbox.add(chbCabinet.chbItem)
                        listOptionsViewBinding.add(chbCabinet)
                    }
                    if(ExportUtil.isSoundAvailable()) {
                        listOptionsCheckbox.add(chbSound.chbItem)
                        listOptionsViewBinding.add(chbSound)
                    }
                    // Only rows in the list are made visible; the others keep whatever visibility
                    // the layout gives them.
                    listOptionsViewBinding.forEach {
                        it.root.visibility = View.VISIBLE
                    }

                    this@ExportDeviceFragment.listOptionsCheckbox = listOptionsCheckbox
                    this@ExportDeviceFragment.listOptionsViewBinding = listOptionsViewBinding
                    initListeners()
                }
            }
        }
    }

    private fun initListeners() {
        binding.apply {
            //all options
            chbAllItem.root.setOnClickListener {
                // The new state of the "all" box is the inverse of enableSelectAllOptions, and
                // every option is set to match it. If that value is null, the options just copy
                // the box's current state. The inner checkbox is made non-clickable above, so a
                // row click is the only way to toggle it.
                listOptionsCheckbox.forEach { chb ->
                    viewModel.enableSelectAllOptions.value?.let {
                        chbAllItem.chbItem.isChecked = !it
                    }
                    chb.isChecked = chbAllItem.chbItem.isChecked
                }
            }

            //item
            listOptionsCheckbox.forEach { chb ->
                chb.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.setEnableCheckAllOptions(isCheckedAllOptions())
                    // This listener also fires for changes made by the select-all loop, so both
                    // flags are recomputed after each box changes.
                    viewModel.setEnableExport(isAnyOptionsIsChecked())
                    // Matched by view identity; a checkbox not named in this when updates only the
                    // two flags.
                    when (chb) {
                        chbConnectionInfo.chbItem -> viewModel.setConnectionInfoChecked(isChecked)
                        chbBasic.chbItem -> viewModel.setBasicChecked(isChecked)
                        chbPicture.chbItem -> viewModel.setPictureChecked(isChecked)
                        chbSound.chbItem -> viewModel.setSoundChecked(isChecked)
                        chbPictureOptions.chbItem -> viewModel.setPictureOptionsChecked(isChecked)
                        chbAdvancedSetting.chbItem -> viewModel.setAdvancedSettingsChecked(isChecked)
                        chbSystem.chbItem -> viewModel.setSystemChecked(isChecked)
                        chbCabinet.chbItem -> viewModel.setCabinetChecked(isChecked)
                    }
                }
            }
            listOptionsViewBinding.forEachIndexed { index, item ->
                item.root.setOnClickListener {
                    // Uses the same index in both lists, which holds because they are filled
                    // pairwise.
                    listOptionsCheckbox[index].isChecked = !listOptionsCheckbox[index].isChecked
                }
            }

            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun initObservers() {
        // Only LOADING, DONE and ERROR are handled; any other state leaves the screen unchanged.
        viewModel.exportStatus.observe(viewLifecycleOwner) { state ->
            if (state == State.LOADING) {
                mainActivity.showDialogLoadingData()
            } else if (state == State.DONE) {
                mainActivity.hideDialogLoadingData()
                Toast.makeText(requireContext(), getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED), Toast.LENGTH_SHORT).show()
                findNavController().navigateUp()
                // The notification text is the path returned by Utils.getLSMFile, so it shows the
                // same location that exportData was given.
                NotificationUtils.sendNotification(
                    requireContext(),
                    Utils.getLSMFile(requireContext()).toString(),
                    getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED),
                    R.drawable.ic_download_notification
                )
            } else if (state == State.ERROR) {
                mainActivity.hideDialogLoadingData()
                // On error, the storage permission is checked again to choose between a generic
                // failure message and a permission-denied message.
                if (Permission.checkStoragePermission(this)) {
                    Toast.makeText(requireContext(), getString(R.string.export_failed), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(requireContext(), getString(R.string.permission_denied), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The request code is not checked. If storage permission is now granted, the export is
        // retried with the last argument true; otherwise ERROR is posted, and the observer shows
        // the permission-denied toast.
        if (Permission.checkStoragePermission(this)) {
            lifecycleScope.launch {
                viewModel.exportData(requireContext(), Utils.getLSMFile(requireContext()).toString(), this@ExportDeviceFragment, true)
            }
        } else {
            viewModel.setExportStatus(State.ERROR)
        }
    }

    /**
     * The binding's fragment variable points to this fragment so the layout can call this handler.
     */
    fun onClick(view: View) {
        binding.apply {
            if (view == tvExport) {
                for (i in MdcDataStore.listSbox.dataSboxes) {
                    // One start entry is logged per device in MdcDataStore.listSbox; an empty list
                    // logs nothing.
                    SLog.addLogMonitoring("Communications", resources.getString(R.string.export_settings_start), i.ip)
                }
                // launch returns at once, so the success entries below are written before
                // exportData completes.
                lifecycleScope.launch {
                    viewModel.exportData(requireContext(), Utils.getLSMFile(requireContext()).toString(), this@ExportDeviceFragment, false)
                }
                for (i in MdcDataStore.listSbox.dataSboxes) {
                    SLog.addLogMonitoring("Communications", resources.getString(R.string.LFD_SID_B2BMO_CBAUG_SUCCESSFULLY_EXPORTED), i.ip)
                }
            }
            // This end entry is logged for every view passed in, not only tvExport.
            for (i in MdcDataStore.listSbox.dataSboxes) {
                SLog.addLogMonitoring("Communications", resources.getString(R.string.export_settings_end), i.ip)
            }
        }
    }

    /**
     * Function check exit of all option in list checkbox is checked or not.
     * @return true if exist all option is checked.
     */
    private fun isCheckedAllOptions(): Boolean {
        // all returns true for an empty list, so with no rows built the "all" flag would read as
        // true.
        return listOptionsCheckbox.all { it.isChecked }
    }

    private fun isAnyOptionsIsChecked(): Boolean {
        // any returns false for an empty list, which keeps export disabled when no option is
        // shown.
        return listOptionsCheckbox.any { it.isChecked }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops work started through the scope given to the loading dialog; the getter supplies a
        // new job the next time the view is created.
        job.cancel()
    }

    companion object {
        private const val TAG = "ExportDeviceFragment"
    }
}
