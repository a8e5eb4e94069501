/*
 * Holds imported sound settings as nullable text tagged with XML names through XmlField; a missing
 * setting stays null, and volume is kept as a string.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

data class Sound(
    @field:XmlField("SoundMode")
    val soundMode: String? = null,

    @field:XmlField("Balance")
    val balance: String? = null,

    @field:XmlField("Volume")
    val volume: String? = null,

    @field:XmlField("Mute")
    val mute: String? = null
)
