/*
 * Defines a mutable record of cabinet group settings; equality, hashing and copy cover every
 * constructor property.
 */
package com.samsung.android.mobilelsm.db.entity

/**
 * Only cabinetGroupID, ids and groupId have defaults, so callers must pass every other property.
 */
data class CabinetGroupEntity(
    var cabinetGroupID: Int = 0,
    var ip: String,
    var ipv6: Boolean,
    var name: String,
    var index: Int,
    var numberCabinet: Int,
    var typeCommand: Int,
    var deviceType: Int,
    var modules: Int,
    var resolution: Int,
    var sboxID: Int,
    var id: Int,
    var typeIp: String,
    var ids: String = "",
    var groupId: Int = 0
)
