/*
 * Holds one cabinet's description as a data class: identifiers, integer hardware fields, width and
 * height, serial number and version strings.
 */
package com.samsung.android.mobilelsm.db.entity

/**
 * Only the first three properties have defaults, so every other field must be passed when
 * constructing.
 */
data class CabinetInfoEntity (
        var cabinetInfoId: Int = 0,
        var cabinetGroupIp: String = "",
        var cabinetId: Int = 0,
        var pitch: Int,
        var resolution: Int,
        var phySize: Int,
        var aspectRatio: Int,
        var module: Int,
        var temperature: Int,
        var supportFpga: Int,
        var supportStm32: Int,
        var powerDetectIc: Int,
        var support4_2v: Int,
        var support5_0v: Int,
        var support3_3v: Int,
        var support1_8v: Int,
        var support1_2v: Int,
        var width: Int,
        var height: Int,
        var serialNumber: String,
        var swFpgaVersion: String,
        var swMainVersion: String
)
