package com.samsung.android.mobilelsm.utils.view.calendar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import com.samsung.android.mobilelsm.utils.view.calendar.model.Day
import java.util.Calendar

/**
 * Pages of a [CalendarViewPager]: one month per page, as a seven-column grid filled by the cell
 * adapter that [onCreateCellAdapter] returns. Page [CENTER] is the month the adapter was created
 * in; the pages reach [MONTH_RANGE] months to either side.
 */
abstract class CalendarPagerAdapter(protected val context: Context) : PagerAdapter() {

    private val baseMonth: Calendar = firstOfMonth(Calendar.getInstance())

    internal var onDayClickListener: ((Day) -> Unit)? = null

    /** Month the pager shows first when the adapter is set. */
    open val initialCalendar: Calendar
        get() = Calendar.getInstance()

    /** Creates the cell adapter for the month of [calendar] (the first day of that month). */
    abstract fun onCreateCellAdapter(context: Context, calendar: Calendar): CalendarCellAdapter

    /** Passes a tapped day on to the pager's day click listener; cell adapters call this. */
    fun dispatchDayClick(day: Day) {
        onDayClickListener?.invoke(day)
    }

    /** First day of the month shown on page [position]. */
    fun getCalendar(position: Int): Calendar =
        (baseMonth.clone() as Calendar).apply { add(Calendar.MONTH, position - CENTER) }

    /** Page of the month that holds [calendar]. */
    fun getPosition(calendar: Calendar): Int {
        val months = (calendar[Calendar.YEAR] - baseMonth[Calendar.YEAR]) * 12 +
            calendar[Calendar.MONTH] - baseMonth[Calendar.MONTH]
        return (CENTER + months).coerceIn(0, count - 1)
    }

    override fun getCount(): Int = 2 * MONTH_RANGE + 1

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = RecyclerView(context).apply {
            layoutManager = GridLayoutManager(context, DAYS_PER_WEEK)
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = onCreateCellAdapter(context, getCalendar(position))
        }
        container.addView(
            page,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /** Pages are built again on notifyDataSetChanged, so a changed selection shows at once. */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    private fun firstOfMonth(calendar: Calendar): Calendar =
        (calendar.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

    companion object {
        const val DAYS_PER_WEEK = 7
        const val MONTH_RANGE = 1200
        const val CENTER = MONTH_RANGE
    }
}
