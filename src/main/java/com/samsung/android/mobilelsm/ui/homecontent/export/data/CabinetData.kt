/*
 * Flat record for one entry of the CabinetGroup list, each property tagged with its XmlField name;
 * every parameter has a default, so an empty instance holds blank strings and zeros.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

/**
 * Properties are var, so callers can set them after construction.
 */
@XmlClass
data class CabinetData(
    @field:XmlField(value = "IPAddress")
    var ipAddress: String = "",
    @field:XmlField(value = "CabinetsCount")
    var cabinetsCount: Int = 0,
    @field:XmlField(value = "OSD")
    var osd: String = "",
    @field:XmlField(value = "Gamut")
    var gamut: String = "",
    @field:XmlField(value = "Backlight")
    var backlight: Int = 0,
    @field:XmlField(value = "RefreshRate")
    var refreshRate: String = "",
    @field:XmlField(value = "PixelRGBCC")
    var pixelRGBCC: String = "",
    @field:XmlField(value = "ModuleRGBCC")
    var moduleRGBCC: String = "",
    @field:XmlField(value = "EdgeCorrection")
    var edgeCorrection: String = "",
)
