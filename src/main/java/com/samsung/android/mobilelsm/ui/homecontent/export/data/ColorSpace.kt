/*
 * Record of a color-space name and a color string plus separate red, green and blue integers, each
 * tagged with its XmlField name.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

/**
 * Defaults on every parameter yield a no-argument constructor.
 */
@XmlClass
data class ColorSpace(
    @field:XmlField(value = "ColorSpace")
    val colorSpace: String = "",
    @field:XmlField(value = "ColorSpaceColor")
    val colorSpaceColor: String = "",
    @field:XmlField(value = "ColorSpaceRed")
    val colorSpaceRed: Int = 0,
    @field:XmlField(value = "ColorSpaceGreen")
    val colorSpaceGreen: Int = 0,
    @field:XmlField(value = "ColorSpaceBlue")
    val colorSpaceBlue: Int = 0,
)
