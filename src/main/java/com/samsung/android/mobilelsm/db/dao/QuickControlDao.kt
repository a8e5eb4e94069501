/*
 * Room DAO for quick_control. Its rows belong to an sbox via sid, are ordered by an index column
 * and point at param rows through the param column. Inserts set no conflict strategy, so a
 * duplicate key throws.
 */
package com.samsung.android.mobilelsm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.samsung.android.mobilelsm.db.entity.ParamEntity
import com.samsung.android.mobilelsm.db.entity.QuickControlEntity

@Dao
interface QuickControlDao {
    /**
     * index is an SQL keyword, so it is quoted with backticks.
     */
    @Query("SELECT * FROM quick_control order by `index`")
    fun getQuickControl(): List<QuickControlEntity>

    @Query("SELECT * FROM quick_control WHERE sid=:sboxId order by `index`")
    fun getQuickControlBySboxId(sboxId: Int): List<QuickControlEntity>

    /**
     * Only four param columns are selected and DISTINCT merges duplicates, so two quick-control
     * rows pointing at the same param give one result.
     */
    @Query("SELECT DISTINCT param.pId,param.pName,param.cpIp, param.cpName FROM quick_control qc join param on qc.param=param.id WHERE qc.sid=:sboxId")
    fun getParamByQuickControlSboxId(sboxId: Int): List<ParamEntity>

    @Insert
    fun insertItem(item: QuickControlEntity): Long

    @Insert
    fun insertListItem(list: List<QuickControlEntity>): List<Long>

    @Query("DELETE FROM quick_control WHERE id=:id")
    fun deleteById(id: Int)

    @Query("DELETE FROM quick_control WHERE sid=:sboxId")
    fun deleteBySboxId(sboxId: Int)

    /**
     * Changes the ordering slot of a single row; reordering several rows takes one call per row.
     */
    @Query("UPDATE quick_control SET `index` = :newIndex WHERE id = :id")
    fun updateIndexByID(id: Int, newIndex: Int)

    @Query("DELETE FROM quick_control WHERE sid=:sboxId")
    fun deleteQuickControlWithSboxId(sboxId: Int)
}
