/*
 * Read-only record of a server URL, an SSL setting kept as a string, and an integer port, each
 * tagged for the XML converter.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

@XmlClass
data class ConnectToServer(
    @field:XmlField(value = "ServerURL")
    val serverURL: String = "",
    @field:XmlField(value = "SSL")
    val ssl: String = "",
    @field:XmlField(value = "Port")
    val port: Int = 0,
)
