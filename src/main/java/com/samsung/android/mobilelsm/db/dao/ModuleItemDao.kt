/*
 * Room DAO for module_item: it writes with replace-on-conflict, exposes the table as a Flow, and
 * clears the rows of one sbox.
 */
package com.samsung.android.mobilelsm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.samsung.android.mobilelsm.db.entity.ModuleItemEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ModuleItemDao {

    /**
     * Despite its name this is an insert that replaces rows with the same key, so it also adds new
     * items.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateModuleItems(moduleItemEntity: List<ModuleItemEntity>)

    /**
     * The Flow emits again whenever module_item changes, including after updateModuleItems or
     * deleteModuleItemsBySbox.
     */
    @Transaction
    @Query("SELECT * FROM module_item")
    fun observeModuleItem(): Flow<List<ModuleItemEntity>>

    @Transaction
    @Query("DELETE FROM module_item WHERE sbox_id = :sboxId")
    suspend fun deleteModuleItemsBySbox(sboxId: Int)
}
