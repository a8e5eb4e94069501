/*
 * Room table row linking an address string to a command through cmdId.
 */
package com.samsung.android.mobilelsm.core.db.mdc.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class IP(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0, var ip: String, var cmdId: Int) {
}
