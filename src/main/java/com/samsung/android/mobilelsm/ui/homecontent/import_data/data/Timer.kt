/*
 * Holds one on/off timer schedule keyed by XmlField names: an on group and a mirrored off group,
 * each with a repeat option, a holiday setting, one value per weekday from Sunday to Saturday, and
 * hour, minute and AM/PM, plus an input source kept only with the on group. All values stay raw
 * nullable strings, so no number or day conversion happens here.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

data class Timer (
    @field:XmlField("OnTimerRepeatOption")
    val onTimerRepeatOption: String? = null,
    @field:XmlField("OnTimerHolidayApply")
    val onTimerHolidayApply: String? = null,
    @field:XmlField("OnTimerSunday")
    val onTimerSunday: String? = null,
    @field:XmlField("OnTimerMonday")
    val onTimerMonday: String? = null,
    @field:XmlField("OnTimerTuesday")
    val onTimerTuesday: String? = null,
    @field:XmlField("OnTimerWednesday")
    val onTimerWednesday: String? = null,
    @field:XmlField("OnTimerThursday")
    val onTimerThursday: String? = null,
    @field:XmlField("OnTimerFriday")
    val onTimerFriday: String? = null,
    @field:XmlField("OnTimerSaturday")
    val onTimerSaturday: String? = null,
    @field:XmlField("OnTimerHour")
    val onTimerHour: String? = null,
    @field:XmlField("OnTimerMin")
    val onTimerMin: String? = null,
    @field:XmlField("OnTimerAMPM")
    val onTimerAMPM: String? = null,
    @field:XmlField("InputSource")
    val inputSource: String? = null,
    @field:XmlField("OffTimerRepeatOption")
    val offTimerRepeatOption: String? = null,
    @field:XmlField("OffTimerHolidayApply")
    val offTimerHolidayApply: String? = null,
    @field:XmlField("OffTimerSunday")
    val offTimerSunday: String? = null,
    @field:XmlField("OffTimerMonday")
    val offTimerMonday: String? = null,
    @field:XmlField("OffTimerTuesday")
    val offTimerTuesday: String? = null,
    @field:XmlField("OffTimerWednesday")
    val offTimerWednesday: String? = null,
    @field:XmlField("OffTimerThursday")
    val offTimerThursday: String? = null,
    @field:XmlField("OffTimerFriday")
    val offTimerFriday: String? = null,
    @field:XmlField("OffTimerSaturday")
    val offTimerSaturday: String? = null,
    @field:XmlField("OffTimerHour")
    val offTimerHour: String? = null,
    @field:XmlField("OffTimerMin")
    val offTimerMin: String? = null,
    @field:XmlField("OffTimerAMPM")
    val offTimerAMPM: String? = null
)
