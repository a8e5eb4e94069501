/*
 * Builds a RecyclerView grid of Day cells for one month and leaves drawing each cell to
 * subclasses. Construction finds the date of the first grid cell and a week count, then fills
 * items. Every later assignment to items runs CalendarDiff and dispatches the changes to the
 * adapter. Subclasses bind views through the abstract Day overload.
 */
package com.samsung.android.mobilelsm.utils.view.calendar

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.samsung.android.mobilelsm.utils.view.calendar.model.Day
import com.samsung.android.mobilelsm.utils.view.calendar.model.DayOfWeek
import com.samsung.android.mobilelsm.utils.view.calendar.model.DayState

import java.util.Calendar
import java.util.Date

import kotlin.properties.Delegates

import org.apache.commons.lang3.time.DateUtils

abstract class CalendarCellAdapter(private val context: Context, private val calendar: Calendar, startingAt: DayOfWeek, preselectedDay: Date? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(context: Context, date: Date, preselectedDay: Date? = null) : this(context, Calendar.getInstance().apply { time = date }, DayOfWeek.Sunday, preselectedDay)

    /**
     * Only assigning a new list triggers the diff; the first assignment, from init, diffs against
     * the empty list.
     */
    var items: List<Day> by Delegates.observable(listOf()) { _, old, new ->
        CalendarDiff(old, new).calculateDiff().dispatchUpdatesTo(this@CalendarCellAdapter)
    }

    private val startDate: Calendar
    private val weekOfMonth: Int

    init { // StartDate
        startDate = DateUtils.truncate(calendar, Calendar.MONTH)
        // Move back to the first cell of the grid so the first row begins on the starting weekday
        if (startDate[Calendar.DAY_OF_WEEK] != startingAt.difference + 1) {
            // With a lenient Calendar, day 0 resolves to the last day of the previous month, and
            // negative values reach further back.
            startDate[Calendar.DAY_OF_MONTH] = if (startingAt.isLessFirstWeek(calendar)) -startingAt.difference else 0
            startDate.add(Calendar.DAY_OF_MONTH, -startDate[Calendar.DAY_OF_WEEK] + 1 + startingAt.difference)
        }

        weekOfMonth = calendar.getActualMaximum(Calendar.WEEK_OF_MONTH)
            .plus(if (startingAt.isLessFirstWeek(calendar)) 1 else 0)
            .minus(if (startingAt.isMoreLastWeek(calendar)) 1 else 0)

        // Must run after weekOfMonth is set, because itemCount bounds the range being mapped.
        updateItems(preselectedDay)
    }

    fun updateItems(selectedDate: Date? = null) {
        val now = Calendar.getInstance()
        items = with(0..itemCount) {
            map { index ->
                val itemDate = Calendar.getInstance().apply {
                    time = startDate.time
                    add(Calendar.DAY_OF_MONTH, index)
                }

                // Months are compared as year*12+month, so December 2023 (24287) sorts before
                // January 2024 (24288) across the year boundary; an item in an earlier month gets
                // PreviousMonth.
                val state = when ((calendar[Calendar.YEAR] * 12 + calendar[Calendar.MONTH]).compareTo(itemDate[Calendar.YEAR] * 12 + itemDate[Calendar.MONTH])) {
                    -1 -> DayState.NextMonth
                    0 -> DayState.ThisMonth
                    1 -> DayState.PreviousMonth
                    else -> throw IllegalStateException()
                }

                val isSelected = if (selectedDate != null && DateUtils.isSameDay(itemDate.time, selectedDate)) true else false
                val isToday = DateUtils.isSameDay(itemDate, now)

                return@map Day(itemDate, state, isToday, isSelected)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Looks up the Day by the holder's layout position rather than the position argument.
        onBindViewHolder(holder, items[holder.layoutPosition])
    }

    override fun getItemCount(): Int {
        // The grid always holds whole weeks of seven cells.
        return 7 * weekOfMonth
    }

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, day: Day)
}
