/*
 * Holds advanced picture settings from imported XML: four plain values tagged XmlField and two
 * nested sections tagged XmlObject, all defaulting to null.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField
import com.samsung.android.mobilelsm.utils.parser.annotation.XmlObject

data class AdvanceSettings(
    @field:XmlField("BlackTone") val blackTone: String? = null,
    @field:XmlField("FleshTone") val fleshTone: String? = null,
    @field:XmlField("RGBOnlyMode") val rgbOnlyMode: String? = null,
    @field:XmlField("PictureEnhancer") val pictureEnhancer: String? = null,
    @field:XmlObject("ColorSpace") val colorSpace: ColorSpace? = null,
    @field:XmlObject("InputSignalPlus") val inputSignalPlus: InputSignalPlus? = null
)
