/*
 * Wraps the list of CabinetData entries held under the CabinetGroup name.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlObjectList

/**
 * By default the list already holds two blank CabinetData entries, not zero.
 */
@XmlClass
data class ConnectionInformation(
    @field:XmlObjectList(
        value = "CabinetGroup",
    )
    var cabinet: ArrayList<CabinetData> = arrayListOf(
        CabinetData(), CabinetData()
    ),
)
