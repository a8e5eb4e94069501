package com.samsung.android.mobilelsm.utils.view.calendar

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.samsung.android.mobilelsm.utils.view.calendar.model.Day
import java.util.Calendar
import kotlin.math.abs

/**
 * Month calendar that pages through months with a [CalendarPagerAdapter]. Reports tapped days and
 * the month shown after each page change.
 */
class CalendarViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {

    private var onDayClickListener: ((Day) -> Unit)? = null
    private var onCalendarChangeListener: ((Calendar) -> Unit)? = null

    private val calendarAdapter: CalendarPagerAdapter?
        get() = adapter as? CalendarPagerAdapter

    /** First day of the month on the current page, or null without a calendar adapter. */
    val currentCalendar: Calendar?
        get() = calendarAdapter?.getCalendar(currentItem)

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                calendarAdapter?.getCalendar(position)?.let { onCalendarChangeListener?.invoke(it) }
            }
        })
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        (this.adapter as? CalendarPagerAdapter)?.onDayClickListener = null
        super.setAdapter(adapter)
        (adapter as? CalendarPagerAdapter)?.let {
            it.onDayClickListener = { day -> onDayClickListener?.invoke(day) }
            setCurrentItem(it.getPosition(it.initialCalendar), false)
        }
    }

    fun setOnDayClickListener(listener: ((Day) -> Unit)?) {
        onDayClickListener = listener
    }

    fun setOnCalendarChangeListener(listener: ((Calendar) -> Unit)?) {
        onCalendarChangeListener = listener
    }

    /** Shows the month that holds [calendar]; a neighbouring month is scrolled to smoothly. */
    fun moveItem(calendar: Calendar) {
        val position = calendarAdapter?.getPosition(calendar) ?: return
        setCurrentItem(position, abs(position - currentItem) == 1)
    }
}
