package com.samsung.android.mobilelsm.utils.view.calendar.model

import java.util.Calendar

/**
 * The weekday a month grid starts on. difference is its distance from Sunday, the first day of
 * the weeks that Calendar.WEEK_OF_MONTH counts.
 */
enum class DayOfWeek(val difference: Int) {
    Sunday(0),
    Monday(1),
    Tuesday(2),
    Wednesday(3),
    Thursday(4),
    Friday(5),
    Saturday(6);

    /**
     * True when the month's first day comes before this weekday in its Sunday-based week, so the
     * grid needs a row above the weeks Calendar counts.
     */
    fun isLessFirstWeek(calendar: Calendar): Boolean {
        val first = (calendar.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
        return first[Calendar.DAY_OF_WEEK] - 1 < difference
    }

    /**
     * True when the month's last day comes before this weekday in its Sunday-based week, so the
     * last week Calendar counts joins the row before it.
     */
    fun isMoreLastWeek(calendar: Calendar): Boolean {
        val last = (calendar.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }
        return last[Calendar.DAY_OF_WEEK] - 1 < difference
    }
}
