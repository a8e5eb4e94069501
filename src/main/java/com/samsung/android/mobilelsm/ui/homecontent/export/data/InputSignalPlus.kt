/*
 * Pairs two string values, one per HDMI input, each tagged with its XML name.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

/**
 * Both default to empty strings.
 */
@XmlClass
data class InputSignalPlus(
    @XmlField("HDMI1Val")
    val hdmi1Val: String = "",
    @XmlField("HDMI2Val")
    val hdmi2Val: String = "",
)
