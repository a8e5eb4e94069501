/*
 * Read-only clock setting split into year, month, date, hour, minute and an AM/PM string, each
 * tagged with its XmlField name.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

@XmlClass
data class ClockSet(
    @field:XmlField(value = "TimeYear")
    val timeYear: Int = 0,
    @field:XmlField(value = "TimeMonth")
    val timeMonth: Int = 0,
    @field:XmlField(value = "TimeDate")
    val timeDate: Int = 0,
    @field:XmlField(value = "TimeHour")
    val timeHour: Int = 0,
    @field:XmlField(value = "TimeMin")
    val timeMin: Int = 0,
    @field:XmlField(value = "AMPM")
    val ampm: String = "",
)
