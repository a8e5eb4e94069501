/*
 * Room DAO for param rows, selected by model name or a general model name, and optionally by
 * command ID.
 */
package com.samsung.android.mobilelsm.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.samsung.android.mobilelsm.db.entity.ParamEntity

@Dao
interface ParamDao {
    @Query("SELECT * FROM param order by id")
    fun getParam(): List<ParamEntity>

    /**
     * LIKE matches ASCII letters case-insensitively and honours % or _ wildcards that callers pass
     * in; a row matches if it fits either name.
     */
    @Query("SELECT * FROM param where pName like :modelName or pName like :generalModelName")
    fun getListParamByModel(modelName: String, generalModelName: String): List<ParamEntity>

    /**
     * LIKE against an integer compares as text without wildcards, so 5 matches a pId of 5 but not
     * 50.
     */
    @Query("SELECT * FROM param where pId like :commandId and (pName like :modelName or pName like :generalModelName)")
    fun getListParamByCommandAndModel(commandId: Int, modelName: String, generalModelName: String): List<ParamEntity>

    /**
     * Each model name appears once, even when several rows share it.
     */
    @Query("SELECT DISTINCT pName FROM param where pId like :cmdId")
    fun getModelNamesByCmdId(cmdId: Int): List<String>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertParam(paramEntity: ParamEntity): Long

    @Query("DELETE FROM param WHERE pName = :pName")
    fun deleteParamByName(pName: String)
}
