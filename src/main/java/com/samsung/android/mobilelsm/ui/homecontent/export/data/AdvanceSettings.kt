/*
 * Maps the advanced picture settings to XML. Each scalar is written under the element named in its
 * XmlField, and the color space and input signal groups nest as child objects through XmlObject.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlObject

@XmlClass
data class AdvanceSettings(
    @XmlField("BlackTone")
    val blackTone: String = "",
    @XmlField("FleshTone")
    val fleshTone: Int = 0,
    @XmlField("RGBOnlyMode")
    val rgbOnlyMode: String = "",
    @XmlField("PictureEnhancer")
    val pictureEnhancer: String = "",
    @XmlObject("ColorSpace")
    val colorSpace: ColorSpace = ColorSpace(),
    @XmlObject("InputSignalPlus")
    val inputSignalPlus: InputSignalPlus = InputSignalPlus(),
)
