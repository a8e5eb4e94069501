/*
 * Describes a configuration document whose root element is tagged "S-Box", as one immutable data
 * class that the project's annotation-driven XML parser can fill in. Properties marked XmlObject
 * hold nested sections typed by other classes in this package, and properties marked XmlField hold
 * plain text values such as versions and the IP address.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField
import com.samsung.android.mobilelsm.utils.parser.annotation.XmlObject

@XmlClass("S-Box")
data class ImportData(
    @field:XmlObject("Basic")
    val basic: Basic? = null,
    @field:XmlObject("Picture")
    val picture: Picture? = null,
    @field:XmlObject("Sound")
    val sound: Sound? = null,
    @field:XmlObject("PictureOptions")
    val pictureOptions: PictureOptions? = null,
    @field:XmlObject("AdvancedSettings")
    val advanceSettings: AdvanceSettings? = null,
    @field:XmlObject("System")
    val system: SystemData? = null,
    @field:XmlObject("Cabinets")
    val cabinets: Cabinets? = null,
    @field:XmlField("IPAddress")
    val iPAddress: String? = null,
    @field:XmlField("SWVersion")
    val swVersion: String? = null,
    @field:XmlField("FPGAVersion")
    val fPGAVersion: String? = null,
    @field:XmlField("FPGAVersion2")
    val fPGAVersion2: String? = null,
    @field:XmlField("ValensVersion1")
    val valensVersion1: String? = null,
    @field:XmlField("ValensVersion2")
    val valensVersion2: String? = null,
    @field:XmlField("ValensVersion3")
    val valensVersion3: String? = null,
    @field:XmlField("ValensVersion4")
    val valensVersion4: String? = null,
    @field:XmlField("IGValensVersion1")
    val iGValensVersion1: String? = null,
    @field:XmlField("IGValensVersion2")
    val iGValensVersion2: String? = null,
    @field:XmlField("IGValensVersion3")
    val iGValensVersion3: String? = null,
    @field:XmlField("IGValensVersion4")
    val iGValensVersion4: String? = null,
    @field:XmlField("VideoWall")
    val videoWall: String? = null,
)
