/*
 * Shows a privacy-policy bottom sheet with cancel and agree buttons and tappable policy text, and
 * each of the three closes the sheet before notifying the caller. Cancel maps to the callback's
 * firstListener, OK maps to secondListener, and the policy text maps to textClickListener. The two
 * buttons sit inside the llAction container and are looked up through it each time rather than
 * kept in fields.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.listener.DialogTwoButtonCallBack

class PrivacyPolicyDialog(
    private val textClickListener: () -> Unit,
    private val callback: DialogTwoButtonCallBack
) : BottomSheetDialogFragment() {

    companion object {
        val TAG: String? = PrivacyPolicyDialog::class.simpleName

        /**
         * Creates the dialog and attaches an arguments Bundle holding retrieveString under
         * "getString" only when retrieveString is non-null.
         */
        fun newInstance(
            textClickListener: () -> Unit,
            callback: DialogTwoButtonCallBack,
            retrieveString: String? = null
        ) =
            PrivacyPolicyDialog(
                textClickListener,
                callback,
            ).apply {
                retrieveString?.let {
                    arguments = Bundle().apply {
                        putString("getString", it)
                    }
                }
            }
    }

    override fun getTheme() = R.style.CustomBottomSheetDialog_4RoundedCorner

    private lateinit var tvPolicy: TextView
    /**
     * Container of btnOK and btnCancel; both buttons are found through it.
     */
    private lateinit var llAction : ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_privacy_policy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tvPolicy = view.findViewById(R.id.tvPolicy)
        llAction = view.findViewById(R.id.llAction)
        initViews()
        initListener()
    }

    private fun initViews() {
        // Replaces the OK button's label at runtime with the agree string, whatever text the
        // layout sets.
        llAction.findViewById<TextView>(R.id.btnOK).text =
            getString(R.string.LFD_SID_B2B_MMOBILE_CBDEC_AGREE)
    }

    private fun initListener() {
        llAction.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
            callback.firstListener()
        }

        llAction.findViewById<TextView>(R.id.btnOK).setOnClickListener {
            dismiss()
            callback.secondListener()
        }

        // Tapping the policy text also closes the sheet, then hands control to textClickListener
        // instead of either button callback.
        tvPolicy.setOnClickListener {
            dismiss()
            textClickListener.invoke()
        }
    }
}
