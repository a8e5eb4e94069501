/*
 * Holds four optional message texts, each tagged with an XML element name; every property defaults
 * to null, so any can be left unset.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

data class MessageDisplay(
    @XmlField("SourceInfo") val sourceInfo: String? = null,
    @XmlField("NoSignalMessage") val noSignalMessage: String? = null,
    @XmlField("MDCMessage") val mdcMessage: String? = null,
    @XmlField("DSMessage") val dsMessage: String? = null,
)
