/*
 * Bundles six export sections into one root object that the XML converter writes as nested
 * elements named by each @XmlObject.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlObject

/**
 * Here connectionInformation maps to "Cabinets", not to its own name. Each default creates a new
 * section object, so SboxData() needs no arguments.
 */
@XmlClass("S-Box")
data class SboxData(
    @XmlObject("Cabinets")
    var connectionInformation: ConnectionInformation = ConnectionInformation(),
    @XmlObject("Basic")
    var basic: Basic = Basic(),
    @XmlObject("Picture")
    var picture: Picture = Picture(),
    @XmlObject("PictureOptions")
    var pictureOptions: PictureOptions = PictureOptions(),
    @XmlObject("AdvancedSettings")
    var advanceSettings: AdvanceSettings = AdvanceSettings(),
    @XmlObject("System")
    var system: SystemData = SystemData(),
)
