/*
 * Holds color space settings read as text from XML, one property per element named by @XmlField.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

/**
 * The red, green and blue values stay strings; nothing here checks their range.
 */
data class ColorSpace(
    @XmlField("ColorSpace")
    val colorSpace: String? = null,

    @XmlField("ColorSpaceColor")
    val colorSpaceColor: String? = null,

    @XmlField("ColorSpaceRed")
    val colorSpaceRed: String? = null,

    @XmlField("ColorSpaceGreen")
    val colorSpaceGreen: String? = null,

    @XmlField("ColorSpaceBlue")
    val colorSpaceBlue: String? = null
)
