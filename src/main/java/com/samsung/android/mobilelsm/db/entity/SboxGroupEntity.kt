/*
 * Defines the Room table "sbox_group", one named group per row, keyed by groupID, which Room
 * assigns when inserted as 0.
 */
package com.samsung.android.mobilelsm.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sbox_group")
data class SboxGroupEntity(
    @ColumnInfo(name = "groupID")
    @PrimaryKey(autoGenerate = true)
    var groupID: Int = 0,
    @ColumnInfo(name = "name")
    var name: String
)
