/*
 * A bottom sheet for choosing a day count, showing a seek bar and an editable text field that
 * mirror each other, both starting from DataStore.limitDayLog. Dragging the bar writes its value
 * into the field. Typing in the field moves the bar unless a drag is in progress, which isSliding
 * tracks. Whenever the sheet is dismissed, onDone receives the bar's progress.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.logday

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.core.camera2.callback.SeekBarListener
import com.samsung.android.mobilelsm.databinding.FragmentLogDayBinding
import com.samsung.android.mobilelsm.listener.TextWatcherListener
import com.samsung.android.mobilelsm.utils.ext.setPeekHeight
import com.samsung.android.mobilelsm.utils.storage.datastore.DataStore
import com.samsung.android.mobilelsm.utils.view.bottomSheet.sliderBar.MaxMinFilter

class LogDayDialog(private val onDone: (Int) -> Unit = {}) : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentLogDayBinding
    private var current = 0

    // True only between the start and stop of a touch drag, so text written by the bar during a
    // drag is not fed back into the bar.
    private var isSliding = false

    private val seekbarListener = object : SeekBarListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            super.onProgressChanged(seekBar, progress, fromUser)
            seekBar?.let {
                val p = it.progress
                // Setting the text fires onTextChanged, which moves the bar only when no drag is
                // active.
                binding.txtCurrentValue.setText("$p")
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            super.onStartTrackingTouch(seekBar)
            isSliding = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            super.onStopTrackingTouch(seekBar)
            isSliding = false
        }

    }

    private val onTextChangedListener=object : TextWatcherListener {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            try {
                if (!isSliding){
                    val input=s.toString()
                    // An empty or blank field counts as 1. Other text goes through parseInt, so
                    // "12" moves the bar to 12, while non-numeric text throws and leaves the bar
                    // where it was.
                    val level = if(input.isEmpty() || input.isBlank()){
                        1
                    }else{
                        Integer.parseInt(input);
                    }
                    binding.sbDayLog.progress=level
                }
            } catch (e: NumberFormatException) {
                Log.d(TAG, "onTextChanged: error $e")
            }

            // Keeps the cursor at the end after every change, so after "15" is written the cursor
            // sits at position 2.
            binding.txtCurrentValue.text?.let {
                binding.txtCurrentValue.setSelection(it.length)
            }
        }

        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            // A cleared field falls back to the minimum value
            val input = s.toString();
            if (input.isEmpty() || input.isBlank()){
                // This setText fires onTextChanged again with "1", so the bar also moves to 1.
                binding.txtCurrentValue.setText("1")
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_log_day, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, the sheet no longer has the caller's onDone, so it closes.
        if (savedInstanceState != null) return dismiss()
        // Listeners are attached before initView, so its progress and text assignments already
        // pass through the syncing listeners.
        initListener()
        initView()
    }

    private fun initView() {
        current = DataStore.limitDayLog
        binding.lifecycleOwner = viewLifecycleOwner
        setPeekHeight(binding.bottomSheetContainer)
        binding.sbDayLog.apply {
            max = MAX;
            progress = current
        }
        binding.txtMin.text = "$MIN"
        binding.txtMax.text = "$MAX"
        // Integer division gives 15 for a MAX of 30.
        binding.txtMiddle.text = "${MAX / 2}"
        binding.txtCurrentValue.setText(current.toString())
        // The filter is installed after the initial setText, so the stored value is shown without
        // passing through it.
        binding.txtCurrentValue.filters = arrayOf(MaxMinFilter(MAX, MIN))
    }

    private fun initListener() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.txtCurrentValue.addTextChangedListener(onTextChangedListener)
        binding.sbDayLog.setOnSeekBarChangeListener(seekbarListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The bar's progress is reported, not the field's text, so unparsable input leaves the
        // last valid bar value as the result.
        onDone.invoke(binding.sbDayLog.progress)
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    companion object {
        private val TAG = LogDayDialog::class.simpleName

        /**
         * This value also sets the bar's max and the min, middle and max labels.
         */
        private const val MAX = 30
        private const val MIN = 1
    }
}
