package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

/**
 * The gains and offsets under Picture, read by the element names the export writes ("R-Gain",
 * ...). Values stay raw strings and a missing element leaves its field null.
 */
data class WhiteBalance(
    @XmlField("R-Gain") val rGain: String? = null,
    @XmlField("G-Gain") val gGain: String? = null,
    @XmlField("B-Gain") val bGain: String? = null,
    @XmlField("R-Offset") val rOffset: String? = null,
    @XmlField("G-Offset") val gOffset: String? = null,
    @XmlField("B-Offset") val bOffset: String? = null,
)
