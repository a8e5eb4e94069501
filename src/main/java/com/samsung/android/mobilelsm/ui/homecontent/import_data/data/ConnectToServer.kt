/*
 * Holds the server URL, SSL and port values, each kept as nullable text from its matching XML
 * element.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

data class ConnectToServer(
    @XmlField("ServerURL")
    val serverURL: String? = null,

    @XmlField("SSL")
    val ssl: String? = null,

    @XmlField("Port")
    val port: String? = null
)
