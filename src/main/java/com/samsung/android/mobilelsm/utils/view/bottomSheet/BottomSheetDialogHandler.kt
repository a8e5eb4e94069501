/*
 * Shows each app bottom sheet or dialog on request: every method builds one dialog fragment from
 * the caller's data and callbacks, then shows it on the given FragmentManager under that dialog's
 * tag. Results go back to the caller only through the lambdas passed in. Two progress dialogs can
 * also be closed from here. The Step 2 dialog is remembered in a shared field between
 * showProgressDialogStep2 and dismissStep2Dialog, and the create-report dialog is looked up again
 * through its own getInstance. The file pickers depend on the platform version and on a permission
 * check before anything is shown.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet

import android.os.Build
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.samsung.android.mobilelsm.data.model.device.Sbox
import com.samsung.android.mobilelsm.data.model.features.Param
import com.samsung.android.mobilelsm.listener.DialogTwoButtonCallBack
import com.samsung.android.mobilelsm.ui.systemrestartinterval.RepeatTimeFragment
import com.samsung.android.mobilelsm.utils.permission.Permission
import com.samsung.android.mobilelsm.utils.view.bottomSheet.calendar.CalendarBottomSheet
import com.samsung.android.mobilelsm.utils.view.bottomSheet.datePicker.DatePickerBottomSheet
import com.samsung.android.mobilelsm.utils.view.bottomSheet.dehumidifying.ProgressDehumidifyingBottomSheetFragment
import com.samsung.android.mobilelsm.utils.view.bottomSheet.doubleSpin.DoubleSpinBottomSheetDialogFragment
import com.samsung.android.mobilelsm.utils.view.bottomSheet.filePicker.FilePickerFragment
import com.samsung.android.mobilelsm.utils.view.bottomSheet.logday.LogDayDialog
import com.samsung.android.mobilelsm.utils.view.bottomSheet.positionXY.PositionXYDialogFragment
import com.samsung.android.mobilelsm.utils.view.bottomSheet.sliderBar.SliderBarBottomSheetDialogFragment
import com.samsung.android.mobilelsm.utils.view.bottomSheet.spinControl.SpinControlBottomSheetDialogFragment
import com.samsung.android.mobilelsm.utils.view.bottomSheet.subList.SubListBottomSheetDialogFragment
import com.samsung.android.mobilelsm.utils.view.bottomSheet.temperaturescale.TemperatureAlertDialog
import com.samsung.android.mobilelsm.utils.view.bottomSheet.temperaturescale.TemperatureScaleDialog

import java.util.Calendar
import java.util.Date

/**
 * Holds only a companion object, so callers use BottomSheetDialogHandler.showX(...) directly and
 * never create an instance.
 */
