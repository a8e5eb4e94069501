/*
 * Room DAO for sbox_table: it lists sboxes and looks them up by sbox_id, inserts them one at a
 * time or in bulk, and updates single columns. Each column update changes only rows with the given
 * sbox_id and leaves their other columns as they were.
 */
package com.samsung.android.mobilelsm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.samsung.android.mobilelsm.db.entity.SboxEntity

@Dao
interface SboxDao {
    @Query("SELECT * FROM sbox_table order by sbox_id")
    fun getSbox(): List<SboxEntity>

    /**
     * Returns null when no row has this sbox_id, e.g. after deleteSboxWithId removed it.
     */
    @Query("SELECT * FROM sbox_table WHERE sbox_id = :sboxId")
    fun getSboxById(sboxId: Int): SboxEntity?

    @Transaction
    @Insert
    suspend fun insertSbox(sbox: SboxEntity): Long

    /**
     * Matches by primary key and overwrites every column with the values of the passed entity.
     */
    @Update
    suspend fun updateSbox(sbox: SboxEntity)

    /**
     * Unlike the single insertSbox, this replaces on conflict, so sending a known sbox again
     * overwrites it instead of failing. The whole list commits or fails together.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertListSbox(listSbox: List<SboxEntity>): List<Long>

    @Query("UPDATE sbox_table SET sbox_model_type = :modelType WHERE sbox_id = :sboxId")
    fun updateSboxModelTypeById(modelType: Int, sboxId: Int)

    @Query("UPDATE sbox_table SET sbox_group_id = :groupId WHERE sbox_id = :sboxId")
    fun updateSboxGroupIdById(groupId: Int, sboxId: Int)

    @Query("UPDATE sbox_table SET sbox_name= :name WHERE sbox_id = :sboxId")
    fun updateSboxName(sboxId: Int, name :String)

    @Query("DELETE FROM sbox_table WHERE sbox_id = :sboxId")
    suspend fun deleteSboxWithId(sboxId: Int)

    /**
     * Sets the resolution and the IG IP flag in one statement, so neither is written without the
     * other.
     */
    @Query("UPDATE sbox_table SET sbox_ig_resolution = :resolution, sbox_enable_ig_ip = :enableIgIp WHERE sbox_id = :sboxId")
    fun updateSboxIgResolution(sboxId: Int, resolution: String, enableIgIp: Boolean)

    @Query("UPDATE sbox_table SET sbox_exist_settings = :existSettings WHERE sbox_id = :sboxId")
    fun updateSboxExistSettingState(sboxId: Int, existSettings: Boolean)
}
