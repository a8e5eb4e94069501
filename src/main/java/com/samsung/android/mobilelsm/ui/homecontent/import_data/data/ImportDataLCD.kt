/*
 * Holds one LCD display's imported settings as an immutable data class, tagged with the XML name
 * "LCD". Nested setting groups such as picture, sound and system are XmlObject properties typed by
 * other classes. Versions, the IP address and the video wall value are plain text XmlField
 * properties. Every property is nullable and defaults to null, so an instance can be built with no
 * arguments.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField
import com.samsung.android.mobilelsm.utils.parser.annotation.XmlObject

@XmlClass("LCD")
data class ImportDataLCD(
    @XmlObject("Basic") val basic: BasicLCD? = null,
    @XmlObject("Picture") val picture: Picture? = null,
    @XmlObject("Sound") val sound: Sound? = null,
    @XmlObject("PictureOptions") val pictureOptions: PictureOptions? = null,
    @XmlObject("AdvancedSettings") val advanceSettings: AdvanceSettings? = null,
    @XmlObject("System") val system: SystemData? = null,
    @XmlField("IPAddress") val iPAddress: String? = null,
    @XmlField("SWVersion") val swVersion: String? = null,
    @XmlField("FPGAVersion") val fPGAVersion: String? = null,
    @XmlField("FPGAVersion2") val fPGAVersion2: String? = null,
    @XmlField("ValensVersion1") val valensVersion1: String? = null,
    @XmlField("ValensVersion2") val valensVersion2: String? = null,
    @XmlField("ValensVersion3") val valensVersion3: String? = null,
    @XmlField("ValensVersion4") val valensVersion4: String? = null,
    @XmlField("IGValensVersion1") val iGValensVersion1: String? = null,
    @XmlField("IGValensVersion2") val iGValensVersion2: String? = null,
    @XmlField("IGValensVersion3") val iGValensVersion3: String? = null,
    @XmlField("IGValensVersion4") val iGValensVersion4: String? = null,
    @XmlField("VideoWall") val videoWall: String? = null,
)
