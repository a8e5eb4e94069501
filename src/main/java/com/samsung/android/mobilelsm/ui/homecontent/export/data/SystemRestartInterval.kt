package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

/**
 * Written as its own element under System, with one On/Off value per day and a 12-hour restart
 * time, the same tags the import side reads.
 */
@XmlClass
data class SystemRestartInterval(
    @field:XmlField(value = "Sunday")
    val sunday: String = "",
    @field:XmlField(value = "Monday")
    val monday: String = "",
    @field:XmlField(value = "Tuesday")
    val tuesday: String = "",
    @field:XmlField(value = "Wednesday")
    val wednesday: String = "",
    @field:XmlField(value = "Thursday")
    val thursday: String = "",
    @field:XmlField(value = "Friday")
    val friday: String = "",
    @field:XmlField(value = "Saturday")
    val saturday: String = "",
    @field:XmlField(value = "RestartHour")
    val restartHour: Int = 0,
    @field:XmlField(value = "RestartMin")
    val restartMin: Int = 0,
    @field:XmlField(value = "RestartAMPM")
    val restartAMPM: Int = 0,
)
