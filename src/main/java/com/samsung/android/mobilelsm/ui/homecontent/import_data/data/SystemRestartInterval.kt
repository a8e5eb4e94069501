/*
 * Holds a weekly restart schedule read from XML as raw text: one entry per weekday plus the
 * restart hour, minute and AM/PM parts.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

/**
 * Every field defaults to null, so a missing day or time part stays null; nothing here combines
 * the parts into a time.
 */
data class SystemRestartInterval(
    @XmlField("Sunday")
    val sunday: String? = null,
    @XmlField("Monday")
    val monday: String? = null,
    @XmlField("Tuesday")
    val tuesday: String? = null,
    @XmlField("Wednesday")
    val wednesday: String? = null,
    @XmlField("Thursday")
    val thursday: String? = null,
    @XmlField("Friday")
    val friday: String? = null,
    @XmlField("Saturday")
    val saturday: String? = null,
    @XmlField("RestartHour")
    val restartHour: String? = null,
    @XmlField("RestartMin")
    val restartMin: String? = null,
    @XmlField("RestartAMPM")
    val restartAMPM: String? = null,
)
