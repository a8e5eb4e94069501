/*
 * Room DAO for the cabinet_group table, matched in queries by sbox_id, cabinet_group_id and
 * cabinet_group_ip. The non-suspending queries block the calling thread. Inserts replace any row
 * with a conflicting key, so saving a group again overwrites it.
 */
package com.samsung.android.mobilelsm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.samsung.android.mobilelsm.db.entity.CabinetGroupEntity

@Dao
interface CabinetGroupDao {
    @Query("SELECT * FROM cabinet_group order by sbox_id")
    fun getCabinetGroup(): List<CabinetGroupEntity>

    @Query("SELECT * FROM cabinet_group WHERE sbox_id = :sboxID")
    fun getCabinetGroups(sboxID: Int): List<CabinetGroupEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCabinetGroup(cabinetGroup: CabinetGroupEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertListGroupCabinet(cabinetGroup: List<CabinetGroupEntity>)

    /**
     * Matches rows by primary key; if no row has that key, nothing changes.
     */
    @Update
    suspend fun updateCabinetGroup(cabinetGroup: CabinetGroupEntity)

    /**
     * Writes ids into cabinet_group_id for rows that match both the IP and sbox_id; the
     * cabinetGroupId argument is compared with sbox_id, not with cabinet_group_id.
     */
    @Query("UPDATE cabinet_group SET cabinet_group_id = :ids WHERE cabinet_group_ip = :cabinetGroupIp AND sbox_id = :cabinetGroupId")
    fun updateCabinetGroupIpById(cabinetGroupIp: String, ids: String, cabinetGroupId: Int)

    @Query("DELETE FROM cabinet_group WHERE cabinet_group_id = :cabinetGroupId")
    fun deleteCabinetGroupWithCabinetGroupId(cabinetGroupId: Int)

    @Query("DELETE FROM cabinet_group WHERE sbox_id = :sboxId")
    fun deleteCabinetGroupWithSboxId(sboxId: Int)
}
