/*
 * Picks one day on a paging month calendar. The adapter holds selectedDay, and each page's
 * DayCellAdapter receives the selection current when that page is built. setSelectedDay calls
 * notifyDataSetChanged, which makes the pager build its pages again with the new selection. Cells
 * are plain TextViews styled by selection, month and today.
 */
package com.samsung.android.mobilelsm.utils.view.calendar

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.samsung.android.mobilelsm.R
import com.samsung.android.mobilelsm.utils.view.calendar.model.Day
import com.samsung.android.mobilelsm.utils.view.calendar.model.DayState
import java.util.Calendar
import java.util.Date

/**
 * Month pages for picking one day. Tapping a day of the shown month selects it; every tapped day
 * is also passed to the pager's day click listener.
 */
class CustomCalendarAdapter(context: Context) : CalendarPagerAdapter(context) {

    /**
     * Null means no day is selected; initialCalendar then opens on the current month.
     */
    private var selectedDay: Date? = null

    /** The pager opens on the month of the selected day. */
    override val initialCalendar: Calendar
        get() = Calendar.getInstance().apply { selectedDay?.let { time = it } }

    fun getSelectedDay(): Date? = selectedDay

    fun setSelectedDay(date: Date?) {
        selectedDay = date
        // Without this, pages already built would keep showing the old selection.
        notifyDataSetChanged()
    }

    /** Selects the day of calendar, as chosen in the date picker. */
    fun setCalendar(calendar: Calendar) {
        setSelectedDay(calendar.time)
    }

    override fun onCreateCellAdapter(context: Context, calendar: Calendar): CalendarCellAdapter =
        DayCellAdapter(context, calendar)

    /**
     * Inner, so cells can read selectedDay and call setSelectedDay on this adapter.
     */
    private inner class DayCellAdapter(context: Context, calendar: Calendar) :
        CalendarCellAdapter(context, calendar.time, selectedDay) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Converted from dp and truncated; for example, 40 dp at density 2.75 gives 110 px.
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, CELL_SIZE_DP, parent.resources.displayMetrics
            ).toInt()
            val cell = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                gravity = Gravity.CENTER
            }
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, day: Day) {
            val cell = holder.itemView as TextView
            val context = cell.context
            cell.text = day.calendar[Calendar.DAY_OF_MONTH].toString()
            cell.setTypeface(null, if (day.isToday) Typeface.BOLD else Typeface.NORMAL)
            // The checks run in order: a selected day is white even when it is today, and a day of
            // a neighbouring month is grey even when it is today.
            val textColor = when {
                day.isSelected -> R.color.white
                day.state != DayState.ThisMonth -> R.color.color_grey
                day.isToday -> R.color.selectedButton
                else -> R.color.black
            }
            cell.setTextColor(ContextCompat.getColor(context, textColor))
            cell.background = if (day.isSelected) {
                GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(ContextCompat.getColor(context, R.color.selectedButton))
                }
            } else null
            cell.setOnClickListener {
                // Days of neighbouring months cannot be selected, but their taps are still
                // dispatched.
                if (day.state == DayState.ThisMonth) setSelectedDay(day.calendar.time)
                dispatchDayClick(day)
            }
        }
    }

    companion object {
        private const val CELL_SIZE_DP = 40f
    }
}
