/*
 * Shows a bottom sheet note whose only action is an OK button. Tapping the button dismisses the
 * sheet and then runs the required callback. The button is bound in onViewCreated before its
 * listener is attached.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R

class NoteBottomSheetDialogFragment(private val callBack: (() -> Unit)) : BottomSheetDialogFragment() {
    companion object {
        val TAG: String? = NoteBottomSheetDialogFragment::class.simpleName

        /**
         * Wraps the constructor; a non-null retrieveString goes into the arguments Bundle under
         * "getString", and a null one leaves arguments unset.
         */
        fun newInstance(
            callBack: (() -> Unit),
            retrieveString: String? = null
        ): NoteBottomSheetDialogFragment {
            val fragment = NoteBottomSheetDialogFragment(callBack)
            retrieveString?.let {
                val args = Bundle()
                args.putString("getString", it)
                fragment.arguments = args
            }
            return fragment
        }
    }

    /**
     * Bound in onViewCreated; reading it earlier throws because it is lateinit.
     */
    private lateinit var btn_ok: AppCompatTextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_note_unsupport_model, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btn_ok = view.findViewById(R.id.btn_ok)
        initListener()
    }

    private fun initListener() {
        btn_ok.setOnClickListener {
            // Dismissal is requested first, then callBack runs with no arguments.
            dismiss()
            callBack.invoke()
        }
    }

    override fun getTheme() = R.style.CustomBottomSheetDialog_4RoundedCorner

}
