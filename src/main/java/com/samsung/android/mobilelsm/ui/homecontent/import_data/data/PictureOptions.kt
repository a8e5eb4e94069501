/*
 * Holds one set of imported picture settings as raw text, each property tagged through XmlField
 * with its XML name; every property defaults to null, so an absent setting stays null.
 */
package com.samsung.android.mobilelsm.ui.homecontent.import_data.data

import com.samsung.android.mobilelsm.utils.parser.annotation.XmlField

data class PictureOptions(
    @field:XmlField("ColorTone")
    val colorTone: String? = null,

    @field:XmlField("HDMIBlackLevel")
    val hdmiBlackLevel: String? = null,

    @field:XmlField("FilmMode")
    val filmMode: String? = null,

    @field:XmlField("DigitalCleanView")
    val digitalCleanView: String? = null,

    @field:XmlField("InverseToneMapping")
    val inverseToneMapping: String? = null,

    @field:XmlField("DynamicPeaking")
    val dynamicPeaking: String? = null,

    @field:XmlField("ColorMapping")
    val colorMapping: String? = null,

    @field:XmlField("DRE")
    val dre: String? = null,

    @field:XmlField("MultiLinkHDR")
    val multiLinkHDR: String? = null,

    @field:XmlField("MultiLinkHDRTotalDeviceNum")
    val multiLinkHDRTotalDeviceNum: String? = null,

    @field:XmlField("MultiLinkHDRDeviceID")
    val multiLinkHDRDeviceID: String? = null,

    @field:XmlField("AutoMotionPlus")
    val autoMotionPlus: String? = null,

    @field:XmlField("JudderReduction")
    val judderReduction: String? = null,

    @field:XmlField("EcoImageEnhancer")
    val ecoImageEnhancer: String? = null
)
