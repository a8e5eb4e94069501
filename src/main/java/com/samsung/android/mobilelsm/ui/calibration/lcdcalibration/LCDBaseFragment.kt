package com.samsung.android.mobilelsm.ui.calibration.lcdcalibration

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.samsung.android.mobilelsm.R
import vd.samsung.mobilecalibration.control.CalibrationProcess
import vd.samsung.mobilecalibration.control.DataManager

/**
 * Base of the LCD video-wall calibration screens: the shared DataManager of the calibration run
 * and a loading dialog shown while MDC commands are in flight.
 */
abstract class LCDBaseFragment : Fragment() {

    /** Set on create from the shared DataManager; a screen sets it to null once it resets the run. */
    var dManager: DataManager? = null

    var asyncDialog: Dialog? = null
        protected set

    /** The shared camera calibration process of the run. */
    var caliProcess: CalibrationProcess? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the application context, so a singleton that keeps the context holds no activity.
        dManager = DataManager.getInstance(requireContext().applicationContext)
        caliProcess = CalibrationProcess.getInstance(requireContext().applicationContext)
    }

    /**
     * Builds the loading dialog with the given text (the layout's own text when null); it is shown
     * by showDialogLoadingData.
     */
    fun createDialogLoading(content: String? = null) {
        // A dialog already showing is dismissed first, since the field is replaced below.
        closeDialog()
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.loading_view, null)
        // With null content, the layout's own text stays.
        if (content != null) view.findViewById<TextView>(R.id.tv_content)?.text = content
        asyncDialog = Dialog(requireContext()).apply {
            setContentView(view)
            // Neither back nor an outside tap closes it; only closeDialog does.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun showDialogLoadingData() {
        if (asyncDialog == null) createDialogLoading()
        // The dialog is shown only while the fragment is added, and never twice.
        if (isAdded && asyncDialog?.isShowing == false) {
            // Rotation is held while the dialog is up, so the screen is not rebuilt mid-command.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
            asyncDialog?.show()
        }
    }

    open fun closeDialog() {
        if (asyncDialog?.isShowing == true) asyncDialog?.dismiss()
    }

    /** The handler a screen receives its MDC results on; null where a screen has none. */
    open fun getCallbackHandlerMDC(): Handler? = null

    open fun setCallbackHandlerMDC(callbackHandlerMDC: Handler?) {}

    /** Gives rotation back to the user's setting. */
    open fun orientationUnlock() {
        // Undoes the lock set in showDialogLoadingData; closeDialog does not.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }

    override fun onDestroyView() {
        closeDialog()
        // Dropped with the view so the dialog never outlives the view it was shown for.
        asyncDialog = null
        super.onDestroyView()
    }
}
