/*
 * Defines the Room table "sbox", one row per device entry, with its IP address, name, model type,
 * cabinet count, MAC, pin, IPv6 flag, group number and display settings such as matrix size and
 * rotation. Room maps each constructor property to the column named in its annotation.
 */
package com.samsung.android.mobilelsm.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because of autoGenerate, an sboxID of 0 lets Room assign the key on insert. groupID is a plain
 * Int column with no foreign key declared, so Room does not check it against sbox_group. The last
 * six properties have defaults (rotation 1, the rest 0), so callers may omit them.
 */
@Entity(tableName = "sbox")
data class SboxEntity(
    @ColumnInfo(name = "sboxID")
    @PrimaryKey(autoGenerate = true)
    var sboxID: Int = 0,
    @ColumnInfo(name = "sbox_ip")
    var ip: String,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "model_type")
    var modelType: Int,
    @ColumnInfo(name = "num_of_cabinets")
    var numOfCabinets: Int,
    @ColumnInfo(name = "mac")
    var macAddress: String,
    @ColumnInfo(name = "pin")
    var pin: String,
    @ColumnInfo(name= "ipV6")
    var ipv6: Boolean,
    @ColumnInfo(name = "groupID")
    var groupID: Int,
    @ColumnInfo(name = "ig_order")
    var igOrder: Int,
    @ColumnInfo(name = "exist_settings")
    var existSettings: Boolean,
    @ColumnInfo(name = "ig_resolution")
    var igResolution: String,
    @ColumnInfo(name = "ig_enable_ip")
    var enableIgIp: Boolean,
    @ColumnInfo(name = "cable_type")
    var cableType: Int = 0,
    @ColumnInfo(name = "matrix_row")
    var matrixRows: Int = 0,
    @ColumnInfo(name = "matrix_col")
    var matrixCols: Int = 0,
    @ColumnInfo(name = "rotation")
    var rotation: Int = 1,
    @ColumnInfo(name = "ig_automatic_id")
    var autoId: Int = 0,
    @ColumnInfo(name = "ig_starting_id")
    var startingId: Int = 0
)
