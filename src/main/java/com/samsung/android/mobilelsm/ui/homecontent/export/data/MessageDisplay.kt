package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

/**
 * A class which is used to export xml.
 *
 * Example
 * <MessageDisplay>
 *  <SourceInfo>1</SourceInfo>
 *  <NoSignalMessage>1</NoSignalMessage>
 *      <MDCMessage>0</MDCMessage>
 *      <DSMessage>0</DSMessage>
 * </MessageDisplay>
 *
 */
@XmlClass
data class MessageDisplay(
    @XmlField("SourceInfo") val sourceInfo: String = "",
    @XmlField("NoSignalMessage") val noSignalMessage: String = "",
    @XmlField("MDCMessage") val mdcMessage: String = "",
    @XmlField("DSMessage") val dsMessage: String = ""
)
