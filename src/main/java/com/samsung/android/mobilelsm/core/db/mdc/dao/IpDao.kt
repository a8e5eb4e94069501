/*
 * Room access for IP rows, to list them all, insert one, or delete by address and command id.
 */
package com.samsung.android.mobilelsm.core.db.mdc.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.samsung.android.mobilelsm.core.db.mdc.entity.IP

@Dao
interface IpDao {
    @Query("SELECT * FROM IP")
    fun getIp(): List<IP>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertIp(ip: IP)

    /**
     * Deletes every row matching both values, and deletes nothing when none match.
     */
    @Query("DELETE FROM IP WHERE ip = :ip AND cmdId = :cmdId")
    fun delete(ip: String, cmdId: Int)
}
