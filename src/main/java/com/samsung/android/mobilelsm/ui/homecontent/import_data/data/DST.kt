/*
 * Holds daylight-saving settings as raw text: a start point and an end point, each given by month,
 * two day values, hour, minute and an AM/PM marker, plus a DST value and a time offset.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

/**
 * Every property is a nullable String defaulting to null, so an instance can be built from any
 * subset of values; hours and minutes stay unparsed text, and callers must convert and null-check
 * them.
 */
data class DST(
    @field:XmlField("DST")
    val dst: String? = null,
    @field:XmlField("DSTMonthStartDate")
    val dstMonthStartDate: String? = null,
    @field:XmlField("Val1DayOnStartDate")
    val val1DayOnStartDate: String? = null,
    @field:XmlField("Val2DayOnStartDate")
    val val2DayOnStartDate: String? = null,
    @field:XmlField("TimeHourStartDate")
    val timeHourStartDate: String? = null,
    @field:XmlField("TimeMinStartDate")
    val timeMinStartDate: String? = null,
    @field:XmlField("DSTStartDateAMPM")
    val dstStartDateAMPM: String? = null,
    @field:XmlField("DSTMonthEndDate")
    val dstMonthEndDate: String? = null,
    @field:XmlField("Val1DayOnEndDate")
    val val1DayOnEndDate: String? = null,
    @field:XmlField("Val2DayOnEndDate")
    val val2DayOnEndDate: String? = null,
    @field:XmlField("TimeHourEndDate")
    val timeHourEndDate: String? = null,
    @field:XmlField("TimeMinEndDate")
    val timeMinEndDate: String? = null,
    @field:XmlField("DSTEndDateAMPM")
    val dstEndDateAMPM: String? = null,
    @field:XmlField("TimeOffset")
    val timeOffset: String? = null
)
