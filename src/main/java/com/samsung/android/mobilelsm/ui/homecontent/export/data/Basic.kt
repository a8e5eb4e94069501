/*
 * Mutable XML-mapped record of basic display settings, with each property bound to its XmlField
 * element name. Every field defaults to empty text or false.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

@XmlClass
data class Basic(
    @XmlField("Input")
    var input: String = "",
    @XmlField("ScreenOff")
    var screenOff: Boolean = false,
    @XmlField("Freeze")
    var freeze: Boolean = false,
    @XmlField("MenuSize")
    var menuSize: String = ""
)
