/*
 * Holds one display cabinet's readings as a mutable, Serializable data class whose every property
 * has a default, so instances can be built empty and filled one field at a time.
 */
package com.samsung.android.mobilelsm.ui.homecontent.cabinetinfo.model

import java.io.Serializable

/**
 * Each backing field is marked transient, so default Java serialization writes none of them;
 * equals, hashCode and copy still cover all constructor properties.
 */
data class CabinetInfo(
    @Transient
    var cabinetGroupIp: String = "",
    @Transient
    var id: Int = 0,
    @Transient
    var cabinetId: Int = 0,
    @Transient
    var pitch: Int = 0,
    @Transient
    var resolution: Int = 0,
    @Transient
    var phySize: Int = 0,
    @Transient
    var aspectRatio: Int = 0,
    @Transient
    var module: Int = 0,
    @Transient
    var temperature: Int = 0,
    @Transient
    var supportFpga: Int = 0,
    @Transient
    var supportStm32: Int = 0,
    @Transient
    var powerDetectIc: Int = 0,
    @Transient
    var support4_2v: Int = 0,
    @Transient
    var support5_0v: Int = 0,
    @Transient
    var support3_3v: Int = 0,
    @Transient
    var support1_8v: Int = 0,
    @Transient
    var support1_2v: Int = 0,
    @Transient
    var width: Int = 0,
    @Transient
    var height: Int = 0,
    @Transient
    var serialNumber: String = "",
    @Transient
    var swFpgaVersion: String = "",
    @Transient
    var swMainVersion: String = "",
) : Serializable
