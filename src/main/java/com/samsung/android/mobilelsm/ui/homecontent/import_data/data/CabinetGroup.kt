/*
 * Holds one cabinet group's settings from imported XML as nullable strings, each tied to its
 * element name.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

data class CabinetGroup(
    @field:XmlField("IPAddress") val ipAddress: String? = null,
    @field:XmlField("CabinetsCount") val cabinetsCount: String? = null,
    @field:XmlField("OSD") val osd: String? = null,
    @field:XmlField("Backlight") val backlight: String? = null,
    @field:XmlField("RefreshRate") val refreshRate: String? = null,
    @field:XmlField("EdgeCorrection") val edgeCorrection: String? = null
)
