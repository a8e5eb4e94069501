/*
 * Holds exported picture option settings in a data class whose properties the XML converter maps
 * to the element names given in each @XmlField. Most are strings defaulting to empty, and three
 * are Ints defaulting to zero.
 */
package com.samsung.android.mobilelsm.ui.homecontent.export.data

import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlClass
import com.samsung.android.mobilelsm.utils.converter.xml.annotation.XmlField

/**
 * Every property has a default, so PictureOptions() builds with no arguments, as SboxData relies
 * on. ecoImageEnhancer is a val, so it is set only at construction or through copy.
 */
@XmlClass
data class PictureOptions(
    @XmlField(value = "ColorTone")
    var colorTone: String = "",

    @XmlField(value = "HDMIBlackLevel")
    var hdmiBlackLevel: String = "",

    @XmlField(value = "FilmMode")
    var filmMode: String = "",

    @XmlField(value = "EcoImageEnhancer")
    val ecoImageEnhancer: String = "",

    @XmlField(value = "DigitalCleanView")
    var digitalCleanView: String = "",

    @XmlField(value = "InverseToneMapping")
    var inverseToneMapping: String = "",

    @XmlField(value = "DynamicPeaking")
    var dynamicPeaking: String = "",

    @XmlField(value = "ColorMapping")
    var colorMapping: String = "",

    @XmlField(value = "DRE")
    var dre: String = "",

    @XmlField(value = "MultiLinkHDR")
    var multiLinkHDR: String = "",

    @XmlField(value = "MultiLinkHDRTotalDeviceNum")
    var multiLinkHDRTotalDeviceNum: Int = 0,

    @XmlField(value = "MultiLinkHDRDeviceID")
    var multiLinkHDRDeviceID: Int = 0,

    @XmlField(value = "AutoMotionPlus")
    var autoMotionPlus: String = "",

    @XmlField(value = "JudderReduction")
    var judderReduction: Int = 0
)
