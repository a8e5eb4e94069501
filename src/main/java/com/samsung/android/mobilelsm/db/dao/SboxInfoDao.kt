/*
 * Room DAO for sbox_info, read in index_order and written with replace-on-conflict, one row or a
 * whole list in a transaction.
 */
package com.samsung.android.mobilelsm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.samsung.android.mobilelsm.db.entity.SboxInfoEntity

@Dao
interface SboxInfoDao {
    @Query("SELECT * FROM sbox_info order by index_order")
    fun getSboxInfo(): List<SboxInfoEntity>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertListSboxInfo(listSboxInfo: List<SboxInfoEntity>): List<Long>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSboxInfo(cabinetInfo: SboxInfoEntity): Long

    /**
     * Removes every row for that sbox IP, whatever its index_order.
     */
    @Query("DELETE FROM sbox_info WHERE sbox_ip = :sboxIp")
    fun deleteSboxInfoBySboxIp(sboxIp: String)
}
