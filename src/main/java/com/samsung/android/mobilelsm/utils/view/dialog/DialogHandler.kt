/*
 * Builds and shows the app's modal dialogs, and prepares bottom sheets for the caller to show.
 * Each AlertDialog helper inflates a layout, attaches it through a builder and sends the user's
 * choice back through the caller's lambdas or function references. Most of them block back press
 * and outside touch, so only their own buttons close them. Two of them pass through configDialog,
 * which gives the window a transparent background and pins it to the bottom of the screen.
 */
package com.samsung.android.mobilelsm.utils.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.DialogNotifyBinding
import com.samsung.android.mobilelsm.databinding.DialogWithTwoButtonBinding
import kotlin.reflect.KFunction

class DialogHandler {

    companion object {
        /**
         * Clears the window background so that only the inflated layout draws, and aligns the
         * window to the bottom edge. Does nothing when the dialog has no window.
         */
        private fun configDialog(dialog: AlertDialog) {
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val params = window.attributes
                params.gravity = Gravity.BOTTOM
                window.setGravity(params.gravity)
            }
        }

        /**
         * Shows a single-button notice. The OK button runs callback first and then dismisses, and
         * the callback's return value is discarded.
         */
        fun <T> showDialogNotify(
            context: Context,
            content: String,
            title: String,
            callback: () -> T
        ) {

            val viewDialog =
                DialogNotifyBinding.bind(
                    LayoutInflater.from(context)
                        .inflate(R.layout.dialog_notify, null as ViewGroup?)
                )

            val builder = AlertDialog.Builder(context)

            val alertDialog: AlertDialog = builder
                .setView(viewDialog.root)
                .create()

            configDialog(alertDialog)
            alertDialog.show()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            viewDialog.titleView.text = title
            viewDialog.bodyText.text = content
            viewDialog.btnOk.setOnClickListener {
                callback.invoke()
                alertDialog.dismiss()
            }
        }

        /**
         * Reports the choice once, from the dismiss listener: the right button gives true and the
         * left gives false. For example, a tap on the right button (default label "Yes") sets
         * result to true, the dismiss fires the listener, and callback(true) runs.
         */
        fun <T> showTwoButtonDialog(
            context: Context,
            content: String,
            title: String,
            buttonLeft: String = "No",
            buttonRight: String = "Yes",
            callback: (Boolean) -> T
        ) {
            // Written by the click listeners and read by the dismiss listener. It stays false for
            // any dismissal that does not come from the right button.
            var result = false
            val viewDialog =
                DialogWithTwoButtonBinding.bind(
                    LayoutInflater.from(context).inflate(R.layout.dialog_with_two_button, null)
                )

            val builder = AlertDialog.Builder(context)

            val alertDialog: AlertDialog = builder
                .setView(viewDialog.root)
                .create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setCancelable(false)
            alertDialog.show()

            configDialog(alertDialog)
            viewDialog.titleView.text = title
            viewDialog.bodyText.text = content
            viewDialog.txtButtonLeft.text = buttonLeft
            viewDialog.txtButtonRight.text = buttonRight

            viewDialog.btnRight.setOnClickListener {
                result = true
                alertDialog.dismiss()
            }

            viewDialog.btnLeft.setOnClickListener {
                result = false
                alertDialog.dismiss()
            }

            // Fires on every dismissal, so callback gets whatever value the tapped button stored
            // just before it called dismiss.
            alertDialog.setOnDismissListener {
                callback.invoke(result)
            }
        }

        /**
         * Back press and outside touch do not close this dialog. The OK button calls exitApp.
         */
        fun setupUnsupportedModelDialog(context: Context, exitApp: () -> Unit) {
            val builder = AlertDialog.Builder(context, R.style.AlertDialogStyle)
            builder.apply {
                setTitle(R.string.LFD_SID_EXPERT_CAJUL_NOTE)
                setMessage(R.string.msg_unsupported_mobile)
                setCancelable(false)
                setPositiveButton(R.string.button_ok) { _, _ ->
                    exitApp()
                }
            }
            builder.show()
        }

        /**
         * Each button passes the checkbox's state at tap time as the single Boolean argument of
         * its function. That works only because each reference is cast to (Boolean) -> Unit, so
         * both must take exactly one Boolean.
         */
        @Suppress("UNCHECKED_CAST")
        fun setupUpdateVersionDialog(
            context: Context,
            updateNow: KFunction<Unit>,
            updateLater: KFunction<Unit>
        ) {
            val builder = AlertDialog.Builder(context, R.style.AlertDialogStyle)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_update_version, null)
            val checkBox: CheckBox = view.findViewById(R.id.checkBox)
            builder.apply {
                setMessage(R.string.COM_TV_SID_NEW_VERSION_APP_AVIAL_UPDATE)
                setCancelable(false)
                setPositiveButton(R.string.COM_TV_SID_UPDATE_NOW) { _, _ ->
                    (updateNow as (Boolean) -> Unit)(checkBox.isChecked)
                }
                setNegativeButton(R.string.TV_SID_UPDATE_LATER_UPPER) { _, _ ->
                    (updateLater as (Boolean) -> Unit)(checkBox.isChecked)
                }
                setView(view)
            }
            builder.show()
        }

        /**
         * Uses the layout's own buttons instead of builder buttons, so each handler calls its
         * lambda and then dismisses explicitly. Save passes the field text as typed, with no
         * trimming or empty check, and cancelability is left at the builder default.
         */
        fun setupEditNameDialog(context: Context, cancel: () -> Unit, save: (String) -> Unit) {
            val builder = AlertDialog.Builder(context, R.style.AlertDialogStyle)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_name, null)
            val edtName: TextInputEditText = view.findViewById(R.id.edtName)
            val btnCancel: Button = view.findViewById(R.id.btnCancel)
            val btnSave: Button = view.findViewById(R.id.btnSave)
            builder.setView(view)
            val dialog = builder.create()
            dialog.show()
            btnCancel.setOnClickListener {
                cancel()
                dialog.dismiss()
            }
            btnSave.setOnClickListener {
                save(edtName.text.toString())
                dialog.dismiss()
            }
        }

        /**
         * Returns a sheet that has not been shown yet. Back press, outside touch and dragging
         * cannot close it, so the caller must dismiss it in code.
         */
        fun getBottomSheetDialog(context: Context): BottomSheetDialog {
            val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
            dialog.setContentView(R.layout.dialog_bottom_apply_info)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            dialog.behavior.isDraggable = false
            return dialog
        }

        /**
         * Same as getBottomSheetDialog, except that messageDialog is written into tvContent, and
         * skipped if that view is absent. Cancelability is left at its default here.
         */
        fun getCustomBottomSheetDialog(
            context: Context,
            messageDialog: String
        ): BottomSheetDialog {
            val dialog = BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme)
            dialog.setContentView(R.layout.dialog_bottom_apply_info)
            dialog.findViewById<TextView>(R.id.tvContent)?.apply {
                text = messageDialog
            }
            dialog.setCanceledOnTouchOutside(false)
            dialog.behavior.isDraggable = false
            return dialog
        }
    }
}
