/*
 * Shows a bottom sheet that cannot be cancelled, with a title, a description and two buttons, all
 * labelled from string resources that a subclass supplies. onCreateView inflates the layout into
 * binding. onViewCreated then fills in the texts and wires the clicks, so binding must already
 * exist when initViews and initListener run. Each button first dismisses the sheet and then calls
 * one method of the callback passed to the constructor.
 */
package com.samsung.android.mobilelsm.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.DialogCustomBinding
import com.samsung.android.mobilelsm.listener.DialogTwoButtonCallBack

private val TAG = CustomBottomSheetDialog::class.simpleName

abstract class CustomBottomSheetDialog(private val callBack: DialogTwoButtonCallBack) : BottomSheetDialogFragment() {
    @get:StringRes
    protected abstract val title: Int

    @get:StringRes
    protected abstract val description: Int

    @get:StringRes
    protected abstract val leftButtonText: Int

    @get:StringRes
    protected abstract val rightButtonText: Int

    /**
     * Assigned in onCreateView; reading it before that throws because it is lateinit.
     */
    private lateinit var binding: DialogCustomBinding

    override fun getTheme(): Int = R.style.CustomBottomSheetDialog_4RoundedCorner

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_custom, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        // Back presses and taps outside do not close the sheet, so only the two buttons can
        // dismiss it.
        isCancelable = false
    }

    private fun initViews() {
        binding.tvTitle.text = getString(title)
        binding.tvContent.text = getString(description)
        binding.llAction.findViewById<TextView>(R.id.btnCancel).text = getString(leftButtonText)
        binding.llAction.findViewById<TextView>(R.id.btnOK).text = getString(rightButtonText)
    }

    private fun initListener() {
        // The left (cancel) button calls firstListener after the sheet is dismissed.
        binding.llAction.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
            callBack.firstListener()
        }
        // The right (OK) button calls secondListener after the sheet is dismissed.
        binding.llAction.findViewById<TextView>(R.id.btnOK).setOnClickListener {
            dismiss()
            callBack.secondListener()
        }
    }
}
