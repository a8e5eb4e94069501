package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

/*
<OnTimerRepeatOption/>
<OnTimerHolidayApply/>
<OnTimerSunday/>
<OnTimerMonday/>
<OnTimerTuesday/>
<OnTimerWednesday/>
<OnTimerThursday/>
<OnTimerFriday/>
<OnTimerSaturday/>
<OnTimerHour/>
<OnTimerMin/>
<OnTimerAMPM/>
<InputSource/>
<OffTimerRepeatOption/>
<OffTimerHolidayApply/>
<OffTimerSunday/>
<OffTimerMonday/>
<OffTimerTuesday/>
<OffTimerWednesday/>
<OffTimerThursday/>
<OffTimerFriday/>
<OffTimerSaturday/>
<OffTimerHour/>
<OffTimerMin/>
<OffTimerAMPM/>
*/
@XmlClass
data class Timer(
        @XmlField("OnTimerRepeatOption") val onTimerRepeatOption: String = "",
        @XmlField("OnTimerHolidayApply") val onTimerHolidayApply: String = "",
        @XmlField("OnTimerSunday") val onTimerSunday: String = "",
        @XmlField("OnTimerMonday") val onTimerMonday: String = "",
        @XmlField("OnTimerTuesday") val onTimerTuesday: String = "",
        @XmlField("OnTimerWednesday") val onTimerWednesday: String = "",
        @XmlField("OnTimerThursday") val onTimerThursday: String = "",
        @XmlField("OnTimerFriday") val onTimerFriday: String = "",
        @XmlField("OnTimerSaturday") val onTimerSaturday: String = "",
        @XmlField("OnTimerHour") val onTimerHour: Int = 0,
        @XmlField("OnTimerMin") val onTimerMin: Int = 0,
        @XmlField("OnTimerAMPM") val onTimerAMPM: String = "",
        @XmlField("InputSource") val inputSource: String = "",
        @XmlField("OffTimerRepeatOption") val offTimerRepeatOption: String = "",
        @XmlField("OffTimerHolidayApply") val offTimerHolidayApply: String = "",
        @XmlField("OffTimerSunday") val offTimerSunday: String = "",
        @XmlField("OffTimerMonday") val offTimerMonday: String = "",
        @XmlField("OffTimerTuesday") val offTimerTuesday: String = "",
        @XmlField("OffTimerWednesday") val offTimerWednesday: String = "",
        @XmlField("OffTimerThursday") val offTimerThursday: String = "",
        @XmlField("OffTimerFriday") val offTimerFriday: String = "",
        @XmlField("OffTimerSaturday") val offTimerSaturday: String = "",
        @XmlField("OffTimerHour") val offTimerHour: Int = 0,
        @XmlField("OffTimerMin") val offTimerMin: Int = 0,
        @XmlField("OffTimerAMPM") val offTimerAMPM: String = ""
)
