/*
 * Holds up to eighteen cabinet groups read from XML, each field tied by its XmlObject annotation
 * to an element named CabinetGroup1 through CabinetGroup18, so the field number matches the
 * element suffix.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlObject

/**
 * Every parameter defaults to null, so any group the parser does not set stays null and callers
 * must null-check each one. Because all parameters have defaults, Kotlin also generates a
 * no-argument constructor. The generated equals compares all eighteen groups.
 */
data class Cabinets(
    @XmlObject(value = "CabinetGroup1") val cabinetGroup1: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup2") val cabinetGroup2: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup3") val cabinetGroup3: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup4") val cabinetGroup4: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup5") val cabinetGroup5: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup6") val cabinetGroup6: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup7") val cabinetGroup7: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup8") val cabinetGroup8: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup9") val cabinetGroup9: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup10") val cabinetGroup10: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup11") val cabinetGroup11: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup12") val cabinetGroup12: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup13") val cabinetGroup13: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup14") val cabinetGroup14: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup15") val cabinetGroup15: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup16") val cabinetGroup16: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup17") val cabinetGroup17: CabinetGroup? = null,
    @XmlObject(value = "CabinetGroup18") val cabinetGroup18: CabinetGroup? = null,
)