class BottomSheetDialogHandler {
    companion object {
        private val TAG = BottomSheetDialogHandler::class.simpleName
        /**
         * Only the most recent Step 2 dialog is held. A second showProgressDialogStep2 call
         * replaces the reference, so dismissStep2Dialog then acts only on the newer dialog.
         */
        private var step2Dialog: ProgressStep2Dialog? = null
        /**
         * The sheet gets the starting Calendar, and the chosen date comes back through onDone.
         */
        fun showCalendarDialog(
            manager: FragmentManager,
            currentDate: Calendar,
            onDone: (Calendar) -> Unit
        ) {
            CalendarBottomSheet(currentDate, onDone)
                .show(manager, CalendarBottomSheet.TAG)
        }

        fun showDatePickerDialog(
            manager: FragmentManager,
            currentDate: Date,
            onDone: (Calendar) -> Unit
        ) {
            DatePickerBottomSheet(currentDate, onDone)
                .show(manager, DatePickerBottomSheet.TAG)
        }


        /**
         * With the defaults, callers may pass just manager and param; shouldSend is then true and
         * callback null. All three values go to the fragment unchanged.
         */
        fun showSubListDialog(manager: FragmentManager,
                              param: Param,
                              shouldSend: Boolean = true,
                              callback: ((Param) -> Unit)? = null
        ) {
            SubListBottomSheetDialogFragment(param, callback, shouldSend)
                .show(manager, SubListBottomSheetDialogFragment.TAG)
        }

        fun showSliderBarDialog(manager: FragmentManager,
                                param: Param,
                                shouldSend: Boolean = true,
                                callback: ((Param) -> Unit)? = null
        ) {
            SliderBarBottomSheetDialogFragment(param, callback, shouldSend)
                .show(manager, SliderBarBottomSheetDialogFragment.TAG)
        }

        fun showSpinControlDialog(manager: FragmentManager,
                                  param: Param,
                                  shouldSend: Boolean = true,
                                  callback: ((Param) -> Unit)? = null
        ) {
            SpinControlBottomSheetDialogFragment(param, callback, shouldSend)
                .show(manager, SpinControlBottomSheetDialogFragment.TAG)
        }

        fun showDoubleSpinDialog(manager: FragmentManager,
                                 param: Param,
                                 shouldSend: Boolean = true,
                                 callback: ((Param) -> Unit)? = null) {
            DoubleSpinBottomSheetDialogFragment(param, callback, shouldSend)
                .show(manager, DoubleSpinBottomSheetDialogFragment.TAG)
        }

        fun showTripleSpinDialog(manager: FragmentManager,
                                 param: Param,
                                 shouldSend: Boolean = true,
                                 callback: ((Param) -> Unit)? = null) {
            DoubleSpinBottomSheetDialogFragment(param, callback, shouldSend)
                .show(manager, DoubleSpinBottomSheetDialogFragment.TAG)
        }

        /**
         * The optional callback comes before the two required pairs, so a caller that leaves it
         * out must name valueXY and maxXY, as in valueXY = 3 to 4.
         */
        fun showDoubleSpinXYDialog(manager: FragmentManager, callback: ((Pair<Int, Int>) -> Unit)? = null, valueXY: Pair<Int, Int>, maxXY: Pair<Int, Int>) {
            Log.d(TAG, "showDoubleSpinXYDialog: maxXY $maxXY")
            PositionXYDialogFragment(valueXY, maxXY, callback)
                .show(manager, PositionXYDialogFragment.TAG)
        }

        /**
         * The values are passed as they are, with no range check against maxHMS here; any limiting
         * is left to RepeatTimeFragment.
         */
        fun showTripleSpinHMSDialog(manager: FragmentManager, callback: ((Triple<Int,Int,Int>) -> Unit)? = null, valueHMS: Triple<Int,Int,Int>, maxHMS: Triple<Int,Int,Int>) {
            Log.d(TAG, "showTripleSpinHMSDialog: maxHMS $maxHMS")
            RepeatTimeFragment(valueHMS, maxHMS, callback)
                .show(manager, RepeatTimeFragment.TAG)
        }

        fun showLogDayDialog(manager: FragmentManager, callback: (Int) -> Unit) {
            LogDayDialog(callback).show(manager,PositionXYDialogFragment.TAG)
        }


        fun showNoteDialog(manager: FragmentManager,callback: () -> Unit) {
            NoteBottomSheetDialogFragment.newInstance(callback).show(manager, NoteBottomSheetDialogFragment.TAG)
        }

        fun showUpdateDialog(manager: FragmentManager, updateLaterCallBack: (isSucessLater: Boolean) -> Unit, updateNowCallBack: (isSucess: Boolean) -> Unit) {
            UpdateBottomSheetDialogFragment.newInstance(updateLaterCallBack, updateNowCallBack).show(manager, UpdateBottomSheetDialogFragment.TAG)
        }

        //sbox go back to original state
        fun showProgressDialogResetCabinet(manager: FragmentManager, callback: (() -> Unit)? = null) {
            Log.d(TAG, "showProgressDialogResetCabinet: Entry")
            // isCancelable is set before show, so back presses and outside taps cannot close this
            // dialog. It closes only through its own code.
            ProgressResetCabinetDialog(callback).apply {
                isCancelable = false
                show(manager, ProgressResetCabinetDialog.TAG)
            }
        }

        /**
         * The time is passed as a ready-made String; this method does not read or format it.
         */
        fun showProgressDialogDehumidify(manager: FragmentManager, sbox: Sbox, currentTime: String, callback: ((Boolean) -> Unit)? = null) {
            Log.d(TAG, "showProgressDialogResetCabinet: Entry")
            ProgressDehumidifyingBottomSheetFragment(sbox, currentTime, callback).show(manager, ProgressDehumidifyingBottomSheetFragment.TAG)
        }

        /**
         * name may be null, and it goes to the fragment unchanged together with title, subTitle
         * and saveListener.
         */
        fun showEditTextDialog(
            manager: FragmentManager,
            title: String,
            subTitle: String,
            name: String? = null,
            saveListener: (String) -> Unit
        ) {
            InputGroupNameBottomSheetFragment.newInstance(title, subTitle,name, saveListener).show(manager, InputGroupNameBottomSheetFragment.TAG)
        }

        /**
         * onDone is optional and onCancel is required. As with the reset dialog, the user cannot
         * dismiss it, so it stays until its own code or dismissStep2Dialog closes it.
         */
        fun showProgressDialogStep2(manager: FragmentManager, onDone: (() -> Unit)? = null ,onCancel: () -> Unit) {
            Log.d(TAG, "showProgressDialogStep2: Entry")
            ProgressStep2Dialog(onDone, onCancel).apply {
                isCancelable = false
                show(manager, ProgressStep2Dialog.TAG)
            }.also {
                // The field is stored after show, so dismissStep2Dialog can reach this instance
                // later.
                step2Dialog = it
            }
        }

        fun dismissStep2Dialog() {
            // dialog is null until the fragment has built its Dialog. If it is null or already
            // hidden, nothing is dismissed, but the field is still cleared below.
            step2Dialog?.dialog?.let {
                if (it.isShowing) it.dismiss()
            }
            step2Dialog = null
        }

        fun showProgressCreateReport(manager: FragmentManager, callback: () -> Unit) {
            // The instance comes from the dialog class's getInstance with the callback. No
            // reference is kept here; closing depends on getInstance() returning the same object
            // later.
            ProgressCreateReportDialog.getInstance(callback).show(manager, ProgressCreateReportDialog.TAG)
        }

        fun dismissProgressCreateReport() {
            // Nothing happens unless that instance has a Dialog that is currently showing.
            val dialog = ProgressCreateReportDialog.getInstance().dialog
            if (dialog?.isShowing == true)
                ProgressCreateReportDialog.getInstance().dismiss()
        }
        fun showDeleteDevicesDialog(
            manager: FragmentManager,
            deleteAction: () -> Unit
        ) {
            DeleteDevicesBottomSheetDialogFragment.newInstance(deleteAction).show(manager, ProgressCreateReportDialog.TAG)
        }

        fun showTemperatureScaleDialog(manager: FragmentManager, onDone: (Int) -> Unit) {
            TemperatureScaleDialog.newInstance(onDone).show(manager, TemperatureScaleDialog.TAG)
        }

        fun showTemperatureAlertDialog(manager: FragmentManager, onDone: (Int) -> Unit) {
            TemperatureAlertDialog.newInstance(onDone).show(manager, TemperatureAlertDialog.TAG)
        }

        /**
         * The text-click lambda and the two-button callback both go to PrivacyPolicyDialog; no
         * result is handled here.
         */
        fun showPrivacyPolicy(manager: FragmentManager,
                              textClickListener: () -> Unit,
                              callback: DialogTwoButtonCallBack
        ) {
            PrivacyPolicyDialog.newInstance(
                textClickListener, callback
            ).show(manager, PrivacyPolicyDialog.TAG)
        }

        // Above API 29 no picker is shown; path gets an empty result with the last flag set
        fun showFilePicker(fragment: Fragment, type: String, path: (String, Boolean, Boolean) -> Unit) {
            // API levels above Q, meaning 30 and later, skip both the permission check and the
            // picker. The path callback runs at once, before this method returns.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                path("", false, true)
            } else {
                // If the permission check returns false, no picker is shown and path is never
                // called.
                if (Permission.checkPermission(fragment)) {
                    // A null dismiss callback is passed, which is the only difference from the
                    // method below. The picker uses the fragment's child manager, so it is shown
                    // under that fragment rather than the activity.
                    FilePickerFragment(type, path, null).show(fragment.childFragmentManager, FilePickerFragment.TAG)
                }
            }
        }

        fun showFilePickerWithDismissCallback(fragment: Fragment, type: String, path: (String, Boolean, Boolean) -> Unit, dismiss: () -> Unit) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // On this branch only path runs; the dismiss lambda is never called.
                path("", false, true)
            } else {
                if (Permission.checkPermission(fragment)) {
                    FilePickerFragment(type, path, dismiss).show(fragment.childFragmentManager, FilePickerFragment.TAG)
                }
            }
        }
    }
}
