/*
 * Room table row for one command, whose cmdId Room generates when the row is inserted with 0.
 */
package com.samsung.android.mobilelsm.core.db.mdc.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Command2(
    @PrimaryKey(autoGenerate = true)
    var cmdId : Int = 0,
    var name: String,
    var command: String,
    var subCommand: String,
    var ackSize: Int,
    var description: String
)
