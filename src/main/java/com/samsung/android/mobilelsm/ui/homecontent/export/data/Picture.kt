package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlObject

/**
 * 저장 할 수 있는 Picture 정보 데이터 모델
 *
 */
@XmlClass
data class Picture(
    @XmlField("PictureMode") var pictureMode: String = "",
    @XmlField("Brightness") var brightness: Int = 0,
    @XmlField("Contrast") var contrast: Int = 0,
    @XmlField("Sharpness") var sharpness: Int = 0,
    @XmlField("Tint") var tint: Int = 0,
    @XmlField("Color") var color: Int = 0,
    @XmlField("ColorTemperature") var colorTemperature: Int = 0,
    @XmlField("GammaMode") var gammaMode: String = "",
    @XmlField("Gamma") var gamma: Int = 0,
    @XmlObject("WhiteBalance") var whiteBalance: WhiteBalance = WhiteBalance(),
    @XmlObject("LEDPictureSize") var ledPictureSize: LEDPictureSize = LEDPictureSize()
)
