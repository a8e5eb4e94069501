/*
 * Holds date, time and AM/PM values, each read as text from the XML element its @XmlField names.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

/**
 * Every field defaults to null, so a missing element stays null.
 */
data class ClockSet(
    @XmlField("TimeYear")
    val timeYear: String? = null,

    @XmlField("TimeMonth")
    val timeMonth: String? = null,

    @XmlField("TimeDate")
    val timeDate: String? = null,

    @XmlField("TimeHour")
    val timeHour: String? = null,

    @XmlField("TimeMin")
    val timeMin: String? = null,

    @XmlField("AMPM")
    val ampm: String? = null
)
