/*
 * Holds one export record of start and end settings: each side has a month, two day values, an
 * hour, a minute and an AM/PM string, and both sides share one time offset.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

/**
 * Every property is read-only and defaults to an empty string or zero, so a no-argument instance
 * exists; nothing here checks the hour or minute range.
 */
@XmlClass
data class Dst(
    @XmlField("DST")
    val dst: String = "",
    @XmlField("DSTMonthStartDate")
    val dstMonthStartDate: String = "",
    @XmlField("Val1DayOnStartDate")
    val val1DayOnStartDate: String = "",
    @XmlField("Val2DayOnStartDate")
    val val2DayOnStartDate: String = "",
    @XmlField("TimeHourStartDate")
    val timeHourStartDate: Int = 0,
    @XmlField("TimeMinStartDate")
    val timeMinStartDate: Int = 0,
    @XmlField("DSTStartDateAMPM")
    val dstStartDateAMPM: String = "",
    @XmlField("DSTMonthEndDate")
    val dstMonthEndDate: String = "",
    @XmlField("Val1DayOnEndDate")
    val val1DayOnEndDate: String = "",
    @XmlField("Val2DayOnEndDate")
    val val2DayOnEndDate: String = "",
    @XmlField("TimeHourEndDate")
    val timeHourEndDate: Int = 0,
    @XmlField("TimeMinEndDate")
    val timeMinEndDate: Int = 0,
    @XmlField("DSTEndDateAMPM")
    val dstEndDateAMPM: String = "",
    @XmlField("TimeOffset")
    val timeOffset: String = "",
)
