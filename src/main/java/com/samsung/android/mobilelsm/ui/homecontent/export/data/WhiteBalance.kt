/*
 * Holds white balance gain and offset values for the red, green and blue channels, each tied by
 * annotation to the XML element name used on export.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

/**
 * Every property is a var starting at 0, so an instance can be built empty and filled in later.
 */
@XmlClass
data class WhiteBalance(
    @field:XmlField("R-Gain") var rGain: Int = 0,
    @field:XmlField("G-Gain") var gGain: Int = 0,
    @field:XmlField("B-Gain") var bGain: Int = 0,
    @field:XmlField("R-Offset") var rOffset: Int = 0,
    @field:XmlField("G-Offset") var gOffset: Int = 0,
    @field:XmlField("B-Offset") var bOffset: Int = 0,
)
