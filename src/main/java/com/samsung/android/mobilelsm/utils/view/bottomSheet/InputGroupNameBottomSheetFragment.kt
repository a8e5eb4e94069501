/*
 * Shows a bottom sheet that asks for a group name, optionally prefilled, and passes the typed text
 * to a callback. Once the layout is inflated, onViewCreated binds the views, initView fills the
 * texts and caps the input length, and initListener wires the buttons and a text watcher that
 * switches Save on and off. Save dismisses the sheet and passes the field's text to saveListener,
 * while Cancel only dismisses.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.listener.TextWatcherListener

class InputGroupNameBottomSheetFragment(
    private val title: String = "",
    private val subTitle: String = "",
    private val name: String? = null,
    private val saveListener: ((name: String) -> Unit)? = null

) : BottomSheetDialogFragment() {
    companion object {
        /**
         * Maximum number of characters the name field accepts; the length filter truncates longer
         * input, so pasting 60 characters keeps only the first 50.
         */
        private const val MAX_LENGTH = 50
        val TAG: String? = InputGroupNameBottomSheetFragment::class.simpleName

        /**
         * Builds the sheet; a non-null retrieveString is stored under the "getString" key in a new
         * arguments Bundle, and a null one leaves arguments unset.
         */
        fun newInstance(
            title: String,
            subTitle: String,
            name: String? = null,
            saveListener: ((name: String) -> Unit),
            retrieveString: String? = null
        ): InputGroupNameBottomSheetFragment {
            val fragment = InputGroupNameBottomSheetFragment(title, subTitle, name, saveListener)
            retrieveString?.let {
                val args = Bundle()
                args.putString("getString", it)
                fragment.arguments = args
            }
            return fragment
        }
    }

    /**
     * These lateinit views are bound in onViewCreated, and reading any of them before then throws.
     */
    private lateinit var edt_group_name: AppCompatEditText
    private lateinit var tv_title: TextView
    private lateinit var tv_content: TextView
    private lateinit var btn_cancel: AppCompatButton
    private lateinit var btn_save: AppCompatButton


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_edit_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        edt_group_name = view.findViewById(R.id.edt_group_name)
        tv_title = view.findViewById(R.id.tv_title)
        tv_content = view.findViewById(R.id.tv_content)
        btn_cancel = view.findViewById(R.id.btn_cancel)
        btn_save = view.findViewById(R.id.btn_save)
        // initView must run after the views are bound. It also runs before initListener, so the
        // text watcher does not see the prefilled name, and Save keeps whatever state the layout
        // gives it until the user edits the field.
        initView()
        initListener()
    }

    private fun initView() {
        edt_group_name.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        name?.let {
            edt_group_name.setText(it)
        }

        tv_title.text = title
        tv_content.text = subTitle

    }

    private fun initListener() {
        btn_cancel.setOnClickListener {
            dismiss()
        }

        // Save is only enabled while the name field is not empty
        edt_group_name.addTextChangedListener(object : TextWatcherListener {
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Clickable, enabled and alpha change together: an empty field blocks taps and
                // dims Save to half opacity, and any character restores full opacity and taps.
                if (charSequence.toString().isEmpty()) {
                    btn_save.isClickable = false
                    btn_save.isEnabled = false
                    btn_save.alpha = 0.5f
                } else {
                    btn_save.isClickable = true
                    btn_save.isEnabled = true
                    btn_save.alpha = 1f
                }
            }


        })

        btn_save.setOnClickListener {
            dismiss()
            // The sheet is dismissed before the callback runs, and the callback receives the
            // field's current text, at most MAX_LENGTH characters.
            saveListener?.invoke(edt_group_name.text.toString())
        }
    }

    /**
     * Gives the sheet the rounded-corner bottom sheet style.
     */
    override fun getTheme() = R.style.CustomBottomSheetDialog_4RoundedCorner

}
