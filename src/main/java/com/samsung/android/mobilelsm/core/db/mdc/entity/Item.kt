/*
 * Room table row describing one item of a command, linked through cmdId, with a generated itemId.
 */
package com.samsung.android.mobilelsm.core.db.mdc.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Item(
    @PrimaryKey(autoGenerate = true)
    var itemId: Int = 0,
    var cmdId: Int,
    var sequence: String,
    var commandType: String,
    var itemName: String,
    var itemType: String,
    var itemSpec: String
)
