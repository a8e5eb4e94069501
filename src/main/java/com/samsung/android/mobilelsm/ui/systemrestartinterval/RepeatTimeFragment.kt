package com.samsung.android.mobilelsm.ui.systemrestartinterval

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentRepeatTimeBinding
import com.samsung.android.mobilelsm.utils.ext.changeNumberPickerTextColor

/**
 * Hour, minute and AM/PM picker of the system restart time. valueHMS is the time shown at start
 * (12h hour, minute, 0 = AM / 1 = PM) and maxHMS the upper bounds of the three pickers; OK hands the
 * picked triple to updateListener. Re-created by the system through the defaults, it has lost the
 * caller's values and listener, so it closes.
 */
class RepeatTimeFragment(
    private val valueHMS: Triple<Int, Int, Int> = Triple(4, 0, 0),
    private val maxHMS: Triple<Int, Int, Int> = Triple(12, 59, 1),
    private val updateListener: ((Triple<Int, Int, Int>) -> Unit)? = null
) : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = RepeatTimeFragment::class.java.simpleName
    }

    private lateinit var binding: FragmentRepeatTimeBinding

    // Shown from SystemRestartIntervalFragment's child manager, so this is that screen's model.
    private val viewModel by viewModels<SystemRestartIntervalViewModel>({ requireParentFragment() })

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_repeat_time, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, the sheet no longer has the caller's values and listener, so
        // it closes.
        if (savedInstanceState != null) return dismiss()
        initView()
        initListener()
    }

    private fun initView() {
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            fragment = this@RepeatTimeFragment
            vm = viewModel
            // The bound ranges and AM/PM names come first; the caller's bounds and start time are
            // applied on top of them.
            executePendingBindings()
            txtFunctionName.text = getString(R.string.COM_TEXT_SYSTEM_RESTART_INTERVAL_P)
            txtSep.text = ":"
            val color = resources.getColor(R.color.background_blue_opacity_0_8, null)
            listOf(pickerHour, pickerMinute, pickerAmPm).forEach {
                it.wrapSelectorWheel = false
                it.changeNumberPickerTextColor(color)
            }
            pickerHour.maxValue = maxHMS.first
            pickerMinute.maxValue = maxHMS.second
            pickerAmPm.maxValue = maxHMS.third
            pickerHour.value = valueHMS.first
            pickerMinute.value = valueHMS.second
            pickerAmPm.value = valueHMS.third
        }
    }

    private fun getPickerValue(): Triple<Int, Int, Int> = binding.run {
        Triple(pickerHour.value, pickerMinute.value, pickerAmPm.value)
    }

    private fun initListener() {
        binding.layoutBottomComponent.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        binding.layoutBottomComponent.findViewById<View>(R.id.btnOK).setOnClickListener {
            updateListener?.invoke(getPickerValue())
            dismiss()
        }
    }
}
