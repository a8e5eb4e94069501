/*
 * Room DAO for sbox_group: it lists groups by id, inserts a group and returns its row ID, and
 * renames and deletes groups by id.
 */
package com.samsung.android.mobilelsm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.samsung.android.mobilelsm.db.entity.SboxGroupEntity

@Dao
interface SboxGroupDao {
    @Query("SELECT * FROM sbox_group order by id")
    fun getSboxGroup(): List<SboxGroupEntity>

    /**
     * A plain insert, so a row whose id already exists throws instead of being replaced.
     */
    @Transaction
    @Insert
    suspend fun insertSboxGroup(sboxGroup: SboxGroupEntity): Long

    @Query("UPDATE sbox_group SET name = :newName WHERE id = :groupId")
    fun updateNameByID(groupId: Int, newName: String)

    /**
     * Runs the same statement as deleteSboxGroup.
     */
    @Query("DELETE FROM sbox_group WHERE id = :id")
    fun deleteById(id: Int)

    @Query("DELETE FROM sbox_group WHERE id = :groupId")
    fun deleteSboxGroup(groupId: Int)
}
