/*
 * Groups picture settings into one immutable record: eleven String properties tagged @XmlField and
 * two nested objects tagged @XmlObject, all nullable and null by default.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField
import com.samsung.android.mobilelsm.utils.parser.annotation.XmlObject

data class Picture(
    @XmlField("PictureMode") val pictureMode: String? = null,
    @XmlField("Backlight") val backlight: String? = null,
    @XmlField("Brightness") val brightness: String? = null,
    @XmlField("Contrast") val contrast: String? = null,
    @XmlField("Sharpness") val sharpness: String? = null,
    @XmlField("Tint") val tint: String? = null,
    @XmlField("Color") val color: String? = null,
    @XmlField("ColorTemperature") val colorTemperature: String? = null,
    @XmlField("GammaMode") val gammaMode: String? = null,
    @XmlField("Gamma") val gamma: String? = null,
    @XmlField("PictureSize") val pictureSize: String? = null,
    @XmlObject("WhiteBalance") val whiteBalance: WhiteBalance? = null,
    @XmlObject("LEDPictureSize") val ledPictureSize: LEDPictureSize? = null,
)
