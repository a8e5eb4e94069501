package com.samsung.android.mobilelsm.utils.view.calendar.model

/** Whether a cell of a month grid belongs to that month or to a neighbouring one. */
enum class DayState {
    PreviousMonth,
    ThisMonth,
    NextMonth
}
