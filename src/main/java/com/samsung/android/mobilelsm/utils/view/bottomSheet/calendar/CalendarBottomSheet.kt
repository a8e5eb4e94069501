/*
 * Shows a month calendar in a bottom sheet with currentDate selected, and hands the chosen day to
 * onDone when the right button is pressed. onCreateView inflates the data-binding layout, then
 * onViewCreated builds the adapter and wires the listeners, so binding and calendarAdapter are set
 * before any handler reads them. The arrow buttons, taps on neighbouring-month days and the date
 * picker opened from the header all move the view pager, and its change listener keeps the header
 * text in step. The left button closes without calling onDone.
 */
package com.samsung.android.mobilelsm.utils.view.bottomSheet.calendar

import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.databinding.FragmentCalendarBottomSheetBinding
import com.samsung.android.mobilelsm.utils.view.bottomSheet.BottomSheetDialogHandler
import com.samsung.android.mobilelsm.utils.view.calendar.CustomCalendarAdapter
import com.samsung.android.mobilelsm.utils.view.calendar.model.DayState
import java.util.Calendar

// Bottom sheet that lets the user pick a day and hands it back through onDone.
class CalendarBottomSheet(
    private val currentDate: Calendar = Calendar.getInstance(),
    private val onDone: (Calendar)->Unit = {}
)  : BottomSheetDialogFragment() {
    // binding is set in onCreateView and calendarAdapter in initView, and reading either earlier
    // throws UninitializedPropertyAccessException.
    lateinit var binding: FragmentCalendarBottomSheetBinding
    lateinit var calendarAdapter : CustomCalendarAdapter


    companion object {
        val TAG = CalendarBottomSheet::class.simpleName
    }
    override fun getTheme(): Int = R.style.CustomBottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_calendar_bottom_sheet , container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-created by the system, the sheet no longer has the caller's date and onDone, so it closes.
        if (savedInstanceState != null) return dismiss()
        initView()
        initListener()
    }

    private fun initView() {
        val calendarViewPager = binding.calendarViewPager
        // The caller's date becomes the adapter's selected day, which the header and confirm
        // handlers later read back through getSelectedDay.
        calendarAdapter = CustomCalendarAdapter(requireContext()).apply {
            setSelectedDay(currentDate.time)
        }
        calendarViewPager.adapter = calendarAdapter

        // The header is filled here only if the pager already has a current calendar, and after
        // that the change listener keeps it updated.
        binding.calendarViewPager.currentCalendar?.let { setDateHeader(it) }
    }

    private fun initListener() {
        val calendarViewPager = binding.calendarViewPager
        calendarViewPager.setOnDayClickListener { day->
            Log.d(TAG, "initListener: OnDayClick $day")
            // Tapping a day from an adjacent month turns the pager one page toward it, and all
            // other states fall to the empty branch.
            when(day.state) {
                DayState.NextMonth->{
                    binding.calendarViewPager.currentItem = binding.calendarViewPager.currentItem + 1
                }
                DayState.PreviousMonth -> {
                    changeToPreviousMonth()
                }
                else-> {}
            }
        }
        calendarViewPager.setOnCalendarChangeListener { cal->
            setDateHeader(cal)
        }
        binding.btnBackMonth.setOnClickListener {
            changeToPreviousMonth()
        }
        binding.btnNextMonth.setOnClickListener {
            changeToNextMonth()
        }
        binding.textMonth.setOnClickListener {
            // With no selected day the header tap does nothing. Otherwise the picker opens at that
            // day, and its result updates the header, the adapter and the pager page.
            calendarAdapter.getSelectedDay()?.let{ date->
                BottomSheetDialogHandler.showDatePickerDialog(
                    childFragmentManager,
                    date
                ){newCal->
                    setDateHeader(newCal)
                    calendarAdapter.setCalendar(newCal)
                    binding.calendarViewPager.moveItem(newCal)
                }
            }
        }
        binding.btnRight.setOnClickListener {
            calendarAdapter.getSelectedDay()?.let{
                // The selected Date is copied into a new Calendar, so onDone receives its own
                // instance rather than currentDate.
                val calendar = Calendar.getInstance().apply {
                    time = it
                }
                onDone(calendar)
                this.dismiss()
            }
        }
        binding.btnLeft.setOnClickListener {
            this.dismiss()
        }
    }

    private fun changeToNextMonth() {
        val calendarViewPager = binding.calendarViewPager
        calendarViewPager.currentItem = calendarViewPager.currentItem + 1
    }
    private fun changeToPreviousMonth() {
        val calendarViewPager = binding.calendarViewPager
        calendarViewPager.currentItem = calendarViewPager.currentItem - 1
    }
    fun setDateHeader(calendar: Calendar) {
        // Only month and year are shown, because FORMAT_NO_MONTH_DAY drops the day number, and the
        // wording follows the device locale.
        binding.textMonth.text = DateUtils.formatDateTime(requireContext(),
        calendar.timeInMillis,
        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NO_MONTH_DAY
    )
    }

}
