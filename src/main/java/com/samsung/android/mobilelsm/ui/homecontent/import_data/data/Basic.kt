/*
 * Holds basic display settings from imported XML as nullable strings, each tied to its element
 * name.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

/**
 * Values stay as raw text, and each one defaults to null.
 */
data class Basic(
    @field:XmlField("Input") val input: String? = null,
    @field:XmlField("ScreenOff") val screenOff: String? = null,
    @field:XmlField("Freeze") val freeze: String? = null,
    @field:XmlField("MenuSize") val menuSize: String? = null,
    @field:XmlField("Power") val power: String? = null
)
