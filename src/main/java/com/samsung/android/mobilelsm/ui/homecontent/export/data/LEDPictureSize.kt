/*
 * Holds a picture size, an output resolution, a width and height, and a fit-to-screen string, each
 * tagged with its XML name.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

/**
 * Unlike Dst, these properties are mutable vars, so values can be set after construction.
 */
@XmlClass
data class LEDPictureSize(
    @XmlField("LEDPictureSize")
    var ledPictureSize: String = "",
    @XmlField("OutputResolution")
    var outputResolution: String = "",
    @XmlField("ResolutionWidth")
    var resolutionWidth: Int = 0,
    @XmlField("ResolutionHeight")
    var resolutionHeight: Int = 0,
    @XmlField("FitToScreen")
    var fitToScreen: String = "",
)
