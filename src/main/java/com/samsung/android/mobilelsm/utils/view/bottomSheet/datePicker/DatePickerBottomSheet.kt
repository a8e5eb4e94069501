package com.samsung.android.mobilelsm.utils.view.bottomSheet.datePicker

import android.graphics.Rect
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentDatePickerBottomSheetBinding
import com.samsung.android.mobilelsm.utils.ext.fadeVisibility
import com.samsung.android.mobilelsm.utils.ext.formatDate
import com.samsung.android.mobilelsm.utils.ext.getDateFromDatePicker
import com.samsung.android.mobilelsm.utils.ext.hideKeyboard
import com.samsung.android.mobilelsm.utils.ext.slideVisibility
import com.samsung.android.mobilelsm.utils.view.bottomSheet.datePicker.adapter.MonthPickerAdapter
import java.util.Calendar
import java.util.Date

/**
 * Receives the date the user confirmed, as read back from the picker when the right button is
 * pressed.
 */
typealias OnDatePickerListener = (Calendar) -> Unit

/**
 * Both arguments are held only in this instance; defaults start the picker on the present moment
 * and ignore the result.
 */
class DatePickerBottomSheet(private val currentDate: Date = Date(), private val onDone: OnDatePickerListener = {}) :
    BottomSheetDialogFragment() {

    private lateinit var binding: FragmentDatePickerBottomSheetBinding

    // Set from currentDate in initView and used only to seed the header and the picker's first
    // position.
    private lateinit var calendar: Calendar
    private lateinit var dayPicker: NumberPicker
    private lateinit var monthPicker: NumberPicker
    private lateinit var yearPicker: NumberPicker

    private lateinit var monthAdapter: MonthPickerAdapter

    private var viewContainer: ViewGroup? = null

    // Remembers the last detected keyboard state so that checkingKeyboard reports only changes,
    // not every layout pass.
    private var isKeyboardShowing = false

    // Holds isShowMonth and the month labels, and is bound to the layout so views can observe
    // them.
    private val viewModel by viewModels<DatePickerViewModel>()

    companion object {
        val TAG: String? = DatePickerBottomSheet::class.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewContainer = container
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_date_picker_bottom_sheet, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, the sheet no longer has the caller's date and onDone, so it closes.
        if (savedInstanceState != null) return dismiss()
        // initView must run before initListener, because initListener uses monthPicker, which is
        // only assigned in initView.
        initView()
        initListener()
    }

    private fun initView() {
        calendar = Calendar.getInstance().apply {
            time = currentDate
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        binding.datePicker.apply {
            formatDate("mdy")
            monthAdapter = MonthPickerAdapter(requireContext(), viewModel.months)
            binding.monthGridview.adapter = monthAdapter
            // The grid position is passed on as the picker's month index, so the labels in
            // viewModel.months are expected in calendar order from zero.
            binding.monthGridview.setOnItemClickListener { _, _, position, _ ->
                run {
                    handleSelectedItemMonths(position)
                }
            }
            setDateHeader(calendar)

            updateDate(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )

            // The inner spinners of the system DatePicker are looked up by their framework ids
            dayPicker = findViewById(resources.getIdentifier("day", "id", "android"))
            monthPicker = findViewById(resources.getIdentifier("month", "id", "android"))
            yearPicker = findViewById(resources.getIdentifier("year", "id", "android"))
            // With this, moving focus forward from the day spinner jumps straight to the year
            // spinner and passes over the month spinner.
            dayPicker.nextFocusForwardId = yearPicker.id
            // Lets the month wheel scroll from the last month back to the first and the reverse.
            monthPicker.wrapSelectorWheel = true
        }
    }

    // A chosen month updates the picker first and then hides the grid, which is open whenever an
    // item can be clicked.
    private fun handleSelectedItemMonths(position: Int) {
        updateDateByData(selectedMonth = position)
        handleVisibilityOfMonthGridView()
    }

    // A null argument keeps the picker's current value for that field, so a call with only
    // selectedMonth changes the month alone.
    private fun updateDateByData(
        selectedYear: Int? = null,
        selectedMonth: Int? = null,
        selectedDay: Int? = null
    ) {
        binding.datePicker.apply {
            updateDate(
                selectedYear ?: year,
                selectedMonth ?: month,
                selectedDay ?: dayOfMonth)
        }
    }

    private fun initListener() {
        binding.datePicker.apply {
            // Every change to the picker redraws the header from the picker's own values, not from
            // the calendar field.
            setOnDateChangedListener { _, _, _, _ ->
                setDateHeader(binding.datePicker.getDateFromDatePicker())
            }
        }
        // Tapping the month spinner only opens the grid; closing it happens through a grid choice
        // or the keyboard appearing.
        monthPicker.setOnClickListener {
            if (!viewModel.isShowMonth) {
                handleVisibilityOfMonthGridView()
            }
        }
        // Global layout passes fire often, for example while the keyboard animates, so the check
        // depends on isKeyboardShowing to avoid repeated calls.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            checkingKeyboard()
        }

        binding.btnLeft.setOnClickListener {
            dismiss()
        }
        binding.btnRight.setOnClickListener {
            onDone.invoke(binding.datePicker.getDateFromDatePicker())
            dismiss()
        }
    }

    private fun checkingKeyboard() {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)

        val screenHeight = binding.root.rootView.height
        // The part of the root view below the visible frame is taken as keyboard height; for
        // example a 2000 px screen whose visible frame ends at 1400 gives 600.
        val keypadHeight = screenHeight - rect.bottom

        // Treat a covered area above 15% of the screen as an open soft keyboard
        if (keypadHeight > screenHeight * 0.15) {
            // For example, 600 exceeds 2000 × 0.15 = 300, so the keyboard counts as open.
            if (!isKeyboardShowing) {
                isKeyboardShowing = true
                onKeyboardVisibilityChanged(true)
            }
        } else {
            if (isKeyboardShowing) {
                isKeyboardShowing = false
                onKeyboardVisibilityChanged(false)
            }
        }
    }

    // Only an opening keyboard matters: if the month grid is shown, it is closed so that the
    // keyboard and the grid are never shown together.
    private fun onKeyboardVisibilityChanged(isOpened: Boolean) {
        Log.d(TAG, "onKeyboardVisibilityChanged: Entry $isOpened")
        if (!isOpened) {
            return
        }
        if (viewModel.isShowMonth) {
            handleVisibilityOfMonthGridView()
        }
    }

    private fun handleVisibilityOfMonthGridView() {
        Log.d(TAG, "handleVisibilityOfMonthGridView: Entry")
        // Toggles the flag first, so every later step reads the new state.
        viewModel.isShowMonth = !viewModel.isShowMonth

        if (viewModel.isShowMonth) {
            // Opening the grid clears focus and hides the keyboard, which keeps the keyboard
            // listener from closing the grid again right away.
            binding.root.clearFocus()
            binding.root.hideKeyboard(requireContext())
        }

        binding.monthGridview.slideVisibility(binding.root, viewModel.isShowMonth, 500, Gravity.BOTTOM)
        binding.divider.fadeVisibility(binding.root, viewModel.isShowMonth, 500)
    }

    private fun setDateHeader(calendar: Calendar) {
        // These flags show month and year without the day, so the header changes only when the
        // month or the year changes.
        binding.txtCurrentDate.text = DateUtils.formatDateTime(
            requireContext(),
            calendar.timeInMillis,
            DateUtils.FORMAT_SHOW_YEAR
                    or DateUtils.FORMAT_SHOW_DATE
                    or DateUtils.FORMAT_NO_MONTH_DAY
        )
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }
}
