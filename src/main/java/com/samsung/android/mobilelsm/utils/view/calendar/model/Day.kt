package com.samsung.android.mobilelsm.utils.view.calendar.model

import java.util.Calendar

/** One cell of a month grid. */
data class Day(
    val calendar: Calendar,
    val state: DayState,
    val isToday: Boolean,
    val isSelected: Boolean
)
