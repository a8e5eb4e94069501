/*
 * Holds a report's Int id, String title and list of Option, tagged for XML as Id, Title and Data.
 */
package com.samsung.android.mobilelsm.ui.createreport.data

import com.samsung.android.mobilelsm.data.model.Option
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlObjectList

/**
 * Defaults on every field give a no-argument constructor on the JVM.
 */
@XmlClass
data class Report(
    @field:XmlField("Id") var id: Int = 0,
    @field:XmlField("Title") var title: String = "",
    @field:XmlObjectList("Data") var data: ArrayList<Option> = ArrayList()
)
