/*
 * Room DAO for cabinet_info: it reads rows ordered by cp_index, upserts one row or many, and
 * removes rows by cp_ip. Replace-on-conflict inserts return row IDs.
 */
package com.samsung.android.mobilelsm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.samsung.android.mobilelsm.db.entity.CabinetInfoEntity

@Dao
interface CabinetInfoDao {
    @Query("SELECT * FROM cabinet_info order by cp_index")
    fun getCabinetInfo(): List<CabinetInfoEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCabinetInfo(cabinetInfo: CabinetInfoEntity): Long

    /**
     * All rows go in as one transaction, so a failure inserts none of them; the returned IDs
     * follow the input order.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertListCabinetInfo(listCabinetInfo: List<CabinetInfoEntity>): List<Long>

    /**
     * Removes every row whose cp_ip equals the given address.
     */
    @Query("DELETE FROM cabinet_info WHERE cp_ip = :cabinetGroupIp")
    fun deleteCabinetInfoByCabinetGroupIp(cabinetGroupIp: String)

}
