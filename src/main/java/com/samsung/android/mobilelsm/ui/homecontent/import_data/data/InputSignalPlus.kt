/*
 * Holds two HDMI input signal values as nullable strings, each defaulting to null.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

data class InputSignalPlus(
    @XmlField("HDMI1Val") val hdmi1Val: String? = null,
    @XmlField("HDMI2Val") val hdmi2Val: String? = null
)
