/*
 * Converts between epoch milliseconds and Calendar; fromTimeMillis uses the default time zone and
 * locale.
 */
package com.samsung.android.mobilelsm.utils.converter

import java.util.Calendar

class Converter {
    fun fromTimeMillis(millis: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return calendar
    }

    fun toTimeMillis(cal: Calendar): Long {
        return cal.timeInMillis
    }
}
