/*
 * Shows a bottom sheet asking the user to update now or later, with a checkbox whose state goes to
 * whichever callback the chosen button triggers. newInstance builds the sheet with both callbacks
 * and may put a string into its arguments. On a fresh creation, onViewCreated binds the action row
 * and checkbox, relabels the two buttons, wires their listeners and then turns off cancelation.
 * Both listeners dismiss the sheet before calling their callback.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R

/**
 * The callbacks live only in the constructor; when the system re-creates this fragment through
 * the default constructor they are gone, so it closes.
 */
class UpdateBottomSheetDialogFragment(
    private val updateLaterCallBack: ((Boolean) -> Unit) = {},
    private val updateNowCallBack: ((Boolean) -> Unit) = {}
) : BottomSheetDialogFragment() {

    companion object {
        val TAG = UpdateBottomSheetDialogFragment::class.simpleName
        /**
         * Leaves arguments null when retrieveString is null; otherwise stores it under the key
         * getString.
         */
        fun newInstance(
            updateLaterCallBack: (Boolean) -> Unit,
            updateNowCallBack: (Boolean) -> Unit,
            retrieveString: String? = null
        ): UpdateBottomSheetDialogFragment {
            val fragment = UpdateBottomSheetDialogFragment(updateLaterCallBack, updateNowCallBack)
            if (retrieveString != null) {
                val extra = Bundle()
                extra.putString("getString", retrieveString)
                fragment.arguments = extra
            }

            return fragment
        }

    }

    private lateinit var llAction: ConstraintLayout
    private lateinit var checkBox: AppCompatCheckBox

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_update, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, the sheet no longer has the caller's callbacks, so it closes.
        if (savedInstanceState != null) return dismiss()
        llAction = view.findViewById(R.id.llAction)
        checkBox = view.findViewById(R.id.checkBox)
        initViews()
        initListener()
        // Set last, and only on a fresh creation; back press or a tap outside no longer closes the
        // sheet, leaving the two buttons to close it.
        isCancelable = false
    }

    // Replaces the layout's button labels with the update texts; llAction must be bound first, or
    // the lateinit access throws.
    private fun initViews() {
        llAction.findViewById<TextView>(R.id.btnCancel).text = getString(R.string.TV_SID_UPDATE_LATER_UPPER)
        llAction.findViewById<TextView>(R.id.btnOK).text = getString(R.string.COM_TV_SID_UPDATE_NOW)
    }

    private fun initListener() {
        llAction.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
            // The checkbox state is read at the moment of the tap and passed as the callback's
            // only argument; the default callbacks ignore it.
            updateLaterCallBack(checkBox.isChecked)
        }
        llAction.findViewById<TextView>(R.id.btnOK).setOnClickListener {
            dismiss()
            updateNowCallBack(checkBox.isChecked)
        }
    }

    override fun getTheme() = R.style.CustomBottomSheetDialog_4RoundedCorner
}
