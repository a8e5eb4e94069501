/*
 * Holds LED picture size settings, including the output resolution's width and height, as nullable
 * strings defaulting to null, so numeric values stay unparsed text.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

data class LEDPictureSize(
    @XmlField("LEDPictureSize") val ledPictureSize: String? = null,
    @XmlField("OutputResolution") val outputResolution: String? = null,
    @XmlField("ResolutionWidth") val resolutionWidth: String? = null,
    @XmlField("ResolutionHeight") val resolutionHeight: String? = null,
    @XmlField("FitToScreen") val fitToScreen: String? = null
)
