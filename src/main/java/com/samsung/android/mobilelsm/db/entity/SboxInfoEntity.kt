/*
 * Defines the Room table "sbox_info", one row of reported device details: IP address, MAC, serial
 * number, counts of all, connected and disconnected devices, and the version, fpga, modelName and
 * valens strings.
 */
package com.samsung.android.mobilelsm.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving sboxInfoID at 0 lets Room generate the key. Only sboxIP has a default, so every other
 * column must be given, and no foreign key to sbox is declared.
 */
@Entity(tableName = "sbox_info")
data class SboxInfoEntity(
    @ColumnInfo(name = "infoID")
    @PrimaryKey(autoGenerate = true)
    var sboxInfoID: Int = 0,
    @ColumnInfo(name = "sbox_ip")
    var sboxIP: String = "",
    @ColumnInfo(name = "mac")
    var mac: String,
    @ColumnInfo(name = "serial_number")
    var serialNumber: String,
    @ColumnInfo(name = "all_device")
    var allDevice: Int,
    @ColumnInfo(name = "device_connected")
    var deviceConnected: Int,
    @ColumnInfo(name = "device_disconnected")
    var deviceDisconnected: Int,
    @ColumnInfo(name = "version")
    var version: String,
    @ColumnInfo(name = "fpga")
    var fpga: String,
    @ColumnInfo(name = "modelName")
    var modelName: String,
    @ColumnInfo(name = "valens")
    var valens: String
)
