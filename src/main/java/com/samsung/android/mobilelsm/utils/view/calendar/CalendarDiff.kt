/*
 * Feeds DiffUtil the old and new cell lists of a month page so that only changed cells rebind.
 * Identity is the calendar day, since DateUtils.isSameDay ignores the time of day; contents
 * compare just the state, today and selection flags.
 */
package com.samsung.android.mobilelsm.utils.view.calendar

import androidx.recyclerview.widget.DiffUtil
import com.samsung.android.mobilelsm.utils.view.calendar.model.Day
import org.apache.commons.lang3.time.DateUtils

/** Compares two month grids cell by cell; a cell is the same when it shows the same date. */
class CalendarDiff(private val oldList: List<Day>, private val newList: List<Day>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        DateUtils.isSameDay(oldList[oldItemPosition].calendar, newList[newItemPosition].calendar)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        // The date is not compared here, because matching items already share a day; a moved
        // selection thus counts as a changed cell.
        return old.state == new.state && old.isToday == new.isToday && old.isSelected == new.isSelected
    }

    fun calculateDiff(): DiffUtil.DiffResult = DiffUtil.calculateDiff(this)
}
