/*
 * Holds an LCD's input, power and backlight settings from imported XML as nullable strings.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

data class BasicLCD(
    @field:XmlField("Input") val input: String? = null,
    @field:XmlField("Power") val power: String? = null,
    @field:XmlField("Backlight") val backlight: String? = null
)
